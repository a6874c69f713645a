/*
 * Derives display data from an article's investment fragment: a value read from the linked
 * security, a sentiment badge and a colored sentiment label. Bullish and bearish sentiments select
 * green and red styling, while UNKNOWN__ gives no icon, no tint and no label text. PreviewMappers
 * repeats two of the extensions as plain functions.
 */
package app.article.preview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.feed12.ArticleInvestShortFragment
import app.schema.InvestSecurityArticleSentiment
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.meltatra.longtunman.R

fun ArticleInvestShortFragment.getLinkedCampaignId(): String? {
    // Reads the country field for ETF and stock securities; any other security kind gives null.
    return when (val security = investSecurity) {
        is ArticleInvestShortFragment.InvestSecurityETF -> security.onInvestSecurityETF.country
        is ArticleInvestShortFragment.InvestSecurityStock -> security.onInvestSecurityStock.country
        else -> null
    }
}

fun ArticleInvestShortFragment.toSentimentBadge(): PreviewPhotoView.IconData {
    // Icon and tint are chosen separately from the same sentiment, so both are null together for
    // UNKNOWN__. The label is the security symbol in every case.
    return PreviewPhotoView.IconData(
        icon = when (investSentiment) {
            InvestSecurityArticleSentiment.bullish -> 2131231504
            InvestSecurityArticleSentiment.bearish -> 2131231503
            InvestSecurityArticleSentiment.UNKNOWN__ -> null
        },
        tint = when (investSentiment) {
            InvestSecurityArticleSentiment.bullish -> R.color.green
            InvestSecurityArticleSentiment.bearish -> R.color.red
            InvestSecurityArticleSentiment.UNKNOWN__ -> null
        },
        label = investSecurity.symbol
    )
}

fun ArticleInvestShortFragment.toSentimentText(context: Context): SpannableString? {
    return when (investSentiment) {
        // The span runs from index 0 to the string length, so the whole localized word takes the
        // day/night color. SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either end
        // uncolored.
        InvestSecurityArticleSentiment.bullish -> SpannableString(context.getString(R.string.invest__sentiment_bullish))
            .apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.greenDayNight)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Mirrors the bullish branch, using the bearish string and the red day/night color.
        InvestSecurityArticleSentiment.bearish -> SpannableString(context.getString(R.string.invest__sentiment_bearish))
            .apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.redDayNight)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        InvestSecurityArticleSentiment.UNKNOWN__ -> null
    }
}

/**
 * The same calls for callers that name the file: PreviewMappers.toIconData(...).
 */
object PreviewMappers {
    fun toSentimentBadge(receiver: ArticleInvestShortFragment): PreviewPhotoView.IconData =
        receiver.toSentimentBadge()

    fun toSentimentText(receiver: ArticleInvestShortFragment, context: Context): SpannableString? =
        receiver.toSentimentText(context)
}
