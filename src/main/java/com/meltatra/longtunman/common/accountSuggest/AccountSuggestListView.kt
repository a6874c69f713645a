package com.meltatra.longtunman.common.accountSuggest

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.SimpleItemAnimator
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import feed.accountsuggest.AccountSuggestView
import ui.SpacingItemDecoration

/**
 * A horizontal list view for displaying account suggestions.
 *
 * The items are shown through an [AccountSuggestAdapter], which is created once
 * [appExecutors] is set.
 *
 * @param context The context used to inflate this view
 * @param attrs The attributes of the XML tag
 * @param defStyleAttr Default style attribute
 *
 * @see BaseHorizontalListView
 * @see AccountSuggestAdapter
 */
class AccountSuggestListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr),
    ViewListenerBinder<AccountSuggestListView.AccountSuggestListener> {

    /**
     * Listener interface for account interactions.
     *
     * This interface extends [AccountSuggestView.AccountSuggestListener].
     */
    interface AccountSuggestListener : AccountSuggestView.AccountSuggestListener

    /**
     * Sets the application executors for background task execution.
     *
     * Setting a non-null value installs a new [AccountSuggestAdapter].
     *
     * @see AppExecutors
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            // Setting null keeps the current adapter. Each non-null value installs a new adapter,
            // and a listener given to the old one through setupViewListener is not carried over,
            // so set the executors before the listener.
            field = value
            value?.let {
                adapter = AccountSuggestAdapter(it)
            }
        }

    init {
        hListView.apply {
            val spaceSize: Int = resources.getDimensionPixelSize(R.dimen.default_spacing_6)

            // Only the leading edge gets padding here. The gap after each item comes from the item
            // decoration below.
            setPadding(spaceSize, 0, 0, 0)
            val paddingFeedItem: Float = resources.getDimension(R.dimen.feed_item_padding)

            val displayMetrics: DisplayMetrics? = context.resources.displayMetrics

            // Each item gets only a right gap. For example, feed_item_padding of 24px at density
            // 2.0 gives a rightSpace of 12.
            addItemDecoration(
                SpacingItemDecoration(
                    context = context,
                    left = 0f,
                    top = 0f,
                    // Item padding converted to dp; 12 when no display metrics are available
                    right = displayMetrics?.let { paddingFeedItem / it.density } ?: 12f,
                    bottom = 0f
                )
            )

            // With change animations off, an item rebound in place is redrawn directly rather than
            // cross-faded.
            val animator = itemAnimator

            (animator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * Binds the view model to this view.
     *
     * If the provided view model is an [AccountSuggestViewModel], it will be
     * set as the view model for this view.
     *
     * @param viewModel The view model to bind
     */
    fun setViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // Null or any other view model type is ignored, and the previously bound view model stays
        // in place.
        if (viewModel is AccountSuggestViewModel) {
            vm = viewModel
        }
    }

    /**
     * Sets up the view listener for account interactions.
     *
     * It delegates the listener to the underlying [AccountSuggestAdapter].
     *
     * @param viewListener The listener to set up
     */
    override fun setupViewListener(viewListener: AccountSuggestListener) {
        (adapter as? AccountSuggestAdapter)?.setupViewListener(viewListener)
    }
}
