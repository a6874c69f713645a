/*
 * Writes the article query's one variable, articleId, as a key followed by its value.
 */
package app.graphql.adapter

import app.graphql3.LannoVelArticleQuery

object ArticleIdVariablesAdapter2 {
  fun writeVariables(
    writer: r4.h_2,
    value: LannoVelArticleQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // Write non optional inputs.
    writer.p0("articleId")
    n4.b_2.a.b(writer, customScalarAdapters, value.articleId)
  }
}
