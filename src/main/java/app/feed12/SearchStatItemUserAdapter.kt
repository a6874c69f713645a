package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import json.JsonReader
import json.JsonWriter

object SearchStatItemUserAdapter : Resolver<SearchStatItem.StatUser> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    /**
     * This reads typename, then rewinds so UserAdapter4 can parse the user fragment from the
     * same object.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchStatItem.StatUser {
      var typename : String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is required because the scan above advanced the reader past the fields the
      // fragment needs.
      reader.rewind()
      val _userFragment = UserAdapter4.resolve(reader, customScalarAdapters)

      // The typename failure is raised only after the fragment has been parsed.
      if (typename == null) {
        fail(reader,"__typename")
      }

      return SearchStatItem.StatUser(typename, _userFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchStatItem.StatUser) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * The user fragment fields follow typename in the same JSON object.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchStatItem.StatUser) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.typename)

        UserAdapter4.writeValue(writer, customScalarAdapters, value.userFragment)
    }
}
