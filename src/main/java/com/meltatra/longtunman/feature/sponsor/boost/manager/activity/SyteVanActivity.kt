/*
 * Hosts the boost manager fragment and keeps a toolbar whose end slot shows the business that
 * fragment is working on. The current business id is read back from the fragment in onResume, and
 * from its view model when the business picker opens. Tapping the account item starts
 * BusinessListActivity, and a chosen id is passed to the fragment; onBusinessChanged rebuilds the
 * toolbar and resubscribes to the business summary. Billing payments open BillingPaymentActivity,
 * and any return from it makes the fragment's presenter refresh. Subscriptions live in one
 * CompositeDisposable that is cleared on pause and before each new load.
 */
package com.meltatra.longtunman.feature.sponsor.boost.manager.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.sponsor.boost2.SyteVanListener
import app.sponsor.boost2.SyteVanViewModel
import app.business.data.BusinessRepository
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.business.list.activity.BusinessListActivity
import com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity.BusinessPrepareActivity
import app.binding.SyteVanBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.boost.manager.SyteVanFragment

class SyteVanActivity : SyteVanBaseActivity(), ToolbarListener, SyteVanListener {

    override var screenName: String? = null

    lateinit var businessUtil: BusinessRepository

    private lateinit var binding: SyteVanBinding

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The fragment is refreshed whatever the result code, so a cancelled payment also triggers a
     * reload.
     */
    private val billingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            getSyteVanFragment()?.presenter?.refresh()
        }

    private val businessListLauncher =
        registerForActivityResult(BusinessListActivity.BusinessListResultContract()) { result ->
            when (result) {
                is BusinessListActivity.BusinessListResult.Success -> selectBusiness(result.businessId)
                BusinessListActivity.BusinessListResult.Cancel -> {
                    // do nothing
                }
            }
        }

    /**
     * This returns a fresh CompositeDisposable once the current one is disposed. A disposed
     * composite disposes anything added to it straight away, so without this swap loadBusiness,
     * which disposes first and then adds, would never receive updates.
     */
    private val disposable: CompositeDisposable
        get() {
            if (this.disposables.isDisposed) {
                this.disposables = CompositeDisposable()
            }
            return this.disposables
        }

    private fun getSyteVanFragment(): SyteVanFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return if (fragment is SyteVanFragment) fragment else null
    }


    override fun setupContent(savedInstanceState: Bundle?) {
        binding = SyteVanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // The fragment is added only on first creation; on recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            addSyteVanFragment()
        }
    }

    private fun addSyteVanFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // This reads the nested bundle that newIntent stored, which is null if the intent lacks
        // that extra.
        fragmentTransaction.replace(
            R.id.fragmentContainer, SyteVanFragment.newInstance(
                intent.getBundleExtra(
                    "IN_EX_BOOST_MANAGER_FRAGMENT_BUNDLE",
                )
            )
        )
        fragmentTransaction.commit()
    }

    private fun setupToolbar() {
        this.binding.toolbarBinding.toolbar.let { toolbar ->
            setSupportActionBar(toolbar)
            toolbar.setupViewListener(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
            }
        }
        // The toolbar starts with only the title; the account item appears once a business id is
        // known.
        bindToolbarData(accountId = null)
    }

    private fun bindToolbarData(accountId: String?) {
        // endGroup is empty when accountId is null, or when createAccountItem finds no match. For
        // example, an id not yet present in the businesses state gives listOfNotNull(null), which
        // is an empty list.
        binding.toolbarBinding.toolbar.bindData(
            "",
            BditToolbarData(
                titleGroup = listOf(
                    ToolbarInnerView.Data.StandardTextItem(
                        "TOOLBAR_TITLE_ID",
                        null,
                        text = getString(R.string.sponsor__business_manager_header),
                    ),
                ),
                endGroup = accountId?.let { id -> listOfNotNull(createAccountItem(id)) }.orEmpty(),
            ),
        )
    }

    private fun createAccountItem(accountId: String): ToolbarInnerView.Data.Item? {
        // The business is looked up in the cached businesses state, not in the summary loaded by
        // loadBusiness, so a business missing from that list yields no toolbar item.
        val business = currentUserProvider.getBusinessesState().value?.firstOrNull { it.id == accountId } ?: return null
        val photo = business.profile?.photo
        val photoInfo = if (photo != null) {
            // Only the small size of the photo is used.
            val photoFragment = photo.sizeS.photoFragment
            PhotoInfo(
                photo.id,
                Uri.parse(photoFragment.src),
                photo.pixelate,
                photoFragment.width,
                photoFragment.height,
            )
        } else {
            null
        }
        return ToolbarInnerView.Data.AccountItem(
            "TOOLBAR_ACCOUNT_SELECTOR_ID",
            null,
            "",
            AccountSelectorView.AccountSelectorViewData(
                AccountSelectorView.Account(business.id, null, business.name.orEmpty(), photoInfo),
                "",
                null,
                null,
            ),
            { },
            2131231201,
        )
    }

    override fun onResume() {
        super.onResume()
        // Nothing is loaded if the fragment is missing or has no business id yet.
        getSyteVanFragment()?.businessId?.let { businessId ->
            loadBusiness(businessId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the subscription runs only while the activity is resumed.
        disposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getSyteVanFragment()?.boostViewModel?.saveBusinessId()
        super.onSaveInstanceState(outState)
    }

    private fun loadBusiness(businessId: String) {
        // Any earlier subscription is dropped first, so only one business summary is observed at a
        // time.
        disposable.dispose()
        disposable.add(
            businessUtil.observeBusinessSummary(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The emitted value is not read. The toolbar is rebuilt from the
                        // businesses list in currentUserProvider.
                        bindToolbarData(businessId)
                    },
                    {
                        // errors are ignored
                    },
                ),
        )
    }

    override fun onBusinessChanged(businessId: String) {
        // The toolbar is rebuilt at once from cached data, then again on each summary emission.
        bindToolbarData(businessId)
        loadBusiness(businessId)
    }

    override fun setTitle2(id: String) {
        // Only the account item opens the picker; other toolbar ids are ignored here.
        if (id == "TOOLBAR_ACCOUNT_SELECTOR_ID") {
            // The picker gets the current id plus every id in the businesses state, or an empty
            // array when that state has no value.
            businessListLauncher.launch(
                BusinessListActivity.newIntent(
                    this,
                    currentBusinessId(),
                    currentUserProvider.getBusinessesState().value?.map { it.id }?.toTypedArray() ?: emptyArray(),
                    true,
                ),
            )
        }
    }

    private fun currentBusinessId(): String {
        val fragment = getSyteVanFragment()
        val viewModel = fragment?.boostViewModel
        // This requires the fragment and its view model to be present with a business id;
        // otherwise the !! throws a NullPointerException.
        return viewModel?.getBusinessId()!!
    }

    private fun selectBusiness(businessId: String) {
        // This does nothing if the container does not hold a SyteVanFragment.
        getSyteVanFragment()?.applyBusinessSelection(businessId)
    }

    override fun onBillingPayment(billingPaymentData: SyteVanViewModel.BillingPaymentData) {
        val intent = BillingPaymentActivity.createIntent(
            this,
            billingPaymentData.businessId,
            null,
            billingPaymentData.invoiceId,
            billingPaymentData.paymentFor,
        )
        billingLauncher.launch(intent)
    }

    companion object {
        fun newIntent(context: Context, targetBusinessId: String? = null): Intent {
            // Without a current user, the fragment arguments go through BusinessPrepareActivity.
            // Otherwise they are wrapped under the key that addSyteVanFragment reads.
            return if (ApplicationHolder.getApplication().currentUserProvider.getCurrentUser() == null) {
                BusinessPrepareActivity.newIntent(
                    context,
                    SyteVanFragment.newArguments(
                        targetBusinessId
                    ),
                    BusinessPrepareActivity.PrepareTarget.BOOST_MANAGER.ordinal
                )
            } else {
                Intent(context, SyteVanActivity::class.java).apply {
                    putExtra(
                        "IN_EX_BOOST_MANAGER_FRAGMENT_BUNDLE",
                        SyteVanFragment.newArguments(
                            targetBusinessId
                        )
                    )
                }
            }
        }
    }
}
