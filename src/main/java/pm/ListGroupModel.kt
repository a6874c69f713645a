package pm

import app.feed.dao.GroupDao
import app.feed.dao.SyteVanItemContent
import app.ui.grouped.GroupViewConfig
import app.ui.grouped.GroupViewConfig2

/**
 * Rows shown together as one section of a list, known by the group's id. Its callers also name it
 * HiddenGroup and MenuSection.
 */
data class ListGroupModel(
    override val id: String,
    override val items: List<SyteVanItemContent>,
    override val groupViewConfig: GroupViewConfig = GroupViewConfig2.createDefault()
) : GroupDao {

    /**
     * The section with [dao] (a loader entry) as its last row, so the loader shows inside it.
     */
    fun replaceWith(dao: SyteVanItemContent): ListGroupModel = copy(items = items + dao)

    override fun mergeWith(other: GroupDao): GroupDao = copy(items = items + other.items)

    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? =
        if (predicate(this)) null
        else items.mapNotNull { it.filterBy(predicate) }.takeIf { it.isNotEmpty() }?.let { copy(items = it) }
}
