/*
 * Converts the user variant of a search item, an object with one required user field, to and from
 * JSON.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserWrapperAdapter2 : Resolver<SearchItem2.OnSearchItemUser> {
    private val RESPONSE_NAMES = listOf(
      "user"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.OnSearchItemUser {
      var user : SearchItem2.User? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The nested user goes through NodeAdapter2 wrapped with obj(true).nullable(), and
          // writeValue uses the same chain, so both directions agree.
          0 -> user = NodeAdapter2.obj(true).nullable().resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // When no user was read, as with an empty object, fail receives the reader and the field
      // name before OnSearchItemUser is built.
      if (user == null) {
        fail(reader,"user")
      }

      return SearchItem2.OnSearchItemUser(user)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemUser) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemUser) {
        writer.name("user")
        NodeAdapter2.obj(true).nullable().accept(writer, customScalarAdapters, value.user)
    }
}
