/*
 * Holds a security id and an optional monthly stat with a nullable impression, with content-based
 * equals and hashCode at both levels.
 */
package app.feed12

import app.coroutine.context.ContextStatus

class InvestSecurityFragment(
  val id: String,
  val month_stat: Month_stat?
): ContextStatus.ContextStatusKey {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvestSecurityFragment) return false
    if (id != other.id) return false
    if (month_stat != other.month_stat) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (month_stat?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "InvestSecurityMonthStatFragment(id=$id, month_stat=$month_stat)"

  class Month_stat(val impression: Int?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Month_stat) return false
      if (impression != other.impression) return false
      return true
    }

    /**
     * A null impression hashes as 0, so Month_stat(null) and Month_stat(0) share a hash code while
     * equals still tells them apart.
     */
    override fun hashCode(): Int = impression ?: 0
    override fun toString(): String = "Month_stat(impression=$impression)"
  }
}
