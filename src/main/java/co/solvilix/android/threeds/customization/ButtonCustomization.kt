package co.solvilix.android.threeds.customization

internal data class ButtonCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val backgroundColor: String? = null,
    val cornerRadius: Int = 0
) : Customization {

    internal fun applyStyleToButton(button: RoundedButton) {
        textFontName?.let {
            setFontName(
                button,
                it
            )
        }
        textFontColor?.let {
            setTextColor(
                button,
                it
            )
        }
        setTextSize(
            button,
            textFontSize
        )
        backgroundColor?.toColor()?.let { button.setButtonBackgroundColor(it.toInt()) }
        button.setCornerRadius(cornerRadius)
    }

}
