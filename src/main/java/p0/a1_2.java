package p0;

import android.view.View;

/**
 * Abstract, with empty a and c, so subclasses override only what they need.
 */
public abstract class a1_2 implements z0_2 {
    @Override
    public void a(View v){}

    @Override
    public void c(View v){}
}
