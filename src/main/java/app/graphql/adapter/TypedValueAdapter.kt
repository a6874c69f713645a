/*
 * Converts CurrentPageDeleteMutation.CurrentPageDeleteFragment between JSON and Kotlin, and the
 * object is visible only within its module. The value pairs a __typename with a page fragment that
 * UserInfoAdapter2 reads after a rewind and writes after the __typename key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for CurrentPageDeleteMutation.CurrentPageDeleteFragment */
internal object TypedValueAdapter : Resolver<CurrentPageDeleteMutation.CurrentPageDeleteFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageDeleteMutation.CurrentPageDeleteFragment {
    // Only __typename is collected here. Any other key ends the scan, because RESPONSE_NAMES lists
    // nothing else and the page fields are left to UserInfoAdapter2.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)

    return CurrentPageDeleteMutation.CurrentPageDeleteFragment(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      pageFragment = pageFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPageDeleteMutation.CurrentPageDeleteFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename inside the enclosing object, so no object is opened
    // or closed in this method.
    UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
  }
}
