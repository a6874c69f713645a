/*
 * Shows a sponsor purchase status as a text label with a tinted start icon. setSponsorStatus asks
 * buildStatusStyle for a label, a drawable resource and an optional color resource, then applies
 * all three to this text view. A status with no branch of its own gets the unknown label, no icon
 * and no tint.
 */
package com.meltatra.longtunman.feature.sponsor.boost.manager.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import app.schema.SponsorPurchaseSummaryStatus

class SponsorStatusTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attr, defStyle) {

    fun setSponsorStatus(status: SponsorPurchaseSummaryStatus) {
        val (text, start, tint) = buildStatusStyle(status)
        setText(text)
        // Only the start slot gets a drawable, and passing 0 for top, end and bottom clears them.
        // For the fallback status start is also 0, so any earlier icon is removed.
        setCompoundDrawablesRelativeWithIntrinsicBounds(start,0,0,0)
        // When tint is null, the tint list set for an earlier status stays on the view.
        tint?.let {
            // The color resource is resolved to one color with this view's context and wrapped so
            // it applies in every drawable state.
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(ContextCompat.getColor(this.context, it))
            )
        }
    }

    /**
     * Returns (label, start drawable, color or null). Most statuses share ic_status_active and
     * differ only by color: rejected and not_delivering both use iconRejected, and inactive and
     * recently_completed both use iconInactive.
     */
    private fun buildStatusStyle(status: SponsorPurchaseSummaryStatus): Triple<String, Int, Int?> {
        // The else branch catches every other status value and yields 0 and null, so neither an
        // icon nor a tint is applied.
        return when (status) {
            SponsorPurchaseSummaryStatus.active -> Triple(
                context.getString(R.string.sponsor__boost_status_active),
                R.drawable.ic_status_active,
                R.color.iconPrimaryButton
            )
            SponsorPurchaseSummaryStatus.inactive -> Triple(
                context.getString(R.string.sponsor__boost_status_inactive),
                R.drawable.ic_status_active,
                R.color.iconInactive
            )
            // scheduled is the only status with its own icon.
            SponsorPurchaseSummaryStatus.scheduled -> Triple(
                context.getString(R.string.sponsor__boost_status_scheduled),
                R.drawable.ic_status_scheduled,
                R.color.iconPrimaryButton
            )
            SponsorPurchaseSummaryStatus.in_review ->Triple(
                context.getString(R.string.sponsor__boost_status_review),
                R.drawable.ic_status_active,
                R.color.iconStats
            )
            SponsorPurchaseSummaryStatus.rejected -> Triple(
                context.getString(R.string.sponsor__boost_status_rejected),
                R.drawable.ic_status_active,
                R.color.iconRejected
            )
            SponsorPurchaseSummaryStatus.recently_completed -> Triple(
                context.getString(R.string.sponsor__boost_status_recently_completed),
                R.drawable.ic_status_active,
                R.color.iconInactive
            )
            SponsorPurchaseSummaryStatus.not_delivering -> Triple(
                context.getString(R.string.sponsor__boost_status_not_delivering),
                R.drawable.ic_status_active,
                R.color.iconRejected
            )
            else -> Triple(
                context.getString(R.string.sponsor__boost_status_unknown),
                0,
                null
            )
        }
    }
}
