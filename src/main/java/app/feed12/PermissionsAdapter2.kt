package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object PermissionsAdapter2 : Adapter<ArticleWatcherFragment.Auth> {
  /**
   * Eight permission flags, all required; the position of each name is its branch number in
   * fromJson.
   */
  private val RESPONSE_NAMES = listOf(
    "can_edit",
    "can_delete",
    "can_analyze",
    "can_feedback",
    "can_engage",
    "can_boost",
    "can_diamond",
    "can_pin"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.Auth {
    var canEdit: Boolean? = null
    var canDelete: Boolean? = null
    var canAnalyze: Boolean? = null
    var canFeedback: Boolean? = null
    var canEngage: Boolean? = null
    var canBoost: Boolean? = null
    var canDiamond: Boolean? = null
    var canPin: Boolean? = null

    // Loop stops once selectName finds no further listed name.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> canDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> canAnalyze = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> canFeedback = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> canEngage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> canBoost = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> canDiamond = BooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> canPin = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so only the first absent flag is reported: with can_edit and can_pin
    // both missing, the error names can_edit.
    if (canEdit == null) {
      missingField(reader, "can_edit")
    }
    if (canDelete == null) {
      missingField(reader, "can_delete")
    }
    if (canAnalyze == null) {
      missingField(reader, "can_analyze")
    }
    if (canFeedback == null) {
      missingField(reader, "can_feedback")
    }
    if (canEngage == null) {
      missingField(reader, "can_engage")
    }
    if (canBoost == null) {
      missingField(reader, "can_boost")
    }
    if (canDiamond == null) {
      missingField(reader, "can_diamond")
    }
    if (canPin == null) {
      missingField(reader, "can_pin")
    }

    // Named arguments keep each flag on its own parameter whatever the constructor order.
    return ArticleWatcherFragment.Auth(
      canEdit = canEdit,
      canDelete = canDelete,
      canAnalyze = canAnalyze,
      canFeedback = canFeedback,
      canEngage = canEngage,
      canBoost = canBoost,
      canDiamond = canDiamond,
      canPin = canPin
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleWatcherFragment.Auth,
  ) {
    // All eight keys are always written, in list order; a false flag is written, not left out.
    writer.name("can_edit")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)

    writer.name("can_delete")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canDelete)

    writer.name("can_analyze")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canAnalyze)

    writer.name("can_feedback")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canFeedback)

    writer.name("can_engage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canEngage)

    writer.name("can_boost")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canBoost)

    writer.name("can_diamond")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canDiamond)

    writer.name("can_pin")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canPin)
  }
}
