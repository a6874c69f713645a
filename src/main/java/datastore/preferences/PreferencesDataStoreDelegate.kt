/*
 * Builds a Preferences DataStore over the file from preferencesFile(name), running the migrations
 * produced for the application context.
 */
package datastore.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate which lazily creates one data store from the application context and caches it.
 * Creation is synchronized so that this delegate only ever creates one DataStore instance.
 */
class PreferencesDataStoreDelegate(
  private val name: String,
  private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
  private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
  private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
  /**
   * Volatile, so the unlocked first read in getValue sees a store published by another thread.
   */
  @Volatile
  private var cachedDataStore: DataStore<Preferences>? = null

  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a store for the same file.
    return cachedDataStore ?: synchronized(lock) {
      if (cachedDataStore == null) {
        // The file lambda captures applicationContext, not thisRef, so the cached store does not
        // keep a short-lived Context alive.
        val applicationContext = thisRef.applicationContext
        cachedDataStore = PreferenceDataStoreFactory.create(
            corruptionHandler = corruptionHandler,
            migrations = produceMigrations(applicationContext),
            scope = scope
        ) { applicationContext.preferencesFile(name) }
      }
      cachedDataStore!!
    }
  }
}
