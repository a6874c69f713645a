package app.ui.display

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/**
 * Builds a single-color [ColorStateList] from a color resource.
 */
fun Context.toColorStateList(colorArgbRes: Int): ColorStateList =
    ColorStateList.valueOf(ContextCompat.getColor(this, colorArgbRes))
