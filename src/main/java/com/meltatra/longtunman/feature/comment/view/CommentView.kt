/*
 * Renders one comment row with its author, text, photo, quoted block, time and reactions, and
 * forwards taps to a CommentListener, recording a stat first for most of them. Incoming data
 * reaches bindComment through updateData. bindComment hides removed comments, rebuilds the reply
 * margin and block only when the comment id changes, then binds each section in turn. A reaction
 * picked from the floating dialog arrives in onSelectionResult, which tells the listener and then
 * has applyReaction rebind an adjusted copy of the data. The fields currentReaction and
 * layoutCommentId carry state between binds; currentReaction is cleared when the comment changes
 * or the window is hidden.
 */
package com.meltatra.longtunman.feature.comment.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.binding.CommentBinding
import app.lorveto.ReactionOption
import app.listener.ContextUtils
import app.stat.StatViews
import app.stat2.StatTracker
import app.brarenix.ViewData
import app.business.data.ReactionResources
import app.schema.PageOfficialAccountTypeEnum
import app.schema.ReactionActionEnum
import app.analytics5.setDebouncedClickListener
import app.feed.util.TextTruncator
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import java.util.Calendar
import timeformat.timeAgo

class CommentView : LinearLayout, DaoDataHolder<CommentView.CommentData, CommentView.CommentListener>,
    FloatingSelectDialog.SelectionListener {
    /**
     * Inflated with attachToRoot true, so the comment layout becomes this LinearLayout's child and
     * all views are reached through binding.
     */
    val binding: CommentBinding = CommentBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: CommentData? = null
    override var listener: CommentListener? = null
    override var daoId: String = ""
    /**
     * The teaser this view itself appended to reactionTeasers, so that a later change can take it
     * out again before adding the new one.
     */
    private var currentReaction: ReactionActionEnum? = null
    /**
     * Id of the comment that the reply margin and block quote were last built for.
     */
    private var layoutCommentId: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so the listeners are attached exactly once per
     * view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupListeners()
    }

    private fun notifyCommentClicked() {
        listener?.onCommentClicked(daoId)
    }

    /**
     * Optimistic local update after a reaction change, applied without waiting for the listener;
     * it returns unchanged when the viewer's identity or the engagement is missing. For example,
     * count 4, action none, teasers [like, love], picking wow gives count 5, teasers [like, love,
     * wow] and currentReaction wow. Switching to haha keeps count 5, drops wow and appends haha.
     */
    private fun applyReaction(data: CommentData, reaction: ReactionActionEnum) {
        if (data.currentIdentityId == null || data.currentIdentityType == null) return
        val commentEngagement = data.comment.commentEngagement ?: return

        // A first reaction raises the count, clearing an existing one lowers it
        var newReactionCount = commentEngagement.run {
            when {
                reactionAction == ReactionActionEnum.none -> reactionCount + 1
                reaction == ReactionActionEnum.none -> reactionCount - 1
                else -> reactionCount
            }
        }

        val newReactions = commentEngagement.reactionTeasers.toMutableList().apply {
            currentReaction?.let { remove(it) }
            // At most three teasers, matching the three teaser image slots; a reaction already
            // listed is neither duplicated nor remembered, so it is never removed through
            // currentReaction.
            if (reaction != ReactionActionEnum.none && size < 3 && reaction !in this) {
                add(reaction)
                currentReaction = reaction
            }
        }

        // Covers teasers that came from the server rather than from this view. With count 1,
        // action like and teasers [like], clearing gives count 0, and 0 < 1 removes like, leaving
        // no teasers.
        if (newReactionCount < newReactions.size) {
            newReactions.removeAll { it.isCurrentReaction(data) }
        }

        val newData = data.copy(
            comment = data.comment.copy(
                commentEngagement = commentEngagement.copy(
                    reactionCount = newReactionCount,
                    reactionAction = reaction,
                    reactionTeasers = newReactions
                )
            )
        )

        // Goes through the holder's bindData path rather than calling bindComment directly, so the
        // new copy is handled like any incoming data.
        bindData(daoId, newData)
    }

    /**
     * Reads the engagement of the data it is given, so inside applyReaction it matches the
     * reaction held before the change.
     */
    private fun ReactionActionEnum.isCurrentReaction(data: CommentData): Boolean =
        this == data.comment.commentEngagement?.reactionAction

    private fun setupListeners() {
        // Long press and tap both report the comment; returning true consumes the long press so no
        // click follows it.
        binding.articleCommentView.setOnLongClickListener { notifyCommentClicked(); true }
        binding.articleCommentView.setDebouncedClickListener({ null }) { notifyCommentClicked() }

        binding.tvComment.setOnLongClickListener { notifyCommentClicked(); true }
        binding.tvComment.setDebouncedClickListener({ null }) { notifyCommentClicked() }

        // The stat is recorded even when the block has no id and the listener call is skipped.
        binding.vCommentBlockDescriptionContainer.setDebouncedClickListener({ null }) {
            data?.let {
                StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                val blockId = it.comment.block?.id ?: return@setDebouncedClickListener
                listener?.onBlockClicked(blockId)
            }
        }
        binding.tvReply.setDebouncedClickListener({ null }) {
            data?.let {
                StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_COMMENT)
                listener?.onReply(
                    it.comment.id,
                    it.comment.parentId,
                    it.comment.authorName
                )
            }
        }

        binding.tvDisplayName.setDebouncedClickListener({ null }) {
            recordProfileStat()
        }
        binding.ivFinancialInstitution.setDebouncedClickListener({ null }) {
            recordProfileStat()
        }
        binding.vVerified.setDebouncedClickListener({ null }) {
            recordProfileStat()
        }
        binding.ivOwner.setDebouncedClickListener({ null }) {
            recordProfileStat()
        }
        binding.layoutLikeDetail.setDebouncedClickListener({ null }) {
            data?.let {
                StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onLikeDetailClicked(it.comment.id)
            }
        }
        binding.layoutCommentImage.setDebouncedClickListener({ null }) { view ->
            data?.let {
                // Reports against this row's daoId with a photo action, unlike the other taps,
                // which use recordStat.
                StatViews.reportStatTarget(this, daoId, StatTracker.StatTarget(it.statTarget, StatActionDto.ActionType.ACTION_PHOTO))
                listener?.onPhotoClicked(it.comment.photoUrlSizeFullScreen!!, view)
            }
        }

        // A lambda, so the option reads the reaction at the moment the dialog shows rather than at
        // setup, when data is still null.
        val currentReaction =
            { this.data?.comment?.commentEngagement?.reactionAction }

        val fragmentActivity = { ContextUtils.getActivity(this) as? FragmentActivity }
        // Triggers vReactLayout's own click, which runs showReactionDialog through the debounced
        // listener below.
        val onReactClick: () -> Unit = { binding.vReactLayout.callOnClick() }
        val reactOptions = arrayOf<FloatingDialogView.Option>(ReactionOption(currentReaction))
        // One touch listener is built here and shared with the dialog opened on click; both
        // deliver the chosen option to this view's onSelectionResult.
        val touchListener = FloatingSelectDialog.createTouchListener(
            binding.vReactLayout,
            reactOptions,
            fragmentActivity,
            this,
            onReactClick,
        )
        binding.vReactLayout.setOnTouchListener(touchListener)
        val showReactionDialog: (View) -> Unit = { v: View ->
            (ContextUtils.getActivity(this@CommentView) as? FragmentActivity)?.let {
                FloatingSelectDialog.show(
                    it,
                    v as? ViewGroup ?: this@CommentView,
                    null,
                    reactOptions,
                    this@CommentView,
                    touchListener
                )
            }
        }
        binding.vReactLayout.setDebouncedClickListener({ "comment_react" }, showReactionDialog)
    }

    /**
     * Shared by the name, institution icon, verified badge and avatar taps.
     */
    private fun recordProfileStat() {
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onProfileClicked(it.comment.authorId, it.comment.authorType)
        }
    }

    /**
     * Picking the reaction already set toggles it off. With action love, picking love becomes none
     * and records ACTION_OTHERS, while picking wow records ACTION_REACTION. The listener is told
     * before the local update and may get null identity fields, in which case applyReaction then
     * changes nothing.
     */
    override fun onSelectionResult(callbackData: FloatingSelectDialog.CallbackData) {
        val reactionOption = callbackData.selectedOption as? ReactionOption ?: return
        var reaction = reactionOption.getSelectedReaction() ?: return
        data?.also { data ->
            if (reaction == data.comment.commentEngagement?.reactionAction) {
                reaction = ReactionActionEnum.none
            }
            StatViews.recordStat(
                this,
                data.statTarget, when (reaction) {
                    // Being an argument expression, this when must cover every enum value, so a
                    // new reaction value will not compile until it is mapped here.
                    ReactionActionEnum.got_idea,
                    ReactionActionEnum.like,
                    ReactionActionEnum.love,
                    ReactionActionEnum.haha,
                    ReactionActionEnum.wow,
                    ReactionActionEnum.sad,
                    ReactionActionEnum.UNKNOWN__ -> StatActionDto.ActionType.ACTION_REACTION

                    ReactionActionEnum.none -> StatActionDto.ActionType.ACTION_OTHERS
                }
            )

            listener?.onReactionChanged(
                identityId = data.currentIdentityId,
                identityType = data.currentIdentityType,
                commentId = data.comment.id,
                reaction = reaction,
            )
            applyReaction(data, reaction)
        }
    }

    private fun ReactionActionEnum.getReactionTitle(): String {
        // Falls back to the generic react label when ReactionResources has no title for the
        // reaction.
        val stringResId = ReactionResources.reactionTitle(this) ?: R.string.reaction__button_react
        return context.getString(stringResId)
    }

    private fun ReactionActionEnum.getReactionTextColor(): Int {
        // The label colour comes from the reaction's icon colour resource, or textPrimary when
        // there is none.
        val colorResId = ReactionResources.reactionIcon(this) ?: R.color.textPrimary
        return ContextCompat.getColor(context, colorResId)
    }

    private fun bindReaction(data: CommentData) {
        // With no engagement this shows the text "null", but bindComment has already hidden
        // layoutEngagement in that case.
        binding.textReactCount.text = data.comment.commentEngagement?.reactionCount.toString()
        data.comment.commentEngagement?.also {
            if (it.reactionCount > 0) {
                binding.layoutLikeDetail.isVisible = true
            } else {
                binding.layoutLikeDetail.isVisible = false
            }
        } ?: run { binding.layoutLikeDetail.isVisible = false }

        // A missing engagement is treated as no reaction, so the button shows its neutral label
        // and colour.
        val currentReaction = data.comment.commentEngagement?.reactionAction ?: ReactionActionEnum.none
        currentReaction.run {
            binding.textReact.setTextColor(this.getReactionTextColor())
            binding.textReact.text = getReactionTitle()
        }
    }

    private fun bindEngagementVisibility(data: CommentData) {
        // React and reply need canEngage; a missing engagement hides both.
        binding.textReact.isVisible = data.comment.commentEngagement?.canEngage == true
        binding.tvReply.isVisible = data.comment.commentEngagement?.canEngage == true
        binding.textHidden.isVisible = data.comment.isHidden
    }

    private fun setLikeDetail(data: CommentData) {
        val reactionTeasers = listOf(
            binding.imgTeaser1,
            binding.imgTeaser2,
            binding.imgTeaser3
        )

        // All three slots are hidden first, so a reused view keeps no teasers from the previous
        // comment.
        reactionTeasers.forEach { it.isVisible = false }

        data.comment.commentEngagement?.reactionTeasers?.forEachIndexed { index, reaction ->
            val reactionIconRes = ReactionResources.reactionSmallIcon(reaction) ?: return@forEachIndexed
            // A null tint clears any tint left from an earlier bind.
            val tintListForTeaser = ReactionResources.reactionIcon(reaction)?.let {
                ColorStateList.valueOf(ContextCompat.getColor(context, it))
            }

            reactionTeasers[index].run {
                setImageResource(reactionIconRes)
                imageTintList = tintListForTeaser
                isVisible = true
            }
        }
    }

    private fun setupCommentLayout(data: CommentData) {
        // Only replies, which have a parentId, get the extra margin.
        binding.vReplyCommentMargin.isVisible = data.comment.parentId != null
        data.comment.block?.also { block ->
            binding.vCommentBlockDescriptionContainer.isVisible = true
            // A null or blank block text shows the deleted-block string instead.
            val text = if (block.text.isNullOrBlank()) {
                context.getString(R.string.article__block_deleted)
            } else block.text
            binding.tvBlock.text = text
        } ?: run {
            binding.vCommentBlockDescriptionContainer.isVisible = false
        }
    }

    override fun bindData(daoId: String, data: ViewData) = bindData(this, daoId, data)

    override fun updateData(daoId: String, data: CommentData) = bindComment(daoId, data)

    /**
     * CommentListener extends ExpandableTextListener, so the same listener is also handed to the
     * comment text view.
     */
    override fun setupViewListener(listener: CommentListener) {
        bindListener(this, listener)
        binding.tvComment.setupViewListener(listener)
    }

    fun bindComment(daoId: String, data: CommentData) {
        // A removed comment, or a comment whose parent was removed, hides the whole row and
        // returns early, leaving the other views and layoutCommentId as they were.
        if (data.comment.status == Comment.Status.REMOVED || data.comment.parentStatus == Comment.Status.REMOVED) {
            binding.articleCommentView.isVisible = false
            return
        }

        binding.articleCommentView.isVisible = true
        // The reply margin and block quote are rebuilt, and the remembered reaction cleared, only
        // for another comment than the one they were last built for. this.data is already the new
        // data here, as bindData stores it before calling updateData.
        if (layoutCommentId != data.comment.id) {
            layoutCommentId = data.comment.id
            currentReaction = null
            setupCommentLayout(data)
        }
        // The whole engagement area is hidden when the comment carries no engagement.
        binding.layoutEngagement.isVisible = data.comment.commentEngagement != null
        binding.ivFinancialInstitution.bindData(
            daoId,
            OfficialAccountShortView.Data(data.pageOfficialAccount)
        )

        binding.tvDisplayName.text = data.comment.authorName
        binding.vVerified.isVisible = data.accountVerifiedTime != null
        binding.ivOwner.showAccount(
            photo = data.comment.authorPhotoUrlSizeS,
            displayName = data.comment.authorName,
            userId = data.comment.authorId
        )

        bindContent(daoId, data)
        bindEngagementVisibility(data)

        // The row shows the medium-size photo, while a photo tap passes the full-screen one to the
        // listener.
        data.comment.photoUrlSizeM?.also {
            binding.layoutCommentImage.isVisible = true
            binding.imgPhoto.setPhotoInfo(it)
        } ?: run {
            binding.layoutCommentImage.isVisible = false
        }

        bindCreatedTime(data)
        bindReaction(data)
        setLikeDetail(data)
    }

    private fun bindCreatedTime(data: CommentData) {
        // Empty when the comment has no creation time.
        binding.textCreatedTime.text = data.comment.createdTime?.timeAgo(context) ?: ""
    }

    private fun bindContent(daoId: String, data: CommentData) {
        // A blank text hides the text view instead of binding empty content.
        val validData = data.comment.contentData.takeIf { content -> content.text.isNotBlank() }
        validData?.let {
            // Sets the truncation type on the shared content object, using Comment for top-level
            // comments and SubComment for replies.
            it.lineConfig = if (data.comment.parentId == null) {
                TextTruncator.TruncationType.Comment
            } else {
                TextTruncator.TruncationType.SubComment
            }

            binding.tvComment.isVisible = true
            binding.tvComment.bindData(daoId, validData)
        } ?: run {
            binding.tvComment.isVisible = false
        }
    }

    override fun onViewRecycled() {
        // Passes recycling on to the photo view, the only child that is told about it here.
        binding.imgPhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // After the window is hidden, a teaser this view added is no longer tracked, so it can
        // then only be removed through the count check in applyReaction.
        if (visibility != View.VISIBLE) {
            currentReaction = null
        }
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    /**
     * Callbacks for every user action on the row; each one passes ids or values taken from the
     * bound data.
     */
    interface CommentListener : ExpandableTextView.ExpandableTextListener {
        fun onPhotoClicked(imagePath: PhotoInfo, view: View)
        fun onLikeDetailClicked(commentId: String)
        fun onCommentClicked(daoId: String)
        fun onReply(commentId: String, parentId: String?, authorName: String)
        fun onProfileClicked(authorId: String, authorType: AuthorType)
        fun onBlockClicked(blockId: String)
        fun onReactionChanged(identityId: String?, identityType: AuthorType?, commentId: String, reaction: ReactionActionEnum)
    }

    /**
     * currentIdentityId and currentIdentityType describe the viewer and are both needed before a
     * reaction can be applied locally.
     */
    data class CommentData(
        val currentIdentityId: String?,
        val currentIdentityType: AuthorType?,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val comment: Comment,
        override val statTarget: String,
    ) : ViewData

    data class Comment(
        val contentData: ExpandableTextView.ExpandableTextData,
        val id: String,
        val status: Status,
        val parentId: String?,
        val block: Block?,
        val parentStatus: Status?,
        val photoUrlSizeM: PhotoInfo?,
        val photoUrlSizeFullScreen: PhotoInfo?,
        val createdTime: Calendar?,
        val authorId: String,
        val authorType: AuthorType,
        val authorName: String,
        val authorPhotoUrlSizeS: PhotoInfo?,
        val commentEngagement: CommentEngagement?,
        val isHidden: Boolean,
        val isReply: Boolean,
    ) {
        data class Block(
            val id: String,
            val text: CharSequence?,
        )

        /**
         * Parcelled by constant name; createFromParcel uses valueOf, so a name that is unknown or
         * null throws instead of yielding a default.
         */
        enum class Status : Parcelable {
            PUBLISHED,
            REMOVED;

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }

            class StatusCreator : Parcelable.Creator<Status> {
                override fun createFromParcel(parcel: Parcel): Status = Status.valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
            }

            companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which the Parcelable mechanism
                 * requires.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Status> = StatusCreator()
            }
        }
    }

    /**
     * reactionTeasers is mutable, but applyReaction works on a copy made with toMutableList and
     * never edits this list in place.
     */
    data class CommentEngagement(
        val reactionCount: Int,
        val reactionAction: ReactionActionEnum,
        val reactionTeasers: MutableList<ReactionActionEnum>,
        val canAnalyze: Boolean,
        val canEngage: Boolean,
        val canEdit: Boolean,
        val canBan: Boolean,
        val canDelete: Boolean,
        val canHide: Boolean,
        val canFeedback: Boolean,
    )
}
