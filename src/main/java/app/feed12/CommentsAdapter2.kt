/*
 * Reads ArticleCommentsFragment.Data from one JSON object in two passes. The first pass takes the
 * object's own __typename and comments keys, and the second, after a rewind, reads the whole
 * object again through PostAdapter3 for commentArticleFragment. accept writes the two keys and
 * then lets PostAdapter3 add its fields to the same object, so the output is one flat object
 * rather than nested ones.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CommentsAdapter2 : Resolver<ArticleCommentsFragment.Data> {

  /**
   * Index 0 is __typename and index 1 is comments in the when below, so reordering this list
   * without the branches would swap the two fields.
   */
  private val responseNames = AbstractQueueBase.of("__typename", "comments")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleCommentsFragment.Data {
    var __typename: String? = null
    var comments: ArticleCommentsFragment.Comments1? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> comments = Adapters.nullable(Adapters.obj(CountRangeAdapter2)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewinds so PostAdapter3 reads the object from its start, not after the own fields.
    reader.rewind()
    val commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)
    // These checks run only after PostAdapter3 has read the object, so a missing __typename or
    // comments is reported after the fragment pass, not as soon as the loop ends.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if (comments == null) {
      CoroutineFailures.fail(reader, "comments")
    }
    return ArticleCommentsFragment.Data(
      __typename = __typename,
      comments = comments,
      commentArticleFragment = commentArticleFragment,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleCommentsFragment.Data,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("comments")
    Adapters.nullable(Adapters.obj(CountRangeAdapter2)).accept(writer, customScalarAdapters, value.comments)
    PostAdapter3.accept(writer, customScalarAdapters, value.commentArticleFragment)
  }
}
