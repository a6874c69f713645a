package suggestuser;

import com.meltatra.longtunman.feature.search.suggestUser.activity.SuggestUserActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SuggestUserInjector {
    void inject(SuggestUserActivity target);
}
