/*
 * Hosts a horizontal row of bookmark shortcuts, and at construction it sizes its list from the
 * screen scale and adds padding and spacing. Assigning appExecutors creates the
 * BookmarkShortcutAdapter. viewTag and setupViewListener forward to that adapter, so they must be
 * set after appExecutors. A later non-null appExecutors replaces the adapter and drops both the
 * tag and the listener.
 */
package com.meltatra.longtunman.common.feed.view.bookmarks

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import format.dpToPx
import app.injection2.ApplicationHolder
import app.listener.ViewListenerBinder
import ui.SpacingItemDecoration
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

class FeedUserBookmarksHorizontalListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr),
    ViewListenerBinder<FeedUserBookmarksHorizontalListView.FeedUserListener> {

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // A null value keeps the existing adapter.
            value?.let { adapter = BookmarkShortcutAdapter(it) }
        }
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            (adapter as? BookmarkShortcutAdapter)?.setViewTag(
                BookmarkShortcutView.ViewTag(
                    value.locationProfile,
                    value.readArticle,
                    value.readSeries,
                    value.previewSeeAll
                )
            )
        }

    init {
        setupHorizontalList()
    }

    /**
     * A null view model, or one that is not a BookmarksViewModel, leaves the current vm
     * unchanged.
     */
    fun setViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        (viewModel as? BookmarksViewModel)?.let { vm = it }
    }

    private fun setupHorizontalList() {
        // The screen scale, truncated to an Int, is capped at 600 before it is converted to pixels
        // below.
        val spacingItem = min(600, ApplicationHolder.application.screenManager.getScale().toInt())
        // Size the items so that three and a half of them fit across the capped width
        val itemHeight = (spacingItem.dpToPx(context) - context.resources.getDimension(R.dimen.more_v2_menu_margin_left) * ceil(3.5)) / 3.5
        hListView.layoutParams.height = itemHeight.roundToInt()
        hListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val padding = resources.getDimensionPixelSize(R.dimen.feed_item_padding)
        val spacingValue = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        // Converts the pixel size back to a density-independent value, so 18 px at density 3 gives
        // 6. It uses 12 if display metrics are missing.
        val spacing = context.resources.displayMetrics?.let { spacingValue / it.density } ?: 12f
        hListView.setPadding(padding, 0, 0, 0)
        hListView.addItemDecoration(SpacingItemDecoration(context, 0f, 0f, spacing, 0f))
        (hListView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    interface FeedUserListener : HorizontalRecyclerView.Listener, BookmarksFeedListener

    override fun setupViewListener(listener: FeedUserListener) {
        // The same listener serves the list's own callbacks and the cells' bookmark clicks, which
        // is why FeedUserListener extends both interfaces.
        hListView.setupListener(listener)
        (adapter as? BookmarkShortcutAdapter)?.setupViewListener(listener)
    }

    data class ViewTag(
        val locationProfile: String = "default_FeedUserBookmarksHorizontalListView:profile",
        val readArticle: String = "default_FeedUserBookmarksHorizontalListView:read",
        val readSeries: String = "default_FeedUserBookmarksHorizontalListView:read",
        val previewSeeAll: String = "default_FeedUserBookmarksHorizontalListView:see_all"
    )

}
