package app.background;

/**
 * <p> Interface to handle the background of the UI
 */
public interface BackgroundUiController {

    /**
     * resId is an int resource id used for the background.
     */
    void setBackgroundUI(int resId);
}
