/*
 * Reads and writes LannoVelArticleQuery.GotIdea, an object with a single required integer count.
 * resolve loops over the field names and keeps the last count read. writeTyped writes the count
 * back under the same name.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LannoVelArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CountFieldAdapter: Resolver<LannoVelArticleQuery.GotIdea> {
   private val fieldNames = listOf("count")
   override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LannoVelArticleQuery.GotIdea) {
      return writeTyped(writer, customScalarAdapters, value)
   }

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LannoVelArticleQuery.GotIdea {
      var count: Int? = null

      while (true) {
         when (reader.selectName(fieldNames)) {
            // IntAdapter produces the value. A field that appears twice simply overwrites the
            // earlier count.
            0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
            else -> break
         }
      }
      // Only null is rejected here, so a count of 0 is valid. This file calls the qualified
      // CoroutineFailures.fail rather than the imported top-level fail.
      if (count == null) CoroutineFailures.fail(reader, "count")
      return LannoVelArticleQuery.GotIdea(count=count)
   }

   fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LannoVelArticleQuery.GotIdea) {
      writer.name("count")
      Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
   }
}
