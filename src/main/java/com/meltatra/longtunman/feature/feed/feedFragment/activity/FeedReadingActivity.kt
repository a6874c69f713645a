/*
 * Hosts one FeedFragment reading screen and drives its custom toolbar around it. Companion
 * factories build the launching Intent: they pack the fragment's argument bundle and the article
 * id, and can add slide animation resources. setupContent inflates the layout, wires the toolbar
 * and adds the fragment. showMessage rebuilds the toolbar items, and toolbar clicks reach
 * setTitle2, which dispatches by item id to extension helpers that act through the fragment's
 * presenter or the text-to-speech player. While the screen is resumed, a subscription to the
 * player's state keeps the read button's selected state current. The next or add action returns
 * the article id as RESULT_OK, which ReadingResultContract turns into Result.Success.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.activity

import app.ui.alert.DialogDefaults
import app.screen.BaseActivity.OptionsItemHandler
import app.analytics.EventTracker
import app.article.menu.InterstitialAdDisplayer
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import app.billing.StatusCallback
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedReadingVMImpl
import app.binding.ActivityReadingBinding
import app.feed12.DiamondTransferFragment
import app.feed3.FeedCallbacks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import article.tts.TtsPlayer
import app.feed6.FeedFragment
import app.share.options.ShareOptions
import app.screen.BaseActivity

class FeedReadingActivity : FeedReadingActivityBase(),
    StatusCallback,
    FeedCallbacks,
    ToolbarListener {

    /**
     * Assigned in setupContent. setBusy, setCount, showMessage and updateReadOption all read it,
     * so they must not run before that.
     */
    private lateinit var binding: ActivityReadingBinding

    /**
     * Holds the player-state subscription made in onResume. onPause disposes and clears it, so a
     * resumed period has one live subscription.
     */
    private var disposable2: Disposable? = null

    /**
     * Set in onCreateOptionsMenu and null before the menu exists, hence the safe calls on it.
     */
    private var nextMenuItem: MenuItem? = null

    private var screenName31: String? = null

    /**
     * Returned unchanged by footerItems, in this order.
     */
    private val footerKeys = listOf(
        PersistentFooterView.FooterKey.INTERNET,
        PersistentFooterView.FooterKey.TEXT_TO_SPEECH,
        PersistentFooterView.FooterKey.PODCAST,
        PersistentFooterView.FooterKey.DEBUG,
        PersistentFooterView.FooterKey.DEBUG_VIEW_CLICK,
        PersistentFooterView.FooterKey.DEBUG_SCREEN_NAME,
        PersistentFooterView.FooterKey.DEBUG_GOOGLE_ANALYTIC,
        PersistentFooterView.FooterKey.DEBUG_AD_MOB
    )

    /**
     * Outcome a caller receives after launching this screen through ReadingResultContract.
     */
    sealed class Result {
        data class Success(val articleId: String) : Result()
        data object Cancel : Result()
    }

    class ReadingResultContract : ActivityResultContract<Intent, Result>() {
        /**
         * The caller's intent passes through untouched, so callers should build it with the
         * companion factories to carry the extras this screen reads.
         */
        override fun createIntent(context: Context, input: Intent): Intent = input

        /**
         * Any code other than RESULT_OK, including a back-out, maps to Cancel. On RESULT_OK a
         * missing intent or extra still yields Success, with the elvis fallback as the id.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            return if (resultCode == Activity.RESULT_OK) {
                val articleId = intent?.getStringExtra("SERIES_SELECT_POST_ACTIVITY_SELECTED_ARTICLE_ID") ?: ""
                Result.Success(articleId)
            } else Result.Cancel
        }

    }


    companion object {
        fun newIntent(context: Context, articleId: String, seriesId: String, focusOnTop: Boolean): Intent {
            // createArguments takes eleven positional values, and the factories differ only in
            // which slots they fill. The ninth slot is true only in newPreviewIntent, the tenth
            // only in newNorteViaIntent, and newSeriesIntent passes true in the last slot, where
            // newIntent and newReverseIntent pass focusOnTop.
            val args = FeedFragment.createArguments(articleId, seriesId, false, null, null, false, null, null, false, false, focusOnTop)
            return createIntent(context, articleId, args, isForward = true)
        }

        fun newIntentWithAuthor(context: Context, articleId: String, authorAuthId: String?, authorType: AuthorType?, isSeries: Boolean, seriesAuthId: String?, seriesAuthType: String?): Intent {
            val args = FeedFragment.createArguments(
                articleId,
                null,
                false,
                authorAuthId,
                authorType,
                isSeries,
                seriesAuthId,
                seriesAuthType,
                false,
                false,
                false
            )
            // No isForward is passed, so the intent carries no animation extras.
            return createIntent(context, articleId, args)
        }

        fun newIntentWithOptions(context: Context, articleId: String, withAuthor: Boolean, withSeries: Boolean, seriesAuthId: String?, seriesAuthType: String?): Intent {
            val args =
                FeedFragment.createArguments(articleId, null, withAuthor, null, null, withSeries, seriesAuthId, seriesAuthType, false, false, false)
            return createIntent(context, articleId, args)
        }


        fun newPreviewIntent(context: Context, articleId: String): Intent {
            val args = FeedFragment.createArguments(articleId, null, false, null, null, false, null, null, true, false, false)
            // IS_PREVIEW is read by showMessage, which then leaves the toolbar untouched, and by
            // isPreviewIntent, which stops the player-state subscription.
            val previewIntent = createIntent(context, articleId, args).apply {
                putExtra("IS_PREVIEW", true)
            }
            return previewIntent
        }

        fun newNorteViaIntent(context: Context, articleId: String): Intent {
            val args = FeedFragment.createArguments(articleId, null, false, null, null, false, null, null, false, true, false)
            // IS_SERIES_PREVIEW makes showMessage skip the toolbar rebuild and makes
            // onCreateOptionsMenu show the next item titled as add.
            val previewIntent = createIntent(context, articleId, args).apply {
                putExtra("IS_SERIES_PREVIEW", true)
            }
            return previewIntent

        }

        fun newSeriesIntent(context: Context, articleId: String, seriesId: String): Intent {
            val args = FeedFragment.createArguments(articleId, seriesId, false, null, null, false, null, null, false, false, true)
            return createIntent(context, articleId, args, isForward = true)
        }

        fun newReverseIntent(context: Context, articleId: String, seriesId: String, focusOnTop: Boolean): Intent {
            val args = FeedFragment.createArguments(articleId, seriesId, false, null, null, false, null, null, false, false, focusOnTop)
            // isForward = false selects the mirrored pair: slide in from the left, slide out to
            // the right.
            return createIntent(context, articleId, args, isForward = false)
        }

        /**
         * isForward picks the page animation extras. true gives right-in/left-out, false gives
         * left-in/right-out, and null (the default) adds neither. For example, newSeriesIntent
         * passes true and gets slide_in_right_full with slide_out_left_full.
         */
        fun createIntent(context: Context, articleId: String, args: Bundle?, isForward: Boolean? = null): Intent {
            val intent = Intent(context, FeedReadingActivity::class.java)
                .apply {
                    putExtra("EX_FEED_FRAGMENT_BUNDLE", args)
                    putExtra("EX_READING_ARTICLE_ID", articleId)
                }
            when (isForward) {
                true -> {
                    intent.putExtra(
                        "ACTIVITY_OPEN_PAGE_IN_ANIMATION",
                        R.anim.slide_in_right_full
                    )
                    intent.putExtra(
                        "ACTIVITY_OPEN_PAGE_OUT_ANIMATION",
                        R.anim.slide_out_left_full
                    )
                }
                false -> {
                    intent.putExtra(
                        "ACTIVITY_OPEN_PAGE_IN_ANIMATION",
                        R.anim.slide_in_left_full
                    )
                    intent.putExtra(
                        "ACTIVITY_OPEN_PAGE_OUT_ANIMATION",
                        R.anim.slide_out_right_full
                    )

                }
                else -> {

                }
            }

            return intent
        }

        /**
         * Added to the options handler chain by registerOptionsHandler. It returns true, consuming
         * the item, only for action_next; any other item or a null one returns false so later
         * handlers can take it.
         */
        private fun handleNextMenuItem(activity: FeedReadingActivity, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                R.id.action_next -> {
                    activity.externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("nav:add", "FeedReadingActivity"))
                    val intent = Intent()
                    intent.putExtra(
                        "SERIES_SELECT_POST_ACTIVITY_SELECTED_ARTICLE_ID",
                        activity.articleId
                    )
                    // The result carries this screen's article id under the key
                    // ReadingResultContract.parseResult reads.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                    true
                }
                else -> false
            }

        }

        /**
         * Finds the read button in the toolbar's current end group and swaps in a freshly built
         * one, whose selected state comes from isCurrentArticleSelected. If the toolbar has no
         * data, or showMessage did not add a read button, nothing changes.
         */
        private fun updateReadOption(
            activity: FeedReadingActivity,
            viewData: TtsPlayer.TextToSpeechPlayerData
        ) {
            val targetId = "TOOLBAR_READ_OPTION_ID"

            activity.binding.toolbar.toolbarView.data?.let { bditToolbarData ->
                val toolbarEndGroup = bditToolbarData.endGroup
                // indexOfFirst gives -1 when no item has the read id, which the check below
                // rejects.
                val index = toolbarEndGroup.indexOfFirst { it.id == targetId }
                if (index >= 0) {
                    // Copies the list so the bound data's own endGroup is not changed in place,
                    // then rebinds a copy of the toolbar data.
                    val mEndGroup = toolbarEndGroup.toMutableList()
                    mEndGroup[index] = activity.createReadOptionItem()

                    val newData = bditToolbarData.copy(endGroup = mEndGroup)
                    activity.binding.toolbar.toolbarView.bindData("", newData)

                }
            }

        }

        /**
         * Error consumer for subscribeToToolbarData. Supplying one keeps RxJava from sending the
         * error to its global handler, and the subscription ends after the error.
         */
        private fun ignoreError(error: Throwable) {
        }

    }

    override val screenName: String?
        get() = screenName31

    override fun onRetry() {
        finish()
    }

    override fun onDismiss() {
        finish()
    }

    /**
     * Both non-null assertions throw if the intent lacks extras or the id. Every factory sets the
     * id through createIntent.
     */
    val articleId: String
        get() {
            return intent.extras!!.getString("EX_READING_ARTICLE_ID")!!
        }

    override fun setBusy(showProgress: Boolean) {
        binding.vReadingProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun getContentRootView(): View {
        return binding.container
    }

    /**
     * If either preview extra is set, the toolbar is left as it is. Otherwise the title is always
     * shown, and end items appear only when isMainArticleShow is true. In that case isFollowShow
     * gives the follow button alone; if it is false, the read button appears when isFeedPlayable
     * is true and the share button is added. Example: main article shown, follow hidden,
     * isFeedPlayable true gives [read, share].
     */
    override fun showMessage(title: String, isMainArticleShow: Boolean, isFollowShow: Boolean) {
        val isNorteViaIntent = intent.extras?.getBoolean("IS_SERIES_PREVIEW") ?: false
        val isPreviewExtra = intent.extras?.getBoolean("IS_PREVIEW") ?: false

        when (isNorteViaIntent || isPreviewExtra) {
            true -> {
            }
            false -> {
                val titleItem = ToolbarInnerView.Data.StandardTextItem(
                    "TOOLBAR_TITLE_ID",
                    null,
                    text = title
                )

                val endItems = mutableListOf<ToolbarInnerView.Data.Item>()
                if (isMainArticleShow) {
                    when (isFollowShow) {
                        true -> {
                            endItems.add(
                                ToolbarInnerView.Data.StandardButtonItem(
                                    "TOOLBAR_FOLLOW_OPTION_ID",
                                    ToolbarInnerView.Data.Item.ToolbarStatAction(
                                        statAction = StatActionDto.ActionType.ACTION_FOLLOW,
                                        statTarget = (readingFragment?.presenter as? FeedReadingVMImpl)?.getStatTarget() ?: "::NoStatTarget::"
                                    ),
                                    true,
                                    false,
                                    "nav:follow",
                                    getString(R.string.article__follow),
                                    null
                                )
                            )
                        }
                        else -> {
                            if(!isPreviewIntent() && isFeedPlayable()) {
                                endItems.add(createReadOptionItem())
                            }
                            if(!isPreviewIntent()) {
                                endItems.add(
                                    ToolbarInnerView.Data.StandardIconButtonItem(
                                        "TOOLBAR_SHARE_OPTION_ID",
                                        ToolbarInnerView.Data.Item.ToolbarStatAction(
                                            statAction = StatActionDto.ActionType.ACTION_SHARE,
                                            statTarget = (readingFragment?.presenter as? FeedReadingVMImpl)?.getStatTarget() ?: "::NoStatTarget::"
                                        ),
                                        "nav:share",
                                        2131231435
                                    )
                                )
                            }
                        }
                    }
                }
                // The data replaces the toolbar's whole content, so items from an earlier call are
                // dropped.
                val data = BditToolbarData(titleGroup = listOf(titleItem), endGroup = endItems)
                binding.toolbar.toolbarView.bindData(id = "", data = data)
            }
        }
    }

    override val footerItems: List<PersistentFooterView.FooterKey> get() {
        return footerKeys
    }

    /**
     * The next item is shown only for series-preview intents, retitled as add. Its click is
     * handled by handleNextMenuItem through the options chain.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_next, menu)
        nextMenuItem = menu.findItem(R.id.action_next)
        nextMenuItem?.isEnabled = true
        val isNorteViaIntent = intent.extras?.getBoolean("IS_SERIES_PREVIEW") ?: false
        if (isNorteViaIntent) {
            nextMenuItem?.run {
                isVisible = true
                title = getString(R.string.all__add)
            }
        } else {
            nextMenuItem?.isVisible = false
        }
        return true
    }


    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so player updates stop reaching the toolbar while the screen is
        // paused.
        disposable2?.dispose()
        disposable2 = null
    }

    override fun onResume() {
        super.onResume()
        subscribeToToolbarData()
    }

    /**
     * The selected flag is fixed when the item is built. Later player changes reach the toolbar
     * only through updateReadOption rebuilding the item.
     */
    private fun createReadOptionItem(): ToolbarInnerView.Data.Item {
        val isCurrentArticleSelected = isCurrentArticleSelected()

        return ToolbarInnerView.Data.SelectableIconButtonItem(
            "TOOLBAR_READ_OPTION_ID",
            ToolbarInnerView.Data.Item.ToolbarStatAction(
                statAction = StatActionDto.ActionType.ACTION_OTHERS,
                statTarget = (readingFragment?.presenter as? FeedReadingVMImpl)?.getStatTarget() ?: "::NoStatTarget::"
            ),
            true,
            isCurrentArticleSelected,
            "nav:read:play",
            R.drawable.selector_button_read_post
        )
    }

    private fun subscribeToToolbarData() {
        // Preview screens never subscribe, so disposable2 stays null there.
        if(isPreviewIntent()) return
        // Delivery moves to the main thread because updateReadOption rebinds toolbar views.
        disposable2 =
            textToSpeechUtil.playerStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewData ->
                    updateReadOption(this, viewData)
                }, { error ->
                    ignoreError(error)
                })
    }

    /**
     * False when the fragment or a FeedReadingVMImpl presenter is absent. The read button then
     * stays off the toolbar.
     */
    private fun isFeedPlayable(): Boolean {
        return (readingFragment?.presenter as? FeedReadingVMImpl)?.isPaywalledArticle() ?: false
    }

    /**
     * Receives toolbar item clicks by item id, and ids not listed are ignored. The read button
     * toggles playback: it stops the player if this article is the one loaded, and otherwise
     * starts it.
     */
    override fun setTitle2(id: String) {
        when (id) {
            "TOOLBAR_READ_OPTION_ID" -> {
                val currentArticleId = (readingFragment?.presenter as? FeedReadingVMImpl)?.getStatTarget() ?: "::NoStatTarget::"
                if (isCurrentArticleSelected()) {
                    readingFragment?.stopReading()
                } else {
                    readingFragment?.playArticle(articleId, currentArticleId)
                }
            }
            "TOOLBAR_ADD_OPTION_ID" -> {
                // Gives the caller the same result as handleNextMenuItem, without the click log.
                val intent = Intent()
                intent.putExtra(
                    "SERIES_SELECT_POST_ACTIVITY_SELECTED_ARTICLE_ID",
                    articleId
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            "TOOLBAR_FOLLOW_OPTION_ID" -> {
                readingFragment?.follow()
            }
            "TOOLBAR_SHARE_OPTION_ID" -> {
                val bundle = Bundle()
                bundle.putString("target", "article")
                // The share event is logged before shareArticle runs, so it is recorded even when
                // that helper finds no share data and returns early.
                externalAnalyticsUtil.logEvent(
                    "share",
                    bundle
                )
                readingFragment?.shareArticle()
            }
        }
    }

    /**
     * The animated setProgress overload exists from API 24 (N). Older devices set the value
     * directly.
     */
    override fun setCount(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.vReadingProgress.setProgress(progress, true)
        } else {
            binding.vReadingProgress.progress = progress
        }
    }

    /**
     * Confirms a sent diamond with a snack bar anchored on the content root.
     */
    override fun onStatusChanged(diamondTransferFragment: DiamondTransferFragment) {
        DialogDefaults.snackBar(
            bditAlertDialog,
            this,
            getContentRootView(),
            getString(R.string.banner__diamond_sent)
        )
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // On recreation the fragment manager restores the existing fragment. Adding another here
        // would stack a second FeedFragment in the container.
        if (savedInstanceState == null) {
            addReadingFragment()
        }
    }


    /**
     * handleBackPress runs only for its side effects. Whether the press is blocked is still
     * decided by the superclass.
     */
    override fun isBackPressBlocked(): Boolean {
        readingFragment?.handleBackPress()
        return super.isBackPressBlocked()
    }

    private fun addReadingFragment() {
        val trans = supportFragmentManager.beginTransaction()
        val frag = FeedFragment()
        // If the launching intent lacks the bundle, the fragment gets null arguments.
        val args: Bundle? = intent.extras?.getBundle("EX_FEED_FRAGMENT_BUNDLE")
        frag.arguments = args
        trans.add(R.id.fragment_container, frag)
        trans.commit()
    }

    private fun setupToolbar() {
        binding.toolbar.toolbarView.setupViewListener(this)
        // The listener is set before the view becomes the action bar, so toolbar item clicks route
        // to setTitle2.
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { menuItem -> handleNextMenuItem(this, menuItem) }
    }

    /** The reading toolbar's stop: the player lets the article go and closes. */
    private fun FeedFragment.stopReading() {
        this@FeedReadingActivity.textToSpeechUtil.onClose()
    }

    private fun FeedFragment.playArticle(articleId: String, statTarget: String) {
        this@FeedReadingActivity.textToSpeechUtil.playArticle(this@FeedReadingActivity, articleId, null, null, statTarget)
    }

    /** The toolbar's follow: the reading view model follows the article's author through the navigator. */
    private fun FeedFragment.follow() {
        (presenter as? FeedReadingVMImpl)?.shareArticleInteraction(this@FeedReadingActivity.articleNavigator)
    }

    /** The toolbar's share: the share options of the article on screen, from the reading view model's share data. */
    private fun FeedFragment.shareArticle() {
        // Returns without a share sheet when share data, origin or URL is missing.
        val shareData = (presenter as? FeedReadingVMImpl)?.getExtraInfo() ?: return
        val origin = shareData.share.origin ?: return
        val url = shareData.share.url ?: return
        ShareOptions({ this@FeedReadingActivity }, { null })
            .showShareOptions(origin, url, shareData.option.canShareWithComment, shareData.statTarget)
    }

    /**
     * A back press closes the option sheets open over the reading feed, and shows the house ad the reading view model
     * holds once its interval has passed.
     */
    private fun FeedFragment.handleBackPress() {
        closeOptions()
        (presenter as? FeedReadingVMImpl)?.getCustomAd()?.let {
            InterstitialAdDisplayer(this@FeedReadingActivity.externalAnalyticsUtil).handle(this@FeedReadingActivity, it)
        }
    }

    private fun isCurrentArticleSelected() : Boolean {
        // False when the player has no current state or view data, or holds another article. Both
        // createReadOptionItem and the read toggle in setTitle2 depend on this check.
        return textToSpeechUtil.playerStateSubject.value?.textToSpeechPlayerViewData?.articleId == articleId
    }

    private fun isPreviewIntent(): Boolean {
        return intent.extras?.getBoolean("IS_PREVIEW") ?: false
    }

    /**
     * Looked up on each access rather than cached, so it is null before the fragment is added.
     * Every caller uses safe calls for that reason.
     */
    private val readingFragment: FeedFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? FeedFragment


}
