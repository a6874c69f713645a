/*
 * Renders a feed item's engagement bar from a mutable Data object and turns taps into stat records
 * and EngagementListener callbacks. The init block wires every click once through bindClick, and
 * each handler reads data at tap time, so taps before data is set do nothing. A reaction tap
 * computes a toggled action. dispatchReaction then logs an event and a stat, applies the change
 * locally by mutating Data and rebinding, and finally notifies the listener. updateData is the
 * rendering path that maps Data's flags and counts onto the binding's views.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import bindable.StatBindable
import click.bindClick
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import databinding.FeedEngagementBinding
import di.AppInjector
import format.formatCount
import helper.ReactionHelper
import app.schema.ReactionActionEnum as ReactionType
import app.stat.StatViews
import app.stat2.StatTracker
import watcher.StatData
import watcher.ViewWatcher
import watcher.WatchableView

class FeedEngagementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), StatBindable, WatchableView {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout. Property initialisers run in declaration order before init, so binding already
     * exists when setupClickListeners uses it.
     */
    val binding =
        FeedEngagementBinding.inflate(LayoutInflater.from(context), this, true)
    private val reactionHelper: ReactionHelper = ReactionHelper()

    /**
     * The click lambdas read viewTag on each call, so assigning a new ViewTag later changes the
     * tags used by already-wired clicks and the reaction event names logged in dispatchReaction.
     */
    var viewTag: ViewTag = ViewTag()
    /**
     * While null, taps still record stats and reaction taps still update the view locally, but no
     * one is told.
     */
    override var listener: EngagementListener? = null
    override var brareNix: ViewWatcher? = null

    init {
        setupClickListeners()
    }

    /**
     * Passed back unchanged in onReactionSelected and to bindData after a local reaction change;
     * it stays empty until the owner sets it.
     */
    override var daoId: String = ""
    /**
     * Read by every click handler at tap time and mutated in place by applyReactionChange, so any
     * caller holding the same Data reference sees the new reaction state too.
     */
    override var data: Data? = null

    /**
     * Any non-null action takes its selected icon from ReactionHelper, and a null action falls
     * back to ic_react_like. Only none and UNKNOWN__ get the textPrimary tint; a real reaction
     * clears the tint so the selected icon shows its own colours.
     */
    private fun updateReactionView(reactionAction: ReactionType?, reactionCount: Int) {
        val iconRes = reactionAction?.let { reactionType ->
            reactionHelper.getSelectedIconRes(reactionType, ReactionHelper.IconState.Selected)
        } ?: R.drawable.ic_react_like
        val tint = if (reactionAction == ReactionType.none || reactionAction == ReactionType.UNKNOWN__) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textPrimary))
        } else {
            null
        }
        binding.reactionIcon.setImageResource(iconRes)
        binding.reactionIcon.imageTintList = tint

        // A count of zero or less hides the number, though its text is still set.
        binding.tvReactionCount.visibility = if (reactionCount > 0) VISIBLE else GONE
        binding.tvReactionCount.text = formatCount(reactionCount)
    }

    private fun setupClickListeners() {
        with(binding) {
            vReactLayout.bindClick(viewTagProvider = { viewTag.react }, onClick = {
                data?.let { data ->
                    val reactionAction = data.reactionAction
                    // Tapping clears any chosen reaction, otherwise sets "like"
                    val action = when (reactionAction) {
                        // For example, a stored love with count 5 becomes none, and
                        // applyReactionChange then shows 4.
                        ReactionType.like,
                        ReactionType.got_idea,
                        ReactionType.love,
                        ReactionType.haha,
                        ReactionType.wow,
                        ReactionType.sad,
                        -> ReactionType.none

                        // From none, a count of 0 becomes 1. From UNKNOWN__, neither branch in
                        // applyReactionChange matches, so the count stays as it was.
                        ReactionType.none,
                        ReactionType.UNKNOWN__,
                        -> ReactionType.like

                        // A null state passes null on, which skips the local change but still
                        // records a reaction stat and calls onReactionSelected.
                        null -> null
                    }
                    dispatchReaction(data = data, reactionAction = action)
                }
            })

            // Records ACTION_OTHERS before handing the target id and identity to the listener; the
            // stat is recorded even when no listener is set.
            commentView.bindClick(viewTagProvider = { viewTag.comment }, onClick = {
                data?.let { data ->
                    StatViews.recordStat(
                        view = this@FeedEngagementView,
                        statTarget = data.statTarget,
                        statAction = StatActionDto.ActionType.ACTION_OTHERS,
                    )
                    listener?.onCommentClicked(
                        feedId = data.target.id,
                        identityId = data.identityId,
                        identityType = data.identityType,
                    )
                }
            })

            // When shareUrl is null, the return leaves the lambda before any stat is recorded;
            // updateData hides this view in that case anyway.
            shareView.bindClick(viewTagProvider = { viewTag.shareOption }, onClick = {
                data?.let { data ->
                    val shareUrl = data.shareUrl ?: return@bindClick
                    // Uses the target's own norroVex when present. Otherwise it falls back to
                    // the target id and maps the target type to the matching origin type.
                    val (originId, originType) = data.target.norroVex?.let { norroVex ->
                        norroVex.originId to norroVex.type
                    } ?: run {
                        // This when is an expression with no else branch, so every
                        // ArticleTargetType value must be mapped here for it to compile.
                        data.target.id to when (data.target.type) {
                            ArticleTarget.ArticleTargetType.ARTICLE -> NorroVex.OriginType.ARTICLE
                            ArticleTarget.ArticleTargetType.SERIES -> NorroVex.OriginType.SERIES
                        }
                    }

                    StatViews.recordStat(
                        view = this@FeedEngagementView,
                        statTarget = data.statTarget,
                        statAction = StatActionDto.ActionType.ACTION_SHARE,
                    )
                    // For example, a SERIES target without its own norroVex yields the target id
                    // paired with OriginType.SERIES, and CREATOR.create builds the NorroVex from
                    // that pair.
                    listener?.onShareClicked(
                        feedId = data.target.id,
                        norroVex = NorroVex.CREATOR.create(
                            originId = originId,
                            originType = originType,
                        ),
                        shareUrl = shareUrl,
                        statTarget = data.statTarget,
                    )
                }
            })

            // Records ACTION_DIAMOND, then passes statTarget and the target id; this listener
            // method takes statTarget first.
            vDiamondLayout.bindClick(viewTagProvider = { viewTag.diamondSend }, onClick = {
                data?.let { data ->
                    StatViews.recordStat(
                        view = this@FeedEngagementView,
                        statTarget = data.statTarget,
                        statAction = StatActionDto.ActionType.ACTION_DIAMOND,
                    )
                    listener?.onDiamondClicked(
                        statTarget = data.statTarget,
                        feedId = data.target.id,
                    )
                }
            })

            // Through with(binding), feedEngagementView resolves to the binding's view of that
            // name. A tap on it records ACTION_OTHERS and then calls onReadClicked.
            feedEngagementView.bindClick(viewTagProvider = { viewTag.read }, onClick = {
                data?.let { data ->
                    StatViews.recordStat(
                        view = this@FeedEngagementView,
                        statTarget = data.statTarget,
                        statAction = StatActionDto.ActionType.ACTION_OTHERS,
                    )
                    listener?.onReadClicked(feedId = data.target.id)
                }
            })
        }
    }

    /**
     * Runs in a fixed order: an analytics event for a named reaction, the stat, the local state
     * change and animation, then the listener. Only none is recorded as ACTION_OTHERS; any other
     * value, null included, counts as ACTION_REACTION.
     */
    private fun dispatchReaction(data: Data, reactionAction: ReactionType?) {
        val reactAnalyticsName: String? = when (reactionAction) {
            ReactionType.like -> viewTag.reactLike
            ReactionType.love -> viewTag.reactLove
            ReactionType.haha -> viewTag.reactHaha
            ReactionType.wow -> viewTag.reactWow
            ReactionType.sad -> viewTag.reactSad
            ReactionType.got_idea -> viewTag.reactGotIdea
            ReactionType.none -> null
            ReactionType.UNKNOWN__ -> null
            null -> null
        }
        if (reactAnalyticsName != null) {
            AppInjector.getInstance().eventLogger().logEvent(reactAnalyticsName)
        }

        StatViews.recordStat(
            view = this@FeedEngagementView,
            statTarget = data.statTarget,
            statAction = if (reactionAction == ReactionType.none) {
                StatActionDto.ActionType.ACTION_OTHERS
            } else {
                StatActionDto.ActionType.ACTION_REACTION
            },
        )

        // The view updates before the listener is called, so the UI reflects the tap without
        // waiting on it. The animation plays only when a reaction is set, not when one is cleared.
        if (reactionAction != null) {
            applyReactionChange(data = data, reactionAction = reactionAction)
            if (reactionAction != ReactionType.none) {
                playLikeAnimation()
            }
        }
        listener?.onReactionSelected(
            feedId = data.target.id,
            identityId = data.identityId,
            identityType = data.identityType,
            reactionAction = reactionAction,
            daoId = daoId,
        )
    }

    /**
     * Without both identityId and identityType, this returns early: Data is not changed and
     * nothing is rebound, although dispatchReaction still notifies the listener.
     */
    private fun applyReactionChange(data: Data, reactionAction: ReactionType) {
        val identityId = data.identityId
        val identityType = data.identityType
        if (identityId == null || identityType == null) return

        val existingAction = data.reactionAction
        var newCount = data.reactionCount
        // A reaction added from none raises the count, one removed lowers it
        when {
            existingAction == ReactionType.none -> {
                newCount++
            }

            reactionAction == ReactionType.none -> {
                newCount--
            }
        }

        data.updateState(
            reactionAction = reactionAction,
            reactionCount = newCount,
        )
        // Rebinds with the held daoId and the mutated Data so the icon and count refresh.
        bindData(daoId, data)
    }

    /**
     * Loads the animation resource on every call and runs it on the reaction area.
     */
    private fun playLikeAnimation() {
        val likeAnimation = AnimationUtils.loadAnimation(context, R.anim.reaction_like)
        binding.vReactLayout.startAnimation(likeAnimation)
    }

    /**
     * Recycling does no cleanup: click bindings, data and listener are all left as they are.
     */
    override fun onViewRecycled() = Unit

    /**
     * Forwards every window visibility change to brareNix, if one is set.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.onVisibilityChanged(this, visibility)
    }

    /**
     * Identity, permissions and target are fixed. The reaction, the counts and canComment are
     * private vars that only updateState assigns inside this class, so a tap can change them in
     * place. Because they are constructor properties, equals and hashCode change after
     * updateState.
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
        val reactionAction: ReactionType? get() = _reactionAction
        val reactionCount: Int get() = _reactionCount
        val commentCount: Int get() = _commentCount
        val shareCount: Int get() = _shareCount
        val diamondCount: Int get() = _diamondCount
        val canComment: Boolean get() = _canComment

        /**
         * Each argument defaults to the current value, so callers pass only what changed, as
         * applyReactionChange does with the reaction and its count.
         */
        fun updateState(
            canComment: Boolean = _canComment,
            reactionAction: ReactionType? = _reactionAction,
            reactionCount: Int = _reactionCount,
            commentCount: Int = _commentCount,
            shareCount: Int = _shareCount,
            diamondCount: Int = _diamondCount,
        ) {
            this._reactionAction = reactionAction
            this._reactionCount = reactionCount
            this._commentCount = commentCount
            this._shareCount = shareCount
            this._diamondCount = diamondCount
            this._canComment = canComment
        }
    }

    /**
     * Maps the flags to area visibility and the counts to label text. For example, commentCount 0
     * with canComment true keeps commentView visible but hides tvCommentCount.
     */
    override fun updateData(daoId: String, data: Data) {
        updateReactionView(
            reactionAction = data.reactionAction,
            reactionCount = data.reactionCount,
        )
        binding.vReactLayout.visibility = if (data.canEngage) VISIBLE else GONE
        binding.commentView.visibility = if (data.canComment) VISIBLE else GONE
        // The share area depends only on shareUrl being present, matching the share click, which
        // stops early when shareUrl is null.
        binding.shareView.visibility = if (data.shareUrl != null) VISIBLE else GONE
        binding.vDiamondLayout.visibility = if (data.canDiamond) VISIBLE else GONE
        binding.tvCommentCount.text = formatCount(data.commentCount)
        binding.tvShareCount.text = formatCount(data.shareCount)
        binding.tvDiamondCount.text = formatCount(data.diamondCount)

        binding.tvCommentCount.visibility = if (data.commentCount > 0) VISIBLE else GONE
        binding.tvShareCount.visibility = if (data.shareCount > 0) VISIBLE else GONE
        binding.tvDiamondCount.visibility = if (data.diamondCount > 0) VISIBLE else GONE
    }

    /**
     * The defaults give each clickable area and each reaction its own tag; a caller can assign a
     * copy with other values to viewTag.
     */
    data class ViewTag(
        val comment: String = "default_FeedEngagementView:comment",
        val shareOption: String = "default_FeedEngagementView:share_option",
        val react: String = "default_FeedEngagementView:react",
        val diamondSend: String = "default_FeedEngagementView:diamond_send",
        val read: String = "default_FeedEngagementView:read",
        val shareView: String = "default_FeedEngagementView:share_view",
        val diamondView: String = "default_FeedEngagementView:diamond_view",
        val reactionView: String = "default_FeedEngagementView:reaction_view",
        val reactGotIdea: String = "default_FeedEngagementView:react:got_idea",
        val reactLike: String = "default_FeedEngagementView:react:like",
        val reactLove: String = "default_FeedEngagementView:react:love",
        val reactHaha: String = "default_FeedEngagementView:react:haha",
        val reactWow: String = "default_FeedEngagementView:react:wow",
        val reactSad: String = "default_FeedEngagementView:react:sad",
    )

    /**
     * Each click callback runs after its stat is recorded. onReactionSelected receives the new
     * action, which can be null, and the daoId this view holds.
     */
    interface EngagementListener {
        fun onReactionSelected(
            feedId: String,
            identityId: String?,
            identityType: AuthorType?,
            reactionAction: ReactionType?,
            daoId: String,
        )

        fun onCommentClicked(
            feedId: String,
            identityId: String?,
            identityType: AuthorType?,
        )

        fun onShareClicked(feedId: String, norroVex: NorroVex, shareUrl: String, statTarget: String)

        fun onDiamondClicked(statTarget: String, feedId: String)

        fun onReadClicked(feedId: String)
    }
}
