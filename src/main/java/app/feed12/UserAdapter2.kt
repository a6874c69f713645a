/*
 * Builds PageAccountFragment from an account object whose __typename the caller has read, and
 * writes it back. After settling the type name, read rewinds and always parses the object with
 * TypenameAdapter2 to get onPage. It then rewinds again and parses the object with
 * TypenameAdapter5 for onUser, but only when the name meets the User condition. write mirrors
 * this: the onPage fields are always written, and the onUser fields only when present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object UserAdapter2 {
  private val RESPONSE_KEYS = AbstractQueueBase.keysOf("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): PageAccountFragment {
    var typename1: String? = typename
    while(reader.selectName(RESPONSE_KEYS) == 0) {
      typename1  = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    if (typename1 == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Needed because the scan for __typename has already moved past the object's first keys.
    reader.rewind()
    val onPage = TypenameAdapter2.resolve(reader, customScalarAdapters)
    val onUser: AccountData.OnUser? = if (TypeConditions.matches(
            TypeConditions.compiledType("User"), customScalarAdapters.typeNames, typename1, customScalarAdapters.fragmentNames,
            null
        )
    ) {
      reader.rewind()
      TypenameAdapter5.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    // The arguments are positional: type name, then onPage, then onUser.
    return PageAccountFragment(
      typename1,
      onPage,
      onUser
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountFragment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    TypenameAdapter2.accept(writer, customScalarAdapters, value.onPage)
    if (value.onUser != null) {
      TypenameAdapter5.writeValue(writer, customScalarAdapters, value.onUser)
    }
  }
}
