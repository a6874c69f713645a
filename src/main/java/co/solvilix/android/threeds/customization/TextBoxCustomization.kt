/*
 * Styles a BorderedEditText's border and text from nullable strings and sizes.
 */
package co.solvilix.android.threeds.customization

data class TextBoxCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val borderWidth: Int = 0,
    val borderColor: String? = null,
    val cornerRadius: Int = 0
) : Customization {

    internal fun applyStyleToTextBox(textBox: BorderedEditText) {
        borderColor?.toColor()?.let { textBox.strokeColor = it }
        // Width and radius are always written, so their 0 defaults set them to 0. A null or
        // unparseable color leaves the stroke color unchanged.
        textBox.strokeWidth = borderWidth.toFloat()
        textBox.cornerRadius = cornerRadius.toFloat()
        textFontName?.getTypefaceInAssets(textBox.context.assets)?.let(textBox::setTypeface)
        textFontColor?.toColor()?.let(textBox::setTextColor)
        textBox.setTextSize(textFontSize)
    }
}
