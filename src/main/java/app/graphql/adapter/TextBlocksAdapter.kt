/*
 * Converts ConfigQuery.ConfigValidation, a set of eleven text validation settings, to and from one
 * JSON object. Each key maps to its own nested type and its own adapter, wrapped with obj(). On
 * read, the keys may come in any order, but all eleven are required, and a missing one is reported
 * through missingField. On write, the keys are emitted in the same fixed order as RESPONSE_NAMES.
 * Adding a setting means changing this list, the when branches, the null checks, the constructor
 * call and toJson together.
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

internal object TextBlocksAdapter: Adapter<ConfigQuery.ConfigValidation> {
  /**
   * The index of each name here is the branch number below. For example, "text_long" is at
   * position 4 and goes to MaxLimitAdapter. Reordering this list without reordering the when
   * branches would store values in the wrong variables.
   */
  private val RESPONSE_NAMES = listOf(
    "text_alias", "text_article_title", "text_short", "text_medium", "text_long",
    "text_block_input", "text_block_input_photo", "text_block_input_attach",
    "text_article", "text_topic", "text_voucher_note")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.ConfigValidation {
    var textAlias: ConfigQuery.TextAlias? = null
    var textArticleTitle: ConfigQuery.TextArticleTitle? = null
    var textShort: ConfigQuery.TextShort? = null
    var textMedium: ConfigQuery.TextMedium? = null
    var textLong: ConfigQuery.TextLong? = null
    var textBlockInput: ConfigQuery.TextBlockInput? = null
    var textBlockInputPhoto: ConfigQuery.TextBlockInputPhoto? = null
    var textBlockInputAttach: ConfigQuery.TextBlockInputAttach? = null
    var textArticle: ConfigQuery.TextArticle? = null
    var textTopic: ConfigQuery.TextTopic? = null
    var textVoucherNote: ConfigQuery.TextVoucherNote? = null
    while (true) {
      // Each index fills exactly one variable. If a key repeats, the later value overwrites the
      // earlier one.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> textAlias = LimitRegexPairAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> textArticleTitle = MaxAdapter3.obj().fromJson(reader, customScalarAdapters)
        2 -> textShort = MaxAdapter7.obj().fromJson(reader, customScalarAdapters)
        3 -> textMedium = MaxAdapter6.obj().fromJson(reader, customScalarAdapters)
        4 -> textLong = MaxLimitAdapter.obj().fromJson(reader, customScalarAdapters)
        5 -> textBlockInput = MaxAdapter4.obj().fromJson(reader, customScalarAdapters)
        6 -> textBlockInputPhoto = MaxValueAdapter.obj().fromJson(reader, customScalarAdapters)
        7 -> textBlockInputAttach = MaxAdapter5.obj().fromJson(reader, customScalarAdapters)
        8 -> textArticle = MaxAdapter2.obj().fromJson(reader, customScalarAdapters)
        9 -> textTopic = ValidationRuleAdapter.obj().fromJson(reader, customScalarAdapters)
        10 -> textVoucherNote = MaxAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in list order, and the first null found throws. For example, if a payload
    // lacks both "text_short" and "text_topic", the error names "text_short".
    if (textAlias == null) {
      missingField(reader, "text_alias")
    }
    if (textArticleTitle == null) {
      missingField(reader, "text_article_title")
    }
    if (textShort == null) {
      missingField(reader, "text_short")
    }
    if (textMedium == null) {
      missingField(reader, "text_medium")
    }
    if (textLong == null) {
      missingField(reader, "text_long")
    }
    if (textBlockInput == null) {
      missingField(reader, "text_block_input")
    }
    if (textBlockInputPhoto == null) {
      missingField(reader, "text_block_input_photo")
    }
    if (textBlockInputAttach == null) {
      missingField(reader, "text_block_input_attach")
    }
    if (textArticle == null) {
      missingField(reader, "text_article")
    }
    if (textTopic == null) {
      missingField(reader, "text_topic")
    }
    if (textVoucherNote == null) {
      missingField(reader, "text_voucher_note")
    }
    // The arguments are positional, so their order must match the ConfigValidation constructor
    // parameters. The null checks above allow non-null types to be passed.
    return ConfigQuery.ConfigValidation(textAlias,textArticleTitle,textShort,textMedium,textLong,textBlockInput,
      textBlockInputPhoto,textBlockInputAttach,textArticle,textTopic,textVoucherNote)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.ConfigValidation) {
    // Each value is written under the same key it is read from, so a written object can be read
    // back by fromJson.
    writer.name("text_alias")
    LimitRegexPairAdapter.obj().toJson(writer, customScalarAdapters, value.textAlias)
    writer.name("text_article_title")
    MaxAdapter3.obj().toJson(writer, customScalarAdapters, value.textArticleTitle)
    writer.name("text_short")
    MaxAdapter7.obj().toJson(writer, customScalarAdapters, value.textShort)
    writer.name("text_medium")
    MaxAdapter6.obj().toJson(writer, customScalarAdapters, value.textMedium)
    writer.name("text_long")
    MaxLimitAdapter.obj().toJson(writer, customScalarAdapters, value.textLong)
    writer.name("text_block_input")
    MaxAdapter4.obj().toJson(writer, customScalarAdapters, value.textBlockInput)
    writer.name("text_block_input_photo")
    MaxValueAdapter.obj().toJson(writer, customScalarAdapters, value.textBlockInputPhoto)
    writer.name("text_block_input_attach")
    MaxAdapter5.obj().toJson(writer, customScalarAdapters, value.textBlockInputAttach)
    writer.name("text_article")
    MaxAdapter2.obj().toJson(writer, customScalarAdapters, value.textArticle)
    writer.name("text_topic")
    ValidationRuleAdapter.obj().toJson(writer, customScalarAdapters, value.textTopic)
    writer.name("text_voucher_note")
    MaxAdapter.obj().toJson(writer, customScalarAdapters, value.textVoucherNote)
  }
}
