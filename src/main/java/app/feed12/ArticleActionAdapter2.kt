/*
 * Converts a ReactionFragment to and from a JSON object whose four fields, id, creator, article
 * and action, are all required. fromJson collects each field into a nullable local as its name
 * comes up, in any order, then rejects the object if any local is still null. toJson writes the
 * four names back in FIELD_NAMES order. The nested creator and article objects go through obj
 * wrappers around TypenameWrapperAdapter14 and ProfileIdAdapter.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.schema.ReactionActionEnum
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ArticleActionAdapter2 : Adapter<ReactionFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionFragment {
    var id: String? = null
    var creator: ReactionFragment.Creator? = null
    var article: ReactionFragment.Article? = null
    var action: ReactionActionEnum? = null

    while (true) {
      // Indices here match positions in FIELD_NAMES, so reordering that list means renumbering
      // these branches and the toJson lookups. If a name appears twice, the later value overwrites
      // the earlier one.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The true argument makes obj buffer the nested creator object before
        // TypenameWrapperAdapter14 reads it.
        1 -> creator = TypenameWrapperAdapter14.obj(true).fromJson(reader, customScalarAdapters)
        2 -> article = ProfileIdAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> action = EventIdAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      missingField(reader, "id")
    }

    if (creator == null) {
      missingField(reader, "creator")
    }

    if (article == null) {
      missingField(reader, "article")
    }

    if (action == null) {
      missingField(reader, "action")
    }

    return ReactionFragment(
      id = id,
      creator = creator,
      article = article,
      action = action
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionFragment) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(FIELD_NAMES[1])
    TypenameWrapperAdapter14.obj(true).toJson(writer, customScalarAdapters, value.creator)
    writer.name(FIELD_NAMES[2])
    ProfileIdAdapter.obj().toJson(writer, customScalarAdapters, value.article)
    writer.name(FIELD_NAMES[3])
    EventIdAdapter.toJson(writer, customScalarAdapters, value.action)
  }

  private val FIELD_NAMES = listOf("id", "creator", "article", "action")
}
