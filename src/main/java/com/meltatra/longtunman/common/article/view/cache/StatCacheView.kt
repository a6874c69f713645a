/*
 * Renders a one-line engagement summary for an article or series (reactions, comments, shares,
 * diamonds, impressions) and forwards taps to a Listener. updateData pushes each count from Data
 * into its own child view, hiding any part with nothing to show, and then hides the whole row if
 * every part ended up hidden. Each click handler reads the current data and daoId, records an
 * ACTION_OTHERS stat for data.statTarget and then calls the matching Listener method. Window
 * visibility changes are passed to the optional DataWatcher.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import androidx.core.content.ContextCompat
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import dao.DaoDataHolder
import app.binding.ViewArticleStatShortBinding
import format.formatCount
import format.formatNumber
import app.business.data.ReactionResources
import app.schema.ReactionActionEnum
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher

class StatCacheView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DaoDataHolder<StatCacheView.Data, StatCacheView.Listener>, DataView {

  override var brareNix: DataWatcher? = null
  override var listener: Listener? = null
  override var data: Data? = null
  private val binding = ViewArticleStatShortBinding.inflate(LayoutInflater.from(context), this, true)
  override var daoId: String = ""
  /**
   * The click handlers take their tags as lambdas, so each one reads whatever viewTag holds when
   * it is invoked, including a value assigned after construction.
   */
  var viewTag: ViewTag = ViewTag()

  /**
   * Kotlin runs property initializers and init blocks in source order, so binding is already
   * inflated when the handlers are attached.
   */
  init {
    setupClickHandlers()
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    // Does nothing until a watcher has been assigned to brareNix.
    brareNix?.attachView(this, visibility)
  }

  override fun onViewRecycled() {

  }

  /**
   * Every handler returns early when data is null, such as before the first updateData, so no stat
   * is recorded and no listener call is made.
   */
  private fun setupClickHandlers() {
    setDebouncedClickListener(
      binding.layoutReactionDetail,
      { viewTag.reactionView }
    ) {
      data?.let {
        recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onReactionDetailClick(
          daoId,
          it.target.targetId,
          it.target.targetType
        )
      }
    }

    setDebouncedClickListener(
      binding.vDiamond,
      { viewTag.diamondView }
    ) {
      data?.let {
        recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onDiamondClick(daoId, it.target.targetId)
      }
    }

    setDebouncedClickListener(
      binding.detail,
      { viewTag.read }
    ) {
      data?.let {
        recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onReadClick(daoId, it.target.targetId)
      }
    }

    setDebouncedClickListener(
      binding.shares,
      { viewTag.shareView }
    ) {
      data?.let { data ->
        recordStat(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        // Uses the origin id and type from targetNorroVex when one is present; otherwise it maps
        // the target type. For example, a SERIES target with no origin gives (targetId, SERIES).
        val target = data.target.targetNorroVex?.let { origin -> Pair(origin.originId, origin.type) }
          ?: Pair(data.target.targetId, when (data.target.targetType) {
            EngagementTarget.EngagementTargetType.ARTICLE -> NorroVex.NorroVexType.ARTICLE
            EngagementTarget.EngagementTargetType.SERIES -> NorroVex.NorroVexType.SERIES
          }
        )
        listener?.onShareClick(daoId, NorroVex.create(target.first, target.second), data.target.targetId)
      }
    }

    setDebouncedClickListener(
      binding.impression,
      { null }
    ) {
      data?.let {
        recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onImpressionClick(daoId, it.target.targetId)
      }
    }
    brareNix?.let { attachWatcher(it) }
  }

  /**
   * A null count hides the label. A count of exactly 1 uses the singular string, and any other
   * count is formatted with formatCount. A negative count still gets text but stays hidden.
   */
  private fun setImpressionView(allStat: FeedEngagementStatView.ArticleStatData?) {
    val impressions = allStat?.impression
    if (impressions != null) {
      val impressionText = if (impressions == 1) {
        context.getString(R.string.article__stat_view_one)
      } else {
        context.getString(R.string.article__stat_view, impressions.formatCount())
      }
      binding.impression.text = impressionText
      binding.impression.visibility = if (impressions >= 0) View.VISIBLE else View.GONE
    } else {
      binding.impression.visibility = View.GONE
    }
  }

  /**
   * A null count is treated as 0, which hides the label. The text is set anyway, and exactly 1
   * selects the singular string.
   */
  private fun setLayoutComments(numComment: Int?) {
    val comment = numComment ?: 0
    binding.comment.visibility = if (comment > 0) View.VISIBLE else View.GONE
    val commentFormat = if (comment == 1) {
      R.string.article__stat_comment_one
    } else {
      R.string.article__stat_comment
    }
    binding.comment.text = context.getString(commentFormat, comment.formatNumber())
  }

  private fun setLayoutDiamond(numDiamond: Int?) {
    val diamond = numDiamond ?: 0
    binding.vDiamond.visibility = if (diamond > 0) View.VISIBLE else View.GONE
    binding.diamond.text = diamond.formatNumber()
  }

  /**
   * A null count formats an empty string into the plural string. The label is hidden in that case
   * because (null ?: 0) is not greater than 0.
   */
  private fun setLikeShareVisibility(numShares: Int?) {
    val shareFormat = if (numShares != null && numShares == 1) {
      R.string.article__stat_share_one
    } else {
      R.string.article__stat_share
    }
    val formattedShare = numShares?.formatCount() ?: ""
    binding.shares.text = context.getString(shareFormat, formattedShare)
    binding.shares.visibility = if ((numShares ?: 0) > 0) View.VISIBLE else View.GONE
  }

  /**
   * Always shows the like icon, whatever reactions were given. When there is no alternate color,
   * the tint is reset to null so that a tint from an earlier bind does not carry over.
   */
  private fun setReactionView(reactionCount: Int) {
    if (reactionCount > 0) {
      binding.reactionIcon.visibility = View.VISIBLE
      val reactionAction = ReactionActionEnum.like
      val reactionImageRes = ReactionResources.reactionDimension(reactionAction, ReactionResources.LayoutSize.Small)
      val altIconColor = ReactionResources.reactionAltIcon(reactionAction)
      val tint = if (altIconColor != null) {
        ColorStateList.valueOf(ContextCompat.getColor(context, altIconColor))
      } else {
        null
      }
      binding.reactionIcon.setImageResource(reactionImageRes)
      binding.reactionIcon.imageTintList = tint
    } else {
      binding.reactionIcon.visibility = View.GONE
    }
    binding.reactions.text = reactionCount.formatCount()
    binding.layoutReactionDetail.visibility = if (reactionCount > 0) View.VISIBLE else View.GONE
  }

  /**
   * The aggregate check below must run after all five setters, because it reads the visibility
   * they just set.
   */
  override fun updateData(id: String, data: Data) {
    setReactionView(data.reactionCount)
    setLayoutComments(data.allStat?.commentCount)
    setLikeShareVisibility(data.allStat?.shareClickCount)
    setLayoutDiamond(data.diamonds)
    setImpressionView(data.allStat)
    // Hide the whole stat row when none of its parts is visible
    val isAnyElementVisible = listOf(
      binding.impression.isVisible,
      binding.layoutReactionDetail.isVisible,
      binding.shares.isVisible,
      binding.vDiamond.isVisible,
      binding.comment.isVisible
    ).any { it }
    binding.vArticleStat.visibility = if (isAnyElementVisible) View.VISIBLE else View.GONE
  }

  /**
   * As a data class, its equals and copy cover every constructor parameter, including the private
   * backing fields that are exposed read-only below.
   */
  data class Data(
    val target: EngagementTarget,
    private val norroVex: NorroVex?,
    private var _diamonds: Int?,
    private val canAnalyze: Boolean,
    private var _reactionCount: Int,
    private var _allStat: FeedEngagementStatView.ArticleStatData?,
    override val statTarget: String
  ) : ViewData {
    val allStat: FeedEngagementStatView.ArticleStatData?
      get() = _allStat

    val diamonds: Int?
      get() = _diamonds

    val reactionCount: Int
      get() = _reactionCount
  }

  /**
   * The default tags are built from the class's simple name, for example
   * "default_StatCacheView:share_view".
   */
  data class ViewTag(
    val shareView: String = "default_${StatCacheView::class.java.simpleName}:share_view",
    val diamondView: String = "default_${StatCacheView::class.java.simpleName}:diamond_view",
    val reactionView: String = "default_${StatCacheView::class.java.simpleName}:reaction_view",
    val read: String = "default_${StatCacheView::class.java.simpleName}:read"
  )

  /**
   * Each callback receives the daoId of the view that was tapped as its first argument.
   */
  interface Listener {
    fun onShareClick(daoId: String, norroVex: NorroVex, targetId: String)
    fun onReadClick(daoId: String, targetId: String)
    fun onDiamondClick(daoId: String, targetId: String)
    fun onReactionDetailClick(
      daoId: String,
      targetId: String,
      targetType: EngagementTarget.EngagementTargetType
    )
    fun onImpressionClick(daoId: String, targetId: String)
  }
}
