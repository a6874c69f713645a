/*
 * Holds button style values and copies them onto a RoundedButton. A null font name, null text
 * colour or null background, or a background whose toColor() result is null, leaves the button's
 * current value unchanged. Text size and corner radius are always set and default to 0.
 */
package co.solvilix.android.threeds.customization

data class ButtonCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val backgroundColor: String? = null,
    val cornerRadius: Int = 0
) : Customization {

    internal fun applyStyleToButton(button: RoundedButton) {
        textFontName?.let {
            button.setFontName(it)
        }
        textFontColor?.let {
            button.setTextColor(it)
        }
        button.setTextSize(textFontSize)
        backgroundColor?.toColor()?.let { button.buttonBackgroundColor = it }
        button.cornerRadius = cornerRadius
    }

}
