package app.injection.article;

import com.meltatra.longtunman.feature.composer.post.activity.DravaVikActivity;

public interface DravaVikInjector {
    /**
     * Injection entry point for DravaVikActivity's dependencies.
     */
    void injectDravaVik(DravaVikActivity dravaVikActivity);
}
