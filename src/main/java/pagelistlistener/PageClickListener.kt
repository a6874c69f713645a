package pagelistlistener

/**
 * The host of the user's page list (PageListFragment), told when a page row is clicked or the
 * add-page row asks to create a page.
 */
interface PageClickListener {
    fun onPageClick(pageId: String)

    fun openCreatePage()
}
