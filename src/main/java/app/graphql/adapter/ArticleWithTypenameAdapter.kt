/*
 * Converts the comment object of CommentArticleDeleteMutation between JSON and its Kotlin model.
 * resolve reads __typename and the nullable article through TypenameAdapter3. It then rewinds and
 * lets PostAdapter3 read the fragment fields from the same object, and checks the required fields
 * last. accept writes the two fields, then the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter3
import app.graphql3.CommentArticleDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticleWithTypenameAdapter : Resolver<CommentArticleDeleteMutation.Comment> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleDeleteMutation.Comment {
      var typename: String? = null
      var article: CommentArticleDeleteMutation.Article? = null
      while (true) {
        // Index 0 is __typename and 1 is article, in step with RESPONSE_NAMES; any other result
        // ends the loop, and a repeated name keeps the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          1 -> article = Adapters.nullable(TypenameAdapter3, true).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // The named fields are read first. The fragment is then read from the same reader after
      // rewind, so keep this order.
      reader.rewind()
      val commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)

      // These checks run only after PostAdapter3 has read the fragment. article goes through a
      // nullable adapter, yet a null here still goes to CoroutineFailures.fail.
      if (typename == null) CoroutineFailures.fail(reader, "__typename")
      if (article == null) CoroutineFailures.fail(reader, "article")
      return CommentArticleDeleteMutation.Comment(typename = typename, article = article,
          commentArticleFragment = commentArticleFragment)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CommentArticleDeleteMutation.Comment,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

      writer.name("article")
      Adapters.nullable(TypenameAdapter3, true)
          .accept(writer, customScalarAdapters, value.article)
      // The fragment's fields go straight into the same object after article, with no field name
      // of their own.
      PostAdapter3.writeValue(writer, customScalarAdapters, value.commentArticleFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "article",
    )
}
