/*
 * Contract that injects dependencies into a given CountryPickerActivity.
 */
package app.countrypicker;

import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity;

public interface CountryPickerInjector {
    void inject(CountryPickerActivity activity);
}
