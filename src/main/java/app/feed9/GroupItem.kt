package app.feed9

import app.feed.dao.SyteVanItemContent

/**
 * An entry that belongs to one feed (or section) of a list screen: FeedSingleDao, FeedWatcherSingleData
 * and FeedGroupDao. The list view models find a section's rows by [feedId].
 */
interface GroupItem : SyteVanItemContent {
    val feedId: String
}
