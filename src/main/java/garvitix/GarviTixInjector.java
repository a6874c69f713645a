package garvitix;

/**
 * What GarviTixComponentFragment casts the app's component to, to set the insights screen's
 * injected fields.
 */
public interface GarviTixInjector {
    void inject(GarviTixFragment fragment);
}
