/*
 * Collects a page's display name and about text in a dialog and hands both to the create-page view
 * model when Next is tapped. Each FormTextField reports edits through validateValue, which copies
 * the text into displayName or aboutText. For the name, it also re-evaluates whether Next is
 * enabled. The view model arrives later through bindViewModel, so a Next tap before that does
 * nothing. The binding exists only between onCreateView and onDestroyView, and every
 * WrappedBinding access assumes it is inside that window.
 */
package app.page.transfer

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.feature.createPage.activity.CreatePageActivity
import com.meltatra.longtunman.feature.createPage.vm.ICreatePageVM
import app.analytics5.setDebouncedClickListener
import app.config5.RemoteConfigRepository
import app.binding.FragmentCreatePageDisplayNameBinding
import app.screen2.ScreenNamed
import validation.FieldError
import javax.inject.Inject

class CreatePageNameFragment : HiltInjectedDialog(), ScreenNamed, FormTextField.FieldListener,
    CreatePageActivity.PageFragmentContract {

    interface Listener {
        fun onDetailsSubmitted(name: String, about: String)
    }

    companion object Factory {
        private const val FIELD_DISPLAY_NAME = "TAG_DISPLAY_NAME"
        private const val FIELD_ABOUT = "TAG_ABOUT"

        fun create() = CreatePageNameFragment()
    }

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    private val config get() = appConfigProvider.config
    /**
     * Read once on first use, so a config change after that does not alter the limit for this
     * fragment instance. The same value is also passed to the field as maxChar.
     */
    private val nameMaxLength by lazy { config.mediumText }
    private val aboutMaxLength by lazy { config.longText }

    private var binding: FragmentCreatePageDisplayNameBinding? = null
    private var viewModel: ICreatePageVM? = null
    /**
     * Held in the fragment rather than the view, so when the view is recreated setupForms re-binds
     * the last typed text. These values are not written to savedInstanceState.
     */
    private var displayName: String = ""
    private var aboutText: String = ""
    override val screenName = "page_create:name"

    override val title: String get() = getString(R.string.page_create__title_display_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.out.println("CreatePageDisplayNameFragment.onCreate: $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCreatePageDisplayNameBinding
        .inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        System.out.println("CreatePageDisplayNameFragment.onResume: $this")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupNextButton()
        setupForms()
    }

    override fun bindViewModel(listener: ICreatePageVM) {
        viewModel = listener
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val WrappedBinding get() = binding!!

    /**
     * Called by both fields with their tag, and any other tag is ignored. Always returns null, so
     * neither field shows an error from here. The name length limit is enforced through the Next
     * button instead.
     */
    override fun validateValue(tag: String, value: String): FieldError? {
        when (tag) {
            FIELD_DISPLAY_NAME -> {
                displayName = value
                updateNextButtonState(value)
            }
            FIELD_ABOUT -> {
                aboutText = value
            }
        }
        return null
    }

    override fun validateOnFocusLost(tag: String, value: String): FieldError? = null

    private fun setupForms() {
        // Both fields route their callbacks to this fragment, which tells them apart by the tag
        // given in bindData.
        WrappedBinding.displayNameInput.apply {
            setupViewListener(this@CreatePageNameFragment)
            // Puts focus in the name field, the one that controls whether Next is enabled.
            requestFocus()
            setConfig(
                config = FormTextField.Config(
                    maxLine = 6,
                    backgroundColor = R.color.containerSecondary
                )
            )
            bindData(
                "",
                data = FormTextField.Data(
                    tag = FIELD_DISPLAY_NAME,
                    label = getString(R.string.page_create__title_page_name),
                    value = displayName,
                    hint = getString(R.string.page_create__hint_page_name),
                    maxChar = nameMaxLength,
                    statTarget = "::NoStatTarget::"
                )
            )
        }
        WrappedBinding.aboutInput.apply {
            setupViewListener(this@CreatePageNameFragment)
            setConfig(
                config = FormTextField.Config(
                    inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    maxLine = 6,
                    backgroundColor = R.color.containerSecondary
                )
            )
            bindData(
                "",
                data = FormTextField.Data(
                    tag = FIELD_ABOUT,
                    label = getString(R.string.page_create__title_page_about),
                    value = aboutText,
                    hint = getString(R.string.page_create__hint_page_about),
                    maxChar = aboutMaxLength,
                    statTarget = "::NoStatTarget::"
                )
            )
        }
    }

    private fun setupNextButton() {
        WrappedBinding.buttonNext.setDebouncedClickListener({ nextButtonTitle() }) { onNextClicked(it) }
    }

    private fun nextButtonTitle(): String? {
        return null
    }

    private fun onNextClicked(view: View) {
        // Sends the last values seen by validateValue, and empty about text is passed through as
        // is.
        viewModel?.onDetailsSubmitted(displayName, aboutText)
    }

    /**
     * For example, with nameMaxLength 30, a 30-character name enables Next, while an empty or
     * 31-character name disables it.
     */
    private fun updateNextButtonState(name: CharSequence?) {
        WrappedBinding.buttonNext.isEnabled = !name.isNullOrEmpty() &&
            name.length <= nameMaxLength
    }
}
