/*
 * Maps each billboard call-to-action caption to the string resource for its button label, or to
 * null when no label applies.
 */
package app.feed5

import app.schema.BillboardCaption
import com.meltatra.longtunman.R

/**
 * Returns one resource id per known caption; the when expression has no else branch, so it
 * compiles only while every enum value has a branch.
 */
fun BillboardCaption.ctaTextRes(): Int? = when (this) {
    BillboardCaption.see_more -> R.string.article__billboard_cta_see_more
    BillboardCaption.read_more -> R.string.article__billboard_cta_read_more
    BillboardCaption.learn_more -> R.string.article__billboard_cta_learn_more
    BillboardCaption.watch_more -> R.string.article__billboard_cta_watch_more
    BillboardCaption.visit -> R.string.article__billboard_cta_visit
    BillboardCaption.contact_us -> R.string.article__billboard_cta_contact_us
    BillboardCaption.book_now -> R.string.article__billboard_cta_book_now
    BillboardCaption.shop_now -> R.string.article__billboard_cta_shop_now
    BillboardCaption.sign_up -> R.string.article__billboard_cta_sign_up
    BillboardCaption.subscribe -> R.string.article__billboard_cta_subscribe
    BillboardCaption.download_now -> R.string.article__billboard_cta_download_now
    BillboardCaption.use_app -> R.string.article__billboard_cta_use_app
    // An unrecognised caption yields null rather than a fallback label, so callers must handle the
    // missing text.
    BillboardCaption.UNKNOWN__ -> null
}
