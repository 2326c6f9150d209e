/*
 * Replaces the default quit message in the same way the join listener does. Operators broadcast
 * OpPlayer.announce-quit, and other players broadcast the announce-quit of every group whose
 * permission they hold. The default message is cleared for every group checked, so a player
 * matching no group leaves silently.
 */
package elledex.joinmessages.events;

import elledex.joinmessages.Files;
import elledex.joinmessages.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitsEvent implements Listener
{

	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		if (p.isOp())
		{
			e.setQuitMessage(null);
			Bukkit.broadcastMessage(Main.color(Files.getData().getString("OpPlayer.announce-quit")).replace("%player%", p.getName()));
		} else
		{
			for (String joinmessage : Files.getData().getConfigurationSection("Groups").getKeys(false))
			{
				String permission = Files.getData().getString("Groups." + joinmessage + ".permission");
				// As on join, each matching group broadcasts its own quit line, so two matches
				// give two lines.
				if (p.hasPermission(permission))
				{
					e.setQuitMessage(null);
					String quit = Files.getData().getString("Groups." + joinmessage + ".announce-quit");
					Bukkit.broadcastMessage(Main.color(quit).replace("%player%", p.getName()));
				} else
					e.setQuitMessage(null);
			}
		}
	}
}
