package inbox;

import com.meltatra.longtunman.feature.inbox.activity.InboxActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface InboxInjector {
    void inject(InboxActivity target);
}
