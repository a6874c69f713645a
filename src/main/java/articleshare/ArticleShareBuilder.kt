/*
 * Turns a shared feed item into the feed entries that show its origin inside another feed.
 * buildShareItems first asks resolveOrigin for the share origin and returns an empty list when
 * there is none. It then branches on the item's concrete fragment type. Each type's nested payload
 * becomes one or two FeedSingleDao entries, while article items are handed to buildShareEntries.
 * Every entry id joins the feedId and the block name with a "||" separator, and feedId and
 * statTarget reach every branch.
 */
package articleshare

import android.net.Uri
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.article.preview.buildShareEntries
import app.feed9.FeedSingleDao
import app.feed12.FeedItem
import app.feed12.FeedItemPageFragment
import app.feed12.FeedItemQuestionFragmentImpl
import app.feed12.FeedItemSeriesFeedItemNorroVexFragment as FeedItemSeriesNorroVexFragment
import app.feed12.FeedItemArticleFeedItemNorroVexFragment as FeedItemShareFragment
import app.feed12.FeedItemUserNorroVexFragment
import app.feed12.NorroVexFragment
import app.article.mapper.ArticleShareMapper
import app.feed.question.QuestionFeedMapper
import app.feed.question.toTeaserListItem
import app.feed.question.QuestionTeaserMapper
import app.series.mapper.toShareSeriesArgs
import app.feed.dao.FeedItem as FeedEntry

/**
 * Builds the feed entries shown for a shared item, in display order. The list is empty when no
 * share origin resolves or the item is a plain NorroVexFragment.
 */
fun FeedItem.buildShareItems(
    feedId: String,
    includeItems: Boolean,
    statTarget: String,
    position: Int
): List<FeedEntry> {
    // This one list is returned on every path, so an early exit or an unmatched type yields an
    // empty list, never null.
    val items = mutableListOf<FeedEntry>()
    // Without a share origin there is nothing to show
    val norroVex = resolveOrigin() ?: return items

    // The when is a statement, so a type that matches no branch adds nothing. Branches are tested
    // top to bottom and the first match wins, so an item that fits more than one listed type is
    // handled by the earliest.
    when (this) {
        is FeedItemShareFragment -> {
            val origin = onFeedItemArticle.article
                .articleContentFragment

            // filterIsInstance keeps only the elements that are FeedEntry and drops any others;
            // the fixed false is passed as the fifth argument.
            items.addAll(
                origin.buildShareEntries(
                    feedId,
                    includeItems,
                    statTarget,
                    position,
                    false
                    ).filterIsInstance<FeedEntry>()
            )
        }

        is FeedItemPageFragment -> {
            val pageFeed = onFeedItemPage.page.pageAccountWithCoverFragment
            val page = pageFeed.pageOnAccountFragment
            // The key prefixes the block name with the feedId, so feedId "f1" gives
            // "f1||ARTICLE_BLOCK_SHARE_PAGE". This keeps page entries from different feeds
            // distinct.
            val key = "$feedId||ARTICLE_BLOCK_SHARE_PAGE"
            val id = page.id
            val officialType = page.official_account?.type
            val createdTime = page.verified_time
            val name = page.name
            val username = page.alias
            val profileText = pageFeed.profile?.about
            // Each photo stays null when its profile or image is absent. Otherwise the sizeM
            // fragment supplies width and height, and its src string is parsed into a Uri.
            val profilePhoto = pageFeed.profile?.cover?.let { photo ->
                val photoFragment = photo.sizeM.photoFragment
                PhotoInfo(
                    photo.id,
                    Uri.parse(photoFragment.src),
                    photo.pixelate,
                    photoFragment.width,
                    photoFragment.height
                )
            }
            val coverPhoto = page.profile?.photo?.let { photo ->
                val photoFragment = photo.sizeM.photoFragment
                PhotoInfo(
                    photo.id,
                    Uri.parse(photoFragment.src),
                    photo.pixelate,
                    photoFragment.width,
                    photoFragment.height
                )
            }
            val account = NormeBexAccountView.Account(
                id,
                AuthorType.PAGE,
                officialType,
                createdTime,
                name,
                username,
                profileText,
                profilePhoto,
                coverPhoto
            )
            // A missing auth block or can_follow value counts as false.
            val isOwner = page.auth?.can_follow ?: false
            val followAction = page.follow?.action
            // The resolved origin is passed here, and the third argument is always null for page
            // shares.
            val accountData = NormeBexAccountView.Data(
                feedId,
                norroVex,
                null,
                isOwner,
                account,
                followAction,
                statTarget
            )
            val viewData = NormeBexShareAccountView.Data(accountData, statTarget)
            items.add(FeedSingleDao(key, FeedItemType.ARTICLE_BLOCK_SHARE_PAGE, viewData, feedId))
        }

        is FeedItemQuestionFragmentImpl -> {
            val originEntity = onFeedItemQuestion.question.questionFragment
            // Question shares produce two entries, author first and content second, and this order
            // is the order they are added to the list.
            val questionAuthorKey = "$feedId||${FeedItemType.ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR}"
            val questionAuthorItem =
                QuestionFeedMapper.toAuthorItem(originEntity, statTarget)
            items.add(
                FeedSingleDao(
                    id = questionAuthorKey,
                    type = FeedItemType.ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR,
                    data = questionAuthorItem,
                    feedId = feedId
                )
            )

            val questionContentKey =
                "$feedId||ARTICLE_BLOCK_SHARE_QUESTION_CONTENT"
            // The question is first mapped to a teaser form, so its content is built as a teaser
            // list item carrying statTarget.
            val teaserQuestion =
                QuestionFeedMapper.asTeaserQuestion(originEntity)
            val contentItem = teaserQuestion.toTeaserListItem(statTarget)
            items.add(
                FeedSingleDao(
                    id = questionContentKey,
                    type = FeedItemType.ARTICLE_BLOCK_SHARE_QUESTION_CONTENT,
                    data = contentItem,
                    feedId = feedId
                )
            )
        }

        is FeedItemSeriesNorroVexFragment -> {
            // Series and user shares each add a single entry. Unlike the question branch, they
            // pass the resolved origin into their mappers.
            val key = "$feedId||ARTICLE_BLOCK_SHARE_SERIES"
            val seriesOrigin = onFeedItemSeries.series
                .norteViaFragment
            val seriesArgs = seriesOrigin.toShareSeriesArgs(statTarget, norroVex)
            items.add(FeedSingleDao(key, FeedItemType.ARTICLE_BLOCK_SHARE_SERIES, seriesArgs, feedId))
        }

        is FeedItemUserNorroVexFragment -> {
            val key = "$feedId||ARTICLE_BLOCK_SHARE_USER"
            // The user's account-with-cover fragment is mapped together with feedId, statTarget
            // and the origin, and the last argument is always null.
            val userShareItem = ArticleShareMapper.toUserShareData(
                onFeedItemUser.user
                    .userAccountWithCoverFragment,
                feedId,
                statTarget,
                norroVex,
                null
            )
            items.add(
                FeedSingleDao(
                    key,
                    FeedItemType.ARTICLE_BLOCK_SHARE_USER,
                    userShareItem,
                    feedId
                )
            )
        }

        is NorroVexFragment -> {
            // No action needed
        }
    }

    // Entries come back in the order they were added, which is the display order for that branch.
    return items
}

/**
 * Delegates to NorroVex.fromFragmentBase; a null result is what makes buildShareItems return an
 * empty list.
 */
fun FeedItem.resolveOrigin(): NorroVex? {
    return NorroVex.fromFragmentBase(this)
}
