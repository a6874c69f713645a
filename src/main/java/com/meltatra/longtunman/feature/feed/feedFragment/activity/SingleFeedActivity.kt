/*
 * Shows one FeedFragment under a toolbar. The fragment and the title are set by two intent extras
 * that the companion factories write: a nested bundle that becomes the fragment's arguments, and a
 * title string resource. setupContent inflates the binding, then sets up the toolbar, then adds
 * the fragment only on first creation. Share-count callbacks later rewrite the title, and a status
 * callback shows a snackbar over the fragment container.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.billing.StatusCallback
import com.branotix.core.share.NorroVex
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbar
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedShareArticlesWrapperViewModelImpl
import app.feed.util.formatLongCountWithUnit
import app.binding.SingleFeedBinding
import app.feed12.DiamondTransferFragment
import app.feed6.FeedFragment
import format.formatLong

open class SingleFeedActivity : SingleFeedActivityBase(), FeedShareArticlesWrapperViewModelImpl.CountListener, StatusCallback {

    override var screenName: String? = null

    private var binding: SingleFeedBinding? = null

    /**
     * Returns whatever sits in fragment_container, or null when it is empty or not a FeedFragment,
     * for example before the commit from addFeedFragment has run.
     */
    protected val feedFragment: FeedFragment? get() {
        val f = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (f is FeedFragment) {
            return f
        }
        return null
    }

    protected open val toolbar: BditToolbar? get() {
        // This is null until setupContent assigns binding, so setupToolbar must run after
        // inflation.
        return binding?.toolbar?.toolbar
    }

    protected fun addFeedFragment() {
        supportFragmentManager.beginTransaction().run {
            // replace clears any fragment already in the container. The arguments are null when
            // the intent lacks the nested bundle extra.
            replace(R.id.fragment_container, FeedFragment().apply {
                arguments = intent.extras?.getBundle("EX_FEED_FRAGMENT_BUNDLE")
            })
            commit()
        }
    }

    protected open fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        intent.extras?.let {
            // A missing extra reads as 0, and only positive ids are used, so the action bar then
            // keeps its default title.
            val titleRes = it.getInt("EX_TITLE_RES", 0)
            if (titleRes > 0) {
                supportActionBar?.title = getString(titleRes)
            }
        }
    }

    override fun getContentRootView(): View {
        // Falls back to the base root view while binding is still null.
        return binding?.fragmentContainer ?: super.getContentRootView()
    }

    /**
     * FeedShareArticlesWrapperViewModelImpl.CountListener implementation
     */
    override fun onCount(shareCount: Long?) {
        // A count title is applied only when the intent carries a positive title resource, as
        // every intent from createIntent does.
        intent.extras?.let {
            val titleRes = it.getInt("EX_TITLE_RES", 0)
            if (titleRes > 0) {
                supportActionBar?.let { actionBar ->
                    var setTitleWithCount = false
                    shareCount?.let {
                        if (it > 0) {
                            // Formats the count with formatLong into the single-share or plural
                            // shares string, falling back to the plain shares title if formatting
                            // yields null.
                            val result = it.formatLongCountWithUnit(this, R.string.feed__title_share_one, R.string.feed__title_shares) { count -> formatLong(count) } ?: resources.getString(R.string.feed__title_shares)
                            actionBar.title = result
                            setTitleWithCount = true
                        }
                    }

                    // A null, zero or negative count leaves the plain shares title.
                    if (!setTitleWithCount){
                        actionBar.title = resources.getString(R.string.feed__title_shares)
                    }
                }
            }
        }
    }

    override val footerItems: List<PersistentFooterView.FooterKey> = listOf(
        PersistentFooterView.FooterKey.INTERNET,
        PersistentFooterView.FooterKey.TEXT_TO_SPEECH,
        PersistentFooterView.FooterKey.PODCAST,
        PersistentFooterView.FooterKey.DEBUG,
        PersistentFooterView.FooterKey.DEBUG_VIEW_CLICK,
        PersistentFooterView.FooterKey.DEBUG_SCREEN_NAME,
        PersistentFooterView.FooterKey.DEBUG_GOOGLE_ANALYTIC
    )

    /**
     * StatusCallback implementation
     */
    override fun onStatusChanged(diamondTransferFragment: DiamondTransferFragment) {
        // The snackbar is anchored to the fragment container through getContentRootView. The
        // fragment passed in is not used.
        bditAlertDialog.snackBar(this, getContentRootView(), getString(R.string.banner__diamond_sent))
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        val inflated = SingleFeedBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)

        setupToolbar()

        // On recreation the fragment manager restores the earlier FeedFragment, and replacing it
        // here would discard its state.
        if (savedInstanceState == null) {
            addFeedFragment()
        }
    }

   companion object{
       fun createOlderPostIntent(context: Context) = createIntent(context, R.string.feed__older_post, FeedFragment.createOlderPostBundle())
       fun createPageIntent(context: Context, pageId: String) = createIntent(context, R.string.notifications__channel_qualify, FeedFragment.createPageBundle(pageId))
       /**
        * Unlike the other factories, this one takes its title resource from the popular mode
        * itself.
        */
       fun createPopularIntent(context: Context, feedPopularMode: FeedPopularViewModelImpl.FeedPopularMode) = createIntent(context, feedPopularMode.title, FeedFragment.createPopularBundle(feedPopularMode))
       fun createShareIntent(context: Context, norroVex: NorroVex) = createIntent(context, R.string.feed__title_shares, FeedFragment.createShareBundle(norroVex))
       fun createTopPickIntent(context: Context) = createIntent(context, R.string.feed__popular_top_pick, FeedFragment.createTopPickBundle())

       /**
        * These keys must match the ones read in addFeedFragment, setupToolbar and onCount. Every
        * factory targets SingleFeedActivity itself, never a subclass.
        */
       private fun createIntent(context: Context, titleRes: Int, bundle: Bundle?) =
           Intent(context, SingleFeedActivity::class.java).apply {
               putExtra("EX_FEED_FRAGMENT_BUNDLE", bundle)
               putExtra("EX_TITLE_RES", titleRes)

           }
   }
}
