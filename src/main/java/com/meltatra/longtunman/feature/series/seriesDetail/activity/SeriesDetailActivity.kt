/*
 * Hosts a series detail fragment in one container and builds the toolbar from what that fragment
 * reports. setupContent inflates the layout and adds the fragment on first creation; the fragment
 * then calls onSeriesEvent, which sets up the toolbar and subscribes to account data for the
 * fragment's author. That data is loaded on the io scheduler, mapped to identity data and handed
 * to bindToolbar on the main thread. Picking another identity opens a switch-account sheet, whose
 * choice comes back through onCommunityChosen and re-subscribes. All subscriptions share one
 * CompositeDisposable, which is swapped for a new one after disposal and disposed in onStop.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feed12.SeriesFragment
import app.lifecycle.LifecycleChecks
import app.schema.PageOfficialAccountTypeEnum
import app.seriesdetail.SeriesDetailFragment
import app.series.mapper.getSeriesEntity
import app.series.mapper.getSummary
import app.series.mapper.isHidden
import app.series.mapper.isLocked
import app.series.mapper.isPromoted
import accountactions.SelectIdentityInteractor
import accountactions.SwitchAccountPresenter
import com.branotix.core.model.AuthorType
import com.branotix.util.dialog.PersistentFooterView.FooterKey
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.binding.SeriesDetailBinding2 as SeriesDetailBinding
import data.account.AccountSelectorSource
import data.account.AccountSelectorSource.AccountSelectorData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject

class SeriesDetailActivity :
    SeriesDetailBaseActivity(),
    SeriesDetailFragment.Listener,
    SwitchAccountBottomSheetDialogFragment.SwitchAccountListener,
    IdentityCacheView.Listener,
    ToolbarListener {

    lateinit var seriesManager: BditSeriesManager

    @Inject
    lateinit var accountSelectorHelper: AccountSelectorSource

    private lateinit var binding: SeriesDetailBinding

    /**
     * The last series the fragment reported through onSeriesEvent; while it is null,
     * onCommunityChosen updates only the fragment and not the toolbar.
     */
    private var currentSeries: SeriesFragment? = null

    override val footerItems = listOf(
        FooterKey.INTERNET,
        FooterKey.TEXT_TO_SPEECH,
        FooterKey.PODCAST,
        FooterKey.DEBUG,
        FooterKey.DEBUG_VIEW_CLICK,
        FooterKey.DEBUG_SCREEN_NAME,
        FooterKey.DEBUG_GOOGLE_ANALYTIC
    )

    /**
     * Built lazily on the first identity-change request and handed this activity, which the
     * presenter reaches only through the destroyed-check provider in createAccountController.
     */
    private val accountController: SelectIdentityInteractor by lazy {
        createAccountController(this)
    }
    /**
     * A var because getDisposables swaps in a fresh container once this one is disposed.
     */
    private var disposables = CompositeDisposable()

    private fun initSeries(series: SeriesFragment) {
        setSupportActionBar(binding.includeToolbar.toolbar)
        binding.includeToolbar.toolbar.setupViewListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Author id and type come from the hosted fragment, not from the series; if no
        // SeriesDetailFragment is in the container, both are null and subscribeIdentity does
        // nothing.
        val identityId = findSeriesFragment()?.authorId
        val identityType = findSeriesFragment()?.authorType
        subscribeIdentity(series, identityId, identityType)
    }

    private fun subscribeIdentity(series: SeriesFragment, identityId: String?, identityType: AuthorType?) {
        identityId?.let {
            // Dropping earlier subscriptions first means only the newest identity's result can
            // bind the toolbar; this call leaves the container disposed, so the next
            // getDisposables call returns a new one that accepts the subscription.
            getDisposables().dispose()
            getDisposables().add(
                observeIdentityData(it, identityType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data: IdentityCacheView.Data? -> bindToolbar(series, this, data) },
                    { error: Throwable? -> ignoreError(error) }
                ))
        }
    }

    private fun bindToolbar(series: SeriesFragment, activity: SeriesDetailActivity, data: IdentityCacheView.Data?) {
        // A null result, produced when the author type is null, leaves the toolbar unchanged.
        if (data == null) return

        val items = mutableListOf<ToolbarInnerView.Data.Item>()
        // The identity item always comes first in the end group; the trailing lambda supplies this
        // activity, which implements IdentityCacheView.Listener.
        items.add(
            ToolbarInnerView.Data.IdentityCacheItem(
                id = "TOOLBAR_ACCOUNT_ID",
                action = null,
                viewTag = "",
                viewData = data
            ) { activity }
        )

        // The option button is added only when at least one of the three checks is true; its id is
        // the key that setTitle2 reacts to.
        if (series.isHidden() || series.isPromoted() || series.isLocked()) {
            items.add(
                ToolbarInnerView.Data.StandardIconButtonItem(
                    id = "TOOLBAR_OPTION_ID",
                    action = null,
                    viewTag = "",
                    src = 2131231401
                )
            )
        }

        // The title is the summary of the series entity, so the toolbar is rebuilt whole each time
        // identity data arrives.
        binding.includeToolbar.toolbar.bindData(
            id = "",
            data = BditToolbarData(
                titleGroup = listOf(
                    ToolbarInnerView.Data.StandardTextItem(
                        id = "TOOLBAR_TITLE_ID",
                        action = null,
                        text = series.getSeriesEntity().getSummary()
                    )
                ),
                endGroup = items
            )
        )
    }

    private fun ignoreError(error: Throwable?) {
        // No-op
    }

    // Replaces the container once it has been disposed so it can take new subscriptions.
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) disposables = CompositeDisposable()
        return disposables
    }

    private fun createIdentityData(
        id: String,
        type: AuthorType,
        name: String,
        profilePhotoS: PhotoInfo?
    ): IdentityCacheView.Data {
        val author = IdentityCacheView.Data.Author(
            id, type, name, profilePhotoS
        )

        return IdentityCacheView.Data(true, author, "::NoStatTarget::")
    }

    private fun observeIdentityData(identityId: String, identityType: AuthorType?): Single<IdentityCacheView.Data?> {
        // Each account emitted by the selector source is turned into identity data for the same id
        // and type that were requested.
        return accountSelectorHelper.observeAccounts(identityId, identityType)
            .map { account -> buildIdentityData(identityType, this, identityId, account) }
    }

    private fun buildIdentityData(
        identityType: AuthorType?,
        activity: SeriesDetailActivity,
        identityId: String,
        account: AccountSelectorData
    ): IdentityCacheView.Data? {
        // The type is needed to build the author, so without it the result is null and bindToolbar
        // skips it.
        return if (identityType != null) {
            activity.createIdentityData(
                id = identityId,
                type = identityType,
                name = account.accountName.orEmpty(),
                profilePhotoS = account.accountPhotoS
            )
        } else {
            null
        }
    }

    private fun findSeriesFragment(): SeriesDetailFragment? {
        // Returns null when the container is empty or holds a fragment of another type, which
        // every caller treats as "do nothing".
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is SeriesDetailFragment) return fragment
        return null
    }

    private fun getSeriesIdFromFragment(): String? {
        val fragment = findSeriesFragment()
        return fragment?.seriesId
    }

    companion object {
        /**
         * The fragment's arguments are nested under this key, and showSeriesFragment reads them
         * back with the same key, so the two strings must stay equal.
         */
        fun createIntent(context: Context, seriesId: String):
                Intent {
            return Intent(context, SeriesDetailActivity::class.java).also {
                val bundle = SeriesDetailFragment.createArguments(seriesId)
                it.putExtra(
                    "IN_EX_SERIES_DETAIL_FRAGMENT_BUNDLE",
                    bundle
                )
            }
        }
    }

    private fun createAccountController(activity: SeriesDetailActivity): SwitchAccountPresenter {
        return SwitchAccountPresenter(
            {
                // Gives the presenter null once the activity is destroyed, so it does not reach a
                // dead activity.
                if (LifecycleChecks.isActivityDestroyed(activity)) null else activity
            },
            null
        )
    }

    override var screenName: String? = null

    private fun showSeriesFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragmentContainer,
            SeriesDetailFragment.newInstance(intent.getBundleExtra("IN_EX_SERIES_DETAIL_FRAGMENT_BUNDLE"))
        )
        transaction.commit()
    }

    /**
     * SwitchAccountListener
     */
    override fun onCommunityChosen(
        id: String?,
        type: AuthorType?,
        name: String?,
        photoS: PhotoInfo?,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?
    ) {
        // The sheet hands on its choice as it holds it; with no account chosen nothing changes.
        if (id == null || type == null) return
        // Choosing the author already shown does nothing; a different one rebinds the toolbar, if
        // a series has arrived, and tells the fragment.
        if (findSeriesFragment()?.authorId != id) {
            currentSeries?.let {
                subscribeIdentity(it, id, type)
            }
            findSeriesFragment()?.updateIdentity(id, type)
        }
    }

    // The sheet's choice comes through onCommunityChosen.
    override fun onAccountIdChanged(accountId: String) = Unit

    /**
     * SeriesDetailFragment.Listener
     */
    override fun onSeriesEvent(seriesFragment: SeriesFragment) {
        // Stored before initSeries so that a later onCommunityChosen can rebuild the toolbar for
        // this series.
        currentSeries = seriesFragment
        initSeries(seriesFragment)
    }

    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    override fun onStop() {
        super.onStop()
        // After this only a later onSeriesEvent or onCommunityChosen subscribes again, and it gets
        // a fresh container from getDisposables.
        getDisposables().dispose()
    }

    override fun onChangeIdentityRequested(selectedAuthorId: String, selectedAuthorType: AuthorType) {
        // The sheet opens with the current author preselected; its result returns through
        // onCommunityChosen on this activity.
        accountController.showSwitchAccount(
            selectedAccountId = selectedAuthorId,
            selectedAccountType = selectedAuthorType,
            listener = this
        )
    }

    override fun setTitle2(key: String) {
        // Only the option button is handled; the fragment gets back its own series id, and nothing
        // happens without a fragment or an id.
        if (key == "TOOLBAR_OPTION_ID") {
            getSeriesIdFromFragment()?.let {
                findSeriesFragment()?.onSeriesSelected(it)
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = SeriesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second one.
        if (savedInstanceState == null) {
            showSeriesFragment()
        }
    }
}
