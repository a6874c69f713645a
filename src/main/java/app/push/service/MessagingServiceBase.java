/*
 * Wires the Firebase messaging service into Hilt. onCreate first calls inject, which gets the
 * generated component through getComponent and passes the service to ServiceInjector.inject.
 * getComponent builds the ServiceComponentManager lazily, at most once, and later calls reuse it.
 * The cast in inject succeeds only when the running instance is a MyFirebaseMessagingService.
 */
package app.push.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.meltatra.longtunman.feature.service.firebase.MyFirebaseMessagingService;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees it as non-null also sees the fully built manager; the
     * double-checked read in getComponent depends on this.
     */
    private volatile ServiceComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    protected void inject() {
        // Prevents a second injection if inject is called again after onCreate.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) generatedComponent()).inject((MyFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the injected fields are already set when the superclass
        // setup and the later service callbacks run.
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

    /**
     * Protected, so a subclass can supply its own manager; getComponent calls it at most once,
     * while holding the lock.
     */
    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }
}
