/*
 * Callback interface whose single method receives a SettingLanguageActivity instance.
 */
package app.language;

import com.meltatra.longtunman.feature.language.activity.SettingLanguageActivity;

public interface LanguageSettingListener {
    void onLanguageSelected(SettingLanguageActivity activity);
}
