// Stand-in for the Bukkit API: not the real one.
package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile extends YamlConfiguration
{
	public String getVersion()
	{
		return getString("version");
	}
}
