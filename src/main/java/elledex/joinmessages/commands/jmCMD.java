/*
 * Handles /joinmessages for senders with joinmessages.admin. With no arguments it shows help,
 * "reload" reloads data.yml and reports whether that worked, and "check <name>" previews one
 * group's join announce, motd lines and quit announce, putting the sender's name in place of
 * %player%. Senders without the permission see only the version banner, and unmatched arguments
 * fall back to help.
 */
package elledex.joinmessages.commands;

import elledex.joinmessages.Files;
import elledex.joinmessages.Main;
import elledex.joinmessages.utils.checkJM;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class jmCMD implements CommandExecutor
{
    private void help(CommandSender sender)
    {
        sender.sendMessage(Main.color("&6&l&oJoin&e&l&oMessages &fVersion &f&o" + Main.plugin.getDescription().getVersion() + "&r&f by Marlow"));
        sender.sendMessage(Main.color("&f - /jm reload"));
        sender.sendMessage(Main.color("&f - /jm check [message]"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (cmd.getName().equalsIgnoreCase("joinmessages"))
        {
            // Returning true here stops Bukkit from also printing the command's usage text.
            if (!sender.hasPermission("joinmessages.admin"))
            {
                sender.sendMessage(Main.color("&6&l&oJoin&e&l&oMessages &fVersion &f&o" + Main.plugin.getDescription().getVersion() + "&r&f by Marlow"));
                return true;
            }

            if (args.length == 0)
            {
                help(sender);
                return true;
            }

            if (args.length == 1 && args[0].equalsIgnoreCase("reload"))
            {
                sender.sendMessage(Main.color(Files.reloadConfig() ? "&aConfiguration reloaded." : "&cdata.yml could not be loaded."));
                return true;
            }

            // args[1] is a key under Groups in data.yml, and checkJM confirms that path exists
            // before any of its values are read.
            if (args.length == 2 && args[0].equalsIgnoreCase("check"))
            {
                if (checkJM.check(args[1]))
                {
                    sender.sendMessage(Main.color("&6Check: &e&o" + args[1]));
                    sender.sendMessage(Main.color("&6Join:"));
                    sender.sendMessage(Main.color(Files.getData().getString("Groups." + args[1] + ".announce-join").replace("%player%", sender.getName())));
                    for (String message : Files.getData().getStringList(Main.color("Groups." + args[1] + ".motd-lines").replace("%player%", sender.getName())))
                    {
                        // Colors are translated first, then %player% is replaced, so a name
                        // containing '&' is sent as typed.
                        sender.sendMessage(Main.color(message).replace("%player%", sender.getName()));
                    }
                    sender.sendMessage(Main.color("&6Quit:"));
                    sender.sendMessage(Main.color(Files.getData().getString("Groups." + args[1] + ".announce-quit").replace("%player%", sender.getName())));
                    return true;
                }
                sender.sendMessage(Main.color("&cJoinMessage " + args[1] + " don't exists"));
                return true;
            }

            // Any other argument shape, such as "check" without a name or "reload extra", falls
            // through to help.
            help(sender);
            return true;
        }
        // False only when the executor is called for a command other than joinmessages.
        return false;
    }
}
