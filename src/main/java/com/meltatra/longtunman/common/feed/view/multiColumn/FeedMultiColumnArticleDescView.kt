/*
 * Shows an article's title, an optional boosted label, author details and a single like toggle
 * with its count, and reports reaction taps. ArticleData carries the reaction state; bind and
 * updateData fill the layout from it. A tap on the reaction area picks the next reaction, then
 * selectReaction records the click and stat, writes the new reaction and count back into the same
 * ArticleData and rebinds through bindData. After that it animates and tells the listener, which
 * receives the current daoId.
 */
package com.meltatra.longtunman.common.feed.view.multiColumn

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.business.data.ReactionResources
import androidx.core.content.ContextCompat
import app.schema.PageOfficialAccountTypeEnum
import app.schema.ReactionActionEnum
import app.stat.StatViews
import app.stat3.StatTargetProvider
import app.brarenix.ViewData
import app.binding.FeedMultiColumnArticleDescBinding
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import format.formatCount
import java.util.Calendar

class FeedMultiColumnArticleDescView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StatTargetProvider,
    DaoDataHolder<FeedMultiColumnArticleDescView.ArticleData, FeedMultiColumnArticleDescView.Listener> {

    /**
     * Click-tracking names, one per reaction; replacing viewTag changes the names selectReaction
     * reports.
     */
    data class ViewTag(
        val reactGotIdea : String = "default_FeedMultiColumnArticleDescView:react:got_idea",
        val reactLike    : String = "default_FeedMultiColumnArticleDescView:react:like",
        val reactLove    : String = "default_FeedMultiColumnArticleDescView:react:love",
        val reactHaha    : String = "default_FeedMultiColumnArticleDescView:react:haha",
        val reactWow     : String = "default_FeedMultiColumnArticleDescView:react:wow",
        val reactSad     : String = "default_FeedMultiColumnArticleDescView:react:sad"
    )

    /**
     * Reaction, count and engage flag are private vars changed only through update, so a tap can
     * change the state of an instance already bound without copying it.
     */
    data class ArticleData(
        val articleId : String,
        val authorId  : String,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val sponsorId : String?,
        val title     : String,
        val authorPhoto: PhotoInfo?,
        val authorName: String,
        val reactionIdentityId  : String?,
        val reactionIdentityType: AuthorType?,
        private var _reaction  : ReactionActionEnum?,
        private var _reactionCount: Int,
        private var _canEngage : Boolean,
        override val statTarget: String
    ): ViewData {
        val reaction      : ReactionActionEnum? get() = _reaction
        val reactionCount : Int                 get() = _reactionCount
        val canEngage     : Boolean             get() = _canEngage

        /**
         * canEngage defaults to the current value, so reaction-only updates leave engagement
         * unchanged.
         */
        fun update(reaction: ReactionActionEnum?, reactionCount: Int, canEngage: Boolean = _canEngage) {
            _reaction = reaction
            _reactionCount = reactionCount
            _canEngage = canEngage
        }
    }

    interface Listener {
        fun onReactionSelected(
            articleId : String,
            identityId: String?,
            identityType: AuthorType?,
            reaction: ReactionActionEnum?,
            daoId: String
        )
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = FeedMultiColumnArticleDescBinding.inflate(LayoutInflater.from(context), this, true)

    var viewTag          = ViewTag()

    override var data    : ArticleData?     = null
    override var listener: Listener? = null
    /**
     * Starts empty and is the id handed back to the listener with each reaction.
     */
    override var daoId   : String    = ""

    private fun updateReaction(data: ArticleData, reaction: ReactionActionEnum) {
        // Removing a reaction lowers the count and any other reaction raises it, for example 5
        // with like gives 6 and 5 with none gives 4.
        val reactionCount = data.reactionCount + (if (reaction == ReactionActionEnum.none) -1 else +1)
        data.update(reaction, reactionCount)
        this@FeedMultiColumnArticleDescView.bindData(daoId, data)
    }

    private fun playReactionAnimation() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.reaction_like)
        binding.vReactLayout.startAnimation(anim)
    }

    /**
     * Order matters: tracking and stats run first, then the local update and rebind, and the
     * listener is notified last with the already updated data.
     */
    private fun selectReaction(data: ArticleData, reaction: ReactionActionEnum?) {
        val viewTag = when (reaction) {
            ReactionActionEnum.got_idea -> this.viewTag.reactGotIdea
            ReactionActionEnum.like     -> this.viewTag.reactLike
            ReactionActionEnum.love     -> this.viewTag.reactLove
            ReactionActionEnum.haha     -> this.viewTag.reactHaha
            ReactionActionEnum.wow      -> this.viewTag.reactWow
            ReactionActionEnum.sad      -> this.viewTag.reactSad
            else                        -> null
        }
        // Only the six named reactions have a tag, so none and null record no click.
        viewTag?.let { ClickTracker.trackClick(this@FeedMultiColumnArticleDescView, it) }
        // Only none counts as ACTION_OTHERS; every other value, null included, is recorded as
        // ACTION_REACTION.
        val action = if (reaction == ReactionActionEnum.none) StatActionDto.ActionType.ACTION_OTHERS else StatActionDto.ActionType.ACTION_REACTION
        StatViews.recordStat(this@FeedMultiColumnArticleDescView, data.statTarget, action)
        // A null reaction skips the local update and animation, but the listener below is still
        // called.
        reaction?.let { updateReaction(data, it); if (it != ReactionActionEnum.none) playReactionAnimation() }
        listener?.onReactionSelected(data.articleId, data.reactionIdentityId, data.reactionIdentityType, reaction, daoId)
    }

    init {
        // Taps are ignored while no data is set.
        ClickTracker.setDebouncedClickListener(binding.vReactLayout, { null }) { view ->
            data?.let {
                // Tapping toggles between no reaction and "like"
                val reaction = when (it.reaction) {
                    // An unset reaction stays null, so the tap changes nothing locally and passes
                    // null to the listener.
                    null -> null
                    // Any reaction other than none, such as love or sad, falls to the else branch
                    // and is cleared to none.
                    ReactionActionEnum.UNKNOWN__, ReactionActionEnum.none -> ReactionActionEnum.like
                    else -> ReactionActionEnum.none
                }
                selectReaction(it, reaction)
            }
        }
    }

    private fun bindAccount(articleId: String, data: ArticleData) {
        binding.profilePhoto.showAccount(data.authorPhoto, data.authorName, data.authorId)
        // The officialAccount child receives the articleId passed to bind, which is the daoId when
        // called from updateData.
        binding.officialAccount.bindData(articleId, OfficialAccountShortView.Data(data.pageOfficialAccount))
        binding.profileName.text = data.authorName
        // Only the presence of a verification time matters, not its value.
        binding.verified.visibility = if (data.accountVerifiedTime != null) View.VISIBLE else View.GONE
    }

    private fun setDesc(data: ArticleData) {
        binding.title.text = data.title

        val desc = mutableListOf<String>()

        if (data.sponsorId != null) {
            desc.add(context.getString(R.string.article__boosted))
        }

        // Items are joined with a tab, a dot symbol and a tab; a single boosted entry shows just
        // that label.
        val textDesc = desc.joinToString("\t${context.getString(R.string.all__symbol_dot)}\t")
        binding.description.apply {
            // With no sponsor the text is empty and the line is hidden.
            visibility = if (textDesc.isNotEmpty()) View.VISIBLE else View.GONE
            text = textDesc
        }
    }

    private fun setReaction(data: ArticleData) {
        binding.vReactLayout.visibility = if (data.canEngage) View.VISIBLE else View.GONE
        // Every real reaction is shown as like, so a stored love shows the same checked icon as
        // like; null, UNKNOWN__ and none show unchecked.
        val reaction = if (data.reaction == null || data.reaction == ReactionActionEnum.UNKNOWN__ || data.reaction == ReactionActionEnum.none) null else ReactionActionEnum.like
        val resources = ReactionResources
        val drawableRes = resources.reactionDimension(reaction, ReactionResources.LayoutSize.MultiColumn)
        val altIcon = resources.reactionAltIcon(reaction)
        binding.reactions .apply {
            // A null alt icon sets a null tint, which clears any tint left from an earlier bind.
            backgroundTintList = altIcon?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
            setBackgroundResource(drawableRes)
            isChecked = reaction != null
        }

        binding.reactionCount.apply {
            // The count is hidden when it is zero or below.
            visibility = if (data.reactionCount > 0) View.VISIBLE else View.GONE
            text = data.reactionCount.formatCount()
        }
    }

    fun bind(articleId: String, data: ArticleData) {
        setDesc(data)
        bindAccount(articleId, data)
        setReaction(data)
    }

    override fun updateData(daoId: String, data: ArticleData) {
        // daoId is passed on as the articleId argument of bind.
        bind(daoId, data)
    }

    override fun onViewRecycled() {
        // Only the profile photo gets recycle handling; the other bound views are simply
        // overwritten on the next bind.
        binding.profilePhoto.onViewRecycled()
    }
}
