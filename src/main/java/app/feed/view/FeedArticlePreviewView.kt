/*
 * Wraps one article preview in a feed row. The init inflates the layout and turns off the
 * preview's progress display. After that, updateData, setupViewListener and onViewRecycled each
 * pass their call to the inner vArticlePreview. Data carries the preview's own data together with
 * a series id and a stat target, which are exposed through SeriesStatSource.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SelbeZoPreviewArticleBinding
import app.feed.series.NorteViaBindable
import app.feed.series.SeriesStatSource
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder

class FeedArticlePreviewView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr),
        NorteViaBindable,
        DaoDataHolder<FeedArticlePreviewView.Data, FeedArticlePreviewView.Listener> {
        // Only articlePreviewViewData reaches the inner view in updateData; seriesId and
        // statTarget exist to satisfy SeriesStatSource.
        data class Data(
            val articlePreviewViewData: ArticlePreviewView.ArticleData,
            override val seriesId: String,
            override val statTarget: String,
        ) : ViewData,
            SeriesStatSource

        interface Listener : ArticlePreviewView.ArticleListener

        val binding: SelbeZoPreviewArticleBinding

        override var daoId: String = ""

        override var data: Data? = null

        override var listener: Listener? = null

        init {
            val layoutInflater = LayoutInflater.from(context)
            // Passing true attaches the inflated layout to this LinearLayout, and binding must be
            // assigned here before any method touches vArticlePreview.
            binding = SelbeZoPreviewArticleBinding.inflate(layoutInflater, this, true)
            binding.vArticlePreview.config = ArticlePreviewView.PreviewConfig(showProgress = false)
        }

        override fun updateData(
            id: String,
            data: Data,
        ) {
            // The same id given to updateData goes to the inner preview along with only the
            // article part of the data.
            binding.vArticlePreview.bindAndNotify(id, data.articlePreviewViewData)
        }

        fun setBottomView() {
            // Only the bottom padding is named here, and it is set to the feed_item_padding
            // dimension converted to pixels.
            binding.vArticlePreview.setVerticalPadding(
                padBottom = resources.getDimensionPixelSize(R.dimen.feed_item_padding),
            )
        }

        override fun onViewRecycled() {
            binding.vArticlePreview.onViewRecycled()
        }

        override fun setupViewListener(listener: Listener) {
            // The inherited implementation runs first, then the same listener is handed to the
            // inner preview so that its callbacks reach it.
            super.setupViewListener(listener)
            binding.vArticlePreview.setupViewListener(listener)
        }
    }
