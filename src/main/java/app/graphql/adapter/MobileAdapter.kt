/*
 * Converts the Photos object of InterstitialAdQuery, which holds one required mobile object, to
 * and from JSON. resolve reads mobile through RangeAdapter22 wrapped by Adapters.obj, reports it
 * by name if it was absent and builds Photos. write emits the mobile key with the same adapter
 * chain.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InterstitialAdQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object MobileAdapter: Resolver<InterstitialAdQuery.Photos> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("mobile")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterstitialAdQuery.Photos {
    var mobile: InterstitialAdQuery.Mobile? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // A repeated mobile key overwrites the earlier value. Any other selectName result leaves
        // the loop.
        0 -> mobile = Adapters.obj(RangeAdapter22).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // mobile has no fallback value, so a missing key goes to CoroutineFailures.fail with its name.
    if(mobile == null) {
      CoroutineFailures.fail(reader, "mobile")
    }

    return InterstitialAdQuery.Photos(mobile = mobile)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterstitialAdQuery.Photos) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterstitialAdQuery.Photos) {
    writer.name("mobile")
    Adapters.obj(RangeAdapter22).write(writer, customScalarAdapters, value.mobile)
  }
}
