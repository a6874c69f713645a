/*
 * Converts an OtherSearchItemHomeMenusFragment to and from JSON. fromJson starts from a type name
 * that the caller has already read and scans __typename and id. It then uses the type name to
 * decide which of the user and page sub-parts to parse, rewinding before each one. toJson writes
 * the two keys and then whichever sub-parts are non-null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes a search item whose user or page part is chosen by its __typename.
 */
object SearchItemAdapter3 {
    /**
     * The __typename parameter seeds the local, so the method still works when the caller consumed
     * that key before calling; a __typename found in the object replaces it.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, `__typename`: String): OtherSearchItemHomeMenusFragment {
      var __typename: String? = `__typename`
      var id: String? = null
      var searchItemUser: SearchStatItem.OnSearchItemUser? = null
      var searchItemPage: SearchStatItem.OnSearchItemPage? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each type test is made on its own, so a type name matching both sets fills both parts and
      // one matching neither leaves both null; customScalarAdapters supplies the variables and
      // deferred fragment identifiers passed to each test.
      if (TypeConditions.evaluate(TypeConditions.typeSet("SearchItemUser"), customScalarAdapters.variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        searchItemUser = StatTargetUserAdapter.resolve(reader, customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.typeSet("SearchItemPage"), customScalarAdapters.variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        searchItemPage = StatTargetAdapter3.resolve(reader, customScalarAdapters)
      }

      // id is checked last, so a missing id fails only after any matching sub-part has been
      // parsed.
      require(id != null) { CoroutineFailures.fail(reader, "id") }
      return OtherSearchItemHomeMenusFragment(
        __typename = __typename,
        id = id,
        onSearchItemUser = searchItemUser,
        onSearchItemPage = searchItemPage
      )
    }

    private val RESPONSE_KEYS = listOf(
      "__typename",
      "id",
    )

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherSearchItemHomeMenusFragment) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

      // Sub-parts are written only when present, after id, in the same user-then-page order in
      // which fromJson reads them.
      if (value.onSearchItemUser != null) {
        StatTargetUserAdapter.toJson(writer, customScalarAdapters, value.onSearchItemUser)
      }
      if (value.onSearchItemPage != null) {
        StatTargetAdapter3.toJson(writer, customScalarAdapters, value.onSearchItemPage)
      }
    }
}
