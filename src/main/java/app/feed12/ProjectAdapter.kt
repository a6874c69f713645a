/*
 * Parses and writes ArticleMonetizedFragment, an object of eight keys. Strings use StringAdapter,
 * type and status use MenuScalarAdapter and CategoryAdapter, and the nested creator, teaser,
 * attachment and invest objects each go to their own adapter through obj(). fromJson gathers
 * values in any key order, then requires the first six keys. attachment and invest are wrapped in
 * nullable() and have no check, so they may be absent or JSON null.
 */
package app.feed12

import app.feed12.ArticleMonetizedFragment.Attachment
import app.feed12.ArticleMonetizedFragment.Creator
import app.feed12.ArticleMonetizedFragment.Teaser

import app.adapter2.CategoryAdapter
import app.adapter2.MenuScalarAdapter
import app.schema.ArticleStatus
import app.schema.ArticleType
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProjectAdapter : Adapter<ArticleMonetizedFragment> {
  /**
   * Each name's index is the selectName result handled by the matching when branch. Reordering
   * this list without the branches would send values to the wrong adapter.
   */
  private val RESPONSE_NAMES = listOf("id", "stat_target", "type", "status", "creator",
      "teaser", "attachment", "invest")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleMonetizedFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       ArticleMonetizedFragment {
    var id: String? = null
    var stat_target: String? = null
    var type: ArticleType? = null
    var status: ArticleStatus? = null
    var creator: Creator? = null
    var teaser: Teaser? = null
    var attachment: Attachment? = null
    var invest: ArticleMonetizedFragment.Invest? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = MenuScalarAdapter.fromJson(reader, customScalarAdapters)
        3 -> status = CategoryAdapter.fromJson(reader, customScalarAdapters)
        // creator is read through a buffered obj(true) wrapper and teaser through an unbuffered
        // obj(). Neither is wrapped in nullable(), unlike attachment and invest.
        4 -> creator = TypedFragmentAdapter5.obj(true).fromJson(reader,
            customScalarAdapters)
        5 -> teaser = TitlePhotoAdapter2.obj().fromJson(reader, customScalarAdapters)
        6 -> attachment = AttachmentAdapter2.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        7 -> invest = TypenameFragmentAdapter14.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Checks follow field order, so for an object lacking both type and creator the error names
    // type.
    if (id == null) {
      missingField(reader, "id")
    }
    if (stat_target == null) {
      missingField(reader, "stat_target")
    }
    if (type == null) {
      missingField(reader, "type")
    }
    if (status == null) {
      missingField(reader, "status")
    }
    if (creator == null) {
      missingField(reader, "creator")
    }
    if (teaser == null) {
      missingField(reader, "teaser")
    }
    return ArticleMonetizedFragment(
        id = id,
        stat_target = stat_target,
        type = type,
        status = status,
        creator = creator,
        teaser = teaser,
        attachment = attachment,
        invest = invest
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleMonetizedFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    writer.name("type")
    // type and status are written with the writeValue of the same adapters whose fromJson reads
    // them.
    MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
    writer.name("status")
    CategoryAdapter.writeValue(writer, customScalarAdapters, value.status)
    writer.name("creator")
    TypedFragmentAdapter5.obj(true).toJson(writer, customScalarAdapters, value.creator)
    writer.name("teaser")
    TitlePhotoAdapter2.obj().toJson(writer, customScalarAdapters, value.teaser)
    writer.name("attachment")
    // A null attachment or invest is written as JSON null rather than omitted.
    AttachmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.attachment)
    writer.name("invest")
    TypenameFragmentAdapter14.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.invest)
  }
}
