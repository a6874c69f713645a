/*
 * Hosts AddCardFragment for entering a card and drives it from the activity's own submit button.
 * The fragment is created once and receives the intent extras, which hold either a business ID or
 * a wallet ID, depending on which factory built the intent. A click reaches the fragment's
 * submitCard through findCardFragment. The AddCardCallback overrides toggle the loading state and
 * the button. onFundTypeChanged returns the chosen action as the result and closes the screen.
 */
package com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.fund.interactor.CardAction
import app.binding.ActivityCreditCardCreateBinding
import payment.method.card.AddCardFragment
import app.analytics5.setDebouncedClickListener

class CreditCardCreateActivity : CreditCardCreateBaseActivity(), AddCardFragment.AddCardCallback {
    companion object {
        fun createIntent(context: Context, businessId: String): Intent {
            return Intent(context, CreditCardCreateActivity::class.java).apply {
                putExtra("IN_EX_BUSINESS_ID", businessId)
            }
        }

        /**
         * Each factory sets only one of the two ID extras, so the fragment gets either a business
         * ID or a wallet ID, never both.
         */
        fun createWalletIntent(context: Context, walletId: String): Intent {
            return Intent(context, CreditCardCreateActivity::class.java).apply {
                putExtra("IN_EX_WALLET_ID", walletId)
            }
        }
    }

    private lateinit var binding: ActivityCreditCardCreateBinding

    /**
     * Returns null when the container is empty or holds a fragment of another type. A click then
     * does nothing.
     */
    private fun findCardFragment(): AddCardFragment? = (supportFragmentManager.findFragmentById(R.id.fragment_container) as? AddCardFragment)

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityCreditCardCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setupToolbar()
        setupSubmitButton()

        // Skipped on recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            addCreditCardFragment()
        }
    }

    private fun addCreditCardFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AddCardFragment.newInstance(intent.extras))
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.credit_card__title)
        }
    }

    private fun setupSubmitButton() {
        // The event name is passed as a function reference, not as a fixed string.
        setDebouncedClickListener(binding.submitButton, ::getSubmitEventName) { view -> submitCreditCard(this, view) }
    }

    private fun getSubmitEventName(): String = "add_credit_card"

    private fun submitCreditCard(activity: CreditCardCreateActivity, view: View) {
        activity.findCardFragment()?.submitCard()
    }

    override fun onFundTypeChanged(type: CardAction) {
        val result = Intent()
        // The action travels as its enum ordinal, for example 0 for the first CardAction constant.
        // The receiver must decode it with the same constant order, so reordering the enum changes
        // the meaning.
        val paymentMethodInteractorType = type.ordinal
        result.putExtra("PAYMENT_METHOD_INTERACTOR_TYPE", paymentMethodInteractorType)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun setLoading(isLoading: Boolean) {
        binding.layoutLoading.appProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // setButtonEnabled writes the same property, so whichever of the two calls runs last
        // decides whether the button is enabled.
        binding.submitButton.isEnabled = !isLoading
    }

    override fun setButtonEnabled(isEnable: Boolean) {
        binding.submitButton.isEnabled = isEnable
    }

    override val screenName: String? = null
}
