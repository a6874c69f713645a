/*
 * Lets the signed-in user edit either their username (alias) or their display name in one text
 * field, with the mode taken from a NameType ordinal in the launch intent. setupContent builds the
 * screen, picks a validator and, on a fresh start, fills the field from the current user's
 * profile. Each text change reaches validateValue, which checks emptiness, the remote-config
 * length limit and format, and enables or disables the save item. Save calls submit, which sends
 * the alias through currentUserProvider or the display name through AccountActionPresenter, and
 * finishes on success.
 */
package com.meltatra.longtunman.feature.editUserProfile.name

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.binding.EditUserNameBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.config5.RemoteConfigRepository
import app.error.toErrorInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import validation.FieldError
import javax.inject.Inject
import app.lifecycle.LifecycleChecks
import app.profile.presenter.AccountActionPresenter
import app.authen.validation.EmailValidator
import app.authen.validation.FieldValidator
import app.authen.validation.NameValidator

class EditUserProfileNameActivity : NameEditUserProfileBaseActivity(), FormTextField.FieldListener {

  @Inject lateinit var appConfigProvider: RemoteConfigRepository

  private var menu: Menu? = null
  private lateinit var nameValidator: FieldValidator
  private lateinit var binding: EditUserNameBinding

  /**
   * Built on first use. The activity supplier returns null once this activity is destroyed, so the
   * presenter is never handed a dead activity, and it gets this screen's stop disposable.
   */
  private val profileRepository: AccountActionPresenter by lazy {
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
        // Only hand out this activity while it is still alive.
        { if (!LifecycleChecks.isActivityDestroyed(this)) this else null },
        { null },
        { getStopDisposable() },
        null,
    )
  }

  /**
   * Read once, on first access, from remote config: display names use mediumText and usernames
   * shortText. The same number caps the field's maxChar and the validators' length check.
   */
  private val maxLength: Int by lazy {
    when (nameType) {
      NameType.DISPLAY_NAME -> getNameConfig().mediumText
      NameType.USER_NAME -> getNameConfig().shortText
    }
  }

  private fun getNameConfig(): RemoteConfigRepository.Config {
    return appConfigProvider.config
  }

  companion object Launcher {
    private const val IN_EX_NAME_TYPE = "IN_EX_NAME_TYPE"

    /**
     * The mode travels as an enum ordinal and nameType maps it back through NameType.entries, so
     * both sides depend on the enum's declaration order.
     */
    fun createIntent(context: Context, nameType: NameType): Intent {
      return Intent(
          context,
          EditUserProfileNameActivity::class.java,
      ).apply {
        putExtra(
            IN_EX_NAME_TYPE,
            nameType.ordinal,
        )
      }
    }
  }

  override val screenName: String get() {
    return when (nameType) {
      NameType.USER_NAME -> "user_setting:profile:username"
      NameType.DISPLAY_NAME -> "user_setting:profile:name"
    }
  }

  /**
   * The menu is kept so validateValue can toggle it; save starts disabled until the first valid
   * input.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    this@EditUserProfileNameActivity.menu = menu
    menuInflater.inflate(R.menu.account_menu_done, menu)
    val submitItem = menu.findItem(R.id.action_submit)
    submitItem?.run {
      title = getString(R.string.all__save)
      isEnabled = false
      isVisible = true
    }
    return true
  }

  /**
   * Only the submit id is consumed; every other item returns false.
   */
  override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
    optionsItemHandlerChain.addHandler { item ->
      return@addHandler when (item?.itemId) {
        R.id.action_submit -> {
          submit()
          true
        }

        else -> false
      }
    }
  }

  override fun onTextChanged2(tag: String, value: String) {
    super.onTextChanged2(tag, value)
  }

  /**
   * Called per text change, keyed by the field tag. menu is null until onCreateOptionsMenu has
   * run, so earlier calls leave the button alone; getItem(0) is the first item of the inflated
   * menu. Unknown tags give no error and change nothing.
   */
  override fun validateValue(tag: String, value: String): FieldError? {
    return when (tag) {
      "USERNAME_TAG" -> {
        val validationResult = validateUsername(value)
        showUsernameLink(value)
        menu?.getItem(0)?.isEnabled = validationResult.isValid
        validationResult.error
      }

      "DISPLAY_NAME_TAG" -> {
        val result = validateDisplayName(value)
        menu?.getItem(0)?.isEnabled = result.isValid
        result.error
      }

      else -> null
    }
  }

  /**
   * No check on focus loss; all validation happens while typing.
   */
  override fun validateOnFocusLost(
      tag: String,
      value: String,
  ): FieldError? {
    return null
  }

  /**
   * Order matters: the binding must exist before toolbar and field setup, and nameValidator is
   * lateinit, so it must be set before the field reports text. When recreated from saved state,
   * populateFields is skipped.
   */
  override fun setupContent(savedInstanceState: Bundle?) {
    binding = EditUserNameBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbar()
    setupValidator()
    savedInstanceState ?: populateFields()
  }

  /**
   * Valid only when non-empty, within maxLength and accepted by nameValidator. No message is
   * produced, so the button state is the only feedback; with maxLength 20, a 25-character name
   * just disables save.
   */
  private fun validateDisplayName(value: String): ValidationResult {
    val isNotEmpty = value.isNotEmpty()
    val isWithinLimit = value.length <= maxLength
    val isValidName = nameValidator.validate(value).isValid
    return ValidationResult(isNotEmpty && isWithinLimit && isValidName, null)
  }

  private fun validateUsername(value: String): ValidationResult {
    val isNotEmpty = value.isNotEmpty()
    val isWithinLimit = value.length <= maxLength
    val isValidName = nameValidator.validate(value).isValid
    var error: FieldError? = null
    // Only complain about the format once something has been typed.
    if (isNotEmpty && !isValidName) {
      error =
          UsernameFormValidationError(
              this,
              getString(
                  R.string.edit_user__user_name_error_string_invalid,
                  appConfigProvider.config.configValidationTextAlias.regex.description,
              ),
          )
    }
    // Empty or overlong input is invalid without a message: with maxLength 15, a well-formed
    // 16-character alias disables save but shows no error.
    return ValidationResult(isNotEmpty && isWithinLimit && isValidName, error)
  }

  /**
   * An empty field shows the default URL string instead of an empty alias in the link.
   */
  private fun showUsernameLink(value: String) {
    if (value.isEmpty()) {
      binding.tvUserNameWeb.text =
          getString(R.string.edit_user__user_name_link, getString(R.string.edit_user__user_name_url))
      return
    }
    binding.tvUserNameWeb.text = getString(R.string.edit_user__user_name_link, value)
  }

  private fun submit() {
    // On the username path, doFinally clears loading after either success or error.
    setLoading(true)
    when (nameType) {
      NameType.USER_NAME -> {
        val name = binding.edtName.text.trim().toString()
        currentUserProvider.saveAlias(name)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setLoading(false) }
            .subscribe(
                { finish() },
                { bditErrorDialog.handleError(this, it.toErrorInfo()) },
            )
      }

      NameType.DISPLAY_NAME -> {
        // With no current user id no request is sent. Otherwise removeAccount gets the trimmed
        // name and finish runs from its completion callback.
        currentUserProvider.getCurrentUserId()?.let { authorId ->
          profileRepository.removeAccount(
              authorId,
              AuthorType.USER,
              binding.edtName.text.trim().toString(),
          ) {
            finish()
          }
        }
      }
    }
  }

  private fun hideKeyboard(activity: Activity) {
    // as? yields null instead of throwing; without a focused view there is no window token to hide
    // the keyboard from.
    val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
    val currentFocus = activity.currentFocus
    if (currentFocus != null && inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
  }

  /**
   * Because both save paths end in finish, the keyboard is hidden on each successful save.
   */
  override fun finish() {
    hideKeyboard(this@EditUserProfileNameActivity)
    super.finish()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.let { supportActionBar ->
      val titleResId =
          when (nameType) {
            NameType.DISPLAY_NAME -> R.string.edit_user__display_name
            NameType.USER_NAME -> R.string.edit_user__user_name
          }
      // The title follows the mode and matches the field label set in populateFields.
      title = getString(titleResId)
      supportActionBar.setDisplayHomeAsUpEnabled(true)
      supportActionBar.setDisplayShowHomeEnabled(true)
    }
  }

  /**
   * Display names use NameValidator, usernames EmailValidator built from remote config.
   * Registering this activity as listener is what routes text changes to validateValue.
   */
  private fun setupValidator() {
    nameValidator =
        when (nameType) {
          NameType.DISPLAY_NAME -> NameValidator()
          NameType.USER_NAME -> EmailValidator(appConfigProvider)
        }
    binding.edtName.setupViewListener(this@EditUserProfileNameActivity)
  }

  /**
   * Each branch assigns the validator again, then configures and binds the field; the tag bound
   * here selects the branch in validateValue.
   */
  private fun populateFields() {
    val profile = currentUserProvider.getCurrentUser()?.userFragment
    // With no signed-in user read yet, the field stays unconfigured and empty.
    profile?.let {
      binding.edtName.requestFocus()
      when (nameType) {
        NameType.DISPLAY_NAME -> {
          nameValidator = NameValidator()
          binding.edtName.setConfig(
              config =
                  FormTextField.Config(
                      inputStyle = FormTextField.InputStyle.NORMAL,
                      showClearButton = false,
                      minLine = 1,
                      imeOptions = EditorInfo.IME_ACTION_DONE,
                  )
          )
          binding.edtName.bindData(
              id = "",
              data =
                  FormTextField.Data(
                      tag = "DISPLAY_NAME_TAG",
                      label = getString(R.string.edit_user__display_name),
                      value = it.name ?: "",
                      hint = getString(R.string.edit_user__display_name_hint),
                      maxChar = maxLength,
                      statTarget = "::NoStatTarget::",
                  ),
          )
          // INVISIBLE, not GONE, so the hidden username views keep their space in the layout.
          binding.tvUserNameWeb.visibility = View.INVISIBLE
          binding.tvUserNameRemark.visibility = View.INVISIBLE
        }

        NameType.USER_NAME -> {
          nameValidator = EmailValidator(appConfigProvider)
          val alias = it.alias ?: ""
          showUsernameLink(alias)
          binding.edtName.setConfig(
              config =
                  FormTextField.Config(
                      inputStyle = FormTextField.InputStyle.NORMAL,
                      showClearButton = false,
                      minLine = 1,
                      imeOptions = EditorInfo.IME_ACTION_DONE,
                  )
          )
          binding.edtName.bindData(
              id = "",
              data =
                  FormTextField.Data(
                      tag = "USERNAME_TAG",
                      label = getString(R.string.edit_user__user_name),
                      value = alias,
                      hint = getString(R.string.edit_user__user_name_hint),
                      maxChar = maxLength,
                      statTarget = "::NoStatTarget::",
                  ),
          )
          binding.tvUserNameWeb.visibility = View.VISIBLE
          binding.tvUserNameRemark.visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * Re-read from the intent on every access. Missing extras fall back to USER_NAME, and a Bundle
   * without the key gives ordinal 0, which is also USER_NAME.
   */
  private val nameType: NameType
    get() =
        intent.extras?.let { NameType.entries[it.getInt(IN_EX_NAME_TYPE)] }
            ?: NameType.USER_NAME

  enum class NameType {
    USER_NAME,
    DISPLAY_NAME,
  }

  /**
   * The context is a data-class property, so it takes part in equals and hashCode.
   */
  data class UsernameFormValidationError(
      private val context: Context,
      override val message: String,
  ) : FieldError

  /**
   * Validity drives the save button; error, when present, is the message shown on the field.
   */
  data class ValidationResult(
      val isValid: Boolean,
      val error: FieldError?,
  )
}
