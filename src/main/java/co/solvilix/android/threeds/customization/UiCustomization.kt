package co.solvilix.android.threeds.customization

/**
 * Kotlin data class for 3DS Authentication Screen UI Customization.
 *
 * @property toolbarCustomization the toolbar customization for 3DS Authentication Screen
 * @property labelCustomization  the label customization for 3DS Authentication Screen
 * @property textBoxCustomization the text box customization for 3DS Authentication Screen
 * @property buttonCustomizations the button customization for 3DS Authentication Screen
 * @property theme an android resource style that will be used to theme the 3DS authentication
 *  Screen
 */
public data class UiCustomization(
    public val toolbarCustomization: ToolbarCustomization,
    public val labelCustomization: LabelCustomization,
    public val textBoxCustomization: TextBoxCustomization,
    public val buttonCustomizations: Map<ButtonType, ButtonCustomization>,
    public val theme: Int? = null
)
