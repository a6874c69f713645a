package composercta;

import com.meltatra.longtunman.feature.composer.cta.activity.DravaVikCtaActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface DravaVikCtaInjector {
    void injectDravaVikCtaActivity(DravaVikCtaActivity target);
}
