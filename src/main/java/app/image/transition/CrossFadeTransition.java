/*
 * Animates an image swap by stacking the previous drawable and the new one in a
 * TransitionDrawable. It starts that drawable with the configured duration and cross-fade setting,
 * then hands it to the callback for display.
 */
package app.image.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements ImageTransition {
    private final int     durationMillis;
    private final boolean crossFade;

    public CrossFadeTransition(int durationMillis, boolean crossFade) {
        this.durationMillis = durationMillis;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Object data, TransitionCallback callback) {
        // The data must be a Drawable, or the cast throws ClassCastException.
        return applyTo((Drawable) data, callback);
    }

    public boolean applyTo(Drawable current, TransitionCallback callback) {
        Drawable previous = callback.getPreviousDrawable();
        // With no previous drawable, a transparent ColorDrawable fills the first layer, so the new
        // image fades in from empty.
        if (previous == null) {
            previous = new ColorDrawable((Color.TRANSPARENT));
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, current});
        // When true, the first layer fades out while the second fades in; when false, the first
        // layer stays drawn beneath.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(durationMillis);
        callback.setDrawable(transitionDrawable);
        // Always reports that it set the drawable itself.
        return true;
    }
}
