/*
 * Converts the home-menu search item fragment. __typename and id are read in one pass, then the
 * object is rewound for the conditional user part and for the page part, which is always present.
 * write emits typename and id first and then appends the fields of each present part to the same
 * object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import r4.JsonReader
import r4.JsonWriter

object SearchResultAdapter4 {

  private val RESPONSE_NAMES = listOf("__typename", "id")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): SearchItemPageSearchItemHomeMenusFragment {
    // The caller's typename stays unless the object has its own __typename key.
    var typename: String? = typename
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) throw IllegalStateException("__typename was not found")
    // Each matching fragment is read again from the start of the object
    var onSearchItemUser: SearchStatItem.OnSearchItemUser? = null
    // The user part is read only when evaluate accepts typename under the flags in
    // customScalarAdapters. Otherwise it stays null, and write skips it.
    if (possibleTypes("SearchItemUser").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSearchItemUser = StatTargetUserAdapter.read(reader, customScalarAdapters)
    }
    // This rewind happens in every case, because the page part is parsed for every typename.
    reader.rewind()
    val onSearchItemPage = StatTargetAdapter3.read(reader, customScalarAdapters)
    if (id == null) {
      missingField(reader, "id")
    }
    return SearchItemPageSearchItemHomeMenusFragment(
      __typename = typename,
      id = id,
      onSearchItemUser = onSearchItemUser,
      onSearchItemPage = onSearchItemPage
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItemPageSearchItemHomeMenusFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.onSearchItemUser != null) {
      StatTargetUserAdapter.toJson(writer, customScalarAdapters, value.onSearchItemUser)
    }
    StatTargetAdapter3.toJson(writer, customScalarAdapters, value.onSearchItemPage)
  }
}
