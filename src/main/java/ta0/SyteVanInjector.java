package ta0;

import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SyteVanInjector {
    void injectSyteVanActivity(SyteVanActivity target);
}
