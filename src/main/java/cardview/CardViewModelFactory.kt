package cardview

import payment.method.card.AddCardFragment
import validation.FieldError

/**
 * Hands the form's input to the add-card screen while it is attached (getFragment answers null
 * once it isn't): each change is stored and the next button follows the form, and a field is
 * checked as it is typed and when it loses focus.
 */
class CardViewModelFactory(private val getFragment: () -> AddCardFragment?) : CardViewModel {

    override fun onTextChanged2(tag: String, text: String) {
        getFragment()?.apply {
            setStringValue(tag, text)
            refreshButtonState()
        }
    }

    override fun validateValue(tag: String, text: String): FieldError? = getFragment()?.readFieldValue(tag, text)

    override fun validateOnFocusLost(tag: String, text: String): FieldError? = getFragment()?.readFieldValue(tag, text)

    override fun onCheckedChanged(tag: String, isChecked: Boolean) {
        getFragment()?.apply {
            setBooleanValue(tag, isChecked)
            refreshButtonState()
        }
    }
}
