package app.article2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.brarenix.ViewData
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder

/**
 * An article teaser in a list to pick articles from: the article's preview, shown disabled (and not
 * tappable) when the article can't be picked. A tap on a pickable teaser goes to
 * [ArticleListener.onTeaserClicked], the options button to [ArticleListener.onOptionClicked].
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

    var viewTag = ViewTag()
        set(value) {
            field = value
            preview.viewTag = ArticlePreviewView.ViewTag(value.readMoreButtonTag, value.optionsButtonTag)
        }

    init {
        preview.setupViewListener(object : ArticlePreviewView.ArticleListener {
            override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) {
                listener?.onTeaserClicked(this@ArticlePreviewContainer.daoId, articleId, seriesId.orEmpty())
            }

            override fun onOptionClicked(articleId: String, viewTag: String) {
                listener?.onOptionClicked(articleId, viewTag)
            }
        })
    }

    override fun updateData(id: String, data: ArticleData) {
        // The preview ignores taps on a disabled teaser and shows it dimmed.
        val previewData = data.previewData
        preview.bindData(id, previewData.copy(viewUIData = previewData.viewUIData.copy(disableView = !data.isSelectable)))
    }

    override fun onViewRecycled() {
        preview.onViewRecycled()
    }

    interface ArticleListener {
        fun onTeaserClicked(daoId: String, articleId: String, seriesId: String)
        fun onOptionClicked(articleId: String, viewTag: String)
    }

    data class ViewTag(
        val readMoreButtonTag: String = "default_ArticlePreviewContainer:read",
        val optionsButtonTag: String = "default_ArticlePreviewContainer:option"
    )

    data class ArticleData(
        val isSelectable: Boolean,
        val previewData: ArticlePreviewView.ArticleData,
        override val statTarget: String
    ) : ViewData
}
