// Stand-in for Bukkit's ChatColor: turns '&'-style codes into the section-sign codes that Minecraft shows as colours.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
    }
}
