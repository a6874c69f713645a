package app.feed.ui

import app.callback.StringCallback
import app.timer.OneSecondTimerHelper

/**
 * What the feed adapter hands its rows as their listener: the feed screen's presenter, which
 * answers the rows' actions, opens links through urlInteractor and ticks timed rows with
 * oneSecondTimerHelper.
 */
interface FeedViewListeners {
    val urlInteractor: StringCallback?
    val oneSecondTimerHelper: OneSecondTimerHelper
}
