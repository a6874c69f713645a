package la0;

import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SolteBexActivityComponent {
    void injectSolteBexActivity(SolteBexActivity target);
}
