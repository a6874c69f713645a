/*
 * Persists saved article composer content in the ComposerBlocksSavedData table, with rows looked
 * up by creatorId. putItem passes an entity to insertionAdapter, which binds its nine properties
 * in column order. It turns the calendar, cover block, block list, topics and category into JSON
 * text through the instance's JsonConverter. getItem and removeItem bind the id as the single ?
 * parameter of a SELECT or DELETE on creatorId, and getItem rebuilds the entity with the reverse
 * conversions. Every call blocks on performBlocking until the database work finishes.
 */
package com.meltatra.longtunman.room

import kotlin.reflect.KClass
import app.composer.autosave.ComposerBlocksSavedData
import app.composer.autosave.ItemStore
import app.composer.autosave.JsonConverter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Implements ItemStore; the id argument of each ItemStore method is used as the creatorId column
 * value.
 */
class ComposerBlocksSavedDao(private val database: RoomDatabase) : ItemStore {
    private val converters = JsonConverter()
    /**
     * The nine placeholders are filled by index in bind, so the column list and the bind indices
     * must change together. INSERT OR REPLACE overwrites a row that clashes on a key or unique
     * constraint instead of failing.
     */
    private val insertionAdapter = object : EntityInsertAdapter<ComposerBlocksSavedData>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ComposerBlocksSavedData` (`creatorId`,`lastTimeSaved`,`title`,`coverBlock`,`blocks`,`topics`,`locationId`,`canComment`,`category`) VALUES (?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SQLiteStatement, entity: ComposerBlocksSavedData) {
            statement.bindText(1, entity.creatorId)
            // If calendarToJson returns null the column is stored as NULL, and queryByCreatorId
            // throws when calendarFromJson returns null for such a row.
            val lastTimeSavedJson = getConverters(this@ComposerBlocksSavedDao).calendarToJson(entity.lastTimeSaved)
            if (lastTimeSavedJson == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, lastTimeSavedJson)
            }
            // A missing property binds SQL NULL, so the isNull check on the read side restores
            // null rather than an empty string.
            val titleValue = entity.title
            if (titleValue == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, titleValue)
            }
            val coverBlockJson = getConverters(this@ComposerBlocksSavedDao).coverBlockToJson(entity.coverBlock)
            if (coverBlockJson == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, coverBlockJson)
            }
            val blocksJson = getConverters(this@ComposerBlocksSavedDao).blockListToJson(entity.blocks)
            if (blocksJson == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, blocksJson)
            }
            val topicsJson = getConverters(this@ComposerBlocksSavedDao).saveTopicListToJson(entity.topics)
            if (topicsJson == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, topicsJson)
            }
            val locationIdValue = entity.locationId
            if (locationIdValue == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, locationIdValue)
            }
            // canComment is stored as 1 for true and 0 for false; queryByCreatorId treats any
            // nonzero value as true.
            val canCommentValue: Int = if (entity.canComment) 1 else 0
            statement.bindLong(8, canCommentValue.toLong())
            val categoryJson = getConverters(this@ComposerBlocksSavedDao).categoryToJson(entity.category)
            if (categoryJson == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, categoryJson)
            }
        }
    }

    companion object {
        // This DAO needs no extra type converter classes.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        private fun getConverters(receiver: ComposerBlocksSavedDao): JsonConverter = receiver.converters

        /**
         * Binds creatorId to parameter 1 and steps once to run the DELETE. An id with no row
         * deletes nothing and raises no error, and the statement is closed even if binding or
         * stepping throws.
         */
        @JvmStatic
        private fun executeDeleteByCreatorId(sql: String, creatorId: String, connection: SQLiteConnection) {
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, creatorId)
                statement.step()
            } finally {
                statement.close()
            }
        }

        /**
         * Binds the id before resolving column indexes, and getColumnIndexOrThrow fails if any
         * expected column is missing. Only the first row is read, and the result is null when step
         * finds no row.
         */
        @JvmStatic
        private fun queryByCreatorId(
            sql: String,
            creatorId: String,
            owner: ComposerBlocksSavedDao,
            connection: SQLiteConnection
        ): ComposerBlocksSavedData? {
            val statement = connection.prepare(sql)
            return try {
                statement.bindText(1, creatorId)
                val creatorIdIndex = getColumnIndexOrThrow(statement, "creatorId")
                val lastTimeSavedIndex = getColumnIndexOrThrow(statement, "lastTimeSaved")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val coverBlockIndex = getColumnIndexOrThrow(statement, "coverBlock")
                val blocksIndex = getColumnIndexOrThrow(statement, "blocks")
                val topicsIndex = getColumnIndexOrThrow(statement, "topics")
                val locationIdIndex = getColumnIndexOrThrow(statement, "locationId")
                val canCommentIndex = getColumnIndexOrThrow(statement, "canComment")
                val categoryIndex = getColumnIndexOrThrow(statement, "category")
                if (statement.step()) {
                    val localCreatorId = statement.getText(creatorIdIndex)
                    // If calendarFromJson returns null, an IllegalStateException is thrown, so the
                    // caller gets an exception instead of an entity without a save time.
                    val lastTimeSaved = getConverters(owner).calendarFromJson(
                        if (statement.isNull(lastTimeSavedIndex)) null else statement.getText(
                            lastTimeSavedIndex
                        )
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.")
                    val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                    val coverBlock =
                        getConverters(owner).coverBlockFromJson(
                            if (statement.isNull(coverBlockIndex)) null else statement.getText(
                                coverBlockIndex
                            )
                        )
                    val blocks =
                        getConverters(owner).blockListFromJson(
                            if (statement.isNull(blocksIndex)) null else statement.getText(
                                blocksIndex
                            )
                        )
                    val topics =
                        getConverters(owner).saveTopicListFromJson(
                            if (statement.isNull(topicsIndex)) null else statement.getText(
                                topicsIndex
                            )
                        )
                    val locationId = if (statement.isNull(locationIdIndex)) null else statement.getText(locationIdIndex)
                    // The value is read as a Long, narrowed to Int and compared with 0, so a
                    // stored 1 becomes true.
                    val canCommentValue = statement.getLong(canCommentIndex).toInt()
                    val canComment = canCommentValue != 0
                    val category = getConverters(owner).categoryFromJson(
                        if (statement.isNull(categoryIndex)) null else statement.getText(
                            categoryIndex
                        )
                    )
                    // The arguments are positional, so their order must match the
                    // ComposerBlocksSavedData constructor.
                    ComposerBlocksSavedData(
                        localCreatorId,
                        lastTimeSaved,
                        title,
                        coverBlock,
                        blocks,
                        topics,
                        locationId,
                        canComment,
                        category
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        @JvmStatic
        private fun insertBlocksData(
            owner: ComposerBlocksSavedDao,
            blocksData: ComposerBlocksSavedData,
            connection: SQLiteConnection
        ) {
            owner.insertionAdapter.insert(connection, blocksData)
        }
    }

    /**
     * Runs in a write transaction on a writable connection; the id reaches SQL only as a bound
     * parameter and is never concatenated into the string.
     */
    override fun removeItem(id: String) {
        val sql = "delete from ComposerBlocksSavedData where creatorId = ?"
        performBlocking(database, false, true) { connection -> executeDeleteByCreatorId(sql, id, connection) }
    }

    /**
     * Runs read-only without a transaction and returns null when no row has this creatorId.
     */
    override fun getItem(id: String): ComposerBlocksSavedData? {
        val sql = "SELECT * FROM ComposerBlocksSavedData WHERE creatorId = ?"
        return performBlocking(database, true, false) { connection -> queryByCreatorId(sql, id, this, connection) }
    }

    /**
     * Goes through insertionAdapter, so a conflicting row is replaced rather than raising a
     * constraint error.
     */
    override fun putItem(blocksData: ComposerBlocksSavedData) {
        performBlocking(database, false, true) { connection -> insertBlocksData(this, blocksData, connection) }
    }
}
