/*
 * A LinearLayout that inflates one ArticleQuestionView and acts as its DaoDataHolder. Typed
 * updates arrive as ArticleQuestionData, and only the wrapped QuestionData reaches the inner view,
 * through bindAndNotify. Untyped ViewData goes to the imported dao helpers with this view as
 * receiver, and the listener and read tag are handed down to the inner view.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.stat2.StatTracker.StatTarget
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import app.binding.ArticleShareQuestionBinding
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class ArticleQuestionShareView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
  DaoDataHolder<ArticleQuestionShareView.ArticleQuestionData, ArticleQuestionShareView.ArticleQuestionListener> {
  /**
   * Inflated with attachToRoot true, so the inner question view is already a child of this layout
   * when construction ends.
   */
  private val binding = ArticleShareQuestionBinding.inflate(LayoutInflater.from(context), this, true)

  override var data: ArticleQuestionData? = null
  override var listener: ArticleQuestionListener? = null
  override var daoId: String = ""

  /**
   * A property initializer stores the default without running the setter, so the inner view keeps
   * its own tag until a QuestionViewTag is assigned. Only read is copied; its default is
   * default_ArticleQuestionShareView:read.
   */
  var viewTag = QuestionViewTag()
    set(value) {
      field = value
      binding.vArticleQuestion.viewTag = ArticleQuestionView.ViewTag(value.read)
    }

  fun bindQuestion(id: String, data: ArticleQuestionData) {
    binding.vArticleQuestion.bindAndNotify(id, data.articleQuestionData)
  }

  override fun bindData(id: String, data: ViewData) {
    // The three-argument call resolves to the imported dao.bindData, not to this two-argument
    // override, so it does not recurse.
    bindData(this, id, data)
  }

  override fun onViewRecycled() {

  }

  override fun updateData(id: String, data: ArticleQuestionData) = bindQuestion(id, data)

  override fun setupViewListener(listener: ArticleQuestionListener) {
    // ArticleQuestionListener extends the inner view's click listener, so the same object given to
    // bindListener can be passed on unchanged.
    bindListener(this, listener)
    binding.vArticleQuestion.setupViewListener(listener)
  }

  override fun statCollectStatTarget(): StatTarget = getStatInfo(this)

  data class ArticleQuestionData(
    val articleQuestionData: ArticleQuestionView.QuestionData,
    override val statTarget: String
  ) : ViewData {
    override fun toString(): String =
      "Data(articleQuestionData=$articleQuestionData, statTarget=$statTarget)"
  }

  interface ArticleQuestionListener : ArticleQuestionView.OnQuestionClickListener

  data class QuestionViewTag(
    val read: String = "default_${ArticleQuestionShareView::class.java.simpleName}:read",
  ) {
    override fun toString(): String = "ViewTag(read=$read)"
  }
}
