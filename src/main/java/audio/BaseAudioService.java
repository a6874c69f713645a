package audio;

import ai0.h_2;

import android.app.Service;

import com.meltatra.longtunman.feature.service.audio.AudioService;

import ci0.c_2;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-shaped base of AudioService: builds the service's component on first use and injects the
 * service's fields once, before its own onCreate runs.
 */
public abstract class BaseAudioService extends Service implements c_2 {
    private volatile h_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object I3() {
        return getComponent().I3();
    }

    protected void inject() {
        // Keeps injection to once per instance, even if inject is called again.
        if (!this.injected) {
            this.injected = true;
            ((AudioServiceInjector) I3()).inject((AudioService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final h_2 getComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    protected h_2 createComponent() {
        return new h_2(this);
    }
}
