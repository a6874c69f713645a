/*
 * Converts a location object with id, state and country between JSON and
 * UserProfileFragment.Location2. resolve reads names by their index in FIELD_NAMES until it meets
 * a name outside the list. It then checks that all three were found and builds the value. accept
 * forwards to writeLocation, which writes the three fields back as strings.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter: Resolver<UserProfileFragment.Location2> {
   /**
    * Index order matters: selectName returns 0 for id, 1 for state and 2 for country.
    */
   private val FIELD_NAMES = listOf("id", "state", "country")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileFragment.Location2 {
      var id: String? = null
      var state: String? = null
      var country: String? = null
      while (true) {
         when (reader.selectName(FIELD_NAMES)) {
            0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            1 -> state = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            2 -> country = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            else -> {
               // The fields are checked in the order id, state, country, so when several are
               // absent, fail is called for id first.
               if (id == null) {
                  fail(reader, "id")
               }

               if (state == null) {
                  fail(reader, "state")
               }

               if (country == null) {
                  fail(reader, "country")
               }

               return UserProfileFragment.Location2(id, state, country)
            }
         }
      }
   }

   override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileFragment.Location2) = writeLocation(writer, customScalarAdapters, value)

   /**
    * Always writes in the order id, state, country, whatever order they were read in; the caller
    * must already have opened the object.
    */
   fun writeLocation(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileFragment.Location2) {
      writer.name("id")
      Adapters.StringAdapter.accept(
         writer,
         customScalarAdapters,
         value.id
      )
      writer.name("state")
      Adapters.StringAdapter.accept(
         writer,
         customScalarAdapters,
         value.state
      )
      writer.name("country")
      Adapters.StringAdapter.accept(
         writer,
         customScalarAdapters,
         value.country
      )
   }

}
