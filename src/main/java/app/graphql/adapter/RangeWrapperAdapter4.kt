/*
 * Reads and writes SearchTopQuery Questions, an object with one required range of type Range3. The
 * range is converted by PagedDataAdapter4 through Adapters.typed. resolve loops over the fields,
 * casts the result and then checks presence. writeTyped writes the range with the same wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery.Range3
import app.graphql3.SearchTopQuery.Questions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeWrapperAdapter4 : Resolver<Questions> {
   private val fieldNames = listOf("range")

   override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Questions
   ) =
      writeTyped(writer, customScalarAdapters, value)

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : Questions {

      // The backticks are only Kotlin identifier quoting. The property and the JSON key are both
      // plain range.
      var `range`: Range3? = null
      while (true) {
         when (reader.selectName(fieldNames)) {
            // The typed result is cast to Range3, so it throws ClassCastException if
            // PagedDataAdapter4 returns another type.
            0 -> `range` =
               Adapters.typed(PagedDataAdapter4).resolve(reader,
                  customScalarAdapters) as Range3
            else -> break
         }
      }

      // Because the cast above is to non-null Range3, a null result throws there. This check
      // therefore only fires when the range key never appears.
      if (`range` == null) fail(reader, "range")
      return Questions(`range` = `range`)
   }

   fun writeTyped(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Questions
   ) {
      writer.name("range")
      // No cast is needed on the write side, because value.range is passed straight to the typed
      // wrapper.
      Adapters.typed(PagedDataAdapter4).accept(writer, customScalarAdapters, value.`range`)
   }
}
