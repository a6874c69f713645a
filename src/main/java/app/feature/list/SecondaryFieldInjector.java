/*
 * Static setters that fill the dependency fields of a BaseListFragment2, each writing one argument
 * straight into one field with no checks, so null is stored as given and a repeated call
 * overwrites. The 20 setters each write a different field, so their order does not matter, and
 * every setter name matches its field. The dependencies largely mirror the other two injectors,
 * without the bdit prefixes of BaseListFragment's fields.
 */
package app.feature.list;

import app.analytics.AnalyticsLogger;
import app.auth.flow.ErrorDispatcher;
import app.business.data.ImageSizes;
import app.deeplink.DeepLinkRouter;
import app.executor2.AppExecutors;
import app.feed.util.LoginRedirect;
import app.graphql4.GraphqlClient;
import app.media.MediaRepositoryImpl;
import app.rating.RatingPrompt;
import app.repository.AccountRepository;
import appstore.AppStoreInteractor;
import app.theme.ThemeManager;
import app.ui.alert.AlertFactory;
import article.tts.TtsPlayer;
import com.branotix.core.authentication.CurrentUserProvider;
import com.branotix.util.webview.AppUrlBuilder;
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator;
import com.meltatra.longtunman.manager.PhotosUploader;
import com.meltatra.longtunman.manager.data.ArticleDataManager;
import com.meltatra.longtunman.manager.data.BditSeriesManager;

public abstract class SecondaryFieldInjector {
    public static void setArticleManager(BaseListFragment2 fragment, ArticleDataManager articleManager) {
        fragment.articleManager = articleManager;
    }

    /**
     * Receives the AlertFactory that MainFieldInjector keeps in bditAlertDialog.
     */
    public static void setAlertDialog(BaseListFragment2 fragment, AlertFactory alertDialog) {
        fragment.alertDialog = alertDialog;
    }

    /**
     * Receives the GraphqlClient that MainFieldInjector keeps in bditApolloClient.
     */
    public static void setApolloClient(BaseListFragment2 fragment, GraphqlClient apolloClient) {
        fragment.apolloClient = apolloClient;
    }

    public static void setAppRatingManager(BaseListFragment2 fragment, RatingPrompt appRatingManager) {
        fragment.appRatingManager = appRatingManager;
    }

    /**
     * The one setter across the three injectors that takes a CurrentUserProvider; the other two
     * pass an AuthRepository into currentUserProvider.
     */
    public static void setCurrentUserProvider(BaseListFragment2 fragment, CurrentUserProvider currentUserProvider) {
        fragment.currentUserProvider = currentUserProvider;
    }

    public static void setAppExecutors(BaseListFragment2 fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }

    /**
     * Receives the ErrorDispatcher; MainFieldInjector.setTimeProvider is its counterpart.
     */
    public static void setErrorDialog(BaseListFragment2 fragment, ErrorDispatcher errorDialog) {
        fragment.errorDialog = errorDialog;
    }

    public static void setHiddenUserManager(BaseListFragment2 fragment, MediaRepositoryImpl hiddenUserManager) {
        fragment.hiddenUserManager = hiddenUserManager;
    }

    /**
     * The field here is externalAnalyticsUtil, while TertiaryFieldInjector writes
     * externalAnalyticsUtil2.
     */
    public static void setExternalAnalyticsUtil(BaseListFragment2 fragment, AnalyticsLogger externalAnalyticsUtil) {
        fragment.externalAnalyticsUtil = externalAnalyticsUtil;
    }

    /**
     * MainFieldInjector.setWebViewHelper fills the matching bditUrlPaths field.
     */
    public static void setUrlPaths(BaseListFragment2 fragment, AppUrlBuilder urlPaths) {
        fragment.urlPaths = urlPaths;
    }

    /**
     * MainFieldInjector.setOpResolver fills the matching bditInAppLink field.
     */
    public static void setInAppLink(BaseListFragment2 fragment, DeepLinkRouter inAppLink) {
        fragment.inAppLink = inAppLink;
    }

    public static void setModalDisplayUtil(BaseListFragment2 fragment, LoginRedirect modalDisplayUtil) {
        fragment.modalDisplayUtil = modalDisplayUtil;
    }

    public static void setPhotoSizeUtil(BaseListFragment2 fragment, ImageSizes photoSizeUtil) {
        fragment.photoSizeUtil = photoSizeUtil;
    }

    public static void setPhotosUploader(BaseListFragment2 fragment, PhotosUploader photosUploader) {
        fragment.photosUploader = photosUploader;
    }

    public static void setSeriesManager(BaseListFragment2 fragment, BditSeriesManager seriesManager) {
        fragment.seriesManager = seriesManager;
    }

    public static void setTextToSpeechUtil(BaseListFragment2 fragment, TtsPlayer textToSpeechUtil) {
        fragment.textToSpeechUtil = textToSpeechUtil;
    }

    /**
     * Takes the ThemeManager that MainFieldInjector stores in mediaCache; TertiaryFieldInjector
     * has no such setter.
     */
    public static void setMediaLoader(BaseListFragment2 fragment, ThemeManager mediaLoader) {
        fragment.mediaLoader = mediaLoader;
    }

    /**
     * Same UploadCoordinator type as MainFieldInjector.setUploadService, which writes
     * uploadManager instead of uploadService.
     */
    public static void setUploadService(BaseListFragment2 fragment, UploadCoordinator uploadService) {
        fragment.uploadService = uploadService;
    }

    public static void setAppStoreInteractor(BaseListFragment2 fragment, AppStoreInteractor appStoreInteractor) {
        fragment.appStoreInteractor = appStoreInteractor;
    }

    public static void setUserManager(BaseListFragment2 fragment, AccountRepository userManager) {
        fragment.userManager = userManager;
    }
}
