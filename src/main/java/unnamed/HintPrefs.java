/*
 * Gives lazy, cached access to the hints preference file and reads the switch that allows hints,
 * which is off unless it has been set.
 */
package unnamed;

import android.content.SharedPreferences;

public final class HintPrefs
{

    private static SharedPreferences prefs;

    public HintPrefs()
    {
    }

    public static boolean areHintsAllowed()
    {
        return getPrefs().getBoolean("hints.allowed", false);
    }

    public static SharedPreferences getPrefs()
    {
        if (prefs == null)
            prefs = ServiceLocator.getSharedPreferences(PrefFiles.HINTS);
        return prefs;
    }

}
