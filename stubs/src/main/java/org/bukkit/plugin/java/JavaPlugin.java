// Stand-in for the Bukkit API: not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	private final Map<String, Command> commands = new HashMap<>();
	private File dataFolder;
	private PluginDescriptionFile description;
	private URLClassLoader jar;

	public void init(File dataFolder, PluginDescriptionFile description, URLClassLoader jar)
	{
		this.dataFolder = dataFolder;
		this.description = description;
		this.jar = jar;
		FileConfiguration declared = description.getConfigurationSection("commands");
		for (String name : declared.getKeys(false))
		{
			Command command = new Command(name);
			commands.put(name, command);
			declared.getStringList(name + ".aliases").forEach(alias -> commands.put(alias, command));
		}
	}

	public void onEnable()
	{
	}

	/**
	 * Lookup is case-sensitive here; Bukkit lowercases the name first.
	 */
	public Command getCommand(String name)
	{
		return commands.get(name);
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public void saveDefaultConfig()
	{
		saveResource("config.yml", false);
	}

	public void saveResource(String name, boolean replace)
	{
		URL resource = jar.findResource(name);
		if (resource == null)
		{
			throw new IllegalArgumentException("The plug-in's jar has no " + name);
		}
		File file = new File(dataFolder, name);
		// An existing file is kept silently; Bukkit logs a warning when it skips one.
		if (replace || !file.exists())
		{
			try (InputStream in = resource.openStream())
			{
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}
}
