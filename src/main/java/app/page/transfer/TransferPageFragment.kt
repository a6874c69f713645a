/*
 * Collects a page name and description for a page transfer, and passes both to the bound view
 * model once the user confirms in a dialog. The two form fields report each edit through
 * validateValue, which copies the text into displayName or about and re-checks the confirm button
 * against the name length limit. The view binding exists only between onCreateView and
 * onDestroyView. bindViewModel must be called before a confirmation, or the confirmed values are
 * dropped.
 */
package app.page.transfer

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentCreatePageTransferBinding
import app.config5.RemoteConfigRepository
import validation.FieldError
import app.ui.alert.AlertFactory
import app.analytics5.setDebouncedClickListener
import app.screen2.ScreenNamed
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.feature.createPage.activity.CreatePageActivity
import com.meltatra.longtunman.feature.createPage.vm.ICreatePageVM

class TransferPageFragment : HiltInjectedPanel(), ScreenNamed, FormTextField.FieldListener, CreatePageActivity.PageFragmentContract {
    companion object Factory {
        /**
         * Takes no arguments; the view model arrives later through bindViewModel.
         */
        fun create() = TransferPageFragment()
    }

    /**
     * Must be set before the max lengths are first read, or the lateinit access throws.
     */
    lateinit var appConfigProvider: RemoteConfigRepository
    lateinit var alertDialog: AlertFactory

    /**
     * Stays null until bindViewModel is called.
     */
    private var listener: ICreatePageVM? = null
    private var binding: FragmentCreatePageTransferBinding? = null

    override val screenName: String = "page_create:transfer"

    /**
     * Latest text from each field. These start empty and outlive the view, so a recreated view is
     * bound with the last entered values.
     */
    private var displayName = ""
    private var about = ""

    /**
     * Read once from remote config on first use and kept for this fragment's lifetime, so later
     * config changes do not apply here.
     */
    private val displayNameMaxLength by lazy { appConfig.mediumText }
    private val aboutMaxLength by lazy { appConfig.longText }

    private val appConfig: RemoteConfigRepository.Config
        get() = appConfigProvider.config

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding_: FragmentCreatePageTransferBinding
        get() = binding!!

    private fun setupConfirmButton() {
        binding_.btnConfirmTransfer.setDebouncedClickListener(this::noConfirmMessage) {
            // A click that arrives after detach is ignored.
            val activity = activity ?: return@setDebouncedClickListener
            val alertFactory = alertDialog
            val dialogTitle = resources.getString(R.string.page_create__button_transfer)
            val dialogBody = resources.getString(R.string.page_create__dialog_transfer_to_page_message)
            val confirmText = resources.getString(R.string.all__confirm)
            val dismissText = resources.getString(R.string.all__cancel)
            alertFactory.decisionDialog(activity, "", dialogTitle, dialogBody, confirmText, dismissText)
                .onConfirm {
                    // Confirming the dialog is the only path that notifies the view model.
                    notifyTransferListener()
                }
                .show()
        }
    }

    private fun noConfirmMessage() = null

    private fun notifyTransferListener() {
        // With no bound view model, the confirmation is lost.
        listener?.onTransferConfirmed(displayName, about)
    }

    private fun bindFormFields() {
        binding_.displayNameField.run {
            // Registers this fragment so edits reach validateValue, tagged with
            // InputTag.DISPLAY_NAME.
            setupViewListener(this@TransferPageFragment)
            val config = FormTextField.Config(
                imeOptions = 6,
                haveBorder = true,
                titleColor = R.color.textPrimary,
                backgroundColor = R.color.containerSecondary,
            )
            // Config is applied before data so the field is styled when its value is bound.
            setConfig(config)
            bindData(
                "", FormTextField.Data(
                    tag = InputTag.DISPLAY_NAME,
                    label = getString(R.string.page_create__title_page_name),
                    value = displayName,
                    hint = getString(R.string.page_create__hint_page_name),
                    maxChar = displayNameMaxLength,
                    statTarget = "::NoStatTarget::",
                )
            )
        }
        binding_.aboutField.run {
            setupViewListener(this@TransferPageFragment)
            val config = FormTextField.Config(
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT,
                imeOptions = 6,
                haveBorder = true,
                titleColor = R.color.textPrimary,
                backgroundColor = R.color.containerSecondary,
            )
            setConfig(config)
            bindData(
                "", FormTextField.Data(
                    tag = InputTag.ABOUT,
                    label = getString(R.string.page_create__title_page_about),
                    value = about,
                    hint = getString(R.string.page_create__hint_page_about),
                    maxChar = aboutMaxLength,
                    statTarget = "::NoStatTarget::",
                )
            )
        }
    }

    private fun updateConfirmEnabled(name: CharSequence?) {
        // Enabled only for a non-empty name within the limit: with a limit of 50, a name of 0
        // chars is disabled, 50 is enabled and 51 is disabled.
        binding_.btnConfirmTransfer.isEnabled = name != null && name.isNotEmpty() && name.length <= displayNameMaxLength
    }

    override fun bindViewModel(listener: ICreatePageVM) {
        this.listener = listener
    }

    override val title: String
        get() = getString(R.string.page_create__title_transfer_page)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here because the fragment manager adds the returned root
        // itself.
        binding = FragmentCreatePageTransferBinding.inflate(inflater, container, false)
        return binding_.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held past the view's life.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs once per view creation, so a recreated view gets fresh listeners and field data.
        setupConfirmButton()
        bindFormFields()
    }

    /**
     * Used as a change hook rather than a validator: it stores the value, never reports an error,
     * and ignores unknown tags.
     */
    override fun validateValue(tag: String, value: String): FieldError? {
        when (tag) {
            InputTag.DISPLAY_NAME -> {
                this.displayName = value
                updateConfirmEnabled(value)
            }
            InputTag.ABOUT -> {
                this.about = value
            }
        }
        return null
    }

    /**
     * No extra check runs on focus loss.
     */
    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        return null
    }

    /**
     * These tags link each field to its branch in validateValue.
     */
    private object InputTag {
        const val DISPLAY_NAME = "TAG_DISPLAY_NAME"
        const val ABOUT = "TAG_ABOUT"
    }

    /**
     * Declares the same callback signature that notifyTransferListener invokes on the bound view
     * model.
     */
    interface TransferListener {
        fun onTransferConfirmed(displayName: String, about: String)
    }
}
