/*
 * Builds a tabbed pager of draft lists with one tab per FilterOption, each tab creating a
 * DraftFragment for the page id kept in the arguments. loadTabMenus turns the enum entries into
 * tab menus whose ids are the enum names. createFragment maps a tab id back to its enum with
 * valueOf, and selectPostType looks up a tab by that same name. The page id must be set through
 * newInstance before any tab fragment is created.
 */
package app.draft2

import android.os.Bundle
import android.view.View
import app.auth.flow.ErrorDispatcher as ErrorDialog
import app.pager.TabbedPagerFragment.TabMenuData
import app.post.PostType
import com.meltatra.longtunman.R
import javax.inject.Inject

class DraftFilterFragment : HiltDelegateFragment<DraftFragment>() {

    @Inject
    lateinit var bditErrorDialog: ErrorDialog

    companion object {
        /**
         * Stores pageId under the key createFragment reads, so an instance made without this
         * factory makes requireArguments throw.
         */
        fun newInstance(pageId: String): DraftFilterFragment {
            val frag = DraftFilterFragment()
            val args = Bundle()
            args.putString("DRAFT_ARG_PAGE_ID", pageId)
            frag.arguments = args
            return frag
        }
    }

    enum class FilterOption(
        val titleRes: Int?,
        val iconRes: Int?,
        val screenName: String
    ) {
        ALL(R.string.draft__all, null, "all"),
        ARTICLES(R.string.draft__article, R.drawable.ic_cloud_article, "article"),
        VIDEOS(R.string.draft__video, R.drawable.ic_cloud_video, "video"),
        PODCASTS(R.string.draft__podcast, R.drawable.ic_cloud_podcast, "podcast"),
        SERIES(R.string.draft__series, R.drawable.ic_cloud_series, "series")
    }

    /**
     * Never changed in this class, so tabMode always returns 1.
     */
    private var tabIndex = 1

    override fun createFragment(menu: TabMenuData): DraftFragment {
        val pageId = requireArguments().getString("DRAFT_ARG_PAGE_ID")
        // valueOf throws on any id that is not an enum name, which is why tab ids must stay the
        // enum names set in loadTabMenus.
        val filterType =  FilterOption.valueOf(menu.id)
        return DraftFragment.newInstance(pageId!!, filterType)
    }

    fun selectPostType(type: PostType) {
        // Tab menu ids are the FilterOption names
        val menuId =
            when (type) {
                PostType.ARTICLES -> "ARTICLES"
                PostType.VIDEOS -> "VIDEOS"
                PostType.PODCASTS -> "PODCASTS"
                PostType.SERIES -> "SERIES"
                PostType.LOCATION -> null
            } ?: return
        val menuIdx = tabMenus.indexOfFirst { it.id == menuId }
        // indexOfFirst gives -1 when no tab has the id, and then nothing is selected.
        if (menuIdx >= 0) {
            selectPagerItem(menuIdx)
        }
    }

    override fun loadTabMenus(): List<TabMenuData> {
        // List order sets tab order: ALL is index 0 and SERIES is index 4.
        val filterOptions =
            listOf(
                FilterOption.ALL,
                FilterOption.ARTICLES,
                FilterOption.VIDEOS,
                FilterOption.PODCASTS,
                FilterOption.SERIES
            ).map { list ->
                TabMenuData(
                    list.name,
                    if(list.titleRes != null) getString(list.titleRes) else null,
                    iconDrawable = list.iconRes
                )
            }

        return filterOptions
    }

    override val dialogHelper: ErrorDialog get() {
        return bditErrorDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPagerWhenAdded()
    }

    override val tabMode: Int get() {
        return tabIndex
    }
}
