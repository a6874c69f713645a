/*
 * Lets the user edit a page's phone number. The page id comes in as an intent extra. The current
 * page is then loaded asynchronously to prefill the number field and the country picker. The save
 * menu action turns the input into an E.164 string for the selected region and sends it through
 * the repository. The picker view holds the region, whether it came from the picker launcher or
 * from the page data, and the save handler reads it back from there. The save item is disabled
 * while a save runs and re-enabled on any failure, and success closes the screen.
 */
package com.meltatra.longtunman.feature.pageSetting.phone.activity

import app.ui.alert.AlertFactory
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity
import com.meltatra.longtunman.view.CustomCountryPicker
import app.binding.EditPagePhoneBinding
import app.feed12.PageFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import app.error.ErrorMapper
import app.graphql4.GraphqlClient
import page.PageRepository
import app.analytics5.setDebouncedClickListener
import app.auth.flow.PhoneNumberUtils

class EditPagePhoneActivity : EditPagePhoneBaseActivity() {
    @Inject
    lateinit var defaultRegion: PhoneNumberUtils.DefaultRegion

    @Inject
    lateinit var currentPageSaveProfileTelRepository: PageRepository

    private lateinit var binding: EditPagePhoneBinding
    private var nextMenuItem: MenuItem? = null

    override val screenName: String = "page_setting:profile:phone"

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * activity result API requires. A cancelled pick leaves the current region unchanged.
     */
    private val countryPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(CountryPickerActivity.PickCountryContract()) { result ->
            when (result) {
                // The picker's first result field holds the ISO region code (CountryAdapter passes it as flag).
                is CountryPickerActivity.Result.Success ->
                    binding.countryPicker.setData(CustomCountryPicker.Data(region = result.flag))
                CountryPickerActivity.Result.Cancel -> Unit
            }
        }

    /**
     * The page id is set on the repository synchronously, ahead of the asynchronous load. The load
     * runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditPagePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupCountryPicker()
        currentPageSaveProfileTelRepository.setPageId(pageIdFromIntent())
        lifecycleScope.launch {
            loadPage(pageIdFromIntent())
        }
    }

    /**
     * Relabels the shared next item as save. nextMenuItem is kept so the save flow can disable and
     * re-enable it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        with(menu.findItem(R.id.action_next)) {
            nextMenuItem = this
            nextMenuItem?.title = getString(R.string.all__save)
            nextMenuItem?.isEnabled = true
        }
        return true
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler {
            handleNextItem(it)
        }
    }

    /**
     * Consumes only the next item's click. It returns true even when no region is selected, and in
     * that case nothing is saved. Disabling the item keeps a second save from starting while one
     * is still running.
     */
    private fun handleNextItem(item: MenuItem?): Boolean {
        return if (item?.itemId == R.id.action_next) {
            binding.countryPicker.selectedRegion?.let { region ->
                lifecycleScope.launch {
                    nextMenuItem?.isEnabled = false
                    // An empty number is saved as is, which clears the page's phone.
                    val normalizedPhoneNumber = binding.phoneNumberInput.printableText.let { rawPhoneNumber ->
                        if (rawPhoneNumber.isNotEmpty()) {
                            PhoneNumberUtils.formatE164(region = region, phoneNumberInput = binding.phoneNumberInput.printableText)
                        } else {
                            rawPhoneNumber
                        }
                    }
                    // A null from formatE164 means the number could not be formatted for the
                    // region. The item is re-enabled so the user can correct the input and retry.
                    if (normalizedPhoneNumber == null) {
                        nextMenuItem?.isEnabled = true
                        bditAlertDialog.snackBar(
                            context = this@EditPagePhoneActivity,
                            parentView = getContentRootView(),
                            message = resources.getString(R.string.authen_phone__error),
                            color = AlertFactory.ButtonColor.RED,
                        )
                        return@launch
                    }
                    // On success the screen closes with no result. On failure the item comes back
                    // and the error is shown, with the typed input left intact.
                    when (val mutationResult = currentPageSaveProfileTelRepository.fetchPage(normalizedPhoneNumber)) {
                        is GraphqlClient.Result.Success<*> -> {
                            finish()
                        }

                        is GraphqlClient.Result.Failure -> {
                            nextMenuItem?.isEnabled = true
                            bditErrorDialog.handleError(this@EditPagePhoneActivity, mutationResult.error)
                        }
                    }
                }
            }
            true
        } else {
            false
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        // The title is set only when an action bar exists.
        supportActionBar?.let { bar ->
            title = getString(R.string.edit_page__page_tel)
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupCountryPicker() {
        binding.countryPicker.setDebouncedClickListener({ null }) {
            countryPickerLauncher.launch(CountryPickerActivity.createIntent(this@EditPagePhoneActivity, false))
        }
    }

    /**
     * Throws if the extra is missing; newIntent is the builder that supplies it under the same
     * key.
     */
    private fun pageIdFromIntent(): String =
        intent.extras?.getString("IN_EX_PAGE_ID")!!

    private suspend fun loadPage(pageId: String) {
        // Read with the default fetch policy, not the cache first; a failure shows the error dialog.
        runCatching { userManager.getPage(pageId, forceRefresh = true).awaitFirst() }.fold(
            { bindPage(it) },
            { bditErrorDialog.handleError(this@EditPagePhoneActivity, ErrorMapper.toErrorInfo(it)) }
        )
    }

    /**
     * A missing or empty tel falls back to the injected default region and leaves the number field
     * untouched; for example, a tel of "" becomes null through takeIf. Otherwise the stored number
     * is split into a national number for the input and a region code for the picker. Either part
     * becomes an empty string when its helper returns null.
     */
    private fun bindPage(page: PageFragment) {
        val rawTel = page.profile?.pageProfileFragment?.tel?.takeIf { it.isNotEmpty() }
        if (rawTel == null) {
            binding.countryPicker.setData(CustomCountryPicker.Data(defaultRegion.region))
            return
        }
        val phoneNumber = PhoneNumberUtils.formatNationalNumber(rawTel).orEmpty()
        val countryCode = PhoneNumberUtils.getRegionCode(rawTel).orEmpty()
        binding.phoneNumberInput.setText(phoneNumber)
        binding.countryPicker.setData(CustomCountryPicker.Data(countryCode))
    }

    companion object {
        fun newIntent(
            context: Context,
            pageId: String,
        ): Intent =
            Intent(context, EditPagePhoneActivity::class.java).apply {
                putExtra("IN_EX_PAGE_ID", pageId)
            }
    }
}
