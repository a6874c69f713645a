/*
 * Converts the item of the current user reject business mutation, made of __typename and a
 * fragment read by UserAdapter6. The loop reads __typename, the reader is rewound, and
 * UserAdapter6 then parses the whole object, so the reader must support rewind. On output,
 * __typename and the fragment's fields share one object.
 */
package app.graphql.adapter

import app.feed12.UserAdapter6
import app.graphql3.CurrentUserRejectBusinessMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameFragmentAdapter5 :
    Adapter<CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessItem> {
  private val RESPONSE_NAMES = listOf(
      "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessItem {
    var typename: String? = null
    // Any key other than __typename ends the loop, and the reader is then part way through the
    // object; the rewind below returns it to the start so UserAdapter6 can read those fields.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads the same object again from its start
    reader.rewind()
    val businessShortFragment = UserAdapter6.fromJson(reader, customScalarAdapters)

    // A missing __typename throws here even when UserAdapter6 has parsed the rest of the object.
    return CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessItem(
      __typename = typename ?: missingField(reader, "__typename"),
      businessShortFragment = businessShortFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessItem,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserAdapter6.toJson(writer, customScalarAdapters, value.businessShortFragment)
  }
}
