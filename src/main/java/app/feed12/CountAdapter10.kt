/*
 * Converts UserFollowingSummaryFragment.PageFollowings to and from JSON through one required
 * integer count field, read and written with Adapters.IntAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

public object CountAdapter10 : Resolver<UserFollowingSummaryFragment.PageFollowings> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFollowingSummaryFragment.PageFollowings {
    var count_param: Int? = null
    while (true) {
      // Index 0 is "count", the only entry of FIELD_NAMES; any other result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> count_param = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If count was never read, fail is called with "count" instead of building the object, so a
    // missing count is never turned into 0.
    val count = count_param ?: CoroutineFailures.fail(reader, "count")
    return UserFollowingSummaryFragment.PageFollowings(
      count = count
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserFollowingSummaryFragment.PageFollowings,
  ) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }

  private val FIELD_NAMES: List<String> = listOf("count")
}
