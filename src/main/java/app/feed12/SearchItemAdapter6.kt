/*
 * Converts a search item account result between JSON and SearchItemAccountFragment. read starts
 * from a type name given by its caller and collects __typename, id and stat_target. It then reads
 * the user part every time, and the page and page-sponsor parts only when TypeConditions.b returns
 * true for those type names. The required id and stat_target are checked only after all parts are
 * read. write emits the three strings, the user part, and each page part whose asOn accessor
 * returns non-null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemAdapter6 {
  private val NAMES = listOf<String>("__typename", "id", "stat_target")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      __typename: String): SearchItemAccountFragment {
    var __typename: String? = __typename
    var id: String? = null
    // Holds the value read under the stat_target key.
    var typename: String? = null

    // Needs no initial value because it is assigned on every path after the loop.
    var onSearchItemUser: SearchItem.OnSearchItemUser?
    var onSearchItemPage: SearchItem.OnSearchItemPage? = null
    var onSearchItemPageSponsor: SearchItem.OnSearchItemPageSponsor? = null

    while (true) {
      when (reader.a1(NAMES)) {
        0 -> __typename = Adapters.a.resolve(reader, customScalarAdapters) as String
        1 -> id = Adapters.a.resolve(reader, customScalarAdapters) as String
        2 -> typename = Adapters.a.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }

    reader.m()
    onSearchItemUser = UserWrapperAdapter.read(reader, customScalarAdapters)

    // A type name meeting both conditions fills both page parts.
    if (TypeConditions.b(TypeConditions.e("SearchItemPage"), customScalarAdapters.c, __typename,
    customScalarAdapters.d, null)
    ) {
      reader.m()
      onSearchItemPage = PageAdapter4.read(reader, customScalarAdapters)
    }
    if (TypeConditions.b(TypeConditions.e("SearchItemPageSponsor"), customScalarAdapters.c, __typename,
    customScalarAdapters.d, null)
    ) {
      reader.m()
      onSearchItemPageSponsor = PageAdapter5.read(reader, customScalarAdapters)
    }
    // Missing id or stat_target are reported only here, after the nested parts have already been
    // consumed from the stream.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (typename == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    return SearchItemAccountFragment(__typename, id, typename, onSearchItemUser, onSearchItemPage,
        onSearchItemPageSponsor)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItemAccountFragment) {
    writer.p0("__typename")
    // __typename is taken from value.typename44, while stat_target is written from value.typename.
    Adapters.a.accept(writer, customScalarAdapters, value.typename44)
    writer.p0("id")
    Adapters.a.accept(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    Adapters.a.accept(writer, customScalarAdapters, value.typename)
    // Written without a null check, like read, which always sets the user part.
    UserWrapperAdapter.write(writer, customScalarAdapters, value.onSearchItemUser)
    // Each asOn accessor is called twice: once to test it and once, with !!, to pass the value on.
    if (value.asOnSearchItemPage() != null) {
      PageAdapter4.writePage(writer, customScalarAdapters, value.asOnSearchItemPage()!!)
    }
    if (value.asOnSearchItemPageSponsor() != null) {
      PageAdapter5.write(writer, customScalarAdapters, value.asOnSearchItemPageSponsor()!!)
    }
  }
}
