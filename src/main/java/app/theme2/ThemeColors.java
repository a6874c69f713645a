/*
 * Static helpers that resolve theme attributes to colors and that blend or test colors. Resolution
 * goes through MaterialAttributes and then resolveTypedValueColor, which prefers a resource id
 * over inline data. The OrNull and OrDefault variants accept a missing attribute, while
 * resolveNamedColor and resolveViewColor use the throwing lookup.
 */
package app.theme2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ThemeColors {
    // Scales the color's own alpha by alpha / 255.
    public static int withAlpha(int color, int alpha) {
        int baseAlpha = Color.alpha(color);
        // Integer division truncates: with a base alpha of 200 and alpha 100, 100 * 200 / 255
        // gives 78, and alpha 255 keeps the base alpha.
        int newAlpha = alpha * baseAlpha / 255;
        return ColorUtils.setAlphaComponent(color, newAlpha);
    }

    public static int resolveColorOrDefault(Context context, int attr, int defaultColor) {
        Integer color = resolveColorOrNull(context, attr);
        // Unboxes only when a color was resolved.
        return color != null ? color : defaultColor;
    }

    public static int resolveNamedColor(Context context, int attr, String name) {
        return resolveTypedValueColor(context, MaterialAttributes.resolveTypedValueOrThrow(context, attr, name));
    }

    public static int resolveViewColor(View view, int attr) {
        return resolveTypedValueColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attr));
    }

    public static int resolveViewColorOrDefault(View view, int attr, int defaultColor) {
        return resolveColorOrDefault(view.getContext(), attr, defaultColor);
    }

    public static Integer resolveColorOrNull(Context context, int attr) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        return typedValue != null ? resolveTypedValueColor(context, typedValue) : null;
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        // A missing attribute gives null, and a resource id takes priority over inline data.
        if (typedValue == null) {
            return null;
        } else if (typedValue.resourceId != 0) {
            return ContextCompat.getColorStateList(context, typedValue.resourceId);
        } else {
            // A nonzero inline color becomes a single-color list; data 0, which is
            // Color.TRANSPARENT, gives null.
            return typedValue.data != 0 ? ColorStateList.valueOf(typedValue.data) : null;
        }
    }

    public static boolean isLightColor(int color) {
        // Exactly Color.TRANSPARENT counts as not light; any other color is light when its
        // luminance exceeds 0.5, e.g. white gives 1.0 and black gives 0.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int compositeColors(int background, int overlay) {
        // Arguments are swapped because ColorUtils takes the foreground first, so overlay is drawn
        // over background.
        return ColorUtils.compositeColors(overlay, background);
    }

    // Lays color2, with its alpha scaled by ratio, over color1.
    public static int blendColors(int color1, int color2, float ratio) {
        // e.g. color2 with alpha 200 and ratio 0.5 gets alpha 100; ratio 1 keeps its alpha, and
        // ratio 0 makes it fully transparent so the result keeps color1.
        int candidate = ColorUtils.setAlphaComponent(color2, Math.round((float) Color.alpha(color2) * ratio));
        return compositeColors(color1, candidate);
    }

    /**
     * Both attributes must resolve, or resolveViewColor throws before any blending.
     */
    public static int blendViewColors(View view, int sourceAttr, int tintAttr, float ratio) {
        return blendColors(
                resolveViewColor(view, sourceAttr),
                resolveViewColor(view, tintAttr),
                ratio
        );
    }

    private static int resolveTypedValueColor(Context context, TypedValue typedValue) {
        // A resource reference is looked up through ContextCompat; otherwise data already holds
        // the inline color value.
        return typedValue.resourceId != 0
                ? ContextCompat.getColor(context, typedValue.resourceId)
                : typedValue.data;
    }
}
