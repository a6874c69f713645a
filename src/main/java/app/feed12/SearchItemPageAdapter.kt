/*
 * Converts search item records between JSON and SearchItemUserSearchItemHomeMenusFragment. The
 * read loop handles __typename and id, and the user and page parts are delegated to
 * StatTargetUserAdapter and StatTargetAdapter3. A missing id is reported only after both parts are
 * read. write mirrors read by emitting the page part only when it is non-null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SearchItemUserSearchItemHomeMenusFragment. The caller passes in the typename it has already
 * read, so the loop only overwrites it.
 */
object SearchItemPageAdapter {
  /**
   * A reader.a1 result of 0 updates typename and 1 updates id; any other result ends the loop and
   * leaves both as they were.
   */
  private val NAMES = listOf<String>("__typename", "id")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      typename: String): SearchItemUserSearchItemHomeMenusFragment {
    var typename: String? = typename
    var id: String? = null

    // Needs no initial value because it is assigned on every path before the return.
    var onSearchItemUser: SearchStatItem.OnSearchItemUser?
    var onSearchItemPage: SearchStatItem.OnSearchItemPage? = null

    while (true) {
      when (reader.a1(NAMES)) {
        0 -> typename = Adapters.a.resolve(reader, customScalarAdapters) as String
        1 -> id = Adapters.a.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    check(typename != null) { "__typename was not found" }

    reader.m()
    // The user part is read for every type name. The page part is read only when TypeConditions.b
    // accepts "SearchItemPage" for this typename.
    onSearchItemUser = StatTargetUserAdapter.read(reader, customScalarAdapters)

    if (TypeConditions.b(TypeConditions.e("SearchItemPage"), customScalarAdapters.c, typename,
    customScalarAdapters.d, null)
    ) {
      reader.m()
      onSearchItemPage = StatTargetAdapter3.read(reader, customScalarAdapters)
    }
    // A missing id goes to CoroutineFailures.fail under "id" after the nested parts have been
    // consumed.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    return SearchItemUserSearchItemHomeMenusFragment(typename, id, onSearchItemUser, onSearchItemPage)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItemUserSearchItemHomeMenusFragment) {
    writer.p0("__typename")
    Adapters.a.accept(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    Adapters.a.accept(writer, customScalarAdapters, value.id)
    // Written unconditionally, matching read, which always fills the user part.
    StatTargetUserAdapter.toJson(writer, customScalarAdapters, value.onSearchItemUser)
    // When read leaves the page part null because TypeConditions.b rejected the type name, nothing
    // is written for it here.
    if (value.onSearchItemPage != null) {
      StatTargetAdapter3.toJson(writer, customScalarAdapters, value.onSearchItemPage)
    }
  }
}
