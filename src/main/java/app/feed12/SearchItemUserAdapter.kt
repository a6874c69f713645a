/*
 * Reads a user search item by taking its __typename and then letting UserAdapter4 parse the same
 * object as the account fragment. Writing mirrors this: the typename key comes first, and the
 * fragment's fields follow in the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemUserAdapter : Resolver<SearchItem.User> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem.User {
      var typename : String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind is needed because the typename loop has already advanced past fields that
      // UserAdapter4 must see.
      reader.rewind()
      val _userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)

      if (typename == null) {
        fail(reader,"__typename")
      }

      return SearchItem.User(typename, _userOnAccountFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.User) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.User) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        // No name is written before the fragment, so its fields merge into this object instead of
        // nesting under a key.
        UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
    }
}
