// Stand-in for a Minecraft server: not the real one. It loads one plug-in (a jar or a classes folder),
// calls onEnable, then runs typed lines: "join NAME [op] [PERMISSION...]", "quit NAME",
// "as NAME COMMAND [ARGS...]", or a command typed by the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	public final PrintStream out;
	private final JavaPlugin plugin;
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<String, Player> online = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", true, List.of());

	public Server(File pluginFile, File pluginsFolder, PrintStream out) throws Exception
	{
		this.out = out;
		Bukkit.server = this;
		URLClassLoader jar = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile();
		try (InputStream in = jar.findResource("plugin.yml").openStream())
		{
			description.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		plugin = (JavaPlugin) jar.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, description.getString("name")), description, jar);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File(args[0]), new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			server.line(line);
		}
	}

	/**
	 * Returns this server itself; Bukkit's getPluginManager returns a separate PluginManager
	 * object.
	 */
	public Server getPluginManager()
	{
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// Only public methods are scanned, and priority and ignoreCancelled are not read; Bukkit
		// also registers non-public declared handler methods.
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin)
	{
		// Only drops every registered handler; Bukkit's disablePlugin also calls the plug-in's
		// onDisable and cancels its tasks.
		handlers.clear();
	}

	private void callEvent(Object event) throws Exception
	{
		for (Object[] handler : handlers)
		{
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event))
			{
				// Handlers run in list order; Bukkit runs them sorted by EventPriority.
				method.invoke(handler[0], event);
			}
		}
	}

	public void line(String line)
	{
		String[] words = line.trim().split("\\s+");
		try
		{
			if (words[0].equals("join"))
			{
				boolean op = words.length > 2 && words[2].equals("op");
				Player player = new Player(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length));
				online.put(words[1], player);
				PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
				callEvent(event);
				broadcastIfSet(event.getJoinMessage());
			} else if (words[0].equals("quit"))
			{
				PlayerQuitEvent event = new PlayerQuitEvent(online.remove(words[1]), "§e" + words[1] + " left the game");
				callEvent(event);
				broadcastIfSet(event.getQuitMessage());
			} else if (words[0].equals("as"))
			{
				dispatch(online.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
			} else
			{
				dispatch(console, words);
			}
		} catch (Exception e)
		{
			out.println(e instanceof InvocationTargetException ? e.getCause() : e);
		}
	}

	private void broadcastIfSet(String message)
	{
		if (message != null)
		{
			Bukkit.broadcastMessage(message);
		}
	}

	private void dispatch(CommandSender sender, String[] words)
	{
		String label = words[0].replaceFirst("^/", "");
		Command command = plugin.getCommand(label);
		if (command == null)
		{
			sender.sendMessage("Unknown command");
		} else
		{
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
