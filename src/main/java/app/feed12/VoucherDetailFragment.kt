/*
 * Wraps a voucher fragment together with its __typename and an optional per-order limit, and
 * compares and hashes by all three values.
 */
package app.feed12

import app.coroutine.context.ContextStatus

class VoucherDetailFragment(
    val typename: String,
    val limitPerOrder: Int?,
    val voucherFragment: VoucherFragment
) : ContextStatus.ContextStatusKey {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is VoucherDetailFragment) {
      return false
    }
    if (typename != other.typename) {
      return false
    }
    if (limitPerOrder != other.limitPerOrder) {
      return false
    }
    if (voucherFragment != other.voucherFragment) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // A null limit contributes 0, so no limit and a limit of 0 hash alike, while equals keeps them
    // apart.
    result = 31 * result + (limitPerOrder ?: 0)
    result = 31 * result + voucherFragment.hashCode()
    return result
  }

  override fun toString(): String = "VoucherDetailFragment(__typename=$typename, " +
      "limit_per_order=$limitPerOrder, voucherFragment=$voucherFragment)"
}
