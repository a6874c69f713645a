/*
 * Wraps PreferencesDataStoreDelegate so it can back a by property on Context.
 */
package datastore.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty

/**
 * Each call yields a separate delegate with its own cache, so two calls with one name create two
 * stores over one file.
 */
fun preferencesDataStore(
  name: String,
  corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
  produceMigrations: (Context) -> List<DataMigration<Preferences>>,
  scope: CoroutineScope
): ReadOnlyProperty<Context, DataStore<Preferences>> =
    PreferencesDataStoreDelegate(
        name,
        corruptionHandler,
        produceMigrations,
        scope
    )
