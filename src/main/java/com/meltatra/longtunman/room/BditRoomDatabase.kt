/*
 * Defines the abstract database class that hands out each store and DAO of the program through one
 * abstract accessor apiece. Callers obtain audioDao, which returns the UploadStore interface that
 * AudioDataDaoImpl implements, and the other stores from here, with RoomDatabase supplying the
 * implementations.
 */
package com.meltatra.longtunman.room

import androidx.room.RoomDatabase
import app.composer.autosave.DraftSession
import app.composer.autosave.ItemStore
import app.composer.autosave.PendingQueue
import app.composer.autosave.ScheduleFormatter
import app.composer.autosave.TopicCache
import app.composer.autosave.UploadSession
import app.composer.autosave.UploadStore
import app.composer.autosave.VideoUploadRepository
import app.purchase.db.ConsumedPurchaseDataDao
import app.purchase.db.PendingConsumePurchaseDataDao

abstract class BditRoomDatabase: RoomDatabase() {
    abstract fun draftSession(): DraftSession
    abstract fun itemStore(): ItemStore
    abstract fun uploadSession(): UploadSession
    /**
     * Typed as the UploadStore interface, so callers use only its methods, not the table layout
     * behind them.
     */
    abstract fun audioDao(): UploadStore
    abstract fun consumedPurchaseDataDao(): ConsumedPurchaseDataDao
    abstract fun pendingQueue(): PendingQueue
    abstract fun pendingConsumePurchaseDataDao(): PendingConsumePurchaseDataDao
    abstract fun topicCache(): TopicCache
    abstract fun scheduleFormatter(): ScheduleFormatter
    abstract fun videoUploadRepository(): VideoUploadRepository
}
