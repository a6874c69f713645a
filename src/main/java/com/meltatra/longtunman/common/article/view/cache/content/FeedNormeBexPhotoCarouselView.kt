/*
 * A LinearLayout that wraps a photo carousel with a position label and an optional caption. At
 * construction it registers itself as the carousel's listener, then forwards phone, web, inbox and
 * photo-click callbacks to its own PhotoCarouselListener, dropping them when none is set. When the
 * carousel reports a selected photo, the held Data's mutable position is updated and the label
 * redrawn, so the index lives in the Data object. bindContent binds the carousel and sets label
 * and caption from a Data but does not assign the data property that the callbacks read. Executors
 * given to setAppExecutors are kept here and passed on to the carousel.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.binding.FeedArticlePhotoCarouselBinding
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo

class FeedNormeBexPhotoCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedNormeBexPhotoCarouselView.Data, FeedNormeBexPhotoCarouselView.PhotoCarouselListener>, NormeBexPhotoCarouselView.Listener {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val binding: FeedArticlePhotoCarouselBinding =
        FeedArticlePhotoCarouselBinding.inflate(layoutInflater, this, true)

    override var data: Data? = null
    override var listener: PhotoCarouselListener? = null
    private var appExecutors: AppExecutors? = null
    override var daoId: String = ""

    /**
     * Registers this view as the carousel's listener once. Carousel callbacks are forwarded to
     * listener when one is set.
     */
    init {
        bindCarouselListener()
    }

    private fun bindCarouselListener() {
        binding.vPhotoCarousel.setupViewListener(this)
    }

    /**
     * The label uses a 1-based position over the photo count: position 0 of 3 photos passes "1"
     * and "3" as the two format arguments.
     */
    private fun updatePositionText(data: Data) {
        binding.tvPosition.text = context.getString(
            R.string.all__symbol_slash,
            (data.position + 1).toString(),
            data.photoCarouselData.photoDataList.size.toString()
        )
    }

    private fun setupViewCaption(data: Data) {
        binding.tvCaption.apply {
            val caption = data.caption
            // The caption shows only when showCaption is set and the text is non-empty; a null
            // caption is stored as an empty string.
            val shouldShow = data.showCaption && !caption.isNullOrEmpty()
            isVisible = shouldShow
            text = caption ?: ""
        }
    }

    private fun setupViewPosition(data: Data) {
        // The label is hidden for a single photo even when showPosition is true, though
        // updatePositionText still sets its text.
        val shouldShow = data.photoCarouselData.photoDataList.size > 1 && data.showPosition
        binding.tvPosition.isVisible = shouldShow
    }

    /**
     * Does nothing when no data is held; otherwise the new index is written into the Data itself.
     */
    override fun onPhotoSelected(position: Int) {
        val currentData = data ?: return
        currentData.position = position
        updatePositionText(currentData)
    }

    /**
     * Keeps the left, top and right padding and sets only the bottom to 0.
     */
    fun resetContainerPadding() {
        val currentPaddingTop = binding.vFeedBlockPhotoContainer.paddingTop
        binding.vFeedBlockPhotoContainer.setPadding(
            binding.vFeedBlockPhotoContainer.paddingLeft,
            currentPaddingTop,
            binding.vFeedBlockPhotoContainer.paddingRight,
            0
        )
    }

    /**
     * The carousel is bound first, then the label text, then label and caption visibility.
     */
    fun bindContent(id: String, data: Data) {
        binding.vPhotoCarousel.bindData(id, data.photoCarouselData)
        updatePositionText(data)
        setupViewPosition(data)
        setupViewCaption(data)
    }

    override fun onTelephone(tel: String) {
        listener?.onTelClick(tel)
    }

    override fun onPhotoClicked(
        photosOriginal: List<PhotoInfo>,
        index: Int,
        view: ImageView
    ) {
        // Both data and a listener are required; a null caption is sent as an empty string.
        val currentData = data ?: return
        val listener = listener ?: return
        listener.onPhotoClick(photosOriginal, currentData.caption ?: "", index, view)
    }

    fun getAppExecutors() = appExecutors

    override fun onWeb(url: String) {
        listener?.onUrlClick(url)
    }

    override fun onInbox(id: String) {
        listener?.onFeedClick(id)
    }

    /**
     * Recycling is forwarded so the carousel can release its own state.
     */
    override fun onViewRecycled() {
        binding.vPhotoCarousel.onViewRecycled()
    }

    /**
     * The same executors are stored here for getAppExecutors and handed to the carousel.
     */
    fun setAppExecutors(v: AppExecutors?) {
        appExecutors = v
        binding.vPhotoCarousel.appExecutors = v
    }

    override fun updateData(id: String, data: FeedNormeBexPhotoCarouselView.Data) {
        bindContent(id, data)
    }

    interface PhotoCarouselListener {
        fun onTelClick(tel: String)
        fun onUrlClick(url: String)
        fun onFeedClick(id: String)
        fun onPhotoClick(
            photosOriginal: List<PhotoInfo>,
            caption: String,
            index: Int,
            view: ImageView
        )
    }

    /**
     * position and caption are var: onPhotoSelected overwrites position on the instance held in
     * data.
     */
    data class Data(
        val articleId: String?,
        val showPosition: Boolean,
        val showCaption: Boolean,
        var position: Int = 0,
        var caption: String?,
        val photoCarouselData: NormeBexPhotoCarouselView.Data,
        val feedId: String? = null,
        val readingProgress: Int = 0,
        override val statTarget: String,
    ) : ViewData, ContentSource {
        /**
         * The content text is the feed id, which is null unless one was given.
         */
        override fun getContentText(): String? = feedId

        // Same item carrying the given reading progress
        override fun getContentItem(readingProgress: Int): ViewData = copy(readingProgress = readingProgress)
        /**
         * The count reported is the reading progress, 0 by default.
         */
        override fun getContentCount(): Int = readingProgress
    }
}
