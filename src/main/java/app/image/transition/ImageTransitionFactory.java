/*
 * Chooses an image transition for each load. Loads from the memory cache get no transition, and
 * every other data source gets a single cross-fade transition that is built lazily and reused. The
 * Builder only fixes the duration, so factories it builds keep crossFade false.
 */
package app.image.transition;

public class ImageTransitionFactory implements TransitionFactory {

    /**
     * Constructs a default cross fade transition factory that will cross fade with a duration of 300ms.
     */
    public static class Builder {
        private final int     durationMillis;
        /**
         * Defaults to false, and nothing in Builder changes it.
         */
        private       boolean crossFade;

        public Builder() {
            this(300);
        }

        public Builder(int durationMillis) {
            this.durationMillis = durationMillis;
        }

        public ImageTransitionFactory build() {
            return new ImageTransitionFactory(durationMillis, crossFade);
        }
    }

    private final int               durationMillis;
    private final boolean           crossFade;
    /**
     * Cached transition, created on the first request that does not come from the memory cache.
     */
    private       CrossFadeTransition transition;

    protected ImageTransitionFactory(int durationMillis, boolean crossFade) {
        this.durationMillis = durationMillis;
        this.crossFade = crossFade;
    }

    /**
     * Creates the transition once and returns the same instance afterwards, since its duration and
     * flag never change.
     */
    private ImageTransition getTransition() {
        if (transition == null) {
            transition = new CrossFadeTransition(durationMillis, crossFade);
        }

        return transition;
    }

    @Override
    public ImageTransition create(com.bumptech.glide.load.DataSource cacheChoice, boolean isFirstResource) {
        // Memory-cache hits show at once with no animation, while any other DataSource, such as a
        // remote or disk load, cross-fades; isFirstResource is ignored.
        if (cacheChoice == com.bumptech.glide.load.DataSource.MEMORY_CACHE) {
            return NoTransition.getNoTransition();
        } else {
            return getTransition();
        }
    }
}
