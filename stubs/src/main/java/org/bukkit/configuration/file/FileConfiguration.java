// Stand-in for the Bukkit API: not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration
{
	protected Map<String, Object> map = new LinkedHashMap<>();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;

	public abstract String saveToString();

	public void load(File file) throws IOException, InvalidConfigurationException
	{
		loadFromString(Files.readString(file.toPath()));
	}

	/**
	 * No parent folders are created here; Bukkit's save creates them first.
	 */
	public void save(File file) throws IOException
	{
		Files.writeString(file.toPath(), saveToString());
	}

	private Object get(String path)
	{
		Object value = map;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path)
	{
		return get(path) != null;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path)
	{
		return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).toList() : List.of();
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path)
	{
		if (!(get(path) instanceof Map<?, ?> inner))
		{
			return null;
		}
		YamlConfiguration section = new YamlConfiguration();
		section.map = (Map<String, Object>) inner;
		return section;
	}

	/**
	 * The deep flag is ignored, so only top-level keys come back; Bukkit also lists nested keys
	 * when it is true.
	 */
	public Set<String> getKeys(boolean deep)
	{
		return new LinkedHashSet<>(map.keySet());
	}
}
