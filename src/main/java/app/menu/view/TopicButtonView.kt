/*
 * Wraps a horizontal menu list and registers itself as that list's menu listener and list-updated
 * listener, so taps and content changes come back here. bindItem stores the item's view data, sets
 * the list's view tag prefix and refreshes the list from the given view model. An empty list hides
 * the view. A selected item records a stat and hands its id to the outer MenuSelectionListener.
 * The tab-click callbacks, updateData and onViewRecycled do nothing.
 */
package app.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.grouped.ItemBinder
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarListeners
import dao.DaoDataHolder
import app.binding.FeedTopicListBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.stat.StatViews
import app.brarenix.ViewData
import java.util.Calendar

class TopicButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<TopicButtonView.TopicArticleData, TopicButtonView.MenuSelectionListener>,
    ItemBinder, BaseHorizontalListView.ListUpdatedListener, MenuBarListeners {
    private val binding: FeedTopicListBinding = FeedTopicListBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: MenuSelectionListener? = null
    override var data: TopicArticleData? = null
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.vMenuHList.appExecutors = value
        }
    override var daoId: String = ""
    /**
     * This prefix is applied to the list again on every bind.
     */
    private val viewTagPrefix = "topic:button:offset:"

    init {
        binding.vMenuHList.setupViewListener(this)
        binding.vMenuHList.listUpdatedListener = this
    }

    override fun onTabClick2(menuId: String) {}

    override fun onTabClick(menuId: String) {}

    /**
     * For example, an empty list sets GONE so the row takes no space, and a list with one entry
     * sets VISIBLE.
     */
    override fun onListUpdated(list: List<Any>) {
        binding.vMenuHList.visibility = when {
            list.isNotEmpty() -> VISIBLE
            else -> GONE
        }
    }

    /**
     * Extends MenuBarListeners with the one callback this view forwards, onMenuSelected.
     */
    interface MenuSelectionListener : MenuBarListeners {
        fun onMenuSelected(menuId: String)
    }

    override fun bindItem(data: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // With a safe cast, data becomes null when the item carries another type, and binding
        // continues anyway.
        this.data = data.viewData as? TopicArticleData
        binding.vMenuHList.prefixViewTag = viewTagPrefix
        // A null view model leaves the list's current content in place.
        viewModel?.let { binding.vMenuHList.refreshViewModel(it) }
    }

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        // The stat is recorded before the listener runs, and it is recorded even when no listener
        // is set.
        StatViews.recordStat(this, statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onMenuSelected(menuId)
    }

    override fun updateData(id: String, data: TopicArticleData) {}

    override fun onViewRecycled() {}

    data class TopicArticleData(
        val feedId: String,
        val articleId: String,
        val before: String?,
        val topics: List<*>,
        val lastUpdatedTime: Calendar,
        val isRootViewClickable: Boolean,
        override val statTarget: String
    ) : ViewData
}
