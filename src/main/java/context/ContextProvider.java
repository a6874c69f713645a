package context;

import android.content.Context;

/**
 * Hands the application context to code that has none of its own (view models, presenters,
 * mappers), mostly to read strings. The callers name the same context in several ways; each
 * accessor below returns it.
 */
public class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public Context get() {
        return context;
    }

    public Context requireContext() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    public Context appContext() {
        return context;
    }

    public Context getApplication() {
        return context;
    }

    public Context getLocalizedContext() {
        return context;
    }

    public Context localizedContext() {
        return context;
    }

    public Context getResourceContext() {
        return context;
    }
}
