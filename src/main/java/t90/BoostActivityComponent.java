package t90;

import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BoostActivityComponent {
    void injectBoostActivity(BoostActivity target);
}
