/*
 * Reads and writes the data root of CommentArticleWatcherQuery, which holds only the optional
 * comment_article object; TypenameFragmentAdapter2 handles that object through a nullable wrapper
 * on both paths.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CommentArticleWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object CommentArticleAdapter : Resolver<CommentArticleWatcherQuery.Data> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleWatcherQuery.Data {
      var commentArticle: CommentArticleWatcherQuery.CommentArticle? = null
      // Unlike most adapters here, this one has no required-field check: when comment_article is
      // absent or null, commentArticle stays null and Data is built with it.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        commentArticle = Adapters.nullable(TypenameFragmentAdapter2,
            true).resolve(reader, customScalarAdapters)

      }

      return CommentArticleWatcherQuery.Data(commentArticle = commentArticle)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CommentArticleWatcherQuery.Data,
    ) {
      // The field name is written even when commentArticle is null, and the value is left to the
      // nullable wrapper.
      writer.name("comment_article")
      Adapters.nullable(TypenameFragmentAdapter2,
          true).accept(writer, customScalarAdapters, value.commentArticle)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "comment_article",
    )
  }
