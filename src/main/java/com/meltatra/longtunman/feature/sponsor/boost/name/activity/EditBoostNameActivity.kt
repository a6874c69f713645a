/*
 * Lets the user rename a sponsor boost and save the change. setupContent inflates the layout, sets
 * up the toolbar, copies the business id, purchase id and current name from the intent extras into
 * the view model, then binds and configures the single-line name field. Each validated edit stores
 * the text in the view model and enables Save only for non-empty text. Tapping Save disables the
 * item and awaits loadSponsorPurchase; a failure shows an error dialog and re-enables Save, while
 * success returns RESULT_OK and finishes.
 */
package com.meltatra.longtunman.feature.sponsor.boost.name.activity

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import app.binding.ActivityBoostNameBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.error.ErrorInfo
import validation.FieldError
import app.graphql4.GraphqlClient.Result
import network.mapError
import sponsor.purchase.SponsorPurchaseContract
import sponsor.purchase.SponsorPurchaseViewModel

class EditBoostNameActivity : BoostNameBaseActivity(), FormTextField.FieldListener {
  override val screenName = "boost:name"

  private lateinit var binding: ActivityBoostNameBinding

  /**
   * The ids and the name written here by loadExtras, bindNameField and validateValue are what the
   * view model holds when Save is tapped.
   */
  private val viewModel: SponsorPurchaseContract by viewModels<SponsorPurchaseViewModel>()
  /**
   * Stays null until onCreateOptionsMenu runs, and every use is null-safe, so enabling or
   * disabling before the menu exists does nothing.
   */
  private var submitItem: MenuItem? = null

  private fun showError(error: ErrorInfo) {
    bditErrorDialog.handleError(this, error)
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
      title = getString(R.string.sponsor__boost_edit_boost_name_title)
    }
  }

  private fun bindNameField() {
    // A missing extra becomes an empty string, so the field and the view model start empty rather
    // than null.
    val boostName = intent.extras?.getString("EX_SPONSOR_PURCHASE_NAME").orEmpty()
    viewModel.sponsorName = boostName

    binding.boostNameField.bindData(
      id = "",
      data = FormTextField.Data(
        tag = "boost",
        label = getString(R.string.sponsor__boost_edit_boost_name_title),
        value = boostName,
        hint = getString(R.string.sponsor__boost_edit_boost_name_hint),
        statTarget = "::NoStatTarget::"
      )
    )
  }

  override fun setupContent(savedInstanceState: Bundle?) {
    binding = ActivityBoostNameBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()

    loadExtras()

    bindNameField()

    binding.boostNameField.setupViewListener(this)

    configureNameField()
  }

  private fun loadExtras() {
    val businessId = intent.extras?.getString("EX_BUSINESS_ID").orEmpty()
    val sponsorPurchaseId = intent.extras?.getString("EX_SPONSOR_PURCHASE_ID").orEmpty()
    viewModel.businessId = businessId
    viewModel.sponsorPurchaseId = sponsorPurchaseId
  }

  override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
    optionsItemHandlerChain.addSuspendHandler({ it?.itemId == R.id.action_submit }, {
      // Disabled while the suspend call runs so that repeated taps cannot start a second submit.
      submitItem?.isEnabled = false

      // A name error from the server is shown with the localized message instead
      val result = viewModel.loadSponsorPurchase(context = this).mapError { error ->
        if (error is SponsorPurchaseContract.SponsorPurchaseException) {
          // Any SponsorPurchaseException is replaced by one carrying the localized text, dropping
          // the original message; other errors pass through unchanged.
          SponsorPurchaseContract.SponsorPurchaseException(getString(R.string.sponsor__boost_edit_boost_name_error_2))
        } else {
          error
        }
      }

      when (result) {
        is Result.Failure -> {
          showError(result.error)
          // Re-enabled only on failure, because on success the activity finishes.
          submitItem?.isEnabled = true
        }
        is Result.Success<*> -> {
          setResult(Activity.RESULT_OK)
          finish()
        }
      }
    })
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.account_menu_done, menu)

    submitItem = menu.findItem(R.id.action_submit)?.apply {
      title = getString(R.string.all__save)
      // Save starts enabled whatever the initial name is; only validateValue changes that later.
      isEnabled = true
      isVisible = true
    }

    return true
  }

  private fun configureNameField() {
    with(binding.boostNameField) {
      setConfig(FormTextField.Config(
        inputStyle = FormTextField.InputStyle.NORMAL,
        minLine = 1,
        maxLine = 1,
        imeOptions = 6
      ))
    }
  }

  private fun isNameValid(name: String) = name.isNotEmpty()

  /**
   * Always returns null, so the field never shows an inline error. Validity is shown only through
   * the Save item: an empty value disables it, and a value of "a" enables it.
   */
  override fun validateValue(tag: String, value: String): FieldError? {
    viewModel.sponsorName = value
    submitItem?.isEnabled = isNameValid(value)
    return null
  }

  override fun validateOnFocusLost(tag: String, value: String): FieldError? {
    return null
  }

  override fun onTextChanged2(tag: String, text: String) {}

  override fun onDestroy() {
    super.onDestroy()
    // The view model is told to dispose its work once the screen is destroyed.
    viewModel.disposeAll()
  }

  companion object {
    /**
     * The extra keys must match the ones read in loadExtras and bindNameField, or those values
     * arrive empty.
     */
    fun newIntent(context: Context, businessId: String, sponsorPurchaseId: String, sponsorPurchaseName: String): Intent {
      return Intent(context, EditBoostNameActivity::class.java).apply {
        putExtra("EX_BUSINESS_ID", businessId)
        putExtra("EX_SPONSOR_PURCHASE_ID", sponsorPurchaseId)
        putExtra("EX_SPONSOR_PURCHASE_NAME", sponsorPurchaseName)
      }
    }
  }
}
