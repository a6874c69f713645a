/*
 * Wraps a FeedEngagementStatView in a LinearLayout and serves as its DaoDataHolder. It uses the
 * stat view's own Data type, so typed updates pass through without unwrapping. Untyped ViewData
 * goes to the imported dao.bindData with this view as receiver, while recycling, listener setup
 * and tags are relayed to the inner view. The data, listener and daoId properties are only
 * declared here, and no method in this class assigns them.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.stat2.StatTracker.StatTarget
import app.brarenix.ViewData
import app.binding.ArticleShareEngageBinding
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class ArticleShareEngageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
  DaoDataHolder<FeedEngagementStatView.Data, ArticleShareEngageView.EngageListener> {

  private val binding = ArticleShareEngageBinding.inflate(LayoutInflater.from(context), this, true)

  override var data: FeedEngagementStatView.Data? = null
  override var listener: EngageListener? = null
  override var daoId: String = ""

  /**
   * Like any Kotlin property initializer, the default EngageViewTag is stored without calling the
   * setter. The inner stat view therefore receives these keys only after a tag is assigned.
   */
  var viewTag = EngageViewTag()
    set(value) {
      // Must stay before the forwarding below, because the other tags are read back through
      // viewTag. Each key goes to the stat view's key of the same name; diamondProfile and
      // commentView are not forwarded.
      field = value
      // Forward the tags to the inner engagement view; the remaining tags keep their defaults.
      binding.engagementStatView.viewTag = FeedEngagementStatView.ViewTag(
        bookmark = value.bookmark,
        boost = viewTag.boost,
        insight = viewTag.insight,
        comment = viewTag.comment,
        shareOption = viewTag.shareOption,
        react = viewTag.react,
        diamondSend = viewTag.diamondSend,
        read = viewTag.read,
        shareView = viewTag.shareView,
        diamondView = viewTag.diamondView,
        reactionView = viewTag.reactionView,
      )
    }

  fun bindStatData(
    id: String,
    data: FeedEngagementStatView.Data
  ) {
    // updateData also ends here, so direct calls and typed updates share one path into the inner
    // stat view.
    binding.engagementStatView.bindData(id, data)
  }

  override fun bindData(id: String, data: ViewData) {
    // Three arguments select the imported dao.bindData rather than this override, so the call does
    // not recurse.
    bindData(this, id, data)
  }

  override fun onViewRecycled() {
    // Recycling is relayed to the inner stat view, which holds the bound content.
    binding.engagementStatView.onViewRecycled()
  }

  override fun updateData(id: String, data: FeedEngagementStatView.Data) =
    bindStatData(id, data)

  override fun setupViewListener(listener: EngageListener) {
    bindListener(this, listener)
    // EngageListener extends FeedEngagementListener, so the object registered through bindListener
    // is also valid for the inner view.
    binding.engagementStatView.setupViewListener(listener)
  }

  override fun statCollectStatTarget(): StatTarget = getStatInfo(this)

  /**
   * Keys for this view's tagged elements, and eleven of the thirteen are copied into the stat
   * view's tag. For example, bookmark defaults to default_ArticleShareEngageView:bookmark.
   * toString labels the value ViewTag rather than by its class name, while equals and hashCode
   * still come from the data class.
   */
  data class EngageViewTag(
    val bookmark: String = "default_ArticleShareEngageView:bookmark",
    val boost: String = "default_ArticleShareEngageView:boost",
    val insight: String = "default_ArticleShareEngageView:insight",
    val comment: String = "default_ArticleShareEngageView:comment",
    val shareOption: String = "default_ArticleShareEngageView:share_option",
    val react: String = "default_ArticleShareEngageView:react",
    val diamondSend: String = "default_ArticleShareEngageView:diamond_send",
    val diamondProfile: String = "default_ArticleShareEngageView:diamond_profile",
    val commentView: String = "default_ArticleShareEngageView:comment_view",
    val read: String = "default_ArticleShareEngageView:read",
    val shareView: String = "default_ArticleShareEngageView:share_view",
    val diamondView: String = "default_ArticleShareEngageView:diamond_view",
    val reactionView: String = "default_ArticleShareEngageView:reaction_view",
  ) {
    override fun toString(): String =
      "ViewTag(bookmark=$bookmark, boost=$boost, insight=$insight, comment=$comment, shareOption=$shareOption" +
        ", react=$react, diamondSend=$diamondSend, diamondProfile=$diamondProfile, commentView=$commentView, read=" +
        "$read, shareView=$shareView, diamondView=$diamondView, reactionView=$reactionView)"
  }

  interface EngageListener : FeedEngagementStatView.FeedEngagementListener
}
