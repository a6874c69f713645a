/*
 * Converts ActivitiesQuery.ActivityNode to and from JSON, pairing __typename with an Activity2
 * fragment that ActivityItemAdapter handles. Reading takes two passes over one object. Writing
 * puts __typename and the fragment's fields side by side in the object the caller opened.
 */
package app.graphql.adapter

import app.feed12.Activity2
import app.feed12.ActivityItemAdapter
import app.graphql3.ActivitiesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/** Activity Info */
object TypenameWithInfoAdapter : Adapter<ActivitiesQuery.ActivityNode> {
  private val RESPONSE_FIELDS = listOf("__typename")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ActivitiesQuery.ActivityNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Writing goes through accept on ActivityItemAdapter rather than toJson. The fragment's fields
    // join the same object, with no nested name of their own.
    ActivityItemAdapter.accept(writer, customScalarAdapters, value.activityFragment)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ActivitiesQuery.ActivityNode {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the same object again, from its start
    reader.rewind()
    val activity: Activity2 = ActivityItemAdapter.fromJson(reader,
        customScalarAdapters)
    // The __typename check follows the fragment read, so if both fail, the fragment adapter's
    // error comes first.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ActivitiesQuery.ActivityNode(typename, activity)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ActivitiesQuery.ActivityNode) {
    writeValue(writer, customScalarAdapters, value)
  }
}
