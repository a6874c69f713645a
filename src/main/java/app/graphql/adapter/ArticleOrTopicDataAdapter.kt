/*
 * Reads and writes ArticleTopicAuthorWatcherQuery.Data with two fields. Index 0 fills article
 * through TypenameWrapperAdapter, and index 1 fills topic through OwnerAdapter, each wrapped in
 * n4.b_2.c(..., true) and n4.b_2.b. writeValue emits article then topic using the same chains, and
 * b forwards to it.
 */
package app.graphql.adapter

import app.graphql3.ArticleTopicAuthorWatcherQuery.Article
import app.graphql3.ArticleTopicAuthorWatcherQuery.Data
import app.graphql3.ArticleTopicAuthorWatcherQuery.Topic

object ArticleOrTopicDataAdapter : n4.a_2<Data> {
  private val responseNames = listOf("article", "topic")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
    var article: Article? = null
    var topic: Topic? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> article = n4.b_2.b(n4.b_2.c(TypenameWrapperAdapter,
            true)).a(reader, customScalarAdapters) as Article?
        1 -> topic = n4.b_2.b(n4.b_2.c(OwnerAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field has a fallback, so a field that never arrives in the read loop is left null in
    // the result.
    return Data(article = article,
        topic = topic)
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Data,
  ) {
    with(writer) {
      p0("article")
      n4.b_2.b(n4.b_2.c(TypenameWrapperAdapter, true)).b(writer, customScalarAdapters, value.article)
      p0("topic")
      n4.b_2.b(n4.b_2.c(OwnerAdapter, true)).b(writer, customScalarAdapters, value.topic)
    }
  }
}
