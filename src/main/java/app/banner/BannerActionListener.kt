package app.banner

import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData

/**
 * A screen that shows ads in its list: takes an ad's loaded view data into the list's ad item.
 */
interface BannerActionListener {
    fun bindAd(viewData: FeedAdViewData)
}
