/*
 * Reads and writes the search account fragment for sponsored pages: the common fields __typename,
 * id and stat_target, plus parts that depend on the type. read takes a typename, lets a __typename
 * in the object replace it, and then decides which inline fragments to parse. write mirrors this
 * by emitting the common fields and then each fragment that is present.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import r4.JsonReader
import r4.JsonWriter

object SearchItemAdapter5 {

  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): SearchItemPageSponsorSearchItemAccountFragment {
    // The caller's typename is the starting value, and a __typename key in the object overwrites
    // it.
    var typename: String? = typename
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) throw IllegalStateException("__typename was not found")
    // Each matching fragment is read again from the start of the object
    var onSearchItemUser: SearchItem.OnSearchItemUser? = null
    // Whether the user part is parsed depends on typename together with
    // customScalarAdapters.falseVariables and deferredFragmentIdentifiers. When evaluate returns
    // false, onSearchItemUser stays null.
    if (possibleTypes("SearchItemUser").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSearchItemUser = UserWrapperAdapter.resolve(reader, customScalarAdapters)
    }
    var onSearchItemPage: SearchItem.OnSearchItemPage? = null
    if (possibleTypes("SearchItemPage").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSearchItemPage = PageAdapter4.resolve(reader, customScalarAdapters)
    }
    // The sponsor part has no condition, so it is always parsed after a rewind. It is parsed
    // before the id and stat_target checks, so its errors surface first.
    reader.rewind()
    val onSearchItemPageSponsor = PageAdapter5.resolve(reader, customScalarAdapters)
    if (id == null) {
      missingField(reader, "id")
    }
    if (stat_target == null) {
      missingField(reader, "stat_target")
    }
    return SearchItemPageSponsorSearchItemAccountFragment(
      __typename = typename,
      id = id,
      stat_target = stat_target,
      onSearchItemUser = onSearchItemUser,
      onSearchItemPage = onSearchItemPage,
      onSearchItemPageSponsor = onSearchItemPageSponsor
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItemPageSponsorSearchItemAccountFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    // Fragment fields are written without a name, into the same object as the common fields. Null
    // conditional parts are skipped, and the sponsor part is always written.
    if (value.onSearchItemUser != null) {
      UserWrapperAdapter.write(writer, customScalarAdapters, value.onSearchItemUser)
    }
    if (value.onSearchItemPage != null) {
      PageAdapter4.writePage(writer, customScalarAdapters, value.onSearchItemPage)
    }
    PageAdapter5.write(writer, customScalarAdapters, value.onSearchItemPageSponsor)
  }
}
