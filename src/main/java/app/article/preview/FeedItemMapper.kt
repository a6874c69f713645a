/*
 * Converts a monetized article fragment into the SponsorArticle data for a sponsored feed item. It
 * derives a post type from the article type and reads the author through toAccountModel. It builds
 * the cover from the teaser's M-size photo and attaches audio, investment and optional sponsor
 * call-to-action data.
 */
package app.article.preview

import android.net.Uri
import app.account4.toAccountModel
import app.feed12.ArticleMonetizedFragment
import app.feed12.SponsorPurchaseFeedCtaFragment
import app.post.PostType
import app.schema.ArticleType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData.AdData.Monetized.SponsorArticle
import java.util.concurrent.TimeUnit

fun ArticleMonetizedFragment.toFeedItem(
    sponsorId: String?,
    sponsorCta: SponsorPurchaseFeedCtaFragment? = null,
    statTarget: String = "",
): SponsorArticle {
    val articlePreview = this
    val audioFragment = articlePreview.attachment?.onArticleAttachmentAudio?.audio?.audioFragment
    // read, video and audio map to ARTICLES, VIDEOS and PODCASTS; any other article type falls
    // back to ARTICLES.
    val postType = when (type) {
        ArticleType.read -> PostType.ARTICLES
        ArticleType.video -> PostType.VIDEOS
        ArticleType.audio -> PostType.PODCASTS
        else -> PostType.ARTICLES
    }
    val articleId = articlePreview.id
    // The id and the name each map the creator account separately. A null name falls back to an
    // empty string, as does a missing teaser title.
    val sourceOwnerId = articlePreview.creator.accountFragment.toAccountModel().id
    val authorName = articlePreview.creator.accountFragment.toAccountModel().name ?: ""
    val coverCaption = articlePreview.teaser.title ?: ""
    val coverPhoto = articlePreview.teaser.photo?.let {
        PhotoInfo(
            it.id,
            Uri.parse(it.sizeM.photoFragment.src),
            it.pixelate,
            it.sizeM.photoFragment.width,
            it.sizeM.photoFragment.height,
        )
    }

    // sponsorCTAData stays null when no sponsorCta is passed; otherwise buildCoverCtaAgain
    // receives the statTarget.
    return SponsorArticle(
        sponsorId = sponsorId,
        articleId = articleId,
        postType = postType,
        authorId = sourceOwnerId,
        audio = audioFragment?.let {
            // Present only when the attachment has an audio fragment. Missing duration becomes 0
            // ms, but a missing last played second stays null. For example, a duration of 90 gives 90000
            // ms.
            SponsorArticle.AudioData(
                id = audioFragment.id,
                duration = TimeUnit.SECONDS.toMillis(audioFragment.duration?.toLong() ?: 0L),
                lastPlaySec = audioFragment.last_played_sec?.let { sec -> TimeUnit.SECONDS.toMillis(sec.toLong()) },
            )
        },
        sponsorCTAData = sponsorCta?.buildCoverCtaAgain(statTarget),
        invest = articlePreview.invest?.articleInvestShortFragment,
        _teaser = coverCaption,
        _teaserPhoto = coverPhoto,
        _authorName = authorName,
    )
}
