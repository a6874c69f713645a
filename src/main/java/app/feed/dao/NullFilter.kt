package app.feed.dao

import app.adapter3.InternalDao
import app.adapter3.LoadingInternalDao
import section.ComposerItem

/**
 * Stateless entry that matches no enum, holds no section and renders as one loading row carrying
 * its own id.
 */
internal class NullFilter(override val id: String) : SyteVanItemContent {

    override val state: Enum<*>? = null

    override fun matchesAny(vararg enum: Enum<*>): Boolean = matchesAnyEnum(*enum)

    // An enum ordinal is never -1, so nothing matches.
    override fun matchesAnyEnum(vararg enum: Enum<*>): Boolean {
        return enum.map { it.ordinal }.contains(-1)
    }

    override fun matchesAll(vararg enum: Enum<*>): Boolean = false

    override fun containsId(id: String): Boolean = false

    override fun getSection(): ComposerItem? = null

    override fun filterBy(predicate: (LoadNextDao) -> Boolean): SyteVanItemContent? = null

    override fun withList(position: Int, daoList: List<LoadNextDao>): List<LoadNextDao> = daoList

    /**
     * The given dao replaces this entry.
     */
    override fun withDao(dao: LoadNextDao): SyteVanItemContent = dao

    override fun asList(
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        supportedIncludeItemDecoration: Boolean
    ): List<InternalDao> = listOf(LoadingInternalDao(id))


    override fun hasPosition(position: Int): Boolean = false

    override fun hasId(id: String): Boolean {
        return id == this.id
    }

    /**
     * Dropped only when this is also an IndexedFilter at that index; otherwise the cast gives
     * null, which never equals an Int, so this is kept.
     */
    override fun excludePosition(position: Int): SyteVanItemContent? =
        when ((this as? IndexedFilter)?.index() == position) {
            true -> null
            false -> this
        }
}
