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
 * The when has no else, so SearchItem must be sealed and a new subtype will not compile until it
 * gets a branch here. Only sponsored pages set redirectToPage. The item's typename is passed as
 * statTarget. Non-account items give null.
 */
fun SearchItem.toAccountCacheView(isVerified: Boolean = true): AccountCacheView.ViewData? = when (this) {
    is SearchItemAccountFragment -> onSearchItemUser.user.fragment.toUserAccountView(
        redirectToPage = false,
        showFollowButton = false,
        fromManagePage = true,
        isVerified = isVerified,
        statTarget = typename,
    )

    is SearchItemPageSearchItemAccountFragment -> onSearchItemPage.page.fragment.toPageAccountView(
        redirectToPage = false,
        showFollowButton = false,
        fromManagePage = true,
        isVerified = isVerified,
        statTarget = typename,
    )

    is SearchItemPageSponsorSearchItemAccountFragment -> onSearchItemPageSponsor.page.fragment.toPageAccountView(
        redirectToPage = true,
        showFollowButton = false,
        fromManagePage = true,
        isVerified = isVerified,
        statTarget = typename,
    )

    is OtherSearchItemAccountFragment -> null
}

/**
 * Wraps the same mapping as toAccountCacheView with viewUI, using typename as searchType. Keep the
 * flags in each branch matched to that function so both views behave alike.
 */
fun SearchItem.toAccountViewModel(
    viewUI: SearchPreviewAccountView.AccountViewUi,
    isVerified: Boolean,
): SearchPreviewAccountView.AccountViewData? = when (this) {
    is SearchItemAccountFragment -> SearchPreviewAccountView.AccountViewData(
        accountViewData = onSearchItemUser.user.fragment.toUserAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = isVerified,
            statTarget = typename,
        ),
        accountViewUiData = viewUI,
        searchType = typename
    )

    is SearchItemPageSearchItemAccountFragment -> SearchPreviewAccountView.AccountViewData(
        accountViewData = onSearchItemPage.page.fragment.toPageAccountView(
            redirectToPage = false,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = isVerified,
            statTarget = typename,
        ),
        accountViewUiData = viewUI,
        searchType = typename
    )

    is SearchItemPageSponsorSearchItemAccountFragment -> SearchPreviewAccountView.AccountViewData(
        accountViewData = onSearchItemPageSponsor.page.fragment.toPageAccountView(
            redirectToPage = true,
            showFollowButton = false,
            fromManagePage = true,
            isVerified = isVerified,
            statTarget = typename,
        ),
        accountViewUiData = viewUI,
        searchType = typename
    )

    is OtherSearchItemAccountFragment -> null
}
