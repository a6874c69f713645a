package pagelistlistener

import com.meltatra.longtunman.common.feed.view.YourPageView

/**
 * The host of the user's page list (PageListFragment), told when a page row is clicked or the
 * add-page row asks to create a page.
 */
interface PageClickListener : YourPageView.Listener {
    fun onPageClick(pageId: String)

    override fun onPageClicked(pageId: String) = onPageClick(pageId)

    fun openCreatePage()
}
