/*
 * Maps SearchItem results into account views. toAccountCacheView gives the bare
 * AccountCacheView.Data, and toAccountViewModel wraps that same data with a
 * SearchPreviewAccountView.ViewUI and the item's typename. Both choose by runtime type among the
 * user, page and sponsored page fragments and return null for anything else. Unlike the
 * SearchItem2 mappers, the caller controls isVerified. The object forwards to the extensions for
 * call sites that name the file.
 */
package app.view.mapper

import app.feed12.OtherSearchItemAccountFragment
import app.feed12.SearchItem
import app.feed12.SearchItemAccountFragment
import app.feed12.SearchItemPageSearchItemAccountFragment
import app.feed12.SearchItemPageSponsorSearchItemAccountFragment
import app.page.toPageAccountView
import app.user.toUserAccountView
import com.meltatra.longtunman.view.user.AccountCacheView
import melnoren.SearchPreviewAccountView

/**
 * isVerified defaults to true, so a call with no argument marks the account verified. Only
 * sponsored pages set redirectToPage true, and showFollowButton stays false in every branch.
 */
fun SearchItem.toAccountCacheView(isVerified: Boolean = true): AccountCacheView.Data? = when (this) {
    is SearchItemAccountFragment -> onSearchItemUser.user.userOnAccountFragment.toUserAccountView(
        redirectToPage = false,
        showFollowButton = false,
        fromManagePage = true,
        isVerified = isVerified,
        statTarget = typename,
    )

    is SearchItemPageSearchItemAccountFragment -> onSearchItemPage.page.pageOnAccountFragment.toPageAccountView(
        redirectToPage = false,
        showFollowButton = false,
        fromManagePage = true,
        isVerified = isVerified,
        statTarget = typename,
    )

    is SearchItemPageSponsorSearchItemAccountFragment -> onSearchItemPageSponsor.page.pageOnAccountFragment.toPageAccountView(
        redirectToPage = true,
        showFollowButton = false,
        fromManagePage = true,
        isVerified = isVerified,
        statTarget = typename,
    )

    else -> null
}

/**
 * isVerified has no default here and must be passed. The same typename goes into both the inner
 * account data and the outer Data, so both report to one stat target.
 */
fun SearchItem.toAccountViewModel(
    viewUI: SearchPreviewAccountView.ViewUI,
    isVerified: Boolean,
): SearchPreviewAccountView.Data? = when (this) {
    is SearchItemAccountFragment -> SearchPreviewAccountView.Data(
        accountData = onSearchItemUser.user.userOnAccountFragment.toUserAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = isVerified,
            statTarget = typename,
        ),
        viewUI = viewUI,
        statTarget = typename
    )

    is SearchItemPageSearchItemAccountFragment -> SearchPreviewAccountView.Data(
        accountData = onSearchItemPage.page.pageOnAccountFragment.toPageAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = isVerified,
            statTarget = typename,
        ),
        viewUI = viewUI,
        statTarget = typename
    )

    is SearchItemPageSponsorSearchItemAccountFragment -> SearchPreviewAccountView.Data(
        accountData = onSearchItemPageSponsor.page.pageOnAccountFragment.toPageAccountView(
            redirectToPage = true,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = isVerified,
            statTarget = typename,
        ),
        viewUI = viewUI,
        statTarget = typename
    )

    else -> null
}

/**
 * The same calls for callers that name the file: AccountViewMapper.toAccountCacheView(...).
 */
object AccountViewMapper {
    /**
     * Keeps the same true default for isVerified as the extension.
     */
    fun toAccountCacheView(receiver: SearchItem, isVerified: Boolean = true): AccountCacheView.Data? =
        receiver.toAccountCacheView(isVerified)

    /**
     * Forwards unchanged; a null result means an unsupported item type.
     */
    fun toAccountViewModel(receiver: SearchItem, viewUI: SearchPreviewAccountView.ViewUI, isVerified: Boolean): SearchPreviewAccountView.Data? =
        receiver.toAccountViewModel(viewUI, isVerified)
}
