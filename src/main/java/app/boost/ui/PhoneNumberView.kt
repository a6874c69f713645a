/*
 * Renders a selectable boost action row that, when checked, reveals a phone number field, a
 * country picker and an error line. bindItem, reached through updateData, sets the title, the
 * check icon and the field state, and requests focus for a row that is both checked and focused.
 * User input flows back through PhoneNumberListener: container clicks call onAction, country
 * picker clicks call onSecondaryAction, focus changes call onFocusChange, and field validation
 * calls onValidate. Every callback except onFocusChange reads the data property, which binding
 * does not set, so a caller must assign data for actions and validation to reach the listener.
 */
package app.boost.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.BoostActionPhoneBinding
import app.countrypicker2.CountryPickerData
import app.countrypicker2.SponsorPageActions
import validation.FieldError
import app.schema.SponsorPurchaseCtaAction
import app.sponsor.boost.BoostActionMapper
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.view.CustomCountryPicker
import dao.DaoDataHolder

/**
 * Selectable boost action row with a phone number field and a country picker.
 */
class PhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<PhoneNumberView.Data, PhoneNumberView.PhoneNumberListener>,
    FormTextField.FieldListener {

    private val binding = BoostActionPhoneBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * phoneState carries the current value and its error. A null phoneState binds an empty field
     * and leaves the error views unchanged. isFocus only has an effect when isCheck is also true.
     */
    data class Data(
        val phoneState: SponsorPageActions.PhoneState?,
        val boostActionEnum: SponsorPurchaseCtaAction,
        val isCheck: Boolean,
        val countryPickerData: CountryPickerData?,
        val isFocus: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    interface PhoneNumberListener {
        fun onAction(action: SponsorPurchaseCtaAction)
        fun onSecondaryAction(action: SponsorPurchaseCtaAction)
        /**
         * A non-null result is shown under the field by validateOnFocusLost and returned to the
         * field.
         */
        fun onValidate(action: SponsorPurchaseCtaAction, value: String): FieldError?
        fun onFocusChange(hasFocus: Boolean)
    }

    private var phoneData: Data? = null
    private var phoneListener: PhoneNumberListener? = null

    override var daoId = ""
    override var listener: PhoneNumberListener?
        get() = phoneListener
        set(value) {
            phoneListener = value
        }

    override var data: Data?
        get() = phoneData
        set(value) {
            phoneData = value
        }

    init {
        // A phone input type without the label section or paddings.
        binding.edtPhoneNumber.setConfig(
            FormTextField.Config(
                inputType = InputType.TYPE_CLASS_PHONE,
                showHeaderSection = false,
                paddingTop = R.dimen.default_spacing_0,
                paddingBottom = R.dimen.default_spacing_0,
                backgroundColor = R.color.containerSecondary
            )
        )
        setupListeners()
    }

    private fun setupListeners() {
        // Hands this view, which implements FormTextField.FieldListener, to the phone field.
        binding.edtPhoneNumber.setupViewListener(this)
        setDebouncedClickListener(
            binding.vContainer,
            ::noTarget,
            { handleClick() }
        )
        setDebouncedClickListener(
            binding.countryPicker,
            ::noCountryTarget,
            { handleCountryClick() }
        )
        // Focus changes are forwarded on every change, even before data is set.
        binding.edtPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            handleFocusChange(hasFocus)
        }
    }

    private fun handleFocusChange(hasFocus: Boolean) {
        phoneListener?.onFocusChange(hasFocus)
    }

    private fun handleClick() {
        phoneData?.let { data ->
            phoneListener?.onAction(data.boostActionEnum)
        }
    }

    private fun handleCountryClick() {
        phoneData?.let { data ->
            phoneListener?.onSecondaryAction(data.boostActionEnum)
        }
    }

    private fun setupTitle(data: Data) = with(binding) {
        tvTitle.text = BoostActionMapper.getCtaTextRes(data.boostActionEnum)?.let {
            context.getString(it)
        }
    }

    private fun setupCheck(data: Data) = with(binding) {
        ivCheck.visibility = if (data.isCheck) View.VISIBLE else View.GONE
    }

    private fun bindPhoneNumber(id: String, data: Data) = with(binding) {
        // The field and picker are shown only for a checked row. Unchecked rows still get their
        // value bound below.
        edtPhoneNumber.visibility = if (data.isCheck) View.VISIBLE else View.GONE
        countryPicker.visibility = if (data.isCheck) View.VISIBLE else View.GONE
        // A null countryPickerData leaves the picker showing whatever country it had before.
        data.countryPickerData?.let {
            countryPicker.setData(CustomCountryPicker.Data(it.country))
        }
        // A missing phoneState binds an empty string, so the field shows only its hint.
        val phoneValue = data.phoneState?.value ?: ""
        // The item id doubles as the field's tag.
        edtPhoneNumber.bindData(
            id,
            FormTextField.Data(
                tag = id,
                value = phoneValue,
                hint = context.getString(R.string.edit_page__page_tel_hint),
            )
        )
        // Unchecked rows hide the error line and skip the error binding below, so the field's own
        // error state is not updated for them.
        if (!data.isCheck) {
            tvError.visibility = View.GONE
            return@with
        }
        // For a checked row, the field's error follows phoneState.error, and tvError shows that
        // error's message or is hidden. A null phoneState changes neither.
        data.phoneState?.let {
            edtPhoneNumber.setupError(it.error, true)
            it.error?.let { error ->
                tvError.visibility = View.VISIBLE
                // A null message shows empty text while the error line stays visible.
                tvError.text = error.message ?: ""
            } ?: run {
                tvError.visibility = View.GONE
            }
        }
    }

    fun bindItem(id: String, data: Data) {
        // Focus is requested before the views are bound.
        if (data.isCheck && data.isFocus) {
            binding.edtPhoneNumber.requestFocus()
        }
        setupTitle(data)
        setupCheck(data)
        bindPhoneNumber(id, data)
    }

    override fun onTextChanged2(tag: String, text: String) {}

    /**
     * The value is forwarded to onValidate when data is set, but the listener's result is not
     * used. This method returns null, so any visible error comes from validateOnFocusLost.
     */
    override fun validateValue(tag: String, value: String): FieldError? {
        phoneData?.let {
            phoneListener?.onValidate(it.boostActionEnum, value)
        }
        return null
    }

    /**
     * Validates through the listener when focus is lost, then shows or hides tvError from the
     * result. Without data it returns null and leaves tvError as it is.
     */
    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        phoneData?.let {
            val error = phoneListener?.onValidate(it.boostActionEnum, value)
            error?.also { error ->
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = error.message ?: ""
            } ?:let {
                binding.tvError.visibility = View.GONE
            }
            // This return leaves the whole method, so the final null is reached only when data is
            // unset.
            return error
        }
        return null
    }

    companion object {
        private fun noTarget(): String? = null
        private fun noCountryTarget(): String? = null
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) = bindItem(id, data)
}
