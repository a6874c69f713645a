package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.FeedNextQuery

object ArticlePhotoWriter {
  public fun write(
    writer: r4.h_2,
    `value`: FeedNextQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean
  ) {
    with(writer) {
      p0("articleId")
      n4.b_2.a.b(writer, customScalarAdapters, value.articleId)
      // sizePhotoM goes through KeyScalarAdapter.writeValue rather than an n4.b_2 adapter, so that
      // custom scalar adapter decides its form.
      p0("sizePhotoM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
  }
}
