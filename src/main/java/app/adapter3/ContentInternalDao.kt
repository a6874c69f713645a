/*
 * Row that wraps one content item with its group position, spacing, separator and group view
 * settings. Because it is a data class, a change to any of these fields makes the adapter's
 * content comparison fail, and the row is rebound.
 */
package app.adapter3

import app.feed.dao.SyteVanItemContent
import app.ui.grouped.GroupViewConfig

data class ContentInternalDao(
    override val id: String,
    val parentId: String?,
    val type: InternalDao.GroupPosition,
    val dao: SyteVanItemContent,
    val isIncludeSpacingBottom: Boolean,
    val isIncludeSpacingHorizontal: Boolean,
    val isSupportedIncludeItemDecoration: Boolean,
    val groupViewConfig: GroupViewConfig,
    val isIncludeSeparator: Boolean,
) : InternalDao() {
    /**
     * The output starts with "InternalDao(" and names the flags without their "is" prefix.
     */
    override fun toString(): String = "InternalDao(" +
            "id=$id, " +
            "parentId=$parentId, " +
            "type=$type, " +
            "dao=$dao, " +
            "includeSpacingBottom=$isIncludeSpacingBottom, " +
            "includeSpacingHorizontal=$isIncludeSpacingHorizontal, " +
            "isSupportedIncludeItemDecoration=$isSupportedIncludeItemDecoration, " +
            "groupViewConfig=$groupViewConfig, " +
            "includeSeparator=$isIncludeSeparator)"
}
