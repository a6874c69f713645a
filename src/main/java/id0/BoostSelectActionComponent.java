package id0;

import com.meltatra.longtunman.feature.sponsor.selectAction.activity.BoostSelectActionActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BoostSelectActionComponent {
    void inject(BoostSelectActionActivity target);
}
