package aa0;

import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BoostCreateFlowActivityComponent {
    void injectBoostCreateFlowActivity(BoostCreateFlowActivity target);
}
