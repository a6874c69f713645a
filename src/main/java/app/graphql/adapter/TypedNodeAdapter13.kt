/*
 * Converts the CurrentpageMigrate object of CurrentPageMigrateMutation, which is a __typename plus
 * a fragment read by UserInfoAdapter2 from the same JSON object. resolve makes two passes over
 * that object. The first picks out __typename, and after a rewind the second lets the fragment
 * adapter read its own fields. accept writes __typename and then lets the fragment adapter add its
 * fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageMigrateMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter13 : Resolver<CurrentPageMigrateMutation.CurrentpageMigrate> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageMigrateMutation.CurrentpageMigrate {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.rewind()
    val pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)
    // __typename is checked only after the fragment is parsed, so UserInfoAdapter2 runs even when
    // that key is missing.
    return CurrentPageMigrateMutation.CurrentpageMigrate(
      typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
      pageFragment = pageFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPageMigrateMutation.CurrentpageMigrate,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // No writer.name precedes this call, so the fragment's fields go into the same object right
    // after __typename.
    UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
  }
}
