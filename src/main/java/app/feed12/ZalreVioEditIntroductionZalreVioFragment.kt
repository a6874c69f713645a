/*
 * Holds one edit record: its type name, id, update time, updating account, an optional photo part
 * and a required introduction part. It is typed as ZalreVioEditModels. equals and hashCode cover
 * all six fields in order, so two records match only when every field matches.
 */
package app.feed12

import app.feed12.ZalreVioEditModels.ZalreVioEditIntroduction
import app.feed12.ZalreVioEditModels.ZalreVioEditPhoto
import app.feed12.ZalreVioEditModels.UpdaterAccount
import java.util.Calendar

data class ZalreVioEditIntroductionZalreVioFragment(
  val __typename: String,
  val id: String,
  val updated_time: Calendar,
  val updater: UpdaterAccount,
  val onZalreVioEditPhoto: ZalreVioEditPhoto?,
  val onZalreVioEditIntroduction: ZalreVioEditIntroduction,
) : ZalreVioEditModels {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZalreVioEditIntroductionZalreVioFragment) return false

    if (__typename != other.__typename) return false
    if (id != other.id) return false
    // Calendar.equals also compares time zone and calendar settings, not just the instant. The
    // same moment held in two zones is therefore unequal.
    if (updated_time != other.updated_time) return false
    if (updater != other.updater) return false
    if (onZalreVioEditPhoto != other.onZalreVioEditPhoto) return false
    if (onZalreVioEditIntroduction != other.onZalreVioEditIntroduction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + updated_time.hashCode()
    result = 31 * result + updater.hashCode()
    // A record without a photo hashes that slot as 0 through Any?.hashCode(), so only the multiply
    // step applies.
    result = 31 * result + onZalreVioEditPhoto.hashCode()
    result = 31 * result + onZalreVioEditIntroduction.hashCode()
    return result
  }

  override fun toString() =
    "ZalreVioEditIntroductionZalreVioFragment(" +
      "__typename=$__typename, " +
      "id=$id, " +
      "updated_time=$updated_time, " +
      "updater=$updater, " +
      "onZalreVioEditPhoto=$onZalreVioEditPhoto, " +
      "onZalreVioEditIntroduction=$onZalreVioEditIntroduction" +
      ")"
}
