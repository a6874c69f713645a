/*
 * Converts FeedQueryData.Voucher to and from JSON with three required fields: the strings "id" and
 * "stat_target" and a nested "voucher" object. TypenameAdapter15 reads and writes that object
 * through obj. Reading gathers keys in any order until selectName returns a result other than 0, 1
 * or 2, and then each field is checked for null.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherNodeAdapter : Resolver<FeedQueryData.Voucher> {
  private val RESPONSE_NAMES = listOf("id", "stat_target", "voucher")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Voucher {
    var id: String? = null
    var stat_target: String? = null
    var voucher: FeedQueryData.Voucher1? = null
    while (true) {
      // The index picks the field by its position in RESPONSE_NAMES, so 2 always means "voucher".
      // A duplicate key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> voucher = obj(TypenameAdapter15, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }



    // Each required field is checked in turn, and fail reports a missing one by its name. If "id"
    // is present but "voucher" is absent, only the voucher check triggers.
    if (id == null) {
      fail(reader, "id")
    }
    if (stat_target == null) {
      fail(reader, "stat_target")
    }
    if (voucher == null) {
      fail(reader, "voucher")
    }

    return FeedQueryData.Voucher(
      id = id,
      stat_target = stat_target,
      voucher = voucher
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Voucher) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Voucher) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("voucher")
    obj(TypenameAdapter15, true).accept(writer, customScalarAdapters, value.voucher)
  }
}
