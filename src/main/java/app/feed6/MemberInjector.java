/*
 * Static setters that each store one dependency into one field of a FeedFragment, for code that
 * fills in its members. Every setter assigns its argument directly, with no null check and no
 * effect on other fields. Calls can therefore come in any order, and repeating a call just
 * replaces the earlier value. The fields are written from this separate class, so none of them can
 * be private.
 */
package app.feed6;

import app.analytics2.LocationRepository;
import app.bottomsheet.BottomSheetLauncher;
import app.business.data.PageRepository;
import app.config5.RemoteConfigRepository;
import app.content.ContentLoader;
import app.create.menu.CreateContentMenu;
import app.draft.DraftRepository;
import app.feed.util.FeedActionHandler;
import app.menu.ArticleMenu;
import app.menu.FileUploadMenuProvider;
import app.menu.LocationMenuProvider;
import app.menu.MediaType2;
import app.menu.QuestionMenuProvider;
import app.menu.QuestionMenuProvider2;
import app.menu.ReportMenuProvider;
import app.menu.ShareBottomMenu;
import app.menu.LorvaRenMenuProvider;
import app.menu.SponsorMenuProvider;
import app.prefs.AppPreferences;
import app.prompt.PromptGate;
import app.question.QuestionRepository;
import app.repository.InvestSecurityBinding;
import app.repository.SponsorRepository;
import app.repository.TopicManager;
import app.debug.stats.DebugStatStore;
import location.LocationInfoProvider;
import app.timer.OneSecondTimerHelper;
import app.verified.VerifiedInfoDialog;
import com.meltatra.longtunman.feature.service.audio.AudioService2;
import playback.stats.VideoPlayerManager;
import timemachine2.TimeMachineRepository;
import analytics3.AnalyticsUtil;

public abstract class MemberInjector {
    /**
     * Setter and parameter names do not follow the field or its type: this one stores a MediaType2
     * into quoteHolder, so trace a dependency by its field, not its setter.
     */
    public static void setViewModel(FeedFragment instance, MediaType2 viewModel) {
        instance.quoteHolder = viewModel;
    }

    /**
     * profileNavigator receives a TimeMachineRepository here; whatever reads profileNavigator gets
     * this repository.
     */
    public static void setCallback(FeedFragment instance, TimeMachineRepository callback) {
        instance.profileNavigator = callback;
    }

    public static void setRouter(FeedFragment instance, TopicManager router) {
        instance.shareHandler = router;
    }

    /**
     * mentionResolver is filled with a ReportMenuProvider, despite the setter being called
     * setNavigator.
     */
    public static void setNavigator(FeedFragment instance, ReportMenuProvider navigator) {
        instance.mentionResolver = navigator;
    }

    public static void setAnalytics(FeedFragment instance, VerifiedInfoDialog analytics) {
        instance.verifiedInfoDialog = analytics;
    }

    /**
     * articleLoader holds a VideoPlayerManager, supplied through setEventBus.
     */
    public static void setEventBus(FeedFragment instance, VideoPlayerManager eventBus) {
        instance.articleLoader = eventBus;
    }

    public static void setDataSource(FeedFragment instance, AnalyticsUtil dataSource) {
        instance.analyticUtil = dataSource;
    }

    public static void setRepository(FeedFragment instance, RemoteConfigRepository repository) {
        instance.analyticsTracker = repository;
    }

    /**
     * lorveToDialog takes the ArticleMenu passed as adapter.
     */
    public static void setAdapter(FeedFragment instance, ArticleMenu adapter) {
        instance.lorveToDialog = adapter;
    }

    public static void setAudioService(FeedFragment instance, AudioService2 audioService) {
        instance.audioClient = audioService;
    }

    public static void setController(FeedFragment instance, SponsorMenuProvider controller) {
        instance.billboardOptionsDialog = controller;
    }

    /**
     * composerAutoSaveUtil is set to a DraftRepository through setTimer.
     */
    public static void setTimer(FeedFragment instance, DraftRepository timer) {
        instance.composerAutoSaveUtil = timer;
    }

    public static void setStore(FeedFragment instance, PromptGate store) {
        instance.currentUserConfigProvider = store;
    }

    public static void setTracker(FeedFragment instance, DebugStatStore tracker) {
        instance.debugManager = tracker;
    }

    public static void setFormatter(FeedFragment instance, LorvaRenMenuProvider formatter) {
        instance.composerHolder = formatter;
    }

    /**
     * draftStore receives a FeedActionHandler, not a store type.
     */
    public static void setDialogHelper(FeedFragment instance, FeedActionHandler dialogHelper) {
        instance.draftStore = dialogHelper;
    }

    public static void setValidator(FeedFragment instance, FileUploadMenuProvider validator) {
        instance.fileUploadOptionsDialog = validator;
    }

    public static void setMapper(FeedFragment instance, SponsorRepository mapper) {
        instance.followHandler = mapper;
    }

    /**
     * contentLoader is among the few fields whose name matches its ContentLoader type.
     */
    public static void setLogger(FeedFragment instance, ContentLoader logger) {
        instance.contentLoader = logger;
    }

    public static void setCrashReporter(FeedFragment instance, BottomSheetLauncher crashReporter) {
        instance.bottomSheetLauncher = crashReporter;
    }

    public static void setNetworkClient(FeedFragment instance, InvestSecurityBinding networkClient) {
        instance.investSecurityManager = networkClient;
    }

    /**
     * mediaUploader holds a LocationInfoProvider passed as locationProvider.
     */
    public static void setLocationProvider(FeedFragment instance, LocationInfoProvider locationProvider) {
        instance.mediaUploader = locationProvider;
    }

    /**
     * bookmarkHandler is given a LocationRepository, named preferences here.
     */
    public static void setPreferences(FeedFragment instance, LocationRepository preferences) {
        instance.bookmarkHandler = preferences;
    }

    public static void setSessionManager(FeedFragment instance, LocationMenuProvider sessionManager) {
        instance.locationOptionsDialog = sessionManager;
    }

    public static void setImageLoader(FeedFragment instance, CreateContentMenu imageLoader) {
        instance.menuFloatingActionDialog = imageLoader;
    }

    /**
     * oneSecondTimerHelper gets the OneSecondTimerHelper passed as resourceProvider.
     */
    public static void setResourceProvider(FeedFragment instance, OneSecondTimerHelper resourceProvider) {
        instance.oneSecondTimerHelper = resourceProvider;
    }

    public static void setPermissionChecker(FeedFragment instance, PageRepository permissionChecker) {
        instance.appCache = permissionChecker;
    }

    public static void setUiBinder(FeedFragment instance, QuestionMenuProvider uiBinder) {
        instance.questionDetailOptionsDialog = uiBinder;
    }

    /**
     * photoHelper is set to a QuestionRepository through setClock.
     */
    public static void setClock(FeedFragment instance, QuestionRepository clock) {
        instance.photoHelper = clock;
    }

    public static void setBundleReader(FeedFragment instance, QuestionMenuProvider2 bundleReader) {
        instance.navigator = bundleReader;
    }

    public static void setHandler(FeedFragment instance, ShareBottomMenu handler) {
        instance.feedItemStore = handler;
    }

    /**
     * viewPool stores the AppPreferences instance handed in as notifier.
     */
    public static void setNotifier(FeedFragment instance, AppPreferences notifier) {
        instance.viewPool = notifier;
    }
}
