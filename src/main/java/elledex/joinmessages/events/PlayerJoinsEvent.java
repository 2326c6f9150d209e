/*
 * Replaces the default join message. Operators get the OpPlayer announce broadcast, plus the
 * OpPlayer motd lines sent to them privately when OpPlayer.motd is true. Other players are checked
 * against every group under Groups, and each group whose permission they hold broadcasts its
 * announce and may send its motd. The default message is cleared for every group checked, matched
 * or not, so a player matching no group joins silently.
 */
package elledex.joinmessages.events;

import elledex.joinmessages.Files;
import elledex.joinmessages.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinsEvent implements Listener
{
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		// Operators skip the group loop entirely, even if they also hold group permissions.
		if (p.isOp())
		{
			e.setJoinMessage(null);
			Bukkit.broadcastMessage(Main.color(Files.getData().getString("OpPlayer.announce-join")).replace("%player%", p.getName()));
			if (Files.getData().getBoolean("OpPlayer.motd")) {
				for (String message : Files.getData().getStringList(Main.color("OpPlayer.motd-lines").replace("%player%", p.getName()))) {
					p.sendMessage(Main.color(message).replace("%player%", p.getName()));
				}
			}
		} else
		{
			// getKeys(false) returns only the direct children of Groups, which are the group
			// names.
			for (String joinmessage : Files.getData().getConfigurationSection("Groups").getKeys(false))
			{
				String permission = Files.getData().getString("Groups." + joinmessage + ".permission");
				// Matches are not exclusive: a player holding the permissions of two groups gets
				// both announces broadcast and both motds.
				if (p.hasPermission(permission))
				{
					e.setJoinMessage(null);
					String join = Files.getData().getString("Groups." + joinmessage + ".announce-join");
					Bukkit.broadcastMessage(Main.color(join).replace("%player%", p.getName()));
					if (Files.getData().getBoolean("Groups." + joinmessage + ".motd")) {
						for (String message : Files.getData().getStringList(Main.color("Groups." + joinmessage + ".motd-lines").replace("%player%", p.getName()))) {
							p.sendMessage(Main.color(message).replace("%player%", p.getName()));
						}
					}
				} else
					e.setJoinMessage(null);
			}
		}
	}
}
