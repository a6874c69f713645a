/*
 * Reading runs in three steps: a scan that picks out only __typename, a rewind, and a second pass
 * by PageOrUserAdapter3 over the same object. __typename is checked only after that second pass
 * has finished. Writing reverses the steps: the type name first, then the account fields appended
 * to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a comment parent's creator (Activity2.Creator5), whose fragment fields share one JSON object with its __typename.
 */
object TypenamedLinkAdapter : Resolver<Activity2.Creator5> {
  /**
   * This list holds only __typename, so the first pass skips every other field and leaves it for
   * the second pass.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Creator5 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again.
    reader.rewind()
    // Without the rewind above, PageOrUserAdapter3 would start after the fields already passed
    // over and would miss them.
    val accountShortFragment = PageOrUserAdapter3.read(reader, customScalarAdapters)
    // A missing __typename is reported after the account fragment has been read.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return Activity2.Creator5(
        __typename = __typename,
        accountShortFragment = accountShortFragment
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Activity2.Creator5,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so PageOrUserAdapter3 adds its fields directly to the
    // object that holds __typename.
    PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
  }
}
