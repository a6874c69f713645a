package sponsorinjection;

import com.meltatra.longtunman.feature.sponsor.subscriptions.activity.MeldeTraSubscriptionActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface MeldeTraSubscriptionInjector {
    void injectMeldeTraSubscriptionActivity(MeldeTraSubscriptionActivity target);
}
