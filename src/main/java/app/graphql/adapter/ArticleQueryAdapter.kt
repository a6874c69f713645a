/*
 * Serializes the variables of an article-comments query as JSON fields. articleId and the three
 * photo size keys are always written. blockId, before, after, limit, asUser and asPage are written
 * only when their Optional2 holds a Present value, so an unset variable leaves out both its name
 * and its value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleQueryAdapter {
   fun write(writer: JsonWriter,value: app.graphql3.ArticleCommentsQuery,customScalarAdapters: CustomScalarAdapters,withDefaults: Boolean) {
      writer.name("articleId")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.articleId)
      // For example, a query with only limit set writes articleId, limit and the three size
      // fields, with no blockId, before, after, asUser or asPage keys.
      if(value.blockId is app.coroutine.context.Optional2.Present<*>) {
         writer.name("blockId")
         // The name sits inside the same check as the value because the JSON writer expects each
         // name to be followed by exactly one value.
         Adapters.present(Adapters.IdAdapter).accept(writer,customScalarAdapters,value.blockId)
      }

      if(value.before is app.coroutine.context.Optional2.Present<*>) {
         writer.name("before")
         Adapters.present(Adapters.IdAdapter).accept(writer,customScalarAdapters,value.before)
      }

      if(value.after is app.coroutine.context.Optional2.Present<*>) {
         writer.name("after")
         Adapters.present(Adapters.IdAdapter).accept(writer,customScalarAdapters,value.after)
      }

      if(value.limit is app.coroutine.context.Optional2.Present<*>) {
         writer.name("limit")
         // limit goes through IntAdapter, while the other optional variables go through IdAdapter.
         Adapters.present(Adapters.IntAdapter).accept(writer,customScalarAdapters,value.limit)
      }

      if(value.asUser is app.coroutine.context.Optional2.Present<*>) {
         writer.name("asUser")
         Adapters.present(Adapters.IdAdapter).accept(writer,customScalarAdapters,value.asUser)
      }

      if(value.asPage is app.coroutine.context.Optional2.Present<*>) {
         writer.name("asPage")
         Adapters.present(Adapters.IdAdapter).accept(writer,customScalarAdapters,value.asPage)
      }

      // The three size variables are unconditional and pass through KeyScalarAdapter in this fixed
      // order.
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfilePhotoS)
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfilePhotoM)
      writer.name("sizeCommentPhotoM")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeCommentPhotoM)
   }
}
