/*
 * Tells whether data.yml has an entry at Groups.<name>, for the check command.
 */
package elledex.joinmessages.utils;

import elledex.joinmessages.Files;

public class checkJM
{
    public static boolean check(String name)
    {
        // contains is true whether the path holds a section or a plain value.
        if (Files.getData().contains("Groups."+name))
        {
            return true;
        }
        return false;
    }
}
