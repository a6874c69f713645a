/*
 * Maps a JSON object of four boolean permission flags to ArticlePreviewFragment.Auth and back.
 * resolve walks the object's keys through selectName and uses the returned index to pick which
 * local flag to fill. It then hands each flag that is still null to CoroutineFailures.fail before
 * it builds the result. accept writes the same four keys in the fixed order of RESPONSE_NAMES,
 * each through the shared boolean adapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ActionPermissionsAdapter : Resolver<ArticlePreviewFragment.Auth> {
  /**
   * The position of each name is the index that selectName returns, so index 2 means can_boost;
   * reordering this list without also reordering the when branches would store flags into the
   * wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.of("can_edit", "can_delete",
      "can_boost", "can_analyze")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticlePreviewFragment.Auth {
    var can_edit: Boolean? = null
    var can_delete: Boolean? = null
    var can_boost: Boolean? = null
    var can_analyze: Boolean? = null
    // Keys may arrive in any order, and the loop ends as soon as selectName gives a value outside
    // 0 to 3.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> can_edit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        1 -> can_delete = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        2 -> can_boost = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        3 -> can_analyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key that is absent from the input leaves its local null, and that case is reported here by
    // its JSON field name.
    if (can_edit == null) {
      CoroutineFailures.fail(reader, "can_edit")
    }
    val canEditcanEdit = can_edit
    if (can_delete == null) {
      CoroutineFailures.fail(reader, "can_delete")
    }
    val canDeletecanDelete = can_delete
    if (can_boost == null) {
      CoroutineFailures.fail(reader, "can_boost")
    }
    val canBoostcanBoost = can_boost
    if (can_analyze == null) {
      CoroutineFailures.fail(reader, "can_analyze")
    }
    val canAnalyzecanAnalyze = can_analyze
    return ArticlePreviewFragment.Auth(canEditcanEdit, canDeletecanDelete, canBoostcanBoost,
        canAnalyzecanAnalyze)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewFragment.Auth) {
    writer.name("can_edit")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_edit)
    writer.name("can_delete")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_delete)
    writer.name("can_boost")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_boost)
    writer.name("can_analyze")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_analyze)
  }
}
