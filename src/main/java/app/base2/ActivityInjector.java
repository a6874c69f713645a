/*
 * Lets code outside BaseActivity fill the activity's collaborator fields, one static method per
 * field. Each method takes the target activity and one dependency and makes a single assignment,
 * with no checks and no return value. Each of the twenty-two methods writes a different field, so
 * they can run in any order, and calling one again replaces what it stored before. The fields must
 * be visible to package app.base2 for these assignments to compile.
 */
package app.base2;

import com.branotix.core.authentication.CurrentUserProvider;
import com.branotix.util.dialog.PersistentFooterView;
import com.branotix.util.webview.AppUrlBuilder;
import com.meltatra.longtunman.manager.PhotosUploader;
import com.meltatra.longtunman.manager.data.ArticleDataManager;

import app.rating.RatingPrompt;
import app.auth.dialog.LoginPromptDialogs;
import app.feed.util.LoginRedirect;
import app.repository.AccountRepository;
import app.repository.SponsorRepository;
import app.media.MediaRepositoryImpl;
import article.tts.TtsPlayer;
import app.business.data.ImageSizes;
import app.business.data.PageRepository;
import app.ui.alert.AlertFactory;
import app.graphql4.GraphqlClient;
import app.deeplink.DeepLinkRouter;
import app.auth.flow.ErrorDispatcher;
import app.question.QuestionRepository;
import appstore.AppStoreInteractor;
import network.ConnectionChecker;
import network.NetworkMonitor;

/**
 * Abstract and made up only of static methods, it is used without an instance and keeps no state
 * between calls.
 */
public abstract class ActivityInjector {

    /**
     * A null argument is stored as is and leaves appRatingManager null until a later call sets it;
     * every method below behaves the same way.
     */
    public static void injectTracker(BaseActivity activity, RatingPrompt ratingPrompt) {
        activity.appRatingManager = ratingPrompt;
    }

    public static void injectDjSession(BaseActivity activity, AppStoreInteractor appStoreInteractor) {
        activity.appStoreInteractor = appStoreInteractor;
    }

    public static void injectDataStore(BaseActivity activity, ArticleDataManager articleDataManager) {
        activity.articleManager = articleDataManager;
    }

    public static void injectPreferences(BaseActivity activity, LoginPromptDialogs loginPromptDialogs) {
        activity.backToLoginUtil = loginPromptDialogs;
    }

    /**
     * This method and the next five set the six bdit-prefixed fields, each from a differently
     * typed dependency: an AlertFactory, GraphqlClient, ErrorDispatcher, DeepLinkRouter,
     * QuestionRepository and AppUrlBuilder.
     */
    public static void injectNavigator(BaseActivity activity, AlertFactory alertFactory) {
        activity.bditAlertDialog = alertFactory;
    }

    public static void injectUploadManager(BaseActivity activity, GraphqlClient graphqlClient) {
        activity.bditApolloClient = graphqlClient;
    }

    public static void injectRouter(BaseActivity activity, ErrorDispatcher errorDispatcher) {
        activity.bditErrorDialog = errorDispatcher;
    }

    public static void injectBillingClient(BaseActivity activity, DeepLinkRouter deepLinkRouter) {
        activity.bditInAppLink = deepLinkRouter;
    }

    public static void injectPresenter(BaseActivity activity, QuestionRepository questionRepository) {
        activity.bditQuestionManager = questionRepository;
    }

    public static void injectWebViewClient(BaseActivity activity, AppUrlBuilder appUrlBuilder) {
        activity.bditUrlPaths = appUrlBuilder;
    }

    public static void injectUserProvider(BaseActivity activity, CurrentUserProvider currentUserProvider) {
        activity.currentUserProvider = currentUserProvider;
    }

    public static void injectEventBus(BaseActivity activity, SponsorRepository sponsorRepository) {
        activity.contentManager = sponsorRepository;
    }

    public static void injectConfig(BaseActivity activity, MediaRepositoryImpl mediaRepositoryImpl) {
        activity.hiddenUserManager = mediaRepositoryImpl;
    }

    public static void injectCache(BaseActivity activity, ConnectionChecker connectionChecker) {
        activity.internetUtil = connectionChecker;
    }

    public static void injectImageLoader(BaseActivity activity, LoginRedirect loginRedirect) {
        activity.modalDisplayUtil = loginRedirect;
    }

    public static void injectDispatcher(BaseActivity activity, NetworkMonitor networkMonitor) {
        activity.networkMonitor = networkMonitor;
    }

    public static void injectSession(BaseActivity activity, PageRepository pageRepository) {
        activity.pageUtil = pageRepository;
    }

    /**
     * Only the reference is stored, so the activity and the caller share one PersistentFooterView
     * object.
     */
    public static void injectFooterView(BaseActivity activity, PersistentFooterView persistentFooterView) {
        activity.persistentFooterView = persistentFooterView;
    }

    public static void injectLogger(BaseActivity activity, ImageSizes imageSizes) {
        activity.photoSizeUtil = imageSizes;
    }

    public static void injectPhotosUploader(BaseActivity activity, PhotosUploader photosUploader) {
        activity.photosUploader = photosUploader;
    }

    public static void injectLinkHandler(BaseActivity activity, TtsPlayer ttsPlayer) {
        activity.textToSpeechUtil = ttsPlayer;
    }

    public static void injectViewModelFactory(BaseActivity activity, AccountRepository accountRepository) {
        activity.userManager = accountRepository;
    }

}
