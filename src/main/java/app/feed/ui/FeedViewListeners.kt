/*
 * Gathers the listener interfaces of many feed row views into one type, so a single object can be
 * handed to all those rows. Most callbacks get an empty default body, so an implementer overrides
 * only what its screen answers, and one body here answers every supertype that declares that
 * signature. A few defaults pass the call on to another member. Those that reach members with no
 * body here (showTargetOptions, updatePageFollow) always run the implementer's code. Those that
 * reach other empty defaults do nothing until that target is overridden. The properties and the
 * members at the end have no body, so every implementer supplies them.
 */
package app.feed.ui

import ad.AdView
import com.google.android.gms.ads.AdSize
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.callback.StringCallback
import app.calvatro.ArticleAuthorBlockView
import app.calvatro.ArticleQuestionShareView
import app.calvatro.ArticleShareEngageView
import app.calvatro.ArticleShareVideoView
import app.calvatro.BlockParagraphItemView
import app.calvatro.ExternalLinkSmallView
import app.calvatro.NormeBexAudioView2
import app.calvatro.NormeBexExternalLinkView
import app.calvatro.NormeBexQuoteLayout
import app.calvatro.ParagraphView
import app.calvatro.QuestionAuthorItemView
import app.calvatro.QuestionTeaserItemView
import app.feed.affiliate.AffiliateSeeMoreView
import app.feed.affiliate.SimpleAffiliateView
import app.feed.view.AboutInfoView
import app.feed.view.ActionButtonsView
import app.feed.view.EpisodeMoreView
import app.feed.view.FeedArticlePreviewView
import app.feed.view.FeedArticleTopicAuthorView
import app.feed.view.FeedAudioView
import app.feed.view.FeedHeaderView
import app.feed.view.FeedPageProfileHeaderAdminView
import app.feed.view.FeedPageProfileHeaderCategoryView
import app.feed.view.FeedPageProfileHeaderFollowView
import app.feed.view.FeedPopularSeeAllView
import app.feed.view.FeedProfileHeaderBusinessView
import app.feed.view.FeedQuestionTopicAuthorView
import app.feed.view.FeedVoucherSuggestView
import app.feed.view.FeedVoucherSuggestView2
import app.feed.view.FileUploadView
import app.feed.view.HiddenUserView
import app.feed.view.JoinCommunityView
import app.feed.view.LocationPreviewView
import app.feed.view.MenuBarFeedView
import app.feed.view.NorteViaStatView
import app.feed.view.NorteViaView2
import app.feed.view.PageProfileHeaderView
import app.feed.view.PopularFeedTabsView
import app.feed.view.RecentPodcastView
import app.feed.view.ShareGroupView
import app.feed.view.SponsorBannerView
import app.feed.view.UserProfileHeaderView
import app.menu.view.TopicButtonView
import app.post.PostType
import app.question.option.QuestionOptionView
import app.schema.BookmarkAction
import app.schema.FeedAction
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.schema.QuestionSubscribeAction
import app.schema.QuestionVoteAction
import app.schema.ReactionActionEnum
import app.schema.TopicStatusEnum
import app.sponsor.PageSponsorLayout
import app.stockdetail.InvestHeaderView
import app.stockdetail.StockDetailHeaderView
import stockdetail.StockDetailMoreArticleView
import stockdetail.StockDetailInsightView
import app.timer.OneSecondTimerHelper
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import com.meltatra.longtunman.common.article.view.cache.ArticleSeriesNavView
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexMoreView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexSeparatorView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.AdmobView
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import com.meltatra.longtunman.common.feed.view.FeedCommunityJoinedAndPinnedHorizontalListView
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderInfoView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderPageView
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.feed.view.UserPagesHorizontalView
import com.meltatra.longtunman.common.feed.view.ad.AdContainerView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.common.feed.view.billboard.BillboardView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardView
import com.meltatra.longtunman.common.feed.view.bookmarks.BookmarksHorizontalView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenusContainerView
import com.meltatra.longtunman.common.feed.view.invest.FeedStockInvestorRelationListView
import com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view.InvestMenusListeners
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestListeners
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateView
import com.meltatra.longtunman.common.feed.view.locationReviews.ReviewSummaryView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView
import com.meltatra.longtunman.common.feed.view.voucher.UserVoucherView
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationSectionView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaActions
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaListeners
import com.meltatra.longtunman.common.series.view.SeriesView
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailHeaderView
import com.meltatra.longtunman.feature.stockDetail.vm.FeedStockDetailViewModelImpl
import com.meltatra.longtunman.feature.topic.detail.view.TopicDetailHeaderView
import com.meltatra.longtunman.feature.topic.view.TopicView
import com.meltatra.longtunman.manager.media.MediaType
import com.meltatra.longtunman.view.user.AccountCacheView
import countdown.CountdownSource
import java.util.Calendar
import ui.loading.SeriesContainerView
import ui.widget.ActionRowView
import ui.widget.InstallView

/**
 * What the feed adapter hands its rows as their listener: the feed screen's presenter
 * (FeedScreenPresenter and its profile and stock screens' subclasses). Each row view casts its
 * listener to its own listener type, so this takes in every one of them; the presenter answers
 * the rows' actions, opens links through urlInteractor and ticks timed rows with
 * oneSecondTimerHelper. A row action that the presenter has no body for does nothing; where two
 * rows name one action differently, the second name hands on to the first.
 */
interface FeedViewListeners :
    ArticleAuthorBlockView.ArticleAuthorListener,
    ArticleQuestionShareView.ArticleQuestionListener,
    ArticleShareEngageView.EngageListener,
    ArticleShareVideoView.NormeBexVideoListener,
    BlockParagraphItemView.BlockParagraphListener,
    ExternalLinkSmallView.ExternalLinkListener,
    NormeBexAudioView2.NormeBexAudioListener,
    NormeBexExternalLinkView.NormeBexExternalLinkListener,
    NormeBexQuoteLayout.QuoteListener,
    ParagraphView.ParagraphListener,
    QuestionAuthorItemView.QuestionAuthorListener,
    QuestionTeaserItemView.QuestionTeaserListener,
    AffiliateSeeMoreView.SeeMoreListener,
    SimpleAffiliateView.SeeMoreListener,
    AboutInfoView.AboutInfoListener,
    FeedLocationHeaderInfoView.LocationListener,
    FeedLocationHeaderPageView.LocationHeaderListener,
    ActionButtonsView.ActionListener,
    EpisodeMoreView.EpisodeListener,
    FeedArticlePreviewView.Listener,
    FeedArticleTopicAuthorView.ActionListener,
    FeedAudioView.FeedAudioListener,
    FeedHeaderView.Listener,
    FeedPageProfileHeaderAdminView.HeaderListener,
    FeedPageProfileHeaderCategoryView.Listener,
    FeedPageProfileHeaderFollowView.PageProfileActionListener,
    FeedPopularSeeAllView.Listener,
    FeedProfileHeaderBusinessView.Listener,
    FeedQuestionTopicAuthorView.Listener,
    FeedVoucherSuggestView.VoucherSuggestListener,
    FeedVoucherSuggestView2.Listener,
    FileUploadView.FileUploadListener,
    HiddenUserView.HiddenUserListener,
    JoinCommunityView.JoinCommunityListener,
    LocationPreviewView.LocationClickListener,
    app.feed.view.MenuBarContainerView.MenuBarListener,
    MenuBarFeedView.MenuBarListener,
    NorteViaStatView.SeriesListener,
    NorteViaView2.SeriesClickListener,
    PageProfileHeaderView.PageProfileListener,
    PopularFeedTabsView.Listener,
    RecentPodcastView.RecentPodcastListener,
    ShareGroupView.OnShareClickListener,
    SponsorBannerView.SponsorBannerListener,
    UserProfileHeaderView.ProfileListener,
    app.menu.view.MenuBarContainerView.Listener,
    TopicButtonView.MenuSelectionListener,
    QuestionOptionView.OptionListener,
    PageSponsorLayout.SponsorListener,
    InvestHeaderView.Listener,
    StockDetailMoreArticleView.Listener,
    StockDetailInsightView.Listener,
    StockDetailHeaderView.HeaderListener,
    FeedItemAccountSuggestView.FeedItemListener,
    ArticleAuthorView.ArticleViewListener,
    ArticlePreviewItemView.Listener,
    ArticleSeriesNavView.SeriesNavListener,
    NormeBexAccountView.Listener,
    ArticleQuestionView.OnQuestionClickListener,
    ArticleStockInfoView.OnStockClickListener,
    ArticleTitleView.ArticleTitleListener,
    FeedEngagementStatView.FeedEngagementListener,
    FeedNormeBexPhotoCarouselView.PhotoCarouselListener,
    NormeBexAudioView.Listener,
    NormeBexExternalLinkBaseView.ExternalLinkListener,
    NormeBexMoreView.MoreClickListener,
    NormeBexQuoteView.NormeBexQuoteListener,
    NormeBexReadMoreView.ReadMoreListener,
    NormeBexSeparatorView.SeparatorListener,
    NormeBexVideoView.Listener,
    NormeBexView.BlockViewListener,
    EmptyUITemplateView.ActionListener,
    SectionHeaderView.Listener,
    AdmobView.AdmobViewListener,
    FeedCommunityJoinedAndPinnedHorizontalListView.FeedCommunityListener,
    FeedEngagementView.EngagementListener,
    FeedInvestSecurityView.FeedInvestSecurityListener,
    FeedQuestionAuthorView.AuthorListener,
    UserPagesHorizontalView.PagesListener,
    AdContainerView.AdContainerListener,
    BillboardView.BillboardListener,
    FeedBillboardView.Listener,
    BookmarksHorizontalView.Listener,
    FeedHomeMenusContainerView.ContainerListener,
    FeedStockInvestorRelationListView.StockInvestorRelationListener,
    InvestMenusListeners.InvestMenuListener,
    InvestSuggestListeners.InvestSuggestItemListener,
    LocationAffiliateView.LocationAffiliateViewListener,
    ReviewSummaryView.ReviewListener,
    FeedMultiColumnArticleVideoView.ArticleListener,
    FeedMultiColumnArticleView.ArticleListener,
    UserVoucherView.ViewListener,
    VoucherLocationSectionView.Listener,
    VoucherCardView.VoucherCardListener,
    QuestionTeaserView.QuestionClickListener,
    NorteViaActions.NorteViaActionListener,
    NorteViaListeners.NorteViaItemListener,
    SeriesView.SeriesListener,
    QuestionDetailHeaderView.QuestionDetailHeaderListener,
    TopicDetailHeaderView.TopicDetailListener,
    TopicView.TopicListener,
    AccountCacheView.ActionListener,
    SeriesContainerView.SeriesListener,
    ActionRowView.ClickListener,
    InstallView.ClickListener {
    // Both properties have no value here, so each implementer supplies them. None of the link
    // defaults below reads urlInteractor: they hand URLs to onLinkClicked or onUrlClicked, which
    // stay empty unless overridden.
    override val urlInteractor: StringCallback?
    val oneSecondTimerHelper: OneSecondTimerHelper

    // Empty unless overridden. It overloads the bodiless onAuthorSelected(selectedAuthorId,
    // selectedAuthorType) near the end: two Strings select this one, and a String with an
    // AuthorType selects that one.
    override fun onAuthorSelected(articleId: String, authorId: String) {}
    // feedId may be null here, while openFeedArticle near the end requires one; no default joins
    // the two.
    override fun openArticle(daoId: String, feedId: String?, articleId: String, statTarget: String) {}
    override fun followAccount(articleId: String, accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String) {}
    // The three-argument openProfile is empty by default, but the one-argument openProfile(pageId)
    // near the end has no body, so every implementer supplies that one.
    override fun openProfile(articleId: String, accountId: String, accountType: AuthorType) {}
    // One of three onOptionSelected overloads, with one, two or four arguments. Each is empty by
    // default, and a call picks among them only by its parameter list.
    override fun onOptionSelected(daoId: String, reportInfo: String) {}
    override fun onLocationSelected(locationId: String) {}
    override fun onQuestionClick(questionId: String) {}
    override fun onBoostClick(pageId: String, articleId: String) {}
    // Passes the target straight to showTargetOptions, which has no body here, so a reach tap
    // always runs the implementer's own code.
    override fun onReachClick(target: EngagementTarget) = showTargetOptions(target)
    // Empty by default. The five-argument onReactionSelected further down takes the same parameter
    // types under another name, and neither default calls the other.
    override fun onReactionChanged(id: String, identityId: String?, identityType: AuthorType?, reactionAction: ReactionActionEnum?, daoId: String) {}
    override fun onCommentRequested(id: String, identityId: String?, identityType: AuthorType?) {}
    // One of three onShareRequested overloads: this one with an id, one with no arguments, and one
    // that starts with the NorroVex. All three are empty by default.
    override fun onShareRequested(id: String, norroVex: NorroVex, shareUrl: String, statTarget: String) {}
    override fun onDiamondRequested(statTarget: String, targetId: String) {}
    override fun onEngagementViewClicked(daoId: String, id: String) {}
    override fun onBookmarkChanged(target: EngagementTarget, bookmarkAction: BookmarkAction) {}
    override fun onVideoClick(daoId: String, articleId: String, statTarget: String) {}
    override fun onHidden(daoId: String) {}
    override fun onReplay(statTarget: String) {}
    override fun onPipRequested(articleId: String, videoContainer: View) {}
    override fun onShare(articleId: String, shareArticleUrl: String, statTarget: String) {}
    override fun onTelephone(phone: String) {}
    // Hands the URL to onLinkClicked, which is empty by default, so a web tap does nothing until
    // an implementer overrides onLinkClicked or this method.
    override fun onWeb(url: String) = onLinkClicked(url)
    override fun onInbox(content: String) {}
    override fun onArticleRead(daoId: String, articleId: String) {}
    override fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {}
    override fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionActionEnum) {}
    override fun onReadBlock(articleId: String, blockId: String, statTarget: String) {}
    override fun onOpenComment(articleId: String, blockId: String, openCommentForm: Boolean) {}
    override fun onReactionsClick(id: String, stat: String?, sub: String?) {}
    override fun onCommentCountClick(articleId: String, blockId: String?, isClickReaction: Boolean) {}
    // Takes the same route as onWeb, to onLinkClicked, so once that is overridden both calls reach
    // one body.
    override fun openUrl(url: String) = onLinkClicked(url)
    override fun onExternalLinkClick(daoId: String, url: String) {}
    override fun onExternalLinkLongClick(daoId: String) {}
    override fun onAddCtaClick(daoId: String, cta: CtaCaptionEnum?, url: String?) {}
    override fun onCtaClick(articleId: String?, daoId: String, cta: CtaCaptionEnum?, url: String) {}
    // audioUrl may be null here, while playAudioStream near the end takes a non-null one. The
    // empty default calls nothing.
    override fun onAudioPlay(id: String?, statTarget: String, audioId: String, articleId: String, audioUrl: String?, pname: String, title: String?, thumbnail: PhotoInfo, playFromSecond: Long, audioDuration: Long) {}
    // Takes the same parameters as onAudioPlay except that title is non-null. It is empty by
    // default and does not pass on to onAudioPlay.
    override fun onAudioPlayFromPodcast(id: String?, statTarget: String, audioId: String, articleId: String, audioUrl: String?, pname: String, title: String, thumbnail: PhotoInfo, playFromSecond: Long, audioDuration: Long) {}
    override fun onQuoteAction(daoId: String, articleId: String) {}
    override fun onParagraphAction(daoId: String, articleId: String) {}
    override fun onAuthorClicked(authorId: String, authorType: AuthorType) {}
    override fun onSubscribeChanged(questionId: String, action: QuestionSubscribeAction) {}
    override fun onQuestionClicked(questionId: String) {}
    override fun onLocationClicked(locationId: String) {}
    override fun onQuestionSelected(questionId: String) {}
    override fun onSeeMoreClick(url: String) {}
    // Passes the number to onTelephone, which is empty by default, so the tap does nothing until
    // onTelephone is overridden.
    override fun onTelClick(tel: String) = onTelephone(tel)
    // A null followAction ends the call with nothing done; otherwise the tap reaches
    // updatePageFollow, which has no body here. Example: onFollowToggled("p1", "Name", null, "s")
    // returns at once, while a non-null action A calls updatePageFollow("p1", "Name", A, "s").
    override fun onFollowToggled(pageId: String, pageName: String, followAction: FollowAction?, statTarget: String) {
        followAction?.let { updatePageFollow(pageId, pageName, it, statTarget) }
    }
    override fun onActionClick(action: FeedAction) {}
    override fun onMoreEpisodeClicked(seriesId: String) {}
    override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) {}
    override fun onOptionClicked(articleId: String, viewTag: String) {}
    override fun onArticleClick(daoId: String, articleId: String) {}
    override fun onProfileClick(topicId: String) {}
    override fun onLocationClick(locationId: String) {}
    // Hands on to onFollowClicked, whose statTarget accepts null while this one's does not.
    // Because onFollowClicked is empty by default, a topic follow tap does nothing until it is
    // overridden.
    override fun onFollowClick(topicId: String, topicName: String, followAction: FollowAction, statTarget: String) = onFollowClicked(topicId, topicName, followAction, statTarget)
    override fun onOptionClick(daoId: String, optionTag: String) {}
    override fun onAuthorClick(authorId: String, authorType: AuthorType) {}
    override fun onAudioStop(articleId: String) {}
    // Overload of onModeSelected, told apart from the stock detail one below only by the nested
    // mode type. Both signatures therefore depend on those view model classes.
    override fun onModeSelected(mode: FeedUserFeedViewModelImpl.FeedUserMode) {}
    override fun onFilterClicked() {}
    override fun onScheduleClick(id: String) {}
    override fun onSettingsClick(id: String) {}
    override fun onDraftClick(id: String) {}
    override fun onInsightsClick(id: String) {}
    override fun onCategoryClicked(accountId: String, categories: List<String>) {}
    override fun onStarClicked(accountId: String) {}
    override fun onFollowAction(id: String, type: AuthorType, name: String?, action: FollowAction, statTarget: String) {}
    override fun onInboxAction(id: String, type: AuthorType, canSend: Boolean, canRead: Boolean, canEdit: Boolean) {}
    override fun onShareAction() {}
    // One of three onSeeAllClicked overloads: with mode and data, with nothing, or with a location
    // id. The data argument may be null, and all three are empty by default.
    override fun onSeeAllClicked(mode: FeedPopularSeeAllView.Data.SeeAllMode, data: FeedPopularSeeAllView.Data.QuestionPreviewData?) {}
    override fun onBoostFollow(id: String) {}
    override fun onMonetization(id: String) {}
    override fun onLorveToClicked(daoId: String, viewTag: String) {}
    override fun onTopicClicked(topicId: String) {}
    // Hands on to onSubscribeRequested, which is empty by default, so a subscribe tap does nothing
    // until that is overridden.
    override fun onSubscribeClicked(questionId: String, actionEnum: QuestionSubscribeAction, statTarget: String) = onSubscribeRequested(questionId, actionEnum, statTarget)
    // Target of onFollowClick. A five-argument overload with page type and name exists further
    // down, and both are empty by default.
    override fun onFollowClicked(topicId: String, topicName: String, actionEnum: FollowAction, statTarget: String?) {}
    override fun onTouchUp() {}
    override fun onCancelEvent(cancelEvent: MotionEvent) {}
    override fun onVoucherSelected(voucherId: String) {}
    // One-argument overload of the two-argument onArticleClick above; each is empty by default.
    override fun onArticleClick(articleId: String) {}
    override fun onVoucherClicked(voucherId: String) {}
    override fun onSeeAllClick() {}
    override fun onMediaSelected(articleId: String, mediaType: MediaType) {}
    override fun onOptionSelected(articleId: String) {}
    override fun onUploadCompleted() {}
    override fun onUnhideRequested(feedId: String, accountId: String, accountType: AuthorType) {}
    override fun onJoinClicked() {}
    override fun onFilterClicked(id: String) {}
    override fun onItemSelected(id: String, title: String, statTarget: String) {}
    override fun onTabClick2(id: String) {}
    override fun onTabClick(id: String) {}
    override fun onMotionEvent(motionEvent: MotionEvent) {}
    override fun onHorizontalScroll() {}
    override fun onSeriesSelected(seriesId: String) {}
    override fun onHeaderClick(seriesId: String) {}
    override fun onBookmarkClick(seriesId: String, bookmarkAction: BookmarkAction) {}
    override fun onCoverPhotoClicked(cover: PhotoInfo, view: View) {}
    override fun onCoverEditClicked(isSponsoring: Boolean) {}
    override fun onProfilePhotoClicked(photo: PhotoInfo, view: View) {}
    override fun onProfilePhotoEditClicked(isSponsoring: Boolean) {}
    override fun onOfficialAccountClicked(officialAccount: PageOfficialAccountTypeEnum) {}
    override fun onVerifiedClicked(verifiedTime: Calendar?) {}
    override fun onVideoClicked() {}
    override fun onPodcastClicked() {}
    override fun onCommunityClicked() {}
    override fun onProfileClicked(accountId: String) {}
    override fun onShareClicked(norroVex: NorroVex) {}
    // Takes the same parameters as FeedActions.loadSponsorForFeed, but this default is empty and
    // does not call it.
    override fun onSponsorClicked(feedId: String, sponsorId: String) {}
    override fun onBillboardClicked(feedId: String, articleId: String, sponsorId: String) {}
    override fun onEditPhoto() {}
    override fun onProfileEdit() {}
    override fun onInboxClick(userId: String, authorType: AuthorType, canEdit: Boolean) {}
    override fun onFollowerClick(userId: String) {}
    override fun onFollowToggle(userId: String, authorType: AuthorType, authorName: String, followAction: FollowAction, statTarget: String) {}
    override fun onPhotoClick(photoInfo: PhotoInfo, view: View) {}
    override fun onFollowingClick(userId: String, authorType: AuthorType) {}
    override fun onVerifiedClick(accountVerifiedTime: Calendar?) {}
    override fun onMenuSelected(menuId: String) {}
    override fun onOptionSelected(canEdit: Boolean, canDelete: Boolean, canFeedback: Boolean, shareUrl: String?) {}
    override fun onProfileTapped(pageId: String, authorType: AuthorType) {}
    // Target of onUrlClick below. It is empty by default, so neither call does anything until this
    // is overridden.
    override fun onUrlClicked(url: String) {}
    override fun onFavoriteChanged(investSecurityId: String, follow: FollowAction?, notification: Boolean, statTarget: String) {}
    override fun onDisclaimerRequested() {}
    override fun onShareRequested() {}
    // A query the row makes rather than a tap callback. It returns null unless an implementer
    // overrides it.
    override fun getCountdownSource(): CountdownSource? = null
    // Stock detail overload of onModeSelected, told apart from the feed-user one above by its
    // nested mode type.
    override fun onModeSelected(mode: FeedStockDetailViewModelImpl.FeedMode) {}
    override fun onTimeMachineClicked() {}
    override fun onSlugClicked(slug: String) {}
    override fun onProfileClicked(pageId: String, pageType: AuthorType) {}
    // Overload of onFollowClicked that takes a page type and name. It is separate from the topic
    // follow route that onFollowClick feeds.
    override fun onFollowClicked(pageId: String, pageType: AuthorType, pageName: String, newFollowAction: FollowAction, statTarget: String?) {}
    override fun onRelatedArticleClicked(postDaoId: String, articleId: String) {}
    // Three-argument overload of onAuthorClicked beside the two-argument one above; both are empty
    // by default.
    override fun onAuthorClicked(articleId: String, authorId: String, authorType: AuthorType) {}
    override fun onPreviousArticleClick(seriesId: String, articleId: String) {}
    override fun onNextArticleClick(seriesId: String, articleId: String) {}
    override fun onSeriesNameClick(seriesId: String) {}
    override fun onShareClicked(daoId: String, authorType: AuthorType) {}
    override fun onStockClick(stockId: String) {}
    override fun onTitleClick(daoId: String, articleId: String) {}
    override fun onReadClick(articleId: String, statTarget: String) {}
    // Hands the URL to onUrlClicked, not to onLinkClicked as onWeb and openUrl do. Overriding just
    // one of those two targets therefore leaves the other route empty.
    override fun onUrlClick(url: String) = onUrlClicked(url)
    override fun onFeedClick(id: String) {}
    // Overload of onPhotoClick that takes the whole photo list, the caption and the start index,
    // where the other takes one PhotoInfo. Both are empty by default.
    override fun onPhotoClick(photosOriginal: List<PhotoInfo>, caption: String, index: Int, view: ImageView) {}
    override fun onArticleAction(daoId: String, feedId: String?, articleId: String, statTarget: String) {}
    override fun onReadMore(daoId: String, articleId: String) {}
    override fun onSeparatorClick(daoId: String) {}
    override fun onAction() {}
    override fun onActionClicked(actionTag: String) {}
    // Returns null unless overridden, so by default no ad view is created for any unit id or size.
    override fun createAdView(localId: String, adUnitId: String, adSize: AdSize): AdView? = null
    override fun onTopicLongClicked(topicId: String) {}
    override fun onSecurityClicked(investSecurityId: String, investFollowSecurityId: String?, unlockExpire: Calendar?) {}
    override fun onNewDiscussion(investSecurityId: String, investFollowSecurityId: String?, acknowledgedTime: Calendar?) {}
    override fun onDiscussionClick(investSecurityId: String, investSecuritySymbol: String, investSecurityCountry: String?, financialsUpdatedTime: Calendar?, previousClose: Double?) {}
    override fun onSyteVanClick() {}
    override fun onPageClicked(pageId: String) {}
    override fun onArticleClicked(bannerId: String, feedId: String) {}
    override fun onCancelClicked(bannerId: String, feedId: String, sourceId: String) {}
    override fun onAdLoaded(data: FeedAdViewData) {}
    // Common target of onWeb and openUrl; it is empty by default.
    override fun onLinkClicked(url: String) {}
    override fun onOptionClicked(option: String) {}
    override fun onLinkOpened(url: String) {}
    override fun onDescClicked(articleId: String, url: String?, statTarget: String) {}
    override fun onVisible() {}
    override fun onItemClicked(daoId: String, articleId: String, statTarget: String) {}
    override fun onSeeAllClicked() {}
    override fun onBookmarkClicked(daoId: String, id: String, postType: PostType) {}
    override fun onViewMoreClicked() {}
    override fun onButtonClick() {}
    override fun onPodcastClick() {}
    override fun onAccountSelected(accountId: String, accountType: AuthorType) {}
    override fun onPageClick(pageId: String) {}
    // Three-argument overload of the four-argument onArticleAction above; both are empty by
    // default.
    override fun onArticleAction(id: String, source: String, viewType: String?) {}
    override fun onSelectClicked() {}
    override fun onAccountClicked(accountId: String, accountType: AuthorType) {}
    override fun onAffiliateSelected(affiliateUrl: String) {}
    override fun onLocationReviewsClicked(locationId: String) {}
    override fun onLocationClicked(locationId: String, locationName: String) {}
    override fun onHideArticle(daoId: String, articleId: String) {}
    override fun onAuthorClick(daoId: String, authorId: String, authorType: AuthorType) {}
    override fun onUserClick(daoId: String, userId: String) {}
    override fun onReactionSelected(articleId: String, identityId: String?, identityType: AuthorType?, reaction: ReactionActionEnum?, daoId: String) {}
    // Two-argument default. The three-argument onArticleOpened near the end, with its nullable
    // source, has no body, so only that one must be supplied.
    override fun onArticleOpened(daoId: String, articleId: String) {}
    override fun onArticleLongPressed(daoId: String, articleId: String) {}
    override fun onVoucherClicked(code: String, voucherId: String) {}
    override fun onMoreClick() {}
    override fun onSeeAllClicked(locationId: String) {}
    override fun onSeeAllClicked2(locationId: String) {}
    override fun onSeeAllClick(ownerId: String?) {}
    override fun onClick() {}
    override fun onProfileClicked2(accountId: String, accountType: AuthorType) {}
    // Target of onSubscribeClicked; it is empty by default.
    override fun onSubscribeRequested(id: String, action: QuestionSubscribeAction, statTarget: String) {}
    // The default body never calls onComplete, so a caller's completion step runs only if an
    // implementer overrides this and calls it.
    override fun onVoteRequested(id: String, action: QuestionVoteAction, onComplete: () -> Unit) {}
    override fun onShareRequested(origin: NorroVex, shareUrl: String, statTarget: String) {}
    override fun onPhotoSelected(photos: List<PhotoInfo>, text: String?, startIndex: Int, transitionView: View) {}
    override fun onShareClicked(topicId: String, message: String, statTarget: String?) {}
    override fun onMoreClicked(topicId: String) {}
    override fun onPhotoLayoutClicked(photo: PhotoInfo, view: View) {}
    override fun onSettingClicked(topicId: String) {}
    override fun onProfileSelected(topicId: String) {}
    override fun onFollowSelected(topicId: String, topicName: String, statTarget: String?) {}
    override fun onFollowChanged(accountId: String, authorType: AuthorType, displayName: String, action: FollowAction, statTarget: String) {}
    override fun onOptionsClicked(pageId: String) {}

    // The presenter's answers to the rows of another version, under that version's names; of this
    // version's rows, only the location detail header calls some (FeedLocationHeaderContainerView).
    fun unlinkArticleFromSeries(seriesId: String, articleId: String)
    // Like unlinkArticleFromSeries above, the members from here on have no body. An implementing
    // class that leaves any of them out does not compile, unlike with the empty defaults above.
    fun logViewTagImpression(daoId: String, viewTag: String)
    fun onPageTapped(pageId: String)
    fun resetFeed()
    fun onTopicProfileClick(communityId: String, topicStatus: TopicStatusEnum, statTarget: String)
    fun onAuthorUpdated(id: String, type: AuthorType, name: String, photo: PhotoInfo?, officialAccountType: PageOfficialAccountTypeEnum?, verifiedAt: Calendar?)
    fun onScrollToTop()
    fun bookmarkLocation(locationId: String)
    fun onArticleShown(articleId: String, viewTag: String)
    fun onSectionShown(statTarget: String)
    fun onLocationShareClicked(locationId: String)
    fun cancelFileUpload(daoId: String)
    // FeedActions has a member with the same name and an empty body, while this one has none. A
    // class implementing both interfaces supplies one body that answers both.
    fun openPopularFeed()
    // Reached on every onReachClick through that method's default.
    fun showTargetOptions(target: EngagementTarget)
    // Redeclared with override and no body, so it stays abstract here, and every implementer
    // supplies it even when a supertype gives it one.
    override fun openInbox(pageId: String, isFollowing: Boolean)
    fun hideArticle(articleId: String)
    fun onBannerAdClick(feedId: String, sponsorId: String, monetizedSectionId: String)
    fun toggleArticleInSeries(seriesId: String, articleId: String)
    fun onResumeView()
    fun logItemViewTag(itemId: String, viewTag: String)
    fun onPullToRefresh()
    fun onLocationShared(locationId: String)
    fun onRetryClicked()
    // onSlugClicked above takes only a slug, stays empty by default and does not reach this.
    fun openVoucherBySlug(slug: String, name: String)
    fun onMenuChanged(menuId: String)
    fun refreshFeedScreen()
    fun onCommentSubmitted(newContent: String, parentCommentId: String?, photo: PhotoInfo?, commentMode: ArticleCommentBarCacheView.CommentMode, selectedIdentityId: String, selectedIdentityType: AuthorType)
    // Like openInbox, this is overridden without a body, so it is abstract here; the
    // three-argument openProfile above keeps its empty default.
    override fun openProfile(pageId: String)
    fun openPopularArticle(daoId: String, targetId: String)
    fun onTopicShown(topicId: String)
    // One-argument form. FeedActions.openPageProfile also takes a mode, so the two stay separate
    // members in a class that implements both.
    fun openPageProfile(pageId: String)
    fun onPageBound(pageId: String)
    fun hideSponsoredFeed(feedId: String, sponsorId: String)
    // Reached from onFollowToggled whenever that call's followAction is not null.
    fun updatePageFollow(pageId: String, pageName: String, action: FollowAction, statTarget: String)
    fun onAutoPlayChanged(enabled: Boolean)
    // Takes the same parameters as FeedActions.setNotifications under another name, so a class
    // implementing both supplies each separately.
    fun setAccountNotifications(accountId: String, accountType: AuthorType, enabled: Boolean)
    fun onNearbyClicked()
    fun onPageLoaded(pageId: String)
    fun openReserveList()
    fun onPageResumed(pageId: String)
    fun hideQuestion(questionId: String)
    fun onArticleDismissed(daoId: String, articleId: String, statTarget: String)
    fun onReplay()
    fun onUserIdReceived(userId: String)
    // Has the same signature as FeedActions.openLocation, so a class implementing both interfaces
    // answers both with one body.
    fun openLocation(locationId: String)
    fun onOptionsSelected(viewTag: String)
    // Takes a non-null audioUrl and title, unlike onAudioPlay, and no default above calls it.
    fun playAudioStream(daoId: String, statTarget: String, audioId: String, articleId: String, audioUrl: String, pageName: String, teaserTitle: String, thumbnailMini: PhotoInfo, startPosition: Long, duration: Long)
    fun shareArticleInApp(articleId: String, url: String, statTarget: String)
    fun onEmptyStateShown()
    fun onLocationBookmarkChanged(locationId: String, bookmarkAction: BookmarkAction)
    fun onAccountNameClicked(accountId: String, accountType: AuthorType)
    fun onMyVouchersClicked()
    fun onAccountMuted(accountId: String, accountType: AuthorType)
    fun openPageArticle(pageId: String, articleId: String)
    fun onArticleCoverClicked(daoId: String, articleId: String)
    fun followPage(pageId: String, pageName: String, followAction: FollowAction, statTarget: String)
    fun logArticleViewTag(itemId: String, viewTag: String)
    // Has the same parameter list as FeedActions.openFeedItem under another name; nothing here
    // joins the two.
    fun openFeedArticle(daoId: String, feedId: String, articleId: String, statTarget: String)
    fun shareUserFeed(userId: String, shareUrl: String, statTarget: String)
    fun onPhotoLongClicked(photo: PhotoInfo, view: View)
    fun onHomeVisibilityChanged(visible: Boolean)
    fun onStarredClicked()
    fun openFeedAccount(feedId: String, accountId: String, accountType: AuthorType)
    fun onPageIdEmpty(pageId: String)
    fun onSectionClicked(statTarget: String)
    fun openFeedTargetType(daoId: String, targetId: String, targetType: EngagementTarget.EngagementTargetType)
    fun onMenuShown(menuId: String)
    fun onArticleRemoved(daoId: String, articleId: String, statTarget: String)
    fun onOlderPostsClicked()
    fun onDaoRemoved(daoId: String)
    fun openCommentTarget(parentId: String?, targetId: String)
    fun onHideAccountClicked(id: String)
    fun logItemAction(itemId: String, viewTag: String)
    fun openPremiumLink()
    fun onDaoRetryClicked(daoId: String)
    fun onPageNameClicked(pageId: String)
    fun onSubmitClicked()
    fun setFeedDate(date: Calendar?)
    fun onArticleTeaserClicked(daoId: String, articleId: String)
    fun onMoreCommentsLoaded(commentMoreData: ArticleLoadMoreCommentView.LoadMoreCommentData)
    fun onFeedDateChanged(date: Calendar?)
    fun updateAccountVisibility(accountId: String, accountType: AuthorType, hide: Boolean, isFollowing: Boolean, notify: Boolean)
    fun openSharedPost(daoId: String, norroVex: NorroVex, targetId: String)
    fun onAccountHeaderClicked(accountId: String, accountType: AuthorType)
    // Overload of the two-String onAuthorSelected at the top, told apart by its AuthorType
    // parameter; only this one has no body.
    fun onAuthorSelected(selectedAuthorId: String, selectedAuthorType: AuthorType)
    fun onTargetTitleClicked(daoId: String, targetId: String)
    // Three-argument form with a nullable source; the two-argument form above keeps its empty
    // default.
    fun onArticleOpened(daoId: String, articleId: String, source: String?)
    fun onArticleMenuShown(daoId: String, articleId: String, statTarget: String)
    fun onArticleSummaryClicked(daoId: String, articleId: String)
    fun onPageSwipe(pageId: String)
    // Takes the same parameters as hideSponsoredFeed; neither calls the other here.
    fun hideSponsorArticle(feedId: String, sponsorId: String)
    // Last of the members with no body. Together with the two properties at the top, these are
    // what a concrete implementer must supply.
    fun onAccountShown(accountId: String, accountType: AuthorType)
}
