package rx;

import com.meltatra.longtunman.feature.locationPicker.activity.LocationPickerActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface LocationPickerActivityInjector {
    void injectLocationPickerActivity(LocationPickerActivity target);
}
