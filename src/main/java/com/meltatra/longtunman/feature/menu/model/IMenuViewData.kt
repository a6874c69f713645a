/*
 * Declares parcelable view types: a sealed badge with one object case, and a tag holding an offset
 * string.
 */
package com.meltatra.longtunman.feature.menu.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface IMenuViewData {
  sealed class NotificationBadge : Parcelable {
    @Parcelize
    data object InvestFollowSecurityUnacknowledgedCount : NotificationBadge()
  }

  @Parcelize
  data class ViewTag(val offset: String) : Parcelable
}
