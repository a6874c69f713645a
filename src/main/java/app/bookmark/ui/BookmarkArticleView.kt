/*
 * Renders one draggable bookmark row whose article preview comes from a GraphQL query.
 * Construction inflates the layout into this LinearLayout and attaches an ArticleBrareNix watcher,
 * and later window visibility changes are passed to that watcher. When the watcher subscribes with
 * a Data, it queries the article by id, maps the preview fragment into Data.articleData on the
 * main thread, and calls the update callback. bindArticle shows the preview only once articleData
 * is set.
 */
package app.bookmark.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.article.preview.ArticleMappers
import app.drag.TouchDragHost
import app.graphql3.ArticlePreviewWatcherQuery
import graphqlclient.query
import app.injection2.ApplicationHolder
import app.schema.ArticleStatus
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import app.binding.CreateSeriesArticleItemBinding
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.coroutine.context.e_2

/**
 * A draggable list item that displays an article
 * based on the [ArticlePreviewView] component.
 */
class BookmarkArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<BookmarkArticleView.Data, BookmarkArticleView.ArticleViewListener>,
    TouchDragHost {
    interface ArticleViewListener : ArticlePreviewView.ArticleListener

    /**
     * articleData is a var because the watcher writes the mapped preview into this same instance.
     * Since this is a data class, that write also changes how the instance compares with equals.
     */
    data class Data(
        val articleId: String,
        val seriesId: String?,
        val showAuthorPhoto: Boolean,
        var articleData: ArticlePreviewView.ArticleData?,
        override val statTarget: String
    ) : ViewData

    /**
     * Inflating with attachToParent true makes the layout's views children of this LinearLayout,
     * and its btnDrag is the handle returned to the drag host.
     */
    private val binding = CreateSeriesArticleItemBinding.inflate(LayoutInflater.from(context), this, true)
    override fun getTouchToDragView(): View
        = binding.btnDrag

    override var data: Data? = null
    override var brareNix: DataWatcher? = ArticleBrareNix()
    override var listener: ArticleViewListener? = null
    override var daoId: String = ""

    init {
        attachBrareNix()
    }

    private fun attachBrareNix() {
        brareNix?.let { attachWatcher(it) }
    }

    fun bindArticle(articleId: String, data: Data) {
        // While articleData is still null, the preview is set INVISIBLE rather than GONE, so the
        // row keeps its laid-out space until the fetched data arrives.
        data.articleData?.let {
            binding.vArticlePreview.visibility = View.VISIBLE
            binding.vArticlePreview.bindData(articleId, it)
        } ?: run {
            binding.vArticlePreview.visibility = View.INVISIBLE
        }
    }

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    override fun updateData(id: String, data: Data) {
        bindArticle(id, data)
    }

    override fun setupViewListener(listener: ArticleViewListener) {
        bindListener(this, listener)
        binding.vArticlePreview.setupViewListener(listener)
    }

    override fun onViewRecycled() {
        binding.vArticlePreview.onViewRecycled()
    }

    override fun onDragStart() {
    }

    override fun onDragEnd() {
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each window visibility change hands this view and the new visibility to the watcher.
        brareNix?.attachView(this, visibility)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget = getStatInfo(this)

    class ArticleBrareNix : DataWatcher() {
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newArticleData = newData as? Data
            val oldArticleData = oldData as? Data
            return newArticleData?.articleData == null || newArticleData.articleId != oldArticleData?.articleId
        }

        // Returns null without querying when viewData is not a Data. Otherwise the query takes the
        // article id and four photo sizes from the application's photoSizeUtil.
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            (viewData as? Data)?.let { actualData ->
                val query = ArticlePreviewWatcherQuery(
                    articleId = actualData.articleId,
                    sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize,
                    sizePostTeaserM = ApplicationHolder.application.photoSizeUtil.avatarSize,
                    sizePhotoM = ApplicationHolder.application.photoSizeUtil.carouselSize
                )
                // Results are observed on Android's main thread, so the write to articleData and
                // the update callback both happen there.
                return graphqlclient.query(ApplicationHolder.application.graphqlClient, query).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        fetchArticleAndUpdate(actualData, updateCallback, it)
                    }, {
                        // Errors go to ignoreError, so a failed query leaves articleData unchanged
                        // and runs no callback.
                        ignoreError(it)
                    })
            } ?: run {
                return null
            }
        }

        private fun fetchArticleAndUpdate(
            actualData: Data,
            updateCallback: () -> Unit,
            response: e_2<ArticlePreviewWatcherQuery.Data>
        ) {
            // If any link from the response to articlePreviewFragment is null, nothing is written
            // and updateCallback is not called.
            response.c?.article?.articlePreviewFragment?.let {

                // The first ViewUIData flag is true only for ArticleStatus.published, and the
                // mapped item also carries the row's statTarget and seriesId.
                actualData.articleData = ArticleMappers.toPreviewItem(
                    it,
                    actualData.statTarget,
                    actualData.seriesId,
                    ArticlePreviewView.ViewUIData(it.status == ArticleStatus.published, true)
                )
                updateCallback()
            }
        }

        private fun ignoreError(it: Throwable) {
        }
    }
}
