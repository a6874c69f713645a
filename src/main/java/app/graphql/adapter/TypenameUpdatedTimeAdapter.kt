/*
 * Converts the Data1 of DraftArticlesQuery. It reads __typename and updated_time, rewinds, and
 * lets PostAdapter4 read the whole object again as the article preview fragment. Both of its own
 * fields are required, and updated_time uses the Calendar adapter registered for DateType in both
 * directions. toJson writes the two keys and then lets PostAdapter4 add its keys to the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.DraftArticlesQuery.Data1
import app.schema.DateType
import app.feed12.PostAdapter4
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "__typename",
  "updated_time",
)

public object TypenameUpdatedTimeAdapter : Adapter<Data1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data1 {
    var typename: String? = null
    var updatedTime: Calendar? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // The adapter is looked up from customScalarAdapters on each call, so the registry must
        // map DateType to a Calendar adapter.
        1 -> updatedTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start.
    reader.rewind()
    // The fragment is parsed before the required-field checks below, so this parse runs even when
    // an own field turns out to be missing.
    val ArticlePreviewFragment = PostAdapter4.fromJson(reader, customScalarAdapters)

    if (typename == null) {
      fail(reader, "__typename")
    }

    // Checked after __typename; only null is rejected.
    if (updatedTime == null) {
      fail(reader, "updated_time")
    }

    return Data1(
        __typename = typename,
        updated_time = updatedTime,
        articlePreviewFragment = ArticlePreviewFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data1
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("updated_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters,
        value.updated_time)
    // Appends the fragment's keys to the same object after updated_time, with no key of its own.
    PostAdapter4.toJson(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
