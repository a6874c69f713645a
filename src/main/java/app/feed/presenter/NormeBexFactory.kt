/*
 * Turns an ordered list of article block view data into keyed feed items (FeedWatcherSingleData)
 * for a feed adapter. It has two entry points: one for the blocks of a shared article and one for
 * ordinary content blocks. Each walks its input in order and counts how often each block type has
 * appeared so far, using a HashMap that lives only for that call. From that count it builds a
 * stable key, maps the block type to a FeedItemType, and casts the block to reach its typed view
 * data. The result has the same length and order as the input, and no state outlives a call.
 */
package app.feed.presenter

import app.calvatro.NormeBexAudioView2
import app.calvatro.ArticleShareVideoView
import app.article.block.NormeBexParagraphViewData
import app.article.block.NormeBexPhotosViewData
import app.article.block.NormeBexReadMoreViewData
import app.article.block.NormeBexSeeMoreViewData
import app.article.block.NormeBexType
import app.article.block.NormeBexViewData
import app.article.block.ArticleShareBlockParagraphViewData
import app.article.block.ArticleShareBlockPhotosViewData
import app.article.block.ArticleShareBlockReadMoreViewData
import app.article.block.ArticleShareBlockType
import app.article.block.ArticleShareBlockViewData
import app.brarenix.ViewData
import app.feed9.FeedWatcherSingleData
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexSeparatorView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import java.util.HashMap

/**
 * Has no instance members, so it is used only through its companion functions, called on the class
 * name.
 */
abstract class NormeBexFactory {

    companion object {

        /**
         * Returns one FeedWatcherSingleData per share block, in input order, and an empty list for
         * empty input. Every item gets the same feedId and cursorPos. shouldShowShareBy only
         * matters for the *_BOTTOM block types, where it picks between a bottom feed item type and
         * the plain one.
         */
        fun createShareItems(
            feedId: String,
            articleId: String,
            cursorPos: Int,
            contentViewData: List<ArticleShareBlockViewData>,
            shouldShowShareBy: Boolean
        ) = contentViewData.let { list ->
            val typeCountMap = HashMap<ArticleShareBlockType, Int>()
            // The counter map starts empty on every call, so counts restart at 0 for each article
            // passed in.
            list.map {
                // The first time a block type is seen, it is seeded with 0. This is what makes the
                // !! lookup below succeed.
                if (!typeCountMap.containsKey(it.shareBlockType)) {
                    typeCountMap[it.shareBlockType] = 0
                }

                // The value read here is this block's index among blocks of the same type, and the
                // stored value moves on to the next index. For example, blocks P, Q, P give counts
                // 0, 0, 1, so their keys end in P:0, Q:0, P:1.
                val typeCount = typeCountMap[it.shareBlockType]!!
                typeCountMap[it.shareBlockType] = typeCount + 1

                // The running count per block type keeps keys unique within one article
                val key = feedId + "||" + articleId + "||" + it.shareBlockType + ":" + typeCount
                val type: FeedItemType
                val target: ViewData

                // Each branch must assign both type and target. A block whose runtime class does
                // not match its declared shareBlockType fails its cast with a ClassCastException.
                when(it.shareBlockType) {
                    ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH -> {
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_PARAGRAPH
                        // Paragraph, photo and read-more blocks are cast as whole objects to reach
                        // a typed viewData. Quote and link blocks instead cast the viewData
                        // property itself.
                        target = (it as ArticleShareBlockParagraphViewData).viewData
                    }
                    ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH_WITHOUT_BORDER -> {
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER
                        target = (it as ArticleShareBlockParagraphViewData).viewData
                    }
                    ArticleShareBlockType.SHARE_BLOCK_QUOTE -> {
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_QUOTE
                        target = it.viewData as NormeBexQuoteView.Data
                    }
                    ArticleShareBlockType.SHARE_BLOCK_PHOTO_CAROUSEL -> {
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL
                        target = (it as ArticleShareBlockPhotosViewData).viewData
                    }
                    ArticleShareBlockType.SHARE_READ_MORE -> {
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_READ_MORE
                        target = (it as ArticleShareBlockReadMoreViewData).viewData
                    }
                    ArticleShareBlockType.SHARE_BLOCK_EXTERNAL_LINK_SMALL -> {
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL
                        target = it.viewData as NormeBexExternalLinkBaseView.Data
                    }
                    ArticleShareBlockType.SHARE_BLOCK_EXTERNAL_LINK_LARGE -> {
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE
                        target = it.viewData as NormeBexExternalLinkBaseView.Data
                    }

                    ArticleShareBlockType.SHARE_BLOCK_QUOTE_BOTTOM -> {
                        // When shouldShowShareBy is false, a bottom quote renders with the same
                        // item type as a plain quote. Its key still carries the bottom block type
                        // and its own counter, so it never shares a key with a plain quote in the
                        // same article.
                        type = if (shouldShowShareBy) {
                            FeedItemType.ARTICLE_BLOCK_SHARE_QUOTE_BOTTOM
                        } else {
                            FeedItemType.ARTICLE_BLOCK_SHARE_QUOTE
                        }
                        target = it.viewData as NormeBexQuoteView.Data
                    }

                    ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH_BOTTOM -> {
                        // Same bottom-or-plain choice as for quotes, falling back to the bordered
                        // paragraph type.
                        type = if (shouldShowShareBy) {
                            FeedItemType.ARTICLE_BLOCK_SHARE_PARAGRAPH_BOTTOM
                        } else {
                            FeedItemType.ARTICLE_BLOCK_SHARE_PARAGRAPH
                        }
                        target = (it as ArticleShareBlockParagraphViewData).viewData
                    }
                    ArticleShareBlockType.SHARE_BLOCK_PHOTO_CAROUSEL_BOTTOM -> {
                        // Same bottom-or-plain choice, falling back to the plain photo carousel
                        // type.
                        type = if (shouldShowShareBy) {
                            FeedItemType.ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL_BOTTOM
                        } else {
                            FeedItemType.ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL
                        }
                        target = (it as ArticleShareBlockPhotosViewData).viewData
                    }
                    ArticleShareBlockType.SHARE_READ_MORE_BOTTOM -> {
                        // Same bottom-or-plain choice, falling back to the plain read-more type.
                        type = if (shouldShowShareBy) {
                            FeedItemType.ARTICLE_BLOCK_SHARE_READ_MORE_BOTTOM
                        } else {
                            FeedItemType.ARTICLE_BLOCK_SHARE_READ_MORE
                        }
                        target = (it as ArticleShareBlockReadMoreViewData).viewData
                    }
                    ArticleShareBlockType.SHARE_BLOCK_EXTERNAL_LINK_SMALL_BOTTOM -> {
                        // Same bottom-or-plain choice, falling back to the small link type.
                        type = if (shouldShowShareBy) {
                            FeedItemType.ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL_BOTTOM
                        } else {
                            FeedItemType.ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL
                        }
                        target = it.viewData as NormeBexExternalLinkBaseView.Data
                    }
                    ArticleShareBlockType.SHARE_BLOCK_EXTERNAL_LINK_LARGE_BOTTOM -> {
                        // Same bottom-or-plain choice, falling back to the large link type.
                        type = if (shouldShowShareBy) {
                            FeedItemType.ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE_BOTTOM
                        } else {
                            FeedItemType.ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE
                        }
                        target = it.viewData as NormeBexExternalLinkBaseView.Data
                    }

                    ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH_WITHOUT_BORDER_BOTTOM -> {
                        // The borderless bottom paragraph falls back to the borderless paragraph
                        // type, not the bordered one.
                        type = if (shouldShowShareBy) {
                            FeedItemType.ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER_BOTTOM
                        } else {
                            FeedItemType.ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER
                        }
                        target = (it as ArticleShareBlockParagraphViewData).viewData
                    }

                    // Video is not passed through as it is. The block's video data and its
                    // statTarget are wrapped together into
                    // ArticleShareVideoView.NormeBexVideoData, so the target type differs from the
                    // block's own viewData.
                    ArticleShareBlockType.SHARE_BLOCK_VIDEO -> {
                        val videoData = it.viewData as NormeBexVideoView.Data
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_VIDEO
                        target = ArticleShareVideoView.NormeBexVideoData(
                            videoData,
                            videoData.statTarget
                        )
                    }

                    ArticleShareBlockType.SHARE_BLOCK_AUDIO -> {
                        // Audio is wrapped the same way: the block's audio data and its statTarget
                        // go into NormeBexAudioView2.Data.
                        val audioData = it.viewData as NormeBexAudioView.Data
                        type = FeedItemType.ARTICLE_BLOCK_SHARE_AUDIO
                        target = NormeBexAudioView2.Data(
                            audioData,
                            audioData.statTarget
                        )
                    }
                }

                // The map lambda's last expression is its result, so each block yields exactly one
                // item.
                FeedWatcherSingleData(
                    key, type, target, feedId, cursorPos
                )
            }
        }

        /**
         * Follows the same scheme as createShareItems, but takes no article id and no
         * shouldShowShareBy flag. Keys have the form feedId||blockType:count. An empty list gives
         * an empty result, and cursorPos is copied unchanged into every item.
         */
        fun createContentItems(
            feedId: String,
            cursorPos: Int,
            contentViewData: List<NormeBexViewData>
        ) = contentViewData.let { list ->
            val typeCountMap = HashMap<NormeBexType, Int>()
            list.map {
                // getBlockType() is called again at each step rather than stored. The counting
                // works as in createShareItems: the first block of a type gets 0, the next gets 1,
                // and so on.
                if (!typeCountMap.containsKey(it.getBlockType())) {
                    typeCountMap[it.getBlockType()] = 0
                }

                val typeCount = typeCountMap[it.getBlockType()]!!
                typeCountMap[it.getBlockType()] = typeCount + 1

                // The running count per block type keeps keys unique within one feed item
                val key = feedId + "||" + it.getBlockType() + ":" + typeCount
                // As in createShareItems, the when has to cover every NormeBexType so that
                // type and target are always assigned.
                val type: FeedItemType
                val target: ViewData

                // A block whose runtime class does not match the type it reports fails its cast
                // with a ClassCastException.
                when(it.getBlockType()) {
                    NormeBexType.BLOCK_PARAGRAPH -> {
                        type = FeedItemType.ARTICLE_BLOCK_PARAGRAPH
                        // Paragraph, photo, see-more and read-more blocks are cast as whole
                        // objects. Quote, separator and link blocks cast only their viewData
                        // property.
                        target = (it as NormeBexParagraphViewData).viewData
                    }
                    NormeBexType.BLOCK_PARAGRAPH_WITHOUT_BORDER -> {
                        // The bordered and borderless paragraph types share one view data class
                        // and differ only in the feed item type.
                        type = FeedItemType.ARTICLE_BLOCK_PARAGRAPH_WITHOUT_BORDER
                        target = (it as NormeBexParagraphViewData).viewData
                    }
                    NormeBexType.BLOCK_QUOTE -> {
                        type = FeedItemType.ARTICLE_BLOCK_QUOTE
                        target = it.viewData as NormeBexQuoteView.Data
                    }
                    NormeBexType.BLOCK_SEPARATOR -> {
                        type = FeedItemType.ARTICLE_BLOCK_SEPARATOR
                        target = it.viewData as NormeBexSeparatorView.Data
                    }
                    NormeBexType.BLOCK_PHOTO_CAROUSEL -> {
                        type = FeedItemType.ARTICLE_BLOCK_PHOTO_CAROUSEL
                        target = (it as NormeBexPhotosViewData).viewData
                    }
                    NormeBexType.SEE_MORE -> {
                        type = FeedItemType.ARTICLE_BLOCK_SEE_MORE
                        target = (it as NormeBexSeeMoreViewData).viewData
                    }
                    NormeBexType.BLOCK_EXTERNAL_LINK_SMALL -> {
                        type = FeedItemType.ARTICLE_BLOCK_EXTERNAL_LINK_SMALL
                        target = it.viewData as NormeBexExternalLinkBaseView.Data
                    }
                    NormeBexType.BLOCK_EXTERNAL_LINK_LARGE -> {
                        type = FeedItemType.ARTICLE_BLOCK_EXTERNAL_LINK_LARGE
                        target = it.viewData as NormeBexExternalLinkBaseView.Data
                    }
                    NormeBexType.READ_MORE -> {
                        type = FeedItemType.ARTICLE_BLOCK_READ_MORE
                        target = (it as NormeBexReadMoreViewData).viewData
                    }
                }

                // Content items get the same feedId as their key prefix and as a field, so one
                // feed's items can be matched both ways.
                FeedWatcherSingleData(
                    key, type, target, feedId, cursorPos
                )
            }
        }

    }
}
