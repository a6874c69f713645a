/*
 * Shows an article's compact stats row (diamonds, a reaction count with a like icon, shares,
 * comments and impressions) and turns taps on its parts into Listener callbacks. updateData sends
 * each ArticleStatData field through its own setter. Each setter writes the text and, except for
 * impressions, hides its widget unless the count is positive. Click handlers are wired once in
 * init through ClickTracker's debounced listeners. On a tap, a handler reads the current data,
 * records an ACTION_OTHERS stat against its statTarget, and forwards daoId, statTarget and the
 * article id or share origin to the listener.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.analytics5.ClickTracker
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.ViewArticleStatShortBinding
import format.formatCount
import format.formatNumber
import app.business.data.ReactionResources
import app.schema.ReactionActionEnum
import app.stat2.StatTracker
import app.stat.StatViews
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class ArticleStatShortView : LinearLayout, DaoDataHolder<ArticleStatShortView.ArticleStatData, ArticleStatShortView.Listener>, DataView {
    /**
     * Snapshot of the counts shown by the row. id is the article id handed to listeners,
     * canAnalyse is only passed through to onReactionDetailClicked, and norroVex, when present,
     * becomes the share origin.
     */
    data class ArticleStatData(
        val id: String,
        val canAnalyse: Boolean,
        val impression: Int,
        val reactionCount: Int,
        val commentCount: Int,
        val shares: Int,
        val norroVex: NorroVex?,
        val diamonds: Int,
        override val statTarget: String
    ) : ViewData

    override var data: ArticleStatData? = null
    override var listener: Listener? = null
    private val binding = ViewArticleStatShortBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Passed unchanged as the first argument of every listener callback; it stays empty until
     * assigned.
     */
    override var daoId = ""

    /**
     * Each click lambda reads viewTag.read when called, so assigning a new ViewTag changes the tag
     * used for later clicks.
     */
    var viewTag = ViewTag()
    override var brareNix: DataWatcher? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the property initializers above it, so binding is already inflated when
     * setupClicks reaches its views; moving this block above binding would touch an uninitialized
     * property.
     */
    init {
        setupClicks()
    }

    private fun setupClicks() {
        // The impression text has its own handler but routes to the same onDetailClicked callback
        // as the detail view.
        ClickTracker.setDebouncedClickListener(binding.layoutReactionDetail, { viewTag.read }, this@ArticleStatShortView::onReactionDetailClick)
        ClickTracker.setDebouncedClickListener(binding.vDiamond, { viewTag.read }, this@ArticleStatShortView::onDiamondClick)
        ClickTracker.setDebouncedClickListener(binding.detail, { viewTag.read }, this@ArticleStatShortView::onDetailClick)
        ClickTracker.setDebouncedClickListener(binding.shares, { viewTag.read }, this@ArticleStatShortView::onShareClick)
        ClickTracker.setDebouncedClickListener(binding.impression, { viewTag.read }, this@ArticleStatShortView::onImpressionClick)
    }

    private fun onReactionDetailClick(view: View) {
        // Data is read once into a local so the stat and the callback see the same snapshot; a tap
        // before data is set does nothing.
        val data = this.data ?: return
        StatViews.recordStat(this@ArticleStatShortView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onReactionDetailClicked(daoId, data.statTarget, data.id, data.canAnalyse)
    }

    private fun onDiamondClick(view: View) {
        val data = this.data ?: return
        StatViews.recordStat(this@ArticleStatShortView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onDiamondClicked(daoId, data.statTarget, data.id)
    }

    private fun onDetailClick(view: View) {
        val data = this.data ?: return
        StatViews.recordStat(this@ArticleStatShortView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onDetailClicked(daoId, data.statTarget, data.id)
    }

    private fun onShareClick(view: View) {
        val data = this.data ?: return
        StatViews.recordStat(this@ArticleStatShortView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        // With no norroVex in the data, a CREATOR origin is built from the article id with type
        // ARTICLE, so the listener always receives a non-null origin.
        listener?.onShareClicked(
            daoId, data.statTarget,
            data.norroVex ?: NorroVex.CREATOR.create(data.id, NorroVex.NorroVexType.ARTICLE)
        )
    }

    private fun onImpressionClick(view: View) {
        val data = this.data ?: return
        StatViews.recordStat(this@ArticleStatShortView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onDetailClicked(daoId, data.statTarget, data.id)
    }

    private fun setLayoutComments(commentCount: Int?) {
        // A null or non-positive count hides the comment text, but the text is still set. For
        // example, 0 hides it with the plural string formatted with 0, while exactly 1 picks the
        // singular string.
        val canComment = (commentCount ?: 0) > 0
        binding.comment.visibility = if (canComment) VISIBLE else GONE
        binding.comment.text = context.getString(
            if (commentCount == 1) R.string.article__stat_comment_one else R.string.article__stat_comment,
            (commentCount ?: 0).formatNumber()
        )
    }

    private fun setLayoutDiamond(diamonds: Int) {
        // The diamond block shows only for positive counts, and the number is written either way.
        binding.vDiamond.visibility = if (diamonds > 0) View.VISIBLE else View.GONE
        binding.diamond.text = diamonds.formatNumber()
    }

    private fun setLikeShareVisibility(share: Int?) {
        // A null count selects the plural string with an empty argument and hides the view; 1 uses
        // the singular form, and counts go through formatCount rather than formatNumber.
        val shareExpression = if (share == 1) R.string.article__stat_share_one else R.string.article__stat_share
        binding.shares.text = context.getString(shareExpression, share?.formatCount() ?: "")
        binding.shares.visibility = if ((share ?: 0) > 0) VISIBLE else GONE
    }

    private fun setReactionDetail(reactionCount: Int) {
        if (reactionCount > 0) {
            binding.reactionIcon.visibility = VISIBLE
            // The icon is always the small like reaction, whatever reactions make up the count; a
            // null alt color sets the tint list to null.
            val action = ReactionActionEnum.like
            val iconRes = ReactionResources.reactionDimension(action, ReactionResources.LayoutSize.Small)
            val color = ReactionResources.reactionAltIcon(action)
            val colorList = color?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }

            binding.reactionIcon.setImageResource(iconRes)
            binding.reactionIcon.imageTintList = colorList
        } else {
            binding.reactionIcon.visibility = GONE
        }
        // The count text is set even when the block is hidden: for 0, "0" is formatted but
        // layoutReactionDetail goes GONE.
        binding.reactions.text = reactionCount.formatCount()
        binding.layoutReactionDetail.visibility = if (reactionCount > 0) VISIBLE else GONE
    }

    private fun setupImpressionView(impression: Int) {
        // Visibility is not touched here, so the impression text stays as it is even at 0, which
        // uses the plural string.
        binding.impression.text = context.getString(
            if (impression == 1) R.string.article__stat_view_one else R.string.article__stat_view,
            impression.formatCount()
        )
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    /**
     * Window visibility changes are forwarded to brareNix, if one is set.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    /**
     * Each setter works on one field only and none reads another's output, so their order does not
     * matter; id is unused.
     */
    override fun updateData(id: String, data: ArticleStatData) {
        setLayoutDiamond(data.diamonds)
        setReactionDetail(data.reactionCount)
        setLikeShareVisibility(data.shares)
        setLayoutComments(data.commentCount)
        setupImpressionView(data.impression)
    }

    override fun onViewRecycled() {
    }

    /**
     * The default tag is built from the simple class name, giving the tag string that ClickTracker
     * receives for every tap on this row.
     */
    data class ViewTag(val read: String =
        "default_${ArticleStatShortView::class.java.simpleName}:read")

    /**
     * articleId is ArticleStatData.id, and onShareClicked gets the NorroVex origin instead of the
     * id.
     */
    interface Listener {
        fun onReactionDetailClicked(daoId: String, statTarget: String, articleId: String, canAnalyse: Boolean)

        fun onDiamondClicked(daoId: String, statTarget: String, articleId: String)
        fun onDetailClicked(daoId: String, statTarget: String, articleId: String)
        fun onShareClicked(daoId: String, statTarget: String, articleOrigin: NorroVex)
    }
}
