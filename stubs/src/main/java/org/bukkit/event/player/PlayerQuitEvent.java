// Stand-in for the Bukkit API: not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not an Event subclass, unlike Bukkit's.
 */
public class PlayerQuitEvent
{
	private final Player player;
	private String message;

	public PlayerQuitEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getQuitMessage()
	{
		return message;
	}

	public void setQuitMessage(String message)
	{
		this.message = message;
	}
}
