/*
 * Renders one article card in a multi-column feed: a video over a cover image, a description
 * block, an optional sponsor call-to-action, and a blur overlay when the author or sponsor is
 * hidden. A holder calls updateData, which pushes the pieces of Data into the child views.
 * ArticleUpdater watches a GraphQL query for the article, rewrites those pieces in place and then
 * asks for a rebind. While the window is visible, the view follows the app-wide video state stream
 * and swaps cover and video to match this article's playback; once hidden, it releases the player
 * and drops that subscription. Clicks, long presses and video taps become listener calls and stat
 * records, all skipped while the card is hidden.
 */
package com.meltatra.longtunman.common.feed.view.multiColumn

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import app.account4.toAccountModel
import app.account4.toAccountShort
import app.coroutine.context.Optional2 as Optional
import eightbitlab.com.blurview.RenderScriptBlur
import app.analytics5.ClickTracker
import app.binding.FeedMultiColumnArticleVideoBinding
import dao.DaoDataHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.graphql3.ArticleMultiColumnWatcherQuery
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.schema.PageOfficialAccountTypeEnum
import app.stat.StatViews
import app.stat3.StatTargetProvider
import playback.stats.VideoState
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.ContentCallbacks
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.view.media.FeedMultiColumnVideoView
import eightbitlab.com.blurview.RenderEffectBlur
import java.util.Calendar

class FeedMultiColumnArticleVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StatTargetProvider, DaoDataHolder<FeedMultiColumnArticleVideoView.Data, FeedMultiColumnArticleVideoView.ArticleListener>, ContentCallbacks,
    FeedMultiColumnVideoView.FeedVideoListener,
    DataView {

    override var data: Data? = null
    override var listener: ArticleListener? = null
    /**
     * Setting the tag also hands its reaction tags to the description view; read is the tracking
     * tag for taps on the whole card in setupViewEvents.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value

            binding.descView.viewTag =
                FeedMultiColumnArticleDescView.ViewTag(
                    reactGotIdea = value.reactGotIdea,
                    reactLike = value.reactLike,
                    reactLove = value.reactLove,
                    reactHaha = value.reactHaha,
                    reactWow = value.reactWow,
                    reactSad = value.reactSad
                )
        }
    override var daoId: String = ""
    /**
     * onWindowVisibilityChanged hands this watcher the view on every visibility change.
     */
    override var brareNix: DataWatcher? = ArticleUpdater()
    /**
     * Holds the video state subscription. getDisposables replaces it once disposed, because a
     * disposed CompositeDisposable disposes anything added to it at once.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val binding: FeedMultiColumnArticleVideoBinding =
        FeedMultiColumnArticleVideoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * binding is inflated by the property initializer above, which runs before this block because
     * Kotlin runs initializers in declaration order.
     */
    init {
        binding.vSponsorCTA.setFeedType(FeedCoverSponsorCTAView.FeedType.MULTIPLE_COLUMN)
        setupBlurView()
        setupViewEvents()
    }

    /**
     * The three view-data pieces are private vars behind read-only getters, so only updateViewData
     * can swap them. Because they are constructor parameters, they also count in the generated
     * equals and hashCode, so an instance compares differently after an update.
     */
    data class Data(
        val feedId: String,
        val articleId: String,
        val type: FeedMultiColumnArticleView.ArticleData.ArticleViewType,
        val authorId: String,
        val authorType: AuthorType,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val sponsorId: String?,
        val isAccountHidden: Boolean,
        val isSponsorHidden: Boolean,
        val ctaViewData: FeedCoverSponsorCTAView.CoverData?,
        private var _videoViewData: FeedMultiColumnVideoView.FeedVideoData,
        private var _coverViewData: FeedMultiColumnArticleCoverView.CoverData,
        private var _descViewData: FeedMultiColumnArticleDescView.ArticleData,
        override val statTarget: String,
    ) : ViewData {

        val videoViewData: FeedMultiColumnVideoView.FeedVideoData get() = _videoViewData
        val coverViewData: FeedMultiColumnArticleCoverView.CoverData get() = _coverViewData
        val descViewData: FeedMultiColumnArticleDescView.ArticleData get() = _descViewData

        /**
         * ArticleUpdater calls this on the main thread with pieces rebuilt from the query result;
         * it replaces all three together and does not rebind the views itself.
         */
        fun updateViewData(
            videoViewData: FeedMultiColumnVideoView.FeedVideoData,
            coverViewData: FeedMultiColumnArticleCoverView.CoverData,
            descViewData: FeedMultiColumnArticleDescView.ArticleData
        ) {
            this._videoViewData = videoViewData
            this._coverViewData = coverViewData
            this._descViewData = descViewData
        }
    }

    /**
     * Default tracking tag strings for each interaction; callers override them through viewTag.
     */
    data class ViewTag(
        val read: String = "default_FeedMultiColumnArticleVideoView:read",
        val reactGotIdea: String =
            "default_FeedMultiColumnArticleVideoView:react:got_idea",
        val reactLike: String = "default_FeedMultiColumnArticleVideoView:react:like",
        val reactLove: String = "default_FeedMultiColumnArticleVideoView:react:love",
        val reactHaha: String = "default_FeedMultiColumnArticleVideoView:react:haha",
        val reactWow: String = "default_FeedMultiColumnArticleVideoView:react:wow",
        val reactSad: String = "default_FeedMultiColumnArticleVideoView:react:sad",
    )

    /**
     * Releases the player only for a card that is not hidden; when the author or sponsor is
     * hidden, the player is left untouched.
     */
    override fun onCleared() {
        val mediaData = data ?: return
        if (!mediaData.isAccountHidden && !mediaData.isSponsorHidden) {
            binding.vVideo.releasePlayer()
        }
    }

    /**
     * Replay and tap both go through reportActionClick, so they record the same stat and call
     * onArticleAction just like a cover tap.
     */
    override fun onReplay(statTarget: String) {
        reportActionClick()
    }

    override fun onVideoTapped(daoId: String, articleId: String, statTarget: String) {
        reportActionClick()
    }

    override fun onViewRecycled() {
        binding.vCover.onViewRecycled()
        binding.descView.onViewRecycled()
    }

    /**
     * The description and sponsor views report straight to the article listener. The video view
     * reports to this view instead, so its events pass through the hidden check in
     * reportActionClick.
     */
    override fun setupViewListener(listener: ArticleListener) {
        super<DaoDataHolder>.setupViewListener(listener)
        binding.descView.setupViewListener(listener)
        binding.vVideo.setupViewListener(this)
        binding.vSponsorCTA.setupViewListener(listener)
    }

    override fun updateData(daoId: String, data: Data) =
        bindArticleData(daoId, data as Data)

    /**
     * brareNix sees every visibility change first. On VISIBLE the video state subscription starts.
     * On any other value the player is released and detached, the cover is shown again and the
     * subscription is disposed, so an off-screen card keeps neither a player nor a state listener.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
        if (visibility == View.VISIBLE) {
            subscribeUpdates()
        } else {
            onLoaded()
            binding.vVideo.detachPlayer()
            setThumbnailVisible(true)
            getDisposables().dispose()
        }
    }

    /**
     * Releasing the player is all this does; reportActionClick and the non-visible branch above
     * both rely on it.
     */
    override fun onLoaded() = binding.vVideo.releasePlayer()

    class ArticleUpdater : DataWatcher() {
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newDataArticle = newData as? Data
            val oldDataArticle = oldData as? Data
            return newDataArticle == null || newDataArticle.articleId != oldDataArticle?.articleId
        }

        // Returns null for non-Data input, so nothing is watched. Otherwise it observes the
        // article's query with the app's photo size profile and no acting user or page. On each
        // result it rebuilds the cover, video and description pieces, mutates viewData in place
        // and calls updateCallback. Errors go to the empty handler, leaving the last data in
        // place.
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val articleData: Data = viewData as? Data ?: return null
            val appConfig = ApplicationHolder.application.photoSizeUtil
            val query = ArticleMultiColumnWatcherQuery(
                articleId = articleData.articleId,
                sizeProfilePhotoS = appConfig.badgeSize,
                sizeProfilePhotoM = appConfig.posterSize,
                sizePhotoM = appConfig.carouselSize,
                sizePostTeaserM = appConfig.avatarSize,
                asUser = Optional.presentIfNotNull(null),
                asPage = Optional.presentIfNotNull(null)
            )
            return GraphqlClient.observeQuery(ApplicationHolder.application.apolloClient(), query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A result without the article fragment is skipped, so the card keeps its
                        // previous data.
                        val articleFragment = (it.data as ArticleMultiColumnWatcherQuery.Data?)?.article?.articleMultiColumnFragment ?: return@subscribe
                        val accountModel = articleFragment.creator.accountFragment.toAccountModel()
                        // Falls back from the article title to the teaser title, then to an empty
                        // string; for example, a null title with teaser title "Trip" gives "Trip".
                        val description = articleFragment.title
                            ?: articleFragment.articleBlocksFragment.teaser.title
                            ?: ""
                        val attachment = articleFragment.articleBlocksFragment.attachment
                        val photo = attachment?.articleAttachmentFragment?.toPhotoInfo()

                        // Only the id and photo come from the server; view type, title, ratios and
                        // stat target are kept from the current cover data, and the warning is
                        // turned off.
                        val coverData = FeedMultiColumnArticleCoverView.CoverData(
                            articleId = articleFragment.id,
                            articleViewType = articleData.coverViewData.articleViewType,
                            photo = photo,
                            title = articleData.coverViewData.title,
                            warningText = 0,
                            isShowWarningText = false,
                            minRatio = articleData.coverViewData.minRatio,
                            maxRatio = articleData.coverViewData.maxRatio,
                            statTarget = articleData.statTarget
                        )
                        // Url and duration are not read from the query result, so they are carried
                        // over from the current video data.
                        val videoData = FeedMultiColumnVideoView.FeedVideoData(
                            url = articleData.videoViewData.url,
                            articleId = articleFragment.id,
                            duration = articleData.videoViewData.duration,
                            statTarget = articleData.statTarget
                        )

                        // Author name and photo come from the creator fragment, and reactions from
                        // the query. A missing auth block means the user cannot engage, and a
                        // missing name becomes an empty string.
                        val descViewData = FeedMultiColumnArticleDescView.ArticleData(
                            articleId = articleData.articleId,
                            authorId = articleData.authorId,
                            pageOfficialAccount = articleData.pageOfficialAccount,
                            accountVerifiedTime = articleData.accountVerifiedTime,
                            sponsorId = articleData.sponsorId,
                            title = description,
                            authorPhoto = accountModel.photoProfileS,
                            authorName = accountModel.name ?: "",
                            reactionIdentityId = articleFragment.reaction?.reactionFragment?.creator?.accountShortFragment?.toAccountShort()?.id,
                            reactionIdentityType = articleFragment.reaction?.reactionFragment?.creator?.accountShortFragment?.toAccountShort()?.type,
                            _reaction = articleFragment.reaction?.reactionFragment?.action,
                            _reactionCount = articleFragment.reactions.count,
                            _canEngage = articleFragment.auth?.can_engage ?: false,
                            statTarget = articleData.statTarget
                        )

                        // The data must be updated before updateCallback runs, so that the rebind
                        // reads the new pieces.
                        articleData.updateViewData(videoData, coverData, descViewData)

                        updateCallback.invoke()
                    },
                    {}
                )
        }
    }

    interface ArticleListener :
        FeedMultiColumnArticleDescView.Listener, FeedCoverSponsorCTAView.ActionListener {
        fun onHideArticle(daoId: String, articleId: String)
        fun onArticleAction(daoId: String, articleId: String, statTarget: String?)
        fun onArticleClick(daoId: String, articleId: String)
        fun onAuthorClick(daoId: String, authorId: String, authorType: AuthorType)
        fun onUserClick(daoId: String, userId: String)
    }

    /**
     * Binds cover and video first, which also resets the card to its cover, then the sponsor
     * call-to-action, the description and finally the blur overlay. The overlay's hidden-user text
     * reads the author name from the description data.
     */
    fun bindArticleData(daoId: String, data: Data) {
        bindCoverAndVideo(daoId, data)
        bindSponsorCta(daoId, data)
        bindDescription(daoId, data)
        setBlurView(data)
    }

    private fun setupBlurView() {

        // RenderEffect blur needs Android 12 (API 31); older versions use RenderScript.
        val blurAlgorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(context)
        }
        // The blur is sampled from this whole card as its root.
        binding.vBlur.setupWith(this, blurAlgorithm)
    }

    private fun setupViewEvents() {
        // Returning true consumes the long press, so the click listener doesn't run when the
        // press is released.
        setOnLongClickListener {
            reportHideClick()
            true
        }

        // A tap on the card body opens the article. The tag lambda is read at click time, so a
        // later viewTag change still applies.
        ClickTracker.setDebouncedClickListener(this, { viewTag.read }) {
            reportArticleClick()
        }

        binding.vCover.setOnLongClickListener {
            reportHideClick()
            true
        }

        // A cover tap counts as an action, the same as a video tap, not as opening the article.
        ClickTracker.setDebouncedClickListener(binding.vCover, { null }) {
            reportActionClick()
        }

        // A hidden author sends onAuthorClick with the author type; every other case sends
        // onUserClick with the sponsor id. Both pass feedId, not daoId.
        ClickTracker.setDebouncedClickListener(binding.btnUnhide, { null }) {
            val mediaData = data ?: return@setDebouncedClickListener
            if (mediaData.isAccountHidden) {
                listener?.onAuthorClick(
                    mediaData.feedId,
                    mediaData.authorId,
                    mediaData.authorType
                )
            } else {
                listener?.onUserClick(
                    mediaData.feedId,
                    mediaData.sponsorId!!
                )
            }
        }
    }

    /**
     * Each bind resets to the cover, so a rebound card starts on its thumbnail until a playback
     * state for its own article arrives.
     */
    private fun bindCoverAndVideo(daoId: String, data: Data) {
        binding.vCover.bindData(data = data.coverViewData, id = daoId)
        binding.vVideo.bindData(data = data.videoViewData, id = daoId)
        setThumbnailVisible(true)
    }

    private fun bindDescription(daoId: String, data: Data) {
        binding.descView.bindData(data = data.descViewData, id = daoId)
    }

    /**
     * The overlay shows when either flag is set. The text is the hidden-user message with the
     * author name when the account is hidden, and the sponsor message in every other case,
     * including when the overlay is gone.
     */
    private fun setBlurView(data: Data) {
        val shouldShow = data.isAccountHidden || data.isSponsorHidden
        binding.vBlur.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.vBlur.setBlurEnabled(shouldShow)
        binding.hiddenText.text = if (data.isAccountHidden) {
            context.getString(
                R.string.feed__hide_user_hidden,
                data.descViewData.authorName
            )
        } else {
            context.getString(R.string.sponsor__hidden)
        }
    }

    /**
     * A null call-to-action hides the sponsor view with GONE, so it takes no space.
     */
    private fun bindSponsorCta(daoId: String, data: Data) {
        val ctaViewData = data.ctaViewData
        if (ctaViewData != null) {
            binding.vSponsorCTA.visibility = View.VISIBLE
            binding.vSponsorCTA.bindData(daoId, ctaViewData)
        } else {
            binding.vSponsorCTA.visibility = View.GONE
        }
    }

    /**
     * Each emission is handled on the main thread, where views may be touched; stream errors are
     * dropped by the empty handler.
     */
    private fun subscribeUpdates() {
        val disposable = ApplicationHolder.application.videoManager.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                handleVideoState(state)
            }, { })

        getDisposables().add(disposable)
    }

    private fun getDisposables(): CompositeDisposable {
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable
    }

    /**
     * Does nothing until data is bound. A state for any other article detaches the player from
     * this card.
     */
    private fun handleVideoState(state: VideoState) {
        val mediaData = data ?: return

        if (state.articleId == mediaData.articleId) {
            // raw playback state code of this article's video
            when (state.playbackState) {
                // Code 1 shows the cover; 3 attaches the player and shows the video; 4 shows the
                // end view and keeps the video side visible; any other code changes nothing.
                1 -> setThumbnailVisible(true)
                3 -> {
                    binding.vVideo.attachPlayer()
                    setThumbnailVisible(false)
                }

                4 -> {
                    binding.vVideo.showEnd()
                    setThumbnailVisible(false)
                }

                else -> Unit
            }
        } else {
            binding.vVideo.detachPlayer()
        }
    }

    /**
     * Each report method returns early while data is missing or the card is hidden, so a blurred
     * card produces no stats and no listener calls.
     */
    private fun reportArticleClick() {
        val mediaData = data ?: return
        if (mediaData.isAccountHidden || mediaData.isSponsorHidden) return
        StatViews.recordStat(
            this,
            statTarget = mediaData.statTarget,
            statAction = StatActionDto.ActionType.ACTION_OTHERS
        )
        listener?.onArticleClick(daoId = daoId, articleId = mediaData.articleId)
    }

    private fun reportHideClick() {
        val mediaData = data ?: return
        if (mediaData.isAccountHidden || mediaData.isSponsorHidden) return
        listener?.onHideArticle(daoId = daoId, articleId = "")
    }

    /**
     * The player is released before onArticleAction, so the inline video is already stopped when
     * the listener handles the action.
     */
    private fun reportActionClick() {
        val mediaData = data ?: return
        if (mediaData.isAccountHidden || mediaData.isSponsorHidden) return
        StatViews.recordStat(
            this,
            statTarget = mediaData.statTarget,
            statAction = StatActionDto.ActionType.ACTION_OTHERS
        )

        onLoaded()
        listener?.onArticleAction(daoId, mediaData.articleId, mediaData.statTarget)
    }

    /**
     * Cover and video are always set opposite each other. isInvisible keeps both laid out, so
     * switching between them does not change the card size.
     */
    private fun setThumbnailVisible(isShowThumbnail: Boolean) {
        binding.vCover.isInvisible = !isShowThumbnail
        binding.vVideo.isInvisible = isShowThumbnail
    }

}
