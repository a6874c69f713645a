/*
 * Builds a series header with cover, title, introduction, author, episode count, article-type
 * icons and an optional bookmark toggle, filled from a Data object through updateData. The
 * HeaderLoader watcher is attached once in init and is told of each window-visibility change. It
 * watches a GraphQL query for the series, writes each response into the same Data instance and
 * then calls back so the view can refresh. Header and bookmark clicks record a stat for
 * data.statTarget and pass data.seriesId to the Listener, and nothing is sent while data is null.
 */
package com.meltatra.longtunman.common.series.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.binding.SeriesHeaderBinding
import app.analytics5.ClickTracker
import app.color.ColorPalette
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.graphql3.SeriesHeaderWatcherQuery
import app.feed.util.PopupHelper
import app.schema.BookmarkAction
import app.feed.series.SeriesStatSource
import app.stat.StatViews
import app.listener.ContextUtils
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class SeriesHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<SeriesHeaderView.Data, SeriesHeaderView.Listener>, DataView {

    val binding = SeriesHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: Listener? = null
    override var daoId: String = ""

    /**
     * The click lambdas read viewTag each time a click happens, so replacing it changes the tag
     * used for clicks that come after.
     */
    var viewTag = ViewTag()
    override var brareNix: DataWatcher? = HeaderLoader()

    init {
        initClickListeners()
    }

    // region Setup
    private fun initClickListeners() {
        with(binding) {
            // A header click records ACTION_OTHERS and then calls onHeaderClick. The pinch-zoom
            // popup also ends up here through layout.callOnClick.
            ClickTracker.setDebouncedClickListener(
                layout,
                {
                    viewTag.series
                },
                {
                    data?.let { data ->
                        StatViews.recordStat(
                            this@SeriesHeaderView,
                            data.statTarget,
                            StatActionDto.ActionType.ACTION_OTHERS
                        )
                        listener?.onHeaderClick(data.seriesId)
                    }

                }
            )

            ClickTracker.setDebouncedClickListener(
                bookmarkButton,
                {
                    viewTag.bookmark
                },
                {
                    data?.let { data ->
                        val action = if (binding.bookmarkButton.isChecked) {
                            StatActionDto.ActionType.ACTION_BOOKMARK to BookmarkAction.bookmark
                        } else {
                            StatActionDto.ActionType.ACTION_OTHERS to BookmarkAction.none
                        }
                        StatViews.recordStat(
                            this@SeriesHeaderView,
                            data.statTarget,
                            action.first
                        )
                        listener?.onBookmarkClick(data.seriesId, action.second)
                    }

                    // Unless the current data already holds a bookmark action, the toggle is
                    // unchecked again, so its checked look comes from data (set in updateData) and
                    // not from the tap alone.
                    if (data?.bookmarkAction == null) {
                        binding.bookmarkButton.isChecked = false
                    }
                }

            )
        }

        // The watcher is attached once here; replacing brareNix later does not attach the new
        // one.
        brareNix?.let {
            this.attachWatcher(it)
        }
    }

    private fun setupPinchZoomViewListener(attachedToWindow: Boolean) {
        // A view with no Activity in its context chain gets no popup.
        val activity = ContextUtils.getActivity(this) ?: return
        // The attached flag is true only when the window is VISIBLE. The popup's callback clicks
        // the header layout, so it goes through the same stat and listener path as a header tap.
        PopupHelper.showPopup(activity, binding.coverPhoto, attachedToWindow, {
            binding.layout.callOnClick()
        })
    }
    // endregion

    // region DAO Implementation
    override fun onViewRecycled() {
        // Passes recycling on to the cover photo view, the only child given this call here.
        binding.coverPhoto.onViewRecycled()
    }
    // endregion

    // region View
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The watcher receives every visibility value before the popup is set up again for that
        // same change.
        brareNix?.attachView(this, visibility)
        setupPinchZoomViewListener(visibility == VISIBLE)
    }

    override fun updateData(id: String, data: Data) {

        data.also {
            val coverPhoto = it.coverPhoto
            if (coverPhoto != null) {
                binding.coverPhoto.setPhotoInfo(coverPhoto)
            } else {
                binding.coverPhoto.setImageDrawable(
                    ColorDrawable(ColorPalette.getPalette(data.seriesId))
                )
            }

            binding.titleText.text = it.title
            binding.introductionText.text = it.introduction ?: ""
            binding.descriptionText.text = it.authorName

            // Example: 0 gives no text, 1 gives the single-episode string, and 7 gives the plural
            // string filled with "7". Negative counts also take the plural branch.
            val episodeText = when (it.articlesCount) {
                0 -> null
                1 -> context.getString(R.string.series__series_one_episode)
                else -> context.getString(R.string.series__series_episodes, it.articlesCount.toString())
            }

            // A bullet and a space go before any episode text. A null result clears the field to
            // an empty string.
            binding.episodeText.text = episodeText?.let { "\u2022 $it" } ?: ""

            binding.articleTypesView.setArticleTypes(
                articleTypeReadCount = it.articleTypeReadCount,
                articleTypeVideoCount = it.articleTypeVideoCount,
                articleTypeAudioCount = it.articleTypeAudioCount
            )

            // When showBookmark is false, the button is only hidden and its checked state is left
            // as it was.
            if (it.showBookmark) {
                binding.bookmarkButton.isVisible = true
                // Only BookmarkAction.bookmark checks the button. A null or none action leaves it
                // unchecked.
                binding.bookmarkButton.isChecked = it.bookmarkAction == BookmarkAction.bookmark
            } else {
                binding.bookmarkButton.isVisible = false
            }

        }
    }
    // endregion

    // region Data Class
    data class Data(
        override val seriesId: String,
        var title: String?,
        var introduction: String?,
        var authorName: String?,
        var coverPhoto: PhotoInfo?,
        var articlesCount: Int,
        var articleTypeReadCount: Int,
        var articleTypeVideoCount: Int,
        var articleTypeAudioCount: Int,
        var bookmarkAction: BookmarkAction?,
        val showBookmark: Boolean,
        override val statTarget: String
    ) : SeriesStatSource, ViewData {

        /**
         * Copies every var field from the other Data in place. seriesId, showBookmark and
         * statTarget are vals, so they stay as they are, and any holder of this instance sees the
         * new values.
         */
        fun updateFrom(data: Data) {
            title = data.title
            introduction = data.introduction
            authorName = data.authorName
            coverPhoto = data.coverPhoto
            articlesCount = data.articlesCount
            articleTypeReadCount = data.articleTypeReadCount
            articleTypeVideoCount = data.articleTypeVideoCount
            articleTypeAudioCount = data.articleTypeAudioCount
            bookmarkAction = data.bookmarkAction
        }
    }

    /**
     * The default tags are sent with clicks when the owner sets no other ViewTag.
     */
    data class ViewTag(
        val series: String = "default_SeriesHeaderView:series",
        val bookmark: String = "default_SeriesHeaderView:bookmark"
    )
    // endregion

    // region Loader
    class HeaderLoader : DataWatcher() {
        // true when the new data is not a header or belongs to another series
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // Example: an old and new header both for "s1" give false. A new header for "s2", a
            // null oldData, or any old value that is not Data gives true.
            val newHeader = newData as? Data
            val oldHeader = oldData as? Data
            return newHeader == null || newHeader.seriesId != oldHeader?.seriesId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Any ViewData other than Data gets no subscription, and null is returned.
            val data = viewData as? Data ?: return null
            // The query is keyed by the series id and asks for covers at the app's
            // photoSizeUtil.coverSize.
            val query = SeriesHeaderWatcherQuery(
                data.seriesId,
                ApplicationHolder.getApplication().photoSizeUtil.coverSize
            )

            // Results go to the main thread, so the change to data and the callback happen there.
            // Errors go to ignoreError, and in RxJava an error ends the stream with no retry here.
            return GraphqlClient.observeQuery(ApplicationHolder.getApplication().apolloClient(), query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applyResponse(data, updateCallback, it)
                }, ::ignoreError)
        }

        /**
         * A response with no series leaves data unchanged, and updateCallback is not called.
         */
        private fun applyResponse(
            data: Data,
            updateCallback: () -> Unit,
            it: n4.e_2<*>
        ) {

            (it.c as SeriesHeaderWatcherQuery.Data?)?.series?.let { series ->
                val profile = series.profile
                // Only the sizeM rendition becomes the PhotoInfo. A series without a cover makes
                // coverPhoto null, which leads to the palette colour in updateData.
                val coverPhoto = profile.cover?.let {
                    PhotoInfo(
                        it.id,
                        Uri.parse(it.sizeM.photoFragment.src),
                        it.pixelate,
                        it.sizeM.photoFragment.width,
                        it.sizeM.photoFragment.height
                    )
                }

                // copy keeps seriesId, showBookmark and statTarget from the current data. Every
                // other field comes from the response, so the bookmark action is null when the
                // series has no bookmark.
                val newData = data.copy(
                    title = profile.title,
                    introduction = profile.introduction,
                    authorName = series.page.pageOnAccountShortFragment.name,
                    coverPhoto = coverPhoto,
                    articlesCount = series.articles.count,
                    articleTypeReadCount = series.article_types.read,
                    articleTypeVideoCount = series.article_types.video,
                    articleTypeAudioCount = series.article_types.audio,
                    bookmarkAction = series.bookmark?.action
                )

                // The Data passed to subscribe is changed in place instead of being replaced, and
                // the callback then signals that it has changed.
                data.updateFrom(newData)
                updateCallback()
            }
        }

        private fun ignoreError(error: Throwable) = Unit
    }
    // endregion

    interface Listener {
        fun onHeaderClick(seriesId: String)
        /**
         * The action passed is BookmarkAction.bookmark when the toggle was checked at click time
         * and BookmarkAction.none otherwise.
         */
        fun onBookmarkClick(seriesId: String, bookmarkAction: BookmarkAction)
    }
}
