/*
 * Applies an optional text style, made of a color string, a font asset path and a size, to
 * TextViews. A null setting is skipped. A bad color or a missing font asset has its exception
 * printed instead of thrown, so the color stays unchanged but the typeface becomes null.
 */
package co.solvilix.android.threeds.customization

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

interface Customization {
    val textFontName: String?
    val textFontColor: String?
    val textFontSize: Int
}

fun Customization.applyStyleToText(textView: TextView, useDefaultTextSize: Boolean = false) {
    // The String argument selects the extension overloads below, not the platform TextView
    // setters.
    textFontColor?.let(textView::setTextColor)
    textFontName?.let(textView::setFontName)

    if (!useDefaultTextSize) {
        textView.setTextSize(textFontSize)
    }
}

fun Customization.applyStyleToTexts(textViews: Array<TextView>, useDefaultTextSize: Boolean = false) {
    textViews.forEach { textView -> applyStyleToText(textView, useDefaultTextSize) }
}

fun String.getTypefaceInAssets(assets: AssetManager): Typeface? {
    return try {
        Typeface.createFromAsset(assets, this)
    } catch (e: RuntimeException) {
        e.printStackTrace()
        null
    }
}

fun TextView.setFontName(fontName: String) {
    typeface = fontName.getTypefaceInAssets(context.assets)
}

fun TextView.setTextColor(hexColor: String) {
    hexColor.toColor()?.let(::setTextColor)
}

fun TextView.setTextSize(textSize: Int) {
    // Zero, which is the default in the data classes, or any negative value keeps the current
    // size. The float overload uses SP units.
    if (textSize > 0) {
        setTextSize(textSize.toFloat())
    }
}

fun String.toColor(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
}
