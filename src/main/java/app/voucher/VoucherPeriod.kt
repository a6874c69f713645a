/*
 * Formats a validity period from optional start and end dates as a range, a from text, an until
 * text or an empty string.
 */
package app.voucher

import android.content.Context
import com.meltatra.longtunman.R
import timeformat.formatDate
import java.util.Calendar

fun formatValidPeriod(context: Context, validFrom: Calendar?, validTo: Calendar?): String {
    val now = Calendar.getInstance()
    return when {
        validFrom != null && validTo != null -> {
            // A start still in the future gives "start - end". Once the start has passed, only the
            // end is shown, so a voucher valid from yesterday to next week reads as valid until
            // next week.
            if (validFrom > now) {
                "${validFrom.formatDate()} - ${validTo.formatDate()}"
            } else {
                context.getString(R.string.voucher__valid_period_description_until, validTo.formatDate())
            }
        }
        validFrom != null -> {
            context.getString(R.string.voucher__valid_period_description_from, validFrom.formatDate())
        }
        validTo != null -> {
            context.getString(R.string.voucher__valid_period_description_until, validTo.formatDate())
        }
        else -> ""
    }
}
