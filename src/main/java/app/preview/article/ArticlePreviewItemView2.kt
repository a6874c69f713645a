/*
 * Wraps an article preview view as a list item, inflating its binding into this layout. Data
 * arrives through bindData or updateData, and bindArticle adjusts the preview data before passing
 * it to the inner preview. The adjusted data is disabled unless the article is a draft, and its
 * extra info is cleared. An ArticlePreviewDiffer is attached as the watcher when the view is
 * created. Window visibility changes are then passed to it, and it subscribes to the inner article
 * data for updates. The listener is registered both on this holder and on the inner preview.
 */
package app.preview.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.DraftArticlePreviewArticleBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.schema.ArticleStatus
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class ArticlePreviewItemView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<ArticlePreviewItemView2.Data, ArticlePreviewItemView2.ArticlePreviewListener> {
    data class ViewTag(
        val read: String = "default_${ArticlePreviewItemView2::class.java.simpleName}:read",
        val option: String = "default_${ArticlePreviewItemView2::class.java.simpleName}:option"
    )


    data class Data(
        val canEdit: Boolean,
        val canDelete: Boolean,
        val creatorType: AuthorType,
        val articlePreviewData: ArticlePreviewView.ArticleData,
        override val statTarget: String
    ) : ViewData

    class ArticlePreviewDiffer : ArticlePreviewView.ArticleDataUpdater() {
        // Reports a change unless both items show the same article
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // If the new item is not a Data, the method returns true without comparing ids.
            val newArticle = newData as? Data ?: return true
            return newArticle.articlePreviewData.articleId != (oldData as? Data)?.articlePreviewData?.articleId
        }

        /**
         * Only Data items get a subscription; any other ViewData returns null.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            return (viewData as? Data)?.let {
                super.subscribe(it.articlePreviewData, updateCallback)
            }
        }
    }

    interface ArticlePreviewListener : ArticlePreviewView.ArticleListener

    /**
     * This initializer runs before the init block, so the watcher exists when attachWatcher is
     * called.
     */
    override var brareNix: DataWatcher? = ArticlePreviewDiffer()
    override var data: Data? = null
    override var listener: ArticlePreviewListener? = null
    /**
     * This stays empty until the view is first bound.
     */
    override var daoId: String = ""
    var viewTag = ViewTag()
        set(value) {
            field = value
            // field was set on the previous line, so viewTag.option here equals value.option.
            binding.articlePreview.viewTag =
                ArticlePreviewView.ViewTag(value.read, viewTag.option)
        }

    private val binding: DraftArticlePreviewArticleBinding =
        DraftArticlePreviewArticleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // This attaches only the watcher present at construction; assigning brareNix later does
        // not attach the new one here.
        brareNix?.let { attachWatcher(it) }
    }

    override fun setupViewListener(listener: ArticlePreviewListener) {
        bindListener(this, listener)
        binding.articlePreview.setupViewListener(listener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }


    override fun updateData(daoId: String, data: Data) {
        bindArticle(daoId, data)
    }

    override fun bindData(daoId: String, data: ViewData) {
        bindData(this, daoId, data)
    }

    fun bindArticle(id: String, data: Data) {
        // This updates the existing article data from a modified copy. A draft gets disableView
        // false; any other status, such as a published article, gets true.
        data.articlePreviewData.updateFrom(
            data.articlePreviewData.copy(
                viewUIData = data.articlePreviewData.viewUIData.copy(disableView = data.articlePreviewData.articleStatus != ArticleStatus.draft),
                extraInfo = null
            )
        )
        // Binding runs after the update so the inner preview receives the adjusted data.
        binding.articlePreview.bindData(id, data.articlePreviewData)
    }

    override fun onViewRecycled() {
        binding.articlePreview.onViewRecycled()
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }
}
