package themeinjection;

import com.meltatra.longtunman.feature.theme.activity.SettingThemeModeActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface ThemeModeInjector {
    void injectSettingThemeModeActivity(SettingThemeModeActivity target);
}
