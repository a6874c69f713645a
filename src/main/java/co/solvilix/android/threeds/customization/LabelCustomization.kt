/*
 * Holds label styling with separate heading values: body text goes through the shared
 * Customization extensions, while applyStyleToHeaderTexts applies the heading color, font and size
 * to each view in the same way.
 */
package co.solvilix.android.threeds.customization

import android.widget.TextView

data class LabelCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val headingTextColor: String? = null,
    val headingTextFontName: String? = null,
    val headingTextFontSize: Int = 0
) : Customization {

    internal fun applyStyleToHeaderTexts(textViews: Array<TextView>, useDefaultTextSize: Boolean = false) {
        textViews.forEach { textView -> applyStyleToHeaderText(textView, useDefaultTextSize) }
    }

    private fun applyStyleToHeaderText(textView: TextView, useDefaultTextSize: Boolean = false) {
        headingTextColor?.let(textView::setTextColor)
        headingTextFontName?.let(textView::setFontName)

        if (!useDefaultTextSize) {
            // A headingTextFontSize of 0 keeps the view's existing size.
            textView.setTextSize(headingTextFontSize)
        }
    }
}
