/*
 * Wraps an ArticlePreviewView in a row and connects its events to this row's own Listener. The
 * view registers itself as the article listener when it is built. A teaser click is then passed on
 * as onArticleAction. Option clicks are ignored. updateData binds the article data and re-sends
 * the current read tag. Recycling is forwarded to the inner preview.
 */
package com.meltatra.longtunman.common.feed.view.invest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.FeedStockPageArticlePreviewBinding
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder as DaoViewHolder
import app.brarenix.ViewData

class FeedStockPageArticlePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    DaoViewHolder<FeedStockPageArticlePreviewView.Data, FeedStockPageArticlePreviewView.Listener>,
    ArticlePreviewView.ArticleListener {

    // region Constructor Setup
    private val binding = FeedStockPageArticlePreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Because registration happens at construction, teaser clicks always reach
        // onTeaserClicked. They go further only once listener is set.
        binding.articleDetail.setupViewListener(this)
    }
    // endregion

    // region Properties
    override var daoId: String = ""

    override var listener: Listener? = null

    override var data: Data? = null

    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.articleDetail.viewTag = ArticlePreviewView.ViewTag(value.read)
        }
    // endregion

    // region Functions
    override fun updateData(id: String, data: Data) {
        // The first argument is always an empty string. Only articleData from Data is used.
        binding.articleDetail.bindData("", data.articleData)
        // The current read tag is re-applied after every bind, not only when viewTag is set.
        binding.articleDetail.viewTag = ArticlePreviewView.ViewTag(viewTag.read)
    }

    override fun onViewRecycled() {
        binding.articleDetail.onViewRecycled()
    }

    override fun onTeaserClicked(daoId: String, articleId: String, teaser: String?) {
        // Arguments are passed by position: articleId goes into source and teaser, possibly null,
        // goes into viewType.
        listener?.onArticleAction(daoId, articleId, teaser)
    }

    override fun onOptionClicked(articleId: String, viewTag: String) {}
    // endregion

    // region Inner data, listeners, and viewTag
    data class Data(
        val articleData: ArticlePreviewView.ArticleData,
        override val statTarget: String
    ) : ViewData

    data class ViewTag(
        val read: String = "default_FeedStockPageArticlePreviewView:read"
    )

    interface Listener {
        fun onArticleAction(id: String, source: String, viewType: String?)
    }
    // endregion
}
