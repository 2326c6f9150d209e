// Stand-in for the Bukkit API: not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not an Event subclass, unlike Bukkit's.
 */
public class PlayerJoinEvent
{
	private final Player player;
	private String message;

	public PlayerJoinEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getJoinMessage()
	{
		return message;
	}

	public void setJoinMessage(String message)
	{
		this.message = message;
	}
}
