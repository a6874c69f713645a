/*
 * Reads and writes VoucherContentFragment, a voucher object with ten listed fields plus the fields
 * VoucherPropertiesAdapter reads from the same JSON object. resolve first collects the listed
 * fields, then rewinds and hands the whole object to VoucherPropertiesAdapter, and only then
 * checks the required fields. accept writes the listed fields and then lets
 * VoucherPropertiesAdapter add its own into the same object. Eight fields are required; locations
 * and share may be null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.adapter2.StatusEnumAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.VoucherStatus
import app.util.AbstractQueueBase

object SaleItemAdapter : Resolver<VoucherContentFragment> {
  /**
   * The position of each name here is the index matched in resolve's when. Reordering this list
   * without renumbering the branches would store values in the wrong variables.
   */
  private val FIELD_NAMES = AbstractQueueBase.fieldsOf("__typename", "id", "stat_target", "status", "active",
      "sold_out", "locations", "purchased", "available", "share")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherContentFragment {
    var __typename: String? = null
    var id: String? = null
    var stat_target: String? = null
    var status: VoucherStatus? = null
    var active: Boolean? = null
    var sold_out: Boolean? = null
    var locations: VoucherContentFragment.Locations? = null
    var purchased: Int? = null
    var available: Int? = null
    var share: VoucherContentFragment.Share? = null

    // Any index without a branch ends the loop. A key seen twice keeps its last value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // status is parsed into VoucherStatus by StatusEnumAdapter and written back through that
        // adapter's encode method.
        3 -> status = StatusEnumAdapter.resolve(reader, customScalarAdapters)
        4 -> active = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        5 -> sold_out = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        // locations and share are wrapped in Adapters.nullable. Unlike the other fields, they have
        // no required-field check below.
        6 -> locations = Adapters.nullable(Adapters.obj(RangeAdapter23)).resolve(reader, customScalarAdapters)
        7 -> purchased = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        8 -> available = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        9 -> share = Adapters.nullable(Adapters.obj(UrlAdapter13)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same reader after the field loop, with rewind first; moving
    // either call changes what VoucherPropertiesAdapter reads.
    reader.rewind()
    val voucherPropertiesFragment: VoucherPropertiesFragment = VoucherPropertiesAdapter.resolve(reader, customScalarAdapters)

    // These checks come after the fragment read. If VoucherPropertiesAdapter.resolve throws, that
    // error surfaces before any missing-field failure.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }

    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }

    if (active == null) {
      CoroutineFailures.fail(reader, "active")
    }

    if (sold_out == null) {
      CoroutineFailures.fail(reader, "sold_out")
    }

    if (purchased == null) {
      CoroutineFailures.fail(reader, "purchased")
    }

    if (available == null) {
      CoroutineFailures.fail(reader, "available")
    }

    // The fragment is kept as one property rather than merged into the listed fields.
    return VoucherContentFragment(
        __typename = __typename,
        id = id,
        stat_target = stat_target,
        status = status,
        active = active,
        sold_out = sold_out,
        locations = locations,
        purchased = purchased,
        available = available,
        share = share,
        voucherPropertiesFragment = voucherPropertiesFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherContentFragment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("status")
    StatusEnumAdapter.encode(writer, customScalarAdapters, value.status)
    writer.name("active")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.active)
    writer.name("sold_out")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.sold_out)
    writer.name("locations")
    Adapters.nullable(Adapters.obj(RangeAdapter23)).accept(writer, customScalarAdapters, value.locations)
    writer.name("purchased")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.purchased)
    writer.name("available")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.available)
    writer.name("share")
    Adapters.nullable(Adapters.obj(UrlAdapter13)).accept(writer, customScalarAdapters, value.share)
    // Called last and with no name of its own, so the fragment's fields are written flat into the
    // same object after share. This mirrors the read side, which takes those fields from that same
    // object.
    VoucherPropertiesAdapter.writeValue(writer, customScalarAdapters, value.voucherPropertiesFragment)
  }
}
