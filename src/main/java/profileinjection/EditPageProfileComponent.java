package profileinjection;

import com.meltatra.longtunman.feature.pageSetting.profile.EditPageProfileActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface EditPageProfileComponent {
    void inject(EditPageProfileActivity target);
}
