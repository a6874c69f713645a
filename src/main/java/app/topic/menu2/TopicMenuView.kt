/*
 * Row view that shows a topic menu bar and, while the topic count is under a limit, an extra entry
 * for adding a topic. applyData and updateData pass the topics to the bar from the inflated
 * layout; the listener and executors set on this view go to the same bar, and recycling is passed
 * on to it too.
 */
package app.topic.menu2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.composer4.ContextStringProvider
import app.executor2.AppExecutors
import app.brarenix.ViewData
import app.binding.ComposerTopicBinding
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicMenuBarView
import dao.DaoDataHolder

class TopicMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<TopicMenuView.Data, TopicMenuView.TopicMenuListener> {

    interface TopicMenuListener: TopicMenuBarView.MenuBarListener

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout when it is constructed.
     */
    private val binding = ComposerTopicBinding.inflate(LayoutInflater.from(context), this, true)

    public override var data: Data? = null

    public override var listener: TopicMenuListener? = null

    public override var daoId: String = ""

    data class Data(
        val topics: List<BaseMenuData>,
        val maxTopic: Int,
        override val statTarget: String = "::NoStatTarget::"
    ): ViewData, ContextStringProvider {
        override fun resolveLabel(context: Context): String? = null
    }

    fun applyData(daoId: String, viewData: Data) {
        // Copied so that appending the add entry never changes the caller's topics list.
        val topics = viewData.topics.toMutableList()
        // Offer an "add topic" entry while below the topic limit
        if(topics.size < viewData.maxTopic) {
            // E.g. three topics with maxTopic 5 give four entries, while five topics give five
            // with no add entry.
            topics.add(BaseMenuData.SingleMenuData(
                defaultMenuData = MenuViewData.NotSupportLocalizationData(
                    id = "TAG_TOPIC_ADD",
                    title = resources.getString(com.meltatra.longtunman.R.string.community__title),
                    iconRes = com.meltatra.longtunman.R.drawable.ic_all,
                    isAvailable = true
                )
            ))
        }
        binding.topicMenuBar.bindData("", TopicMenuBarView.Data(topics, ""))
    }

    public override fun onViewRecycled() {
        binding.topicMenuBar.onViewRecycled()
    }

    public override fun updateData(daoId: String, data: Data) = applyData(daoId, data)

    fun setAppExecutor(appExecutors: AppExecutors) {
        binding.topicMenuBar.appExecutors = appExecutors
    }

    public override fun setupViewListener(listener: TopicMenuListener) {
        // Runs the DaoDataHolder implementation first, then gives the bar the same listener so its
        // menu events reach it.
        super<DaoDataHolder>.setupViewListener(listener)
        binding.topicMenuBar.setupViewListener(listener)
    }
}
