/*
 * Represents one ad unit as a feed section that yields exactly one ad item and starts no
 * background loading. The ad unit id serves as itemId, while the constructor id is kept apart as
 * feedId and handed to the ad view data, so the two ids can differ.
 */
package app.feed5

import com.google.android.gms.ads.AdSize
import com.meltatra.longtunman.common.feed.view.AdmobView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import io.reactivex.rxjava3.disposables.Disposable

class AdmobSection(
    id: String,
    private val statTarget: String,
    private val adUnitId: String,
    private val adSize: AdSize
) : FeedItemSection() {
    override val itemId: String get() = adUnitId

    override val targetId: String get() = statTarget

    override val isHighlighted: Boolean get() = false

    override val hasSeparator: Boolean get() = true

    override val isGrouped: Boolean get() = true

    override fun loadSubItems(): List<Disposable> = emptyList()

    override fun createItems(): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            // Joining itemId and the item type gives an id unique to this ad unit's single item.
            val baseId = "${itemId}||${FeedItemType.FEED_ADMOB}"
            add(
                FeedSingleDao(
                    id = baseId,
                    type = FeedItemType.FEED_ADMOB,
                    data = AdmobView.Data(feedId, adUnitId, adSize, targetId),
                    feedId = itemId
                )
            )
        }
    }

    private val feedId = id
}
