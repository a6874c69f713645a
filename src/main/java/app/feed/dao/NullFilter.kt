/*
 * A list entry with an id and a null state, shown by asList as one loading row keyed by that id.
 * Enum matching and containsId always fail while hasId compares ids, and filterBy returns null
 * whatever the predicate, so any filter pass drops it.
 */
package app.feed.dao

import app.adapter3.InternalDao
import app.adapter3.LoadingInternalDao
import pm.ListItemModel as ComposerItem

internal class NullFilter(override val id: String) : SyteVanItemContent {

    val state: Enum<*>? = null

    fun matchesAny(vararg enum: Enum<*>): Boolean = matchesAnyEnum(*enum)

    // An enum ordinal is never -1, so nothing matches.
    fun matchesAnyEnum(vararg enum: Enum<*>): Boolean {
        return enum.map { it.ordinal }.contains(-1)
    }

    fun matchesAll(vararg enum: Enum<*>): Boolean = false

    fun containsId(id: String): Boolean = false

    fun getSection(): ComposerItem? = null

    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? = null

    fun withList(position: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent> = daoList

    fun withDao(dao: SyteVanItemContent): SyteVanItemContent = dao

    override fun asList(
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        supportedIncludeItemDecoration: Boolean
    ): List<InternalDao> = listOf(LoadingInternalDao(id))


    fun hasPosition(position: Int): Boolean = false

    fun hasId(id: String): Boolean {
        return id == this.id
    }

    /**
     * If the cast fails, null == position is false, so the entry is kept; it is removed only as an
     * IndexedFilter whose index equals position.
     */
    fun excludePosition(position: Int): SyteVanItemContent? =
        when ((this as? IndexedFilter)?.getIndex() == position) {
            true -> null
            false -> this
        }
}
