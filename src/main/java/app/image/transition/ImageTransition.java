package app.image.transition;

import android.graphics.drawable.Drawable;

public interface ImageTransition {
    /**
     * Callback used to set the displayed {@link Drawable} and to get the previous one.
     */
    interface TransitionCallback {
        void setDrawable(Drawable drawable);

        Drawable getPreviousDrawable();
    }

    /**
     * CrossFadeTransition returns true after setting the drawable; NoTransition returns false.
     */
    boolean transition(Object data, TransitionCallback callback);
}
