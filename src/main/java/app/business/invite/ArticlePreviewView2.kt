/*
 * Wraps a single inflated article preview item and forwards data binding, listener setup, view tag
 * and recycling to it. The outer layout keeps its own copies of the holder fields, while the inner
 * item does all the rendering. Listener setup runs the holder's default handling first and then
 * gives the same listener to the item.
 */
package app.business.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NotificationArticlePreviewBinding
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import dao.DaoDataHolder

class ArticlePreviewView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticlePreviewItemView.Data, ArticlePreviewItemView.Listener> {

    private val binding = NotificationArticlePreviewBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: ArticlePreviewItemView.Listener? = null
    override var data: ArticlePreviewItemView.Data? = null
    override var daoId: String = ""
    /**
     * Only assignments push the tag into the inner item. The default set here is not pushed,
     * because a Kotlin property initializer does not run the custom setter.
     */
    var viewTag: ArticlePreviewItemView.ViewTag = ArticlePreviewItemView.ViewTag()
        set(value) {
            field = value
            binding.vArticlePreviewItem.viewTag = value
        }

    override fun setupViewListener(listener: ArticlePreviewItemView.Listener) {
        super.setupViewListener(listener)
        binding.vArticlePreviewItem.setupViewListener(listener)
    }

    override fun updateData(id: String, data: ArticlePreviewItemView.Data) {
        renderArticle(id, data)
    }

    fun renderArticle(id : String, data: ArticlePreviewItemView.Data) {
        binding.vArticlePreviewItem.bindAndNotify(id, data)
    }

    override fun onViewRecycled() {
        binding.vArticlePreviewItem.onViewRecycled()
    }
}
