/*
 * Edits a page's about text and sends it through the account action presenter. On creation the
 * form field becomes a multi-line input, filled from saved state if there is any, else from the
 * intent extra, and capped at a length read from remote config. Each validation call enables or
 * disables the first menu item by that length, yet never returns a field error. Submitting shows
 * loading, trims the text and hands it to the presenter, whose completion callback finishes the
 * activity, and finish closes the soft keyboard first.
 */
package com.meltatra.longtunman.feature.pageSetting.about

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.config5.RemoteConfigRepository
import app.binding.PageAboutBinding
import validation.FieldError
import javax.inject.Inject
import app.lifecycle.LifecycleChecks.isActivityDestroyed
import app.business.data.PageRepository
import app.profile.presenter.AccountActionPresenter
import app.profile.presenter.AccountActionContract
import app.screen.BaseActivity

class PageAboutActivity : PageAboutBaseActivity(), FormTextField.FieldListener {

    companion object {
        /**
         * The account id extra is later read by accountId(), which throws if it is absent; the
         * about extra is only the initial field value.
         */
        fun createIntent(context: Context, accountId: String, about: String): Intent {
            return Intent(context, PageAboutActivity::class.java).apply {
                putExtra("IN_EX_ACCOUNT_ID", accountId)
                putExtra("IN_EX_ACCOUNT_ABOUT", about)
            }
        }
    }

    override val screenName: String = "page_setting:profile:about"

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    /**
     * Read through the provider on each access, so maxLength captures whatever config is current
     * at its first use.
     */
    private val appConfig: RemoteConfigRepository.Config
        get() = appConfigProvider.config

    /**
     * Created lazily, only when submit first needs it, after setupContent has run.
     */
    private val presenter: AccountActionContract by lazy { createPresenter(this) }

    /**
     * Computed once and kept for the activity's life; with a config limit of 500, a 501-character
     * text disables save.
     */
    private val maxLength: Int by lazy { readMaxLength(this) }

    private lateinit var binding: PageAboutBinding

    /**
     * Kept from onCreateOptionsMenu so validateValue can toggle the save item; while it is null,
     * validation changes nothing in the menu.
     */
    private var menu: Menu? = null

    private var restoredAbout: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = PageAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Bound on every creation; on recreation the saved text is used, so the user's edits are
        // not reset to the text from the intent extra.
        restoredAbout = savedInstanceState?.getString("STATE_ABOUT_TEXT")
        setupForm()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the field's current, untrimmed text so setupContent can restore the user's edits
        // after recreation.
        outState.putString("STATE_ABOUT_TEXT", binding.aboutField.text.toString())
    }

    override fun registerOptionsHandler(
        optionsItemHandlerChain: BaseActivity.OptionsItemHandler
    ) {
        // The handler claims only the submit item and returns false for any other item.
        optionsItemHandlerChain.addHandler { item -> handleSubmitItem(item) }
    }

    private fun createPresenter(context: PageAboutActivity): AccountActionPresenter {
        // getActivity yields null once the activity is destroyed, so the presenter gets no dead
        // screen; no fragment or launcher is given.
        return AccountActionPresenter(
            context.pageUtil,
            context.userManager,
            context.bditAlertDialog,
            context.bditErrorDialog,
            context.bditUrlPaths,
            context.bditInAppLink,
            context.modalDisplayUtil,
            context.currentUserProvider,
            context.photoSelector,
            getActivity = { if (!isActivityDestroyed(context)) context else null },
            getFragment = { null },
            getDisposable = { context.getStopDisposable() },
            launcherProvider = null,
        )
    }

    private fun readMaxLength(context: PageAboutActivity): Int {
        return context.appConfig.longText
    }

    // ---- UI Setup ----

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.let {
            setTitle(getString(R.string.edit_user__about))
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupForm() {
        val data = intent.extras

        // Saved text takes priority over the extra, and with neither present the field starts
        // empty.
        val about = restoredAbout ?: data?.getString("IN_EX_ACCOUNT_ABOUT") ?: ""

        binding.aboutField.setConfig(
            FormTextField.Config(
                inputStyle = FormTextField.InputStyle.NORMAL,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                showClearButton = false,
                minLine = 4
            )
        )
        binding.aboutField.setupViewListener(this)
        binding.aboutField.requestFocus()

        val labelName = getString(R.string.edit_user__about)
        val hintName = getString(R.string.edit_user__about_hint)

        val field = FormTextField.Data(
            tag = "about",
            label = labelName,
            value = about,
            hint = hintName,
            maxChar = maxLength,
            statTarget = "::NoStatTarget::"
        )

        binding.aboutField.bindData("", field)
    }

    // ---- Options Menu ----

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.account_menu_done, menu)

        val submit = menu.findItem(R.id.action_submit)
        if (submit != null) {
            submit.title = getString(R.string.all__save)
            // Save starts enabled and visible, and validateValue may later disable it by length.
            submit.isEnabled = true
            submit.isVisible = true
        }

        return true
    }

    private fun handleSubmitItem(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_submit) {
            submit()
            return true
        }
        return false
    }

    // ---- Validation ----

    override fun validateValue(tag: String, value: String): FieldError? {
        val isValid = isLengthValid(value)
        // Toggles the menu's first item from the length check; returning null means the field
        // itself shows no error.
        menu?.getItem(0)?.isEnabled = isValid

        return null
    }

    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        return null
    }

    private fun isLengthValid(value: String): Boolean {
        // Counts UTF-16 chars, so a text of exactly maxLength chars is still valid.
        return value.length <= maxLength
    }

    // ---- FormTextField Events ----

    override fun onTextChanged2(tag: String, value: String) {
        super.onTextChanged2(tag, value)
    }

    // ---- Submit ----

    private fun accountId(): String {
        val data = intent.extras
        // Both non-null assertions throw if the activity was started without this extra, which
        // createIntent always supplies.
        return data!!.getString("IN_EX_ACCOUNT_ID")!!
    }

    private fun finishActivity(activity: PageAboutActivity) {
        activity.finish()
    }

    private fun submit() {
        setLoading(true)

        val accountId = accountId()
        val authorType = AuthorType.PAGE
        // Surrounding whitespace is trimmed only for sending; saved state keeps the raw text.
        val about = binding.aboutField.text.trim().toString()

        // Only the page profile's about text is sent, with no photo; the screen finishes in the
        // completion callback.
        presenter.uploadAccountPhoto(
            accountId,
            authorType,
            uri = null,
            photoType = null,
            profile = null,
            pageProfileInfo = PageRepository.PageProfileInfo(about, null, null)
        ) { finishActivity(this) }
    }

    // ---- Cleanup ----

    private fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val currentFocus = activity.currentFocus
        // Does nothing when no view has focus or the input service is unavailable.
        if (currentFocus != null && manager != null) {
            manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    override fun finish() {
        // Done before super.finish so the keyboard is closed on every finishing path, including
        // the submit callback.
        hideKeyboard(this)
        super.finish()
    }
}
