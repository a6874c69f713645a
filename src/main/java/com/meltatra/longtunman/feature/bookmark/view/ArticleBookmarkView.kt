/*
 * Shows a bookmarked article as a preview row whose option button toggles the bookmark, and keeps
 * the row current by reloading it from GraphQL. ArticleBookmarkView binds ArticleBookmarkData into
 * the embedded preview view and turns clicks into ArticleBookmarkListener calls.
 * ArticleBookmarkWatcher is attached during construction and receives every window visibility
 * change. It queries the article again, writes the result into the same data object, then asks for
 * a refresh. On an option click the icon switches at once, before the listener is told to update
 * the bookmark.
 */
package com.meltatra.longtunman.feature.bookmark.view

import androidx.core.content.ContextCompat
import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.article.preview.toBookmarkItem
import app.binding.BookmarkArticleTeaserBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.graphql3.BookmarkArticlePreviewWatcherQuery
import graphqlclient.query
import app.injection2.ApplicationHolder
import app.schema.BookmarkAction
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class ArticleBookmarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleBookmarkView.ArticleBookmarkData, ArticleBookmarkView.ArticleBookmarkListener>,
    ArticlePreviewView.ArticleListener,
    DataView {

    override var daoId: String = ""

    override var listener: ArticleBookmarkListener? = null

    override var data: ArticleBookmarkData? = null

    override var brareNix: DataWatcher? = ArticleBookmarkWatcher()

    /**
     * Assigning a tag pushes its read and option strings down to the preview view; since field is
     * set first, field.option equals value.option. The default value given here does not run the
     * setter, so the preview keeps its own tags until a tag is assigned.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vPreview.viewTag = ArticlePreviewView.ViewTag(
                value.read,
                field.option
            )
        }

    /**
     * Must stay above the init block: property initializers and init blocks run in source order,
     * and initViews reads binding. Passing true attaches the inflated layout as a child of this
     * LinearLayout.
     */
    private val binding = BookmarkArticleTeaserBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        initViews()
    }

    private fun initViews() {
        // The tag is passed as a lambda, so it is read each time it is invoked and picks up a
        // viewTag assigned after construction.
        setDebouncedClickListener(binding.vArticleTeaser, { viewTag.read }) { onPreviewClick(it) }
        binding.vPreview.setupViewListener(this)
        // Registration is skipped if brareNix has been set to null.
        brareNix?.let { attachWatcher(it) }
    }

    /**
     * The clicked view is unused; with no data bound nothing happens, otherwise this view's daoId
     * property and the bound article id go to the listener.
     */
    private fun onPreviewClick(view: View) {
        data?.let { data ->
            listener?.onArticleSelected(daoId, data.previewData.articleId)
        }
    }

    private fun updateOptionIcon(action: BookmarkAction?) {
        // Only bookmark gets the filled icon; none and null both show the overflow icon. If
        // getDrawable returns null, the button keeps its current drawable.
        val iconRes = when (action) {
            BookmarkAction.bookmark -> R.drawable.ic_bookmark_filled_black_24dp
            else -> R.drawable.ic_more_vert_black_24dp
        }
        ContextCompat.getDrawable(context, iconRes)?.let { drawable ->
            binding.vPreview.setOptionButtonDrawable(drawable)
        }
    }

    class ArticleBookmarkWatcher : DataWatcher() {
        // Returns true unless the new item refers to the same article as the old one
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newItem = newData as? ArticleBookmarkData ?: return true
            return newItem.previewData.articleId != (oldData as? ArticleBookmarkData)?.previewData?.articleId
        }

        // Reloads the article's preview and bookmark state, then asks the view to refresh
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Any other ViewData type yields no subscription at all.
            val bookmarkData = viewData as? ArticleBookmarkData ?: return null
            // Results are moved to the main thread before they mutate the bound data and trigger
            // the refresh. copyFrom writes into the existing object, so statTarget and the current
            // viewUIData carry over. A null article leaves the data untouched, and errors are
            // dropped without a refresh.
            return query(ApplicationHolder.application.graphqlClient, BookmarkArticlePreviewWatcherQuery(
                bookmarkData.previewData.articleId,
                ApplicationHolder.application.photoSizeUtil.badgeSize,
                ApplicationHolder.application.photoSizeUtil.posterSize,
                ApplicationHolder.application.photoSizeUtil.avatarSize,
                ApplicationHolder.application.photoSizeUtil.carouselSize
            ))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.c?.article?.let { article ->
                        bookmarkData.copyFrom(article.articlePreviewFragment.toBookmarkItem(
                            article.bookmark?.action,
                            bookmarkData.statTarget,
                            bookmarkData.previewData.viewUIData
                        ))
                        updateCallback.invoke()
                    }
                }, { err -> /* do nothing */ })
        }
    }

    /**
     * Rebinds both the preview content and the option icon from the same data.
     */
    override fun updateData(id: String, data: ArticleBookmarkData) {
        binding.vPreview.bindData(id, data.previewData)
        updateOptionIcon(data.bookmarkAction)
    }

    override fun onViewRecycled() {
        binding.vPreview.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each visibility change is passed to the watcher together with this view.
        brareNix?.attachView(this, visibility)
    }

    /**
     * bookmark becomes none and is recorded as ACTION_OTHERS; none or null becomes bookmark and is
     * recorded as ACTION_BOOKMARK. The icon shows nextAction immediately, but data.bookmarkAction
     * is not changed here; it changes only when copyFrom or updateData supplies new data. The
     * articleId and viewTag arguments are not used.
     */
    override fun onOptionClicked(articleId: String, viewTag: String) {
        data?.let { data ->
            val (nextAction, statAction) = when (data.bookmarkAction) {
                BookmarkAction.bookmark -> Pair(BookmarkAction.none, StatActionDto.ActionType.ACTION_OTHERS)
                else -> Pair(BookmarkAction.bookmark, StatActionDto.ActionType.ACTION_BOOKMARK)
            }
            updateOptionIcon(nextAction)
            recordStat(data.statTarget, statAction)
            listener?.updateArticleBookmark(data.previewData.articleId, nextAction)
        }
    }

    /**
     * Unlike onPreviewClick, this sends the daoId argument, which shadows the property, with the
     * bound article id rather than the articleId argument.
     */
    override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) {
        data?.let { data ->
            listener?.onArticleSelected(daoId, data.previewData.articleId)
        }
    }

    interface ArticleBookmarkListener {
        fun updateArticleBookmark(articleId: String, action: BookmarkAction)
        fun onArticleSelected(daoId: String, articleId: String)
    }

    /**
     * previewData and bookmarkAction are var so copyFrom can refresh the instance the view already
     * holds; statTarget is fixed at construction.
     */
    data class ArticleBookmarkData(
        var previewData: ArticlePreviewView.ArticleData,
        var bookmarkAction: BookmarkAction?,
        override val statTarget: String
    ) : ViewData {
        fun copyFrom(data: ArticleBookmarkData) {
            previewData = data.previewData
            bookmarkAction = data.bookmarkAction
        }
    }

    /**
     * Defaults are built from the class's simple name, giving for example
     * "default_ArticleBookmarkView:read".
     */
    data class ViewTag(
        val read: String = "default_${ArticleBookmarkView::class.java.simpleName}:read",
        val option: String = "default_${ArticleBookmarkView::class.java.simpleName}:option"
    )
}
