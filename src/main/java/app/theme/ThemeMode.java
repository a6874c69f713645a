/*
 * Lists the three theme choices. Each pairs an id string, a string resource for its display name,
 * a theme name and an integer mode, all read through getters.
 */
package app.theme;

import app.res.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    /**
     * The id and themeName differ here: DARK uses the id "night" but the theme name "dark", and
     * LIGHT uses "normal" and "light".
     */
    DARK("night", StringRes.DARK, "dark", 2),
    LIGHT("normal", StringRes.LIGHT, "light", 1),
    /**
     * AUTO is the only entry with a negative mode and the only one whose id equals its theme name.
     */
    AUTO("auto", StringRes.AUTO, "auto", -1);

    private final String id;
    private final int themeNameRes;
    private final String themeName;
    private final int mode;

    /**
     * Built from values() when the enum initializes, after the constants exist, and returned
     * unchanged by getEntries.
     */
    private static final EnumEntries<ThemeMode> $ENTRIES = EnumEntriesKt.enumEntries(ThemeMode.values());

    ThemeMode(String id, int themeNameRes, String themeName, int mode) {
        this.id = id;
        this.themeNameRes = themeNameRes;
        this.themeName = themeName;
        this.mode = mode;
    }


    public final String getId() {
        return id;
    }

    public final int getThemeNameRes() {
        return themeNameRes;
    }

    public final int getMode() {
        return mode;
    }

    public final String getThemeName() {
        return themeName;
    }

    public static EnumEntries<ThemeMode> getEntries() {
        return $ENTRIES;
    }
}
