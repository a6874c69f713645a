package inapplink;

import com.meltatra.longtunman.feature.inAppLink.activity.InAppLinkRouterActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface InAppLinkInjector {
    void inject(InAppLinkRouterActivity target);
}
