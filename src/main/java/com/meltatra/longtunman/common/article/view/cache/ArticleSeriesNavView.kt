/*
 * Shows a series name with previous and next article tiles, each built from a teaser photo and an
 * optional sentiment badge. updateData fills the name, shows or hides each tile depending on
 * whether its neighbour data is present, and binds the preview photos. The click handlers are
 * wired once in init and read the data property when a click happens. Each handler records a stat
 * with statTarget and then passes seriesId, plus an articleId for the tiles, to the listener.
 * onViewRecycled passes recycling on to both preview photos.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.analytics5.setDebouncedClickListener as debouncedClick
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.binding.ViewArticleSeriesNavigationBinding
import app.feed12.ArticleInvestShortFragment
import app.article.preview.toSentimentBadge
import app.stat.StatViews.recordStat
import app.brarenix.ViewData

class ArticleSeriesNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleSeriesNavView.Data, ArticleSeriesNavView.SeriesNavListener> {

    interface SeriesNavListener {
        fun onPreviousArticleClick(seriesId: String, articleId: String)
        fun onNextArticleClick(seriesId: String, articleId: String)
        fun onSeriesNameClick(seriesId: String)
    }

    data class Data(
        val seriesId: String,
        val previousSeriesData: SeriesArticleNavData?,
        val nextSeriesData: SeriesArticleNavData?,
        val seriesName: String,
        override val statTarget: String
    ) : ViewData

    data class SeriesArticleNavData(
        val articleId: String,
        val invest: ArticleInvestShortFragment?,
        val teaserPhotoSizeS: PhotoInfo?
    )

    private val binding = ViewArticleSeriesNavigationBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The listener may be null, in which case clicks still record their stat but notify nobody.
     */
    override var listener: SeriesNavListener? = null

    override var data: Data? = null

    override var daoId: String = ""

    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Handlers are attached once at construction and look up data at click time, so rebinding
        // with new data needs no rewiring.
        binding.layoutPrev.debouncedClick({ previousClickKey() }, ::onPreviousArticleClicked)
        binding.layoutNext.debouncedClick({ nextClickKey() }, ::onNextArticleClicked)
        binding.tvSeriesName.debouncedClick({ seriesNameClickKey() }, ::onSeriesNameClicked)
    }

    private fun previousClickKey(): String? = null

    private fun onPreviousArticleClicked(view: View) {
        // While data is null the click is ignored completely and no stat is recorded.
        data?.let { data ->
            recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            // The stat is logged before this check, so a click with no previous article still
            // records a stat but never reaches the listener.
            data.previousSeriesData?.articleId?.let { articleId ->
                listener?.onPreviousArticleClick(data.seriesId, articleId)
            }
        }
    }

    private fun nextClickKey(): String? = null

    private fun onNextArticleClicked(view: View) {
        data?.let { data ->
            recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            // The same order as the previous tile applies: the stat is always recorded, and the
            // listener is called only when a next articleId exists.
            data.nextSeriesData?.articleId?.let { articleId ->
                listener?.onNextArticleClick(data.seriesId, articleId)
            }
        }
    }

    private fun seriesNameClickKey(): String? = null

    private fun onSeriesNameClicked(view: View) {
        data?.let { data ->
            recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            // A series name click needs no article, so only seriesId is forwarded.
            listener?.onSeriesNameClick(data.seriesId)
        }
    }

    override fun updateData(id: String, data: Data) {
        // The name is set on every bind, whatever the neighbour data holds.
        binding.tvSeriesName.text = data.seriesName

        data.previousSeriesData?.let { previous ->
            setPreviousArticle(View.VISIBLE)
            // The badge comes from toSentimentBadge only when invest is non-null, otherwise it is
            // null. The articleId is carried in the text option.
            binding.prevPhoto.bind(
                PreviewPhotoView.Data(
                    previous.teaserPhotoSizeS,
                    previous.invest?.toSentimentBadge(),
                    null,
                    PreviewPhotoView.OptionData(
                        PreviewPhotoView.TextData("", previous.articleId),
                        false
                    )
                )
            )
        } ?: run {
            // INVISIBLE rather than GONE keeps the tile's space, so the other tile and the name
            // stay where they are.
            setPreviousArticle(INVISIBLE)
        }

        data.nextSeriesData?.let { next ->
            setNextArticle(View.VISIBLE)
            binding.nextPhoto.bind(
                PreviewPhotoView.Data(
                    next.teaserPhotoSizeS,
                    next.invest?.toSentimentBadge(),
                    null,
                    PreviewPhotoView.OptionData(
                        PreviewPhotoView.TextData("", next.articleId),
                        false
                    )
                )
            )
        } ?: run {
            // This mirrors the previous tile: the empty slot keeps its space instead of
            // collapsing.
            setNextArticle(INVISIBLE)
        }
    }

    override fun onViewRecycled() {
        // Both photo views are recycled even when their tile is hidden.
        binding.prevPhoto.onViewRecycled()
        binding.nextPhoto.onViewRecycled()
    }

    // region Setter
    private fun setPreviousArticle(visibility: Int) {
        binding.layoutPrev.visibility = visibility
    }

    private fun setNextArticle(visibility: Int) {
        binding.layoutNext.visibility = visibility
    }
    // endregion
}
