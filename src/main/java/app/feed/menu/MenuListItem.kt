/*
 * Feed entry holding an id, a type enum and view data. It forwards every filtering, lookup and
 * list operation of FeedItem to FilterHelpers, passing itself as the subject. Only withId and
 * withVisibility are worked out here, both through the data-class copy, so an item is never
 * changed in place.
 */
package app.feed.menu

import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed.dao.FilterHelpers
import pm.ListItemModel as ComposerItem
import vm.AccountCardView
import vm.SelectCardView
import app.brarenix.ViewData

data class MenuListItem(
    private val id: String,
    private val itemTypeEnum: Enum<out Any?>,
    private val viewData: ViewData
) : FeedItem {
    override fun getItemType(): Enum<out Any?> {
        return itemTypeEnum
    }

    override fun asSection(): ComposerItem? {
        return FilterHelpers.asSection(this)
    }

    override fun getStateOrdinal(): Int {
        return FilterHelpers.getStateOrdinal(this)
    }

    override fun matchesAnyEnum(vararg enums: Enum<out Any?>): Boolean {
        return FilterHelpers.matchesAnyEnum(this, *enums)
    }

    override fun matchesState(vararg enums: Enum<out Any?>): Boolean {
        return FilterHelpers.matchesState(this, *enums)
    }

    override fun getId(): String {
        return id
    }

    override fun matchesAny(vararg enums: Enum<out Any?>): Boolean {
        return FilterHelpers.matchesAny(this, *enums)
    }

    override fun containsId(id: String): Boolean {
        return FilterHelpers.containsId(this, id)
    }

    override fun filterBy(predicate: (SyteVanItemContent) -> Boolean): SyteVanItemContent? {
        return FilterHelpers.filterBy(this, predicate)
    }

    override fun withDao(dao: FeedItem): SyteVanItemContent {
        return FilterHelpers.withDao(this, dao)
    }

    override fun withList(position: Int, daoList: List<SyteVanItemContent>): List<SyteVanItemContent> {
        return FilterHelpers.withList(this, position, daoList)
    }

    override fun toItemList(b: Boolean, b2: Boolean, b3: Boolean): List<SyteVanItemContent> {
        return FilterHelpers.toItemList(this, b, b2, b3)
    }

    override fun isAtPosition(position: Int): Boolean {
        return FilterHelpers.isAtPosition(this, position)
    }

    override fun hasId(id: String): Boolean {
        return FilterHelpers.hasId(this, id)
    }

    override fun excludePosition(position: Int): SyteVanItemContent? {
        return FilterHelpers.excludePosition(this, position)
    }

    override fun getViewData(): ViewData {
        return viewData
    }

    /**
     * Keeps the type and view data; only the id differs.
     */
    override fun withId(id: String): FeedItem {
        return copy(id = id)
    }

    /**
     * Returns the same instance when the selection flag already equals visible. Otherwise only
     * AccountCardData and SelectCardData get the new flag. Any other view data is kept as is,
     * though a new item is still returned.
     */
    fun withVisibility(visible: Boolean): MenuListItem {
        if (viewData.isSelect == visible) {
            return this
        }
        // The local copy lets the when branches smart-cast it to each card type for their copy
        // calls.
        val viewData = viewData
        val updatedViewData = when (viewData) {
            is AccountCardView.AccountCardData -> viewData.copy(isSelect = visible)
            is SelectCardView.SelectCardData -> viewData.copy(isSelect = visible)
            else -> viewData
        }

        return copy(viewData = updatedViewData)
    }

    /**
     * Prints the three fields under the fixed label shown, not the class name.
     */
    override fun toString(): String {
        return "InvestInstitutionMenusListData(id=$id, itemTypeEnum=$itemTypeEnum, viewData=$viewData)"
    }
}
