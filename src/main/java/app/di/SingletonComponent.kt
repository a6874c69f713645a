/*
 * Builds and holds the app's shared objects and hands them to the application, the activities,
 * fragments, sheets, services and ViewModels. Each shared object is a lazy property, so it is
 * built on its first read, from whichever call reads it first, and every later reader gets the
 * same instance. Reading one can build a long chain of others. Kotlin's default lazy is
 * synchronized, so two threads reading at once still get one instance, and an initializer that
 * throws runs again on the next read. The injector methods route through shared helpers
 * (injectScreen, injectBase, injectLocation, injectDiamond and the per-base set…Fields methods)
 * and then set each screen's own fields. viewModelProviders supplies the per-class Providers that
 * ComponentEntryPoints hands to Hilt's ViewModel factory.
 */
package app.di

import aa0.BoostCreateFlowActivityComponent
import account.list.AccountListFragment
import account.photos.AccountPhotoRepository
import account.viewmodel.AuthViewModel
import account.viewmodel.LoginNavigationViewModel
import account.viewmodel.LoginVerifyOtpViewModel
import account.viewmodel.PhoneLoginViewModel
import account.viewmodel.RegisterAgeViewModel
import account.viewmodel.RegisterViewModel
import activitylog.ActivityLogFragment
import activitylog.viewmodel.ActivityLogViewModel
import analytics3.AnalyticsTracker
import android.util.DisplayMetrics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import apollo.query.QueryExecutor
import app.account.following.FollowingAccountListener
import app.account3.AccountSelectViewModel
import app.accountlist.relation.AccountRelationFragment
import app.accountsettings.inject.AccountDeleteActivityFields
import app.accountsettings.inject.AccountLogoutActivityFields
import app.accountsettings.inject.AccountSettingsActivityFields
import app.activity.hilt.QuestionAlertFragment
import app.activity.hilt.ViewBindingCallback
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import app.analytics.FacebookLoggerProvider
import app.analytics2.LocationRepositoryImpl
import app.article.composer.DravaVikViewModel2
import app.article.composer2.DravaVikViewModel
import app.async.PaginatedPhotoList
import app.async.PhotoDetailRepository
import app.audio.AudioPlayTimeStoreManager
import app.auth.AuthBinder
import app.auth.FacebookLinkFragment
import app.auth.di.AuthModule
import app.auth.dialog.LoginPromptDialogs
import app.auth.flow.AuthRouter
import app.auth.flow.ErrorDispatcher
import app.auth3.AuthInjectHelper
import app.auth3.GoogleLinkFragment
import app.auth5.TokenProvider
import app.auth6.AuthFieldInjector
import app.auth6.ChatRoomFragment
import app.author.BannedPageViewModel
import app.author.BannedUserViewModel
import app.base2.ActivityInjector
import app.base2.BaseActivity
import app.base2.DiamondFragment
import app.base2.FragmentInjector
import app.base2.LocationFragment
import app.base2.ViewInjector
import app.base6.InboxFragment
import app.belvovio.BelvoVioFragment
import app.billing.BillingManager
import app.bookmark2.BookmarkAllRepository
import app.bookmark2.BookmarkArticlesRepository
import app.bookmark2.BookmarkFetchHelper
import app.bookmark2.BookmarkLocationRepository
import app.bookmark2.BookmarkRepository
import app.bookmark2.BookmarkSeriesRepository
import app.boost.detail.InboxOptionDialog
import app.boost.detail.SolteBexFragment
import app.boost.meldetra.MeldeTraViewModel
import app.boost.pageselector2.BoostPageSelectorViewModel
import app.bottomsheet.BottomSheetLauncher
import app.business.BusinessPrepareViewModel
import app.business.data.BusinessRepository
import app.business.data.ImageSizes
import app.business.data.PageRepository
import app.business.photos.BusinessMediaLoader
import app.business.photos.BusinessPhotoLoader
import app.business.photos.BusinessPhotoPager
import app.cache2.DiskCacheCleaner
import app.category.CategorySearchViewModel
import app.chat.create.ChatCreateListener
import app.chatcreate.ChatCreateFragment
import app.comment2.CommentSheetFragment
import app.compat.CompatibilityChecker
import app.composer.ComposerBlockMapper
import app.composer.article.ArticleCategoryEditFragment
import app.composer.article.ArticleCategoryFragment
import app.composer.article.ArticleSentimentEditFragment
import app.composer.article.ArticleSentimentFragment
import app.composer.article.ComposerOptionsFragment
import app.composer.article.DravaVikFragment
import app.composer.article.TopicsSummaryFragment
import app.composer.article.ViewBindings
import app.composer.autosave.PurchaseRepository
import app.composer.blocks.BulletQuoteFormatter
import app.composer.flow.ComposerFlowListViewModel
import app.composer.inject.ComposerActivityFields
import app.composer.options.CategoryMenuContainerFragment
import app.composer.options.CategoryMenuSelectionFragment
import app.composer.options.ModuleFieldInjector
import app.composer.sentiment.SentimentFragment
import app.composer2.ComposerOptionFragment
import app.composer2.PodcastComposerFragment
import app.config.AuthViewModelImpl
import app.config.flags.VoucherListViewModel
import app.config3.SeriesArticlesPresenter
import app.config4.DiamondPurchaseViewModel
import app.config5.RemoteConfigRepository
import app.config6.DispatcherQueues
import app.constants.BrinoTixViewModel
import app.constants.FollowerUserViewModel
import app.constants.alpha.BuyNowViewModel
import app.constants.beta.VoucherPurchaseViewModel
import app.constants2.ChatRoomViewModel
import app.constants3.FollowingAccountViewModel
import app.content.ContentLoader
import app.countrypicker.CountryPickerInjector
import app.countrypicker2.BoostActionViewModel
import app.create.menu.CreateContentMenu
import app.createquestion.CreateQuestionFragment
import app.data.remote.ABTestingRepositoryImpl
import app.data.remote.SortOrderRepositoryImpl
import app.debug.stats.DebugStatStore
import app.deeplink.DeepLinkRouter
import app.diamond.price.CustomPriceFragment
import app.diamond.price.DiamondSendingConfirmFragment
import app.diamond.price.DiamondSendingFragment
import app.diamond.price.PresenterBinderA
import app.diamond.price.PresenterBinderB
import app.diamond3.DiamondSendListFragment
import app.diamond4.DiamondFeedViewModel
import app.draft.DraftRepository
import app.draft.feed.ArticleFeedSource
import app.draft.feed.MixedFeedSource
import app.draft.feed.SeriesPagePresenter
import app.draft.inject.DraftActivitySeriesBinder
import app.draft2.DraftFilterFragment
import app.draft2.DraftFragment
import app.draft2.FragmentFields
import app.draft2.ShellInjectionFields
import app.draretec.IxviVoFeed
import app.editprofile.EditUserProfileFacebookActivityFields
import app.engagement.data.GraphService
import app.event.list.EventListPager
import app.executor2.AppExecutors
import app.feature.LocationCreateViewModel
import app.feature.gallerycomposer.GalleryComposerInjector
import app.feature.list.BaseListFragment
import app.feature.list.BaseListFragment2
import app.feature.list.BaseRecyclerFragment
import app.feature.list.MainFieldInjector
import app.feature.list.SecondaryFieldInjector
import app.feature.list.TertiaryFieldInjector
import app.feature.main.MainActivityFieldSetters
import app.feed.community.FeedCommunityInjections
import app.feed.data.ApolloQueryRunner
import app.feed.data.UserPhotoPager
import app.feed.discover.FeedDiscoverFragment
import app.feed.discover.InjectionSetters
import app.feed.pages.UserPagesPresenter
import app.feed.paging.ItemPager
import app.feed.util.FeedActionHandler
import app.feed.util.LoginRedirect
import app.feed.util.TextTruncator
import app.feed12.PaymentFragment
import app.feed6.FeedFragment
import app.feed6.MemberInjector
import app.feed7.FeedRepositoryImpl
import app.filter.FilterListFragment
import app.filter2.FilterViewModel
import app.flags.NotificationsViewModel
import app.flags4.ComposerViewModel
import app.flags5.RemoteFlags
import app.fontscale.FontScaleProvider
import app.fontscale.FontScaleStore
import app.fragment.base.FragmentSetters
import app.fragment.base.MoreFragment
import app.fragment.hilt.ReactionFragment
import app.fragment.hilt2.RescheduleFragment
import app.fragment4.HiltFragmentBase
import app.fund.detail.FundDetailViewModel
import app.gallery.inject.GalleryComposerActivityFields
import app.gallery.vm.LocationReviewViewModel
import app.hidden.HiddenPageViewModel
import app.hidden.HiddenUserViewModel
import app.hilt.FragmentComponent
import app.hilt.ReserveFeedFragment
import app.hilt.activity.ActivityInjectHelper
import app.hilt.activity.BditDialogFragment
import app.hilt.enumfragment.BoostCreateFragment
import app.hilt.enumfragment.FragmentFieldSetters
import app.hilt.enumfragment2.EnumFragmentFieldInjector
import app.hilt.enumfragment2.ScheduleFragment
import app.hilt.fragment.FollowingAccountFragment
import app.hilt.fragment.FragmentInjectHelper
import app.hilt.fragment2.FragmentFieldBinder
import app.hilt.fragment2.LannoVelFragment
import app.hilt.fragment3.PaymentHistoryFragment
import app.hilt.fragment3.PaymentHistoryMenuFragment
import app.hilt.fragment5.DiamondPurchaseFragment
import app.hilt.fragment6.BaseHiltFragmentFieldInjector
import app.hilt.fragment6.VoucherDetailFragment
import app.hilt.fragment7.VoucherCodeFragment
import app.hilt.generic.InjectionAssigner
import app.hilt.generic.SearchFragment
import app.hilt2.HiltBindings
import app.hilt2.PageListFragment
import app.inbox.InboxViewModel
import app.injected.SeriesFeedViewModel
import app.injection.FeedQuestionFragment
import app.injection.profile.EditProfileSetters
import app.injection3.ComponentHelper
import app.interstitial.InterstitialAdSetters
import app.location.picker.LocationPickerViewModel
import app.location2.LocationReviewCreateListener
import app.locationcreate.LocationCreateInjector
import app.login.LoginActivityInjector
import app.login.LoginNavInjector
import app.marker.SponsorRepositoryImpl
import app.media.MediaRepositoryImpl
import app.media.upload.MediaUploadBinder
import app.media.upload.MediaUploadBinding
import app.menu.AccountHideMenuProvider
import app.menu.ArticleMenu
import app.menu.ArticleMenuProvider
import app.menu.BlockMenu
import app.menu.BoostBudgetMenuProvider
import app.menu.CommentMenu
import app.menu.CreateMenuProvider
import app.menu.FileUploadMenuProvider
import app.menu.InboxFilterMenuProvider
import app.menu.InboxMenuProvider
import app.menu.LocationMenuProvider
import app.menu.LorvaRenMenuProvider
import app.menu.MarkAllReadMenuProvider
import app.menu.MediaType2
import app.menu.QuestionMenuProvider
import app.menu.QuestionMenuProvider2
import app.menu.ReportMenuProvider
import app.menu.SeriesMenu
import app.menu.ShareBottomMenu
import app.menu.SponsorMenuProvider
import app.names.activity.NearbyViewModel
import app.notifications.NotificationChannels
import com.meltatra.longtunman.common.base.dialog.bottomSheetInvestInstitutionInfo.fragment.InvestInstitutionInfoBottomSheetFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetInvestSecurityFollow.fragment.InvestSecurityFollowBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetInvestSecurityFollow.fragment.InvestSecurityFollowFragment
import app.page.data.PageInfoRepository
import app.page.data.PageListLoader
import app.page.transfer.CreatePageNameFragment
import app.page.transfer.CreatePageOptionsFragment
import app.page.transfer.FieldInjectorLite
import app.page.transfer.InjectableDialog
import app.page.transfer.InjectableFragment
import app.page.transfer.InjectableSheet
import app.page.transfer.TransferPageFragment
import app.payment4.PaymentApi
import app.permission.PermissionChecker
import app.photo.data.PhotoEditRepository
import app.photo.data.PhotoInfoRepository
import app.photo.data2.PhotoRepository
import app.photo.query.PhotoSizeFetcher
import app.photo2.VoucherInvoicePreviewRepository
import app.photo3.PhotoFeedSource
import app.photos.LocationPhotoPager
import app.photos.PhotoRemoteSource
import app.photos2.ItemPagingSource
import app.photos2.PhotoConverter
import app.photos3.PhotoPageLoader
import app.prefs.AppPreferences
import app.prefs2.UserStateViewModel
import app.product.ProductManager
import app.profile.ProfileSyncer
import app.profile.inject.PageProfileFieldInjector
import app.profile.inject.UserProfileFieldInjector
import app.profile2.EditUserProfileGoogleFieldInjector
import app.profile3.FeedInvestFragment
import app.profile3.ProfileFieldInjector
import app.prompt.PromptGate
import app.push.service.ServiceInjector
import app.push.service.ServiceMemberInjector
import app.qualify.data.MeldeTraListLoader
import app.qualify.data.OfferRemoteSource
import app.quarelin.QuareLinViewModel
import app.question.QuestionRepository
import app.question.create.CreateQuestionPresenter
import app.question.create.CreateQuestionViewModel
import app.rating.RatingPrompt
import app.reaction.section.ArticleFeedSection
import app.reaction.section.ArticleSection
import app.reaction.section.SeriesSection
import app.repository.ArticleCommentCache
import app.repository.CachedItemRepository
import app.repository.InboxSubscriptionRepository
import app.repository.InvestSecurityRepository
import app.repository.ItemCacheRepository
import app.repository.NotificationRepository
import app.repository.SponsorRepository
import app.repository.TopicRepository
import app.runtime.flags.CategoryMenuSource
import app.schedule.ArticleSchedulePresenter
import app.schedule.inject.ScheduleInjectors
import app.screen.BaseActivity as ScreenActivity
import app.search2.SearchDataSource
import app.search3.SearchViewModel
import app.search4.LocationSearchStore
import app.search4.NearbyPhotoPager
import app.search4.PhotoDetailUseCase
import app.search4.PhotoListPager
import app.search4.PhotoLoader
import app.search4.PhotoSearchPager
import app.search7.SearchRepository
import app.search8.SearchResultsPresenter
import app.selector.ItemListSource
import app.sending.DiamondSendingViewModel
import app.series.articles.SeriesArticlesViewModel
import app.series.create3.CreateSeriesViewModel
import app.series.detail2.SeriesDetailViewModel
import app.series.pager.SeriesArticlesPagingSource
import app.series3.SeriesPostPresenter
import app.settings.account.AppleLinkFragment
import app.settings.phone.NewPhoneFragment
import app.share.inject.ShareActivityFieldInjector
import app.sponsor.boost2.SyteVanViewModel
import app.sponsor.boost3.BoostCreatePresenter
import app.theme.ThemeManager
import app.timemachine.FilterSheetFragment
import app.timemachine.TimeMachinePickerFragment
import app.timer.OneSecondTimerHelper
import app.topic.FollowingTopicManager
import app.topic.follow.TopicFollowViewModel
import app.topic.list.TopicListViewModel
import app.ui.display.DisplayInfoProvider
import app.ui.sheet.BaseBottomSheetDialogFragment
import app.util2.LocationViewModel
import app.validation.IntegerValidator
import app.valmeza.GarviTixViewModel
import app.valmeza.ValmeZaViewModel
import app.valvovan.BoostEndConditionDialogLauncher
import app.verified.VerifiedInfoDialog
import app.voucher.suggest.VoucherSuggestViewModel
import app.wallet.WalletRepository
import appstore.AppStoreInteractor
import article.tts.TtsPlayer
import authfragment.LoginPhoneFieldInjector
import authfragment.LoginPhoneFragmentInjector
import authfragment.LoginVerifyOtpFieldInjector
import authfragment.LoginVerifyOtpInjector
import authfragment.RegisterAgeFieldInjector
import authfragment.RegisterAgeInjector
import authfragment.RegisterGenderFieldInjector
import authfragment.RegisterGenderInjector
import authfragment.RegisterNameFieldInjector
import authfragment.RegisterNameInjector
import belvovio.BelvoVioInjector
import boost.detail.SolteBexComponentFactory
import boost.option.BoostOptionSelectionFragment
import browser.WebViewInjector
import ca0.BoostCreateSelectAudienceActivityComponent
import cardinput.CardPresenter
import category.CategoryFragment
import category.select.CategoryFilterDialog
import chatroom.ChatRoomActivityComponent
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.FacebookAuthFlow
import com.branotix.core.authentication.flow.GoogleAuthFlow
import com.branotix.core.authentication.flow.PhoneVerificationFlow
import com.branotix.core.fileUpload.FileUploadUtil
import com.branotix.util.dialog.PersistentFooterView
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.LongTunManApplication
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.dialog.ArticlePreviewOptionsDialog
import com.meltatra.longtunman.common.base.dialog.inAppGuidance.InAppGuidanceController
import com.meltatra.longtunman.feature.accountList.followerAccount.activity.BrinoTixActivity
import com.meltatra.longtunman.feature.accountList.followerAccount.activity.FollowerUserActivity
import com.meltatra.longtunman.feature.accountList.followingAccount.activity.UserFollowingAccountActivity
import com.meltatra.longtunman.feature.accountList.hiddenAccount.activity.HiddenAccountActivity
import com.meltatra.longtunman.feature.accountList.solneTec.activity.SolneTecActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountLogoutActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsAccountDeleteActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity
import com.meltatra.longtunman.feature.activityLog.activity.ActivityLogActivity
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment
import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment
import com.meltatra.longtunman.feature.auth.fragment.RegisterAgeFragment
import com.meltatra.longtunman.feature.auth.fragment.RegisterGenderFragment
import com.meltatra.longtunman.feature.auth.fragment.RegisterNameFragment
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.bookmark.vm.BookmarkViewModel
import com.meltatra.longtunman.feature.category.activity.PageCategoryEditActivity
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.chat.chatCreate.activity.ChatCreateActivity
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity
import com.meltatra.longtunman.feature.comment.activity.CommentActivity
import com.meltatra.longtunman.feature.comment.vm.ArticleCommentViewModel
import com.meltatra.longtunman.feature.commentSettings.activity.CommentSettingsActivity
import com.meltatra.longtunman.feature.composer.cta.activity.DravaVikCtaActivity
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.composer.post.activity.DravaVikActivity
import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity
import com.meltatra.longtunman.feature.createPage.activity.CreatePageActivity
import com.meltatra.longtunman.feature.createPage.vm.CreatePageViewModel
import com.meltatra.longtunman.feature.cropImage.activity.BditCropImageActivity
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import com.meltatra.longtunman.feature.diamond.sendList.activity.DiamondSendListActivity
import com.meltatra.longtunman.feature.diamond.transactions.activity.DiamondTransactionsActivity
import com.meltatra.longtunman.feature.draft.activity.DraftActivity
import com.meltatra.longtunman.feature.editUserProfile.activity.EditUserProfileActivity
import com.meltatra.longtunman.feature.editUserProfile.facebook.activity.EditUserProfileFacebookActivity
import com.meltatra.longtunman.feature.editUserProfile.google.activity.EditUserProfileGoogleActivity
import com.meltatra.longtunman.feature.editUserProfile.name.EditUserProfileNameActivity
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity
import com.meltatra.longtunman.feature.editUserProfile.phone.vm.EditUserProfileCyviRenVM
import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedCommunityViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedDiscoverViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInvestViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedLocationDetailViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedNearByViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedOlderPostsViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionDetailViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedReadingVMImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedSearchCommunityViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedShareArticlesWrapperViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopPickViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedVouchersViewModelImpl
import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity
import com.meltatra.longtunman.feature.feed.feedTravel.activity.FeedNearByActivity
import com.meltatra.longtunman.feature.feed.selbeZo.activity.SelbeZoActivity
import com.meltatra.longtunman.feature.fontSize.activity.FontSizeActivity
import com.meltatra.longtunman.feature.galleryComposer.activity.GalleryComposerActivity
import com.meltatra.longtunman.feature.galleryComposer.fragment.GalleryComposerFragment
import com.meltatra.longtunman.feature.galleryComposer.vm.GalleryComposerViewModel
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import com.meltatra.longtunman.feature.inAppLink.activity.InAppLinkRouterActivity
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import com.meltatra.longtunman.feature.interstitialAd.activity.InterstitialAdActivity
import com.meltatra.longtunman.feature.language.activity.SettingLanguageActivity
import com.meltatra.longtunman.feature.locationCreate.activity.LocationCreateActivity
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.locationPicker.activity.LocationPickerActivity
import com.meltatra.longtunman.feature.locationReview.activity.LocationReviewCreateActivity
import com.meltatra.longtunman.feature.locationReviews.activity.LocationReviewsActivity
import com.meltatra.longtunman.feature.locationSelectCategory.activity.LocationSelectCategoryActivity
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.media.activity.MediaUploadNewAttachmentActivity
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel
import com.meltatra.longtunman.feature.newCategory.vm.CategoryRepository
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.media.activity.ComposerMediaActivity
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerItemsViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel
import com.meltatra.longtunman.feature.notification.activity.NotificationsActivity
import com.meltatra.longtunman.feature.notificationSetting.activity.NotificationSettingActivity
import com.meltatra.longtunman.feature.pageList.activity.PageListActivity
import com.meltatra.longtunman.feature.pageSetting.about.PageAboutActivity
import com.meltatra.longtunman.feature.pageSetting.account.PageSettingAccountActivity
import com.meltatra.longtunman.feature.pageSetting.name.PageNameActivity
import com.meltatra.longtunman.feature.pageSetting.phone.activity.EditPagePhoneActivity
import com.meltatra.longtunman.feature.pageSetting.profile.EditPageProfileActivity
import com.meltatra.longtunman.feature.pageSetting.setting.PageSettingActivity
import com.meltatra.longtunman.feature.pageSetting.web.activity.EditPageWebActivity
import com.meltatra.longtunman.feature.photoView.activity.PhotosViewActivity
import com.meltatra.longtunman.feature.podcast.createPodcast.activity.PodcastComposerActivity
import com.meltatra.longtunman.feature.podcast.createPodcast.flow.PodcastComposerFlowViewModel
import com.meltatra.longtunman.feature.podcast.createPodcast.vm.PodcastComposerFragmentViewModel
import com.meltatra.longtunman.feature.podcast.fullscreen.activity.PodcastActivity
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.question.alertQuestion.activity.AlertQuestionActivity
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.question.similarQuestions.activity.SimilarQuestionsActivity
import com.meltatra.longtunman.feature.reservation.feed.activity.FeedVouchersActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.detail.activity.MyVoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.qr.activity.MyVoucherQrActivity
import com.meltatra.longtunman.feature.reservation.review.activity.VoucherPurchaseReviewActivity
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository
import com.meltatra.longtunman.feature.reservation.type.activity.VoucherTypeActivity
import com.meltatra.longtunman.feature.schedule.activity.ScheduleArticleActivity
import com.meltatra.longtunman.feature.search.all.activity.SearchActivity
import com.meltatra.longtunman.feature.search.suggestUser.activity.SuggestUserActivity
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel
import com.meltatra.longtunman.feature.series.selectPost.activity.CalbeDexPostActivity
import com.meltatra.longtunman.feature.series.selectSeries.activity.SelectSeriesActivity
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import com.meltatra.longtunman.feature.service.audio.AudioService
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.service.firebase.MyFirebaseMessagingService
import com.meltatra.longtunman.feature.service.firebase.SilentNotificationManager
import com.meltatra.longtunman.feature.service.upload.AudioUploadManager
import com.meltatra.longtunman.feature.service.upload.FileUploadManager
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.feature.service.upload.VideoUploadManager
import com.meltatra.longtunman.feature.share.createShare.activity.CreateShareActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.feature.sponsor.billing.detail.activity.PaymentDetailActivity
import com.meltatra.longtunman.feature.sponsor.billing.history.activity.PaymentHistoryActivity
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.activity.BoostCreateSelectAudienceActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel.BoostCreateSelectAudienceViewModel
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity
import com.meltatra.longtunman.feature.sponsor.boost.name.activity.EditBoostNameActivity
import com.meltatra.longtunman.feature.sponsor.business.address.activity.BusinessTaxInvoiceInfoActivity
import com.meltatra.longtunman.feature.sponsor.business.create.activity.BusinessCreateActivity
import com.meltatra.longtunman.feature.sponsor.business.delete.activity.BusinessDeleteActivity
import com.meltatra.longtunman.feature.sponsor.business.info.activity.BusinessInfoActivity
import com.meltatra.longtunman.feature.sponsor.business.list.activity.BusinessListActivity
import com.meltatra.longtunman.feature.sponsor.business.name.activity.BusinessNameActivity
import com.meltatra.longtunman.feature.sponsor.coupon.coupon.activity.CouponActivity
import com.meltatra.longtunman.feature.sponsor.coupon.coupon.vm.CouponViewModel
import com.meltatra.longtunman.feature.sponsor.moreTimeForStar.vm.MoreTimeForStarViewModel
import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.activity.FundDetailActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity.FundListActivity
import com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity.BusinessPrepareActivity
import com.meltatra.longtunman.feature.sponsor.selectAction.activity.BoostSelectActionActivity
import com.meltatra.longtunman.feature.sponsor.subscriptions.activity.MeldeTraSubscriptionActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import com.meltatra.longtunman.feature.stockDetail.vm.FeedStockDetailViewModelImpl
import com.meltatra.longtunman.feature.theme.activity.SettingThemeModeActivity
import com.meltatra.longtunman.feature.topic.create.activity.CommunityCreateActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.feature.topic.following.activity.FollowingTopicActivity
import com.meltatra.longtunman.feature.topic.log.activity.ZalreVioActivity
import com.meltatra.longtunman.feature.topic.setting.activity.TopicSettingActivity
import com.meltatra.longtunman.feature.topic.settingInfo.activity.EditTopicIntroductionActivity
import com.meltatra.longtunman.feature.topic.settingInfo.activity.TopicSettingInfoActivity
import com.meltatra.longtunman.feature.topic.suggest.activity.IxdeRexActivity
import com.meltatra.longtunman.feature.video.createVideo.activity.BelvoVioActivity
import com.meltatra.longtunman.feature.video.createVideo.flow.BelvoVioFlowViewModel
import com.meltatra.longtunman.feature.video.fullscreen.activity.VideoActivity
import com.meltatra.longtunman.feature.video.setting.activity.VideoSettingActivity
import com.meltatra.longtunman.feature.video.setting.activity.VideoSettingAutoPlayActivity
import com.meltatra.longtunman.feature.walletPrepare.activity.WalletPrepareActivity
import com.meltatra.longtunman.feature.webview.activity.WebViewWithToolbarActivity
import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.BditSeriesManager
import com.meltatra.longtunman.util.BditFileUtil
import comment.article.ArticleCommentFragment
import commentsettings.CommentSettingsActivityComponent
import composercta.DravaVikCtaInjector
import coupon.CouponRepository
import createshare.CreateSharePresenter
import creditcard.CreditCardSuggestionProvider
import data.account.AccountSelectorSource
import diamond.transactions.DiamondTransactionsViewModel
import editprofile.EditUserProfileNameFieldInjector
import editprofile2.EditUserProfilePhoneInjection
import energy.EnergyInfoDialog
import feature.purchase.PurchaseDetailRepository
import feature.purchase.PurchaseDetailViewModel
import feed.series.bookmark.BookmarkSeriesPager
import fund.FundRepository
import g90.PaymentHistoryActivityComponent
import garvitix.GarviTixFragment
import hiddenaccount.HiddenAccountInjector
import invest.search.InvestSecuritySearchPresenter
import invest.search2.ApolloBooleanFetcher
import invest.search2.InvestRecentSearchesRepository
import invest.search2.QuareLinCombiner
import invest.search2.ZalveRenSecurityRepository
import java.util.concurrent.Executors
import javax.inject.Provider
import la0.SolteBexActivityComponent
import launch.SplashViewModel
import likes.LikedSeriesListModel
import likes.LikedUsersListModel
import likes.LikesListModel
import localization.LocaleManager
import location.LocationInfoSource
import location.marker.LocationMarkerViewModel
import location.reviews.LocationReviewsViewModel
import locationprepare.LocationPrepareRepository
import ly.LocationTagActivityInjector
import menu.category.MenuCategoryProvider
import menu.explore.ExploreMenuViewModel
import network.ConnectionChecker
import network.NetworkConnectionAlert
import network.NetworkMonitor
import notification.topics.TopicSubscriber
import notificationsetting.NotificationSettingFieldInjector
import obledor.ObleDorSource
import paging.ArticlePagingSource
import paging.LocationPagingSource
import payment.PaymentRepository
import payment.history.PaymentHistoryPager
import payment.history.PaymentResponseMapper
import paymentdetail.PaymentDetailViewModel
import playback.stats.AudioStatReporter
import playback.stats.PlaybackStatTracker
import playback.stats.SoundManager
import playback.stats.VideoPlayerManager
import playback.stats.VideoSettingManager
import podcast2.PodcastActivityInjection
import purchase.history.PurchaseHistoryFragment
import question.QuestionSearchPresenter
import question.view.QuestionDetailPresenter
import questiondetail.QuestionDetailComponent
import rx.LocationPickerActivityInjector
import selectaccount.SelectAccountViewModel
import similarquestions.SimilarQuestionsComponent
import splashscreen.SplashScreenInjector
import sponsor.boost.SponsorBoostViewModel
import sponsor.boost.objective.SolviZaViewModel
import sponsor.payments.SponsorPaymentListViewModel
import sponsor.pendingpayment.PendingPaymentViewModel
import sponsor.purchase.SponsorPurchaseViewModel
import startcondition.BoostStartConditionDialog
import syvaNo.SyvaNoViewModel
import t90.BoostActivityComponent
import timemachine2.TimeMachineRepository
import topic.feed.TopicDiscoveryFeed
import topic.feed.TopicSearchFeed
import topic.list.TopicListViewModel as FollowingTopicListViewModel
import topic.log.ZalreVioViewModel
import ui.topic.TopicViewModel
import user.session.UserSessionRepository
import videosetting.VideoSettingAutoPlayInjector
import videosetting.VideoSettingInjector
import wallet.WalletPrepareInjector
import wallet.invoice.InvoicePager
import wx.LocationReviewsActivityInjector
import z80.PaymentDetailActivityComponent

/**
 * The app's one component. Each dependency is built once, on first use, and the application,
 * the screens that cast the component to their injector, and the ViewModels behind
 * `by viewModels()` all get theirs from here.
 */
internal class SingletonComponent(private val application: LongTunManApplication) :
    ComponentEntryPoints(),
    SplashScreenInjector,
    AnalyticsProvider,
    LoginNavInjector,
    LoginPhoneFragmentInjector,
    LoginVerifyOtpInjector,
    RegisterAgeInjector,
    RegisterGenderInjector,
    RegisterNameInjector,
    CountryPickerInjector,
    ServiceInjector,
    app.fragment.hilt2.FragmentInjectorCallback,
    app.composer2.PresenterReadyListener,
    app.composer2.PresenterAttachListener,
    app.composer2.PresenterInjectListener,
    app.composer2.PresenterStartListener,
    app.diamond.price.FragmentInjectorA,
    app.diamond.price.FragmentInjectorB,
    app.diamond.price.ListenerBinder,
    app.timemachine.FragmentInjectorV2,
    app.feed6.FragmentPresenterListener,
    app.locationcreate.LocationCreateListener,
    locationdetail.LocationDetailInjector,
    inbox.InboxInjector,
    inapplink.InAppLinkInjector,
    app.language.LanguageSettingListener,
    app.hilt2.HiltInjectable,
    app.filter.ListenerBinderB,
    app.series.create.CreateSeriesListener,
    selectpost.SelectPostInjector,
    seriesdetail.SeriesDetailInjector,
    app.series.locationpicker.LocationPickerFragmentInjector,
    selectseries.SelectSeriesInjector,
    app.fontsize.FontSizeListener,
    composermedia.ComposerMediaInjector,
    composerarticle.ComposerArticleInjector,
    photoviewinjection.PhotosViewComponent,
    notifications.NotificationsInjector,
    app.pagesetting.PageNameListener,
    app.pageSetting.web.EditPageWebBinding,
    profileinjection.EditPageProfileComponent,
    settinginjection.PageSettingComponent,
    pageabout.PageAboutInjector,
    phoneinjection.EditPagePhoneComponent,
    stockinjection.StockDetailInjector,
    suggestuser.SuggestUserInjector,
    com.meltatra.longtunman.feature.search.all.activity.AppComponent,
    app.settings.account.AppleLinkInjector,
    app.settings.phone.NewPhoneInjector,
    a10.PodcastComposerInjector,
    app.activitylog2.ActivityLogCallback,
    app.ixvivo.IxviVoListener,
    themeinjection.ThemeModeInjector,
    cropimage.CropImageInjector,
    yb0.BusinessNameComponent,
    sb0.BusinessListInjector,
    pb0.BusinessCreateInjector,
    qb0.BusinessDeleteInjector,
    ob0.BusinessTaxInvoiceInjector,
    rb0.BusinessInfoInjector,
    id0.BoostSelectActionComponent,
    fd0.BusinessPrepareComponent,
    za0.BoostNameInjector,
    ta0.SyteVanInjector,
    zb0.CouponComponent,
    tc0.FundDetailComponent,
    zc0.FundListComponent,
    oc0.CreditCardCreateComponent,
    sponsorinjection.MeldeTraSubscriptionInjector,
    pagelist.PageListInjector,
    app.feed3.SingleFeedListener,
    app.feed3.FeedReadingListener,
    searchcommunity.SearchCommunityActivityInjector,
    j10.InsightActivityInjector,
    activitylog.FragmentInjectListener,
    solnetec.SolneTecActivityInjector,
    category.FragmentInjector,
    category.select.ComponentInjector,
    category.select.ComponentListenerRegistrar,
    editprofile.EditUserProfileNameInjector,
    topicsetting.TopicSettingActivityInjector,
    selbezo.SelbeZoActivityInjector,
    voucherdetail.MyVoucherDetailInjector,
    createpage.CreatePageActivityInjector,
    topicdetailinjection.TopicDetailInjector,
    app.editprofile.EditUserProfileFacebookActivityInjector,
    app.interstitial.InterstitialAdInjector,
    app.diamond.DiamondTransactionsInjector,
    app.auth.AuthInjector,
    app.fragment.hilt.HiltInjector,
    app.fragment.base.FragmentInjector,
    app.composer.options.ActivityInjector,
    app.composer.options.FragmentHostInjector,
    app.composer.article.DialogInjector,
    app.composer.article.SheetInjector,
    app.composer.article.PickerInjector,
    app.composer.article.ScreenInjector,
    app.composer.article.ChildInjector,
    app.composer.article.ItemInjector,
    app.composer.article.ActivityInjector,
    app.composer.sentiment.AdapterInjector,
    app.auth3.AuthInjector,
    app.accountlist.relation.FragmentInjector,
    app.feature.gallerycomposer.GalleryComposerFragmentInjector,
    app.feature.main.MainActivityInjector,
    app.profile.inject.PageProfileInjector,
    app.profile.inject.UserProfileInjector,
    app.share.inject.ShareActivityInjector,
    app.base6.FragmentInjector,
    app.vouchers.feed.FeedVouchersInjector,
    app.vouchers.type.VoucherTypeInjector,
    app.accountsettings.inject.AccountDeleteInjector,
    app.accountsettings.inject.AccountSettingsInjector,
    app.accountsettings.inject.AccountLogoutInjector,
    app.pagesetting.account.PageSettingAccountInjector,
    app.auth6.AuthInjector,
    app.locationcategory.LocationSelectCategoryInjector,
    app.hilt.activity.ActivityInjector,
    app.hilt.fragment2.FragmentInjector,
    app.hilt.fragment5.HiltInjector,
    app.hilt.fragment.FragmentInjector,
    app.hilt.fragment4.ComponentInjector,
    app.hilt.fragment3.FragmentInjector,
    app.hilt.fragment3.FragmentComponentInjector,
    app.hilt.fragment6.BaseHiltFragmentInjector,
    app.hilt.fragmentbase.HiltFragmentInjector,
    app.hilt.generic.Injector,
    app.hilt.fragment7.FragmentInjector,
    app.hilt.enumfragment.EnumFragmentInjector,
    app.hilt.enumfragment2.EnumFragmentInjector,
    app.draft2.ComponentFragmentInjector,
    app.draft2.FragmentInjector,
    app.fragment4.HiltFragmentBase.Injector,
    app.question.engaged.Hilt_IxviVoFragment.Injector,
    app.community.BaseTopicFragment.Injector,
    topic.following.AppComponent.Injector,
    app.injected.ResultCallback,
    editprofileapple.EditUserProfileAppleInjector,
    editprofileprivate.EditUserProfilePrivateInformationInjector,
    lannovel.LannoVelComponent,
    app.voucher4.VoucherDetailListener,
    syvano.SyvaNoComponent,
    syvano.ui.BaseListFragment.Injector,
    app.payment.ui2.ShareFragmentInjector,
    app.fragment3.FragmentInjector,
    app.billing.inject.BillingPaymentInjector,
    app.timemachine.FragmentInjector,
    app.diamond3.ListFragmentInjector,
    app.gallery.inject.GalleryComposerInjector,
    app.zalveren.injection.ZalveRenSecurityInjector,
    app.schedule.inject.ScheduleActivityInjector,
    app.comment2.FragmentInjector,
    app.chatcreate.FragmentInjector,
    app.category2.PageCategoryEditActivityInjector,
    app.feed.community.FeedCommunityActivityInjector,
    app.feed.discover.ComponentInjector,
    app.feed.nearby.FeedNearByActivityInjector,
    app.injection3.ComponentInjector,
    app.bookmark.BookmarkActivityInjector,
    app.draft.inject.DraftActivityInjector,
    app.diamond2.DiamondPurchasingActivityInjector,
    app.profile2.EditUserProfileGoogleInjector,
    app.comment.CommentInjector,
    app.profile3.ProfileInjector,
    app.filter.TargetInjector,
    app.injection.ActivityInjector,
    app.injection.profile.EditProfileInjector,
    app.injection.article.DravaVikInjector,
    a20.CreateQuestionInjector,
    u10.AlertQuestionInjector,
    podcast2.PodcastActivityInjector,
    purchase.history.HiltFragmentInjector,
    notificationsetting.NotificationSettingInjector,
    voucherreview.VoucherPurchaseReviewInjector,
    topicloginjection.ZalreVioInjector,
    topicfollowinginjection.FollowingTopicInjector,
    brinotix.FollowerUserInjector,
    brinotix.BrinoTixInjector,
    voucherqr.MyVoucherQrInjector,
    ixderex.IxdeRexInjector,
    topicsettinginfo.EditTopicIntroductionInjector,
    topicsettinginfo.TopicSettingInfoInjector,
    editprofile2.EditUserProfilePhoneInjector,
    diamond2.DiamondSendListInjector,
    searchcommunity.SearchCommunityInjector,
    app.chat.create.ChatCreateListener,
    chatroom.ChatRoomActivityComponent,
    commentsettings.CommentSettingsActivityComponent,
    composercta.DravaVikCtaInjector,
    hiddenaccount.HiddenAccountInjector,
    rx.LocationPickerActivityInjector,
    wx.LocationReviewsActivityInjector,
    ly.LocationTagActivityInjector,
    wallet.WalletPrepareInjector,
    browser.WebViewInjector,
    app.account.following.FollowingAccountListener,
    app.location2.LocationReviewCreateListener,
    app.page.transfer.InjectableDialog,
    app.page.transfer.InjectableFragment,
    app.page.transfer.InjectableActivity,
    app.page.transfer.InjectableSheet,
    t90.BoostActivityComponent,
    aa0.BoostCreateFlowActivityComponent,
    ca0.BoostCreateSelectAudienceActivityComponent,
    z80.PaymentDetailActivityComponent,
    g90.PaymentHistoryActivityComponent,
    app.voucher2.MyVoucherActivityListener,
    app.stat2.ClientProvider,
    la0.SolteBexActivityComponent,
    app.boost.detail.InboxOptionDialog.Injector,
    garvitix.GarviTixInjector,
    audio.AudioServiceInjector,
    account.list.FragmentInjector,
    questiondetail.QuestionDetailComponent,
    similarquestions.SimilarQuestionsComponent,
    belvovio.BelvoVioInjector,
    videosetting.VideoSettingInjector,
    videosetting.VideoSettingAutoPlayInjector,
    videoplayer.VideoInjector,
    app.hilt.FragmentComponent,
    app.activity.hilt.ViewBindingCallback,
    app.media.upload.MediaUploadBinding,
    com.meltatra.longtunman.feature.topic.create.activity.CommunityCreateInjector,
    InjectedListFragment.Injector,
    InjectedStatFragment.Injector,
    InjectedFragment.Injector,
    InjectedSheet.Injector,
    InjectedContextFragment.Injector,
    CategoryMenuListFragment.Injector,
    nearby.BaseMenuFragment.Injector,
    app.seriesdetail.BaseDetailFragment.Injector,
    app.reactions.ui.TabbedListFragment.Injector,
    app.dialog.FloatingDialogListener,
    app.photo4.DialogProvider,
    app.audio.AudioStateProvider,
    app.audio.AudioPlaybackProvider,
    FontScaleProvider {

    // Read by the locale, theme and font-scale managers, graphqlClient, currentUserProvider, the
    // stat uploader and many screens. Whichever of these is read first builds it from the
    // application.
    private val appPreferences by lazy { AppPreferences(application) }
    // Used only by ratingPrompt; no other field here reads these preferences.
    private val sharedPreferences by lazy { AppModule.provideSharedPreferences(application) }
    // Passed to most repositories, flows and ViewModels below. All of them share this one
    // instance.
    private val contextProvider by lazy { AppModule.provideContextProvider() }
    // Read by currentUserProvider, and also handed to the application as crashReporter in
    // inject(application).
    private val clock by lazy { AppModule.provideClock() }
    private val calendarProvider by lazy { AppModule.provideCalendarProvider() }
    // Used only by analyticsLogger.
    private val scheduler by lazy { AppModule.provideScheduler() }
    // One auth instance for graphqlClient, currentUserProvider, the stat uploader, all three
    // sign-in flows, authRouter and the web view activity.
    private val firebaseAuth by lazy { AppModule.provideFirebaseAuth() }
    // Reaches analyticsLogger and, directly, the application's firebaseAnalytics field: both hold
    // the same instance.
    private val firebaseAnalytics by lazy { AppModule.provideFirebaseAnalytics() }
    // A single store shared by analyticsLogger, the stat uploader, the application's appSettings,
    // ArticleCommentFragment's debugManager and FeedFragment.
    private val debugStatStore by lazy { DebugStatStore() }
    // The first read builds Firebase Analytics, the context provider, the scheduler and the stat
    // store first. The FacebookLoggerProvider is made inside this lazy, and only the logger holds
    // it.
    private val analyticsLogger by lazy {
        AnalyticsLogger(FacebookLoggerProvider(application), firebaseAnalytics, contextProvider, scheduler, debugStatStore)
    }
    // Built from analyticsLogger, so its first read also builds the logger. Pagers, search
    // repositories and the topic subscriber take this binding, while the screens mostly take
    // analyticsLogger itself.
    private val externalAnalyticsUtil by lazy { AppModule.bindExternalAnalyticsUtil(analyticsLogger) }
    // Part of the AnalyticsProvider surface. AppModule builds it with no inputs from this class,
    // so reading it builds nothing else here.
    override val eventTracker: EventTracker by lazy { AppModule.provideStatsService() }
    // Built from analyticsLogger. The same instance reaches screens under many field names:
    // alertDialog, alertFactory, a tracker, a repository.
    private val alertFactory by lazy { AppModule.provideAnalyticsTracker(analyticsLogger) }
    // A getter rather than a stored field, so each read returns the one alertFactory instance.
    override val dialogHelper get() = alertFactory
    // Needs appPreferences, so its first read builds the preferences. The application is passed in
    // two of the three argument positions.
    private val localeManager by lazy { LocaleManager(application, appPreferences, application) }
    private val themeManager by lazy { ThemeManager(appPreferences) }
    private val fontScaleStore by lazy { FontScaleStore(appPreferences) }
    // Kept as its own field because FeedDiscoverFragment takes this implementation directly, while
    // the GraphQL client, the current user and the stat uploader take the binding built from it on
    // the next line.
    private val abTestingRepositoryImpl by lazy { ABTestingRepositoryImpl() }
    private val abTestingRepository by lazy { AuthModule.provideABTestingManager(abTestingRepositoryImpl) }
    // Read by currentUserConfigManager and by promptGate, so both see the same sort-order state.
    private val sortOrderRepository by lazy { SortOrderRepositoryImpl() }
    private val currentUserConfigManager by lazy { AuthModule.provideCurrentUserConfigManager(sortOrderRepository) }
    // Wraps a LocationInfoSource made inside this lazy. The GraphQL client, the stat uploader,
    // injectLocation, FeedFragment and several location screens all read this one binding.
    private val locationInfoProvider by lazy { AppModule.bindLocationInfo(LocationInfoSource(application)) }
    // Shared by graphqlClient and currentUserProvider, so both work from the same token source.
    private val tokenProvider by lazy { TokenProvider(application) }
    // Nearly every repository, pager and ViewModel reads this one client. The first screen or
    // ViewModel that needs data therefore builds its seven inputs first: Firebase auth, the locale
    // manager, the token provider, the analytics logger, the preferences, A/B testing and location
    // info.
    private val graphqlClient by lazy {
        AppModule.provideApolloClient(
            firebaseAuth, localeManager, tokenProvider, analyticsLogger, appPreferences, abTestingRepository, locationInfoProvider,
        )
    }
    // Reads the display metrics once, on the first read, and keeps them. Later changes to screen
    // size or density don't reach this instance.
    private val imageSizes by lazy {
        val metrics: DisplayMetrics = application.resources.displayMetrics
        // For example, a 1080×2340 screen at density 2.75 gives ImageSizes(2.75f, 1080, 2340).
        // That value then serves every repository and screen that takes imageSizes.
        ImageSizes(metrics.density, metrics.widthPixels, metrics.heightPixels)
    }
    // Read by currentUserProvider, so it is built whenever the current user is. Several activities
    // also get it as businessUtil.
    private val businessRepository by lazy { BusinessRepository(graphqlClient, imageSizes) }
    // Reading this sets up the Facebook SDK as a side effect. currentUserProvider and the Facebook
    // sign-in flow both read it, so the first read of either runs the setup, and the lazy keeps it
    // from running twice.
    private val loginManager by lazy {
        // The SDK's init provider, which an Android build merges into the manifest, sets it up before the app starts;
        // here the component does it, with the app's own (placeholder) id and token.
        FacebookSdk.setApplicationId(application.getString(R.string.facebook_app_id))
        // The id and token are set before sdkInitialize on the next line, so both are already in
        // place when initialization runs.
        FacebookSdk.setClientToken(application.getString(R.string.facebook_client_token))
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(application)
        // The SDK's login manager is returned only after the setup above has completed.
        LoginManager.getInstance()
    }
    // The widest dependency here: its first read builds fifteen others, the Facebook setup in
    // loginManager among them. Most screens, ViewModels and repositories take this provider, so
    // this chain is usually built by the first screen shown.
    private val currentUserProvider by lazy {
        AuthModule.provideCurrentUser(
            firebaseAuth, analyticsLogger, appPreferences, clock, businessRepository, loginManager, contextProvider,
            localeManager, themeManager, graphqlClient, tokenProvider, imageSizes, fontScaleStore, abTestingRepository,
            currentUserConfigManager,
        )
    }
    // One uploader shared by sinkManager, screenNameTracker and each AudioStatReporter made below,
    // in videoPlayerManager and inject(AudioService).
    private val statActionUploader by lazy {
        AppModule.provideSinkManager(localeManager, appPreferences, firebaseAuth, locationInfoProvider, abTestingRepository, debugStatStore)
    }
    // The stat client that nearly every screen and most ViewModels get. getClient also hands it
    // out as a StatClient.
    private val sinkManager by lazy { AppModule.bindSinkManager(statActionUploader) }
    // Combines the stat uploader with analyticsLogger. Screens get it as analyticSettingManager
    // through injectScreen, and so does the audio service.
    private val screenNameTracker by lazy { AppModule.provideCompositeAnalytics(statActionUploader, analyticsLogger) }
    private val displayInfoProvider by lazy { DisplayInfoProvider() }
    // Built from displayInfoProvider. Activities get this binding as screenManager, while bottom
    // sheets, BditDialogFragment and the application get displayInfoProvider itself.
    private val windowMetricsProvider by lazy { AppModule.bindWindowMetricsProvider(displayInfoProvider) }
    // Needs graphqlClient and currentUserProvider, so the first read builds both chains.
    private val compatibilityChecker by lazy { CompatibilityChecker(graphqlClient, currentUserProvider) }
    private val appStoreInteractor by lazy { AppStoreInteractor() }
    private val networkConnectionAlert by lazy { NetworkConnectionAlert(alertFactory) }
    // Most screens take this. Through compatibilityChecker, its first read also builds
    // graphqlClient and currentUserProvider, so showing the first error dialog can set up the
    // whole user chain.
    private val errorDispatcher by lazy { ErrorDispatcher(networkConnectionAlert, alertFactory, compatibilityChecker, appStoreInteractor) }
    private val notificationChannels by lazy { NotificationChannels() }
    // Built from sharedPreferences and the alert factory. The application gets it only behind a
    // Provider, so inject(application) does not build it. The first base activity or list fragment
    // injected does.
    private val ratingPrompt by lazy { RatingPrompt(sharedPreferences, alertFactory) }
    // Needs currentUserProvider, graphqlClient, sinkManager and notificationChannels. The splash,
    // account settings, logout, delete, edit-profile and MoreFragment screens take it.
    private val bditAuthUtil by lazy {
        AuthModule.provideBditAuthUtil(currentUserProvider, appPreferences, graphqlClient, sinkManager, contextProvider, notificationChannels)
    }
    // Needs only the locale manager. It still feeds the deep-link router, the video and audio
    // upload managers, FeedActionHandler and many screens' URL fields.
    private val appUrlBuilder by lazy { AppModule.provideWebViewClient(localeManager) }
    // Built from graphqlClient and appUrlBuilder. Screens get it as inAppLink, billing client,
    // image loader or op resolver, depending on the helper.
    private val deepLinkRouter by lazy { DeepLinkRouter(graphqlClient, appUrlBuilder) }
    // Reads deepLinkRouter, so building notifications also builds the router and the GraphQL
    // client.
    private val notificationRepository by lazy { NotificationRepository(imageSizes, graphqlClient, deepLinkRouter) }
    private val loginPromptDialogs by lazy { LoginPromptDialogs(alertFactory) }
    // Built from the context provider and loginPromptDialogs. Screens get it as their modal
    // display util.
    private val loginRedirect by lazy { LoginRedirect(contextProvider, loginPromptDialogs) }
    // One instance lives inside authFlow and is also given directly to the login, OTP and
    // phone-edit ViewModels, so all of them see the same verification state.
    private val phoneVerificationFlow by lazy { PhoneVerificationFlow(firebaseAuth, currentUserProvider, graphqlClient) }
    // The Facebook and Google flows are built inside this lazy, and only authFlow holds them; the
    // phone flow is the shared one above. The Google flow takes the web client id from AppModule
    // at that moment.
    private val authFlow by lazy {
        AuthFlow(
            FacebookAuthFlow(currentUserProvider, loginManager, firebaseAuth),
            GoogleAuthFlow(contextProvider, currentUserProvider, AppModule.provideWebClientId(application), firebaseAuth),
            phoneVerificationFlow,
            currentUserProvider,
            firebaseAuth,
            eventTracker,
        )
    }
    // Wraps authFlow, so reading the router builds all three sign-in flows and the Facebook setup.
    private val authRouter by lazy { AuthRouter(analyticsLogger, currentUserProvider, firebaseAuth, authFlow) }
    // One dialog instance shared by MainActivity, StockDetailActivity and NotificationFragment.
    private val energyInfoDialog by lazy { EnergyInfoDialog() }
    // Used only by the login phone and new phone fragments, BoostActionViewModel and
    // EditPagePhoneActivity.
    private val defaultRegion by lazy { AppModule.provideCountryConfig(contextProvider) }
    // Holds a ProductManager made inside this lazy. No other field reaches that manager.
    private val remoteConfigRepository by lazy { RemoteConfigRepository(graphqlClient, calendarProvider, ProductManager()) }
    // Reads remoteConfigRepository and currentUserProvider. The application, base activities, list
    // fragments, TTS and many ViewModels share this instance.
    private val articleDataManager by lazy {
        ArticleDataManager(currentUserProvider, imageSizes, graphqlClient, analyticsLogger, remoteConfigRepository)
    }
    // Built by AppModule.provideMediaRepository but handed out as the account or user manager. It
    // is a different object from the mediaRepository field below, which is a MediaRepositoryImpl.
    private val accountRepository by lazy { AppModule.provideMediaRepository(currentUserProvider, imageSizes, graphqlClient, analyticsLogger) }
    private val pageRepository by lazy { PageRepository(graphqlClient, imageSizes, currentUserProvider) }
    private val questionRepository by lazy { QuestionRepository(imageSizes, graphqlClient, currentUserProvider, remoteConfigRepository) }
    private val sponsorRepository by lazy { SponsorRepository(graphqlClient) }
    private val mediaRepository by lazy { MediaRepositoryImpl(imageSizes, graphqlClient) }
    // One footer view shared by networkMonitor, ttsPlayer, every base activity and the audio
    // service.
    private val persistentFooterView by lazy { PersistentFooterView() }
    // The footer view factory comes from AppModule inside this lazy. The application gets this
    // monitor both directly and behind a Provider.
    private val networkMonitor by lazy { NetworkMonitor(contextProvider, persistentFooterView, AppModule.provideFooterViewFactory()) }
    // The PermissionChecker is made inside this lazy. Base activities and FileUploadManager share
    // this checker.
    private val connectionChecker by lazy { ConnectionChecker(PermissionChecker()) }
    private val fileUploadUtil by lazy { FileUploadUtil(contextProvider, analyticsLogger) }
    // Needs fileUploadUtil, imageSizes and graphqlClient. Composer ViewModels, base activities and
    // list fragments all share this uploader.
    private val photosUploader by lazy { PhotosUploader(fileUploadUtil, imageSizes, graphqlClient) }
    // A single SoundManager used by ttsPlayer, videoPlayerManager and the audio service.
    private val soundManager by lazy { SoundManager() }
    // Built from eight shared objects, articleDataManager and errorDispatcher among them. The
    // application, base activities and list fragments all hold this one player.
    private val ttsPlayer by lazy {
        TtsPlayer(
            alertFactory, articleDataManager, errorDispatcher, persistentFooterView, soundManager, sinkManager, analyticsLogger,
            contextProvider,
        )
    }
    // Reads networkMonitor, so its first read builds the monitor and its footer view.
    private val videoSettingManager by lazy { VideoSettingManager(contextProvider, appPreferences, networkMonitor) }
    // The PlaybackStatTracker and AudioStatReporter made here belong to this manager alone.
    // inject(AudioService) gives the service its own pair over the same sink and uploader.
    private val videoPlayerManager by lazy {
        VideoPlayerManager(
            contextProvider, videoSettingManager, PlaybackStatTracker(sinkManager), AudioStatReporter(eventTracker, statActionUploader),
            soundManager,
        )
    }
    // The PurchaseRepository and its local-cache billing binding are made inside this lazy, and
    // only this manager holds them. injectDiamond and the diamond ViewModels read the manager.
    private val billingManager by lazy {
        BillingManager(
            application, graphqlClient, imageSizes, currentUserProvider,
            AppModule.bindLocalCacheBillingClient(PurchaseRepository(application)), analyticsLogger,
        )
    }
    private val topicRepository by lazy { TopicRepository(imageSizes, graphqlClient, analyticsLogger) }
    // A binding over topicRepository. TopicListFragment, CommunityCreateActivity and the topic
    // feeds get topicRepository itself, while the remaining topic readers get this binding.
    private val topicManager by lazy { AppModule.bindTopicManager(topicRepository) }
    // A single database object shared by the upload managers, the time-machine and draft
    // repositories, MainActivity, CreateShareActivity, CreateShareFragment and
    // CreateQuestionFragment, and also handed to the application.
    private val database by lazy { DatabaseModule.provideDatabase(application) }
    private val uploadCoordinator by lazy {
        // One FileUploadManager shared by all three managers. The coordinator holds it, and the
        // video and audio managers take it as their first argument, so all three work on the same
        // file uploads.
        val files = FileUploadManager(database, graphqlClient, contextProvider, connectionChecker, analyticsLogger)
        // The video and audio managers are made only inside this lazy. Outside code reaches them
        // only through the coordinator.
        UploadCoordinator(
            files, VideoUploadManager(files, database, graphqlClient, appUrlBuilder, contextProvider, analyticsLogger),
            AudioUploadManager(files, database, graphqlClient, appUrlBuilder, contextProvider, analyticsLogger),
        )
    }
    // The application, base activities, account and profile screens, PodcastActivity and
    // FeedFragment all get this one service object. It is also the state read through the override
    // below.
    private val audioService by lazy { AudioService2(application) }
    private val topicSubscriber by lazy { TopicSubscriber(appPreferences, externalAnalyticsUtil, currentUserProvider) }
    private val silentNotificationManager by lazy { SilentNotificationManager() }
    // Tasks on the first executor run one at a time on a single background thread, in the order
    // they were sent. The second runs on the main thread through the application's main executor.
    private val appExecutors by lazy { AppExecutors(Executors.newSingleThreadExecutor(), application.mainExecutor) }
    private val bditSeriesManager by lazy { BditSeriesManager(graphqlClient, imageSizes, currentUserProvider, fileUploadUtil) }
    private val accountSelectorSource by lazy { AccountSelectorSource(contextProvider, pageRepository, accountRepository) }
    private val audioPlayTimeStore by lazy { AudioPlayTimeStoreManager(application) }
    // Both audio provider overrides are getters over the shared lazies, so each read returns the
    // same instance.
    override val state get() = audioService
    override val playback get() = audioPlayTimeStore
    private val cachedItemRepository by lazy { CachedItemRepository(graphqlClient) }
    // Reads uploadCoordinator, so its first read also builds the upload managers and the database
    // object. The feed ViewModels and the audio service share it.
    private val feedRepository by lazy {
        FeedRepositoryImpl(
            imageSizes, articleDataManager, AppModule.provideQuestionDataSource(), graphqlClient, uploadCoordinator,
            contextProvider, currentUserProvider, remoteConfigRepository, topicManager,
        )
    }
    private val itemCacheRepository by lazy { ItemCacheRepository(graphqlClient) }
    private val apolloBooleanFetcher by lazy { ApolloBooleanFetcher(graphqlClient) }
    // Both this and draftRepository read the same database object.
    private val timeMachineRepository by lazy { TimeMachineRepository(database) }
    private val draftRepository by lazy { DraftRepository(database) }
    // Used only by the user and page profile activities, through setBaseUserProfileActivityFields.
    private val accountHideMenuProvider by lazy { AccountHideMenuProvider(analyticsLogger) }
    // Built from currentUserProvider and sortOrderRepository. It reaches MainActivity, the sponsor
    // ViewModels, SeriesDetailFragment, SolteBexFragment and FeedFragment.
    private val promptGate by lazy { PromptGate(currentUserProvider, sortOrderRepository) }
    // Used only by MainActivity.
    private val inAppGuidanceController by lazy { InAppGuidanceController(appPreferences) }
    // Shared by PageProfileActivity and FeedFragment.
    private val createContentMenu by lazy { CreateContentMenu(externalAnalyticsUtil) }
    private val inboxSubscriptionRepository by lazy { InboxSubscriptionRepository(currentUserProvider, graphqlClient, imageSizes) }
    // Shared by MainActivity and the home, discover, invest, popular, question and reading feed
    // ViewModels.
    private val dispatcherQueues by lazy { DispatcherQueues() }
    // Read only by EditPageWebActivity, as its profile web repository.
    private val photoRepository by lazy { PhotoRepository(graphqlClient, imageSizes) }
    // The AnalyticsTracker is made inside this lazy. The application, FeedFragment,
    // PageListFragment and FeedDiscoverViewModelImpl all get this binding.
    private val analyticsUtil by lazy { AppModule.bindSinkUtil(AnalyticsTracker(graphqlClient)) }
    private val feedActionHandler by lazy {
        FeedActionHandler(currentUserProvider, contextProvider, loginRedirect, appUrlBuilder, deepLinkRouter, appStoreInteractor)
    }
    // Used only by InboxViewModel.
    private val accountPhotoRepository by lazy { AccountPhotoRepository(graphqlClient, imageSizes) }
    // Used only by TopicFollowViewModel.
    private val apolloQueryRunner by lazy { ApolloQueryRunner(graphqlClient) }
    // Used only by quareLinCombiner.
    private val investRecentSearchesRepository by lazy { InvestRecentSearchesRepository(graphqlClient, externalAnalyticsUtil) }
    private val locationPrepareRepository by lazy { LocationPrepareRepository(graphqlClient, imageSizes) }
    private val pageInfoRepository by lazy { PageInfoRepository(graphqlClient, imageSizes) }
    private val paymentResponseMapper by lazy { PaymentResponseMapper(imageSizes, graphqlClient) }
    private val photoConverter by lazy { PhotoConverter(graphqlClient, imageSizes) }
    private val photoDetailUseCase by lazy { PhotoDetailUseCase(graphqlClient) }
    private val photoRemoteSource by lazy { PhotoRemoteSource(graphqlClient, imageSizes) }
    private val photoSizeFetcher by lazy { PhotoSizeFetcher(graphqlClient, imageSizes) }
    // zalveRenSecurityRepository is declared further down. The forward reference works because
    // this block runs only on the first read, after the constructor has set up every delegate.
    private val quareLinCombiner by lazy { QuareLinCombiner(investRecentSearchesRepository, zalveRenSecurityRepository) }
    private val queryExecutor by lazy { QueryExecutor(graphqlClient) }
    private val searchDataSource by lazy { SearchDataSource(graphqlClient, imageSizes) }
    // Used only by SponsorBoostViewModel.
    private val solteBexComponentFactory by lazy { SolteBexComponentFactory(contextProvider) }
    // Wraps a SponsorRepositoryImpl. It is separate from sponsorRepository above, which base
    // activities, list fragments and FeedFragment take. The application's sponsorPurchaseManager
    // and the boost ViewModels get this one.
    private val sponsorApi by lazy { AppModule.bindScreenMarker(SponsorRepositoryImpl(graphqlClient, imageSizes)) }
    // The shared wallet repository for the fund ViewModels, PendingPaymentViewModel,
    // AddCardFragment and FundDetailFragment. The application's fundManager Provider builds its
    // own instead.
    private val walletRepository by lazy { WalletRepository(graphqlClient, analyticsLogger) }
    // Reads currentUserProvider.profile once, when this block first runs, and keeps that value.
    private val userSessionRepository by lazy { UserSessionRepository(currentUserProvider, currentUserProvider.profile, imageSizes, graphqlClient) }
    private val zalveRenSecurityRepository by lazy { ZalveRenSecurityRepository(graphqlClient, externalAnalyticsUtil) }
    private val locationRepository by lazy { LocationRepositoryImpl(imageSizes, graphqlClient, eventTracker) }
    private val investSecurityRepository by lazy { InvestSecurityRepository(graphqlClient) }
    // One cache that every ArticleCommentFragment injected here shares. No other reader takes it.
    private val articleCommentCache by lazy { ArticleCommentCache() }

    // The font-scale store behind FontScaleProvider; it is the same instance screens get as
    // fontManager.
    override val store get() = fontScaleStore

    // Runs from getHiltInternalFactoryFactory for its keys and from ViewModelBuilder.build for
    // each handle. Each run builds a new map of Provider lambdas and runs none of them. Each time
    // a Provider runs, it builds a new ViewModel and reads the shared lazies for its inputs, so
    // the first ViewModel that needs graphqlClient builds it. Helpers written inline, such as
    // pagers and loaders, are new for each ViewModel. Only entries that pass savedStateHandle use
    // the handle. With mapOf, a class listed twice would keep only its last entry.
    override fun viewModelProviders(savedStateHandle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> = mapOf<Class<*>, Provider<ViewModel>>(
        SplashViewModel::class.java to Provider {
            // Through notificationRepository and compatibilityChecker, its first build also
            // creates graphqlClient and currentUserProvider.
            SplashViewModel(notificationRepository, compatibilityChecker, currentUserProvider, deepLinkRouter, loginRedirect, authRouter)
        },
        LoginNavigationViewModel::class.java to Provider {
            // Gets the same phoneVerificationFlow that authFlow holds, so a verification started
            // in either one is seen by both.
            LoginNavigationViewModel(authRouter, authFlow, phoneVerificationFlow, currentUserProvider, alertFactory, errorDispatcher)
        },
        PhoneLoginViewModel::class.java to Provider {
            // Takes the locale manager along with the shared sign-in objects, so it works from the
            // same locale state as the rest of the app.
            PhoneLoginViewModel(
                localeManager, phoneVerificationFlow, authRouter, currentUserProvider, authFlow, contextProvider, analyticsLogger,
                errorDispatcher,
            )
        },
        LoginVerifyOtpViewModel::class.java to Provider {
            // Takes networkConnectionAlert directly rather than going through errorDispatcher.
            LoginVerifyOtpViewModel(
                phoneVerificationFlow, authRouter, authFlow, currentUserProvider, analyticsLogger, contextProvider, networkConnectionAlert,
            )
        },
        AuthViewModel::class.java to Provider { AuthViewModel(currentUserProvider, authRouter) },
        RegisterAgeViewModel::class.java to Provider { RegisterAgeViewModel(currentUserProvider, IntegerValidator(), authRouter) },
        RegisterViewModel::class.java to Provider { RegisterViewModel(authRouter, currentUserProvider, imageSizes) },
        AccountSelectViewModel::class.java to Provider { AccountSelectViewModel(pageRepository, sinkManager, eventTracker) },
        ArticleFeedSection::class.java to Provider { ArticleFeedSection(articleDataManager, sinkManager, eventTracker) },
        ArticleSchedulePresenter::class.java to Provider { ArticleSchedulePresenter(articleDataManager, contextProvider, sinkManager, eventTracker) },
        AuthViewModelImpl::class.java to Provider { AuthViewModelImpl(currentUserProvider, authFlow) },
        BannedPageViewModel::class.java to Provider { BannedPageViewModel(contextProvider, accountRepository, sinkManager, eventTracker) },
        BannedUserViewModel::class.java to Provider { BannedUserViewModel(contextProvider, accountRepository, sinkManager, eventTracker) },
        BelvoVioFlowViewModel::class.java to Provider { BelvoVioFlowViewModel(savedStateHandle, errorDispatcher, analyticsLogger, businessRepository, remoteConfigRepository, contextProvider, currentUserProvider, articleDataManager, uploadCoordinator) },
        BookmarkSeriesPager::class.java to Provider { BookmarkSeriesPager(bditSeriesManager, sinkManager, eventTracker) },
        BoostPageSelectorViewModel::class.java to Provider { BoostPageSelectorViewModel(graphqlClient, currentUserProvider) },
        DravaVikViewModel2::class.java to Provider { DravaVikViewModel2(savedStateHandle, analyticsLogger, errorDispatcher, businessRepository, remoteConfigRepository, contextProvider, pageRepository, articleDataManager, accountRepository, draftRepository, currentUserProvider, questionRepository, locationRepository) },
        BoostCreateSelectAudienceViewModel::class.java to Provider { BoostCreateSelectAudienceViewModel(sinkManager) },
        BrinoTixViewModel::class.java to Provider { BrinoTixViewModel(accountRepository, sinkManager, eventTracker) },
        BusinessPrepareViewModel::class.java to Provider { BusinessPrepareViewModel(currentUserProvider) },
        BuyNowViewModel::class.java to Provider { BuyNowViewModel(remoteConfigRepository, contextProvider, photoSizeFetcher, sinkManager) },
        CategoryMenuSource::class.java to Provider { CategoryMenuSource(cachedItemRepository, contextProvider) },
        CategorySearchViewModel::class.java to Provider { CategorySearchViewModel(sinkManager, ItemPager(graphqlClient, analyticsLogger)) },
        ChatRoomViewModel::class.java to Provider { ChatRoomViewModel(inboxSubscriptionRepository, sinkManager, eventTracker) },
        CreatePageViewModel::class.java to Provider { CreatePageViewModel(pageRepository, savedStateHandle) },
        CreateSeriesFlowViewModel::class.java to Provider { CreateSeriesFlowViewModel(contextProvider, bditSeriesManager, remoteConfigRepository) },
        CreateSeriesViewModel::class.java to Provider { CreateSeriesViewModel(contextProvider, remoteConfigRepository, bditSeriesManager, sinkManager, eventTracker) },
        CreateSharePresenter::class.java to Provider { CreateSharePresenter(currentUserProvider, articleDataManager, accountRepository, bditSeriesManager, questionRepository, contextProvider, remoteConfigRepository, accountSelectorSource, sinkManager, eventTracker) },
        DiamondFeedViewModel::class.java to Provider { DiamondFeedViewModel(billingManager, sinkManager, eventTracker) },
        DiamondPurchaseViewModel::class.java to Provider { DiamondPurchaseViewModel(billingManager, contextProvider, sinkManager, eventTracker) },
        DiamondSendingViewModel::class.java to Provider { DiamondSendingViewModel(billingManager, currentUserProvider, articleDataManager, savedStateHandle) },
        DiamondTransactionsViewModel::class.java to Provider { DiamondTransactionsViewModel(billingManager, sinkManager, eventTracker) },
        app.diamond.transactions.DiamondTransactionPresenter::class.java to Provider { app.diamond.transactions.DiamondTransactionPresenter(billingManager, sinkManager, eventTracker) },
        ExploreMenuViewModel::class.java to Provider { ExploreMenuViewModel(itemCacheRepository) },
        FilterViewModel::class.java to Provider { FilterViewModel(sinkManager) },
        FollowerUserViewModel::class.java to Provider { FollowerUserViewModel(accountRepository, sinkManager, eventTracker) },
        FundDetailViewModel::class.java to Provider { FundDetailViewModel(walletRepository, sinkManager, eventTracker) },
        fund.detail2.FundDetailViewModel::class.java to Provider { fund.detail2.FundDetailViewModel(walletRepository, sinkManager, eventTracker) },
        app.startime.subscription.StartimeSubscriptionViewModel::class.java to Provider {
            // The photo pager and both loaders are new for each ViewModel. Only sinkManager,
            // contextProvider, graphqlClient, externalAnalyticsUtil and imageSizes are shared.
            app.startime.subscription.StartimeSubscriptionViewModel(
                sinkManager, BusinessPhotoPager(graphqlClient, externalAnalyticsUtil, imageSizes), contextProvider,
                BusinessPhotoLoader(graphqlClient, imageSizes), BusinessMediaLoader(graphqlClient, imageSizes),
            )
        },
        SponsorPaymentListViewModel::class.java to Provider {
            // A new InvoicePager for each ViewModel, over the shared client.
            SponsorPaymentListViewModel(contextProvider, InvoicePager(graphqlClient, externalAnalyticsUtil, imageSizes), sinkManager)
        },
        MixedFeedSource::class.java to Provider { MixedFeedSource(articleDataManager, contextProvider, sinkManager, eventTracker) },
        ArticleFeedSource::class.java to Provider { ArticleFeedSource(articleDataManager, sinkManager, eventTracker) },
        SeriesPagePresenter::class.java to Provider { SeriesPagePresenter(bditSeriesManager, sinkManager, eventTracker) },
        BaseSelectCategoryViewModel::class.java to Provider { BaseSelectCategoryViewModel(CategoryRepository(cachedItemRepository), sinkManager) },
        GalleryComposerViewModel::class.java to Provider { GalleryComposerViewModel(eventTracker, savedStateHandle) },
        GarviTixViewModel::class.java to Provider { GarviTixViewModel(imageSizes, remoteConfigRepository, contextProvider, graphqlClient, sinkManager) },
        InboxViewModel::class.java to Provider { InboxViewModel(accountPhotoRepository, currentUserProvider, sinkManager, eventTracker) },
        InvestSecuritySearchPresenter::class.java to Provider { InvestSecuritySearchPresenter(zalveRenSecurityRepository, apolloBooleanFetcher, sinkManager) },
        ItemListSource::class.java to Provider { ItemListSource(currentUserProvider, sinkManager, eventTracker) },
        LikedSeriesListModel::class.java to Provider { LikedSeriesListModel(accountRepository, sinkManager, eventTracker) },
        LikedUsersListModel::class.java to Provider { LikedUsersListModel(accountRepository, sinkManager, eventTracker) },
        LikesListModel::class.java to Provider { LikesListModel(accountRepository, sinkManager, eventTracker) },
        LocationCreateViewModel::class.java to Provider { LocationCreateViewModel(searchDataSource, PhotoLoader(graphqlClient, imageSizes), contextProvider) },
        LocationPickerViewModel::class.java to Provider { LocationPickerViewModel(PhotoLoader(graphqlClient, imageSizes), photoDetailUseCase, LocationSearchStore(PhotoListPager(imageSizes, graphqlClient), PhotoSearchPager(imageSizes, graphqlClient, externalAnalyticsUtil), NearbyPhotoPager(imageSizes, graphqlClient, externalAnalyticsUtil)), sinkManager) },
        LocationReviewsViewModel::class.java to Provider { LocationReviewsViewModel(currentUserProvider, photoRemoteSource, LocationPhotoPager(imageSizes, graphqlClient, externalAnalyticsUtil), sinkManager) },
        LocationViewModel::class.java to Provider { LocationViewModel(locationRepository, locationPrepareRepository) },
        MeldeTraViewModel::class.java to Provider { MeldeTraViewModel(contextProvider, PageListLoader(imageSizes, graphqlClient), pageInfoRepository, remoteConfigRepository, sinkManager) },
        MenuCategoryProvider::class.java to Provider { MenuCategoryProvider(cachedItemRepository) },
        NotificationsViewModel::class.java to Provider { NotificationsViewModel(contextProvider, notificationRepository, accountRepository, businessRepository, currentUserProvider, sinkManager, eventTracker) },
        ObleDorSource::class.java to Provider { ObleDorSource(accountRepository, sinkManager, eventTracker) },
        PaymentDetailViewModel::class.java to Provider { PaymentDetailViewModel(remoteConfigRepository, paymentResponseMapper, contextProvider, PaymentHistoryPager(graphqlClient, externalAnalyticsUtil), sinkManager) },
        PodcastComposerFlowViewModel::class.java to Provider { PodcastComposerFlowViewModel(savedStateHandle, errorDispatcher, analyticsLogger, businessRepository, remoteConfigRepository, contextProvider, currentUserProvider, articleDataManager, uploadCoordinator) },
        QuareLinViewModel::class.java to Provider { QuareLinViewModel(quareLinCombiner, apolloBooleanFetcher, sinkManager) },
        QuestionDetailPresenter::class.java to Provider { QuestionDetailPresenter(questionRepository, sinkManager, eventTracker) },
        QuestionSearchPresenter::class.java to Provider { QuestionSearchPresenter(questionRepository, sinkManager, eventTracker) },
        SearchViewModel::class.java to Provider { SearchViewModel(accountRepository, sinkManager, eventTracker) },
        SelectAccountViewModel::class.java to Provider { SelectAccountViewModel(businessRepository, currentUserProvider, sinkManager, eventTracker) },
        SeriesArticlesPresenter::class.java to Provider { SeriesArticlesPresenter(bditSeriesManager, contextProvider, sinkManager, eventTracker) },
        SeriesArticlesViewModel::class.java to Provider { SeriesArticlesViewModel(eventTracker, savedStateHandle, contextProvider, remoteConfigRepository) },
        SeriesPostPresenter::class.java to Provider { SeriesPostPresenter(bditSeriesManager, contextProvider, sinkManager, eventTracker) },
        SeriesSection::class.java to Provider { SeriesSection(bditSeriesManager, sinkManager, eventTracker) },
        BoostCreatePresenter::class.java to Provider { BoostCreatePresenter(sponsorApi, businessRepository, pageRepository, currentUserProvider, contextProvider, appUrlBuilder, deepLinkRouter, sinkManager, eventTracker) },
        SponsorBoostViewModel::class.java to Provider { SponsorBoostViewModel(solteBexComponentFactory, sponsorApi, promptGate, sinkManager, eventTracker) },
        SyteVanViewModel::class.java to Provider { SyteVanViewModel(savedStateHandle, sponsorApi, PaymentRepository(graphqlClient, imageSizes), contextProvider, currentUserProvider, businessRepository, CreditCardSuggestionProvider(currentUserProvider.profile), promptGate, sinkManager, eventTracker) },
        SponsorPurchaseViewModel::class.java to Provider { SponsorPurchaseViewModel(sponsorApi) },
        CardPresenter::class.java to Provider { CardPresenter(contextProvider, sinkManager, eventTracker) },
        BoostActionViewModel::class.java to Provider {
            // The data.business.BusinessRepository made here is new for each ViewModel, and it is
            // a different class from the shared businessRepository field. defaultRegion is the
            // shared country config.
            BoostActionViewModel(data.business.BusinessRepository(graphqlClient, imageSizes), pageRepository, userSessionRepository, currentUserProvider, defaultRegion, sinkManager)
        },
        VoucherListViewModel::class.java to Provider { VoucherListViewModel(contextProvider, sinkManager, EventListPager(imageSizes, graphqlClient, eventTracker)) },
        FollowingTopicListViewModel::class.java to Provider { FollowingTopicListViewModel(FollowingTopicManager(graphqlClient, currentUserProvider, imageSizes), sinkManager, eventTracker) },
        SeriesFeedViewModel::class.java to Provider { SeriesFeedViewModel(feedRepository, sinkManager, eventTracker) },
        SeriesDetailViewModel::class.java to Provider {
            // A new SeriesArticlesPagingSource for each ViewModel. bditSeriesManager is the shared
            // one.
            SeriesDetailViewModel(graphqlClient, currentUserProvider, bditSeriesManager, SeriesArticlesPagingSource(imageSizes, graphqlClient, eventTracker), sinkManager)
        },
        PendingPaymentViewModel::class.java to Provider {
            // The PaymentApi and the PaymentRepository inside it are new for each ViewModel.
            // silentNotificationManager is the same instance the messaging service gets.
            PendingPaymentViewModel(
                contextProvider, silentNotificationManager, PaymentApi(PaymentRepository(graphqlClient, imageSizes)), businessRepository,
                pageRepository, walletRepository, pageRepository, remoteConfigRepository, sinkManager, eventTracker,
            )
        },
        MoreTimeForStarViewModel::class.java to Provider {
            // The OfferRemoteSource and MeldeTraListLoader are new for each ViewModel.
            MoreTimeForStarViewModel(
                OfferRemoteSource(graphqlClient, imageSizes), userSessionRepository, currentUserProvider, pageRepository,
                MeldeTraListLoader(graphqlClient), sinkManager,
            )
        },
        LocationMarkerViewModel::class.java to Provider {
            // A new PaginatedPhotoList and PhotoDetailRepository for each ViewModel. The
            // repository is wrapped by AppModule's binding before it is passed.
            LocationMarkerViewModel(PaginatedPhotoList(graphqlClient, imageSizes), AppModule.bindPhotoDetailRepository(PhotoDetailRepository(graphqlClient, imageSizes)))
        },
        NearbyViewModel::class.java to Provider { NearbyViewModel() },
        UserStateViewModel::class.java to Provider { UserStateViewModel(currentUserProvider) },
        SyvaNoViewModel::class.java to Provider { SyvaNoViewModel(SyvaNoRepository(ArticlePagingSource(imageSizes, graphqlClient, eventTracker), LocationPagingSource(imageSizes, graphqlClient, eventTracker)), contextProvider, sinkManager) },
        TopicDiscoveryFeed::class.java to Provider { TopicDiscoveryFeed(topicRepository, contextProvider, displayInfoProvider, sinkManager, eventTracker) },
        TopicFollowViewModel::class.java to Provider { TopicFollowViewModel(apolloQueryRunner, UserPhotoPager(imageSizes, currentUserProvider, graphqlClient, eventTracker), sinkManager) },
        TopicListViewModel::class.java to Provider { TopicListViewModel(sinkManager, eventTracker) },
        TopicSearchFeed::class.java to Provider { TopicSearchFeed(sinkManager, eventTracker, topicRepository, contextProvider) },
        TopicViewModel::class.java to Provider { TopicViewModel(sinkManager) },
        UserPagesPresenter::class.java to Provider { UserPagesPresenter(contextProvider, currentUserProvider, sinkManager, eventTracker) },
        ValmeZaViewModel::class.java to Provider { ValmeZaViewModel(graphqlClient, sinkManager) },
        VoucherSuggestViewModel::class.java to Provider { VoucherSuggestViewModel(photoConverter, ItemPagingSource(graphqlClient, eventTracker, imageSizes), sinkManager) },
        ZalreVioViewModel::class.java to Provider { ZalreVioViewModel(topicManager, sinkManager, eventTracker) },
        FeedHomeViewModelImpl::class.java to Provider { FeedHomeViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository, dispatcherQueues) },
        FeedCommunityViewModelImpl::class.java to Provider { FeedCommunityViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository, FollowingTopicManager(graphqlClient, currentUserProvider, imageSizes)) },
        FeedDiscoverViewModelImpl::class.java to Provider { FeedDiscoverViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, analyticsUtil, dispatcherQueues, feedRepository) },
        FeedInvestViewModelImpl::class.java to Provider { FeedInvestViewModelImpl(sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, currentUserProvider, feedRepository, dispatcherQueues) },
        FeedLocationDetailViewModelImpl::class.java to Provider { FeedLocationDetailViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository, locationRepository) },
        FeedNearByViewModelImpl::class.java to Provider { FeedNearByViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository) },
        FeedOlderPostsViewModelImpl::class.java to Provider { FeedOlderPostsViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository) },
        FeedPageFeedViewModelImpl::class.java to Provider {
            // Reaches uploadCoordinator and timeMachineRepository, so its first build also creates
            // the upload managers and the database object.
            FeedPageFeedViewModelImpl(
                sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, currentUserProvider, feedRepository, bditSeriesManager,
                accountRepository, uploadCoordinator, feedRepository, timeMachineRepository,
            )
        },
        FeedPopularViewModelImpl::class.java to Provider { FeedPopularViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository, dispatcherQueues) },
        FeedQuestionDetailViewModelImpl::class.java to Provider { FeedQuestionDetailViewModelImpl(sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, currentUserProvider, feedRepository, questionRepository) },
        FeedQuestionViewModelImpl::class.java to Provider { FeedQuestionViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository, dispatcherQueues) },
        FeedReadingVMImpl::class.java to Provider {
            // Takes appPreferences and accountRepository directly, as well as the feed inputs the
            // other feed ViewModels share.
            FeedReadingVMImpl(
                currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, appPreferences, remoteConfigRepository,
                feedRepository, dispatcherQueues, accountRepository,
            )
        },
        FeedSearchCommunityViewModelImpl::class.java to Provider { FeedSearchCommunityViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository, topicManager) },
        FeedShareArticlesWrapperViewModelImpl::class.java to Provider { FeedShareArticlesWrapperViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository) },
        FeedTopPickViewModelImpl::class.java to Provider { FeedTopPickViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository) },
        FeedTopicFeedViewModelImpl::class.java to Provider {
            // Takes topicManager, articleDataManager and questionRepository on top of the common
            // feed inputs.
            FeedTopicFeedViewModelImpl(
                sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, currentUserProvider, feedRepository, topicManager,
                articleDataManager, questionRepository,
            )
        },
        FeedUserFeedViewModelImpl::class.java to Provider { FeedUserFeedViewModelImpl(sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, currentUserProvider, feedRepository, accountRepository, timeMachineRepository) },
        FeedVouchersViewModelImpl::class.java to Provider { FeedVouchersViewModelImpl(currentUserProvider, sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, feedRepository) },
        FeedStockDetailViewModelImpl::class.java to Provider { FeedStockDetailViewModelImpl(sinkManager, contextProvider, graphqlClient, analyticsLogger, imageSizes, currentUserProvider, feedRepository, timeMachineRepository) },
        app.search5.SearchViewModel::class.java to Provider { app.search5.SearchViewModel(accountRepository, SearchRepository(graphqlClient, imageSizes, eventTracker), sinkManager, eventTracker) },
        DravaVikViewModel::class.java to Provider {
            // A new BulletQuoteFormatter and ComposerBlockMapper for each ViewModel. The mapper
            // reads the shared remoteConfigRepository.
            DravaVikViewModel(
                articleDataManager, BulletQuoteFormatter(), ComposerBlockMapper(remoteConfigRepository), questionRepository, contextProvider,
                remoteConfigRepository, photosUploader, sinkManager,
            )
        },
        ComposerArticleActivityViewModel::class.java to Provider {
            // Uses the handle, so each owner's saved state reaches this composer. draftRepository
            // ties it to the shared database.
            ComposerArticleActivityViewModel(
                photosUploader, questionRepository, currentUserProvider, draftRepository, articleDataManager, contextProvider, remoteConfigRepository,
                pageRepository, savedStateHandle, userSessionRepository, locationPrepareRepository, locationRepository,
            )
        },
        ComposerMediaActivityViewModel::class.java to Provider {
            // Like the article composer, it uses the handle and the shared user session, but it
            // has no draft repository.
            ComposerMediaActivityViewModel(
                articleDataManager, photosUploader, contextProvider, pageRepository, remoteConfigRepository, savedStateHandle, userSessionRepository,
                locationPrepareRepository, locationRepository,
            )
        },
        ComposerItemsViewModel::class.java to Provider { ComposerItemsViewModel(contextProvider, remoteConfigRepository, sinkManager) },
        ComposerFlowListViewModel::class.java to Provider {
            // A new BditFileUtil for each ViewModel.
            ComposerFlowListViewModel(
                contextProvider, accountRepository, articleDataManager, photosUploader, BditFileUtil(), remoteConfigRepository, locationRepository,
                sinkManager, eventTracker,
            )
        },
        ArticleCommentViewModel::class.java to Provider {
            // Uses the shared photosUploader, the same one the composers use.
            ArticleCommentViewModel(articleDataManager, currentUserProvider, graphqlClient, imageSizes, photosUploader, contextProvider, sinkManager, eventTracker)
        },
        CreateQuestionPresenter::class.java to Provider {
            // Reads draftRepository, so its first build creates the database object.
            CreateQuestionPresenter(remoteConfigRepository, photosUploader, contextProvider, draftRepository, locationRepository, sinkManager, eventTracker)
        },
        CreateQuestionViewModel::class.java to Provider {
            // Uses the handle together with the draft and question repositories.
            CreateQuestionViewModel(
                savedStateHandle, graphqlClient, errorDispatcher, imageSizes, draftRepository, currentUserProvider, questionRepository, analyticsLogger,
                locationRepository,
            )
        },
        PodcastComposerFragmentViewModel::class.java to Provider {
            // The file util is set through apply after the constructor returns and before the
            // Provider returns the ViewModel. Code that runs during construction therefore can't
            // use it yet.
            PodcastComposerFragmentViewModel(
                contextProvider, accountRepository, articleDataManager, photosUploader, remoteConfigRepository, locationRepository, sinkManager,
                analyticsLogger,
            ).apply { bditFileUtil = BditFileUtil() }
        },
        ActivityLogViewModel::class.java to Provider { ActivityLogViewModel(PhotoPageLoader(imageSizes, graphqlClient, eventTracker), contextProvider, sinkManager) },
        VoucherPurchaseViewModel::class.java to Provider {
            // A new FundRepository and VoucherInvoicePreviewRepository for each ViewModel.
            VoucherPurchaseViewModel(FundRepository(graphqlClient), VoucherInvoicePreviewRepository(graphqlClient, imageSizes), contextProvider, remoteConfigRepository, sinkManager)
        },
        FollowingAccountViewModel::class.java to Provider { FollowingAccountViewModel(accountRepository, sinkManager, eventTracker) },
        IxviVoFeed::class.java to Provider { IxviVoFeed(contextProvider, GraphService(graphqlClient, currentUserProvider, imageSizes), sinkManager, eventTracker) },
        ComposerViewModel::class.java to Provider { ComposerViewModel(inboxSubscriptionRepository, contextProvider, photosUploader, PhotoFeedSource(imageSizes, graphqlClient), sinkManager) },
        LocationReviewViewModel::class.java to Provider {
            // A new info repository and edit repository for each ViewModel. photosUploader and
            // currentUserProvider are shared.
            LocationReviewViewModel(PhotoInfoRepository(graphqlClient, imageSizes), PhotoEditRepository(graphqlClient, imageSizes), photosUploader, currentUserProvider)
        },
        HiddenPageViewModel::class.java to Provider { HiddenPageViewModel(contextProvider, AppModule.bindPostModelFactory(mediaRepository), sinkManager, eventTracker) },
        HiddenUserViewModel::class.java to Provider { HiddenUserViewModel(contextProvider, AppModule.bindPostModelFactory(mediaRepository), sinkManager, eventTracker) },
        ArticleSection::class.java to Provider { ArticleSection(articleDataManager, sinkManager, eventTracker) },
        SearchResultsPresenter::class.java to Provider {
            // A new SearchRepository for each presenter. app.search5.SearchViewModel builds its
            // own separate one.
            SearchResultsPresenter(SearchRepository(graphqlClient, imageSizes, eventTracker), topicManager, contextProvider, locationRepository, sinkManager, eventTracker)
        },
        app.tags.AuthViewModel::class.java to Provider { app.tags.AuthViewModel(currentUserProvider, authFlow) },
        app.toggle.VoucherRedeemViewModel::class.java to Provider { app.toggle.VoucherRedeemViewModel(queryExecutor, contextProvider, PurchaseDetailRepository(imageSizes, graphqlClient), sinkManager) },
        PurchaseDetailViewModel::class.java to Provider { PurchaseDetailViewModel(remoteConfigRepository, contextProvider, PurchaseDetailRepository(imageSizes, graphqlClient), sinkManager) },
        BookmarkViewModel::class.java to Provider {
            // The BookmarkRepository is assembled fresh for each ViewModel from four per-kind
            // repositories, each over graphqlClient, imageSizes and eventTracker.
            BookmarkViewModel(
                contextProvider, BookmarkFetchHelper(graphqlClient, imageSizes),
                BookmarkRepository(
                    BookmarkArticlesRepository(imageSizes, graphqlClient, eventTracker), BookmarkSeriesRepository(imageSizes, graphqlClient, eventTracker),
                    BookmarkLocationRepository(imageSizes, graphqlClient, eventTracker), BookmarkAllRepository(imageSizes, graphqlClient, eventTracker),
                ),
                sinkManager,
            )
        },
        EditUserProfileCyviRenVM::class.java to Provider { EditUserProfileCyviRenVM(authFlow, phoneVerificationFlow, currentUserProvider, errorDispatcher, savedStateHandle) },
        CouponViewModel::class.java to Provider { CouponViewModel(CouponRepository(graphqlClient), contextProvider, businessRepository, sinkManager, eventTracker) },
        SolviZaViewModel::class.java to Provider { SolviZaViewModel(contextProvider, currentUserProvider, userSessionRepository, pageRepository, sinkManager) },
    )

    // Sets the application's fields in one pass. Plain assignments read the lazies, so this call
    // builds most of the shared graph at once: articleDataManager alone builds
    // currentUserProvider, graphqlClient and the Facebook setup. The three values wrapped in
    // Provider (ratingPrompt, networkMonitor for internetUtil and uploadCoordinator) wait until
    // their get() runs.
    fun inject(application: LongTunManApplication) {
        application.deepLinkManager = appExecutors
        // RatingPrompt and its shared preferences are built on the first get(). Every later get()
        // returns that same instance.
        application.appRatingManager = Provider { ratingPrompt }
        application.languageManager = localeManager
        application.sponsorPurchaseManager = sponsorApi
        application.themeModeManager = themeManager
        application.externalAnalytics = externalAnalyticsUtil
        application.dataManager = articleDataManager
        application.userManager = accountRepository
        // The next line reads networkMonitor directly, so this Provider returns an instance that
        // is already built.
        application.internetUtil = Provider { networkMonitor }
        application.networkConnectionStatusProvider = networkMonitor
        // Hands over the same database object that the upload managers and repositories use.
        application.bditRoomDataBase = database
        application.businessUtil = businessRepository
        application.analyticsUtil = analyticsUtil
        // This Provider builds a new WalletRepository on each get(), over the shared client and
        // logger. It is not the walletRepository field.
        application.fundManager = Provider { WalletRepository(graphqlClient, analyticsLogger) }
        application.appSettings = debugStatStore
        application.bditApolloClient = graphqlClient
        application.appConfigProvider = remoteConfigRepository
        application.bditQuestionManager = questionRepository
        // billingManager wrapped by AppModule's binding, not the manager itself.
        application.diamondManager = AppModule.bindItemListener(billingManager)
        application.firebaseAnalytics = firebaseAnalytics
        application.sharedPrefUtil = appPreferences
        // A ProfileSyncer made once, here, over the shared user provider and client. Only the
        // application holds it.
        application.heartbeat = ProfileSyncer(currentUserProvider, graphqlClient)
        application.videoSettingManager = videoSettingManager
        // uploadCoordinator, and with it the database object, stays unbuilt until the first get().
        application.uploadClient = Provider { uploadCoordinator }
        // A RemoteFlags made here and held only by the application. The ViewModels use
        // remoteConfigRepository instead.
        application.remoteConfigManager = RemoteFlags()
        application.audioClient = audioService
        application.accountSelectorHelper = accountSelectorSource
        application.videoManager = videoPlayerManager
        application.screenManager = displayInfoProvider
        application.notificationSettingManager = topicSubscriber
        // A TextTruncator made here and held only by the application.
        application.textUtil = TextTruncator()
        application.textToSpeechUtil = ttsPlayer
        application.feedItemActionUtil = feedActionHandler
        application.audioLastPlayTimeStore = audioPlayTimeStore
        application.topicManager = topicManager
        // A DiskCacheCleaner made here over the shared preferences.
        application.glideManager = DiskCacheCleaner(appPreferences)
        // Each get() returns a new BditFileUtil; no instance is shared.
        application.bditFileUtil = Provider { BditFileUtil() }
        application.bditUrlPaths = appUrlBuilder
        application.sinkManager = sinkManager
        application.photoSizeUtil = imageSizes
        application.currentUserProvider = currentUserProvider
        application.crashReporter = clock
    }

    // The fields every screen shares. injectBase runs this first, so every activity sent through
    // injectBase, injectLocation or injectDiamond gets them. Screens get eventTracker as
    // externalAnalyticsUtil and the window-metrics binding as screenManager.
    private fun injectScreen(activity: ScreenActivity) {
        activity.themeManager = themeManager
        activity.languageManager = localeManager
        activity.sinkManager = sinkManager
        activity.externalAnalyticsUtil = eventTracker
        activity.analyticSettingManager = screenNameTracker
        activity.screenManager = windowMetricsProvider
        activity.fontManager = fontScaleStore
    }

    // Like most activities below, chat create needs only what injectLocation sets: the screen
    // fields, the base fields, then location info and preferences.
    override fun onChatCreate(target: ChatCreateActivity) = injectLocation(target)

    override fun injectChatRoomActivity(target: ChatRoomActivity) = injectLocation(target)

    override fun injectCommentSettingsActivity(target: CommentSettingsActivity) = injectLocation(target)

    override fun injectDravaVikCtaActivity(target: DravaVikCtaActivity) = injectLocation(target)

    override fun injectHiddenAccount(target: HiddenAccountActivity) = injectLocation(target)

    // The shared chain runs first and the screen's own field after it. A field set in both places
    // would end with the later value.
    override fun injectLocationPickerActivity(target: LocationPickerActivity) {
        injectLocation(target)
        setLocationPickerActivityFields(target)
    }

    override fun injectLocationReviewsActivity(target: LocationReviewsActivity) = injectLocation(target)

    override fun injectLocationTagActivity(target: LocationTagActivity) = injectLocation(target)

    // Uses injectBase alone, so this activity gets no location info or device preferences.
    override fun inject(target: WalletPrepareActivity) = injectBase(target)

    // The shared location chain, then the web view's own auth, error and deep-link fields.
    override fun inject(target: WebViewWithToolbarActivity) {
        injectLocation(target)
        setWebViewWithToolbarActivityFields(target)
    }

    override fun onAccountsShown(target: UserFollowingAccountActivity) = injectLocation(target)

    override fun onLocationReviewCreate(target: LocationReviewCreateActivity) = injectLocation(target)

    // The page-transfer fragments get only sinkManager and their own fields; none of the shared
    // fragment helpers run for them.
    override fun inject(target: CreatePageNameFragment) {
        target.sinkManager = sinkManager
        setCreatePageNameFragmentFields(target)
    }

    override fun inject(target: TransferPageFragment) {
        target.sinkManager = sinkManager
        setTransferPageFragmentFields(target)
    }

    // CreatePageOptionsFragment needs nothing beyond the stat client.
    override fun inject(target: CreatePageOptionsFragment) {
        target.sinkManager = sinkManager
    }

    // The error dispatcher, pageRepository and accountRepository go in through FieldInjector's
    // static setters, and only sinkManager is set directly.
    override fun inject(fragment: app.page.transfer.PageCategoryFragment) {
        fragment.sinkManager = sinkManager
        app.page.transfer.FieldInjector.injectScheduler(fragment, errorDispatcher)
        app.page.transfer.FieldInjector.injectNavigator(fragment, pageRepository)
        app.page.transfer.FieldInjector.injectLogger(fragment, accountRepository)
    }

    // Passes the shared remote config to the page-name fragment through FieldInjectorLite.
    private fun setCreatePageNameFragmentFields(target: CreatePageNameFragment) {
        FieldInjectorLite.injectReporter(target, remoteConfigRepository)
    }

    private fun setLocationPickerActivityFields(target: LocationPickerActivity) {
        target.appConfigProvider = remoteConfigRepository
    }

    // Two static setters give the transfer fragment the alert factory and remote config.
    private fun setTransferPageFragmentFields(target: TransferPageFragment) {
        app.page.transfer.FragmentFieldInjector.injectTracker(target, alertFactory)
        app.page.transfer.FragmentFieldInjector.injectAnalytics(target, remoteConfigRepository)
    }

    // The three fields the web view activity needs on top of the location chain.
    private fun setWebViewWithToolbarActivityFields(target: WebViewWithToolbarActivity) {
        target.firebaseAuth = firebaseAuth
        target.errorDialog = errorDispatcher
        target.inAppLink = deepLinkRouter
    }

    override fun injectBoostActivity(target: BoostActivity) = injectLocation(target)

    // The shared chain, then the business repository that only the create-flow activity gets here.
    override fun injectBoostCreateFlowActivity(target: BoostCreateFlowActivity) {
        injectLocation(target)
        setBoostCreateFlowActivityFields(target)
    }

    override fun injectBoostCreateSelectAudienceActivity(target: BoostCreateSelectAudienceActivity) = injectLocation(target)

    override fun injectPaymentDetailActivity(target: PaymentDetailActivity) = injectLocation(target)

    override fun injectPaymentHistoryActivity(target: PaymentHistoryActivity) = injectLocation(target)

    // The stat client for code that asks this component through ClientProvider. It is the same
    // sinkManager that every screen gets.
    override fun getClient(): app.stat2.StatClient = sinkManager

    override fun onMyVoucherAction(activity: MyVoucherActivity) = injectLocation(activity)

    override fun injectSolteBexActivity(target: SolteBexActivity) = injectLocation(target)

    override fun injectQuestionDetailActivity(target: QuestionDetailActivity) = injectLocation(target)

    override fun injectSimilarQuestionsActivity(target: SimilarQuestionsActivity) = injectLocation(target)

    // The composer activities (BelvoVio, DravaVik and the podcast composer) take injectBase and
    // then setComposerActivityFields, with no location fields.
    override fun injectBelvoVioActivity(target: BelvoVioActivity) {
        injectBase(target)
        setComposerActivityFields(target)
    }

    // The location chain, then the video player and setting managers.
    override fun injectVideoSettingActivity(target: VideoSettingActivity) {
        injectLocation(target)
        setVideoSettingActivityFields(target)
    }

    override fun injectVideoSettingAutoPlayActivity(target: VideoSettingAutoPlayActivity) {
        injectLocation(target)
        setVideoSettingAutoPlayActivityFields(target)
    }

    // Gets the shared videoPlayerManager, the same one the application and the video setting
    // screen hold.
    override fun injectVideoActivity(target: VideoActivity) {
        injectLocation(target)
        target.videoManager = videoPlayerManager
    }

    // Only the BaseListFragment2 fields; there are none of the reserve screen's own.
    override fun inject(target: ReserveFeedFragment) = setBaseListFragment2Fields(target)

    // The recycler base fields first, then the question manager and a new MarkAllReadMenuProvider
    // for each fragment.
    override fun onViewBound(target: QuestionAlertFragment) {
        setBaseRecyclerFragmentFields(target)
        setQuestionAlertFragmentFields(target)
    }

    // Uses injectBase, then a new file util and the shared upload coordinator.
    override fun bindActivity(target: MediaUploadNewAttachmentActivity) {
        injectBase(target)
        setMediaUploadNewAttachmentActivityFields(target)
    }

    // The only extra field the boost create flow gets here.
    private fun setBoostCreateFlowActivityFields(target: BoostCreateFlowActivity) {
        target.businessRepository = businessRepository
    }

    // Each injection gets a new BditFileUtil but the one shared upload coordinator.
    private fun setMediaUploadNewAttachmentActivityFields(target: MediaUploadNewAttachmentActivity) {
        MediaUploadBinder.setFileUtil(target, BditFileUtil())
        MediaUploadBinder.setUploadService(target, uploadCoordinator)
    }

    // A new MarkAllReadMenuProvider for each fragment, next to the shared question repository.
    private fun setQuestionAlertFragmentFields(target: QuestionAlertFragment) {
        target.questionManager = questionRepository
        target.alertOptionsDialog = MarkAllReadMenuProvider()
    }

    // The video setting screen gets both managers. The auto-play screen below gets only the
    // setting manager.
    private fun setVideoSettingActivityFields(target: VideoSettingActivity) {
        target.videoManager = videoPlayerManager
        target.videoSettingManager = videoSettingManager
    }

    private fun setVideoSettingAutoPlayActivityFields(target: VideoSettingAutoPlayActivity) {
        target.videoSettingManager = videoSettingManager
    }

    // Sets the base activity's fields, first through injectScreen, then through ActivityInjector's
    // static setters, then the three fields set directly. For example,
    // injectBoostActivity(BoostActivity) goes injectLocation → injectBase → injectScreen and then
    // comes back out through these setters and the two location ones.
    private fun injectBase(activity: BaseActivity) {
        injectScreen(activity)
        ActivityInjector.injectTracker(activity, ratingPrompt)
        ActivityInjector.injectDjSession(activity, appStoreInteractor)
        ActivityInjector.injectDataStore(activity, articleDataManager)
        ActivityInjector.injectPreferences(activity, loginPromptDialogs)
        ActivityInjector.injectNavigator(activity, alertFactory)
        ActivityInjector.injectUploadManager(activity, graphqlClient)
        ActivityInjector.injectRouter(activity, errorDispatcher)
        ActivityInjector.injectBillingClient(activity, deepLinkRouter)
        ActivityInjector.injectPresenter(activity, questionRepository)
        ActivityInjector.injectWebViewClient(activity, appUrlBuilder)
        ActivityInjector.injectUserProvider(activity, currentUserProvider)
        ActivityInjector.injectEventBus(activity, sponsorRepository)
        ActivityInjector.injectConfig(activity, mediaRepository)
        ActivityInjector.injectCache(activity, connectionChecker)
        ActivityInjector.injectImageLoader(activity, loginRedirect)
        ActivityInjector.injectDispatcher(activity, networkMonitor)
        ActivityInjector.injectSession(activity, pageRepository)
        ActivityInjector.injectFooterView(activity, persistentFooterView)
        ActivityInjector.injectLogger(activity, imageSizes)
        ActivityInjector.injectPhotosUploader(activity, photosUploader)
        ActivityInjector.injectLinkHandler(activity, ttsPlayer)
        ActivityInjector.injectViewModelFactory(activity, accountRepository)
        // Set directly after the static setters. The audio service and draft repository are the
        // same instances the account and composer screens use.
        activity.analyticsLogger = analyticsLogger
        activity.audioService2 = audioService
        activity.draftRepository = draftRepository
    }

    // Adds location info and device preferences after injectBase. Most activities in this class
    // are injected through this method.
    private fun injectLocation(activity: LocationFragment) {
        injectBase(activity)
        FragmentInjector.injectSessionState(activity, locationInfoProvider)
        FragmentInjector.injectDeviceState(activity, appPreferences)
    }

    // Adds billingManager after injectLocation. Six callers use it: account settings, logout,
    // account delete, edit profile, business delete and search community.
    private fun injectDiamond(activity: DiamondFragment) {
        injectLocation(activity)
        ViewInjector.injectViewState(activity, billingManager)
    }

    // A service gets none of the activity chain. Its four fields go in through
    // ServiceMemberInjector's static setters.
    override fun inject(myFirebaseMessagingService: MyFirebaseMessagingService) {
        ServiceMemberInjector.setPreferences(myFirebaseMessagingService, eventTracker)
        ServiceMemberInjector.setPresenter(myFirebaseMessagingService, topicSubscriber)
        ServiceMemberInjector.setTracker(myFirebaseMessagingService, appPreferences)
        ServiceMemberInjector.setNotifier(myFirebaseMessagingService, silentNotificationManager)
    }

    // The splash screen is set field by field rather than through injectBase. Through bditAuthUtil
    // and the compatibility checker, its first injection builds the current-user and GraphQL
    // chains.
    override fun inject(splashScreenActivity: SplashScreenActivity) {
        splashScreenActivity.sinkManager = sinkManager
        splashScreenActivity.screenManager = windowMetricsProvider
        splashScreenActivity.externalAnalytics = analyticsLogger
        splashScreenActivity.bditErrorDialog = errorDispatcher
        splashScreenActivity.currentUserProvider = currentUserProvider
        splashScreenActivity.compatibilityProvider = compatibilityChecker
        splashScreenActivity.notificationManager = notificationChannels
        splashScreenActivity.appStoreInteractor = appStoreInteractor
        splashScreenActivity.appRatingManager = ratingPrompt
        splashScreenActivity.bditAuthUtil = bditAuthUtil
        splashScreenActivity.sharedPrefUtil = appPreferences
    }

    // The location chain, then the login activity's router through LoginActivityInjector.
    override fun injectActivity(activity: LoginRegisterNavActivity) {
        injectLocation(activity)
        LoginActivityInjector.injectLoginActivity(activity, authRouter)
    }

    override fun inject(activity: CountryPickerActivity) = injectLocation(activity)

    // sinkManager is set directly. The alert factory, error dispatcher, deep-link router, URL
    // builder, default region and login redirect go in through LoginPhoneFieldInjector.
    override fun injectLoginPhone(loginPhoneFragment: LoginPhoneFragment) {
        loginPhoneFragment.sinkManager = sinkManager
        LoginPhoneFieldInjector.injectTracker(loginPhoneFragment, alertFactory)
        LoginPhoneFieldInjector.injectRegionRepository(loginPhoneFragment, errorDispatcher)
        LoginPhoneFieldInjector.injectInAppLink(loginPhoneFragment, deepLinkRouter)
        LoginPhoneFieldInjector.injectUrlPaths(loginPhoneFragment, appUrlBuilder)
        LoginPhoneFieldInjector.injectDefaultRegion(loginPhoneFragment, defaultRegion)
        LoginPhoneFieldInjector.injectModalDisplayUtil(loginPhoneFragment, loginRedirect)
    }

    // The OTP fragment gets the alert factory, the error dispatcher and analyticsLogger through
    // its own injector.
    override fun injectLoginVerifyOtp(loginVerifyOTPFragment: LoginVerifyOTPFragment) {
        loginVerifyOTPFragment.sinkManager = sinkManager
        LoginVerifyOtpFieldInjector.injectPreferences(loginVerifyOTPFragment, alertFactory)
        LoginVerifyOtpFieldInjector.injectErrorDialog(loginVerifyOTPFragment, errorDispatcher)
        LoginVerifyOtpFieldInjector.injectTracker(loginVerifyOTPFragment, analyticsLogger)
    }

    // The three registration fragments follow one pattern: sinkManager set directly, then the
    // alert factory, the error dispatcher and the connection alert through their own static
    // injector.
    override fun injectRegisterAge(registerAgeFragment: RegisterAgeFragment) {
        registerAgeFragment.sinkManager = sinkManager
        RegisterAgeFieldInjector.injectAnalyticsTracker(registerAgeFragment, alertFactory)
        RegisterAgeFieldInjector.injectErrorDialog(registerAgeFragment, errorDispatcher)
        RegisterAgeFieldInjector.injectNetworkConnectionAlert(registerAgeFragment, networkConnectionAlert)
    }

    override fun injectRegisterGender(registerGenderFragment: RegisterGenderFragment) {
        registerGenderFragment.sinkManager = sinkManager
        RegisterGenderFieldInjector.injectAnalyticsTracker(registerGenderFragment, alertFactory)
        RegisterGenderFieldInjector.injectErrorDialog(registerGenderFragment, errorDispatcher)
        RegisterGenderFieldInjector.injectNetworkConnectionAlert(registerGenderFragment, networkConnectionAlert)
    }

    // The name step also gets remote config, unlike the age and gender steps.
    override fun injectRegisterName(registerNameFragment: RegisterNameFragment) {
        registerNameFragment.sinkManager = sinkManager
        RegisterNameFieldInjector.injectAppConfigProvider(registerNameFragment, remoteConfigRepository)
        RegisterNameFieldInjector.injectAnalytics(registerNameFragment, alertFactory)
        RegisterNameFieldInjector.injectErrorDialog(registerNameFragment, errorDispatcher)
        RegisterNameFieldInjector.injectNetworkConnectionAlert(registerNameFragment, networkConnectionAlert)
    }

    override fun injectActivity(target: SolneTecActivity) = injectLocation(target)

    override fun inject(target: CategoryFragment) = setBaseListFragment2Fields(target)

    // Only the bottom-sheet fields: the logger, the display info and the theme.
    override fun injectPodcastActivity(target: CategoryFilterDialog) = setBottomSheetFields(target)

    // The category select fragment gets the BaseListFragment2 fields and nothing more.
    override fun addListener(composerSelectCategoryFragment: category.select.ComposerSelectCategoryFragment) = setBaseListFragment2Fields(composerSelectCategoryFragment)

    // The location chain, then the name field through its injector and appConfigProvider set
    // directly, both from the same remoteConfigRepository.
    override fun inject(target: EditUserProfileNameActivity) {
        injectLocation(target)
        setEditUserProfileNameActivityFields(target)
    }

    override fun injectTopicSettingActivity(target: TopicSettingActivity) {
        injectLocation(target)
        setTopicSettingActivityFields(target)
    }

    override fun injectSelbeZoActivity(target: SelbeZoActivity) = injectLocation(target)

    override fun inject(target: MyVoucherDetailActivity) = injectLocation(target)

    override fun injectCreatePageActivity(target: CreatePageActivity) = injectLocation(target)

    override fun injectTopicDetailActivity(target: TopicDetailActivity) = injectLocation(target)

    override fun injectActivity(target: EditUserProfileFacebookActivity) {
        injectLocation(target)
        setEditUserProfileFacebookActivityFields(target)
    }

    override fun inject(target: InterstitialAdActivity) {
        injectLocation(target)
        setInterstitialAdActivityFields(target)
    }

    override fun inject(target: DiamondTransactionsActivity) = injectLocation(target)

    // sinkManager is set directly, then the alert factory, auth flow and error dispatcher through
    // AuthBinder.
    override fun injectAuth(target: FacebookLinkFragment) {
        target.sinkManager = sinkManager
        setFacebookLinkFragmentFields(target)
    }

    // The Apple link fragment's four fields are set directly, with no binder.
    override fun injectAppleLink(fragment: AppleLinkFragment) {
        fragment.sinkManager = sinkManager
        fragment.alertFactory = alertFactory
        fragment.errorDispatcher = errorDispatcher
        fragment.authFlow = authFlow
    }

    // Gets authFlow and defaultRegion, the same instances the login phone fragment uses.
    override fun injectNewPhone(fragment: NewPhoneFragment) {
        fragment.sinkManager = sinkManager
        fragment.authFlow = authFlow
        fragment.defaultRegion = defaultRegion
    }

    // Reaction fragments are sheets here: only the bottom-sheet fields.
    override fun inject(target: ReactionFragment) = setBottomSheetFields(target)

    override fun inject(target: MoreFragment) = setMoreFragmentFields(target)

    // sinkManager is set directly, then the container's own fields.
    override fun injectActivityHost(target: CategoryMenuContainerFragment) {
        target.sinkManager = sinkManager
        setCategoryMenuContainerFragmentFields(target)
    }

    // Uses the CategoryMenuListFragment helper, so the selection fragment gets the same three
    // fields as the list fragment.
    override fun injectFragmentHost(target: CategoryMenuSelectionFragment) = setCategoryMenuListFragmentFields(target)

    // Set directly: the stat client, the executors, the alert factory and the error dispatcher.
    override fun inject(target: TopicsSummaryFragment) {
        target.sinkManager = sinkManager
        target.appExecutors = appExecutors
        target.alertDialog = alertFactory
        target.errorDispatcher = errorDispatcher
    }

    override fun inject(target: ArticleSentimentEditFragment) {
        target.sinkManager = sinkManager
    }

    // Assigns nothing; ComposerOptionsFragment and ArticleCategoryEditFragment below do the same.
    override fun inject(target: ArticleCategoryFragment) {}

    override fun inject(target: ArticleSentimentFragment) {
        target.sinkManager = sinkManager
    }

    override fun inject(target: ComposerOptionsFragment) {}

    override fun inject(target: ArticleCategoryEditFragment) {}

    // The BaseListFragment2 fields, then a new block menu and create menu for each fragment.
    override fun inject(target: DravaVikFragment) {
        setBaseListFragment2Fields(target)
        setDravaVikFragmentFields(target)
    }

    override fun inject(target: SentimentFragment) {
        target.sinkManager = sinkManager
    }

    // Only the Google link fields: the alert factory, the auth flow and the error dispatcher.
    override fun injectAuthActivity(target: GoogleLinkFragment) = setGoogleLinkFragmentFields(target)

    override fun injectFragment(target: AccountRelationFragment) = setBaseRecyclerFragmentFields(target)

    // sinkManager is set directly, then the alert factory through GalleryComposerInjector.
    override fun injectFragment(target: GalleryComposerFragment) {
        target.sinkManager = sinkManager
        setGalleryComposerFragmentFields(target)
    }

    // injectBase, not injectLocation, so MainActivity gets no location info or device preferences
    // from this chain. Its own nine fields follow.
    override fun injectActivity(target: MainActivity) {
        injectBase(target)
        setMainActivityFields(target)
    }

    // The profile activities share setBaseUserProfileActivityFields after injectLocation. The page
    // profile adds the content menu.
    override fun inject(target: PageProfileActivity) {
        injectLocation(target)
        setBaseUserProfileActivityFields(target)
        setPageProfileActivityFields(target)
    }

    override fun inject(target: UserProfileActivity) {
        injectLocation(target)
        setBaseUserProfileActivityFields(target)
    }

    override fun inject(target: CreateShareActivity) {
        injectLocation(target)
        setCreateShareActivityFields(target)
    }

    // The inbox and account list fragments only need the recycler base fields.
    override fun injectFragment(target: InboxFragment) = setBaseRecyclerFragmentFields(target)

    override fun injectFragment(fragment: AccountListFragment) = setBaseRecyclerFragmentFields(fragment)

    override fun inject(target: FeedVouchersActivity) = injectLocation(target)

    override fun inject(target: VoucherTypeActivity) = injectLocation(target)

    // The account settings, delete and logout screens all go through injectDiamond and then their
    // own auth, audio and upload fields.
    override fun inject(target: AccountSettingsAccountDeleteActivity) {
        injectDiamond(target)
        setAccountSettingsAccountDeleteActivityFields(target)
    }

    override fun inject(target: AccountSettingsActivity) {
        injectDiamond(target)
        setAccountSettingsActivityFields(target)
    }

    override fun inject(target: AccountLogoutActivity) {
        injectDiamond(target)
        setAccountLogoutActivityFields(target)
    }

    override fun inject(target: PageSettingAccountActivity) = injectLocation(target)

    // The recycler base fields, then the inbox subscription repository and a new
    // InboxMenuProvider.
    override fun inject(target: ChatRoomFragment) {
        setBaseRecyclerFragmentFields(target)
        setChatRoomFragmentFields(target)
    }

    override fun inject(target: LocationSelectCategoryActivity) = injectLocation(target)

    // A dialog with none of the activity chain: only the logger and display info go in.
    override fun injectActivity(target: BditDialogFragment) = setBditDialogFragmentFields(target)

    // Uses setBaseListFragmentFields (BaseListFragment), not the BaseListFragment2 helper, then
    // the question repository.
    override fun inject(target: LannoVelFragment) {
        setBaseListFragmentFields(target)
        setLannoVelFragmentFields(target)
    }

    override fun injectFragment(target: DiamondPurchaseFragment) = setBaseRecyclerFragmentFields(target)

    override fun injectFragment(target: FollowingAccountFragment) {
        setBaseRecyclerFragmentFields(target)
        setFollowingAccountFragmentFields(target)
    }

    // This BoostCreateFragment gets the recycler base fields, while
    // app.hilt.fragment4.BoostCreateFragment below gets the BaseListFragment2 fields. They are two
    // different classes with different helpers.
    override fun inject(target: BoostCreateFragment) {
        setBaseRecyclerFragmentFields(target)
        setBoostCreateFragmentFields(target)
    }

    override fun inject(target: app.hilt.fragment4.BoostCreateFragment) = setBaseListFragment2Fields(target)

    override fun inject(target: PaymentHistoryFragment) = setBaseListFragment2Fields(target)

    // sinkManager is set directly, then the executors through the fragment3 injector.
    override fun inject(target: PaymentHistoryMenuFragment) {
        target.sinkManager = sinkManager
        setPaymentHistoryMenuFragmentFields(target)
    }

    // The BaseListFragment2 fields, then locationRepository through BaseHiltFragmentFieldInjector.
    override fun inject(target: VoucherDetailFragment) {
        setBaseListFragment2Fields(target)
        BaseHiltFragmentFieldInjector.setOptions(target, locationRepository)
    }

    // reschedule.RescheduleFragment is a sheet and gets only the bottom-sheet fields. The
    // RescheduleFragment on the next method gets the article manager and the error dialog.
    override fun inject(target: reschedule.RescheduleFragment) = setBottomSheetFields(target)

    override fun injectFragment(target: RescheduleFragment) {
        target.sinkManager = sinkManager
        setRescheduleFragmentFields(target)
    }

    // The recycler base fields, then eight search fields set through InjectionAssigner.
    override fun inject(target: SearchFragment) {
        setBaseRecyclerFragmentFields(target)
        setSearchFragmentFields(target)
    }

    override fun inject(target: VoucherCodeFragment) = setBaseListFragment2Fields(target)

    // The recycler base fields, then a new ArticlePreviewOptionsDialog.
    override fun inject(target: ScheduleFragment) {
        setBaseRecyclerFragmentFields(target)
        setScheduleFragmentFields(target)
    }

    override fun inject(target: DraftFilterFragment) {
        target.sinkManager = sinkManager
        setDraftFilterFragmentFields(target)
    }

    // The recycler base fields, then a new ArticleMenuProvider and SeriesMenu for each fragment.
    override fun inject(fragment: DraftFragment) {
        setBaseRecyclerFragmentFields(fragment)
        ShellInjectionFields.injectFirstService(fragment, ArticleMenuProvider())
        ShellInjectionFields.injectSecondService(fragment, SeriesMenu())
    }

    // Every HiltFragmentBase, each InjectedBindingListFragment included, gets the
    // BaseListFragment2 fields first. The when then adds fields for the three subclasses it names
    // and nothing for any other. Only the first branch that matches runs.
    override fun inject(fragment: HiltFragmentBase<*, *>) {
        setBaseListFragment2Fields(fragment)
        when (fragment) {
            is app.review.location.LocationReviewsFragment -> {
                fragment.locationManager = locationRepository
                // A new menu for each fragment, over the shared logger and stat client.
                fragment.reviewOptionsDialog = app.menu.LocationReviewMenu(analyticsLogger, sinkManager)
            }
            is app.startime.subscription2.StartimeSubscriptionFragment -> fragment.changePlanSubscriptionOptionDialog = app.menu.SubscriptionMenuProvider()
            is voucher.purchase.review.VoucherPurchaseReviewFragment -> {
                fragment.bditUrlPaths = appUrlBuilder
                fragment.bditInAppLink = deepLinkRouter
            }
        }
    }

    // Only the stat client and the executors.
    override fun inject(fragment: app.question.engaged.Hilt_IxviVoFragment) {
        fragment.sinkManager = sinkManager
        fragment.appExecutors = appExecutors
    }

    // The three common fields are set for every topic fragment, then a branch for the two
    // subclasses named. TopicListFragment takes topicRepository, while CommunityFeedFragment takes
    // the topicManager binding.
    override fun inject(fragment: app.community.BaseTopicFragment<*, *>) {
        fragment.alertFactory = alertFactory
        fragment.fragmentContext = appExecutors
        fragment.sinkManager = sinkManager
        when (fragment) {
            is app.community.TopicListFragment -> {
                fragment.topicManager = topicRepository
                fragment.appConfigProvider = remoteConfigRepository
                fragment.analyticsTracker = imageSizes
            }
            is app.community.CommunityFeedFragment -> {
                fragment.topicManager = topicManager
                fragment.appConfigProvider = remoteConfigRepository
            }
        }
    }

    // Set directly: the uploader, the topic manager, the error dispatcher and the alert factory.
    override fun injectTopicFollowingFragment(fragment: topic.following.TopicFollowingFragment) {
        fragment.photosUploader = photosUploader
        fragment.topicManager = topicManager
        fragment.bditErrorDialog = errorDispatcher
        fragment.bditAlertDialog = alertFactory
    }

    // The series feed fragment only needs the recycler base fields.
    override fun registerCallback(fragment: app.injected.SeriesFeedFragment) = setBaseRecyclerFragmentFields(fragment)

    override fun inject(activity: com.meltatra.longtunman.feature.editUserProfile.apple.activity.EditUserProfileAppleActivity) {
        injectLocation(activity)
        activity.authFlow = authFlow
    }

    override fun inject(activity: com.meltatra.longtunman.feature.editUserProfile.privateInformation.EditUserProfilePrivateInformationActivity) {
        injectLocation(activity)
        activity.appConfigProvider = remoteConfigRepository
    }

    override fun injectLannoVelActivity(activity: com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity) = injectLocation(activity)

    override fun onVoucherDetailResult(activity: com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity) = injectLocation(activity)

    override fun injectSyvaNoActivity(activity: com.meltatra.longtunman.feature.reservation.syvaNo.activity.SyvaNoActivity) = injectLocation(activity)

    // Every syvano list fragment gets these three shared fields and no others.
    override fun inject(fragment: syvano.ui.BaseListFragment<*>) {
        fragment.appExecutors = appExecutors
        fragment.errorDispatcher = errorDispatcher
        fragment.sinkManager = sinkManager
    }

    override fun inject(target: app.payment.ui2.PaymentFragment) = setBaseRecyclerFragmentFields(target)

    override fun inject(target: BillingPaymentActivity) = injectLocation(target)

    // Every InjectedListFragment gets the BaseListFragment fields, then the when adds fields for
    // the five classes it names. For example, an ArticleCommentFragment also gets the stat store,
    // the link router, the one comment cache and a new CommentMenu.
    override fun inject(fragment: InjectedListFragment<*, *>) {
        setBaseListFragmentFields(fragment)
        when (fragment) {
            is ArticleCommentFragment -> {
                fragment.debugManager = debugStatStore
                fragment.inAppLink = deepLinkRouter
                fragment.commentManager = articleCommentCache
                fragment.articleCommentOptionsDialog = CommentMenu()
            }
            is CreateQuestionFragment -> {
                // The create-question fragment gets the database object and the draft repository
                // built on it.
                fragment.database = database
                fragment.settings = draftRepository
            }
            is BelvoVioFragment -> fragment.bditFileUtil = BditFileUtil()
            is podcast.composer.PodcastComposerFragment -> fragment.bditFileUtil = BditFileUtil()
            is payment.method.card.AddCardFragment -> fragment.paymentMethodManager = walletRepository
        }
    }

    override fun inject(fragment: CategoryMenuListFragment) = setCategoryMenuListFragmentFields(fragment)

    // No common fields are set here. The classes named in the when get theirs, and any other
    // InjectedFragment gets nothing from this method.
    override fun inject(fragment: InjectedFragment) {
        when (fragment) {
            is bookmark.BookmarkFragment2 -> {
                fragment.appExecutors = appExecutors
                fragment.errorDialog = errorDispatcher
            }
            is photo.fullscreen.PhotoViewFragment -> fragment.bditErrorDialog = errorDispatcher
            is app.createquestion.CreateQuestionOptionFragment -> fragment.locationManager = locationRepository
            is InvestSecurityFollowFragment -> {
                fragment.notificationsManager = notificationChannels
                fragment.investSecurityManager = investSecurityRepository
            }
        }
    }

    // Every InjectedSheet gets the bottom-sheet fields first, then the three named sheets add one
    // field each.
    override fun inject(sheet: InjectedSheet) {
        setBottomSheetFields(sheet)
        when (sheet) {
            is InvestSecurityFollowBottomSheetDialogFragment -> sheet.alertDialog = alertFactory
            is InvestInstitutionInfoBottomSheetFragment -> sheet.currentUserProvider = currentUserProvider
            is sheet.InfoSheetFragment -> sheet.appExecutors = appExecutors
        }
    }


    // Only MenuBottomSheetListFragment gets anything. Any other InjectedContextFragment is left as
    // it is.
    override fun inject(fragment: InjectedContextFragment) {
        if (fragment is app.bottomsheet.menu.MenuBottomSheetListFragment) {
            fragment.uiExecutor = contextProvider
            fragment.appExecutors = appExecutors
        }
    }

    // Only NearbyLocationFragment gets fields here. It gets six shared ones, location info and
    // remote config among them.
    override fun inject(fragment: nearby.BaseMenuFragment) {
        if (fragment is nearby.NearbyLocationFragment) {
            fragment.errorDialog = errorDispatcher
            fragment.alertDialog = alertFactory
            fragment.locationManager = locationRepository
            fragment.appExecutors = appExecutors
            fragment.locationInfoProvider = locationInfoProvider
            fragment.appConfigProvider = remoteConfigRepository
        }
    }

    // Every InjectedStatFragment gets sinkManager. The first when sets fields by the fragment's
    // base family, and the second sets fields by leaf class. A fragment can take one branch in
    // each, and within one when only the first branch that matches runs.
    override fun inject(target: InjectedStatFragment) {
        target.sinkManager = sinkManager
        when (target) {
            is app.payment.BaseListFragment<*> -> {
                target.appExecutors = appExecutors
                target.errorDispatcher = errorDispatcher
            }
            is fragment.BaseListFragment<*> -> {
                target.appExecutors = appExecutors
                target.errorDispatcher = errorDispatcher
                target.alertDialog = alertFactory
            }
            is reservation.detail.BaseListFragment<*> -> {
                target.itemContext = appExecutors
                target.currentUserProvider = currentUserProvider
                target.errorDispatcher = errorDispatcher
                target.alertFactory = alertFactory
                target.bditInAppLink = deepLinkRouter
                target.modalDisplayUtil = loginRedirect
            }
            is locationtag.BaseLocationFragment<*> -> {
                target.appExecutors = appExecutors
                target.errorDispatcher = errorDispatcher
            }
            is myvoucher.purchased.BaseVoucherFragment<*, *> -> {
                target.appExecutors = appExecutors
                target.errorDispatcher = errorDispatcher
            }
            is app.business.account.BaseFragment<*, *> -> {
                target.appExecutors = appExecutors
                target.presenterDependency = errorDispatcher
            }
            is app.notification.BaseFeedFragment<*, *> -> {
                target.appExecutors = appExecutors
                target.errorDialogHandler = errorDispatcher
            }
            is app.share.create.AppComponent<*, *> -> {
                target.appExecutors = appExecutors
                target.alertFactory = alertFactory
            }
            is com.meltatra.longtunman.feature.series.createSeries.articles.fragment.PagedListFragment<*, *> -> target.errorDialog = errorDispatcher
            is app.boost.review.AppComponent<*> -> {
                target.appExecutors = appExecutors
                target.errorDispatcher = errorDispatcher
                target.alertDialog = alertFactory
                target.inAppLink = deepLinkRouter
                target.modalDisplayUtil = loginRedirect
                target.urlPaths = appUrlBuilder
            }
            is app.community.TopicSearchFragment -> {
                target.appExecutors = appExecutors
                target.tracker = remoteConfigRepository
                target.topicRepo = topicManager
            }
        }
        // Leaf-class fields, checked after the base-family ones. For example, a
        // NotificationFragment gets the energy dialog, the notification repository and a new
        // MarkAllReadMenuProvider2 here, plus its base family's fields if it matched one above.
        when (target) {
            is reservation.detail.VoucherDetailFragment -> {
                target.locationManager = locationRepository
                target.reservationDetailOptionsDialog = app.voucher.share.VoucherShareMenu()
            }
            is locationtag.LocationTagFragment -> {
                target.locationProvider = locationInfoProvider
                target.currentUserProvider = currentUserProvider
            }
            is app.business.account.BusinessAccountFragment -> target.businessUtil = businessRepository
            is app.share.create.CreateShareFragment -> target.roomDatabase = database
            is com.meltatra.longtunman.feature.series.createSeries.articles.fragment.CreateSeriesArticlesFragment -> {
                target.appStoreInteractor = appStoreInteractor
                target.bditAlertDialog = alertFactory
                target.createSeriesOptionsDialog = app.menu.ArticleMenuProvider2()
            }
            is app.notification.NotificationFragment -> {
                target.remainingEnergyDialog = energyInfoDialog
                target.notificationManager = notificationRepository
                target.notificationOptionsDialog = app.menu.MarkAllReadMenuProvider2()
            }
        }
    }

    // The floating dialog's tracker field gets themeManager.
    override fun onFloatingDialogBound(dialog: com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog) {
        dialog.tracker = themeManager
    }

    // Every tabbed list gets the stat client. ReactionTabsFragment also gets the article and
    // series managers, the question repository and the error dispatcher.
    override fun inject(fragment: app.reactions.ui.TabbedListFragment<*>) {
        fragment.sinkManager = sinkManager
        if (fragment is app.reactions.ui.ReactionTabsFragment) {
            fragment.articleManager = articleDataManager
            fragment.seriesManager = bditSeriesManager
            fragment.reactionAnalytics = questionRepository
            fragment.bditErrorDialog = errorDispatcher
        }
    }

    // The BaseListFragment2 fields, then, for SeriesDetailFragment only, promptGate, the profile
    // read from currentUserProvider at this moment, and new series and share menus.
    override fun inject(fragment: app.seriesdetail.BaseDetailFragment<*>) {
        setBaseListFragment2Fields(fragment)
        if (fragment is app.seriesdetail.SeriesDetailFragment) {
            fragment.currentUserConfigProvider = promptGate
            fragment.viewModelFactory = currentUserProvider.profile
            fragment.seriesOptionsDialog = SeriesMenu()
            fragment.shareOptionDialog = ShareBottomMenu(analyticsLogger)
        }
    }

    override fun inject(target: FilterSheetFragment) = setBottomSheetFields(target)

    // The bottom-sheet fields plus the error dispatcher.
    override fun inject(target: app.series.locationpicker.LocationPickerFragment) {
        setBottomSheetFields(target)
        target.errorDialog = errorDispatcher
    }

    // The diamond send list uses setBaseListFragmentFields; the sheet version below gets only the
    // bottom-sheet fields.
    override fun injectListFragment(target: DiamondSendListFragment) = setBaseListFragmentFields(target)

    override fun inject(fragment: diamond.DiamondSendListBottomSheetFragment) = setBottomSheetFields(fragment)

    // The location chain, then the gallery activity's executors.
    override fun inject(target: GalleryComposerActivity) {
        injectLocation(target)
        setGalleryComposerActivityFields(target)
    }

    override fun inject(target: ZalveRenSecurityActivity) = injectLocation(target)

    override fun inject(target: ScheduleArticleActivity) {
        injectLocation(target)
        setScheduleArticleActivityFields(target)
    }

    // The comment sheet gets only the bottom-sheet fields.
    override fun injectComponent(target: CommentSheetFragment) = setBottomSheetFields(target)

    override fun injectFragment(target: ChatCreateFragment) = setBaseListFragment2Fields(target)

    override fun inject(target: PageCategoryEditActivity) = injectLocation(target)

    override fun inject(target: FeedCommunityActivity) {
        injectLocation(target)
        setFeedCommunityActivityFields(target)
    }

    // sinkManager is set directly, then the discover fragment's four fields, which include the A/B
    // testing implementation itself.
    override fun inject(target: FeedDiscoverFragment) {
        target.sinkManager = sinkManager
        setFeedDiscoverFragmentFields(target)
    }

    override fun inject(target: FeedNearByActivity) = injectLocation(target)

    // The bottom-sheet fields, then the error dispatcher set as the callback through
    // ComponentHelper.
    override fun injectComponent(target: app.injection3.DiamondSendingFragment) {
        setBottomSheetFields(target)
        ComponentHelper.setCallback(target, errorDispatcher)
    }

    override fun inject(target: BookmarkActivity) = injectLocation(target)

    // The location chain, then the shared series manager.
    override fun injectDraftActivity(target: DraftActivity) {
        injectLocation(target)
        setDraftActivityFields(target)
    }

    override fun inject(target: DiamondPurchasingActivity) = injectLocation(target)

    override fun inject(target: EditUserProfileGoogleActivity) {
        injectLocation(target)
        setEditUserProfileGoogleActivityFields(target)
    }

    override fun injectCommentActivity(target: CommentActivity) = injectLocation(target)

    // sinkManager is set directly, then the executors, cached items, the current user and the
    // error dispatcher through ProfileFieldInjector.
    override fun inject(target: FeedInvestFragment) {
        target.sinkManager = sinkManager
        setFeedInvestFragmentFields(target)
    }

    override fun injectTarget(target: FilterListFragment) = setBaseListFragment2Fields(target)

    // sinkManager is set directly, then the executors, cached items and the error dispatcher.
    override fun inject(target: FeedQuestionFragment) {
        target.sinkManager = sinkManager
        setFeedQuestionFragmentFields(target)
    }

    // The edit profile screen goes through injectDiamond, then gets the audio service and the auth
    // util.
    override fun injectEditProfile(target: EditUserProfileActivity) {
        injectDiamond(target)
        setEditUserProfileActivityFields(target)
    }

    override fun injectDravaVik(target: DravaVikActivity) {
        injectBase(target)
        setComposerActivityFields(target)
    }

    // The location chain, then remote config, the executors and the draft repository set directly.
    override fun injectCreateQuestionActivity(target: CreateQuestionActivity) {
        injectLocation(target)
        setCreateQuestionActivityFields(target)
    }

    override fun injectAlertQuestionActivity(target: AlertQuestionActivity) = injectLocation(target)

    // The location chain, then the shared audio service and play-time store, the same ones the
    // application holds.
    override fun injectPodcastActivity(target: PodcastActivity) {
        injectLocation(target)
        setPodcastActivityFields(target)
    }

    override fun inject(target: PurchaseHistoryFragment) = setBaseRecyclerFragmentFields(target)

    override fun inject(target: NotificationSettingActivity) {
        injectLocation(target)
        setNotificationSettingActivityFields(target)
    }

    override fun inject(target: VoucherPurchaseReviewActivity) = injectLocation(target)

    override fun injectZalreVioActivity(target: ZalreVioActivity) = injectLocation(target)

    override fun injectFollowingTopicActivity(target: FollowingTopicActivity) = injectLocation(target)

    override fun injectFollowerUser(target: FollowerUserActivity) = injectLocation(target)

    override fun injectBrinoTix(target: BrinoTixActivity) = injectLocation(target)

    override fun inject(target: MyVoucherQrActivity) = injectLocation(target)

    override fun injectIxdeRexActivity(target: IxdeRexActivity) = injectLocation(target)

    // The topic introduction screen gets remote config and the topicManager binding.
    override fun injectEditTopicIntroductionActivity(target: EditTopicIntroductionActivity) {
        injectLocation(target)
        setEditTopicIntroductionActivityFields(target)
    }

    override fun injectTopicSettingInfoActivity(target: TopicSettingInfoActivity) {
        injectLocation(target)
        setTopicSettingInfoActivityFields(target)
    }

    override fun injectEditUserProfilePhoneActivity(target: EditUserProfilePhoneActivity) {
        injectLocation(target)
        setEditUserProfilePhoneActivityFields(target)
    }

    override fun injectActivity(target: DiamondSendListActivity) = injectLocation(target)

    // Search community goes through injectDiamond, so it also gets billingManager.
    override fun inject(target: SearchCommunityActivity) = injectDiamond(target)

    // The logout screen gets the auth util, the audio service, the error dispatcher, the upload
    // coordinator and the alert factory. These are the same instances the application and other
    // screens hold.
    private fun setAccountLogoutActivityFields(target: AccountLogoutActivity) {
        AccountLogoutActivityFields.injectAuthUtil(target, bditAuthUtil)
        AccountLogoutActivityFields.injectAudioService(target, audioService)
        AccountLogoutActivityFields.injectPreferences(target, errorDispatcher)
        AccountLogoutActivityFields.injectUploadClient(target, uploadCoordinator)
        AccountLogoutActivityFields.injectRepository(target, alertFactory)
    }

    // The delete screen gets only the auth util and the audio service through its static setters.
    private fun setAccountSettingsAccountDeleteActivityFields(target: AccountSettingsAccountDeleteActivity) {
        AccountDeleteActivityFields.injectAuthUtil(target, bditAuthUtil)
        AccountDeleteActivityFields.injectAudioClient(target, audioService)
    }

    // Settings gets the same five values as logout, through its own static setters.
    private fun setAccountSettingsActivityFields(target: AccountSettingsActivity) {
        AccountSettingsActivityFields.injectRepository(target, alertFactory)
        AccountSettingsActivityFields.injectAudioService(target, audioService)
        AccountSettingsActivityFields.injectAuthUtil(target, bditAuthUtil)
        AccountSettingsActivityFields.injectPreferences(target, errorDispatcher)
        AccountSettingsActivityFields.injectUploadService(target, uploadCoordinator)
    }

    // Sets the BaseListFragment fields through MainFieldInjector's static setters. Four call sites
    // use it: InjectedListFragment, LannoVelFragment, DiamondSendListFragment and
    // PageListFragment. Every value is a shared lazy, so these lists see the same upload
    // coordinator, TTS player and repositories as the activities.
    private fun setBaseListFragmentFields(target: BaseListFragment<*, *>) {
        target.sinkManager = sinkManager
        MainFieldInjector.setTaskHandler(target, appExecutors)
        MainFieldInjector.setSessionClient(target, ratingPrompt)
        MainFieldInjector.setAppStoreInteractor(target, appStoreInteractor)
        MainFieldInjector.setDataStore(target, articleDataManager)
        MainFieldInjector.setRequestBuilder(target, alertFactory)
        MainFieldInjector.setNetworkClient(target, graphqlClient)
        MainFieldInjector.setTimeProvider(target, errorDispatcher)
        MainFieldInjector.setOpResolver(target, deepLinkRouter)
        MainFieldInjector.setWebViewHelper(target, appUrlBuilder)
        MainFieldInjector.setAuthSession(target, currentUserProvider)
        MainFieldInjector.setExternalAnalyticsUtil(target, analyticsLogger)
        MainFieldInjector.setHiddenSponsorManager(target, sponsorRepository)
        MainFieldInjector.setHiddenUserManager(target, mediaRepository)
        MainFieldInjector.setModalDisplayUtil(target, loginRedirect)
        MainFieldInjector.setMediaHelper(target, pageRepository)
        MainFieldInjector.setPhotoSizeUtil(target, imageSizes)
        MainFieldInjector.setPhotosUploader(target, photosUploader)
        MainFieldInjector.setSeriesManager(target, bditSeriesManager)
        MainFieldInjector.setTextToSpeechUtil(target, ttsPlayer)
        MainFieldInjector.setUploadService(target, uploadCoordinator)
        MainFieldInjector.setMediaCache(target, themeManager)
        MainFieldInjector.setUserManager(target, accountRepository)
    }

    // Sets the BaseListFragment2 fields through SecondaryFieldInjector's setters, then the alert
    // factory and the client directly. HiltFragmentBase, the series detail base,
    // ActivityLogFragment and about a dozen other screens go through here.
    private fun setBaseListFragment2Fields(target: BaseListFragment2<*>) {
        target.sinkManager = sinkManager
        SecondaryFieldInjector.setArticleManager(target, articleDataManager)
        SecondaryFieldInjector.setAppRatingManager(target, ratingPrompt)
        SecondaryFieldInjector.setCurrentUserProvider(target, currentUserProvider)
        SecondaryFieldInjector.setAppExecutors(target, appExecutors)
        SecondaryFieldInjector.setErrorDialog(target, errorDispatcher)
        SecondaryFieldInjector.setHiddenUserManager(target, mediaRepository)
        SecondaryFieldInjector.setExternalAnalyticsUtil(target, analyticsLogger)
        SecondaryFieldInjector.setUrlPaths(target, appUrlBuilder)
        SecondaryFieldInjector.setInAppLink(target, deepLinkRouter)
        SecondaryFieldInjector.setModalDisplayUtil(target, loginRedirect)
        SecondaryFieldInjector.setPhotoSizeUtil(target, imageSizes)
        SecondaryFieldInjector.setPhotosUploader(target, photosUploader)
        SecondaryFieldInjector.setSeriesManager(target, bditSeriesManager)
        SecondaryFieldInjector.setTextToSpeechUtil(target, ttsPlayer)
        SecondaryFieldInjector.setMediaLoader(target, themeManager)
        SecondaryFieldInjector.setUploadService(target, uploadCoordinator)
        SecondaryFieldInjector.setAppStoreInteractor(target, appStoreInteractor)
        SecondaryFieldInjector.setUserManager(target, accountRepository)
        target.alertDialog = alertFactory
        target.apolloClient = graphqlClient
    }

    // GarviTixFragment only needs the BaseListFragment2 fields.
    override fun inject(fragment: GarviTixFragment) = setBaseListFragment2Fields(fragment)

    // The service gets its own PlaybackStatTracker and AudioStatReporter, new on each call. The
    // sink and uploader behind them are the ones videoPlayerManager's pair also uses. Its
    // audioManager field gets the video player manager.
    override fun inject(audioService: AudioService) {
        audioService.persistentFooterView = persistentFooterView
        audioService.soundManager = soundManager
        audioService.statPlayerManager = PlaybackStatTracker(sinkManager)
        audioService.externalStatPlayerManager = AudioStatReporter(eventTracker, statActionUploader)
        audioService.audioLastPlayTimeStore = audioPlayTimeStore
        audioService.feedManager = feedRepository
        audioService.apolloClient = graphqlClient
        audioService.currentUserProvider = currentUserProvider
        audioService.analyticSettingManager = screenNameTracker
        audioService.audioManager = videoPlayerManager
    }

    // The casts are independent rather than a when, so a fragment that is more than one of these
    // types gets every matching set. Each BoostOptionSelectionFragment also gets three new dialog
    // helpers.
    override fun inject(fragment: InboxOptionDialog<*, *>) {
        setBaseRecyclerFragmentFields(fragment)
        (fragment as? SolteBexFragment)?.currentUserConfigProvider = promptGate
        (fragment as? fund.detail.FundDetailFragment)?.paymentMethodManager = walletRepository
        (fragment as? BoostOptionSelectionFragment)?.let {
            it.boostStartConditionDialog = BoostStartConditionDialog()
            it.boostEndConditionDialog = BoostEndConditionDialogLauncher()
            it.budgetTypeOptionDialog = BoostBudgetMenuProvider()
        }
    }

    // Sets the BaseRecyclerFragment fields through TertiaryFieldInjector's static setters. The
    // recycler screens get the same shared instances the list helpers above hand out.
    private fun setBaseRecyclerFragmentFields(target: BaseRecyclerFragment<*, *>) {
        target.sinkManager = sinkManager
        TertiaryFieldInjector.setArticleManager(target, articleDataManager)
        TertiaryFieldInjector.setAlertDialog(target, alertFactory)
        TertiaryFieldInjector.setApolloClient(target, graphqlClient)
        TertiaryFieldInjector.setAppStoreInteractor(target, appStoreInteractor)
        TertiaryFieldInjector.setAppRatingManager(target, ratingPrompt)
        TertiaryFieldInjector.setExternalAnalyticsUtil(target, analyticsLogger)
        TertiaryFieldInjector.setHiddenUserManager(target, mediaRepository)
        TertiaryFieldInjector.setAppExecutors(target, appExecutors)
        TertiaryFieldInjector.setCurrentUserProvider(target, currentUserProvider)
        TertiaryFieldInjector.setUrlPaths(target, appUrlBuilder)
        TertiaryFieldInjector.setErrorDialog(target, errorDispatcher)
        TertiaryFieldInjector.setInAppLink(target, deepLinkRouter)
        TertiaryFieldInjector.setModalDisplayUtil(target, loginRedirect)
        TertiaryFieldInjector.setPhotoSizeUtil(target, imageSizes)
        TertiaryFieldInjector.setPhotosUploader(target, photosUploader)
        TertiaryFieldInjector.setSeriesManager(target, bditSeriesManager)
        TertiaryFieldInjector.setTextToSpeechUtil(target, ttsPlayer)
        TertiaryFieldInjector.setUploadClient(target, uploadCoordinator)
        TertiaryFieldInjector.setUserManager(target, accountRepository)
    }

    // Both profile activities get the account-hide menu and the time-machine repository through
    // UserProfileFieldInjector.
    private fun setBaseUserProfileActivityFields(target: BaseUserProfileActivity) {
        UserProfileFieldInjector.setPrimaryStore(target, accountHideMenuProvider)
        UserProfileFieldInjector.setSecondaryStore(target, timeMachineRepository)
    }

    // The three fields of BaseBottomSheetDialogFragment. Sheets get displayInfoProvider itself as
    // screenManager, while activities get windowMetricsProvider, which is built from it.
    private fun setBottomSheetFields(target: BaseBottomSheetDialogFragment) {
        target.analyticsLogger = analyticsLogger
        target.screenManager = displayInfoProvider
        target.themeManager = themeManager
    }

    // The dialog gets the logger and the display info through ActivityInjectHelper.
    private fun setBditDialogFragmentFields(target: BditDialogFragment) {
        ActivityInjectHelper.injectPresenter(target, analyticsLogger)
        ActivityInjectHelper.injectRouter(target, displayInfoProvider)
    }

    // The enum BoostCreateFragment gets the business and page repositories through
    // FragmentFieldSetters.
    private fun setBoostCreateFragmentFields(target: BoostCreateFragment) {
        FragmentFieldSetters.setPresenter(target, businessRepository)
        FragmentFieldSetters.setAdapter(target, pageRepository)
    }

    // The error dispatcher goes in through injectFieldQ and through bditErrorDialog, and cached
    // items go in through injectFieldP.
    private fun setCategoryMenuContainerFragmentFields(target: CategoryMenuContainerFragment) {
        ModuleFieldInjector.injectFieldQ(target, errorDispatcher)
        ModuleFieldInjector.injectFieldP(target, cachedItemRepository)
        target.bditErrorDialog = errorDispatcher
    }

    // Also used for CategoryMenuSelectionFragment through injectFragmentHost.
    private fun setCategoryMenuListFragmentFields(target: CategoryMenuListFragment) {
        target.externalAnalyticsUtil = analyticsLogger
        target.appExecutors = appExecutors
        target.featureConfig = errorDispatcher
    }

    private fun setChatRoomFragmentFields(target: ChatRoomFragment) {
        AuthFieldInjector.injectUserStore(target, inboxSubscriptionRepository)
        AuthFieldInjector.injectSession(target, InboxMenuProvider())
    }

    // Shared by the BelvoVio, DravaVik and podcast composer activities: the draft repository,
    // remote config, the article manager and the executors.
    private fun setComposerActivityFields(target: ComposerActivity) {
        ComposerActivityFields.injectAnalytics(target, draftRepository)
        ComposerActivityFields.injectTracker(target, remoteConfigRepository)
        ComposerActivityFields.injectArticleDataManager(target, articleDataManager)
        ComposerActivityFields.injectRepository(target, appExecutors)
    }

    private fun setCreateQuestionActivityFields(target: CreateQuestionActivity) {
        target.settings = remoteConfigRepository
        target.analytics = appExecutors
        target.composerAutoSaveUtil = draftRepository
    }

    // CreateShareActivity gets the shared database object through ShareActivityFieldInjector.
    private fun setCreateShareActivityFields(target: CreateShareActivity) {
        ShareActivityFieldInjector.setDatabase(target, database)
    }

    // Binds the shared account selector; DiamondSendingConfirmFragment gets the same instance
    // through PresenterBinderB.
    private fun setDiamondSendingFragmentFields(target: DiamondSendingFragment) {
        PresenterBinderA.bindPresenter(target, accountSelectorSource)
    }

    private fun setDraftActivityFields(target: DraftActivity) {
        DraftActivitySeriesBinder.setSeriesManager(target, bditSeriesManager)
    }

    private fun setDraftFilterFragmentFields(target: DraftFilterFragment) {
        FragmentFields.injectService(target, errorDispatcher)
    }

    // A new BlockMenu and CreateMenuProvider for each fragment.
    private fun setDravaVikFragmentFields(target: DravaVikFragment) {
        ViewBindings.injectBlockMenu(target, BlockMenu())
        ViewBindings.injectCreateMenuProvider(target, CreateMenuProvider())
    }

    private fun setEditTopicIntroductionActivityFields(target: EditTopicIntroductionActivity) {
        target.appConfigProvider = remoteConfigRepository
        target.topicManager = topicManager
    }

    // The edit profile screen gets the shared audio service and auth util.
    private fun setEditUserProfileActivityFields(target: EditUserProfileActivity) {
        EditProfileSetters.setAudioService(target, audioService)
        EditProfileSetters.setAuthUtil(target, bditAuthUtil)
    }

    private fun setEditUserProfileFacebookActivityFields(target: EditUserProfileFacebookActivity) {
        EditUserProfileFacebookActivityFields.setAuthFlow(target, authFlow)
    }

    private fun setEditUserProfileGoogleActivityFields(target: EditUserProfileGoogleActivity) {
        EditUserProfileGoogleFieldInjector.injectAuthFlow(target, authFlow)
    }

    // The same remoteConfigRepository goes in through the injector and through appConfigProvider.
    private fun setEditUserProfileNameActivityFields(target: EditUserProfileNameActivity) {
        EditUserProfileNameFieldInjector.injectField(target, remoteConfigRepository)
        target.appConfigProvider = remoteConfigRepository
    }

    private fun setEditUserProfilePhoneActivityFields(target: EditUserProfilePhoneActivity) {
        EditUserProfilePhoneInjection.setAuthFlow(target, authFlow)
    }

    // The Facebook link fragment gets the alert factory, the auth flow and the error dispatcher.
    private fun setFacebookLinkFragmentFields(target: FacebookLinkFragment) {
        AuthBinder.bindAlertDialog(target, alertFactory)
        AuthBinder.bindAuthFlow(target, authFlow)
        AuthBinder.bindErrDialog(target, errorDispatcher)
    }

    private fun setFeedCommunityActivityFields(target: FeedCommunityActivity) {
        FeedCommunityInjections.injectRemoteConfigRepository(target, remoteConfigRepository)
    }

    // The discover fragment gets the A/B testing implementation, the executors, the error
    // dispatcher and the item cache.
    private fun setFeedDiscoverFragmentFields(target: FeedDiscoverFragment) {
        InjectionSetters.setTracker(target, abTestingRepositoryImpl)
        InjectionSetters.setRouter(target, appExecutors)
        InjectionSetters.setPresenter(target, errorDispatcher)
        InjectionSetters.setAnalytics(target, itemCacheRepository)
    }

    private fun setFeedInvestFragmentFields(target: FeedInvestFragment) {
        ProfileFieldInjector.injectSettings(target, appExecutors)
        ProfileFieldInjector.injectRepository(target, cachedItemRepository)
        ProfileFieldInjector.injectCurrentUser(target, currentUserProvider)
        ProfileFieldInjector.injectLogger(target, errorDispatcher)
    }

    // The question feed fragment gets the executors, the cached item repository and the error
    // dispatcher.
    private fun setFeedQuestionFragmentFields(target: FeedQuestionFragment) {
        app.injection.InjectionSetters.setNavigator(target, appExecutors)
        app.injection.InjectionSetters.setViewModelFactory(target, cachedItemRepository)
        app.injection.InjectionSetters.setPresenter(target, errorDispatcher)
    }

    private fun setFollowingAccountFragmentFields(target: FollowingAccountFragment) {
        FragmentInjectHelper.injectFragmentField(target, topicManager)
    }

    private fun setGalleryComposerActivityFields(target: GalleryComposerActivity) {
        GalleryComposerActivityFields.injectMediaService(target, appExecutors)
    }

    // The gallery fragment's dispatcher is the shared alert factory.
    private fun setGalleryComposerFragmentFields(target: GalleryComposerFragment) {
        GalleryComposerInjector.injectDispatcher(target, alertFactory)
    }

    // The Google link fragment gets the alert factory, the auth flow and the error dispatcher, the
    // same three values as the Facebook link.
    private fun setGoogleLinkFragmentFields(target: GoogleLinkFragment) {
        AuthInjectHelper.injectAuthGateway(target, alertFactory)
        AuthInjectHelper.injectAuthFlow(target, authFlow)
        AuthInjectHelper.injectAuthNavigator(target, errorDispatcher)
    }

    private fun setInterstitialAdActivityFields(target: InterstitialAdActivity) {
        InterstitialAdSetters.setAdListener(target, appExecutors)
        InterstitialAdSetters.setAdAnalytics(target, remoteConfigRepository)
    }

    private fun setLannoVelFragmentFields(target: LannoVelFragment) {
        FragmentFieldBinder.bind(target, questionRepository)
    }

    // MainActivity's own nine fields, each a shared lazy: the database object, the upload
    // coordinator, promptGate and the in-app guidance controller among them.
    private fun setMainActivityFields(target: MainActivity) {
        MainActivityFieldSetters.setViewModelFactory(target, dispatcherQueues)
        MainActivityFieldSetters.setDatabase(target, database)
        MainActivityFieldSetters.setNavigator(target, promptGate)
        MainActivityFieldSetters.setInAppGuidance(target, inAppGuidanceController)
        MainActivityFieldSetters.setPreferences(target, notificationRepository)
        MainActivityFieldSetters.setAnalytics(target, remoteConfigRepository)
        MainActivityFieldSetters.setUploadService(target, uploadCoordinator)
        MainActivityFieldSetters.setWebViewHelper(target, appUrlBuilder)
        MainActivityFieldSetters.setTracker(target, energyInfoDialog)
    }

    // MoreFragment gets the auth util, the current user, the logger, the deep-link router, the
    // login redirect and the URL builder.
    private fun setMoreFragmentFields(target: MoreFragment) {
        FragmentSetters.setAuthUtil(target, bditAuthUtil)
        FragmentSetters.setCurrentUserProvider(target, currentUserProvider)
        FragmentSetters.setRemoteConfig(target, analyticsLogger)
        FragmentSetters.setImageLoader(target, deepLinkRouter)
        FragmentSetters.setDataStore(target, loginRedirect)
        FragmentSetters.setWebViewHelper(target, appUrlBuilder)
    }

    private fun setNotificationSettingActivityFields(target: NotificationSettingActivity) {
        NotificationSettingFieldInjector.injectField(target, topicSubscriber)
    }

    private fun setPageProfileActivityFields(target: PageProfileActivity) {
        PageProfileFieldInjector.setProfileStore(target, createContentMenu)
    }

    private fun setPaymentHistoryMenuFragmentFields(target: PaymentHistoryMenuFragment) {
        app.hilt.fragment3.FragmentFieldInjector.injectField(target, appExecutors)
    }

    // The podcast screen gets the shared audio service and play-time store.
    private fun setPodcastActivityFields(target: PodcastActivity) {
        PodcastActivityInjection.setPlaybackService(target, audioService)
        PodcastActivityInjection.setPodcastSession(target, audioPlayTimeStore)
    }

    private fun setRescheduleFragmentFields(target: RescheduleFragment) {
        target.articleManager = articleDataManager
        target.bditErrorDialog = errorDispatcher
    }

    private fun setScheduleArticleActivityFields(target: ScheduleArticleActivity) {
        ScheduleInjectors.injectSeriesManager(target, bditSeriesManager)
    }

    // A new preview options dialog for each fragment.
    private fun setScheduleFragmentFields(target: ScheduleFragment) {
        EnumFragmentFieldInjector.setStore(target, ArticlePreviewOptionsDialog())
    }

    // SearchFragment's eight fields, including location info, the question, topic, security and
    // location repositories, and the preferences.
    private fun setSearchFragmentFields(target: SearchFragment) {
        InjectionAssigner.assignAppConfigProvider(target, remoteConfigRepository)
        InjectionAssigner.assignInvestRecentSearchSaveRepository(target, apolloBooleanFetcher)
        InjectionAssigner.assignAnalyticsTracker(target, locationInfoProvider)
        InjectionAssigner.assignQuestionManager(target, questionRepository)
        InjectionAssigner.assignCommonConfig(target, appPreferences)
        InjectionAssigner.assignTopicManager(target, topicManager)
        InjectionAssigner.assignInvestSecurityManager(target, investSecurityRepository)
        InjectionAssigner.assignLocationManager(target, locationRepository)
    }

    private fun setTopicSettingActivityFields(target: TopicSettingActivity) {
        target.topicManager = topicManager
    }

    private fun setTopicSettingInfoActivityFields(target: TopicSettingInfoActivity) {
        target.topicManager = topicManager
    }

    // Assigns nothing; onPresenterInject and onPresenterStart below do the same.
    override fun onPresenterReady(target: ComposerOptionFragment) {}

    // The app.composer2 podcast composer fragment gets the BaseListFragment2 fields.
    override fun onPresenterAttached(target: PodcastComposerFragment) = setBaseListFragment2Fields(target)

    override fun onPresenterInject(composerCategoryFragment: app.composer2.ComposerCategoryFragment) {}

    override fun onPresenterStart(composerCategoryEditFragment: app.composer2.ComposerCategoryEditFragment) {}

    // sinkManager is set directly, then the shared account selector.
    override fun injectFragment(target: DiamondSendingFragment) {
        target.sinkManager = sinkManager
        setDiamondSendingFragmentFields(target)
    }

    override fun injectComponent(target: DiamondSendingConfirmFragment) {
        target.sinkManager = sinkManager
        setDiamondSendingConfirmFragmentFields(target)
    }

    override fun setListener(target: CustomPriceFragment) {
        target.sinkManager = sinkManager
    }

    override fun injectFragment(target: TimeMachinePickerFragment) {
        target.sinkManager = sinkManager
    }

    // The recycler base fields, then the feed fragment's own thirty-two.
    override fun onPresenterReady(target: FeedFragment) {
        setBaseRecyclerFragmentFields(target)
        setFeedFragmentFields(target)
    }

    // The location chain, then remote config and the error dispatcher through
    // LocationCreateInjector.
    override fun onCreated(target: LocationCreateActivity) {
        injectLocation(target)
        setLocationCreateActivityFields(target)
    }

    override fun inject(target: LocationDetailActivity) = injectLocation(target)

    // The location chain, then a new InboxFilterMenuProvider and the shared account selector.
    override fun inject(target: InboxActivity) {
        injectLocation(target)
        target.inboxOptionDialog = InboxFilterMenuProvider()
        target.accountSelectorHelper = accountSelectorSource
    }

    override fun inject(target: InAppLinkRouterActivity) = injectBase(target)

    override fun onLanguageSelected(target: SettingLanguageActivity) = injectLocation(target)

    // The BaseListFragment fields, then analyticsUtil through HiltBindings.
    override fun injectFragment(target: PageListFragment) {
        setBaseListFragmentFields(target)
        setPageListFragmentFields(target)
    }

    override fun setListener(target: app.filter.FilterSheetFragment) = setBottomSheetFields(target)

    override fun onCreateSeries(target: CreateSeriesActivity) = injectLocation(target)

    override fun inject(target: CalbeDexPostActivity) = injectLocation(target)

    override fun inject(target: SeriesDetailActivity) {
        injectLocation(target)
        setSeriesDetailActivityFields(target)
    }

    override fun inject(target: SelectSeriesActivity) = injectLocation(target)

    override fun onFontSizeChanged(target: FontSizeActivity) = injectLocation(target)

    // injectBase, then the upload coordinator. ComposerArticleActivity below takes injectBase
    // only, and neither gets setComposerActivityFields.
    override fun inject(target: ComposerMediaActivity) {
        injectBase(target)
        setComposerMediaActivityFields(target)
    }

    override fun inject(target: ComposerArticleActivity) = injectBase(target)

    override fun onPhotoLongPress(target: PhotosViewActivity) = injectLocation(target)

    override fun inject(target: NotificationsActivity) = injectLocation(target)

    override fun onPageName(target: PageNameActivity) {
        injectLocation(target)
        setPageNameActivityFields(target)
    }

    override fun bindActivity(target: EditPageWebActivity) {
        injectLocation(target)
        setEditPageWebActivityFields(target)
    }

    override fun inject(target: EditPageProfileActivity) = injectLocation(target)

    override fun inject(target: PageSettingActivity) = injectLocation(target)

    override fun inject(target: PageAboutActivity) {
        injectLocation(target)
        setPageAboutActivityFields(target)
    }

    override fun inject(target: EditPagePhoneActivity) {
        injectLocation(target)
        setEditPagePhoneActivityFields(target)
    }

    override fun injectStockDetailActivity(target: StockDetailActivity) {
        injectLocation(target)
        setStockDetailActivityFields(target)
    }

    override fun inject(target: SuggestUserActivity) = injectLocation(target)

    override fun inject(target: SearchActivity) = injectLocation(target)

    override fun injectPodcastComposerActivity(target: PodcastComposerActivity) {
        injectBase(target)
        setComposerActivityFields(target)
    }

    override fun injectActivityLogActivity(target: ActivityLogActivity) = injectLocation(target)

    override fun onEngaged(context: com.meltatra.longtunman.feature.ixviVo.activity.IxviVoActivity) = injectLocation(context)

    override fun injectSettingThemeModeActivity(target: SettingThemeModeActivity) {
        injectLocation(target)
        setSettingThemeModeActivityFields(target)
    }

    override fun injectCropImageActivity(target: BditCropImageActivity) = injectBase(target)

    // The location chain, then the business repository and remote config set directly.
    override fun inject(target: BusinessNameActivity) {
        injectLocation(target)
        target.businessUtil = businessRepository
        target.appConfigProvider = remoteConfigRepository
    }

    override fun injectBusinessListActivity(target: BusinessListActivity) = injectLocation(target)

    override fun injectBusinessCreateActivity(target: BusinessCreateActivity) {
        injectLocation(target)
        setBusinessCreateActivityFields(target)
    }

    // Business delete goes through injectDiamond, so it gets billingManager as well as the
    // business repository.
    override fun injectBusinessDeleteActivity(target: BusinessDeleteActivity) {
        injectDiamond(target)
        target.businessUtil = businessRepository
    }

    override fun injectBusinessTaxInvoiceInfoActivity(target: BusinessTaxInvoiceInfoActivity) {
        injectLocation(target)
        setBusinessTaxInvoiceInfoActivityFields(target)
    }

    override fun injectBusinessInfoActivity(target: BusinessInfoActivity) {
        injectLocation(target)
        setBusinessInfoActivityFields(target)
    }

    override fun inject(target: BoostSelectActionActivity) = injectLocation(target)

    override fun inject(target: BusinessPrepareActivity) = injectBase(target)

    override fun injectEditBoostNameActivity(target: EditBoostNameActivity) = injectLocation(target)

    override fun injectSyteVanActivity(target: SyteVanActivity) {
        injectLocation(target)
        target.businessUtil = businessRepository
    }

    override fun inject(target: CouponActivity) = injectLocation(target)

    override fun inject(target: FundDetailActivity) = injectLocation(target)

    override fun inject(target: FundListActivity) = injectLocation(target)

    override fun inject(target: CreditCardCreateActivity) = injectLocation(target)

    override fun injectMeldeTraSubscriptionActivity(target: MeldeTraSubscriptionActivity) = injectLocation(target)

    override fun inject(target: PageListActivity) = injectLocation(target)

    // The location chain, then remote config and topicRepository, not the topicManager binding.
    override fun injectCommunityCreateActivity(target: CommunityCreateActivity) {
        injectLocation(target)
        setCommunityCreateActivityFields(target)
    }

    override fun onSingleFeed(target: SingleFeedActivity) = injectLocation(target)

    override fun onFeedReading(target: FeedReadingActivity) = injectLocation(target)

    override fun injectInsightActivity(target: InsightActivity) = injectLocation(target)

    override fun onInject(target: ActivityLogFragment) = setBaseListFragment2Fields(target)

    // Business create gets the same two fields as the name and tax invoice screens.
    private fun setBusinessCreateActivityFields(target: BusinessCreateActivity) {
        target.businessUtil = businessRepository
        target.appConfigProvider = remoteConfigRepository
    }

    private fun setBusinessInfoActivityFields(target: BusinessInfoActivity) {
        target.businessUtil = businessRepository
    }

    private fun setBusinessTaxInvoiceInfoActivityFields(target: BusinessTaxInvoiceInfoActivity) {
        target.businessUtil = businessRepository
        target.appConfigProvider = remoteConfigRepository
    }

    private fun setCommunityCreateActivityFields(target: CommunityCreateActivity) {
        target.appConfigProvider = remoteConfigRepository
        target.topicManager = topicRepository
    }

    private fun setComposerMediaActivityFields(target: ComposerMediaActivity) {
        target.uploadClient = uploadCoordinator
    }

    private fun setDiamondSendingConfirmFragmentFields(target: DiamondSendingConfirmFragment) {
        PresenterBinderB.bindPresenter(target, accountSelectorSource)
    }

    // The tel repository is a new page.PageRepository on each injection, separate from the shared
    // pageRepository.
    private fun setEditPagePhoneActivityFields(target: EditPagePhoneActivity) {
        target.defaultRegion = defaultRegion
        target.currentPageSaveProfileTelRepository = page.PageRepository(graphqlClient, imageSizes)
    }

    // The page web screen's only reader of photoRepository.
    private fun setEditPageWebActivityFields(target: EditPageWebActivity) {
        target.currentPageSaveProfileWebRepository = photoRepository
    }

    // Thirty-two static setters. Fresh for each FeedFragment are MediaType2, ContentLoader,
    // BottomSheetLauncher, OneSecondTimerHelper, VerifiedInfoDialog and the report, article,
    // sponsor, LorvaRen, file-upload, location, question and share menus. Every other value is a
    // shared lazy.
    private fun setFeedFragmentFields(target: FeedFragment) {
        MemberInjector.setViewModel(target, MediaType2())
        MemberInjector.setCallback(target, timeMachineRepository)
        MemberInjector.setRouter(target, topicManager)
        MemberInjector.setNavigator(target, ReportMenuProvider())
        MemberInjector.setAnalytics(target, VerifiedInfoDialog())
        MemberInjector.setEventBus(target, videoPlayerManager)
        MemberInjector.setDataSource(target, analyticsUtil)
        MemberInjector.setRepository(target, remoteConfigRepository)
        // A new ArticleMenu over the shared TTS player, logger and current user.
        MemberInjector.setAdapter(target, ArticleMenu(ttsPlayer, analyticsLogger, currentUserProvider))
        MemberInjector.setAudioService(target, audioService)
        MemberInjector.setController(target, SponsorMenuProvider(analyticsLogger))
        MemberInjector.setTimer(target, draftRepository)
        MemberInjector.setStore(target, promptGate)
        MemberInjector.setTracker(target, debugStatStore)
        MemberInjector.setFormatter(target, LorvaRenMenuProvider())
        MemberInjector.setDialogHelper(target, feedActionHandler)
        MemberInjector.setValidator(target, FileUploadMenuProvider())
        MemberInjector.setMapper(target, sponsorRepository)
        MemberInjector.setLogger(target, ContentLoader())
        MemberInjector.setCrashReporter(target, BottomSheetLauncher())
        MemberInjector.setNetworkClient(target, investSecurityRepository)
        MemberInjector.setLocationProvider(target, locationInfoProvider)
        MemberInjector.setPreferences(target, locationRepository)
        MemberInjector.setSessionManager(target, LocationMenuProvider(analyticsLogger))
        MemberInjector.setImageLoader(target, createContentMenu)
        MemberInjector.setResourceProvider(target, OneSecondTimerHelper())
        MemberInjector.setPermissionChecker(target, pageRepository)
        MemberInjector.setUiBinder(target, QuestionMenuProvider(eventTracker))
        MemberInjector.setClock(target, questionRepository)
        MemberInjector.setBundleReader(target, QuestionMenuProvider2(analyticsLogger, currentUserProvider))
        MemberInjector.setHandler(target, ShareBottomMenu(analyticsLogger))
        MemberInjector.setNotifier(target, appPreferences)
    }

    // The location-create screen gets remote config and the error dispatcher.
    private fun setLocationCreateActivityFields(target: LocationCreateActivity) {
        LocationCreateInjector.injectPresenter(target, remoteConfigRepository)
        LocationCreateInjector.injectAdapter(target, errorDispatcher)
    }

    private fun setPageAboutActivityFields(target: PageAboutActivity) {
        target.appConfigProvider = remoteConfigRepository
    }

    // The page list gets the shared analyticsUtil binding.
    private fun setPageListFragmentFields(target: PageListFragment) {
        HiltBindings.injectBase(target, analyticsUtil)
    }

    private fun setPageNameActivityFields(target: PageNameActivity) {
        target.appConfigProvider = remoteConfigRepository
    }

    // The series detail screen gets the shared series manager and account selector.
    private fun setSeriesDetailActivityFields(target: SeriesDetailActivity) {
        target.seriesManager = bditSeriesManager
        target.accountSelectorHelper = accountSelectorSource
    }

    private fun setSettingThemeModeActivityFields(target: SettingThemeModeActivity) {
        target.themeModeManager = themeManager
    }

    // The stock detail screen gets remote config and the shared energy dialog.
    private fun setStockDetailActivityFields(target: StockDetailActivity) {
        target.remoteConfigRepository = remoteConfigRepository
        target.energyInfoDialog = energyInfoDialog
    }
}
