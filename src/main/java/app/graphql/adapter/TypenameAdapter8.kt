/*
 * Decodes and encodes CurrentPageSaveCategoriesMutation items that combine a __typename field with
 * a page fragment. resolve reads the object twice: first for __typename alone, then, after
 * rewinding, through UserInfoAdapter2 for the fragment's fields. accept writes __typename and lets
 * UserInfoAdapter2 add the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageSaveCategoriesMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter8 : Resolver<CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesItem>
    {
  val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesItem {
    var typename: String? = null
    while (true) {
      // This loop only picks out __typename and stops once selectName finds no more known keys.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, the reader would still be at the end of the object after the loop, and
    // the fragment adapter would see no fields. The reader must support rewind, as buffered
    // readers do.
    reader.rewind()
    val pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)

    // __typename is required even though the fragment has already been read.
    return CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesItem(
      __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
      pageFragment = pageFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesItem) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same JSON object directly after __typename, not under a
    // nested key.
    UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
  }
}
