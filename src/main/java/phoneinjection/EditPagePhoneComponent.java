package phoneinjection;

import com.meltatra.longtunman.feature.pageSetting.phone.activity.EditPagePhoneActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface EditPagePhoneComponent {
    void inject(EditPagePhoneActivity target);
}
