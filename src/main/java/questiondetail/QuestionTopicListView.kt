/*
 * Shows a question's topics as a horizontal menu list inside this layout. The view registers
 * itself with that list for item callbacks and list updates as it is built, so bindItem only
 * passes in the row's data and view model, and a picked topic is recorded as a stat and then
 * passed to the listener by its menu id.
 */
package questiondetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.QuestionDetailTopicListBinding
import app.brarenix.ViewData
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.menu.view.TopicButtonView
import app.stat.StatViews
import app.topic.menu.BaseTopicMenu
import app.ui.grouped.ItemBinder
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarListeners
import dao.DaoDataHolder
import java.util.Calendar

/**
 * The question detail's row of topics: the question's QuestionTopicMenu shown as a horizontal menu,
 * as TopicButtonView shows an article's. A tapped topic reaches the listener.
 */
class QuestionTopicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<QuestionTopicListView.TopicListData, TopicButtonView.MenuSelectionListener>,
    ItemBinder, BaseHorizontalListView.ListUpdatedListener, MenuBarListeners {
    private val binding = QuestionDetailTopicListBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: TopicButtonView.MenuSelectionListener? = null
    override var data: TopicListData? = null
    override var daoId: String = ""

    init {
        // Registering here, before any bind, means taps and list updates reach this view from the
        // first refresh on.
        binding.menuList.setupViewListener(this)
        binding.menuList.listUpdatedListener = this
    }

    fun setAppExecutors(appExecutors: AppExecutors?) {
        binding.menuList.appExecutors = appExecutors
    }

    /**
     * Tab clicks are ignored; only onItemSelected passes a choice on.
     */
    override fun onTabClick2(menuId: String) {}

    override fun onTabClick(menuId: String) {}

    override fun onListUpdated(list: List<Any>) {
        // A refresh with zero topics sets the list GONE, and a later non-empty one shows it again.
        binding.menuList.visibility = if (list.isNotEmpty()) VISIBLE else GONE
    }

    override fun bindItem(data: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // A FeedItem whose viewData is not a TopicListData leaves data null rather than failing
        // the cast.
        this.data = data.viewData as? TopicListData
        binding.menuList.prefixViewTag = "question:topic:offset:"
        // Without a view model, the list keeps what it last showed.
        viewModel?.let { binding.menuList.refreshViewModel(it) }
    }

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        // The stat is recorded even when no listener is set; only the listener call is skipped
        // then.
        StatViews.recordStat(this, statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onMenuSelected(menuId)
    }

    override fun onViewRecycled() {}

    data class TopicListData(
        val questionId: String,
        val before: String?,
        val topics: List<BaseTopicMenu.TopicMenuData>,
        val modifiedTime: Calendar?,
        override val statTarget: String
    ) : ViewData
}
