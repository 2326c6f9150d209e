// Stand-in for the Bukkit API: not the real one.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration
{
	@Override
	@SuppressWarnings("unchecked")
	public void loadFromString(String contents) throws InvalidConfigurationException
	{
		try
		{
			Object loaded = new Yaml().load(contents);
			map = loaded == null ? new LinkedHashMap<>() : (Map<String, Object>) loaded;
		} catch (YAMLException | ClassCastException e)
		{
			throw new InvalidConfigurationException(e);
		}
	}

	/**
	 * Dumps with SnakeYAML's default options; Bukkit sets block style and its own indent.
	 */
	@Override
	public String saveToString()
	{
		return new Yaml().dump(map);
	}
}
