/*
 * Shows one bookmark tile: a preview image, a cover and an optional remaining-count badge, all
 * rebuilt from a Data value in updateData. A tile with a non-null count acts as a see-all tile,
 * and a tile with a null count opens its own item. The click label and the listener call both
 * branch on that same test. The click handler reads data, listener and daoId when the click
 * happens, so it reports whatever they hold at that moment.
 */
package com.meltatra.longtunman.common.feed.view.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.BookmarkShortcutBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.feed12.ArticleInvestShortFragment
import app.injection2.ApplicationHolder
import app.post.PostType
import app.article.preview.PreviewMappers
import app.schema.BookmarkAction
import app.brarenix.ViewData

class BookmarkShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<BookmarkShortcutView.Data, BookmarkShortcutView.BookmarkListener> {

    override var listener: BookmarkListener? = null
    override var data: Data? = null
    override var daoId: String = ""
    private val binding: BookmarkShortcutBinding =
        BookmarkShortcutBinding.inflate(LayoutInflater.from(context), this, true)
    var viewTag: ViewTag = ViewTag()

    init {
        setupClickListener()
    }

    data class Data(
        val id: String,
        var teaserPhoto: PhotoInfo?,
        val postType: PostType,
        var displayName: String?,
        val userId: String?,
        val audioId: String?,
        val lastTimeSec: Long?,
        val duration: Long?,
        var count: Int?,
        var bookmarkAction: BookmarkAction,
        val invest: ArticleInvestShortFragment?,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    /**
     * These default labels apply until a tag is assigned, and readArticle and readSeries share the
     * same default string.
     */
    data class ViewTag(
        val locationProfile: String = "default_BookmarkShortcutView:profile",
        val readArticle: String = "default_BookmarkShortcutView:read",
        val readSeries: String = "default_BookmarkShortcutView:read",
        val seeAll: String = "default_BookmarkShortcutView:see_all"
    )

    interface BookmarkListener {
        fun onBookmarkClicked(daoId: String, id: String, postType: PostType)
        fun onViewMoreClicked()
    }

    private fun setupClickListener() {
        // The first lambda gives the ViewTag label for this click. It is seeAll when count is set,
        // a label chosen by postType otherwise, and null when no data is bound.
        setDebouncedClickListener({
            data?.let {
                if (it.count == null) {
                    // Because this when is used as an expression, it must cover every PostType, so
                    // a new post type needs its own branch here.
                    when (it.postType) {
                        PostType.ARTICLES, PostType.VIDEOS, PostType.PODCASTS -> viewTag.readArticle
                        PostType.SERIES -> viewTag.readSeries
                        PostType.LOCATION -> viewTag.locationProfile
                    }
                } else {
                    viewTag.seeAll
                }
            }
        }) {
            data?.let { item ->
                if (item.count != null) {
                    listener?.onViewMoreClicked()
                } else {
                    listener?.onBookmarkClicked(daoId, item.id, item.postType)
                }
            }
        }
    }

    private fun setBookmarkView(data: Data) {
        val audioData = if (data.postType == PostType.PODCASTS) PreviewPhotoView.AudioData(
            data.audioId?.let { ApplicationHolder.application.audioLastPlayTimeStore.load(it) } ?: data.lastTimeSec ?: 0L,
            data.audioId,
            data.duration ?: 0L
        ) else null
        PreviewPhotoView.Data(
            data.teaserPhoto,
            data.invest?.let { PreviewMappers.toSentimentBadge(it) },
            PreviewPhotoView.ArticleData(
                data.postType,
                audioData
            ),
            PreviewPhotoView.OptionData(
                PreviewPhotoView.TextData(data.displayName, data.userId),
                true
            )
        ).let { binding.bookmarkImage.bind(it) }
    }

    private fun setViewBookmarkAction(data: Data) {
        binding.cover.visibility =
            if (data.bookmarkAction == BookmarkAction.bookmark) View.GONE else View.VISIBLE
    }

    private fun setViewMore(data: Data) {
        binding.vMore.visibility = if (data.count != null) View.VISIBLE else View.GONE
        binding.moreCount.text = context.getString(R.string.bookmark__remaining_count, data.count)
    }

    override fun updateData(id: String, data: Data) {
        // Each call resets all three parts from the given Data, so a recycled view keeps nothing
        // from its previous item; the id argument is not used.
        setViewBookmarkAction(data)
        setViewMore(data)
        setBookmarkView(data)
    }

    override fun onViewRecycled() {
        binding.bookmarkImage.onViewRecycled()
    }
}
