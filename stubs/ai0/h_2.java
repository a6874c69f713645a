// Stand-in for Hilt's dagger.hilt.android.internal.managers.ServiceComponentManager under its obfuscated name:
// I3 is generatedComponent.
package ai0;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class h_2 implements ci0.b_2 {
    private final ServiceComponentManager manager;

    public h_2(Service service) {
        manager = new ServiceComponentManager(service);
    }

    @Override
    public Object I3() {
        return manager.generatedComponent();
    }
}
