package app.article2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.brarenix.ViewData
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder

/**
 * An article teaser of a pick list (a series' posts, a share's articles): the article's preview,
 * greyed out while the article can't be picked, when a tap on it goes nowhere. Taps on the preview and its
 * option button go to the listener under the tags of [viewTag].
 */
class ArticlePreviewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticlePreviewContainer.ArticleData, ArticlePreviewContainer.ArticleListener> {

    override var daoId: String = ""
    override var data: ArticleData? = null
    override var listener: ArticleListener? = null

    private val preview = ArticlePreviewView(context).also { addView(it) }

    init {
        preview.listener = object : ArticlePreviewView.ArticleListener {
            override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) {
                if (data?.isSelectable != false) listener?.onTeaserClicked(daoId, articleId, seriesId)
            }

            override fun onOptionClicked(articleId: String, viewTag: String) {
                listener?.onOptionClicked(articleId, viewTag)
            }
        }
    }

    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            preview.viewTag = ArticlePreviewView.ViewTag(read = value.readMoreButtonTag, option = value.optionsButtonTag)
        }

    override fun updateData(id: String, data: ArticleData) {
        preview.daoId = id
        preview.data = data.previewData
        preview.updateData(id, data.previewData)
        alpha = if (data.isSelectable) 1f else 0.5f
    }

    override fun onViewRecycled() {
        preview.onViewRecycled()
    }

    interface ArticleListener : ArticlePreviewView.ArticleListener

    data class ArticleData(
        val isSelectable: Boolean,
        val previewData: ArticlePreviewView.ArticleData,
        override val statTarget: String
    ) : ViewData

    data class ViewTag(
        val readMoreButtonTag: String = "default_${ArticlePreviewContainer::class.java.simpleName}:read",
        val optionsButtonTag: String = "default_${ArticlePreviewContainer::class.java.simpleName}:option"
    )
}
