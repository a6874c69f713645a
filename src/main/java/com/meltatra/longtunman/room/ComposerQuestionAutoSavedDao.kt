/*
 * Keeps one auto-saved question draft in the ComposerQuestionAutoSavedData table. setSession hands
 * the entity to insertionAdapter, which binds fourteen properties by position. The author type is
 * stored as an integer, and the profile photo, photo upload list and publish date are stored as
 * JSON text through the instance's JsonConverter. getSession selects the row whose dummyId equals
 * a fixed literal and rebuilds the entity with the inverse conversions, and clearSession deletes
 * that row. All work runs synchronously through performBlocking: reads use a read-only connection,
 * and writes run inside a transaction.
 */
package com.meltatra.longtunman.room

import kotlin.reflect.KClass
import app.composer.autosave.ComposerQuestionAutoSavedData
import app.composer.autosave.JsonConverter
import app.composer.autosave.UploadSession
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Implements UploadSession; the companion helpers reach the instance's single JsonConverter
 * through getConverters.
 */
class ComposerQuestionAutoSavedDao(private val database: RoomDatabase) : UploadSession {
    private val converters = JsonConverter()
    /**
     * Placeholder n receives the value bound at index n, so the column list and the bind order
     * must stay aligned. INSERT OR REPLACE replaces a row that clashes on a key or unique
     * constraint.
     */
    private val insertionAdapter = object : EntityInsertAdapter<ComposerQuestionAutoSavedData>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ComposerQuestionAutoSavedData` (`dummyId`,`appVersionName`,`accountId`,`accountType`,`accountName`,`accountProfilePhotoS`,`questionId`,`questionTitle`,`questionDescription`,`questionCategoryId`,`questionCategoryName`,`questionPhotosList`,`questionPublishedDate`,`locationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SQLiteStatement, entity: ComposerQuestionAutoSavedData) {
            statement.bindText(1, entity.dummyId)
            statement.bindText(2, entity.appVersionName)
            statement.bindText(3, entity.accountId)
            // accountType is stored as the integer authorTypeToInt returns, bound with bindLong
            // and never NULL; authorTypeFromInt must map each such integer back, or reads throw.
            val accountTypeInt = getConverters(this@ComposerQuestionAutoSavedDao).authorTypeToInt(entity.accountType)
            statement.bindLong(4, accountTypeInt.toLong())
            statement.bindText(5, entity.accountName)
            // The property is accountProfilePhoto but the column is accountProfilePhotoS; both the
            // insert and the read use the column name.
            val accountProfilePhotoJson = getConverters(this@ComposerQuestionAutoSavedDao).photoInfoToJson(entity.accountProfilePhoto)
            if (accountProfilePhotoJson == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, accountProfilePhotoJson)
            }
            val questionIdValue = entity.questionId
            if (questionIdValue == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, questionIdValue)
            }
            // questionTitle is bound with no NULL branch, like dummyId, appVersionName, accountId
            // and accountName.
            statement.bindText(8, entity.questionTitle)
            val questionDescriptionValue = entity.questionDescription
            if (questionDescriptionValue == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, questionDescriptionValue)
            }
            val questionCategoryIdValue = entity.questionCategoryId
            if (questionCategoryIdValue == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, questionCategoryIdValue)
            }
            val questionCategoryNameValue = entity.questionCategoryName
            if (questionCategoryNameValue == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, questionCategoryNameValue)
            }
            val questionPhotosJson = getConverters(this@ComposerQuestionAutoSavedDao).photoUploadListToJson(entity.questionPhotosList)
            if (questionPhotosJson == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, questionPhotosJson)
            }
            // questionPublishedDate may be stored as NULL. Unlike lastTimeSaved in the two block
            // DAOs, it is read back as nullable without throwing.
            val questionPublishedDateJson = getConverters(this@ComposerQuestionAutoSavedDao).calendarToJson(entity.questionPublishedDate)
            if (questionPublishedDateJson == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, questionPublishedDateJson)
            }
            val locationIdValue = entity.locationId
            if (locationIdValue == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, locationIdValue)
            }
        }
    }

    companion object {
        // This DAO needs no extra type converter classes.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        private fun getConverters(receiver: ComposerQuestionAutoSavedDao): JsonConverter = receiver.converters

        /**
         * One step of a parameterless DELETE; matching no row is not an error, and the finally
         * block closes the statement on every path.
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
         * Resolves all fourteen column indexes by name first, failing at once if any is missing,
         * then reads only the first row; no row yields null.
         */
        @JvmStatic
        private fun queryQuestionData(
            sql: String,
            owner: ComposerQuestionAutoSavedDao,
            connection: SQLiteConnection
        ): ComposerQuestionAutoSavedData? {
            val statement = connection.prepare(sql)
            return try {
                val dummyIdIndex = getColumnIndexOrThrow(statement, "dummyId")
                val appVersionNameIndex = getColumnIndexOrThrow(statement, "appVersionName")
                val accountIdIndex = getColumnIndexOrThrow(statement, "accountId")
                val accountTypeIndex = getColumnIndexOrThrow(statement, "accountType")
                val accountNameIndex = getColumnIndexOrThrow(statement, "accountName")
                val accountProfilePhotoIndex = getColumnIndexOrThrow(statement, "accountProfilePhotoS")
                val questionIdIndex = getColumnIndexOrThrow(statement, "questionId")
                val questionTitleIndex = getColumnIndexOrThrow(statement, "questionTitle")
                val questionDescriptionIndex = getColumnIndexOrThrow(statement, "questionDescription")
                val questionCategoryIdIndex = getColumnIndexOrThrow(statement, "questionCategoryId")
                val questionCategoryNameIndex = getColumnIndexOrThrow(statement, "questionCategoryName")
                val questionPhotosListIndex = getColumnIndexOrThrow(statement, "questionPhotosList")
                val questionPublishedDateIndex = getColumnIndexOrThrow(statement, "questionPublishedDate")
                val locationIdIndex = getColumnIndexOrThrow(statement, "locationId")
                if (statement.step()) {
                    val dummyId = statement.getText(dummyIdIndex)
                    val appVersionName = statement.getText(appVersionNameIndex)
                    val accountId = statement.getText(accountIdIndex)
                    // The stored Long is narrowed with toInt before conversion; if
                    // authorTypeFromInt returns null for it, the whole read fails with
                    // IllegalStateException.
                    val accountType = getConverters(owner).authorTypeFromInt(statement.getLong(accountTypeIndex).toInt())
                        ?: throw IllegalStateException("Expected NON-NULL 'com.branotix.core.model.AuthorType', but it was NULL.")
                    val accountName = statement.getText(accountNameIndex)
                    val photoInfoJson = if (statement.isNull(accountProfilePhotoIndex)) null else statement.getText(accountProfilePhotoIndex)
                    val accountProfilePhoto = getConverters(owner).photoInfoFromJson(photoInfoJson)
                    val questionId = if (statement.isNull(questionIdIndex)) null else statement.getText(questionIdIndex)
                    val questionTitle = statement.getText(questionTitleIndex)
                    val questionDescription = if (statement.isNull(questionDescriptionIndex)) null else statement.getText(questionDescriptionIndex)
                    val questionCategoryId = if (statement.isNull(questionCategoryIdIndex)) null else statement.getText(questionCategoryIdIndex)
                    val questionCategoryName = if (statement.isNull(questionCategoryNameIndex)) null else statement.getText(questionCategoryNameIndex)
                    val photoUploadsJson = if (statement.isNull(questionPhotosListIndex)) null else statement.getText(questionPhotosListIndex)
                    val questionPhotosList = getConverters(owner).photoUploadListFromJson(photoUploadsJson)
                    val questionPublishedDateJson = if (statement.isNull(questionPublishedDateIndex)) null else statement.getText(questionPublishedDateIndex)
                    // A null from calendarFromJson is kept as null, matching the nullable bind
                    // path in insertionAdapter.
                    val questionPublishedDate = getConverters(owner).calendarFromJson(questionPublishedDateJson)
                    val locationId = if (statement.isNull(locationIdIndex)) null else statement.getText(locationIdIndex)
                    // The arguments are positional, so their order must follow the
                    // ComposerQuestionAutoSavedData constructor's parameter order.
                    ComposerQuestionAutoSavedData(
                        dummyId,
                        appVersionName,
                        accountId,
                        accountType,
                        accountName,
                        accountProfilePhoto,
                        questionId,
                        questionTitle,
                        questionDescription,
                        questionCategoryId,
                        questionCategoryName,
                        questionPhotosList,
                        questionPublishedDate,
                        locationId
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        @JvmStatic
        private fun insertQuestionData(
            owner: ComposerQuestionAutoSavedDao,
            questionData: ComposerQuestionAutoSavedData,
            connection: SQLiteConnection
        ) {
            // The adapter prepares the SQL from createQuery, binds this entity and executes the
            // statement on the supplied connection.
            owner.insertionAdapter.insert(connection, questionData)
        }
    }

    /**
     * Returns only a row whose dummyId equals the literal, whatever dummyId other entities were
     * saved with.
     */
    override fun getSession(): ComposerQuestionAutoSavedData? {
        val sql = "SELECT * FROM ComposerQuestionAutoSavedData WHERE dummyId = 'DummyIdForComposerQuestionAutoSave'"
        return performBlocking(database, true, false) { connection -> queryQuestionData(sql, this, connection) }
    }

    /**
     * Runs on a writable connection inside a transaction; when no session row exists, the DELETE
     * changes nothing.
     */
    override fun clearSession() {
        val sql = "delete from ComposerQuestionAutoSavedData where dummyId = 'DummyIdForComposerQuestionAutoSave'"
        performBlocking(database, false, true) { connection -> executeDelete(sql, connection) }
    }

    /**
     * Stores the entity's own dummyId, so getSession and clearSession reach the row only when that
     * value equals their literal.
     */
    override fun setSession(questionData: ComposerQuestionAutoSavedData) {
        performBlocking(database, false, true) { connection -> insertQuestionData(this, questionData, connection) }
    }
}
