/*
 * Keeps the plugin's data.yml loaded as a YAML configuration in static fields shared by the
 * command and the listeners, which read it through getData. tryCreation must run first, during
 * enable, because it sets the file handles and the first loaded configuration; until then getData
 * returns null. reloadConfig swaps in a freshly loaded copy only when the load succeeds, and save
 * writes the in-memory data back to disk.
 */
package elledex.joinmessages;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Files
{
	private static File langfile;
	private static FileConfiguration lang;
	private static File configFile;

	public static FileConfiguration getData()
	{
		return lang;
	}

	public static boolean reloadConfig()
	{
		// A failed load keeps the previous values.
		FileConfiguration loaded = new YamlConfiguration();
		try
		{
			loaded.load(langfile);
		} catch (IOException | InvalidConfigurationException e)
		{
			e.printStackTrace();
			return false;
		}
		lang = loaded;
		return true;
	}

	public static void save(String name)
	{
		// Only the name "lang" writes anything; any other name is ignored without a message.
		if (name.equals("lang"))
			try
			{
				lang.save(langfile);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
	}

	public static void tryCreation()
	{
		configFile = new File(Main.plugin.getDataFolder(), "config.yml");
		langfile = new File(Main.plugin.getDataFolder(), "data.yml");
		if (!configFile.exists())
		{
			Main.plugin.saveDefaultConfig();
		}

		if (!langfile.exists())
		{
			// Creates the plugin's data folder if it is missing, then copies the bundled data.yml
			// there without overwriting an existing file.
			langfile.getParentFile().mkdir();
			Main.plugin.saveResource("data.yml", false);
		}

		lang = new YamlConfiguration();
		try
		{
			lang.load(langfile);
		} catch (IOException | InvalidConfigurationException e)
		{
			e.printStackTrace();
			// On a load failure the plugin disables itself, so the listeners don't go on reading
			// an unloaded configuration.
			Bukkit.getServer().getPluginManager().disablePlugin(Main.plugin);
		}
	}
}
