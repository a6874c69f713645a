package belvovio;

import com.meltatra.longtunman.feature.video.createVideo.activity.BelvoVioActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BelvoVioInjector {
    void injectBelvoVioActivity(BelvoVioActivity target);
}
