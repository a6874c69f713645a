/*
 * Shows an engagement bar (reaction, comment, share, diamond, bookmark) for one article or series
 * and passes taps to an EngagementListener. The holder gets a daoId and a mutable Data; updateData
 * hands that Data to renderEngagement, which sets icons, counts and visibility from it. Click
 * handlers in setupViewListener read the current Data, record a stat through StatViews and call
 * the listener; the reaction tap also updates the Data at once. EngagementBrareNix receives window
 * visibility changes and can watch an engagement query for the target, writing results into the
 * same Data instance through applyUpdate. The view and the watcher therefore share one Data
 * object.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCount
import app.graphql3.ArticleEngagementWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.article.mapper.SubscriptionMappers
import app.business.data.ReactionResources
import app.schema.BookmarkAction
import app.schema.ReactionActionEnum
import app.stat.StatViews
import app.analytics5.setDebouncedClickListener
import app.analytics5.trackClick
import app.binding.ArticleEngagementBinding
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class FeedEngagementView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedEngagementView.Data, FeedEngagementView.EngagementListener>, DataView {

    /**
     * Passed to onReactionChanged, onEngagementViewClicked and bindData; renderEngagement ignores
     * the id it receives.
     */
    override var daoId: String = ""

    /**
     * While this is null, every click handler below does nothing, because each one starts with
     * data?.let.
     */
    override var data: Data? = null

    override var listener: EngagementListener? = null

    /**
     * One watcher per view; onWindowVisibilityChanged passes each visibility change to it.
     */
    override var brareNix: DataWatcher? = EngagementBrareNix()

    /**
     * Inflated with attachToParent true, so the layout's children join this LinearLayout. It is
     * declared above init because initializers run in order, and setupViewListener needs binding
     * to exist.
     */
    val binding = ArticleEngagementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Settable, and the tag getters read it inside lambdas rather than capturing strings, so a new
     * ViewTag applies wherever those lambdas are later invoked.
     */
    var viewTag = ViewTag()

    init {
        setupViewListener()
    }

    /**
     * Each tag getter takes a view argument, but the code here always passes this.
     */
    private fun getReactTag(view: FeedEngagementView): String  = view.viewTag.react

    private fun getBookmarkTag(view: FeedEngagementView): String = view.viewTag.bookmark

    private fun getCommentTag(view: FeedEngagementView): String = view.viewTag.comment

    private fun getShareTag(view: FeedEngagementView): String = view.viewTag.shareOption

    private fun getDiamondTag(view: FeedEngagementView): String = view.viewTag.diamondSend

    private fun getReadTag(view: FeedEngagementView): String = view.viewTag.read

    private fun setupViewListener() {
        // A toggle: a null reaction stays null, none or UNKNOWN__ becomes like, and any other
        // reaction becomes none. For example, a current love becomes none.
        binding.vReactLayout.setDebouncedClickListener({ getReactTag(this) }) {
            data?.let {
                val newReaction = when(it.reactionAction) {
                    null -> null
                    ReactionActionEnum.none,
                    ReactionActionEnum.UNKNOWN__ -> ReactionActionEnum.like
                    else -> ReactionActionEnum.none
                }
                // A null result still goes on, so the stat and the listener call happen but the
                // local update is skipped.
                handleReactionSelected(it, newReaction)
            }
        }

        binding.commentView.setDebouncedClickListener({ getCommentTag(this) }) {
            data?.let {
                StatViews.recordStat(this@FeedEngagementView, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                // The identity fields may be null; they are passed through unchanged.
                listener?.onCommentRequested(it.target.targetId, it.identityId, it.identityType)
            }
        }
        binding.shareView.setDebouncedClickListener({ getShareTag(this) }) {
            data?.let { data ->
                data.shareUrl?.let { shareUrl ->
                    val (originId, originType) = data.target.targetNorroVex?.let {
                        it.originId to it.type
                    }
                        ?: (data.target.targetId to when (data.target.targetType) {
                            EngagementTarget.EngagementTargetType.ARTICLE -> NorroVex.NorroVexType.ARTICLE
                            EngagementTarget.EngagementTargetType.SERIES -> NorroVex.NorroVexType.SERIES
                        })

                    // This runs only when shareUrl is non-null, which matches renderEngagement
                    // hiding the share view when it is null.
                    StatViews.recordStat(this@FeedEngagementView, data.statTarget, StatActionDto.ActionType.ACTION_SHARE)
                    listener?.onShareRequested(data.target.targetId, NorroVex.CREATOR.create(originId, originType), shareUrl, data.statTarget)
                }
            }
        }

        binding.vDiamondLayout.setDebouncedClickListener({ getDiamondTag(this) }) {
            data?.let { data ->
                StatViews.recordStat(
                    this@FeedEngagementView,
                    data.statTarget,
                    StatActionDto.ActionType.ACTION_DIAMOND
                )
                // The diamond tap passes the stat target before the target id, which is the
                // reverse of the other callbacks.
                listener?.onDiamondRequested(data.statTarget, data.target.targetId)
            }
        }

        binding.feedEngagementView.setDebouncedClickListener({ getReadTag(this) }) {
            data?.let {
                StatViews.recordStat(this@FeedEngagementView, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                // Passes the holder's daoId along with the target id, so the listener can find the
                // item.
                listener?.onEngagementViewClicked(daoId, it.target.targetId)
            }
        }

        // The count label and the button both toggle the bookmark and use the same tracking tag.
        val buttonList = listOf(binding.tvBookmarkCount, binding.bookmarkButton)
        buttonList.forEach {
            it.setDebouncedClickListener({ getBookmarkTag(this) }) {
                data?.let { data ->
                    if (data.bookmarkAction == BookmarkAction.bookmark) {
                        binding.bookmarkButton.isChecked = false
                        StatViews.recordStat(this@FeedEngagementView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                        listener?.onBookmarkChanged(data.target, BookmarkAction.none)

                    } else {
                        binding.bookmarkButton.isChecked = true
                        StatViews.recordStat(this@FeedEngagementView, data.statTarget, StatActionDto.ActionType.ACTION_BOOKMARK)
                        listener?.onBookmarkChanged(data.target, BookmarkAction.bookmark)
                    }
                }
            }
        }
    }

    /**
     * Updates locally only when both identity fields are set; otherwise nothing changes here, but
     * the caller still notifies the listener. Count: from none with count 5, choosing like gives
     * 6; from like with 5, choosing none gives 4; switching between two real reactions keeps 5.
     */
    private fun applyReaction(data: Data, action: ReactionActionEnum) {
        if (data.identityId != null && data.identityType != null) {
            var newCount = data.reactionCount
            val oldAction = data.reactionAction
            if (oldAction == ReactionActionEnum.none) {
                newCount++
            } else if (action == ReactionActionEnum.none) {
                newCount--
            }

            // Changes the Data instance in place, so anything else holding it, such as the
            // watcher's subscription, sees the new values.
            data.applyUpdate(
                reactionAction = action,
                reactionCount = newCount
            )
            bindData(daoId, data)
        }
    }

    private fun handleReactionSelected(data: Data, newReaction: ReactionActionEnum?) {
        // Only named reactions have a tracking tag; none and null give null, so trackClick is
        // skipped for them.
        val actionTag =
            when(newReaction) {
                ReactionActionEnum.like -> viewTag.reactLike
                ReactionActionEnum.love -> viewTag.reactLove
                ReactionActionEnum.haha -> viewTag.reactHaha
                ReactionActionEnum.wow -> viewTag.reactWow
                ReactionActionEnum.sad -> viewTag.reactSad
                ReactionActionEnum.got_idea -> viewTag.reactGotIdea
                else -> null
            }

        actionTag?.let { tag ->
            trackClick(this, tag)
        }

        // Removing a reaction (none) is recorded as ACTION_OTHERS. like and null both fall to
        // ACTION_REACTION.
        val statActionType = when (newReaction) {
            ReactionActionEnum.none -> StatActionDto.ActionType.ACTION_OTHERS
            else -> StatActionDto.ActionType.ACTION_REACTION
        }

        StatViews.recordStat(
            this@FeedEngagementView,
            data.statTarget,
            statActionType
        )

        // The local update happens before the listener call below, so the Data already holds the
        // new action and count when the listener runs.
        if (newReaction != null) {
            applyReaction(data, newReaction)
            // Animates only when a reaction is added, not when one is removed.
            if (newReaction != ReactionActionEnum.none) {
                playReactionAnimation()
            }
        }
        // Always called, including with a null reaction that changed nothing locally.
        listener?.onReactionChanged(
            data.target.targetId,
            data.identityId,
            data.identityType,
            newReaction,
            daoId
        )
    }

    private fun playReactionAnimation() {
        val selectedReaction = binding.vReactLayout
        // Loads the animation resource again on each call and plays it on the whole react layout.
        val anim = AnimationUtils.loadAnimation(
            context,
            R.anim.reaction_like
        )
        selectedReaction.startAnimation(anim)
    }

    private fun bindReactionState(reaction: ReactionActionEnum?, reactionCount: Int) {
        // The icon has just two states: no reaction, or like. A stored love or wow, for example,
        // still shows the like icon and tint.
        val reactionAction = when (reaction) {
            null,
            ReactionActionEnum.UNKNOWN__,
            ReactionActionEnum.none -> null
            else -> ReactionActionEnum.like
        }

        val dimen = ReactionResources.reactionDimension(reactionAction, ReactionResources.LayoutSize.Normal)
        val altIcon = ReactionResources.reactionAltIcon(reactionAction)
        // With no alt icon the tint is null, which clears any tint left from an earlier bind.
        val tintColor = altIcon?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it.toInt())) }

        binding.iconReactions.setImageResource(dimen)
        binding.iconReactions.imageTintList = tintColor

        // Hidden at zero or below, so a count of 0 shows the icon alone.
        binding.tvReactionCount.visibility = if (reactionCount > 0) View.VISIBLE else View.GONE
        binding.tvReactionCount.text = reactionCount.formatCount()
    }

    /**
     * Every control's visibility is set both ways on each call, so nothing carries over from an
     * earlier Data.
     */
    fun renderEngagement(
        @Suppress("UNUSED_PARAMETER") id: String,
        data: Data
    ) {
        bindReactionState(data.reactionAction, data.reactionCount)

        binding.vReactLayout.visibility = when(data.canEngage) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.commentView.visibility = when(data.canComment) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Share shows only when a URL exists, which matches the share click handler's null check.
        binding.shareView.visibility = when(data.shareUrl != null) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.vDiamondLayout.visibility = when(data.canDiamond) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        binding.tvCommentCount.text = data.commentCount.formatCount()
        binding.tvShareCount.text = data.shareCount.formatCount()
        binding.tvDiamondCount.text = data.diamondCount.formatCount()

        binding.tvCommentCount.visibility = when (data.commentCount > 0){
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.tvShareCount.visibility = when (data.shareCount > 0){
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.tvDiamondCount.visibility = when (data.diamondCount > 0){
            true -> View.VISIBLE
            false -> View.GONE
        }

        // Sets the check from data, which replaces any check the bookmark click set earlier.
        binding.bookmarkButton.isChecked = data.bookmarkAction == BookmarkAction.bookmark

        // With bookmarkCount 3 the label is the formatted count, a space, then the saved string;
        // at 0 it is the save string alone.
        val bookmarkLabel = when (data.bookmarkCount > 0) {
             true -> listOf(data.bookmarkCount.formatCount(), resources.getString(R.string.article__stat_engagement_saved)).joinToString(" ")
             false -> resources.getString(R.string.article__stat_engagement_save)

        }
        binding.tvBookmarkCount.text = bookmarkLabel
    }

    /**
     * Identity and permission fields are fixed. The engagement counts live in private backing vars
     * with private setters, so only applyUpdate can change them. equals and hashCode include these
     * mutable fields, so an instance's hash changes after an update; keep that in mind before
     * using Data as a hash key.
     */
    class Data(
        val feedId: String?,
        val target: EngagementTarget,
        val identityId: String?,
        val identityType: AuthorType?,
        val shareUrl: String?,
        val canEngage: Boolean,
        val canDiamond: Boolean,
        canComment: Boolean,
        private var _reactionAction: ReactionActionEnum?,
        private var _reactionCount: Int,
        private var _commentCount: Int,
        private var _shareCount: Int,
        private var _diamondCount: Int,
        private var _bookmarkCount: Int,
        private var _bookmarkAction: BookmarkAction?,
        override val statTarget: String
    ) : ViewData {
        /**
         * Copied from the constructor parameter into its own property, unlike the
         * underscore-backed fields below.
         */
        var canComment: Boolean = canComment
            private set

        var reactionAction: ReactionActionEnum?
            get() = _reactionAction
            private set(value) {
                _reactionAction = value
            }

        var reactionCount: Int
            get() = _reactionCount
            private set(value) {
                _reactionCount = value
            }

        var commentCount: Int
            get() = _commentCount
            private set(value) {
                _commentCount = value
            }

        var shareCount: Int
            get() = _shareCount
            private set(value) {
                _shareCount = value
            }

        var diamondCount: Int
            get() = _diamondCount
            private set(value) {
                _diamondCount = value
            }

        var bookmarkCount: Int
            get() = _bookmarkCount
            private set(value) {
                _bookmarkCount = value
            }

        var bookmarkAction: BookmarkAction?
            get() = _bookmarkAction
            private set(value) {
                _bookmarkAction = value
            }

        /**
         * Every parameter defaults to the current value, so callers name only what changes;
         * applyReaction passes just the action and count.
         */
        fun applyUpdate(
            canComment: Boolean = this.canComment,
            reactionAction: ReactionActionEnum? = this.reactionAction,
            reactionCount: Int = this.reactionCount,
            commentCount: Int = this.commentCount,
            shareCount: Int = this.shareCount,
            diamondCount: Int = this.diamondCount,
            bookmarkCount: Int = this.bookmarkCount,
            bookmarkAction: BookmarkAction? = this.bookmarkAction
        ) {
            this.reactionAction = reactionAction
            this.canComment = canComment
            this.reactionCount = reactionCount
            this.commentCount = commentCount
            this.shareCount = shareCount
            this.diamondCount = diamondCount
            this.bookmarkCount = bookmarkCount
            this.bookmarkAction = bookmarkAction
        }

        /**
         * Compares all sixteen constructor values, including the mutable counts and actions.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return feedId == other.feedId &&
                    target == other.target &&
                    identityId == other.identityId &&
                    identityType == other.identityType &&
                    shareUrl == other.shareUrl &&
                    canEngage == other.canEngage &&
                    canDiamond == other.canDiamond &&
                    canComment == other.canComment &&
                    reactionAction == other.reactionAction &&
                    reactionCount == other.reactionCount &&
                    commentCount == other.commentCount &&
                    shareCount == other.shareCount &&
                    diamondCount == other.diamondCount &&
                    bookmarkCount == other.bookmarkCount &&
                    bookmarkAction == other.bookmarkAction &&
                    statTarget == other.statTarget
        }

        override fun hashCode(): Int {
            // feedId is nullable; Kotlin's Any?.hashCode() gives 0 for null, so this does not
            // throw.
            var result = feedId.hashCode()
            result = 31 * result + target.hashCode()
            result = 31 * result + (identityId?.hashCode() ?: 0)
            result = 31 * result + (identityType?.hashCode() ?: 0)
            result = 31 * result + (shareUrl?.hashCode() ?: 0)
            result = 31 * result + canEngage.hashCode()
            result = 31 * result + canDiamond.hashCode()
            result = 31 * result + canComment.hashCode()
            result = 31 * result + (reactionAction?.hashCode() ?: 0)
            result = 31 * result + reactionCount
            result = 31 * result + commentCount
            result = 31 * result + shareCount
            result = 31 * result + diamondCount
            result = 31 * result + bookmarkCount
            result = 31 * result + (bookmarkAction?.hashCode() ?: 0)
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints the backing fields under their underscore names, and canComment under
            // _canComment.
            return "Data(feedId=$feedId, target=$target, identityId=$identityId, identityType=$identityType" +
                    ", shareUrl=$shareUrl, canEngage=$canEngage, canDiamond=$canDiamond, _canComment=$canComment" +
                    ", _reactionAction=$_reactionAction, _reactionCount=$_reactionCount, _commentCount=$_commentCount" +
                    ", _shareCount=$_shareCount, _diamondCount=$_diamondCount, _bookmarkCount=$_bookmarkCount" +
                    ", _bookmarkAction=$_bookmarkAction, statTarget=$statTarget)"
        }
    }

    /**
     * A data class, so copy() can swap single tags and keep the other defaults.
     */
    data class ViewTag(
        val comment: String = "default_ArticleDetailEngagementView:comment",
        val shareOption: String = "default_ArticleDetailEngagementView:share_option",
        val react: String = "default_ArticleDetailEngagementView:react",
        val diamondSend: String = "default_ArticleDetailEngagementView:diamond_send",
        val read: String = "default_ArticleDetailEngagementView:read",
        val bookmark: String = "default_ArticleDetailEngagementView:bookmark",

        val reactGotIdea: String = "default_ArticleDetailEngagementView:react:got_idea",
        val reactLike : String = "default_ArticleDetailEngagementView:react:like",
        val reactLove: String = "default_ArticleDetailEngagementView:react:love",
        val reactHaha: String = "default_ArticleDetailEngagementView:react:haha",
        val reactWow: String = "default_ArticleDetailEngagementView:react:wow",
        val reactSad: String = "default_ArticleDetailEngagementView:react:sad",
    )

    /**
     * Each callback fires after the view has recorded its stat; only the reaction and read
     * callbacks get daoId.
     */
    interface EngagementListener {
        fun onReactionChanged(
            id: String,
            identityId: String?,
            identityType: AuthorType?,
            reactionAction: ReactionActionEnum?,
            daoId: String
        )

        fun onCommentRequested(
            id: String,
            identityId: String?,
            identityType: AuthorType?
        )

        fun onShareRequested(
            id: String,
            norroVex: NorroVex,
            shareUrl: String,
            statTarget: String
        )

        fun onDiamondRequested(
            statTarget: String,
            targetId: String
        )

        fun onEngagementViewClicked(
            daoId: String,
            id: String
        )

        fun onBookmarkChanged(target: EngagementTarget, bookmarkAction: BookmarkAction)
    }

    /**
     * Delegates to renderEngagement and ignores daoId there.
     */
    override fun updateData(daoId: String, data: Data) {
        renderEngagement(daoId, data)
    }

    /**
     * Passes the raw View visibility constant on to the watcher each time the window visibility
     * changes.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun onViewRecycled() {
    }

    /**
     * Watches the article engagement query for a Data item and writes the results into that item.
     */
    class EngagementBrareNix: DataWatcher() {
        // Returns false only when both items point at the same target and identity.
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // Only target id and identity id are compared, so items that differ only in counts or
            // actions give false. Anything that is not a Data gives true.
            return (newData as? Data)?.let { new ->
                val old = oldData as? Data
                (new.target.targetId != old?.target?.targetId ||
                        new.identityId != old?.identityId)
            } ?: true
        }

        override fun subscribe(data: ViewData, callback: () -> Unit): Disposable? {
            // Anything that is not a Data gets no subscription and returns null. The query uses
            // the target id, and its two optional arguments are Absent, because Apollo's
            // presentIfNotNull(null) returns Absent.
            return (data as? Data)?.let { engagementData ->
                ApplicationHolder.application.apolloClient.observeQuery(ArticleEngagementWatcherQuery(
                    engagementData.target.targetId,
                    Optional.presentIfNotNull(null),
                    Optional.presentIfNotNull(null)
                )).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { response -> applyLoadedData(engagementData, callback, response as ApolloResponse<ArticleEngagementWatcherQuery.Data>) },
                    ::ignoreError
                )
            }
        }

        private fun applyLoadedData(
            engagementData: Data,
            callback: () -> Unit,
            response: ApolloResponse<ArticleEngagementWatcherQuery.Data>
        ) {
            // With no response data or no article, the Data is not changed and the callback does
            // not run.
            val updatedData = response.data ?: return
            val updatedArticle = updatedData.article ?: return
            val articleViewer = updatedArticle.articleReactionFragment
            // canComment and the reaction both come from the same articleReactionFragment, through
            // SubscriptionMappers.
            val canComment = SubscriptionMappers.isSubscribed(articleViewer)
            val reaction = SubscriptionMappers.getSubscriptionPlan(articleViewer)
            val reactionCount = updatedArticle.articleTeaserReactionFragment.reactions.count
            val commentCount = updatedArticle.comments.count_total
            // Defaults to 0 when allStat or its click stats are missing.
            val shareCount = updatedArticle.allStat?.click?.share ?: 0
            val diamondCount = updatedArticle.diamonds
            val bookmarkCount = updatedArticle.bookmark_count
            // Null when the article has no bookmark; the bookmark click handler treats null as not
            // bookmarked.
            val bookmarkAction = updatedArticle.bookmark?.action
            // Changes the instance the view holds, not a copy, and only then runs the callback, so
            // the callback sees the updated values.
            engagementData.applyUpdate(
                canComment = canComment,
                reactionAction = reaction,
                reactionCount = reactionCount,
                commentCount = commentCount,
                shareCount = shareCount,
                diamondCount = diamondCount,
                bookmarkCount = bookmarkCount,
                bookmarkAction = bookmarkAction
            )
            callback()
        }

        /**
         * Errors are dropped without a log or a retry.
         */
        private fun ignoreError(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        }
    }
}
