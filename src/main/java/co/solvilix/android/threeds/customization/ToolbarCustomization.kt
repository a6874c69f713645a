package co.solvilix.android.threeds.customization

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.appcompat.app.ActionBar

/**
 * Toolbar customization for 3DS Setup
 *
 * @property textFontName a font name to be used to display your custom toolbar text
 * @property textFontColor a text color for your custom toolbar text in hexadecimal format
 * @property textFontSize a font size for your custom toolbar text
 * @property backgroundColor a background color for your custom toolbar in hexadecimal format
 * @property headerText a header text description for your custom screen
 * @property buttonText a button text for cancel button
 */
public data class ToolbarCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    public val backgroundColor: String? = null,
    public val headerText: String? = null,
    public val buttonText: String? = null
) : Customization {

    /**
     * @suppress
     *
     * Applies the text style and background color to a given ActionBar
     */
    internal fun applyStyleToActionBar(actionBar: ActionBar) {
        // Without headerText, the action bar's current title is restyled instead of being
        // replaced.
        val text = headerText ?: actionBar.title.toString()
        val typeface: Typeface? = textFontName?.let {
            it.getTypefaceInAssets(actionBar.themedContext.assets)
        }

        // Each span covers the whole text, from 0 to its length.
        val styledText: SpannableStringBuilder = SpannableStringBuilder(text)

        typeface?.let {
            styledText.setSpan(FontTypefaceSpan(typeface), 0, text.length, SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Zero, the default, or any negative size keeps the action bar's own text size; with the
        // dip flag set, a size of 18 renders as 18dp rather than 18 pixels.
        if (textFontSize > 0) {
            styledText.setSpan(
                AbsoluteSizeSpan(textFontSize, true), 0, text.length, SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        textFontColor?.let {
            // If toColor yields null, no color span is set and the text keeps its theme color.
            val parsedColor = it.toColor()
            parsedColor?.let { color ->
                styledText.setSpan(
                    ForegroundColorSpan(color), 0, text.length, SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Set after all spans are added, so the title gets the full styling in one assignment.
        actionBar.title = styledText
        backgroundColor?.let {
            val parsedColor = it.toColor()
            parsedColor?.let { color ->
                actionBar.setBackgroundDrawable(ColorDrawable(color))
            }
        }
    }

    /**
     * @suppress
     *
     * Applies the text style to a given cancel MenuItem
     */
    internal fun applyStyleToCancelMenu(context: Context, menu: MenuItem) {
        // Only the font and color are applied to the cancel item; textFontSize is never used here.
        val styledText = SpannableStringBuilder(buttonText ?: menu.title)
        textFontName?.let { font ->
            val typedFace = font.getTypefaceInAssets(context.assets)
            typedFace?.let {
                styledText.setSpan(
                    FontTypefaceSpan(typedFace),
                    0,
                    styledText.length,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        textFontColor?.let {
            val parsedColor = it.toColor()
            parsedColor?.let { color ->
                styledText.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    styledText.length,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        menu.title = styledText
    }
}
