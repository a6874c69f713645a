package app.search.presenter

import androidx.fragment.app.Fragment
import accountactions.AccountInteractor
import app.base2.BaseActivity
import app.schema.FollowAction
import appstore.AppStoreInteractor
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.search.all.activity.SearchActivity
import com.meltatra.longtunman.feature.search.suggestUser.activity.SuggestUserActivity
import search.ui.SearchFragment

/**
 * The rows of the search screen's start list (recent and trending searches, the keyword preview,
 * suggested accounts) report here. A keyword is searched through the search activity, the recent
 * and trending lists change through the search fragment, and accounts open and follow through the
 * account interactor. The fragment and activity are read on each call, so a detached fragment or a
 * destroyed activity drops the click.
 */
class SearchSuggestPresenter(
    private val accountInteractor: AccountInteractor,
    private val fragmentProvider: () -> Fragment?,
    private val activityProvider: () -> BaseActivity?,
) : AccountCacheViewBridge {

    private val searchFragment: SearchFragment?
        get() = fragmentProvider() as? SearchFragment

    private fun search(keyword: String) {
        (activityProvider() as? SearchActivity)?.apply {
            setSearchText(keyword)
            performSearch(keyword)
        }
    }

    /** A recent or a trending search is searched again. */
    override fun onItemClick(text: String) = search(text)

    override fun onKeywordClicked(keyword: String) = search(keyword)

    override fun onDeleteClick(text: String) {
        searchFragment?.applySearchText(text)
    }

    override fun onSeeMore() {
        searchFragment?.clearSearchResults()
    }

    override fun onSeeLess() {
        searchFragment?.refreshResults()
    }

    /** The suggested accounts' see-all opens the list of suggested users. */
    override fun onSeeAllClick() {
        activityProvider()?.let { it.startActivity(SuggestUserActivity.createIntent(it)) }
    }

    override fun onAuthorClicked(authorId: String, authorType: AuthorType, authorName: String) {
        accountInteractor.openAccountProfile(authorId, authorType)
    }

    override fun onProfileClicked(accountId: String, type: AuthorType) {
        accountInteractor.openAccountProfile(accountId, type)
    }

    override fun onFollowChanged(
        accountId: String,
        authorType: AuthorType,
        displayName: String,
        action: FollowAction,
        statTarget: String
    ) {
        accountInteractor.toggleFollow(accountId, authorType, displayName, action, statTarget, null)
    }

    /** The suggested accounts' rows show no options here. */
    override fun onOptionsClicked(pageId: String) {}

    /** The update prompt opens the app's page in the store. */
    override fun onClick() {
        activityProvider()?.let { AppStoreInteractor().openStore(it) }
    }
}
