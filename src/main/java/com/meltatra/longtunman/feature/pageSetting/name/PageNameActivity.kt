/*
 * Lets the user edit one name of a page, either its username or its display name, chosen by an
 * ordinal that the launching intent carries along with the account id and the current name.
 * setupContent builds the view, picks a validator for the name type and binds the text field with
 * the restored or intent-supplied name. The field calls validateValue on edits, which switches the
 * save item in the options menu on or off. Choosing save sends the trimmed text through the
 * presenter, whose callback finishes the activity, and finishing hides the keyboard first.
 */
package com.meltatra.longtunman.feature.pageSetting.name

import app.screen.BaseActivity.OptionsItemHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.config5.RemoteConfigRepository
import validation.FieldError
import javax.inject.Inject
import app.lifecycle.LifecycleChecks
import app.profile.presenter.AccountActionPresenter
import app.profile.presenter.AccountActionContract
import app.screen2.ScreenNamed
import app.authen.validation.EmailValidator
import app.authen.validation.FieldValidator
import app.authen.validation.NameValidator
import app.binding.ActivityPageNameBinding

class PageNameActivity : PageSettingNameBaseActivity(), FormTextField.FieldListener {

    /**
     * The ordinal of each entry travels in the intent, so reordering entries changes which type an
     * already-built intent opens; screenName supplies this screen's name.
     */
    enum class PageNameType(override val screenName: String) : ScreenNamed {
        USER_NAME("page_setting:profile:username"),
        DISPLAY_NAME("page_setting:profile:name");
    }

    /**
     * Assigned in setupValidator, which setupContent runs before the form is bound, so it is set
     * before any validation call reaches validateUsername or validateDisplayName.
     */
    private lateinit var nameValidator: FieldValidator
    /**
     * Stays null until onCreateOptionsMenu runs; validateValue uses safe calls, so validation
     * before that leaves the save item untouched.
     */
    private var optionsMenu: Menu? = null
    private lateinit var binding: ActivityPageNameBinding
    /**
     * Text saved in the instance state, read in setupContent and preferred over the intent name by
     * initializeForm.
     */
    private var restoredName: String? = null

    private val presenter: AccountActionContract by lazy {
        // The activity supplier lambda returns null once the activity is destroyed, so the
        // presenter gets no reference to a dead screen.
        AccountActionPresenter(
            pageUtil,
            userManager,
            bditAlertDialog,
            bditErrorDialog,
            bditUrlPaths,
            bditInAppLink,
            modalDisplayUtil,
            currentUserProvider,
            photoSelector,
            { if (!LifecycleChecks.isActivityDestroyed(this)) this else null },
            { null },
            { this.getStopDisposable() },
            null
        )
    }

    /**
     * Lazy, so the limit is read from remote config once and kept for the life of this activity,
     * even if the config changes later.
     */
    private val maxLength: Int by lazy {
        when (nameType) {
            PageNameType.USER_NAME -> nameRules.shortText
            PageNameType.DISPLAY_NAME -> nameRules.mediumText
        }
    }

    // The name type is passed by its ordinal in the intent extras
    private val nameType: PageNameType
        get() = intent.extras!!.getInt(IN_EX_NAME_TYPE).run {
            // With extras present but no type key, getInt returns 0 and the type is USER_NAME; an
            // ordinal outside the entries throws.
            PageNameType.entries[this]
        }

    /**
     * Throws if the intent has no account id, so the activity must be started through
     * createIntent.
     */
    private val accountId: String
        get() = intent.extras!!.getString(IN_EX_ACCOUNT_ID)!!

    /**
     * Read fresh on every access, unlike maxLength, which caches the value it derives.
     */
    private val nameRules: RemoteConfigRepository.Config
        get() = appConfigProvider.getConfig()

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    override val screenName: String
        get() = nameType.screenName

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        menuInflater.inflate(R.menu.account_menu_done, menu)

        menu.findItem(R.id.action_submit)?.apply {
            setTitle(getString(R.string.all__save))
            // Save starts disabled and is enabled only by validateValue once the field holds a
            // valid value.
            isEnabled = false
            isVisible = true
        }

        return true
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.apply {
            // Sets the activity title, which the support action bar then shows, rather than
            // setting the title on the action bar.
            this@PageNameActivity.setTitle(
                when (nameType) {
                    PageNameType.USER_NAME -> getString(R.string.edit_page__page_user_name)
                    PageNameType.DISPLAY_NAME -> getString(R.string.edit_page__page_display_name)
                }
            )
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupValidator() {
        nameValidator = when (nameType) {
            PageNameType.USER_NAME -> EmailValidator(appConfigProvider)
            PageNameType.DISPLAY_NAME -> NameValidator()
        }

        // Registers this activity as the field listener, so edits reach validateValue with the tag
        // bound in initializeForm.
        binding.nameField.setupViewListener(this)
    }

    private fun initializeForm() {
        // Precedence is saved text, then the intent name, then an empty string; an empty start
        // leaves save disabled and shows the placeholder link.
        val oldName = restoredName ?: intent.extras?.getString(IN_EX_ACCOUNT_NAME) ?: ""

        binding.nameField.requestFocus()

        when (nameType) {
            PageNameType.USER_NAME -> {
                // Shows the link for the starting name before any edit; later edits refresh it
                // from validateValue.
                setUserNameLink(oldName)
                binding.nameField.setConfig(
                    FormTextField.Config(
                        inputStyle = FormTextField.InputStyle.NORMAL,
                        showClearButton = false,
                        maxLine = 1,
                        imeOptions = EditorInfo.IME_ACTION_DONE
                    )
                )
                binding.nameField.bindData(
                    id = "",
                    data = FormTextField.Data(
                        tag = TAG_EDT_USER_NAME,
                        label = getString(R.string.edit_page__page_user_name),
                        value = oldName,
                        hint = getString(R.string.edit_page__user_name_hint),
                        maxChar = maxLength,
                        statTarget = "::NoStatTarget::"
                    )
                )

                // Both views are made visible only for usernames; the display-name branch uses
                // INVISIBLE, which keeps their layout space.
                binding.userNameWeb.visibility = View.VISIBLE
                binding.userNameRemark.visibility = View.VISIBLE
            }
            PageNameType.DISPLAY_NAME -> {
                binding.nameField.setConfig(
                    FormTextField.Config(
                        inputStyle = FormTextField.InputStyle.NORMAL,
                        showClearButton = false,
                        maxLine = 1,
                        imeOptions = EditorInfo.IME_ACTION_DONE
                    )
                )
                binding.nameField.bindData(
                    id = "",
                    data = FormTextField.Data(
                        tag = TAG_EDT_DISPLAY_NAME,
                        label = getString(R.string.edit_page__page_display_name),
                        value = oldName,
                        hint = getString(R.string.edit_page__page_display_name_hint),
                        maxChar = maxLength,
                        statTarget = "::NoStatTarget::"
                    )
                )

                binding.userNameWeb.visibility = View.INVISIBLE
                binding.userNameRemark.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Update user name link
     */
    private fun setUserNameLink(userName: String) {
        // An empty name would give a link with nothing in it, so the placeholder string resource
        // is put in the link text instead.
        if (userName.isNotEmpty()) {
            binding.userNameWeb.text =
                getString(R.string.edit_page__user_name_link, userName)
        } else {
            binding.userNameWeb.text =
                getString(
                    R.string.edit_page__user_name_link,
                    getString(R.string.edit_page__user_name_url)
                )
        }
    }

    /**
     * The tag picks the rule; getItem(0) relies on the submit item being the first item in the
     * inflated menu. Unknown tags give no error and leave the menu alone.
     */
    override fun validateValue(tag: String, value: String): FieldError? {
        return when (tag) {
            TAG_EDT_USER_NAME -> {
                val result = validateUsername(value)
                // The link follows each edit, whether the value is valid or not.
                setUserNameLink(value)
                optionsMenu?.getItem(0)?.isEnabled = result.isValid
                result.error
            }
            TAG_EDT_DISPLAY_NAME -> {
                val result = validateDisplayName(value)
                optionsMenu?.getItem(0)?.isEnabled = result.isValid
                result.error
            }
            else -> null
        }
    }

    /**
     * No check is made when the field loses focus; all validation runs through validateValue.
     */
    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        return null
    }

    override fun onTextChanged2(tag: String, text: String) {
        super.onTextChanged2(tag, text)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityPageNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setupValidator()

        // The form is bound on every creation; on recreation the saved text is used, so what the
        // user typed is not reset to the old name from the intent.
        restoredName = savedInstanceState?.getString("STATE_NAME_TEXT")
        initializeForm()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current field text so recreation restores what was typed instead of the intent
        // name.
        outState.putString("STATE_NAME_TEXT", binding.nameField.text.toString())
    }

    /**
     * Valid only if non-empty, within maxLength and accepted by the validator. Example with
     * maxLength 20: an empty value is invalid with no error, and a 25-character value the
     * validator accepts disables save but also shows no error.
     */
    private fun validateUsername(value: String): ValidationResult {
        val prefixValid = value.isNotEmpty()
        val lengthValid = value.length <= maxLength
        val validatorCheck = nameValidator.validate(value)

        val valid = prefixValid && lengthValid && validatorCheck.isValid

        // The error text includes the description of the configured regex, so the message follows
        // remote config.
        val error =
            if (prefixValid && !validatorCheck.isValid) {
                PageUsernameFormValidationError(
                    this,
                    getString(
                        R.string.edit_user__user_name_error_string_invalid,
                        appConfigProvider.getConfig().configValidationTextAlias.regex.description
                    )
                )
            } else null
        return ValidationResult(
            valid,
            error
        )
    }

    /**
     * Never returns an error, so a bad display name only disables save and shows no message.
     */
    private fun validateDisplayName(value: String): ValidationResult {
        val lengthValid = value.isNotEmpty() && value.length <= maxLength
        val validatorCheck = nameValidator.validate(value)
        return ValidationResult(
            lengthValid && validatorCheck.isValid,
            null
        )
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // Claims only the submit item; any other item or a null item returns false.
        optionsItemHandlerChain.addHandler {
            it?.let {
                if (it.itemId == R.id.action_submit) {
                    submit()
                    true
                } else false
            } ?: false
        }
    }

    /**
     * Validation ran on the untrimmed text, but the trimmed text is what the presenter receives;
     * the presenter calls the passed lambda to close the screen.
     */
    private fun submit() {
        // Loading is turned on here and not turned off anywhere in this activity.
        setLoading(true)
        when (nameType) {
            PageNameType.USER_NAME -> {
                presenter.changePageAlias(
                    accountId,
                    binding.nameField.text.trim().toString()
                ) { finish() }
            }
            PageNameType.DISPLAY_NAME -> {
                presenter.sponsorAccount(
                    accountId,
                    binding.nameField.text.trim().toString()
                ) { finish() }
            }
        }
    }

    /**
     * Every exit through finish, including after a submit, hides the keyboard first.
     */
    override fun finish() {
        hideKeyboard(this)
        super.finish()
    }

    private fun hideKeyboard(activity: Activity) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // With no focused view there is no window token to pass, so nothing is hidden.
        var view: View? = activity.currentFocus

        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Carries the message that the text field shows for an invalid username.
     */
    data class PageUsernameFormValidationError(
        private val context: Context,
        override val message: String
    ) : FieldError

    /**
     * Pairs the result that switches the save item with the optional error returned to the field.
     */
    data class ValidationResult(val isValid: Boolean, val error: FieldError?)

    /**
     * The extra keys are private, so createIntent is the way to build an intent with the extras
     * that nameType, accountId and initializeForm read.
     */
    companion object Navigator {
        private const val TAG_EDT_USER_NAME = "USERNAME_TAG"
        private const val TAG_EDT_DISPLAY_NAME = "DISPLAY_NAME_TAG"

        private const val IN_EX_NAME_TYPE = "IN_EX_NAME_TYPE"
        private const val IN_EX_ACCOUNT_ID = "IN_EX_ACCOUNT_ID"
        private const val IN_EX_ACCOUNT_NAME = "IN_EX_ACCOUNT_NAME"

        /**
         *
         * @param nameType: type of name (username/display name)
         */
        fun createIntent(
            context: Context,
            nameType: PageNameType,
            accountId: String,
            name: String
        ): Intent {
            return Intent(context, PageNameActivity::class.java).apply {
                // Sent as an ordinal and turned back into an entry by the nameType getter.
                putExtra(IN_EX_NAME_TYPE, nameType.ordinal)
                putExtra(IN_EX_ACCOUNT_ID, accountId)
                putExtra(IN_EX_ACCOUNT_NAME, name)
            }
        }
    }
}
