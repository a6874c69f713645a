package feed;

import com.meltatra.longtunman.common.accountSuggest.AccountSuggestListView;
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView;
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView;
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView;
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView;
import com.meltatra.longtunman.common.article.view.cache.ArticleBoostView;
import com.meltatra.longtunman.common.article.view.cache.ArticleFooterView;
import com.meltatra.longtunman.common.article.view.cache.ArticleHeaderView;
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView;
import com.meltatra.longtunman.common.article.view.cache.StatCacheView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexEmbedView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexLinkView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexPhotoView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexTextView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView;
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView;
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView;
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView;
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView;
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView;
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment;
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.base.view.SectionHeaderView;
import com.meltatra.longtunman.common.feed.view.AdmobView;
import com.meltatra.longtunman.common.feed.view.FeedCardView;
import com.meltatra.longtunman.common.feed.view.FeedEngagementView;
import com.meltatra.longtunman.common.feed.view.FeedFooterView;
import app.feed.view.FeedHeaderView;
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView;
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView;
import com.meltatra.longtunman.common.feed.view.ad.FeedAdView;
import com.meltatra.longtunman.common.feed.view.billboard.BillboardItemView;
import com.meltatra.longtunman.common.feed.view.billboard.BillboardView;
import com.meltatra.longtunman.common.feed.view.bookmarks.BookmarksView;
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenusView;
import com.meltatra.longtunman.common.feed.view.invest.InvestView;
import com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view.InvestInstitutionMenusView;
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestView;
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateView;
import com.meltatra.longtunman.common.feed.view.locationReviews.LocationReviewsView;
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView;
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView;
import com.meltatra.longtunman.common.feed.view.voucher.VoucherView;
import com.meltatra.longtunman.common.feed.view.vouchers.location.LocationVouchersView;
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView;
import com.meltatra.longtunman.common.page.view.profile.PageSponsorView;
import com.meltatra.longtunman.common.question.view.QuestionTeaserView;
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView;
import com.meltatra.longtunman.common.series.selbeZoPreview.view.SelbeZoPreviewItemView;
import com.meltatra.longtunman.common.series.selbeZoPreview.view.SelbeZoPreviewView;
import com.meltatra.longtunman.common.series.view.SeriesHorizontalItemView;
import com.meltatra.longtunman.common.series.view.SeriesView;
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView;
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView;
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailView;
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView;
import com.meltatra.longtunman.feature.topic.detail.view.TopicDetailView;
import com.meltatra.longtunman.feature.topic.view.TopicView;
import com.meltatra.longtunman.view.user.AccountCacheView;

import comment.CommentItemView;
import comment.CommentListView;

import feedaction.BlockAction;
import app.schema.BookmarkAction;
import feedaction.CopyLinkAction;
import app.schema.FollowAction;
import app.schema.HideAction;
import feedaction.LikeAction;
import feedaction.MuteAction;
import feedaction.OpenArticleAction;
import feedaction.OpenCommentAction;
import feedaction.OpenProfileAction;
import feedaction.ReportAction;
import feedaction.ShareAction;

import feeditem.FeedAccountItem;
import app.feed5.FeedArticleItem;
import feeditem.FeedBannerItem;
import feeditem.FeedCarouselItem;
import feeditem.FeedDividerItem;
import feeditem.FeedEventItem;
import feeditem.FeedFollowItem;
import feeditem.FeedGalleryItem;
import feeditem.FeedHeaderItem;
import feeditem.FeedHighlightItem;
import feeditem.FeedInviteItem;
import feeditem.FeedLinkItem;
import feeditem.FeedMediaItem;
import feeditem.FeedNoticeItem;
import feeditem.FeedOfferItem;
import feeditem.FeedPageItem;
import feeditem.FeedPollItem;
import feeditem.FeedPostItem;
import feeditem.FeedPromoItem;
import feeditem.FeedQuoteItem;
import feeditem.FeedRankingItem;
import feeditem.FeedReviewItem;
import feeditem.FeedShareItem;
import feeditem.FeedShortcutItem;
import feeditem.FeedStoryItem;
import feeditem.FeedTagItem;
import feeditem.FeedTextItem;
import feeditem.FeedTrendingItem;
import feeditem.FeedUserItem;
import feeditem.FeedWidgetItem;

import feedstat.FeedStatTracker;

import navigation.FeedNavigator;

import notice.NoticeBannerView;
import notice.NoticeCardView;

import rating.RatingItemView;
import rating.RatingView;

import reaction.ReactionBarView;
import reaction.ReactionSummaryView;

import scroll.FeedScrollListener;

import visibility.VisibilityListener;

/** Combines the callbacks of every view that can appear in a feed. */
public interface FeedViewListener extends FeedStoryItem.Listener, FeedInviteItem.Listener, FeedPageItem.Listener,
        FeedQuoteItem.Listener, FeedLinkItem.Listener, FeedArticleItem.Listener,
        SelbeZoPreviewView.Listener, FeedHeaderItem.Listener, FeedTextItem.Listener, FeedFollowItem.Listener,
        FeedUserItem.Listener, FeedOfferItem.Listener, FeedNoticeItem.Listener, FeedStatTracker.Listener,
        SelbeZoPreviewItemView.Listener, FeedItemAccountSuggestView.Listener, HomeMenusView.Listener,
        FeedPostItem.Listener, FeedAccountItem.Listener, FeedNavigator.Listener, FollowAction.Listener,
        LikeAction.Listener, ShareAction.Listener, OpenProfileAction.Listener, BookmarkAction.Listener,
        FeedEngagementStatView.Listener, OpenArticleAction.Listener, FeedCardView.Listener, BlockAction.Listener,
        QuestionTeaserView.Listener, ArticleQuestionView.Listener, OpenCommentAction.Listener,
        ReactionSummaryView.Listener, QuestionDetailView.Listener, ArticleAuthorView.Listener,
        ReportAction.Listener, NormeBexPhotoView.Listener, NormeBexVideoView.Listener,
        NormeBexAudioView.Listener, HideAction.Listener, NormeBexEmbedView.Listener,
        NormeBexLinkView.Listener, StatCacheView.Listener, ArticleAuthorReachView.Listener,
        ArticleBoostView.Listener, ArticleHeaderView.Listener, ArticlePreviewItemView.Listener,
        ArticleFooterView.Listener, SpannableTextView.Listener, ArticleCommentBarCacheView.Listener,
        IdentityCacheView.Listener, NormeBexAccountView.Listener, SeriesHorizontalItemView.Listener,
        SwitchAccountBottomSheetDialogFragment.Listener, NoticeBannerView.Listener, FeedScrollListener,
        HorizontalRecyclerView.Listener, PageSponsorView.Listener, AccountSuggestListView.Listener,
        AccountCacheView.Listener, VisibilityListener, EmptyUITemplateView.Listener, SectionHeaderView.Listener,
        BookmarksView.Listener, VoucherView.Listener, FeedBannerItem.Listener, FeedDividerItem.Listener,
        TopicDetailView.Listener, CommentListView.Listener, CommentItemView.Listener, ReactionBarView.Listener,
        FeedShareItem.Listener, TopicView.Listener, FeedAdView.Listener, NormeBexQuoteView.Listener,
        CopyLinkAction.Listener, SeriesView.Listener, FeedReviewItem.Listener, FeedRankingItem.Listener,
        FeedGalleryItem.Listener, FeedHighlightItem.Listener, FeedCarouselItem.Listener,
        FeedNormeBexPhotoCarouselView.Listener, BillboardView.Listener, BillboardItemView.Listener,
        FeedEventItem.Listener, FeedMediaItem.Listener, FeedHeaderView.Listener, FeedQuestionAuthorView.Listener,
        MuteAction.Listener, NoticeCardView.Listener, FeedMultiColumnArticleView.Listener,
        FeedMultiColumnArticleVideoView.Listener, NormeBexTextView.Listener, ArticleTitleView.Listener,
        ArticleStockInfoView.Listener, NormeBexReadMoreView.Listener, FeedPromoItem.Listener,
        FeedEngagementView.Listener, FeedFooterView.Listener, FeedPollItem.Listener, LocationReviewsView.Listener,
        FeedTrendingItem.Listener, AdmobView.Listener, FeedTagItem.Listener, VoucherCardView.Listener,
        VoucherTicketView.Listener, LocationVouchersView.Listener, FeedInvestSecurityView.Listener,
        InvestView.Listener, InvestInstitutionMenusView.Listener, FeedShortcutItem.Listener,
        FeedWidgetItem.Listener, LocationAffiliateView.Listener, RatingView.Listener, RatingItemView.Listener,
        InvestSuggestView.Listener {}
