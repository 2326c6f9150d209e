// Stand-in for the Bukkit API: not the real one.
package org.bukkit;

public class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static void broadcastMessage(String message)
	{
		server.out.println(message);
	}
}
