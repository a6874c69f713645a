package app.feed9

import app.feed.dao.GroupDao
import app.feed.dao.SyteVanItemContent
import app.ui.grouped.GroupViewConfig
import app.ui.grouped.GroupViewConfig2

/**
 * A feed's rows shown as one group: [feedId] is the feed (or section) it belongs to, [id] the
 * group's own id. Every row gets the group as its parent and shares its view config.
 */
data class FeedGroupDao(
    override val feedId: String,
    override val items: List<SyteVanItemContent>,
    override val id: String,
    override val groupViewConfig: GroupViewConfig = GroupViewConfig2.createDefault()
) : GroupDao, GroupItem {

    /**
     * The other group's items are appended after ours as they are, with no check for repeated ids.
     * Its feedId, id and view config are dropped.
     */
    override fun mergeWith(other: GroupDao): GroupDao = copy(items = items + other.items)

    /**
     * Null rather than an empty group, so a group never holds zero items.
     */
    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? =
        if (predicate(this)) null
        else items.mapNotNull { it.filterBy(predicate) }.takeIf { it.isNotEmpty() }?.let { copy(items = it) }
}
