/*
 * Stores and restores one auto-saved article composer session in the ComposerBlocksAutoSavedData
 * table, using Room's low-level SQLiteConnection API. setSession hands the entity to
 * insertionAdapter, which turns each property into a positional bind value. Structured fields
 * become JSON text through the instance's JsonConverter, and the save status becomes a fixed name
 * string. getSession runs a SELECT filtered on a fixed dummyId literal and rebuilds the entity
 * column by column with the reverse conversions, and clearSession deletes that same row. All three
 * calls run synchronously through performBlocking, so the caller waits until the database work
 * finishes.
 */
package com.meltatra.longtunman.room

import kotlin.reflect.KClass
import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.DraftSession
import app.composer.autosave.JsonConverter
import app.schema.ArticleStatus
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Implements DraftSession over one RoomDatabase; each instance owns a single JsonConverter, which
 * every bind and read path reaches through getConverters.
 */
class ComposerBlocksAutoSavedDao(private val database: RoomDatabase) : DraftSession {
    private val converters = JsonConverter()
    /**
     * Placeholder n in the query receives the value bound at index n in bind, so the column list
     * and the bind indices must change together. Because the insert is INSERT OR REPLACE, a row
     * that clashes with an existing one on a key or unique constraint replaces it instead of
     * failing.
     */
    private val insertionAdapter = object : EntityInsertAdapter<ComposerBlocksAutoSavedData>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ComposerBlocksAutoSavedData` (`dummyId`,`saveStatus`,`creatorId`,`articleId`,`lastTimeSaved`,`title`,`coverBlock`,`blocks`,`topics`,`appVersionName`,`publishedTime`,`questionId`,`canChangeIdentity`,`isMonetizeWithAds`,`canComment`,`locationId`,`category`,`investData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SQLiteStatement, entity: ComposerBlocksAutoSavedData) {
            statement.bindText(1, entity.dummyId)
            // saveStatus is always written as text; statusToString maps, for example,
            // ArticleStatus.published to "published", and statusFromName must accept every string
            // written here or later reads fail.
            statement.bindText(2, statusName(this@ComposerBlocksAutoSavedDao, entity.saveStatus))
            statement.bindText(3, entity.creatorId)
            // Nullable text columns follow one pattern: a null property binds SQL NULL and
            // anything else binds the string, so the read side can restore null with isNull rather
            // than getting an empty string.
            val articleIdValue = entity.articleId
            if (articleIdValue == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, articleIdValue)
            }
            // The calendar is stored as the text calendarToJson returns; if that is null the
            // column gets NULL, but queryBlocksData throws when calendarFromJson gives null on the
            // way back.
            val lastTimeSavedText = getConverters(this@ComposerBlocksAutoSavedDao).calendarToJson(entity.lastTimeSaved)
            if (lastTimeSavedText == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, lastTimeSavedText)
            }
            val titleValue = entity.title
            if (titleValue == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, titleValue)
            }
            // Converter output for coverBlock, blocks, topics, category and investData is stored
            // as is; a null result becomes NULL, and on read the matching FromJson method receives
            // null for it.
            val coverJson = getConverters(this@ComposerBlocksAutoSavedDao).coverBlockToJson(entity.coverBlock)
            if (coverJson == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, coverJson)
            }
            val blocksJson = getConverters(this@ComposerBlocksAutoSavedDao).blockListToJson(entity.blocks)
            if (blocksJson == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, blocksJson)
            }
            val topicsJson = getConverters(this@ComposerBlocksAutoSavedDao).saveTopicListToJson(entity.topics)
            if (topicsJson == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, topicsJson)
            }
            // appVersionName is bound with no NULL branch, because bindText needs a non-null
            // string here.
            statement.bindText(10, entity.appVersionName)
            // publishedTime is stored as an INTEGER through bindLong rather than as converted
            // text.
            val publishedTimeValue = entity.publishedTime
            if (publishedTimeValue == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, publishedTimeValue)
            }
            val questionIdValue = entity.questionId
            if (questionIdValue == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, questionIdValue)
            }
            // SQLite has no boolean type, so each flag is stored as 1 or 0; canComment = true
            // binds 1 at index 15.
            val canChangeIdentityValue: Int = if (entity.canChangeIdentity) 1 else 0
            statement.bindLong(13, canChangeIdentityValue.toLong())
            val isMonetizeWithAdsValue: Int = if (entity.isMonetizeWithAds) 1 else 0
            statement.bindLong(14, isMonetizeWithAdsValue.toLong())
            val canCommentValue: Int = if (entity.canComment) 1 else 0
            statement.bindLong(15, canCommentValue.toLong())
            val locationIdValue = entity.locationId
            if (locationIdValue == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, locationIdValue)
            }
            val categoryJson = getConverters(this@ComposerBlocksAutoSavedDao).categoryToJson(entity.category)
            if (categoryJson == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, categoryJson)
            }
            val investDataJson = getConverters(this@ComposerBlocksAutoSavedDao).investDataToJson(entity.investData)
            if (investDataJson == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, investDataJson)
            }
        }
    }

    companion object {
        // This DAO needs no extra type converter classes.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * The companion helpers take the DAO instance explicitly so these static functions can
         * reach its private converters and insertionAdapter.
         */
        @JvmStatic
        private fun getConverters(receiver: ComposerBlocksAutoSavedDao): JsonConverter = receiver.converters

        @JvmStatic
        private fun statusName(receiver: ComposerBlocksAutoSavedDao, status: ArticleStatus): String = receiver.statusToString(status)

        /**
         * Inverse of statusToString. The match is exact and case-sensitive, so "Draft" or any
         * unlisted name throws IllegalArgumentException instead of falling back to UNKNOWN__.
         */
        @JvmStatic
        private fun statusFromName(value: String): ArticleStatus {
            return when (value) {
                "draft" -> ArticleStatus.draft
                "published" -> ArticleStatus.published
                "prototype" -> ArticleStatus.prototype
                "scheduled" -> ArticleStatus.scheduled
                "removed" -> ArticleStatus.removed
                "orphan" -> ArticleStatus.orphan
                "quarantined" -> ArticleStatus.quarantined
                "qualified" -> ArticleStatus.qualified
                "UNKNOWN__" -> ArticleStatus.UNKNOWN__
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }

        /**
         * One step of a parameterless statement is enough to run the DELETE, and matching no rows
         * is not an error; the finally block closes the statement even if step throws.
         */
        @JvmStatic
        private fun executeDelete(sql: String, connection: SQLiteConnection) {
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }

        /**
         * Reads at most one row. Column indexes are resolved by name before stepping, and
         * getColumnIndexOrThrow fails if the result set lacks any expected column. A false step
         * means no matching row and yields null, and any rows after the first are ignored.
         */
        @JvmStatic
        private fun queryBlocksData(
            sql: String,
            owner: ComposerBlocksAutoSavedDao,
            connection: SQLiteConnection
        ): ComposerBlocksAutoSavedData? {
            val statement = connection.prepare(sql)
            return try {
                val dummyIdIndex = getColumnIndexOrThrow(statement, "dummyId")
                val saveStatusIndex = getColumnIndexOrThrow(statement, "saveStatus")
                val creatorIdIndex = getColumnIndexOrThrow(statement, "creatorId")
                val articleIdIndex = getColumnIndexOrThrow(statement, "articleId")
                val lastTimeSavedIndex = getColumnIndexOrThrow(statement, "lastTimeSaved")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val coverBlockIndex = getColumnIndexOrThrow(statement, "coverBlock")
                val blocksIndex = getColumnIndexOrThrow(statement, "blocks")
                val topicsIndex = getColumnIndexOrThrow(statement, "topics")
                val appVersionNameIndex = getColumnIndexOrThrow(statement, "appVersionName")
                val publishedTimeIndex = getColumnIndexOrThrow(statement, "publishedTime")
                val questionIdIndex = getColumnIndexOrThrow(statement, "questionId")
                val canChangeIdentityIndex = getColumnIndexOrThrow(statement, "canChangeIdentity")
                val isMonetizeWithAdsIndex = getColumnIndexOrThrow(statement, "isMonetizeWithAds")
                val canCommentIndex = getColumnIndexOrThrow(statement, "canComment")
                val locationIdIndex = getColumnIndexOrThrow(statement, "locationId")
                val categoryIndex = getColumnIndexOrThrow(statement, "category")
                val investDataIndex = getColumnIndexOrThrow(statement, "investData")
                if (statement.step()) {
                    val dummyId = statement.getText(dummyIdIndex)
                    // A saveStatus text that statusFromName does not recognise aborts the whole
                    // read with IllegalArgumentException.
                    val saveStatus = statusFromName(statement.getText(saveStatusIndex))
                    val creatorId = statement.getText(creatorIdIndex)
                    val articleId = if (statement.isNull(articleIdIndex)) null else statement.getText(articleIdIndex)
                    // lastTimeSaved must decode to a Calendar; if calendarFromJson returns null,
                    // an IllegalStateException is thrown, so the caller gets an exception rather
                    // than a row.
                    val lastTimeSaved = getConverters(owner).calendarFromJson(
                        if (statement.isNull(lastTimeSavedIndex)) null else statement.getText(
                            lastTimeSavedIndex
                        )
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.")
                    val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                    val coverBlock = getConverters(owner).coverBlockFromJson(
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
                    val appVersionName = statement.getText(appVersionNameIndex)
                    val publishedTime =
                        if (statement.isNull(publishedTimeIndex)) null else statement.getLong(
                            publishedTimeIndex
                        )
                    val questionId = if (statement.isNull(questionIdIndex)) null else statement.getText(questionIdIndex)
                    // Each flag is read as a Long, narrowed to Int and compared with 0, so any
                    // nonzero value reads as true; a stored 1 from bind comes back as true and 0
                    // as false.
                    val canChangeIdentity = statement.getLong(canChangeIdentityIndex).toInt() != 0
                    val isMonetizeWithAds = statement.getLong(isMonetizeWithAdsIndex).toInt() != 0
                    val canComment = statement.getLong(canCommentIndex).toInt() != 0
                    val locationId = if (statement.isNull(locationIdIndex)) null else statement.getText(locationIdIndex)
                    val category = getConverters(owner).categoryFromJson(
                        if (statement.isNull(categoryIndex)) null else statement.getText(
                            categoryIndex
                        )
                    )
                    val investData = getConverters(owner).investDataFromJson(
                        if (statement.isNull(investDataIndex)) null else statement.getText(
                            investDataIndex
                        )
                    )
                    // The arguments are positional, so their order must follow the
                    // ComposerBlocksAutoSavedData constructor's parameter order.
                    ComposerBlocksAutoSavedData(
                        dummyId,
                        saveStatus,
                        creatorId,
                        articleId,
                        lastTimeSaved,
                        title,
                        coverBlock,
                        blocks,
                        topics,
                        appVersionName,
                        publishedTime,
                        questionId,
                        canChangeIdentity,
                        isMonetizeWithAds,
                        canComment,
                        locationId,
                        category,
                        investData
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
            owner: ComposerBlocksAutoSavedDao,
            blocksData: ComposerBlocksAutoSavedData,
            connection: SQLiteConnection
        ) {
            // The adapter prepares the SQL from createQuery, calls bind with this entity and
            // executes the statement on the connection it is given.
            owner.insertionAdapter.insert(connection, blocksData)
        }
    }

    /**
     * Runs on a read-only connection without a transaction. It finds only a row whose dummyId
     * equals the literal in the SQL, whatever dummyId other saved entities carry.
     */
    override fun getSession(): ComposerBlocksAutoSavedData? {
        val sql = "SELECT * FROM ComposerBlocksAutoSavedData WHERE dummyId = 'DummyIdForComposerAutoSave'"
        return performBlocking(database, true, false) { connection -> queryBlocksData(sql, this, connection) }
    }

    /**
     * Runs on a writable connection inside a transaction and removes only the row with the fixed
     * dummyId; when no session row exists, the DELETE changes nothing.
     */
    override fun clearSession() {
        val sql = "delete from ComposerBlocksAutoSavedData where dummyId = 'DummyIdForComposerAutoSave'"
        performBlocking(database, false, true) { connection -> executeDelete(sql, connection) }
    }

    /**
     * Writes through the insert adapter inside a transaction. The entity's own dummyId is stored,
     * so getSession and clearSession see the row only if that value equals their literal.
     */
    override fun setSession(blocksData: ComposerBlocksAutoSavedData) {
        performBlocking(database, false, true) { connection -> insertBlocksData(this, blocksData, connection) }
    }

    /**
     * The when covers every ArticleStatus constant, so adding a constant stops this from compiling
     * until it gets a name, and statusFromName needs the same name added or reads fail.
     */
    private fun statusToString(status: ArticleStatus): String =
        when (status) {
            ArticleStatus.draft -> "draft"
            ArticleStatus.published -> "published"
            ArticleStatus.prototype -> "prototype"
            ArticleStatus.scheduled -> "scheduled"
            ArticleStatus.removed -> "removed"
            ArticleStatus.orphan -> "orphan"
            ArticleStatus.quarantined -> "quarantined"
            ArticleStatus.qualified -> "qualified"
            ArticleStatus.UNKNOWN__ -> "UNKNOWN__"
        }
}
