package app.fontsize;

import com.meltatra.longtunman.feature.fontSize.activity.FontSizeActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface FontSizeListener {
    void onFontSizeChanged(FontSizeActivity target);
}
