/*
 * Plugin entry point: on enable it stores the instance in the static plugin field, binds the
 * joinmessages command and the join and quit listeners, then creates and loads the data files.
 * color turns '&' codes into chat colors, so "&aHi" becomes green "Hi".
 */
package elledex.joinmessages;

import elledex.joinmessages.commands.jmCMD;
import elledex.joinmessages.events.PlayerJoinsEvent;
import elledex.joinmessages.events.PlayerQuitsEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

    public static Main plugin;

    @Override
    public void onEnable()
    {
        // Must be set before Files.tryCreation, which reads Main.plugin for the data folder and
        // resources.
        plugin = this;
        getCommand("joinmessages").setExecutor(new jmCMD());
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinsEvent(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerQuitsEvent(), this);
        Files.tryCreation();
    }

    public static String color(String text)
    {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
