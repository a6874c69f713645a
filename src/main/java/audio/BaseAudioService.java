package audio;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import android.app.Service;

import com.meltatra.longtunman.feature.service.audio.AudioService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-shaped base of AudioService: builds the service's component on first use and injects the
 * service's fields once, before its own onCreate runs.
 */
public abstract class BaseAudioService extends Service implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    protected void inject() {
        // Keeps injection to once per instance, even if inject is called again.
        if (!this.injected) {
            this.injected = true;
            ((AudioServiceInjector) generatedComponent()).inject((AudioService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager getComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }
}
