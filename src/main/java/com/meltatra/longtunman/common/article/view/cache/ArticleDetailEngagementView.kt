/*
 * Shows an article's engagement bar (reaction, comment, share and diamond buttons with counts) and
 * forwards taps to an EngagementListener. A Data instance is bound through the StatBindable
 * contract, and updateData turns its flags and counts into visibilities, texts and the reaction
 * icon. Data is changed in place from two places: the EngagementBrareNix watcher, which is handed
 * window visibility changes, refetches engagement with an Apollo query and writes the fresh values
 * into it. A reaction tap also adjusts the count locally before the listener is told, and every
 * tap records a stat.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.component.AppComponent
import com.apollographql.apollo3.api.Optional

import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R

import click.ClickBinder
import databinding.ArticleDetailEngagementViewBinding
import format.formatCount
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import mapper.ReactionStatsMapper
import mapper.ViewerMapper
import apollo.query.QueryExecutor
import query.ArticleEngagementQuery
import reaction.ReactionIconProvider
import app.stat.StatViews
import app.stat2.StatTracker
import app.schema.ReactionActionEnum as ReactionType
import viewbinder.StatBindable
import watcher.StatData
import watcher.ViewWatcher
import watcher.WatchableView

class ArticleDetailEngagementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): LinearLayout(context, attrs, defStyle),
    StatBindable<ArticleDetailEngagementView.Data, ArticleDetailEngagementView.EngagementListener>,
    WatchableView {

    /**
     * Declared before the init block so the inflated children exist when bindClickListeners runs;
     * Kotlin runs initializers and init blocks in declaration order.
     */
    val binding = ArticleDetailEngagementViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val reactionDrawables = ReactionIconProvider()
    override var data: Data? = null
    /**
     * The id argument is not used here. The standalone vComment button needs both canComment and
     * canEngage, while commentView depends only on canComment.
     */
    override fun updateData(id: String, data: Data) {
        bindReaction(data.reactionAction, data.reactionCount)
        binding.vComment.visibility = if (!data.canComment || !data.canEngage) View.GONE else View.VISIBLE
        binding.vReactLayout.visibility = if (!data.canEngage) View.GONE else View.VISIBLE
        binding.commentView.visibility = if (!data.canComment) View.GONE else View.VISIBLE
        binding.shareView.visibility = if (data.shareUrl == null) View.GONE else View.VISIBLE
        binding.vDiamondLayout.visibility = if (!data.canDiamond) View.GONE else View.VISIBLE
        binding.tvCommentCount.text = formatCount(data.commentCount)
        binding.tvShareCount.text = formatCount(data.shareCount)
        binding.tvDiamondCount.text = formatCount(data.diamondCount)

        // Zero counts use INVISIBLE rather than GONE, so the label keeps its space and the bar
        // does not shift when a count becomes non-zero.
        binding.tvCommentCount.visibility =
                if (data.commentCount == 0) View.INVISIBLE else View.VISIBLE
        binding.tvShareCount.visibility =
                if (data.shareCount == 0) View.INVISIBLE else View.VISIBLE
        binding.tvDiamondCount.visibility =
                if (data.diamondCount == 0) View.INVISIBLE else View.VISIBLE
    }

    interface EngagementListener {
        fun onCommentClicked(isCommentButton: Boolean, targetId: String, identityId: String?, identityType: AuthorType?)
        fun onReaction(targetId: String, identityId: String?, identityType: AuthorType?, reaction: ReactionType?, daoId: String)
        fun onFeedClicked(targetId: String)
        fun onShareClicked(targetId: String, origin: NorroVex, shareUrl: String, statTarget: String)
        fun onDiamondClicked(statTarget: String, targetId: String)
    }
    /**
     * The counts and the reaction live in private vars so they can change without replacing the
     * object. The watcher and the reaction tap both mutate the same instance the view holds.
     * Because the vars are constructor properties, they also take part in the generated equals,
     * hashCode and copy.
     */
    data class Data(
        val feedId: String?,
        val target: ArticleTarget,
        val identityId: String?,
        val identityType: AuthorType?,
        val shareUrl: String?,
        val canEngage: Boolean,
        val canDiamond: Boolean,
        private var _canComment: Boolean,
        private var _reactionAction: ReactionType?,
        private var _reactionCount: Int,
        private var _commentCount: Int,
        private var _shareCount: Int,
        private var _diamondCount: Int,
        override val statTarget: String,
    ) : StatData {
        val canComment get() = _canComment
        val reactionAction get() = _reactionAction
        val reactionCount get() = _reactionCount
        val commentCount get() = _commentCount
        val shareCount get() = _shareCount
        val diamondCount get() = _diamondCount

        /**
         * Every default is the current value, so a caller passes only the fields it wants to
         * change. For example, update(reactionCount = 3) keeps the other five values as they are.
         */
        fun update(
            canComment: Boolean = _canComment,
            reactionAction: ReactionType? = _reactionAction,
            reactionCount: Int = _reactionCount,
            commentCount: Int = _commentCount,
            shareCount: Int = _shareCount,
            diamondCount: Int = _diamondCount,
        ) {
            _reactionAction = reactionAction
            _canComment = canComment
            _reactionCount = reactionCount
            _commentCount = commentCount
            _shareCount = shareCount
            _diamondCount = diamondCount
        }
    }

    override var listener: EngagementListener? = null

    /**
     * Gets each window visibility change from onWindowVisibilityChanged. The fetch and
     * change-detection logic it runs is defined in EngagementBrareNix below.
     */
    override var brareNix: ViewWatcher? = EngagementBrareNix()
    /**
     * Defaults to an empty string and is passed unchanged to onReaction and to bindData after a
     * local reaction change.
     */
    override var daoId: String = ""

    /**
     * Default tag strings for each tracked action. Replace the whole viewTag to give the view
     * different tags.
     */
    data class ViewTag(
        val comment: String = "default_ArticleDetailEngagementView:comment",
        val shareOption: String = "default_ArticleDetailEngagementView:share_option",
        val react: String = "default_ArticleDetailEngagementView:react",
        val diamondSend: String = "default_ArticleDetailEngagementView:diamond_send",
        val read: String = "default_ArticleDetailEngagementView:read",
        val reactGotIdea: String = "default_ArticleDetailEngagementView:react:got_idea",
        val reactLike: String = "default_ArticleDetailEngagementView:react:like",
        val reactLove: String = "default_ArticleDetailEngagementView:react:love",
        val reactHaha: String = "default_ArticleDetailEngagementView:react:haha",
        val reactWow: String = "default_ArticleDetailEngagementView:react:wow",
        val reactSad: String = "default_ArticleDetailEngagementView:react:sad",
    )

    var viewTag: ViewTag = ViewTag()

    init {
        bindClickListeners()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.onVisibilityChanged(this, visibility)
    }

    class EngagementBrareNix: ViewWatcher() {
        /**
         * Returns null without querying when the data is not this view's Data. The article id is
         * the only argument sent, because Optional.presentIfNotNull(null) leaves revisionId and
         * contentId absent. The error callback is empty, so a failed query leaves the data as it
         * was and skips updateCallback.
         */
        override fun loadData(data: StatData, updateCallback: () -> Unit): Disposable? {
            val data = data as? Data ?:return null
            return QueryExecutor.rxQuery(
                dependency = AppComponent.getInstance().getQueryClient(),
                request = ArticleEngagementQuery(
                    articleId = data.target.id,
                    revisionId = Optional.presentIfNotNull(null),
                    contentId = Optional.presentIfNotNull(null),
                )
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Exits without touching the data when the response is not article engagement data
                // or has no article.
                val viewData = (it.c as? ArticleEngagementQuery.Data)?.article ?: return@subscribe
                // A missing share-stats block counts as 0 shares. The callback then runs on the
                // main thread, after the new values are already in the data object.
                data.update(
                    canComment = ViewerMapper.canComment(viewData.viewer),
                    reactionAction = ViewerMapper.reaction(viewData.viewer),
                    reactionCount = ReactionStatsMapper.totalCount(viewData.reactionStats),
                    commentCount = viewData.commentStats.count,
                    shareCount = viewData.shareStats?.stats?.count ?: 0,
                    diamondCount = viewData.diamondCount,
                )

                updateCallback()
            }, {})
        }
        /**
         * A refetch is skipped only when both old and new data are Data with the same target id
         * and identityId. A null or different old value, or a non-Data new value, counts as
         * changed.
         */
        override fun isDataChanged(newData: StatData, oldData: StatData?): Boolean {
            val data = newData as? Data
            val oldData = oldData as? Data
            if (data != null && data.target.id == oldData?.target?.id && data.identityId == oldData?.identityId) {
                return false
            }
            return true
        }
    }

    /*
    Click Action
     */
    private fun bindClickListeners() {
        // The tag is passed as a lambda that reads viewTag each time it is invoked, so a viewTag
        // assigned after init is still picked up.
        ClickBinder.bind(binding.vReactLayout, { viewTag.react }) {
            val data =data?: return@bind
            // The tap toggles the reaction: any set reaction becomes none (removed), none or
            // UNKNOWN__ becomes like, and null stays null. The null case still reaches the
            // listener but changes nothing on screen.
            val reactionAction = when (data.reactionAction) {
                null -> null
                ReactionType.got_idea,
                ReactionType.like,
                ReactionType.love,
                ReactionType.haha,
                ReactionType.wow,
                ReactionType.sad -> ReactionType.none

                ReactionType.UNKNOWN__, ReactionType.none -> ReactionType.like
            }
            onReactionSelected(data, reactionAction)
            return@bind
        }

        // commentView reports isCommentButton = false, while the vComment binding further down
        // reports true for the same callback.
        ClickBinder.bind(binding.commentView, { viewTag.comment }) {
            val data =data?: return@bind
            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onCommentClicked(false, data.target.id, data.identityId, data.identityType)
        }

        ClickBinder.bind(binding.shareView, { viewTag.shareOption }) {
            val data =data?: return@bind
            // Taps do nothing without a share URL, which matches updateData hiding shareView in
            // that case.
            val shareUrl = data.shareUrl ?: return@bind
            // The share origin comes from the target's origin when one exists. Otherwise it is the
            // target itself, with the article or series type mapped to the matching NorroVex type.
            val (originId, originType) = data.target.origin?.let { o -> o.originId to o.type }
                ?: (data.target.id to when (data.target.type) {
                    ArticleTarget.ArticleTargetType.ARTICLE -> NorroVex.Type.ARTICLE
                    ArticleTarget.ArticleTargetType.SERIES -> NorroVex.Type.SERIES
                })

            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_SHARE)
            listener?.onShareClicked(data.target.id, NorroVex.create(originId, originType), shareUrl, data.statTarget)
        }

        ClickBinder.bind(binding.vDiamondLayout, { viewTag.diamondSend }) {
            val data =data?: return@bind
            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_DIAMOND)
            listener?.onDiamondClicked(data.statTarget, data.target.id)
        }

        ClickBinder.bind(binding.feedEngagementView, { viewTag.read }) {
            val data =data?: return@bind
            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onFeedClicked(data.target.id)
        }
        ClickBinder.bind(binding.vComment, { viewTag.comment }) {
            val data =data?: return@bind
            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onCommentClicked(true, data.target.id, data.identityId, data.identityType)
        }
    }

    /*
    Reaction
     */
    private fun onReactionSelected(data: Data, reaction: ReactionType?) {
        // Only concrete reactions have a view tag. A null or none selection skips tag tracking.
        val viewTag = when (reaction) {
            ReactionType.got_idea -> viewTag.reactGotIdea
            ReactionType.like -> viewTag.reactLike
            ReactionType.love -> viewTag.reactLove
            ReactionType.haha -> viewTag.reactHaha
            ReactionType.wow -> viewTag.reactWow
            ReactionType.sad -> viewTag.reactSad
            else -> null
        }
        viewTag?.let {
            AppComponent.getInstance().getViewTagTracker().track(it)
        }

        // Removing a reaction (none) is recorded as ACTION_OTHERS. Every other value, including
        // null, is recorded as ACTION_REACTION.
        val statAction = if (reaction == ReactionType.none) StatActionDto.ActionType.ACTION_OTHERS else StatActionDto.ActionType.ACTION_REACTION
        StatViews.recordStat(this, data.statTarget, statAction)
        // The local count update and the animation happen only for a non-null reaction, and the
        // animation plays only when a reaction is being added. The listener is called in all
        // cases.
        if (reaction != null) {
            updateReactionCount(data, reaction)

            if (reaction != ReactionType.none) {
                playReactionAnimation()
            }
        }

        listener?.onReaction(data.target.id, data.identityId, data.identityType, reaction, daoId)
    }

    private fun updateReactionCount(data: Data, reaction: ReactionType?) {
        // Without an identity id and type, nothing changes on screen, but the caller still
        // notifies the listener.
        if (data.identityId == null || data.identityType == null) return
        // The count goes up by 1 when the previous state was none and down by 1 when the new state
        // is none. Otherwise it stays the same. Example: count 5 going from none to like gives 6,
        // and going from like to none gives 4.
        val newCount = data.reactionCount + (if (data.reactionAction == ReactionType.none) 1 else if (reaction == ReactionType.none) -1 else 0)
        data.update(reactionAction = reaction, reactionCount = newCount)
        // Rebinds with the mutated data so the icon and count refresh right away, without waiting
        // for the next fetch.
        bindData(daoId, data)
    }

    private fun playReactionAnimation() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.reaction_like)
        binding.vReactLayout.startAnimation(anim)
    }

    private fun bindReaction(reaction: ReactionType?, count: Int) {
        // A null reaction shows the light gray like icon. Otherwise the provider's selected-state
        // icon is used.
        val iconId = reaction?.let { reactionDrawables.getIconRes(it, ReactionIconProvider.State.Selected) }
            ?: R.drawable.ic_like_light_gray_24dp
        // The none and UNKNOWN__ reactions are tinted with textPrimary. Every other case sets the
        // tint to null, so the icon keeps its own colors.
        val tintList = if (reaction == ReactionType.none || reaction == ReactionType.UNKNOWN__) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textPrimary))
        }else null

        binding.ivReaction.setImageResource(iconId)
        binding.ivReaction.imageTintList = tintList
        binding.tvReactionCount.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
        binding.tvReactionCount.text = formatCount(count)
    }

    override fun onViewRecycled() {

    }
}
