/*
 * Reads and writes SearchItemPageSearchItemAccountFragment, a search item whose JSON object holds
 * __typename, id and stat_target plus the fields of up to three type-specific parts.
 * readSearchItem first collects the three scalar keys, then rewinds the reader once per part so
 * each part adapter reads the whole object. The user and page-sponsor parts are read only when
 * evaluate accepts the typename for them, while the page part is always read. writeSearchItem
 * emits the scalars and then each present part into the same object.
 */
package app.feed12

import app.feed12.SearchItem.OnSearchItemPageSponsor
import app.feed12.SearchItem.OnSearchItemUser
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemPageSearchItemAccountFragmentAdapter {
  fun writeSearchItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemPageSearchItemAccountFragment) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    if (value.onSearchItemUser != null) {
      UserWrapperAdapter.accept(writer, customScalarAdapters, value.onSearchItemUser)
    }
    // The page part is non-null, so it is written unconditionally between the two optional parts.
    PageAdapter4.writePage(writer, customScalarAdapters, value.onSearchItemPage)
    if (value.onSearchItemPageSponsor != null) {
      PageAdapter5.accept(writer, customScalarAdapters, value.onSearchItemPageSponsor)
    }
  }


  /**
   * typename comes from the caller and is kept unless the object supplies its own __typename key.
   */
  fun readSearchItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SearchItemPageSearchItemAccountFragment {
    var typename1: String? = typename
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      // Indexes follow RESPONSE_NAMES: 0 is __typename, 1 is id and 2 is stat_target.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename1 = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename1 == null) {
      throw IllegalStateException("__typename was not found")
    }

    var onSearchItemUser: OnSearchItemUser? = null
    if (evaluate(possibleTypes("SearchItemUser"), customScalarAdapters.variables, typename1, customScalarAdapters.deferredFragmentIds, null)) {
      // Rewind so the fragment adapter reads the same object from its start.
      reader.rewind()
      onSearchItemUser = UserWrapperAdapter.resolve(reader, customScalarAdapters)
    }
    // This rewind is unconditional because the scalar loop, and possibly the user adapter, have
    // already advanced the reader. The page adapter must start at the object's first key.
    reader.rewind()
    val onSearchItemPage = PageAdapter4.resolve(reader, customScalarAdapters)
    var onSearchItemPageSponsor: OnSearchItemPageSponsor? = null
    if (evaluate(possibleTypes("SearchItemPageSponsor"), customScalarAdapters.variables, typename1, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onSearchItemPageSponsor = PageAdapter5.resolve(reader, customScalarAdapters)
    }
    // id and stat_target are checked only here, after every part adapter has run. For example, an
    // object lacking stat_target still goes through PageAdapter4 before "stat_target" reaches
    // CoroutineFailures.fail.
    return SearchItemPageSearchItemAccountFragment(
      __typename = typename1,
      id = id ?: CoroutineFailures.fail(reader, "id"),
      stat_target = stat_target ?: CoroutineFailures.fail(reader, "stat_target"),
      onSearchItemUser = onSearchItemUser,
      onSearchItemPage = onSearchItemPage,
      onSearchItemPageSponsor = onSearchItemPageSponsor
    )
  }


  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")
}
