/*
 * Horizontal list of a stock page's investor-relation articles, built on BaseHorizontalListView.
 * The adapter is created only when appExecutors is assigned. viewTag and setupViewListener reach
 * the adapter through a safe cast, so they are skipped while the adapter is not a
 * FeedStockAdapter. That makes order matter: set appExecutors first, then viewTag and the
 * listener. Data comes from a StockInvestorRelationViewModel passed to bindViewModel.
 */
package com.meltatra.longtunman.common.feed.view.invest

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import ui.SpacingItemDecoration

class FeedStockInvestorRelationHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseHorizontalListView(context, attrs, defStyleAttr),
    ViewListenerBinder<FeedStockInvestorRelationHorizontalListView.StockInvestorRelationListener> {
    var appExecutors: AppExecutors? = null
        get() = field
        set(value) {
            field = value

            // Each non-null assignment installs a new adapter, which carries none of the tags or
            // listener given to the old one. Assigning null leaves the current adapter in place.
            field?.let { adapter = FeedStockAdapter(it) }
        }

    var viewTag: ViewTag = ViewTag()
        set(value) {
            // The tag is split between cell types: profile goes to see-more cells and read goes to
            // article preview cells.
            field = value

            (adapter as? FeedStockAdapter)?.setSeeMoreViewTag(
                FeedStockPageArticleSeeMoreView.ViewTag(value.profile),
            )
            (adapter as? FeedStockAdapter)?.setPreviewViewTag(
                FeedStockPageArticlePreviewView.ViewTag(value.read),
            )
        }

    init {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        hListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The same dimension is used as the list's start padding and as the decoration's spacing.
        val padding = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        hListView.setPadding(padding, 0, 0, 0)
        // The decoration is added only when the recycler view has none yet, so spacing is never
        // stacked twice.
        if (hListView.itemDecorationCount == 0) {
            hListView.addItemDecoration(
                SpacingItemDecoration(
                    context,
                    0f,
                    0f,
                    padding.toFloat(),
                    0f,
                    true,
                ),
            )
        }
        (hListView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    fun bindViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel) {
        // Any other HorizontalListViewModel subtype is ignored and leaves vm unchanged.
        if (viewModel is StockInvestorRelationViewModel) {
            vm = viewModel
        }
    }

    override fun setupViewListener(listener: StockInvestorRelationListener) {
        // One listener object serves both the recycler view and the adapter, which is why the
        // interface below joins both listener types.
        hListView.setupListener(listener)
        (adapter as? FeedStockAdapter)?.setupViewListener(listener)
    }

    interface StockInvestorRelationListener :
        HorizontalRecyclerView.Listener,
        InvestFeedListener

    /**
     * These defaults stay in effect until a caller assigns its own ViewTag.
     */
    data class ViewTag(
        val profile: String = "default_FeedStockInvestorRelationHorizontalListView:profile",
        val read: String = "default_FeedStockInvestorRelationHorizontalListView:read",
    )
}
