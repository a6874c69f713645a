/*
 * Converts between a JSON object and ArticleUploadFragment, reading id, status and attachment in
 * resolve and writing them back in writeValue, which accept delegates to. status goes through
 * CategoryAdapter as an ArticleStatus, and attachment goes through AttachmentAdapter6 wrapped by
 * Adapters.nullable.
 */
package app.feed12

import app.adapter2.CategoryAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.ArticleStatus
import app.util.AbstractQueueBase

object StatusAttachmentAdapter : Resolver<ArticleUploadFragment> {
  /**
   * Indices 0, 1 and 2 in this list are the branches resolve matches on for id, status and
   * attachment.
   */
  private val fieldNames = AbstractQueueBase.listOf(*arrayOf(
    "id",
    "status",
    "attachment"
  ))

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleUploadFragment {
    var id: String? = null
    var status: ArticleStatus? = null
    var attachment: ArticleUploadFragment.ArticleAttachment? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> status = CategoryAdapter.resolve(reader, customScalarAdapters)
        // attachment is optional: it is not among the fields checked below, so an absent key
        // leaves it null.
        2 -> attachment =
            Adapters.nullable(Adapters.obj(AttachmentAdapter6,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and status are required; each missing one is reported under its JSON name after the
    // whole object has been read.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    return ArticleUploadFragment(
      id = id,
      status = status,
      attachment = attachment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment) {
    writer.name("id")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.id)
    writer.name("status")
    CategoryAdapter.writeValue(writer, customScalarAdapters, value.status)
    writer.name("attachment")
    Adapters.nullable(Adapters.obj(AttachmentAdapter6,
        true)).writeValue(writer, customScalarAdapters, value.attachment)
  }
}
