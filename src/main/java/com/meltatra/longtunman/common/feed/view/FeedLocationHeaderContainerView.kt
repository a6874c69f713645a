/*
 * Stacks three location views in one vertical row and fans out to them. updateData binds each
 * child its own part of FeedLocationHeaderData under the same id, and onViewRecycled recycles all
 * three. setupViewListener adapts the single untyped listener to each child's listener type. A
 * listener that implements none of the expected types leaves the children without listeners.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.feed.ui.FeedViewListeners
import com.branotix.core.model.AuthorType
import app.schema.BookmarkAction
import dao.DaoDataHolder
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

/**
 * The location detail feed's header row: the location's header, its info rows and its page, one
 * under the other. Each part binds its own data and gets the listener its view takes.
 */
class FeedLocationHeaderContainerView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<FeedLocationHeaderContainerView.FeedLocationHeaderData, Any> {

    // Holds one data object per child; statTarget belongs to the row as a whole.
    data class FeedLocationHeaderData(
        val headerViewData: FeedLocationHeaderView.Data,
        val infoViewData: FeedLocationHeaderInfoView.Data,
        val pageViewData: FeedLocationHeaderPageView.LocationHeaderData,
        override val statTarget: String
    ) : ViewData

    override var daoId: String = ""
    override var brareNix: DataWatcher? = null
    override var data: FeedLocationHeaderData? = null
    override var listener: Any? = null

    private val headerView = FeedLocationHeaderView(context)
    private val infoView = FeedLocationHeaderInfoView(context)
    private val pageView = FeedLocationHeaderPageView(context)

    // Only the header child has a tag, so reading and writing go straight through to it.
    var viewTag: FeedLocationHeaderView.ViewTag
        get() = headerView.viewTag
        set(value) {
            headerView.viewTag = value
        }

    init {
        orientation = VERTICAL
        // The add order sets the on-screen order: header, then info, then page.
        addView(headerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(infoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(pageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun updateData(id: String, data: FeedLocationHeaderData) {
        headerView.bindData(id, data.headerViewData)
        infoView.bindData(id, data.infoViewData)
        pageView.bindData(id, data.pageViewData)
    }

    // The listener is typed Any because each child wants a different interface; each child's
    // listener is picked out by a cast here.
    override fun setupViewListener(viewListener: Any) {
        super.setupViewListener(viewListener)
        // The feed's presenter answers the header under its own names (its onProfileSelected is a community's).
        (viewListener as? FeedViewListeners)?.let { presenter ->
            headerView.setupViewListener(object : FeedLocationHeaderView.Listener {
                override fun onProfileSelected(userPageId: String) = presenter.openPageProfile(userPageId)
                override fun onOptionsSelected(tag: String) = presenter.onOptionsSelected(tag)
                override fun onBookmarkChanged(locationId: String, bookmarkAction: BookmarkAction) =
                    presenter.onLocationBookmarkChanged(locationId, bookmarkAction)
            })
        }
        (viewListener as? FeedLocationHeaderInfoView.LocationListener)?.let { infoView.setupViewListener(it) }
        // The page's Message opens its inbox or a chat with it, as a page profile's Message does.
        (viewListener as? FeedViewListeners)?.let { presenter ->
            pageView.setupViewListener(object : FeedLocationHeaderPageView.LocationHeaderListener by presenter {
                // The page id goes with AuthorType.PAGE and true, and isCreator fills both of the
                // last two arguments.
                override fun openInbox(pageId: String, isCreator: Boolean) = presenter.onInboxAction(pageId, AuthorType.PAGE, true, isCreator, isCreator)
            })
        }
    }

    override fun onViewRecycled() {
        headerView.onViewRecycled()
        infoView.onViewRecycled()
        pageView.onViewRecycled()
    }
}
