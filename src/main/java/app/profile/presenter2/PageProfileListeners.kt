package app.profile.presenter2

import app.feed.view.FeedPageProfileHeaderAdminView
import app.feed.view.FeedPageProfileHeaderCategoryView
import app.feed.view.FeedPageProfileHeaderFollowView
import app.feed.view.FeedProfileHeaderBusinessView
import app.feed.view.MenuBarContainerView
import app.feed.view.PageProfileHeaderView

/**
 * The rows of a page's profile feed that PageProfilePresenter answers for the page: the header's photos, the admin
 * row (schedule, settings, drafts, insights), the category, follow and business rows and the sticky menu bar (its
 * time machine). Each is one of the feed rows' listener types (FeedViewListeners), which the rows cast it to.
 */
interface PageProfileListeners :
    PageProfileHeaderView.PageProfileListener,
    FeedPageProfileHeaderAdminView.HeaderListener,
    FeedPageProfileHeaderCategoryView.Listener,
    FeedPageProfileHeaderFollowView.PageProfileActionListener,
    FeedProfileHeaderBusinessView.Listener,
    MenuBarContainerView.MenuBarListener
