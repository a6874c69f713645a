/*
 * Supplies the fixed analytics tag strings that feed views attach to their tappable parts. Each
 * value is a tag object of the view type that uses it, built once by passing literal strings to
 * that view's nested tag constructor; nothing here is computed or changed later. The strings
 * follow a colon-separated pattern of subject, then placement, then an optional sub-area, then the
 * action, as in "article:feed:block:copy". Many objects repeat the same strings, so renaming a tag
 * means editing every copy by hand.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.adapter

import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderView
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.feed.view.bookmarks.BookmarksHorizontalView
import com.meltatra.longtunman.common.feed.view.billboard.BillboardView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardView
import com.meltatra.longtunman.common.feed.view.invest.FeedStockInvestorRelationListView
import com.meltatra.longtunman.common.feed.view.voucher.UserVoucherView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailHeaderView
import com.meltatra.longtunman.feature.topic.detail.view.TopicDetailHeaderView
import com.meltatra.longtunman.feature.topic.view.TopicView
import app.feed.view.EpisodeMoreView
import app.feed.view.FeedArticleTopicAuthorView
import app.feed.view.FeedAudioView
import app.feed.view.FeedPageProfileHeaderAdminView
import app.feed.view.FeedPageProfileHeaderCategoryView
import app.feed.view.FeedPageProfileHeaderFollowView
import app.feed.view.FeedProfileHeaderBusinessView
import app.feed.view.FeedQuestionTopicAuthorView
import app.feed.view.PageProfileHeaderView
import app.feed.view.UserProfileHeaderView
import app.calvatro.ArticleAuthorBlockView
import app.calvatro.NormeBexAudioView2
import app.calvatro.NormeBexExternalLinkView
import app.calvatro.NormeBexQuoteLayout
import app.calvatro.ArticleQuestionShareView
import app.calvatro.ArticleShareEngageView
import app.calvatro.ArticleShareVideoView
import app.calvatro.BlockParagraphItemView
import app.calvatro.ExternalLinkSmallView
import app.calvatro.ParagraphView
import app.question.option.QuestionOptionView

/**
 * Tracking tags attached to the tappable parts of feed views.
 */
internal abstract class FeedViewIds {
    /**
     * Keeping the values in the companion lets adapters read them as FeedViewIds.name with no
     * instance. They are initialized together the first time the companion is touched, and every
     * caller then shares those same objects.
     */
    companion object {
        /**
         * The photo, photoEdit and verified strings are identical to those in accountCoverIds, and
         * follow, unFollow, inbox and share match accountHeaderActionIds. So a tap on any of these
         * header views records the same tag for the same action. Follow and unFollow carry
         * separate strings.
         */
        val accountPhotoIds = UserProfileHeaderView.ViewTag(
            photo = "account:header:photo",
            photoEdit = "account:header:photo_change",
            profileEdit = "account:header:profile_edit",
            inbox = "account:header:inbox",
            follow = "account:header:follow",
            unFollow = "account:header:unfollow",
            follower = "account:header:follower",
            following = "account:header:following",
            share = "account:header:share_option",
            verified = "account:header:verified"
        )

        /**
         * share maps to "share_option", not to a bare "share" action. The same holds in every
         * account tag object here. category records the "category_add" action.
         */
        val accountHeaderActionIds = FeedPageProfileHeaderCategoryView.ViewTag(
            follow = "account:header:follow",
            unFollow = "account:header:unfollow",
            category = "account:header:category_add",
            star = "account:header:star",
            inbox = "account:header:inbox",
            share = "account:header:share_option"
        )

        /**
         * This constructor names the parameter unfollow in lower case, unlike the unFollow used by
         * the other account tags. Its four strings are identical to the matching ones in
         * accountHeaderActionIds.
         */
        val accountFollowIds = FeedPageProfileHeaderFollowView.PageProfileButtonLabels(
            follow = "account:header:follow",
            unfollow = "account:header:unfollow",
            inbox = "account:header:inbox",
            share = "account:header:share_option",
        )

        /**
         * Edit actions add a "_change" suffix to the tapped part. So cover becomes
         * "account:header:cover" and coverEdit becomes "account:header:cover_change", and photo
         * follows the same pattern.
         */
        val accountCoverIds = PageProfileHeaderView.PageProfileViewTag(
            cover = "account:header:cover",
            coverEdit = "account:header:cover_change",
            photo = "account:header:photo",
            photoEdit = "account:header:photo_change",
            official = "account:header:official",
            verified = "account:header:verified",
        )

        /**
         * EmptyUITemplateView.ViewTag takes a single positional string rather than named fields.
         * The same constructor is reused for questionDetailAnswerIds further down.
         */
        val accountFeedUnhideIds = EmptyUITemplateView.ViewTag("account:feed:button:unhide")

        /**
         * Parameter names and strings differ here: boostFollow records "boost", and monetize
         * records "monetize".
         */
        val accountBoostIds = FeedProfileHeaderBusinessView.ViewTag(
            boostFollow = "account:header:boost",
            monetize = "account:header:monetize"
        )

        /**
         * planned records "schedule", while the other three fields record their own names. All
         * four share the "account:header:" prefix.
         */
        val accountDraftIds = FeedPageProfileHeaderAdminView.TabLabels(
            draft = "account:header:draft",
            planned = "account:header:schedule",
            setting = "account:header:setting",
            insight = "account:header:insight"
        )

        /**
         * The first segment varies by field within this one object: location, article, series and
         * account. So the subject prefix is chosen per action, not per view. seeAll and
         * previewSeeAll differ only in the segment after "bookmark": "button" versus
         * "bookmark_preview".
         */
        val locationBookmarkIds = BookmarksHorizontalView.ViewTag(
            locationProfile = "location:bookmark_preview:profile",
            readArticle = "article:bookmark_preview:read",
            readSeries = "series:bookmark_preview:read",
            seeAll = "account:header:bookmark:button:see_all",
            previewSeeAll = "account:header:bookmark:bookmark_preview:see_all",
        )

        /**
         * The "seeAll" and "more" fields carry distinct strings, button:see_all and
         * reserve_preview:see_all, following the same split as the bookmark preview above.
         */
        val reservePurchasedIds = UserVoucherView.ViewTag(
            seeAll = "reserve:purchased:button:see_all",
            more = "reserve:purchased:reserve_preview:see_all",
            read = "reserve:purchased:reserve_preview:read",
        )

        /**
         * Two actions only. profile and read share the "invest:relations:" prefix.
         */
        val investRelationsIds = FeedStockInvestorRelationListView.ViewTag(
            profile = "invest:relations:profile",
            read = "invest:relations:read"
        )

        /**
         * The single detail field records a "read" action under the "feed_all" placement.
         */
        val reserveFeedIds = VoucherCardView.ViewTag(
            detail = "reserve:feed_all:read",
        )

        /**
         * Each toggle pair gets its own string so that both directions can be told apart:
         * subscribe/unsubscribe and upVote/downVote. All eight fields share the "question:detail:"
         * prefix.
         */
        val questionDetailIds = QuestionDetailHeaderView.ViewTag(
            profile = "question:detail:profile",
            read = "question:detail:read",
            subscribe = "question:detail:subscribe",
            unsubscribe = "question:detail:unsubscribe",
            upVote = "question:detail:upvote",
            downVote = "question:detail:downvote",
            share = "question:detail:share",
            location = "question:detail:location",
        )

        /**
         * QuestionOptionView.OptionTag has one option field. Its string reuses the
         * "question:detail:" prefix of questionDetailIds.
         */
        val questionDetailHeaderTitleIds = QuestionOptionView.OptionTag(option = "question:detail:option")
        /**
         * The prefix "topic_header" is a single underscore-joined segment, while topicViewIds
         * below uses two segments, "topic:topic_view". The follow, unfollow and share strings
         * insert a "button" segment that photo lacks.
         */
        val topicHeaderIds = TopicDetailHeaderView.ViewTag(
            photo = "topic_header:photo",
            follow = "topic_header:button:follow",
            unFollow = "topic_header:button:unfollow",
            share = "topic_header:button:share",
        )
        /**
         * Only profile and follow are set, and no unfollow string is given.
         */
        val topicViewIds = TopicView.ViewTag(
            profile = "topic:topic_view:profile",
            follow = "topic:topic_view:follow",
        )

        /**
         * This uses the same single-string constructor as accountFeedUnhideIds, with "answer" as
         * its last segment.
         */
        val questionDetailAnswerIds = EmptyUITemplateView.ViewTag("question:detail:answer")

        /**
         * This is a FeedQuestionTopicAuthorView tag. It is the only question feed object with a
         * follow field besides subscribe and unsubscribe.
         */
        val questionFeedIds = FeedQuestionTopicAuthorView.ViewTag(
            profile = "question:feed:profile",
            follow = "question:feed:follow",
            subscribe = "question:feed:subscribe",
            unsubscribe = "question:feed:unsubscribe",
            option = "question:feed:option",
            read = "question:feed:read",
            location = "article:feed:location"
        )
        /**
         * The read, profile, subscribe, unsubscribe and option strings are identical to those in
         * questionFeedIds. So both author views record the same tags for those actions.
         */
        val questionFeedReadIds = FeedQuestionAuthorView.ViewTag(
            read = "question:feed:read",
            profile = "question:feed:profile",
            subscribe = "question:feed:subscribe",
            unsubscribe = "question:feed:unsubscribe",
            option = "question:feed:option",
            location = "question:feed:location"
        )

        /**
         * read equals questionFeedIds.read, so a teaser tap in the feed is recorded the same way
         * as a read from the question author views.
         */
        val questionFeedTeaserIds = QuestionTeaserView.ViewTag(read = "question:feed:read")

        /**
         * This uses the same QuestionTeaserView type as questionFeedTeaserIds. Only the placement
         * segment differs, "question_teaser" instead of "feed", which keeps the two uses apart.
         */
        val questionTeaserIds = QuestionTeaserView.ViewTag(read = "question:question_teaser:read")

        /**
         * This sets one read action under the "quote" placement, for question content shown inside
         * an article.
         */
        val questionQuoteIds = ArticleQuestionView.ViewTag(
            read = "question:quote:read"
        )

        /**
         * This sets a single moreEpisode action, recorded as a "button" under the "series"
         * subject.
         */
        val seriesMoreEpisodesIds = EpisodeMoreView.ViewTag(moreEpisode = "series:button:more_episodes")

        /**
         * The option and bookmark actions share the "location:detail:" prefix.
         */
        val locationDetailIds = FeedLocationHeaderView.ViewTag(
            option = "location:detail:option",
            bookmark = "location:detail:bookmark",
        )

        // location is left at its default
        val questionOriginIds = FeedQuestionAuthorView.ViewTag(
            read = "question:origin:read",
            profile = "question:origin:profile",
            subscribe = "question:origin:subscribe",
            unsubscribe = "question:origin:unsubscribe",
            option = "question:origin:option",
        )

        /**
         * read equals questionOriginIds.read, so the origin teaser and the origin author view
         * record the same read tag.
         */
        val questionOriginTeaserIds = QuestionTeaserView.ViewTag(read = "question:origin:read")

        /**
         * profile and read share the "article:preview:" prefix.
         */
        val articlePreviewIds = ArticlePreviewItemView.ViewTag(
            profile = "article:preview:profile",
            read = "article:preview:read"
        )

        /**
         * This holds the same "article:origin:external_link" string as
         * articleOriginExternalLinkAltIds. So the two external link views cannot be told apart by
         * tag.
         */
        val articleOriginExternalLinkIds = NormeBexExternalLinkView.ViewTag(
            externalLink = "article:origin:external_link"
        )

        /**
         * This is a different view type from the previous tag object, but it carries an identical
         * string.
         */
        val articleOriginExternalLinkAltIds = ExternalLinkSmallView.ViewTag(
            externalLink = "article:origin:external_link"
        )

        /**
         * This object, articleOriginQuoteIds and articleOriginMediaBlockIds hold identical strings
         * field for field, for three different block view types. read omits the "block" segment
         * that every other action carries. Editing one object does not change the other two.
         */
        val articleOriginBlockIds = ParagraphView.ViewTag(
            read = "article:origin:read",
            commentView = "article:origin:block:comment_view",
            readPost = "article:origin:block:read_post",
            comment = "article:origin:block:comment",
            copy = "article:origin:block:copy",
            reactGotIdea = "article:origin:block:react:got_idea",
            reactLike = "article:origin:block:react:like",
            reactLove = "article:origin:block:react:love",
            reactHaha = "article:origin:block:react:haha",
            reactWow = "article:origin:block:react:wow",
            reactSad = "article:origin:block:react:react:sad",
        )

        /**
         * The single action field records "invest:quote:profile" under the "invest" subject.
         */
        val articleStockInfoIds = ArticleStockInfoView.ViewTag(
            action = "invest:quote:profile",
        )

        /**
         * These strings match articleOriginBlockIds exactly. Only the tag type,
         * BlockParagraphItemView, differs.
         */
        val articleOriginQuoteIds = BlockParagraphItemView.ViewTag(
            read = "article:origin:read",
            commentView = "article:origin:block:comment_view",
            readPost = "article:origin:block:read_post",
            comment = "article:origin:block:comment",
            copy = "article:origin:block:copy",
            reactGotIdea = "article:origin:block:react:got_idea",
            reactLike = "article:origin:block:react:like",
            reactLove = "article:origin:block:react:love",
            reactHaha = "article:origin:block:react:haha",
            reactWow = "article:origin:block:react:wow",
            reactSad = "article:origin:block:react:react:sad",
        )

        /**
         * These strings also match articleOriginBlockIds exactly, here in NormeBexQuoteLayout's
         * tag type.
         */
        val articleOriginMediaBlockIds = NormeBexQuoteLayout.ViewTag(
            read = "article:origin:read",
            commentView = "article:origin:block:comment_view",
            readPost = "article:origin:block:read_post",
            comment = "article:origin:block:comment",
            copy = "article:origin:block:copy",
            reactGotIdea = "article:origin:block:react:got_idea",
            reactLike = "article:origin:block:react:like",
            reactLove = "article:origin:block:react:love",
            reactHaha = "article:origin:block:react:haha",
            reactWow = "article:origin:block:react:wow",
            reactSad = "article:origin:block:react:react:sad",
        )

        /**
         * Adding a "quote" segment after "origin" separates this read from questionOriginIds.read
         * ("question:origin:read").
         */
        val questionOriginQuoteIds = ArticleQuestionShareView.QuestionViewTag(
            read = "question:origin:quote:read",
        )

        /**
         * The outer read is the shared "article:origin:read". The nested Option's read and copy
         * add a "title" segment, so the two read fields record different strings:
         * "article:origin:read" versus "article:origin:title:read".
         */
        val articleOriginTitleIds = ArticleTitleView.ViewTag(
            read = "article:origin:read",
            option = ArticleTitleView.ViewTag.Option(
                read = "article:origin:title:read",
                copy = "article:origin:title:copy",
            )
        )

        /**
         * This has the same two fields as articleFeedAudioIds, with "origin" as the placement in
         * place of "feed". podcastPlay and podcast are distinct actions.
         */
        val articleOriginAudioIds = NormeBexAudioView2.ViewTag(
            podcastPlay = "article:origin:podcast_play",
            podcast = "article:origin:podcast",
        )

        /**
         * This has the same six fields as articleFeedVideoIds, with "origin" in place of "feed".
         * mute and unmute each get their own string, as do video and replay.
         */
        val articleOriginVideoIds = ArticleShareVideoView.NormeBexVideoViewTag(
            video = "article:origin:video",
            replay = "article:origin:replay",
            shareOption = "article:origin:share_option",
            mute = "article:origin:mute",
            unmute = "article:origin:unmute",
            pip = "article:origin:pip",
        )

        /**
         * bookmark and read equal the matching fields of articleOriginEngagementStatIds. So the
         * author block and the engagement bar record the same tags for those actions.
         */
        val articleOriginAuthorIds = ArticleAuthorBlockView.ViewTag(
            profile = "article:origin:profile",
            follow = "article:origin:follow",
            bookmark = "article:origin:bookmark",
            option = "article:origin:option",
            read = "article:origin:read",
        )

        /**
         * Unlike the feed engagement stat tags, this object has no per-reaction fields. It adds
         * diamondProfile, whose string inserts an extra "diamond" segment:
         * "article:origin:diamond:profile".
         */
        val articleOriginEngagementStatIds = ArticleShareEngageView.EngageViewTag(
            bookmark = "article:origin:bookmark",
            boost = "article:origin:boost",
            insight = "article:origin:insight",
            comment = "article:origin:comment",
            shareOption = "article:origin:share_option",
            react = "article:origin:react",
            diamondSend = "article:origin:diamond_send",
            diamondProfile = "article:origin:diamond:profile",
            commentView = "article:origin:comment_view",
            read = "article:origin:read",
            shareView = "article:origin:share_view",
            diamondView = "article:origin:diamond_view",
            reactionView = "article:origin:reaction_view",
        )

        /**
         * This object and articlePodcastFeedAuthorIds share the ArticleAuthorView.ArticleViewTag
         * type with the same six fields. Only the placement differs, "feed" versus "podcast_feed".
         */
        val articleFeedProfileIds = ArticleAuthorView.ArticleViewTag(
            profile = "article:feed:profile",
            follow = "article:feed:follow",
            bookmark = "article:feed:bookmark",
            option = "article:feed:option",
            read = "article:feed:read",
            location = "article:feed:location"
        )

        /**
         * read and bookmark equal the matching fields of articlePodcastFeedEngagementStatIds.
         */
        val articlePodcastFeedAuthorIds = ArticleAuthorView.ArticleViewTag(
            profile = "article:podcast_feed:profile",
            follow = "article:podcast_feed:follow",
            bookmark = "article:podcast_feed:bookmark",
            option = "article:podcast_feed:option",
            read = "article:podcast_feed:read",
            location = "article:podcast_feed:location"
        )

        /**
         * Strings equal articleFeedProfileIds field for field, with follow taking the follow
         * string.
         */
        val articleFeedActionIds = FeedArticleTopicAuthorView.ViewTag(
            profile = "article:feed:profile",
            follow = "article:feed:follow",
            bookmark = "article:feed:bookmark",
            option = "article:feed:option",
            read = "article:feed:read",
            location = "article:feed:location"
        )

        /**
         * This follows the same shape as articleOriginTitleIds, with "feed" as the placement. The
         * outer read equals articleFeedProfileIds.read, and the nested Option fields add the
         * "title" segment.
         */
        val articleFeedTitleIds = ArticleTitleView.ViewTag(
            read = "article:feed:read",
            option = ArticleTitleView.ViewTag.Option(
                read = "article:feed:title:read",
                copy = "article:feed:title:copy",
            )
        )

        /**
         * These are the feed counterparts of articleOriginVideoIds. shareOption equals
         * articleFeedEngagementStatIds.shareOption.
         */
        val articleFeedVideoIds = NormeBexVideoView.ViewTag(
            video = "article:feed:video",
            replay = "article:feed:replay",
            shareOption = "article:feed:share_option",
            mute = "article:feed:mute",
            unmute = "article:feed:unmute",
            pip = "article:feed:pip",
        )

        /**
         * This is the feed counterpart of articleOriginAudioIds.
         */
        val articleFeedAudioIds = NormeBexAudioView.ViewTag(
            podcastPlay = "article:feed:podcast_play",
            podcast = "article:feed:podcast",
        )

        /**
         * read equals articlePodcastFeedAuthorIds.read. podcastPause and podcastPlay are recorded
         * as separate actions under the "podcast_feed" placement.
         */
        val articlePodcastFeedPlayerIds = FeedAudioView.ViewTag(
            podcastPause = "article:podcast_feed:podcast_pause",
            podcastPlay = "article:podcast_feed:diamond:podcast_play",
            read = "article:podcast_feed:read",
        )

        /**
         * Mirrors articlePodcastFeedEngagementStatIds with "feed" in place of "podcast_feed".
         * Reaction strings also match articleFeedEngagementIds.
         */
        val articleFeedEngagementStatIds = FeedEngagementStatView.ViewTag(
            bookmark = "article:feed:bookmark",
            boost = "article:feed:boost",
            insight = "article:feed:insight",
            comment = "article:feed:comment",
            shareOption = "article:feed:share_option",
            react = "article:feed:react",
            diamondSend = "article:feed:diamond_send",
            read = "article:feed:read",
            shareView = "article:feed:share_view",
            diamondView = "article:feed:diamond_view",
            reactionView = "article:feed:reaction_view",
            reactGotIdea = "article:feed:react:got_idea",
            reactLike = "article:feed:react:like",
            reactLove = "article:feed:react:love",
            reactHaha = "article:feed:react:haha",
            reactWow = "article:feed:react:wow",
            reactSad = "article:feed:react:react:sad",
        )

        /**
         * Each string equals its counterpart in articleFeedEngagementStatIds. read maps to
         * "article:feed:read".
         */
        val articleFeedEngagementIds = FeedEngagementView.ViewTag(
            comment = "article:feed:comment",
            shareOption = "article:feed:share_option",
            react = "article:feed:react",
            diamondSend = "article:feed:diamond_send",
            read = "article:feed:read",
            bookmark = "article:feed:bookmark",
            reactGotIdea = "article:feed:react:got_idea",
            reactLike = "article:feed:react:like",
            reactLove = "article:feed:react:love",
            reactHaha = "article:feed:react:haha",
            reactWow = "article:feed:react:wow",
            reactSad = "article:feed:react:react:sad",
        )

        /**
         * This holds seventeen fields, all under the "article:podcast_feed:" prefix. The six
         * reaction strings use a "react" segment and no "block" segment, unlike the block tag
         * objects.
         */
        val articlePodcastFeedEngagementStatIds = FeedEngagementStatView.ViewTag(
            bookmark = "article:podcast_feed:bookmark",
            boost = "article:podcast_feed:boost",
            insight = "article:podcast_feed:insight",
            comment = "article:podcast_feed:comment",
            shareOption = "article:podcast_feed:share_option",
            react = "article:podcast_feed:react",
            diamondSend = "article:podcast_feed:diamond_send",
            read = "article:podcast_feed:read",
            shareView = "article:podcast_feed:share_view",
            diamondView = "article:podcast_feed:diamond_view",
            reactionView = "article:podcast_feed:reaction_view",
            reactGotIdea = "article:podcast_feed:react:got_idea",
            reactLike = "article:podcast_feed:react:like",
            reactLove = "article:podcast_feed:react:love",
            reactHaha = "article:podcast_feed:react:haha",
            reactWow = "article:podcast_feed:react:wow",
            reactSad = "article:podcast_feed:react:react:sad",
        )

        /**
         * option and url are identical to those in articleBillboardVideoIds. So the plain and
         * video billboards record the same tags for those two actions.
         */
        val articleBillboardIds = BillboardView.ViewTag(
            option = "article:billboard:option",
            url = "article:billboard:url",
        )

        /**
         * This adds the video controls (mute, unmute, video, replay, shareOption) to the two
         * shared billboard strings. All seven fields use the "article:billboard:" prefix.
         */
        val articleBillboardVideoIds = FeedBillboardView.ViewTag(
            option = "article:billboard:option",
            url = "article:billboard:url",
            mute = "article:billboard:mute",
            unmute = "article:billboard:unmute",
            video = "article:billboard:video",
            replay = "article:billboard:replay",
            shareOption = "article:billboard:share_option",
        )

        /**
         * This is the feed counterpart of articleOriginBlockIds, with "feed" as the placement.
         * read again omits the "block" segment, so it equals articleFeedProfileIds.read.
         */
        val articleFeedBlockIds = NormeBexView.ViewTag(
            read = "article:feed:read",
            commentView = "article:feed:block:comment_view",
            readPost = "article:feed:block:read_post",
            comment = "article:feed:block:comment",
            copy = "article:feed:block:copy",
            reactGotIdea = "article:feed:block:react:got_idea",
            reactLike = "article:feed:block:react:like",
            reactLove = "article:feed:block:react:love",
            reactHaha = "article:feed:block:react:haha",
            reactWow = "article:feed:block:react:wow",
            reactSad = "article:feed:block:react:react:sad",
        )

        val articleFeedExternalLinkIds = NormeBexExternalLinkBaseView.ViewTag(
            externalLink = "article:feed:external_link"
        )

        /**
         * These strings match articleFeedBlockIds exactly for a different view type,
         * NormeBexQuoteView. A change to one object has to be repeated in the other.
         */
        val articleFeedQuoteBlockIds = NormeBexQuoteView.ViewTag(
            read = "article:feed:read",
            commentView = "article:feed:block:comment_view",
            readPost = "article:feed:block:read_post",
            comment = "article:feed:block:comment",
            copy = "article:feed:block:copy",
            reactGotIdea = "article:feed:block:react:got_idea",
            reactLike = "article:feed:block:react:like",
            reactLove = "article:feed:block:react:love",
            reactHaha = "article:feed:block:react:haha",
            reactWow = "article:feed:block:react:wow",
            reactSad = "article:feed:block:react:react:sad",
        )
    }
}
