/*
 * Provides a do-nothing transition as a shared singleton, plus a factory that returns that
 * singleton for every request.
 */
package app.image.transition;

public class NoTransition implements ImageTransition {
    /**
     * Package-private, so classes in this package can use the instance directly without calling
     * the getter.
     */
    static final         NoTransition   NO_TRANSITION         = new NoTransition();
    private static final TransitionFactory NO_TRANSITION_FACTORY = new Factory();

    public static ImageTransition getNoTransition() {
        return NO_TRANSITION;
    }

    public static TransitionFactory getNoTransitionFactory() {
        return NO_TRANSITION_FACTORY;
    }

    @Override
    public boolean transition(Object data, TransitionCallback callback) {
        // Returns false without touching the callback, which leaves the target to show the
        // resource itself.
        return false;
    }

    public static class Factory implements TransitionFactory {
        @Override
        public ImageTransition create(com.bumptech.glide.load.DataSource cacheChoice,
                                      boolean isFirstResource) {
            // Ignores both arguments.
            return NO_TRANSITION;
        }
    }

}
