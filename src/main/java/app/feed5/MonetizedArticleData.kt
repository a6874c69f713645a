/*
 * Holds a monetized section id with a mutable hidden flag and optional ad view data.
 */
package app.feed5

import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData

data class MonetizedArticleData(
    val monetizedSectionId: String,
    var isHidden: Boolean,
    var viewData: FeedAdViewData?
)
