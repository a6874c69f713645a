/*
 * Maps a store name to its DataStore file by appending .preferences_pb.
 */
package datastore.preferences

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun Context.preferencesFile(name: String): File = this.dataStoreFile(name + ".preferences_pb")
