/*
 * Loads the reaction counts of one article, comment or series and shows them as pager tabs, one
 * for each reaction that has a nonzero count and a matching ReactionTab. onCreate starts the fetch
 * that matches the content type stored in the arguments. The results are handled on the main
 * thread: they become TabMenuData entries in reactionTabs, the initial tab is selected and the
 * pager is set up. The pager base class then builds the tabs and pages through getMenuItems,
 * createTabView and createFragment. Each page is a ReactionListFragment for the same id and
 * content type.
 */
package app.reactions.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.analytics.EventTracker
import app.auth.flow.ErrorDispatcher
import content.ContentType
import app.error.ErrorMapper
import app.injection2.ApplicationHolder
import app.question.QuestionRepository
import app.reaction.section.fetchSeriesReactions
import com.meltatra.longtunman.common.tab.view.TabItemView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.schema.ReactionActionEnum
import com.google.android.material.tabs.TabLayout
import com.meltatra.longtunman.R
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.ArticleDataManager.ReactionActionData
import com.meltatra.longtunman.manager.data.BditSeriesManager
import format.abbreviateCount
import java.util.Locale
import javax.inject.Inject
import app.pager.TabbedPagerFragment.TabMenuData

/**
 * Shows the reactions of an article, comment or series with one tab per reaction type.
 */
class ReactionTabsFragment : TabbedListFragment<ReactionListFragment>() {

    //region Factory

    companion object Factory {
        private const val IN_EX_STRING_ID = "IN_EX_STRING_ID"
        private const val IN_EX_STRING_MODE = "IN_EX_STRING_MODE"
        private const val IN_EX_INIT_REACTION_TAB = "IN_EX_INIT_REACTION_TAB"

        /**
         * This is the only factory shown, and it always stores the COMMENT content type. Any id
         * passed here is therefore fetched through fetchComment.
         */
        fun newInstance(commentId: String, selectedReaction: ReactionActionEnum): ReactionTabsFragment {
            val fragment = ReactionTabsFragment()
            val args = Bundle()

            args.putString(IN_EX_STRING_ID, commentId)
            // Enums are stored by ordinal and read back by indexing entries, so reordering
            // ContentType or ReactionActionEnum changes what saved arguments mean.
            args.putInt(IN_EX_STRING_MODE, ContentType.COMMENT.ordinal)
            args.putInt(IN_EX_INIT_REACTION_TAB, selectedReaction.ordinal)
            fragment.arguments = args
            return fragment
        }
    }

    //endregion

    enum class ReactionTab(
        val id: String,
        @StringRes
        val titleRes: Int?,
        @DrawableRes
        val iconRes: Int?,
        val screenName: String?,
        val reaction: ReactionActionEnum
    ) {
        /**
         * ALL matches ReactionActionEnum.UNKNOWN__, so it only gets a tab when the loaded list
         * contains an entry with that action. It is also the only tab with a text title; the other
         * tabs show an icon and a count.
         */
        ALL("all", R.string.reaction__all, null, "all", ReactionActionEnum.UNKNOWN__),

        LIKE("like", null, R.drawable.ic_like, "like", ReactionActionEnum.like), // ชอบ
        LOVE("love", null, R.drawable.ic_love, "love", ReactionActionEnum.love), // รัก
        HAHA("haha", null, R.drawable.ic_haha, "haha", ReactionActionEnum.haha), // ฮา
        WOW("wow", null, R.drawable.ic_wow, "wow", ReactionActionEnum.wow), // ว้าว
        SAD("sad", null, R.drawable.ic_sad, "sad", ReactionActionEnum.sad), // เศร้า
        got_idea("got_idea", null, R.drawable.ic_idea, "got_idea", ReactionActionEnum.got_idea)
    }

    @Inject
    lateinit var articleManager: ArticleDataManager

    @Inject
    lateinit var seriesManager: BditSeriesManager

    @Inject
    lateinit var reactionAnalytics: QuestionRepository

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    /**
     * The !! throws if the id argument is missing. newInstance always sets it.
     */
    private val commentId: String by lazy { arguments?.getString(IN_EX_STRING_ID)!! }
    private val contentType: ContentType by lazy {
        // If there are no arguments this falls back to ordinal 0, the first ContentType entry.
        ContentType.entries[ arguments?.getInt(IN_EX_STRING_MODE) ?: 0 ]
    }
    @LayoutRes
    private var tabLayoutRes: Int = 0

    /**
     * Replaced as a whole by buildReactionTabs and returned unchanged by getMenuItems. It stays
     * empty until the first fetch succeeds.
     */
    private var reactionTabs: List<TabMenuData> = listOf()

    private fun selectReaction(reaction: ReactionActionEnum) {
        val idTab = when(reaction) {
            ReactionActionEnum.like -> "LIKE"
            ReactionActionEnum.love -> "LOVE"
            ReactionActionEnum.haha -> "HAHA"
            ReactionActionEnum.wow -> "WOW"
            ReactionActionEnum.sad -> "SAD"
            ReactionActionEnum.got_idea -> "got_idea"
            else -> "ALL"
        }
        // The match ignores case, so "LOVE" finds the tab whose id is "love". A reaction with zero
        // count has no tab, so this returns -1 and nothing is selected.
        val menuIndex = reactionTabs.indexOfFirst { it.id.equals(idTab, ignoreCase = true) }
        if (menuIndex >= 0) {
            this@ReactionTabsFragment.selectPagerItem(menuIndex)
        }
    }

    /**
     * All three branches work the same way and differ only in the data source. Each subscription
     * is added to disposables.
     */
    private fun subscribeReactionList() {
        when (contentType) {
            ContentType.ARTICLE -> {
                // Reactions with a count of 0 or less are dropped here, so they never get a tab.
                articleManager.fetchArticleReactions(commentId, false)
                    .map { it.reactionList.filter { it.count > 0 } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {onReactionsLoaded(it)},
                        {showError(it)}
                    )
                    .let { disposables.add(it) }
            }
            ContentType.COMMENT -> {
                articleManager.fetchComment(commentId, false)
                    .map { it.reactionList.filter { it.count > 0 } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {onReactionsLoaded(it)},
                        {showError(it)}
                    )
                    .let { disposables.add(it) }
            }
            ContentType.SERIES -> {
                seriesManager.fetchSeriesReactions(commentId, false)
                    .map { it.reactionList.filter { it.count > 0 } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {onReactionsLoaded(it)},
                        {showError(it)}
                    )
                    .let { disposables.add(it) }
            }
        }
    }

    private fun onReactionsLoaded(reactionList: List<ReactionActionData>) {
        buildReactionTabs(reactionList)
    }

    private fun showError(e: Throwable) {
        activity?.let {
            getErrorDialog().handleError(it, ErrorMapper.toErrorInfo(e))
        }
    }

    /**
     * Tabs follow the order of the loaded list, not the order of the ReactionTab enum.
     */
    private fun buildReactionTabs(reactionList: List<ReactionActionData>) {
        reactionTabs = mutableListOf<TabMenuData>().apply {
            reactionList.forEach {
                // A reaction with no matching ReactionTab is skipped without a tab.
                ReactionTab.entries.firstOrNull { tab -> tab.reaction == it.reactionAction }?.apply {
                    // For ALL with count 1500 the title is the reaction__all string, two spaces,
                    // then abbreviateCount(1500). Icon tabs get only the abbreviated count.
                    val title = "${titleRes?.let{getString(it)+"  "} ?: ""}${abbreviateCount(it.count.toLong())}"
                    add(TabMenuData(id, title, iconDrawable = iconRes, iconTintColor = null))
                }
            }
        }

        // Select the initial reaction tab passed in the arguments
        arguments?.let {
                // If the key was never set, getInt returns 0 and the first ReactionActionEnum
                // entry is used.
                selectReaction(ReactionActionEnum.entries[it.getInt(IN_EX_INIT_REACTION_TAB)])
        }

        initPagerWhenAdded()
    }


    //region TabFragment

    override fun getMenuItems(): List<TabMenuData> = reactionTabs

    override fun createTabView(menu: TabMenuData): View {
        return TabItemView(requireUnwrappedContext(), menu)
    }

    override fun createFragment(menu: TabMenuData): ReactionListFragment {
        // Menu ids always come from ReactionTab ids, so first finds a match for every menu built
        // by buildReactionTabs.
        val tab = ReactionTab.entries.first { it.id == menu.id }
        return ReactionListFragment.newInstance(commentId, contentType, tab)
    }

    override fun getTabLayoutRes(): Int {
        return tabLayoutRes
    }

    /**
     * Only the selected page's RecyclerView keeps nested scrolling on; every other
     * ReactionListFragment in the adapter has it turned off. Pages match when their reactionList
     * id equals the menu id.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        val menuData = tabMenus.getOrNull(tab.position) ?: return
        pagerAdapter?.fragments?.let { fragments ->
            fragments.filterIsInstance<ReactionListFragment>().forEach {
                it.getRecyclerView()?.isNestedScrollingEnabled = (menuData.id == it.reactionList.id)
            }
        }
        // For the like tab the view tag is "reaction_list:like".
        ApplicationHolder.application.externalAnalytics.logViewClick(
                EventTracker.ViewClickEvent(
                        viewTag = "reaction_list:${menuData.id.lowercase(Locale.getDefault())}",
                        viewPath = tab.javaClass.simpleName
                )
        )
    }

    //endregion TabFragment

    //region Overrides

    override fun getErrorDialog(): ErrorDispatcher {
        return bditErrorDialog
    }

    // region Lifecycle Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before any view exists. The pager is set up later, from
        // buildReactionTabs, once data arrives.
        subscribeReactionList()
    }
    //endregion Lifecycle Override

    //endregion
}
