// Stand-in for the Bukkit API: not the real one.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor
{
	public static String translateAlternateColorCodes(char code, String text)
	{
		return Pattern.compile(Pattern.quote(String.valueOf(code)) + "([0-9a-fk-orA-FK-OR])").matcher(text)
				.replaceAll(match -> "§" + match.group(1).toLowerCase());
	}
}
