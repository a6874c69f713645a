package ly;

import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface LocationTagActivityInjector {
    void injectLocationTagActivity(LocationTagActivity target);
}
