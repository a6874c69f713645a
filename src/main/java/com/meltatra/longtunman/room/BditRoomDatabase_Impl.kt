/*
 * Creates, drops and validates ten tables over an SQLiteConnection, points the invalidation
 * tracker at the same ten tables, and hands out one lazily built DAO per accessor. On a new file
 * Room runs createAllTables, which also writes the identity hash into room_master_table. After
 * migrations, onValidateSchema compares each live table with the expected TableInfo and stops at
 * the first mismatch. Each accessor reads a Lazy field whose factory builds a DAO implementation
 * bound to this database, and getRequiredTypeConverterClasses keys those same implementations by
 * the interface each accessor returns. The table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, the tracker and clearAllTables, so adding or removing a table
 * means changing all five places.
 */
package com.meltatra.longtunman.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.composer.autosave.DraftSession
import app.composer.autosave.ItemStore
import app.composer.autosave.PendingQueue
import app.composer.autosave.ScheduleFormatter
import app.composer.autosave.TopicCache
import app.composer.autosave.UploadSession
import app.composer.autosave.UploadStore
import app.composer.autosave.VideoUploadRepository
import app.purchase.db.ConsumedPurchaseDao_Impl
import app.purchase.db.ConsumedPurchaseDataDao
import app.purchase.db.PendingConsumePurchaseDao_Impl
import app.purchase.db.PendingConsumePurchaseDataDao
import kotlin.reflect.KClass

/**
 * Concrete subclass of BditRoomDatabase that supplies what Room needs at runtime: the open
 * delegate, the invalidation tracker, table clearing, converter and migration metadata, and the
 * DAO accessors the abstract class declares.
 */
public class BditRoomDatabase_Impl : BditRoomDatabase() {
  /**
   * Each DAO field below is a Lazy, so its block runs on the first .value read and not during
   * construction. The captured this is therefore only used once the object is fully built.
   * Kotlin's default lazy mode is synchronized, so concurrent first reads still share one
   * instance. Field names do not follow accessor names: this field backs itemStore() and holds a
   * ComposerBlocksSavedDao.
   */
  private val audioDao: Lazy<ItemStore> = lazy {
    createAudioDao(this)
  }
  /**
   * Backs draftSession(); createVideoDao builds a ComposerBlocksAutoSavedDao for it.
   */
  private val videoDao: Lazy<DraftSession> = lazy {
    createVideoDao(this)
  }
  /**
   * Backs uploadSession(); createFileUploadDao builds a ComposerQuestionAutoSavedDao for it.
   */
  private val fileUploadDao: Lazy<UploadSession> = lazy {
    createFileUploadDao(this)
  }
  /**
   * Backs consumedPurchaseDataDao(); createUploadTaskDao builds the ConsumedPurchaseDao_Impl
   * imported from the purchase package.
   */
  private val uploadTaskDao: Lazy<ConsumedPurchaseDataDao> = lazy {
    createUploadTaskDao(this)
  }
  /**
   * Backs pendingConsumePurchaseDataDao(); createUploadQueueDao builds a
   * PendingConsumePurchaseDao_Impl.
   */
  private val uploadQueueDao: Lazy<PendingConsumePurchaseDataDao> = lazy {
    createUploadQueueDao(this)
  }
  /**
   * Backs topicCache(); createPendingConsumeDao builds a TimeMachineDaoImpl.
   */
  private val pendingConsumeDao: Lazy<TopicCache> = lazy {
    createPendingConsumeDao(this)
  }
  /**
   * Backs videoUploadRepository(); createComposerDao builds a VideoDataDaoImpl.
   */
  private val composerDao: Lazy<VideoUploadRepository> = lazy {
    createComposerDao(this)
  }
  /**
   * Backs audioDao(), despite the field's name; createConsumedPurchaseDao builds an
   * AudioDataDaoImpl.
   */
  private val consumedPurchaseDao: Lazy<UploadStore> = lazy {
    createConsumedPurchaseDao(this)
  }
  /**
   * Backs pendingQueue(); createTimeMachineDao builds a FileUploadDaoImpl.
   */
  private val timeMachineDao: Lazy<PendingQueue> = lazy {
    createTimeMachineDao(this)
  }
  /**
   * Backs scheduleFormatter(); createComposerQuestionDao builds an UploadQueueDaoImpl.
   */
  private val composerQuestionDao: Lazy<ScheduleFormatter> = lazy {
    createComposerQuestionDao(this)
  }

  /**
   * Returns the hooks Room calls while opening the file. These are: table creation on a fresh
   * database, dropping on destructive fallback, steps before and after migrations, setup on every
   * open, and schema validation after migrations.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 28 is the schema version, which Room compares with the file's stored version to decide
    // whether to create, migrate or simply open. The first hash must equal the literal written
    // into room_master_table in createAllTables. If the entity set changes, both places must
    // change together, or Room will reject the stored stamp.
    val delegate = object : RoomOpenDelegate(28, "fac8b5a57484ae26072aa67bee90c400", "93cbb340677656da2c827e7d9e27ad61") {
      // Runs for a file that has no schema yet. IF NOT EXISTS turns each statement into a no-op
      // when the table is already present. Each column here must agree with its TableInfo in
      // onValidateSchema. For example, AudioData's thumbnailPhotoUrl is NOT NULL while VideoData's
      // is nullable, and each is checked on its own.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The only column is also the primary key, so each iap value can appear at most once.
        // Whether a second insert of the same value fails or replaces depends on the DAO's
        // conflict strategy.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ConsumedPurchaseData` (`iap` TEXT NOT NULL, PRIMARY KEY(`iap`))")
        // Only id is the key, so several rows may share a videoId, uploadId or uploadTaskRefId.
        // status is INTEGER here, while FileUploadData stores its status as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoData` (`id` TEXT NOT NULL, `videoId` TEXT, `video` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `videoKey` TEXT, `uploadId` TEXT, `pageId` TEXT, `creatorId` TEXT, `thumbnailPhotoUrl` TEXT, `thumbnailPhotoId` TEXT, `uploadTaskRefId` TEXT, `status` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`id`))")
        // Same layout as VideoData with audio-named columns, except that thumbnailPhotoUrl and
        // thumbnailPhotoId are NOT NULL here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AudioData` (`id` TEXT NOT NULL, `audioId` TEXT, `audio` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `audioKey` TEXT, `uploadId` TEXT, `pageId` TEXT, `creatorId` TEXT, `thumbnailPhotoUrl` TEXT NOT NULL, `thumbnailPhotoId` TEXT NOT NULL, `uploadTaskRefId` TEXT, `status` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`id`))")
        // id alone keys the row, so many rows can carry the same refId, each with its own part,
        // offset and length. All three are INTEGER NOT NULL, so every row must supply them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FileUploadData` (`id` TEXT NOT NULL, `refId` TEXT NOT NULL, `file` TEXT NOT NULL, `uploadId` TEXT NOT NULL, `pageId` TEXT, `key` TEXT NOT NULL, `part` INTEGER NOT NULL, `url` TEXT NOT NULL, `offset` INTEGER NOT NULL, `length` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by refId, so the table holds at most one row per refId. A second row for the same
        // refId collides on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UploadQueueData` (`refId` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `file` TEXT NOT NULL, `pageId` TEXT, `creatorId` TEXT, PRIMARY KEY(`refId`))")
        // One row per identityId. savedTimeInMillis is stored as INTEGER next to the TEXT time
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TimeMachineData` (`identityId` TEXT NOT NULL, `time` TEXT NOT NULL, `savedTimeInMillis` INTEGER NOT NULL, PRIMARY KEY(`identityId`))")
        // Keyed by purchaseToken, while iap is not unique. Several tokens can therefore point at
        // the same iap value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PendingConsumePurchaseData` (`purchaseToken` TEXT NOT NULL, `iap` TEXT NOT NULL, PRIMARY KEY(`purchaseToken`))")
        // creatorId is the key here, so each creatorId has at most one saved row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ComposerBlocksSavedData` (`creatorId` TEXT NOT NULL, `lastTimeSaved` TEXT NOT NULL, `title` TEXT, `coverBlock` TEXT, `blocks` TEXT, `topics` TEXT, `locationId` TEXT, `canComment` INTEGER NOT NULL, `category` TEXT, PRIMARY KEY(`creatorId`))")
        // Keyed by dummyId, not creatorId. creatorId is required but may repeat across rows,
        // unlike the saved table above. publishedTime is the only nullable INTEGER column in this
        // table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ComposerBlocksAutoSavedData` (`dummyId` TEXT NOT NULL, `saveStatus` TEXT NOT NULL, `creatorId` TEXT NOT NULL, `articleId` TEXT, `lastTimeSaved` TEXT NOT NULL, `title` TEXT, `coverBlock` TEXT, `blocks` TEXT, `topics` TEXT, `appVersionName` TEXT NOT NULL, `publishedTime` INTEGER, `questionId` TEXT, `canChangeIdentity` INTEGER NOT NULL, `isMonetizeWithAds` INTEGER NOT NULL, `canComment` INTEGER NOT NULL, `locationId` TEXT, `category` TEXT, `investData` TEXT, PRIMARY KEY(`dummyId`))")
        // Keyed by dummyId, and accountType is the only INTEGER column. questionTitle and the
        // account columns are required, while the other question fields are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ComposerQuestionAutoSavedData` (`dummyId` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `accountId` TEXT NOT NULL, `accountType` INTEGER NOT NULL, `accountName` TEXT NOT NULL, `accountProfilePhotoS` TEXT, `questionId` TEXT, `questionTitle` TEXT NOT NULL, `questionDescription` TEXT, `questionCategoryId` TEXT, `questionCategoryName` TEXT, `questionPhotosList` TEXT, `questionPublishedDate` TEXT, `locationId` TEXT, PRIMARY KEY(`dummyId`))")
        // Holds the identity hash that Room reads back on later opens to confirm the file matches
        // this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so rewriting the stamp
        // overwrites the old hash instead of adding a second row. The quoted hash must match the
        // first hash given to the delegate constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fac8b5a57484ae26072aa67bee90c400')")
      }

      // Drops the same ten tables createAllTables makes, in the same order; room_master_table is
      // not in the list. Room uses this when falling back to a destructive rebuild and then calls
      // createAllTables. IF EXISTS keeps it from failing on a file that lacks some of the tables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ConsumedPurchaseData`")
        connection.execSQL("DROP TABLE IF EXISTS `VideoData`")
        connection.execSQL("DROP TABLE IF EXISTS `AudioData`")
        connection.execSQL("DROP TABLE IF EXISTS `FileUploadData`")
        connection.execSQL("DROP TABLE IF EXISTS `UploadQueueData`")
        connection.execSQL("DROP TABLE IF EXISTS `TimeMachineData`")
        connection.execSQL("DROP TABLE IF EXISTS `PendingConsumePurchaseData`")
        connection.execSQL("DROP TABLE IF EXISTS `ComposerBlocksSavedData`")
        connection.execSQL("DROP TABLE IF EXISTS `ComposerBlocksAutoSavedData`")
        connection.execSQL("DROP TABLE IF EXISTS `ComposerQuestionAutoSavedData`")
      }

      // Runs before any migration step. dropFtsSyncTriggers removes FTS content-sync triggers so
      // that migrations can reshape tables without those triggers firing on the changed rows.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Left empty: nothing is rebuilt or adjusted once migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Runs on every open, after any create or migration. internalInitInvalidationTracker
      // prepares the tracker on this connection so that later writes to the listed tables can
      // reach observers. Without it, observers of these tables would get no change notices.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs after createAllTables on a new file. Nothing is seeded, so every table starts empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // For each table: build the expected TableInfo, read the live one with read, and compare the
      // two with equals. Tables are checked in createAllTables order, and the method returns at
      // the first mismatch, so the message names only that table and later tables go unchecked. A
      // passing result with a null message comes back only when all ten match.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Keys are column names, and insertion order plays no part in the comparison. Only each
        // column's properties matter.
        val _columnsConsumedPurchaseData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks the first, and here only, key column; non-key columns use 0.
        // A composite key would number its columns 1, 2 and so on. A null defaultValue matches the
        // CREATE statement, which declares no DEFAULT.
        _columnsConsumedPurchaseData.put("iap", TableInfo.Column(
                name = "iap",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // The empty sets say the table has no foreign keys and no indices. The live table is
        // expected to match that.
        val _foreignKeysConsumedPurchaseData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConsumedPurchaseData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConsumedPurchaseData: TableInfo = TableInfo("ConsumedPurchaseData", _columnsConsumedPurchaseData,
            _foreignKeysConsumedPurchaseData, _indicesConsumedPurchaseData)
        // read queries the connection for the table's current columns, foreign keys and indices.
        // For a table that does not exist, the result has no columns, so the comparison below
        // fails.
        val _existingConsumedPurchaseData: TableInfo = read(connection, "ConsumedPurchaseData")
        // Any difference in name, columns, foreign keys or indices lands here. For example, if iap
        // were nullable on disk, notNull would differ, equals would be false, and validation would
        // stop at this first table.
        if (!_infoConsumedPurchaseData.equals(_existingConsumedPurchaseData)) {
          // Room raises an error carrying this text. trimMargin strips each line's leading margin
          // up to the bar, so the message reads as a label line followed by the Expected and Found
          // dumps.
          return ValidationResult(false, """
              |ConsumedPurchaseData(com.branotix.core.room.ConsumedPurchaseData).
              | Expected:
              |${_infoConsumedPurchaseData}
              | Found:
              |${_existingConsumedPurchaseData}""".trimMargin())
        }
        // VideoData expects thirteen columns, one per column in its CREATE statement. id is the
        // only one with a nonzero key position.
        val _columnsVideoData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoData.put("id", TableInfo.Column(
                name = "id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("videoId", TableInfo.Column(
                name = "videoId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("video", TableInfo.Column(
                name = "video",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("createdTime", TableInfo.Column(
                name = "createdTime",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("videoKey", TableInfo.Column(
                name = "videoKey",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("uploadId", TableInfo.Column(
                name = "uploadId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("pageId", TableInfo.Column(
                name = "pageId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("creatorId", TableInfo.Column(
                name = "creatorId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Nullable here, as in VideoData's CREATE statement. The AudioData block expects the
        // matching column to be NOT NULL, so the two tables cannot share one expectation.
        _columnsVideoData.put("thumbnailPhotoUrl", TableInfo.Column(
                name = "thumbnailPhotoUrl",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("thumbnailPhotoId", TableInfo.Column(
                name = "thumbnailPhotoId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("uploadTaskRefId", TableInfo.Column(
                name = "uploadTaskRefId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // The type string is compared by SQLite type affinity, so an INTEGER column on disk
        // satisfies this check. The column must still be NOT NULL to match.
        _columnsVideoData.put("status", TableInfo.Column(
                name = "status",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsVideoData.put("error", TableInfo.Column(
                name = "error",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // As with every table here, the expected shape has no foreign keys and no indices.
        val _foreignKeysVideoData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideoData: TableInfo = TableInfo("VideoData", _columnsVideoData, _foreignKeysVideoData,
            _indicesVideoData)
        // Reads the live VideoData shape only after the first table has passed, which is how the
        // method stops at the first failure.
        val _existingVideoData: TableInfo = read(connection, "VideoData")
        if (!_infoVideoData.equals(_existingVideoData)) {
          return ValidationResult(false, """
              |VideoData(com.meltatra.longtunman.room.VideoData).
              | Expected:
              |${_infoVideoData}
              | Found:
              |${_existingVideoData}""".trimMargin())
        }
        // AudioData mirrors VideoData's thirteen columns with audio names. The only differences
        // are the two thumbnail columns.
        val _columnsAudioData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAudioData.put("id", TableInfo.Column(
                name = "id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("audioId", TableInfo.Column(
                name = "audioId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("audio", TableInfo.Column(
                name = "audio",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("createdTime", TableInfo.Column(
                name = "createdTime",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("audioKey", TableInfo.Column(
                name = "audioKey",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("uploadId", TableInfo.Column(
                name = "uploadId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("pageId", TableInfo.Column(
                name = "pageId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("creatorId", TableInfo.Column(
                name = "creatorId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // NOT NULL, unlike VideoData. A migration that made this column nullable in AudioData
        // would fail validation here even though VideoData accepts nulls.
        _columnsAudioData.put("thumbnailPhotoUrl", TableInfo.Column(
                name = "thumbnailPhotoUrl",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Also NOT NULL, matching the CREATE statement; VideoData's thumbnailPhotoId is nullable.
        _columnsAudioData.put("thumbnailPhotoId", TableInfo.Column(
                name = "thumbnailPhotoId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("uploadTaskRefId", TableInfo.Column(
                name = "uploadTaskRefId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("status", TableInfo.Column(
                name = "status",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAudioData.put("error", TableInfo.Column(
                name = "error",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysAudioData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudioData: TableInfo = TableInfo("AudioData", _columnsAudioData, _foreignKeysAudioData,
            _indicesAudioData)
        val _existingAudioData: TableInfo = read(connection, "AudioData")
        if (!_infoAudioData.equals(_existingAudioData)) {
          return ValidationResult(false, """
              |AudioData(com.meltatra.longtunman.room.AudioData).
              | Expected:
              |${_infoAudioData}
              | Found:
              |${_existingAudioData}""".trimMargin())
        }
        // FileUploadData expects eleven columns. pageId is the only nullable one, and id the only
        // key.
        val _columnsFileUploadData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFileUploadData.put("id", TableInfo.Column(
                name = "id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("refId", TableInfo.Column(
                name = "refId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("file", TableInfo.Column(
                name = "file",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("uploadId", TableInfo.Column(
                name = "uploadId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("pageId", TableInfo.Column(
                name = "pageId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("key", TableInfo.Column(
                name = "key",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // part, offset and length are all INTEGER NOT NULL. Each uploaded piece row must carry all
        // three.
        _columnsFileUploadData.put("part", TableInfo.Column(
                name = "part",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("url", TableInfo.Column(
                name = "url",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("offset", TableInfo.Column(
                name = "offset",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFileUploadData.put("length", TableInfo.Column(
                name = "length",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // TEXT here, while VideoData and AudioData expect an INTEGER status. A migration copying
        // status between these tables must convert the type.
        _columnsFileUploadData.put("status", TableInfo.Column(
                name = "status",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysFileUploadData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFileUploadData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFileUploadData: TableInfo = TableInfo("FileUploadData", _columnsFileUploadData,
            _foreignKeysFileUploadData, _indicesFileUploadData)
        val _existingFileUploadData: TableInfo = read(connection, "FileUploadData")
        if (!_infoFileUploadData.equals(_existingFileUploadData)) {
          return ValidationResult(false, """
              |FileUploadData(com.meltatra.longtunman.room.FileUploadData).
              | Expected:
              |${_infoFileUploadData}
              | Found:
              |${_existingFileUploadData}""".trimMargin())
        }
        // UploadQueueData expects five columns keyed by refId. pageId and creatorId may be null.
        val _columnsUploadQueueData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUploadQueueData.put("refId", TableInfo.Column(
                name = "refId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsUploadQueueData.put("createdTime", TableInfo.Column(
                name = "createdTime",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsUploadQueueData.put("file", TableInfo.Column(
                name = "file",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsUploadQueueData.put("pageId", TableInfo.Column(
                name = "pageId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsUploadQueueData.put("creatorId", TableInfo.Column(
                name = "creatorId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysUploadQueueData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUploadQueueData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUploadQueueData: TableInfo = TableInfo("UploadQueueData", _columnsUploadQueueData,
            _foreignKeysUploadQueueData, _indicesUploadQueueData)
        val _existingUploadQueueData: TableInfo = read(connection, "UploadQueueData")
        if (!_infoUploadQueueData.equals(_existingUploadQueueData)) {
          return ValidationResult(false, """
              |UploadQueueData(com.meltatra.longtunman.room.UploadQueueData).
              | Expected:
              |${_infoUploadQueueData}
              | Found:
              |${_existingUploadQueueData}""".trimMargin())
        }
        // TimeMachineData expects three required columns, with identityId as the key.
        val _columnsTimeMachineData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTimeMachineData.put("identityId", TableInfo.Column(
                name = "identityId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsTimeMachineData.put("time", TableInfo.Column(
                name = "time",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // The only INTEGER column in TimeMachineData; time stays TEXT.
        _columnsTimeMachineData.put("savedTimeInMillis", TableInfo.Column(
                name = "savedTimeInMillis",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysTimeMachineData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTimeMachineData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTimeMachineData: TableInfo = TableInfo("TimeMachineData", _columnsTimeMachineData,
            _foreignKeysTimeMachineData, _indicesTimeMachineData)
        val _existingTimeMachineData: TableInfo = read(connection, "TimeMachineData")
        if (!_infoTimeMachineData.equals(_existingTimeMachineData)) {
          return ValidationResult(false, """
              |TimeMachineData(com.meltatra.longtunman.room.TimeMachineData).
              | Expected:
              |${_infoTimeMachineData}
              | Found:
              |${_existingTimeMachineData}""".trimMargin())
        }
        // Two required TEXT columns. Only purchaseToken is part of the key.
        val _columnsPendingConsumePurchaseData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPendingConsumePurchaseData.put("purchaseToken", TableInfo.Column(
                name = "purchaseToken",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // iap has key position 0, so duplicate iap values across tokens pass validation.
        _columnsPendingConsumePurchaseData.put("iap", TableInfo.Column(
                name = "iap",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysPendingConsumePurchaseData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingConsumePurchaseData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPendingConsumePurchaseData: TableInfo = TableInfo("PendingConsumePurchaseData", _columnsPendingConsumePurchaseData,
            _foreignKeysPendingConsumePurchaseData, _indicesPendingConsumePurchaseData)
        val _existingPendingConsumePurchaseData: TableInfo = read(connection, "PendingConsumePurchaseData")
        if (!_infoPendingConsumePurchaseData.equals(_existingPendingConsumePurchaseData)) {
          return ValidationResult(false, """
              |PendingConsumePurchaseData(com.branotix.core.room.PendingConsumePurchaseData).
              | Expected:
              |${_infoPendingConsumePurchaseData}
              | Found:
              |${_existingPendingConsumePurchaseData}""".trimMargin())
        }
        // Nine columns keyed by creatorId. lastTimeSaved and canComment are the only other
        // required columns.
        val _columnsComposerBlocksSavedData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComposerBlocksSavedData.put("creatorId", TableInfo.Column(
                name = "creatorId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksSavedData.put("lastTimeSaved", TableInfo.Column(
                name = "lastTimeSaved",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksSavedData.put("title", TableInfo.Column(
                name = "title",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksSavedData.put("coverBlock", TableInfo.Column(
                name = "coverBlock",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksSavedData.put("blocks", TableInfo.Column(
                name = "blocks",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksSavedData.put("topics", TableInfo.Column(
                name = "topics",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksSavedData.put("locationId", TableInfo.Column(
                name = "locationId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // INTEGER NOT NULL, so every saved row must supply a value.
        _columnsComposerBlocksSavedData.put("canComment", TableInfo.Column(
                name = "canComment",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksSavedData.put("category", TableInfo.Column(
                name = "category",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysComposerBlocksSavedData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComposerBlocksSavedData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoComposerBlocksSavedData: TableInfo = TableInfo("ComposerBlocksSavedData",
            _columnsComposerBlocksSavedData, _foreignKeysComposerBlocksSavedData,
            _indicesComposerBlocksSavedData)
        val _existingComposerBlocksSavedData: TableInfo = read(connection, "ComposerBlocksSavedData")
        if (!_infoComposerBlocksSavedData.equals(_existingComposerBlocksSavedData)) {
          return ValidationResult(false, """
              |ComposerBlocksSavedData(com.meltatra.longtunman.room.ComposerBlocksSavedData).
              | Expected:
              |${_infoComposerBlocksSavedData}
              | Found:
              |${_existingComposerBlocksSavedData}""".trimMargin())
        }
        // Eighteen columns keyed by dummyId. It carries the saved table's fields plus several
        // more.
        val _columnsComposerBlocksAutoSavedData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComposerBlocksAutoSavedData.put("dummyId", TableInfo.Column(
                name = "dummyId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("saveStatus", TableInfo.Column(
                name = "saveStatus",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Required but not a key here (position 0), whereas ComposerBlocksSavedData uses creatorId
        // as its key.
        _columnsComposerBlocksAutoSavedData.put("creatorId", TableInfo.Column(
                name = "creatorId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("articleId", TableInfo.Column(
                name = "articleId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("lastTimeSaved", TableInfo.Column(
                name = "lastTimeSaved",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("title", TableInfo.Column(
                name = "title",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("coverBlock", TableInfo.Column(
                name = "coverBlock",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("blocks", TableInfo.Column(
                name = "blocks",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("topics", TableInfo.Column(
                name = "topics",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Required TEXT. Every auto-saved row must record a value, and the question table below
        // has the same rule.
        _columnsComposerBlocksAutoSavedData.put("appVersionName", TableInfo.Column(
                name = "appVersionName",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Nullable INTEGER, so a row may leave publishedTime empty while the three INTEGER flags
        // after it may not.
        _columnsComposerBlocksAutoSavedData.put("publishedTime", TableInfo.Column(
                name = "publishedTime",
                type = "INTEGER",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("questionId", TableInfo.Column(
                name = "questionId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("canChangeIdentity", TableInfo.Column(
                name = "canChangeIdentity",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("isMonetizeWithAds", TableInfo.Column(
                name = "isMonetizeWithAds",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("canComment", TableInfo.Column(
                name = "canComment",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("locationId", TableInfo.Column(
                name = "locationId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerBlocksAutoSavedData.put("category", TableInfo.Column(
                name = "category",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Last expected column; it is nullable TEXT, matching the end of the CREATE statement.
        _columnsComposerBlocksAutoSavedData.put("investData", TableInfo.Column(
                name = "investData",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysComposerBlocksAutoSavedData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComposerBlocksAutoSavedData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoComposerBlocksAutoSavedData: TableInfo = TableInfo("ComposerBlocksAutoSavedData",
            _columnsComposerBlocksAutoSavedData, _foreignKeysComposerBlocksAutoSavedData,
            _indicesComposerBlocksAutoSavedData)
        // Reads the live table only after the nine earlier checks have passed.
        val _existingComposerBlocksAutoSavedData: TableInfo = read(connection, "ComposerBlocksAutoSavedData")
        if (!_infoComposerBlocksAutoSavedData.equals(_existingComposerBlocksAutoSavedData)) {
          return ValidationResult(false, """
              |ComposerBlocksAutoSavedData(com.meltatra.longtunman.room.ComposerBlocksAutoSavedData).
              | Expected:
              |${_infoComposerBlocksAutoSavedData}
              | Found:
              |${_existingComposerBlocksAutoSavedData}""".trimMargin())
        }
        // Fourteen columns keyed by dummyId. accountType is the only INTEGER column.
        val _columnsComposerQuestionAutoSavedData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComposerQuestionAutoSavedData.put("dummyId", TableInfo.Column(
                name = "dummyId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("appVersionName", TableInfo.Column(
                name = "appVersionName",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("accountId", TableInfo.Column(
                name = "accountId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("accountType", TableInfo.Column(
                name = "accountType",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("accountName", TableInfo.Column(
                name = "accountName",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("accountProfilePhotoS", TableInfo.Column(
                name = "accountProfilePhotoS",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("questionId", TableInfo.Column(
                name = "questionId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Required, unlike the other question fields, which are nullable.
        _columnsComposerQuestionAutoSavedData.put("questionTitle", TableInfo.Column(
                name = "questionTitle",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("questionDescription", TableInfo.Column(
                name = "questionDescription",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("questionCategoryId", TableInfo.Column(
                name = "questionCategoryId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("questionCategoryName", TableInfo.Column(
                name = "questionCategoryName",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("questionPhotosList", TableInfo.Column(
                name = "questionPhotosList",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("questionPublishedDate", TableInfo.Column(
                name = "questionPublishedDate",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsComposerQuestionAutoSavedData.put("locationId", TableInfo.Column(
                name = "locationId",
                type = "TEXT",
                notNull = false,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysComposerQuestionAutoSavedData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComposerQuestionAutoSavedData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoComposerQuestionAutoSavedData: TableInfo = TableInfo("ComposerQuestionAutoSavedData",
            _columnsComposerQuestionAutoSavedData, _foreignKeysComposerQuestionAutoSavedData,
            _indicesComposerQuestionAutoSavedData)
        // Last table checked; reaching this read means every earlier table matched.
        val _existingComposerQuestionAutoSavedData: TableInfo = read(connection, "ComposerQuestionAutoSavedData")
        if (!_infoComposerQuestionAutoSavedData.equals(_existingComposerQuestionAutoSavedData)) {
          return ValidationResult(false, """
              |ComposerQuestionAutoSavedData(com.meltatra.longtunman.room.ComposerQuestionAutoSavedData).
              | Expected:
              |${_infoComposerQuestionAutoSavedData}
              | Found:
              |${_existingComposerQuestionAutoSavedData}""".trimMargin())
        }
        // Reached only after all ten tables match. A true result carries no message.
        return ValidationResult(true, null)
      }
    }
    // The delegate object is built anew on each call.
    return delegate
  }

  /**
   * The two empty maps mean no shadow tables and no views. The ten names are the tables whose
   * writes the tracker reports. A table left out here could still be written, but its observers
   * would not be told.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "ConsumedPurchaseData", "VideoData", "AudioData",
      "FileUploadData", "UploadQueueData", "TimeMachineData", "PendingConsumePurchaseData",
      "ComposerBlocksSavedData", "ComposerBlocksAutoSavedData", "ComposerQuestionAutoSavedData")

  /**
   * Deletes the rows of the ten tables but keeps their definitions. The false flag tells
   * performClear that no foreign keys need handling, which matches the empty foreign-key sets in
   * validation. room_master_table is not listed, so the identity hash survives a clear.
   */
  public override fun clearAllTables() {
    super.performClear(false, "ConsumedPurchaseData", "VideoData", "AudioData", "FileUploadData",
        "UploadQueueData", "TimeMachineData", "PendingConsumePurchaseData",
        "ComposerBlocksSavedData", "ComposerBlocksAutoSavedData", "ComposerQuestionAutoSavedData")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through its
   * companion's getRequiredConverters.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each key pairs with the class its factory builds; for example, ItemStore pairs with
    // ComposerBlocksSavedDao, as in createAudioDao. If a factory starts building a different class
    // and this entry is left unchanged, Room would be told the wrong converters for that DAO.
    _typeConvertersMap.put(ItemStore::class, ComposerBlocksSavedDao.Companion.getRequiredConverters())
    _typeConvertersMap.put(DraftSession::class,
        ComposerBlocksAutoSavedDao.Companion.getRequiredConverters())
    _typeConvertersMap.put(UploadSession::class,
        ComposerQuestionAutoSavedDao.Companion.getRequiredConverters())
    _typeConvertersMap.put(ConsumedPurchaseDataDao::class,
        ConsumedPurchaseDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PendingConsumePurchaseDataDao::class,
        PendingConsumePurchaseDao_Impl.Companion.getRequiredConverters())
    // TopicCache pairs with TimeMachineDaoImpl, matching createPendingConsumeDao.
    _typeConvertersMap.put(TopicCache::class,
        TimeMachineDaoImpl.Companion.getRequiredConverters())
    _typeConvertersMap.put(VideoUploadRepository::class,
        VideoDataDaoImpl.Companion.getRequiredConverters())
    // UploadStore pairs with AudioDataDaoImpl, matching createConsumedPurchaseDao and the
    // audioDao() accessor.
    _typeConvertersMap.put(UploadStore::class,
        AudioDataDaoImpl.Companion.getRequiredConverters())
    // PendingQueue pairs with FileUploadDaoImpl, matching createTimeMachineDao.
    _typeConvertersMap.put(PendingQueue::class,
        FileUploadDaoImpl.Companion.getRequiredConverters())
    // ScheduleFormatter pairs with UploadQueueDaoImpl, matching createComposerQuestionDao.
    _typeConvertersMap.put(ScheduleFormatter::class,
        UploadQueueDaoImpl.Companion.getRequiredConverters())
    // Ten entries, one per accessor.
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: this database names no auto-migration spec classes.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class adds no auto migrations. Moving from an older version has
   * to use migrations or fallback set when the database is built.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reads consumedPurchaseDao, whose factory builds AudioDataDaoImpl. Every call returns the same
   * instance for this database.
   */
  public override fun audioDao(): UploadStore = consumedPurchaseDao.value

  /**
   * Reads videoDao, which holds a ComposerBlocksAutoSavedDao.
   */
  public override fun draftSession(): DraftSession = videoDao.value

  /**
   * Reads audioDao, which holds a ComposerBlocksSavedDao.
   */
  public override fun itemStore(): ItemStore = audioDao.value

  /**
   * Reads fileUploadDao, which holds a ComposerQuestionAutoSavedDao.
   */
  public override fun uploadSession(): UploadSession = fileUploadDao.value

  /**
   * Reads uploadTaskDao, which holds a ConsumedPurchaseDao_Impl.
   */
  public override fun consumedPurchaseDataDao(): ConsumedPurchaseDataDao = uploadTaskDao.value

  /**
   * Reads timeMachineDao, which holds a FileUploadDaoImpl.
   */
  public override fun pendingQueue(): PendingQueue = timeMachineDao.value

  /**
   * Reads uploadQueueDao, which holds a PendingConsumePurchaseDao_Impl.
   */
  public override fun pendingConsumePurchaseDataDao(): PendingConsumePurchaseDataDao = uploadQueueDao.value

  /**
   * Reads pendingConsumeDao, which holds a TimeMachineDaoImpl.
   */
  public override fun topicCache(): TopicCache = pendingConsumeDao.value

  /**
   * Reads composerQuestionDao, which holds an UploadQueueDaoImpl.
   */
  public override fun scheduleFormatter(): ScheduleFormatter = composerQuestionDao.value

  /**
   * Reads composerDao, which holds a VideoDataDaoImpl.
   */
  public override fun videoUploadRepository(): VideoUploadRepository = composerDao.value

  /**
   * Each factory wraps this database in a new DAO implementation and is called only from its
   * matching lazy block, so it runs at most once. The declared return type is the concrete class,
   * which the Lazy field widens to the interface its accessor returns.
   */
  private fun createConsumedPurchaseDao(_db: BditRoomDatabase_Impl): AudioDataDaoImpl =
      AudioDataDaoImpl(_db)

  /**
   * Called once from videoDao's lazy block.
   */
  private fun createVideoDao(_db: BditRoomDatabase_Impl): ComposerBlocksAutoSavedDao =
      ComposerBlocksAutoSavedDao(_db)

  /**
   * Called once from audioDao's lazy block.
   */
  private fun createAudioDao(_db: BditRoomDatabase_Impl): ComposerBlocksSavedDao =
      ComposerBlocksSavedDao(_db)

  /**
   * Called once from fileUploadDao's lazy block.
   */
  private fun createFileUploadDao(_db: BditRoomDatabase_Impl): ComposerQuestionAutoSavedDao =
      ComposerQuestionAutoSavedDao(_db)

  /**
   * Called once from uploadTaskDao's lazy block.
   */
  private fun createUploadTaskDao(_db: BditRoomDatabase_Impl): ConsumedPurchaseDao_Impl =
      ConsumedPurchaseDao_Impl(_db)

  /**
   * Called once from timeMachineDao's lazy block.
   */
  private fun createTimeMachineDao(_db: BditRoomDatabase_Impl): FileUploadDaoImpl =
      FileUploadDaoImpl(_db)

  /**
   * Called once from uploadQueueDao's lazy block.
   */
  private fun createUploadQueueDao(_db: BditRoomDatabase_Impl): PendingConsumePurchaseDao_Impl =
      PendingConsumePurchaseDao_Impl(_db)

  /**
   * Called once from pendingConsumeDao's lazy block.
   */
  private fun createPendingConsumeDao(_db: BditRoomDatabase_Impl): TimeMachineDaoImpl =
      TimeMachineDaoImpl(_db)

  /**
   * Called once from composerQuestionDao's lazy block.
   */
  private fun createComposerQuestionDao(_db: BditRoomDatabase_Impl): UploadQueueDaoImpl =
      UploadQueueDaoImpl(_db)

  /**
   * Called once from composerDao's lazy block.
   */
  private fun createComposerDao(_db: BditRoomDatabase_Impl): VideoDataDaoImpl = VideoDataDaoImpl(_db)
}
