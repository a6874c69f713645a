/*
 * Maps the three required boolean permission flags of Auth to and from a JSON object. fromJson
 * collects each flag by its index in RESPONSE_NAMES, rejects any flag that stayed null and builds
 * Auth from positional arguments. writeClaimPermissions emits the same three keys in list order.
 */
package app.feed12

import app.feed12.LocationFragment.Auth
import app.coroutine.context.Adapter
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClaimPermissionsAdapter : Adapter<Auth> {
  private val RESPONSE_NAMES = listOf("can_engage", "can_claim", "can_unclaim")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Auth {
    var can_engage: Boolean? = null
    var canClaim: Boolean? = null
    var canUnclaim: Boolean? = null
    while (true) {
      // Key order in the input does not matter. For
      // {"can_claim":true,"can_engage":false,"can_unclaim":true}, selectName yields 1, then 0,
      // then 2, which fills all three flags, and the next result outside 0..2 breaks the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> can_engage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> canClaim = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> canUnclaim = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (can_engage == null) {
      missingField(reader, "can_engage")
    }
    if (canClaim == null) {
      missingField(reader, "can_claim")
    }
    if (canUnclaim == null) {
      missingField(reader, "can_unclaim")
    }
    // The arguments are positional, so swapping canClaim and canUnclaim would still compile but
    // would silently exchange the two flags.
    return Auth(can_engage, canClaim, canUnclaim)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Auth
  ) {
    writeClaimPermissions(writer,customScalarAdapters, value)
  }

  fun writeClaimPermissions(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Auth
  ) {
    // Writes pairs only. The enclosing object is opened and closed by the caller.
    writer.name("can_engage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_engage)
    writer.name("can_claim")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_claim)
    writer.name("can_unclaim")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_unclaim)
  }

}
