/*
 * Gives list entries with an enum state default matching, filtering and rendering. Enum matching
 * checks only state, hasId compares ids, filters return null to drop the entry or the entry itself
 * to keep it, and asList renders it as a single content row with no divider.
 */
package app.feed.dao

import app.adapter3.ContentInternalDao
import app.adapter3.InternalDao
import decoration.ItemSpacing
import pm.ListItemModel as ComposerItem

interface LoadNextDao : SyteVanItemContent {

    override val state: Enum<*>

    /**
     * Yields the entry only when the implementing object is itself a ComposerItem.
     */
    override fun getSection(): ComposerItem? =
        when (this) {
            is ComposerItem -> this
            else -> null
        }

    override fun matchesAll(vararg enum: Enum<*>): Boolean = false

    override fun containsId(id: String): Boolean = false

    override fun hasPosition(position: Int): Boolean = false

    override fun asList(
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        supportedIncludeItemDecoration: Boolean
    ): List<InternalDao> =
        listOf(
            ContentInternalDao(
                id,
                null,
                InternalDao.Divider.NONE,
                this,
                includeSpacingBottom,
                includeSpacingHorizontal,
                supportedIncludeItemDecoration,
                ItemSpacing.create(),
                false
            )
        )

    fun stateOrdinal(): Int = state.ordinal

    override fun matchesAnyEnum(vararg enum: Enum<*>): Boolean = enum.contains(state)

    override fun hasId(id: String): Boolean = this.id == id

    override fun matchesAny(vararg enum: Enum<*>): Boolean = matchesAnyEnum(*enum)

    /**
     * A true predicate removes the entry; false keeps it.
     */
    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? =
        if (predicate(this)) null else this

    /**
     * Only IndexedFilter entries at the given index are dropped; any other kind always stays.
     */
    override fun excludePosition(position: Int): SyteVanItemContent? =
        when (this) {
            is IndexedFilter -> if (index() == position) null else this
            else -> this
        }

    /**
     * Ignores the receiver and returns the given dao, as withList returns daoList whatever the
     * position.
     */
    override fun withDao(dao: LoadNextDao): SyteVanItemContent = dao

    override fun withList(
        position: Int,
        daoList: List<LoadNextDao>
    ): List<LoadNextDao> = daoList
}
