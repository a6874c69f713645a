package app.feed.dao

import app.adapter3.ContentInternalDao
import app.adapter3.InternalDao
import app.ui.grouped.GroupViewConfig

/**
 * Rows shown together as one group; each row knows the group as its parent and its place in it.
 */
interface GroupDao : SyteVanItemContent {
    val items: List<SyteVanItemContent>
    val groupViewConfig: GroupViewConfig

    override fun hasContentKey(key: Any): Boolean = items.any { it.hasContentKey(key) }

    /**
     * This group followed by [other]'s rows: a group that a page split, joined again.
     */
    fun mergeWith(other: GroupDao): GroupDao

    override fun asList(
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        supportedIncludeItemDecoration: Boolean
    ): List<InternalDao> = items.mapIndexed { index, item ->
        val groupPosition = when {
            items.size == 1 -> InternalDao.GroupPosition.GROUP_TOP_AND_BOTTOM
            index == 0 -> InternalDao.GroupPosition.GROUP_TOP
            index == items.lastIndex -> InternalDao.GroupPosition.GROUP_BOTTOM
            else -> InternalDao.GroupPosition.GROUP_MIDDLE
        }
        ContentInternalDao(
            item.id,
            id,
            groupPosition,
            item,
            includeSpacingBottom,
            includeSpacingHorizontal,
            supportedIncludeItemDecoration,
            groupViewConfig,
            false
        )
    }
}
