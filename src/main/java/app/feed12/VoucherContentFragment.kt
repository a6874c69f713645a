/*
 * Holds one voucher's fields. Locations are reached as locations.range.data, a list of entries
 * whose coordinate may be null, and share is nullable too.
 */
package app.feed12

import app.schema.VoucherStatus
import app.coroutine.context.Fragment

data class VoucherContentFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  val status: VoucherStatus,
  val active: Boolean,
  val sold_out: Boolean,
  val locations: Locations?,
  val purchased: Int,
  val available: Int,
  val share: Share?,
  val voucherPropertiesFragment: VoucherPropertiesFragment,
) : Fragment.Data {
  data class Locations(
    val `range`: Range,
  )

  data class Data(
    val id: String,
    val name: String,
    val coordinate: Coordinate?,
  )

  data class Share(
    val url: String?,
  )

  /**
   * Longitude precedes latitude, so positional constructor calls must follow that order.
   */
  data class Coordinate(
    val longitude: Double,
    val latitude: Double,
  )

  data class Range(
    val `data`: List<Data>,
  )
}
