/*
 * Maps the Article of an article-preview watcher query, which is a required __typename together
 * with a fragment that PostAdapter4 handles on the same JSON object. Reading takes __typename in
 * the loop, rewinds to the start of the object and hands it to PostAdapter4.resolve. Writing puts
 * __typename first and lets PostAdapter4.writeValue append the fragment's fields into that object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter23 : Resolver<app.graphql3.ArticlePreviewWatcherQuery.Article> {
   private val RESPONSE_NAMES = listOf("__typename")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.ArticlePreviewWatcherQuery.Article {
      var typename: String? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader,customScalarAdapters)
            else -> {
               // rewind is needed because selectName has already moved past every field, and the
               // fragment has to see them from the start.
               reader.rewind()
               val articlePreviewFragment = PostAdapter4.resolve(reader,customScalarAdapters)
               // An object with no __typename is reported here, after the fragment has already
               // been parsed.
               if(typename == null) {
                  CoroutineFailures.fail(reader,"__typename")
               }

               return app.graphql3.ArticlePreviewWatcherQuery.Article(__typename = typename, articlePreviewFragment = articlePreviewFragment)
            }
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.ArticlePreviewWatcherQuery.Article) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.__typename)
      PostAdapter4.writeValue(writer,customScalarAdapters,value.articlePreviewFragment)
   }
}
