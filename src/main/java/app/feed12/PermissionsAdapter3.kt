/*
 * Decodes and encodes the Auth permissions of SponsorPurchaseDetailFragment as an object with two
 * booleans, "can_analyze" and "can_edit". resolve scans the keys and then requires both;
 * toJsonValue writes them in a fixed order, and accept forwards to it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PermissionsAdapter3 : Resolver<SponsorPurchaseDetailFragment.Auth> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseDetailFragment.Auth {
    var canAnalyze: Boolean? = null
    var canEdit: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> canAnalyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters) as Boolean?
        1 -> canEdit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters) as Boolean?
        else -> break
      }
    }
    // Both flags are required: a missing value, or one that resolves to null, is passed to
    // CoroutineFailures.fail under its JSON key, with can_analyze checked first.
    val can_analyze__ = canAnalyze ?: CoroutineFailures.fail(reader, "can_analyze")
    val can_edit__ = canEdit ?: CoroutineFailures.fail(reader, "can_edit")
    return SponsorPurchaseDetailFragment.Auth(
      canAnalyze = can_analyze__,
      canEdit = can_edit__
    )
  }

  /**
   * Writes only the two fields; the caller must begin and end the enclosing object.
   */
  public fun toJsonValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SponsorPurchaseDetailFragment.Auth) {
    writer.name("can_analyze")
    val booleanAdapter: Resolver<Boolean> = Adapters.BooleanAdapter
    booleanAdapter.accept(writer, customScalarAdapters, value.canAnalyze)
    writer.name("can_edit")
    booleanAdapter.accept(writer, customScalarAdapters, value.canEdit)
  }

  public override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseDetailFragment.Auth) {
    toJsonValue(writer, customScalarAdapters, value as SponsorPurchaseDetailFragment.Auth)
  }

  /**
   * resolve maps index 0 to canAnalyze and 1 to canEdit, so this list and those branches must stay
   * in the same order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("can_analyze", "can_edit")
}
