package app.push.service;

import ai0.h_2;

import ci0.c_2;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.meltatra.longtunman.feature.service.firebase.MyFirebaseMessagingService;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements c_2 {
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
            ((ServiceInjector) I3()).inject((MyFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so fields are set before base setup.
        inject();
        super.onCreate();
    }

    public final h_2 getComponent() {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // component.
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
