/*
 * A feed row that shows the user's bookmarks as a horizontal list, with an empty-state text in its
 * place when there are none. It inflates its layout into itself and passes executors, view tags
 * and the listener on to the inner bookmark list view. In bindItem it hands a BookmarksViewModel
 * to that list and registers itself for the view model's total count, and onCount uses that count
 * to choose between the list and the empty text. Taps on the root and on the see-all button are
 * debounced through ClickTracker, and both end in Listener.onSeeAllClicked.
 */
package com.meltatra.longtunman.common.feed.view.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.grouped.ItemBinder
import app.analytics5.ClickTracker
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import dao.DaoDataHolder
import app.binding.FeedUserBookmarkListBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.brarenix.ViewData

class BookmarksHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
)
    : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<BookmarksHorizontalView.Data, BookmarksHorizontalView.Listener>,
    ItemBinder,
    BookmarksViewModel.OnCountListener {

    override var data: Data? = null
    /**
     * Inflated with attach set to true, so the layout's views become children of this
     * LinearLayout. Property initializers and init blocks run in declaration order, so the binding
     * already exists when init calls initClickHandlers.
     */
    private val binding: FeedUserBookmarkListBinding = FeedUserBookmarkListBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Listener? = null
    /**
     * Every assignment is pushed to the inner list view, so a value set after construction still
     * reaches the list.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.vBookmarkHorizontalList.appExecutors = value
        }
    override var daoId: String = ""
    /**
     * The setter copies four of the five tags into the inner list's own ViewTag type. seeAll stays
     * here, because only this view's click tracking reads it.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vBookmarkHorizontalList.viewTag = FeedUserBookmarksHorizontalListView.ViewTag(
                value.locationProfile,
                value.readArticle,
                value.readSeries,
                value.previewSeeAll
            )
        }

    init {
        initClickHandlers()
    }

    /**
     * The stat targets are passed as functions rather than strings, so the tracker can read the
     * current viewTag instead of the one that existed at construction.
     */
    private fun initClickHandlers() {
        ClickTracker.setDebouncedClickListener(binding.vRoot, this::getSeeAllStatTarget) {
            onSeeAllClicked()
        }
        ClickTracker.setDebouncedClickListener(binding.btnSeeAll, this::getPreviewStatTarget) {
            onSeeAllPreviewClicked()
        }
    }

    private fun getSeeAllStatTarget(): String = viewTag.seeAll

    private fun getPreviewStatTarget(): String = viewTag.seeAll

    private fun onSeeAllClicked() {
        listener?.onSeeAllClicked()
    }

    private fun onSeeAllPreviewClicked() {
        listener?.onSeeAllClicked()
    }

    /**
     * A count of 0 shows the empty text and hides the list, and a positive count does the reverse.
     * A negative count fails both checks and hides both views.
     */
    override fun onCount(itemCount: Int) {
        binding.vBookmarkHorizontalList.visibility = if (itemCount > 0) View.VISIBLE else View.GONE
        binding.tvBookmarkEmpty.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * The inner list gets the same listener, which works because Listener extends
     * FeedUserListener.
     */
    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        binding.vBookmarkHorizontalList.setupViewListener(listener)
    }

    /**
     * Incoming data is ignored, because the row takes its content from the view model passed to
     * bindItem.
     */
    override fun updateData(id: String, data: Data) {}

    /**
     * If viewModel is null or not a BookmarksViewModel, nothing happens. The FeedItem is not used
     * either way.
     */
    override fun bindItem(item: FeedItem, viewModel: HorizontalListViewModel?) {
        val bookmarksViewModel: BookmarksViewModel? = viewModel as? BookmarksViewModel
        bookmarksViewModel?.let {
            bookmarksViewModel.setCountListener(this)
            binding.vBookmarkHorizontalList.setViewModel(bookmarksViewModel)
        }
    }

    override fun onViewRecycled() {}

    interface Listener : FeedUserBookmarksHorizontalListView.FeedUserListener {
        fun onSeeAllClicked()
    }

    /**
     * Carries only the statTarget that ViewData requires.
     */
    data class Data(
        override val statTarget: String
    ) : ViewData

    /**
     * readArticle and readSeries share one default string, and seeAll and previewSeeAll share
     * another.
     */
    data class ViewTag(
        val locationProfile: String = "default_FeedUserBookmarksListView:profile",
        val readArticle: String = "default_FeedUserBookmarksListView:read",
        val readSeries: String = "default_FeedUserBookmarksListView:read",
        val seeAll: String = "default_FeedUserBookmarksListView:see_all",
        val previewSeeAll: String = "default_FeedUserBookmarksListView:see_all"
    )
}
