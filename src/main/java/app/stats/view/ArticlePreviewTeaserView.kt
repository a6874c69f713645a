/*
 * Wraps an article preview as a list item: the layout is inflated into this frame when the view is
 * built, and updateData passes the nested article data to the inner preview view through
 * bindAndNotify, keyed by daoId.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewSolteBexTeaserArticleBinding
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder

class ArticlePreviewTeaserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticlePreviewTeaserView.Data, Any> {

    data class Data(
        val articlePreviewViewData: ArticlePreviewView.ArticleData,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var daoId: String = ""

    override var listener: Any? = null

    override var data: Data? = null

    private val binding: ViewSolteBexTeaserArticleBinding =
        ViewSolteBexTeaserArticleBinding.inflate(LayoutInflater.from(context), this, true)

    override fun updateData(id: String, data: Data) {
        binding.vArticlePreviewArticle.bindAndNotify(daoId, data.articlePreviewViewData)
    }

    /**
     * Called when the view is recycled.
     */
    override fun onViewRecycled() {
        // do nothing
    }
}
