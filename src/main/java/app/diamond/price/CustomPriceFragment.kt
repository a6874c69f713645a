/*
 * Edits a custom integer price and hands validation and confirmation to the parent fragment, which
 * must implement Listener. On view creation the input is cleared and focused and confirm is
 * disabled, then the listeners are attached, then the hint and any default price from the
 * arguments are applied. Each text change parses the text to an Int, null when blank or
 * non-numeric, and the parent's validatePrice result sets the button state and the error text. The
 * keyboard is shown in onStart and hidden in onStop. The arguments use -1 to mean no default
 * price.
 */
package app.diamond.price

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.analytics5.ClickTracker
import app.binding.CustomPriceFragmentBinding

class CustomPriceFragment : HiltFragmentBaseOne() {

    /**
     * The parent fragment implements this; if validatePrice returns null, the button and error
     * text stay as they were.
     */
    interface Listener {
        fun validatePrice(price: Int?): CustomPriceValidatedData?
        fun onCustomPriceConfirmed(price: Int)

        data class CustomPriceValidatedData(
            val shouldConfirmButtonEnabled: Boolean,
            val errorMessage: String?,
        )
    }

    private var listener: Listener? = null
    private var binding: CustomPriceFragmentBinding? = null
    /**
     * Throws if used outside the window from onCreateView to onDestroyView, because binding is
     * null there.
     */
    private val requireBinding get() = binding!!

    private val confirmEventName: String
        get() = "article_create:premium:price:option:custom:confirm"

    override fun onAttach(context: Context) {
        // Checked before super so that a host that is not a Listener, such as an activity, fails
        // fast with IllegalArgumentException.
        require(parentFragment is Listener) { "ParentFragment must implement Listener" }
        super.onAttach(context)
        this.listener = parentFragment as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CustomPriceFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        showKeyboard()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: clearing runs before the watcher exists, so it triggers no validation,
        // while applyArguments runs after it, so a default price is validated and may enable
        // confirm.
        resetInput()
        bindListeners()
        applyArguments()
    }

    private fun hideKeyboard() {
        val imm = unwrapContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(requireBinding.customPriceInput.windowToken, 0)
    }

    private fun applyArguments() {
        val emptyText = arguments?.getString(ARGUMENT_EMPTY_STRING) ?: ""
        requireBinding.customPriceInput.hint = emptyText

        // A missing Bundle gives -1; a Bundle without the key would give 0 from getInt, which
        // would then be shown as text.
        val defaultPrice = arguments?.getInt(ARGUMENT_DEFAULT_PRICE) ?: -1
        if (defaultPrice != -1) {
            requireBinding.customPriceInput.setText(defaultPrice.toString())
            // move cursor to end of input
            requireBinding.customPriceInput.setSelection(requireBinding.customPriceInput.printableText.length)
        }
    }

    private fun bindListeners() {
        requireBinding.customPriceInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                listener?.let {
                    val inputText = text?.toString()
                    // For example "250" gives 250, while "", "12a" or "99999999999" (beyond Int
                    // range) give null, which is still passed to validatePrice.
                    val inputPrice = inputText?.toIntOrNull()
                    val validatedData = it.validatePrice(inputPrice)
                    validatedData?.let { data ->
                        requireBinding.btnConfirm.isEnabled = data.shouldConfirmButtonEnabled
                        requireBinding.priceHintError.text = data.errorMessage
                        // INVISIBLE rather than GONE keeps the error row's space, so the layout
                        // does not jump as errors appear.
                        requireBinding.priceHintError.visibility =
                            if (data.errorMessage != null) View.VISIBLE else View.INVISIBLE
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Clicks are debounced, and the event name is supplied lazily for tracking.
        ClickTracker.setDebouncedClickListener(
            requireBinding.btnConfirm,
            { confirmEventName },
            { v ->
                onConfirmClicked(v)
            }
        )
    }

    private fun onConfirmClicked(v: View) {
        val inputText = requireBinding.customPriceInput.printableText.toString()
        val inputPrice = inputText.toIntOrNull()
        inputPrice?.let {
            // onCustomPriceConfirmed returns Unit, so this fallback runs only when no listener is
            // attached; an unparsable input takes the outer branch and also disables confirm.
            listener?.onCustomPriceConfirmed(inputPrice) ?: run {
                requireBinding.btnConfirm.isEnabled = false
            }
        } ?: run {
            requireBinding.btnConfirm.isEnabled = false
        }
    }

    private fun resetInput() {
        // Focus is taken here so that showSoftInput in onStart targets this field.
        requireBinding.customPriceInput.requestFocus()
        requireBinding.customPriceInput.setText("")
        requireBinding.btnConfirm.isEnabled = false
    }

    private fun showKeyboard() {
        with(unwrapContext()) {
            val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(requireBinding.customPriceInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {

        private const val ARGUMENT_EMPTY_STRING = "EMPTY_STRING"
        private const val ARGUMENT_DEFAULT_PRICE = "DEFAULT_PRICE"

        fun newInstance(emptyString: String, defaultPrice: Int?): CustomPriceFragment = CustomPriceFragment().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_EMPTY_STRING, emptyString)
                // A null default is stored as -1, which applyArguments treats as no default.
                putInt(ARGUMENT_DEFAULT_PRICE, defaultPrice ?: -1)
            }
        }
    }
}
