/*
 * Converts between JSON objects and ArticleCommentsFragment values. Fields may be read in any
 * order, but they are always written in a fixed order. fromJson collects id and comments, and
 * builds the value only when both are present. Otherwise it reports the first absent field through
 * missingField.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

public object CommentsAdapter : Adapter<ArticleCommentsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "comments")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleCommentsFragment {
    var id: String? = null
    var comments: ArticleCommentsFragment.Comments? = null
    // selectName gives the index of a name in RESPONSE_NAMES, and any other result ends the loop.
    // A field that appears twice keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> comments = CountRangeAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is checked first, so when both fields are absent the error names id.
    id?.let idx@{ id__ ->
      comments?.let cmt@{ comments__ ->
        return ArticleCommentsFragment(id__, comments__)
      }
      missingField(reader, "comments")
    } ?: missingField(reader, "id")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleCommentsFragment
  ) {

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("comments")
    CountRangeAdapter3.obj().toJson(writer, customScalarAdapters, value.comments)
  }
}
