package app.feed.dao

import app.adapter3.ContentInternalDao
import app.adapter3.InternalDao
import app.brarenix.ViewData
import app.ui.grouped.GroupViewConfig2

/**
 * One row: the adapter's view type comes from its item type enum, and its view binds [viewData].
 */
interface FeedItem : SyteVanItemContent {
    val itemTypeEnum: Enum<*>
    val viewData: ViewData

    val viewType: Int
        get() = itemTypeEnum.ordinal

    override val groupKey: Enum<*>?
        get() = itemTypeEnum

    fun withId(id: String): FeedItem

    /**
     * What a row shares with its copies, each of which takes a new id: its item type.
     */
    fun contentKey(): Any = itemTypeEnum

    override fun hasContentKey(key: Any): Boolean = contentKey() == key

    /**
     * A row outside any group: one content row with no parent and no group position.
     */
    override fun asList(
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        supportedIncludeItemDecoration: Boolean
    ): List<InternalDao> = listOf(
        ContentInternalDao(
            id,
            null,
            InternalDao.GroupPosition.NONE,
            this,
            includeSpacingBottom,
            includeSpacingHorizontal,
            supportedIncludeItemDecoration,
            GroupViewConfig2.createDefault(),
            false
        )
    )
}
