package com.meltatra.longtunman.feature.bookmark.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.ArticlePreviewBinding
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.feed12.ArticleInvestShortFragment
import app.post.PostType
import app.schema.ArticleStatus
import app.schema.ArticleType
import com.meltatra.longtunman.R
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import io.reactivex.rxjava3.disposables.Disposable
import timeformat.timeAgo
import java.util.Calendar

/**
 * The preview of one article that the bookmark, draft, series, schedule and feed rows embed: its
 * cover, title, category, date and author, and an option button. A tap on the preview goes to the
 * listener's [ArticleListener.onTeaserClicked], one on the option button to
 * [ArticleListener.onOptionClicked], each under its tag of [viewTag].
 */
class ArticlePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticlePreviewView.ArticleData, ArticlePreviewView.ArticleListener>,
    DataView {

    override var daoId: String = ""
    override var data: ArticleData? = null
    override var listener: ArticleListener? = null
    var viewTag = ViewTag()
    override var brareNix: DataWatcher? = ArticleDataUpdater()

    /** Set by the list that holds the preview; the bound article is shown again under it. */
    var config = PreviewConfig()
        set(value) {
            field = value
            showDividers = if (value.showSeparator) SHOW_DIVIDER_END else SHOW_DIVIDER_NONE
            data?.let { updateData(daoId, it) }
        }

    private val binding = ArticlePreviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        dividerDrawable = GradientDrawable().apply {
            setColor(context.getColor(R.color.linePrimary))
            setSize(0, resources.getDimensionPixelSize(R.dimen.default_spacing_1))
        }
        setDebouncedClickListener(binding.root, { viewTag.read }) {
            data?.takeIf { !it.viewUIData.isPreview && !it.viewUIData.disableView }?.let {
                listener?.onTeaserClicked(daoId, it.articleId, it.seriesId)
            }
        }
        setDebouncedClickListener(binding.btnLorveTo, { viewTag.option }) {
            data?.let { listener?.onOptionClicked(it.articleId, viewTag.option) }
        }
    }

    override fun updateData(id: String, data: ArticleData) {
        val ui = data.viewUIData
        isVisible = ui.showView
        binding.tvTeaser.text = data.coverCaption.orEmpty()
        // Drafts show when they were last changed; the others when they came out.
        val date = if (data.articleStatus == ArticleStatus.draft) data.updatedTime else data.createdTime ?: data.updatedTime
        binding.tvDescription.text = listOfNotNull(
            data.firstCategoryName?.takeIf { ui.showCategory },
            date?.takeIf { ui.showTimeAgo }?.timeAgo(context)
        ).joinToString(" · ")
        binding.txtDisplayName.text = data.creatorName
        binding.txtDisplayName.isVisible = ui.showCreatorName
        binding.ivAnswer.isVisible = data.isQuestion
        binding.vComingSoon.isVisible = data.articleStatus == ArticleStatus.scheduled
        binding.btnLorveTo.isVisible = ui.showOption
        binding.vAlpha.isVisible = ui.disableView
        binding.viewPreviewImage.bind(
            PreviewPhotoView.Data(
                teaserPhoto = data.coverPhoto,
                icon = null,
                articleData = data.contentType?.let { type ->
                    PreviewPhotoView.ArticleData(
                        PostType.from(type),
                        data.expectedAudioId?.takeIf { config.showProgress }?.let { PreviewPhotoView.AudioData(data.lastTime / 1000, it, data.duration / 1000) }
                    )
                },
                optionData = null
            )
        )
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.root.setPadding(left, top, right, bottom)
    }

    fun setVerticalPadding(padTop: Int = binding.root.paddingTop, padBottom: Int = binding.root.paddingBottom) {
        binding.root.setPadding(binding.root.paddingLeft, padTop, binding.root.paddingRight, padBottom)
    }

    fun setOptionButtonDrawable(drawable: Drawable) {
        binding.btnLorveTo.setImageDrawable(drawable)
    }

    override fun onViewRecycled() {
        binding.viewPreviewImage.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    interface ArticleListener {
        fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?)
        fun onOptionClicked(articleId: String, viewTag: String)
    }

    /**
     * The article as the preview shows it. The rows that hold it refresh it in place
     * ([updateFrom]), so whoever holds the object sees the new values.
     */
    data class ArticleData(
        var articleId: String,
        var contentType: ArticleType?,
        var authorId: String,
        var sourceId: String?,
        var isQuestion: Boolean,
        var invest: ArticleInvestShortFragment?,
        var articleStatus: ArticleStatus,
        var coverCaption: String?,
        var coverPhoto: PhotoInfo?,
        var createdTime: Calendar?,
        var updatedTime: Calendar?,
        var firstCategoryName: String?,
        var creatorName: String,
        var creatorAvatarPhoto: PhotoInfo?,
        var articleUpdated: Boolean,
        var viewUIData: ViewUIData,
        var expectedAudioId: String?,
        var lastTime: Long,
        var duration: Long,
        var seriesId: String?,
        var canAnalyze: Boolean,
        override var statTarget: String,
        var extraInfo: String? = null,
    ) : ViewData {
        fun updateFrom(other: ArticleData) {
            articleId = other.articleId
            contentType = other.contentType
            authorId = other.authorId
            sourceId = other.sourceId
            isQuestion = other.isQuestion
            invest = other.invest
            articleStatus = other.articleStatus
            coverCaption = other.coverCaption
            coverPhoto = other.coverPhoto
            createdTime = other.createdTime
            updatedTime = other.updatedTime
            firstCategoryName = other.firstCategoryName
            creatorName = other.creatorName
            creatorAvatarPhoto = other.creatorAvatarPhoto
            articleUpdated = other.articleUpdated
            viewUIData = other.viewUIData
            expectedAudioId = other.expectedAudioId
            lastTime = other.lastTime
            duration = other.duration
            seriesId = other.seriesId
            canAnalyze = other.canAnalyze
            statTarget = other.statTarget
            extraInfo = other.extraInfo
        }
    }

    /** What the preview shows of its article; everything is shown unless a caller turns it off. */
    data class ViewUIData(
        val showCategory: Boolean = true,
        val showCreatorName: Boolean = true,
        val showOption: Boolean = true,
        val showSentimentBadge: Boolean = true,
        val showView: Boolean = true,
        val isPreview: Boolean = false,
        val showTimeAgo: Boolean = true,
        val disableView: Boolean = false,
    )

    /** A line under the preview, and the audio progress on its cover. */
    data class PreviewConfig(
        val showSeparator: Boolean = false,
        val showProgress: Boolean = true,
    )

    data class ViewTag(
        val read: String = "default_${ArticlePreviewView::class.java.simpleName}:read",
        val option: String = "default_${ArticlePreviewView::class.java.simpleName}:option"
    )

    /**
     * The preview's watcher ([bindAndNotify][app.brarenix.bindAndNotify]): the data changes when it
     * names another article. It loads nothing itself; the rows that hold the preview load the
     * article in their own watchers, which extend this one.
     */
    open class ArticleDataUpdater : DataWatcher() {
        override fun areDataEqual(a: ViewData, b: ViewData?): Boolean =
            (a as? ArticleData)?.articleId != (b as? ArticleData)?.articleId

        override fun subscribe(data: ViewData, onModified: () -> Unit): Disposable? = null
    }
}
