/*
 * Parses a serialized preference map from a stream, turning protobuf parse failures into a
 * DataStore CorruptionException.
 */
package datastore.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

abstract class PreferencesSerializer {
  companion object {
    fun readFrom(input: InputStream): PreferencesProto.PreferenceMap =
        try {
          PreferencesProto.PreferenceMap.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
          // A CorruptionException lets a configured corruption handler replace the file.
          throw CorruptionException("Unable to parse preferences proto.", exception)
        }
  }
}
