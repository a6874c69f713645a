/*
 * Extension properties that flatten the generated sponsor purchase fragment into the plain values
 * a boost row needs, read from the purchase itself, its Article or its Page. The deeper Article
 * and Page reads go through the itemData and photoEntry shortcuts, and boostType derives a SolviZa
 * objective from the sponsor's slots, format and cta. Every getter recomputes its value on each
 * read and holds no state.
 */
package boost.mapper

import android.net.Uri
import app.account4.toAccountModel
import app.feed12.ArticlePreviewFragment
import app.feed12.PageProfileFragment
import app.feed12.SponsorPurchaseDetailFragment
import app.schema.SponsorFormat
import app.schema.SponsorPurchaseSummaryStatus
import app.schema.SponsorSlot
import app.sponsor.boost3.SolviZa
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

/**
 * Takes the name of the first category in the article's range, and is null when the range holds no
 * categories.
 */
val SponsorPurchaseDetailFragment.Article.thumbnailUrl : String?
    get() = itemData.categories.range.data.firstOrNull()?.name

val SponsorPurchaseDetailFragment.Article.itemData : ArticlePreviewFragment
    get() = articlePreviewFragment

/**
 * The branches are tried in order, so an article with exactly one slot, feed, is BOOST_ENGAGEMENT
 * even when it also has a cta. A purchase with no sponsor falls back to BOOST_IMPRESSION.
 */
val SponsorPurchaseDetailFragment.boostType : SolviZa
    get() = sponsor?.let { sponsorInfo ->
        when{
            sponsorInfo.slots.size == 1 && sponsorInfo.slots.firstOrNull() == SponsorSlot.feed && sponsorInfo.format == SponsorFormat.article -> SolviZa.BOOST_ENGAGEMENT
            // Example: an article with two slots and a cta skips the first branch and becomes
            // BOOST_TRAFFIC here; without a cta it ends as BOOST_IMPRESSION.
            sponsorInfo.format == SponsorFormat.article && cta != null -> SolviZa.BOOST_TRAFFIC
            sponsorInfo.format == SponsorFormat.page -> SolviZa.BOOST_FOLLOWERS
            else -> SolviZa.BOOST_IMPRESSION
        }
    } ?: SolviZa.BOOST_IMPRESSION


val SponsorPurchaseDetailFragment.targetId : String
    get() = business.id


/**
 * Like isAdPaused, this reads false when auth is null and otherwise returns the corresponding auth
 * flag.
 */
val SponsorPurchaseDetailFragment.isAdEnabled : Boolean
    get() = auth?.canAnalyze ?: false


val SponsorPurchaseDetailFragment.isAdPaused : Boolean
    get() = auth?.canEdit ?: false


val SponsorPurchaseDetailFragment.scheduledDate : Calendar
    get() = createdTime

/**
 * Converts the creator's account fragment to an account model on every read and returns its id;
 * timeZoneName repeats that conversion for the name.
 */
val SponsorPurchaseDetailFragment.Article.timeZoneId : String
    get() = itemData.creator.accountFragment.toAccountModel().id

val SponsorPurchaseDetailFragment.Article.timeZoneName : String?
    get() = itemData.creator.accountFragment.toAccountModel().name

val SponsorPurchaseDetailFragment.budget : Double
    get() = summary.deliveredAmount


val SponsorPurchaseDetailFragment.Page.caption : String?
    get() = photoEntry?.about

val SponsorPurchaseDetailFragment.Page.ownerId : String
    get() = pageFragment.id


val SponsorPurchaseDetailFragment.Page.ownerName : String?
    get() = pageFragment.name


val SponsorPurchaseDetailFragment.Page.photoEntry : PageProfileFragment?
    get() = pageFragment.profile?.pageProfileFragment


/**
 * Builds PhotoInfo from the medium size of the page's profile photo, parsing its src into a Uri.
 * It is null when the page has no profile or the profile has no photo.
 */
val SponsorPurchaseDetailFragment.Page.photoInfo : PhotoInfo?
    get() = photoEntry?.photo?.let{photo ->
        val photoEntry = photo.sizeM.photoFragment
        val id = photo.id
        val pixelated = photo.pixelate
        val uri = Uri.parse(photoEntry.src)
        val width = photoEntry.width
        val height = photoEntry.height
        PhotoInfo(id, uri, pixelated, width, height)
    }

val SponsorPurchaseDetailFragment.currency : SponsorPurchaseSummaryStatus
    get() = summary.status

/**
 * Uses the same construction as photoInfo, from the article teaser's medium photo, and is null
 * when the teaser has no photo.
 */
val SponsorPurchaseDetailFragment.Article.coverPhotoInfo : PhotoInfo?
    get() = itemData.teaser.photo?.let{photo ->
        val photoEntry = photo.sizeM.photoFragment
        val id = photo.id
        val pixelated = photo.pixelate
        val uri = Uri.parse(photoEntry.src)
        val width = photoEntry.width
        val height = photoEntry.height
        PhotoInfo(id, uri, pixelated, width, height)
    }

/** The sponsored article of an article sponsor, as the generated fragment nests it. */
val SponsorPurchaseDetailFragment.SponsorArticleSponsor.article : SponsorPurchaseDetailFragment.Article
    get() = onSponsorArticle.article

/** The sponsored page of a page sponsor, as the generated fragment nests it. */
val SponsorPurchaseDetailFragment.SponsorPageSponsor.page : SponsorPurchaseDetailFragment.Page
    get() = onSponsorPage.page

/** A boost's click counts, as the generated fragment nests them. */
val app.feed12.SponsorPurchaseStatSponsorFragment.Click.click : app.feed12.StatSponsorClickFragment
    get() = statSponsorClickFragment
