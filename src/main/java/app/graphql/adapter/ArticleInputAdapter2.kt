/*
 * Writes the variables of ArticleTopicAuthorWatcherQuery as JSON name and value pairs. The two ids
 * are written as plain strings, and the two profile photo sizes go through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.ArticleTopicAuthorWatcherQuery
import r4.JsonWriter

object ArticleInputAdapter2 {
  fun write(writer: JsonWriter, value: ArticleTopicAuthorWatcherQuery, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Each name call is followed by exactly one value write, which keeps names and values paired
    // in the output; the order of these calls sets the order of keys.
    writer.name("articleId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)
    writer.name("topicId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.topicId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
