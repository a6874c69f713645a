/*
 * Shows a business's registered name, address, city, postcode, country and tax id in editable text
 * fields, then saves them to the business profile. The seven values arrive as intent extras built
 * by createIntent, are copied into the fields once when the screen is first created, and are read
 * back from the fields only when the user taps the save action. The options menu stores the save
 * item in nextMenuItem, and the save handler disables and re-enables that same item around the
 * update request. Fields are not validated and text changes are ignored, so whatever the fields
 * hold at save time is sent as is.
 */
package com.meltatra.longtunman.feature.sponsor.business.address.activity

import android.content.Context
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.binding.BusinessTaxInvoiceInfoBinding
import app.business.data.BusinessRepository
import com.meltatra.longtunman.R
import com.meltatra.longtunman.R.id as ResourceIds
import com.meltatra.longtunman.common.form.view.FormTextField
import app.config5.RemoteConfigRepository
import app.graphql4.GraphqlClient
import javax.inject.Inject
import app.coroutine.context.Optional2
import app.schema.BusinessAddressInput
import app.schema.BusinessProfileInput
import validation.FieldError

class BusinessTaxInvoiceInfoActivity(
) : BusinessAddressBaseActivity(), FormTextField.FieldListener {
    companion object {
        /**
         * Every extra put here is later read with a non-null assertion, so launching this screen
         * by any other intent that lacks one of these keys throws when the matching value is first
         * read.
         */
        fun createIntent(
            context: Context,
            businessId: String,
            businessNameRegistered: String,
            businessAddress: String,
            businessCity: String,
            businessPostCode: String,
            businessCountry: String,
            businessTaxId: String
        ): Intent {
            return Intent(context, BusinessTaxInvoiceInfoActivity::class.java).apply {
                putExtra("IN_EX_BUSINESS_ID", businessId)
                putExtra("IN_EX_BUSINESS_NAME_REGISTERED", businessNameRegistered)
                putExtra("IN_EX_BUSINESS_ADDRESS", businessAddress)
                putExtra("IN_EX_BUSINESS_CITY", businessCity)
                putExtra("IN_EX_BUSINESS_POSTCODE", businessPostCode)
                putExtra("IN_EX_BUSINESS_COUNTRY", businessCountry)
                putExtra("IN_EX_BUSINESS_TAX_ID", businessTaxId)
            }
        }
    }

    /**
     * Lazy, so a missing id does not fail at creation; it throws on first access, which happens
     * only when the save request is built.
     */
    private val businessId: String by lazy { this.intent.extras?.getString("IN_EX_BUSINESS_ID")!! }

    @Inject
    lateinit var businessUtil: BusinessRepository

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    private lateinit var binding: BusinessTaxInvoiceInfoBinding
    /**
     * Null until onCreateOptionsMenu runs, which is why every use goes through a safe call.
     */
    private var nextMenuItem: MenuItem? = null

    /**
     * Fixed name this screen reports to the base activity.
     */
    override val screenName: String = "business_setting:profile:info_tax_invoice"
    /**
     * Returning null for every tag means no field ever shows an error from this check.
     */
    override fun validateValue(tag: String, value: String): FieldError? {
        // No validation required to change these values
        return null
    }

    /**
     * Each field gets its own new config: plain text with the multi-line flag, shown up to 6
     * lines.
     */
    private fun createFieldConfig(): FormTextField.Config {
        return FormTextField.Config(
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            maxLine = 6
        )
    }

    /**
     * The other bind methods follow the same steps: apply the config, then bind the label, hint
     * and the starting value taken from the intent, with no icon and no error.
     */
    private fun bindAddress() {
        binding.edtAddress.setConfig(createFieldConfig())

        binding.edtAddress.bindData(
            id = "",
            data = FormTextField.Data(
                tag = "TAG_ADDRESS",
                label = this.getString(R.string.business_edit__address_detail),
                value = this.intent.extras?.getString("IN_EX_BUSINESS_ADDRESS")!!,
                hint = this.getString(R.string.business_edit__address_detail),
                icon = null,
                error = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun bindCity() {
        binding.edtCity.setConfig(createFieldConfig())

        binding.edtCity.bindData(
            id = "",
            data = FormTextField.Data(
                tag = "TAG_CITY",
                label = this.getString(R.string.business_edit__city),
                value = this.intent.extras?.getString("IN_EX_BUSINESS_CITY")!!,
                hint = this.getString(R.string.business_edit__city),
                icon = null,
                error = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun bindCountry() {
        binding.edtCountry.setConfig(createFieldConfig())

        binding.edtCountry.bindData(
            id = "",
            data = FormTextField.Data(
                tag = "TAG_COUNTRY",
                label = this.getString(R.string.business_edit__country),
                value = this.intent.extras?.getString("IN_EX_BUSINESS_COUNTRY")!!,
                hint = this.getString(R.string.business_edit__country),
                icon = null,
                error = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * The remote config holds no drawable for this field, so like the others it passes null.
     */
    private fun bindNameRegistered() {
        binding.edtName.setConfig(createFieldConfig())

        binding.edtName.bindData(
            id = "",
            data = FormTextField.Data(
                tag = "TAG_NAME",
                label = this.getString(R.string.business_edit__name_registered),
                value = this.intent.extras?.getString("IN_EX_BUSINESS_NAME_REGISTERED")!!,
                hint = this.getString(R.string.business_edit__name_registered),
                icon = null,
                error = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun bindPostcode() {
        binding.edtPostCode.setConfig(createFieldConfig())

        binding.edtPostCode.bindData(
            id = "",
            data = FormTextField.Data(
                tag = "TAG_POSTCODE",
                label = this.getString(R.string.business_edit__postcode),
                value = this.intent.extras?.getString("IN_EX_BUSINESS_POSTCODE")!!,
                hint = this.getString(R.string.business_edit__postcode),
                icon = null,
                error = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * The tax id uses the same multi-line text config as the address fields, not a numeric input
     * type.
     */
    private fun bindTaxId() {
        binding.edtTaxId.setConfig(createFieldConfig())

        binding.edtTaxId.bindData(
            id = "",
            data = FormTextField.Data(
                tag = "TAG_TAX_ID",
                label = this.getString(R.string.business_edit__tax),
                value = this.intent.extras?.getString("IN_EX_BUSINESS_TAX_ID")!!,
                hint = this.getString(R.string.business_edit__tax),
                icon = null,
                error = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is the generic address string, not a tax-specific one.
            setTitle(this@BusinessTaxInvoiceInfoActivity.getString(R.string.business_edit__address))
        }
    }

    /**
     * Called by the base activity to build the screen; the binding must be inflated here before
     * the toolbar, listeners or fields are touched.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BusinessTaxInvoiceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hidden at start; the save handler shows it only while the update request runs.
        binding.includeProgressBar.vLoading.visibility = View.GONE

        setupToolbar()

        // Listeners are attached before any values are bound, and on every creation, including
        // recreation.
        binding.edtName.setupViewListener(this)
        binding.edtAddress.setupViewListener(this)
        binding.edtCity.setupViewListener(this)
        binding.edtPostCode.setupViewListener(this)
        binding.edtCountry.setupViewListener(this)
        binding.edtTaxId.setupViewListener(this)

        // On recreation the bind steps are skipped, so the intent's original values are not bound
        // over the fields a second time.
        if (savedInstanceState == null) {
            bindNameRegistered()
            bindAddress()
            bindCity()
            bindPostcode()
            bindCountry()
            bindTaxId()
        }
    }

    /**
     * Adds one suspending handler to the base activity's chain; it runs the whole save flow for
     * the next/save item.
     */
    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // A null item or any other item id falls through to other handlers in the chain.
        optionsItemHandlerChain.addSuspendHandler(canHandle = { it != null && it.itemId == ResourceIds.action_next }) {
            // Disabling the item before the request stops a second tap from sending a duplicate
            // update while this one is pending.
            nextMenuItem?.isEnabled = false
            binding.includeProgressBar.vLoading.visibility = View.VISIBLE
            // Fields whose text is null are left absent rather than sent as null.
            // businessAddress is always present, even when all four of its inner values are
            // absent.
            val updatedBusinessProfileInput = BusinessProfileInput(
                nameRegistered = Optional2.presentIfNotNull(value = binding.edtName.text),
                tax = Optional2.presentIfNotNull(value = binding.edtTaxId.text),
                businessAddress = Optional2.present(
                    value = BusinessAddressInput(
                        address = Optional2.presentIfNotNull(value = binding.edtAddress.text),
                        city = Optional2.presentIfNotNull(value = binding.edtCity.text),
                        postcode = Optional2.presentIfNotNull(value = binding.edtPostCode.text),
                        country = Optional2.presentIfNotNull(value = binding.edtCountry.text),
                    )
                )
            )
            // Suspends until the repository returns Success or Failure; for example, if the city
            // field's text is null, city is absent in the sent address while the other present
            // values are still sent.
            when (val result = businessUtil.updateBusinessProfile(businessId = businessId, businessProfileInput = updatedBusinessProfileInput)) {
                is GraphqlClient.Result.Success -> {
                    // On success the screen closes without resetting the item or the loading view,
                    // since neither is seen again.
                    finish()
                }
                is GraphqlClient.Result.Failure -> {
                    // On failure the item and loading view are restored so the user can edit and
                    // tap save again.
                    nextMenuItem?.isEnabled = true
                    binding.includeProgressBar.vLoading.visibility = View.GONE
                    // The error is passed unchanged to bditErrorDialog along with this activity.
                    bditErrorDialog.handleError(this, result.error)
                }
            }
        }
    }

    /**
     * Like validateValue, this returns null for every field, so losing focus never marks an error.
     */
    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        // No validation required for these values
        return null
    }

    /**
     * Left empty because the save handler reads each field's current text directly, so nothing
     * needs tracking as the user types.
     */
    override fun onTextChanged2(tag: String, text: String) {}

    /**
     * The save handler needs this menu to exist; until it is created, nextMenuItem stays null and
     * the enable toggles do nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        // Keeps the item so the save handler can enable and disable it later.
        nextMenuItem = menu.findItem(ResourceIds.action_next)
        nextMenuItem?.title = this.getString(R.string.all__save)
        // Enabled again each time the menu is created, whatever state the item had before.
        nextMenuItem?.isEnabled = true
        return true
    }
}
