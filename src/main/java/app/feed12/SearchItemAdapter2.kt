/*
 * Builds OtherSearchItemAccountFragment from a search item object whose __typename the caller has
 * already read, and writes it back. read collects __typename, id and stat_target in one pass. Then
 * it tests SearchItemUser, SearchItemPage and SearchItemPageSponsor in turn, and for each type
 * condition the name meets, it rewinds the reader and lets that type's adapter parse the whole
 * object again. A fragment field stays null when its condition fails. write emits the three scalar
 * fields first, then the fields of each non-null fragment, all into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object SearchItemAdapter2 {
  private val RESPONSE_KEYS = AbstractQueueBase.keysOf("__typename", "id", "stat_target")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): OtherSearchItemAccountFragment {
    // Defaults to the caller's type name, and a __typename key in the object replaces it.
    var typename1: String? = typename
    var id: String? = null
    var stat_target: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename1 = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename1 == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each of the three conditions is tested separately against the same name. More than one
    // fragment is filled whenever TypeConditions.matches accepts the name for several of them.
    val onSearchItemUser: SearchItem.OnSearchItemUser? = if (TypeConditions.matches(
            TypeConditions.compiledType("SearchItemUser"),
            customScalarAdapters.typeNames, typename1,
            customScalarAdapters.fragmentNames, null
        )
    ) {
      // Every fragment adapter reads from the start of the object, so the reader is rewound before
      // each of them, not only before the first.
      reader.rewind()
      UserWrapperAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onSearchItemPage: SearchItem.OnSearchItemPage? = if (TypeConditions.matches(
            TypeConditions.compiledType("SearchItemPage"),
            customScalarAdapters.typeNames, typename1,
            customScalarAdapters.fragmentNames, null
        )
    ) {
      reader.rewind()
      PageAdapter4.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onSearchItemPageSponsor: SearchItem.OnSearchItemPageSponsor? = if (TypeConditions.matches(
            TypeConditions.compiledType("SearchItemPageSponsor"),
            customScalarAdapters.typeNames, typename1,
            customScalarAdapters.fragmentNames, null
        )
    ) {
      reader.rewind()
      PageAdapter5.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    // The required-field checks run only after all fragment reads, and they use the values
    // gathered in the first pass.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    return OtherSearchItemAccountFragment(
        __typename = typename1,
        id = id,
        stat_target = stat_target,
        onSearchItemUser = onSearchItemUser,
        onSearchItemPage = onSearchItemPage,
        onSearchItemPageSponsor = onSearchItemPageSponsor
    )
  }

  /**
   * Writes field names only, so the caller opens the object before this call and closes it
   * afterwards.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherSearchItemAccountFragment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    if (value.onSearchItemUser != null) {
      UserWrapperAdapter.write(writer, customScalarAdapters, value.onSearchItemUser)
    }
    if (value.onSearchItemPage != null) {
      PageAdapter4.toJson(writer, customScalarAdapters, value.onSearchItemPage)
    }
    if (value.onSearchItemPageSponsor != null) {
      PageAdapter5.write(writer, customScalarAdapters, value.onSearchItemPageSponsor)
    }
  }
}
