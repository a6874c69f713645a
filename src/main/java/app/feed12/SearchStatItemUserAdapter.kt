/*
 * Converts the user entry of a search stat item to and from JSON. resolve takes __typename,
 * rewinds, and passes the whole object to UserAdapter4 for the fragment. writeValue writes the
 * typename key and then lets UserAdapter4 add its fields alongside it.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchStatItemUserAdapter : Resolver<SearchStatItem.User> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchStatItem.User {
      var __typename : String? = null
      // Only __typename is selected here, and the loop stops at the first result that is not its
      // index; the fragment pass reads the object again from the start.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _userFragment = UserAdapter4.resolve(reader, customScalarAdapters)

      // The __typename failure is raised only after the fragment has been parsed.
      if (__typename == null) {
        fail(reader,"__typename")
      }

      return SearchStatItem.User(__typename, _userFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchStatItem.User) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * The fragment is written without its own key, so the output is one flat object.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchStatItem.User) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
    }
}
