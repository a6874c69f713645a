package app.res;

import com.meltatra.longtunman.R;

/**
 * The names of the theme modes, as ThemeMode takes them.
 */
public final class StringRes {
    public static final int DARK = R.string.theme__dark;
    public static final int LIGHT = R.string.theme__light;
    public static final int AUTO = R.string.theme__auto;

    private StringRes() {
    }
}
