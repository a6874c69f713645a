package app.profile.presenter2

import app.feed.view.FeedHeaderView
import app.feed.view.UserProfileHeaderView
import com.meltatra.longtunman.common.feed.view.UserPagesHorizontalView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView

/**
 * The rows of a user's profile feed that UserProfilePresenter answers for the user: the header (photo, editing,
 * followers and followings), the feed header (its modes and time machine), the user's pages row and the horizontal
 * lists' touches. Each is one of the feed rows' listener types (FeedViewListeners), which the rows cast it to.
 */
interface UserProfileListeners :
    UserProfileHeaderView.ProfileListener,
    FeedHeaderView.Listener,
    UserPagesHorizontalView.PagesListener,
    HorizontalRecyclerView.ScrollListener
