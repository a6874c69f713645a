package p0;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Abstract, with empty onAnimationStart and onAnimationCancel, so subclasses override only what they need.
 */
public abstract class a1_2 implements ViewPropertyAnimatorListener {
    @Override
    public void onAnimationStart(View v){}

    @Override
    public void onAnimationCancel(View v){}
}
