package app.image.transition;

/**
 * Declares how to choose an ImageTransition from a Glide data source and a first-resource flag.
 */
public interface TransitionFactory {
    ImageTransition create(com.bumptech.glide.load.DataSource cacheChoice, boolean isFirstResource);
}
