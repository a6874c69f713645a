/*
 * Reads and writes a SearchItem2.User in two passes over one JSON object. The first loop takes
 * __typename, then the reader is rewound and UserAdapter4 reads the user fields from the start of
 * that same object. Writing emits __typename and then lets UserAdapter4 add its fields to the same
 * object, with no nested key between them.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * SearchItem2.User: __typename, then the user fragment read by UserAdapter4 from the same object.
 */
object NodeAdapter2 : Resolver<SearchItem2.User> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.User {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets UserAdapter4 start from the object's first key rather than from wherever
      // the __typename loop stopped.
      reader.rewind()
      val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)
      // This check runs only after the fragment has been read, so a failure inside UserAdapter4
      // surfaces before a missing __typename does.
      if (typename == null) fail(reader, "__typename")
      return SearchItem2.User(typename, userOnAccountFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.User) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
    }
}
