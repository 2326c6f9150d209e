// Stand-in for the Bukkit API: not the real one.
package org.bukkit.command;

import java.util.Collection;

import org.bukkit.Bukkit;

public class CommandSender
{
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;

	public CommandSender(String name, boolean op, Collection<String> permissions)
	{
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public boolean isOp()
	{
		return op;
	}

	public boolean hasPermission(String permission)
	{
		return op || permissions.contains(permission);
	}

	/**
	 * Prints with a "[name] " prefix; Bukkit sends the text unprefixed.
	 */
	public void sendMessage(String message)
	{
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}
}
