/*
 * Edits a business's display name and saves it through the business repository. The launch intent
 * from newIntent carries the business ID and current name: the name pre-fills the form field, and
 * the ID is used when saving. Each validation callback from the field re-checks the text and
 * enables or disables the save menu item. Tapping that item runs a suspend handler that locks the
 * UI, sends the update, and either finishes the screen or unlocks the UI and shows the error.
 */
package com.meltatra.longtunman.feature.sponsor.business.name.activity

import android.content.Context
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import app.config5.RemoteConfigRepository as AppConfigProvider
import app.business.data.BusinessRepository as BusinessUtil
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.graphql4.GraphqlClient
import javax.inject.Inject
import validation.FieldError
import app.binding.BusinessNameBinding

// Business Name Activity
class BusinessNameActivity : BusinessNameBaseActivity(), FormTextField.FieldListener {
    companion object {
        fun newIntent(context: Context, businessId: String, businessName: String): Intent {
            return Intent(context, BusinessNameActivity::class.java).apply {
                putExtra("IN_EX_BUSINESS_ID", businessId)
                putExtra("IN_EX_BUSINESS_NAME", businessName)
            }
        }
    }

    @Inject lateinit var businessUtil: BusinessUtil
    @Inject lateinit var appConfigProvider: AppConfigProvider

    private val businessConfig: AppConfigProvider.Config
        get() = appConfigProvider.config

    private lateinit var binding: BusinessNameBinding

    private var saveMenuItem: MenuItem? = null

    override val screenName: String = "business_setting:profile:name"

    /**
     * Read from config once, on first use, and reused by both the field's length limit and
     * updateSaveEnabled, so the two rules always agree.
     */
    private val maxNameLength by lazy { businessConfig.mediumText }

    /**
     * The !! throws if the intent lacks the ID extra, so this screen must be launched through
     * newIntent.
     */
    private val businessId by lazy {
        intent.extras?.getString("IN_EX_BUSINESS_ID")!!
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BusinessNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.vLoading.visibility = View.GONE

        setupToolbar()

        binding.edtDisplayName.setupViewListener(this)

        // Binding only on first creation means a recreated screen does not bind the original name
        // into the field again.
        if (savedInstanceState == null) {
            bindNameField()
        }
    }

    private fun bindNameField() {
        binding.edtDisplayName.setConfig(
            FormTextField.Config(
                imeOptions = EditorInfo.IME_ACTION_DONE
            )
        )

        binding.edtDisplayName.bindData("", FormTextField.Data("TAG_DISPLAY_NAME",
            getString(R.string.business_edit__name),
            getString(R.string.business_edit__name_remark),
            intent.extras?.getString("IN_EX_BUSINESS_NAME")!!,
            getString(R.string.business_create__title_name_hint),
            maxNameLength,
            statTarget = "::NoStatTarget::"
        ))

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = this@BusinessNameActivity.getString(R.string.business_edit__name)
        }
    }

    /**
     * Menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        saveMenuItem = menu.findItem(R.id.action_next)
        saveMenuItem?.title = getString(R.string.all__save)
        // Save starts disabled until a validation callback sees an acceptable name. Callbacks that
        // arrive before the menu exists do nothing, because saveMenuItem is still null.
        saveMenuItem?.isEnabled = false
        return true
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addSuspendHandler(::isSaveItem) {
            // Disabling the item first stops a second tap from starting a duplicate update while
            // the request is in flight.
            saveMenuItem?.isEnabled = false
            binding.progressBar.vLoading.visibility = View.VISIBLE

            val businessName = binding.edtDisplayName.text

            // The handler is suspended here until the update returns, so the result branches below
            // run only after it completes.
            val result = businessUtil.updateDisplayNameAsync(businessId, businessName)

            when (result) {
                is GraphqlClient.Result.Success -> finish()
                is GraphqlClient.Result.Failure -> {
                    // On failure the item is re-enabled and the spinner hidden, so the user can
                    // retry with the same text.
                    saveMenuItem?.isEnabled = true
                    binding.progressBar.vLoading.visibility = View.GONE
                    bditErrorDialog.handleError(this@BusinessNameActivity, result.error)
                }
            }
        }
    }

    private fun isSaveItem(item: MenuItem?): Boolean {
        return item != null && item.itemId == R.id.action_next
    }

    private fun updateSaveEnabled(name: CharSequence?) {
        // The name must be non-empty and no longer than maxNameLength; with a limit of 50, a
        // 50-character name enables save, while an empty name or a 51-character name disables it.
        val isEnabled = name != null && name.isNotEmpty() && name.length <= maxNameLength
        saveMenuItem?.isEnabled = isEnabled
    }

    /**
     * FormTextField.FieldListener
     */
    override fun validateValue(tag: String, value: String): FieldError? {
        // Returning null never shows a field error; invalid input only disables save.
        updateSaveEnabled(value)
        return null
    }

    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        return null
    }

    override fun onTextChanged2(tag: String, text: String) {}
}
