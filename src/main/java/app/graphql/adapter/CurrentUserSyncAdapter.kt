/*
 * Maps the Data root of CurrentUserSyncMutation to and from JSON: a single key,
 * "currentuser_sync", whose object TypenameObjectAdapter6 handles inside an Adapters.nullable
 * wrapper. Unlike the adapters with required fields, this one has no CoroutineFailures fallback.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserSyncMutation.CurrentUserSync
import app.graphql3.CurrentUserSyncMutation.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CurrentUserSyncAdapter : Resolver<Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("currentuser_sync")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) = write(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // Null unless the key is read; the value goes into Data as is, so an object without
    // "currentuser_sync" yields Data with a null currentuserSync.
    var currentuserSync_: CurrentUserSync? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentuserSync_ = Adapters.nullable(Adapters.obj(TypenameObjectAdapter6, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      currentuserSync = currentuserSync_
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("currentuser_sync")
    Adapters.nullable(Adapters.obj(TypenameObjectAdapter6,
        true)).accept(writer, customScalarAdapters, value.currentuserSync)
  }
}
