/*
 * Static setters for the dependency fields of a BaseRecyclerFragment: each stores its argument as
 * is in one field, with no checks, so a null is kept and a later call for the same field replaces
 * the earlier value. The 19 setters write 19 different fields and can run in any order. Unlike the
 * other two injectors, it has no ThemeManager setter.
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
import app.ui.alert.AlertFactory;
import article.tts.TtsPlayer;
import com.branotix.core.authentication.AuthRepository;
import com.branotix.util.webview.AppUrlBuilder;
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator;
import com.meltatra.longtunman.manager.PhotosUploader;
import com.meltatra.longtunman.manager.data.ArticleDataManager;
import com.meltatra.longtunman.manager.data.BditSeriesManager;

public abstract class TertiaryFieldInjector {
    /**
     * Writes articleManager, like SecondaryFieldInjector; MainFieldInjector reaches its field of
     * that name through setDataStore.
     */
    public static void setArticleManager(BaseRecyclerFragment fragment, ArticleDataManager articleManager) {
        fragment.articleManager = articleManager;
    }

    /**
     * alertDialog here matches SecondaryFieldInjector; MainFieldInjector uses bditAlertDialog.
     */
    public static void setAlertDialog(BaseRecyclerFragment fragment, AlertFactory alertDialog) {
        fragment.alertDialog = alertDialog;
    }

    public static void setApolloClient(BaseRecyclerFragment fragment, GraphqlClient apolloClient) {
        fragment.apolloClient = apolloClient;
    }

    public static void setAppStoreInteractor(BaseRecyclerFragment fragment, AppStoreInteractor appStoreInteractor) {
        fragment.appStoreInteractor = appStoreInteractor;
    }

    public static void setAppRatingManager(BaseRecyclerFragment fragment, RatingPrompt appRatingManager) {
        fragment.appRatingManager = appRatingManager;
    }

    /**
     * Writes externalAnalyticsUtil2, not externalAnalyticsUtil as in the other two injectors; the
     * parameter carries the same suffix.
     */
    public static void setExternalAnalyticsUtil(BaseRecyclerFragment fragment, AnalyticsLogger externalAnalyticsUtil2) {
        fragment.externalAnalyticsUtil2 = externalAnalyticsUtil2;
    }

    /**
     * Takes a MediaRepositoryImpl, the same type that all three hiddenUserManager setters receive.
     */
    public static void setHiddenUserManager(BaseRecyclerFragment fragment, MediaRepositoryImpl hiddenUserManager) {
        fragment.hiddenUserManager = hiddenUserManager;
    }

    public static void setAppExecutors(BaseRecyclerFragment fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }

    /**
     * Passes an AuthRepository, as MainFieldInjector.setAuthSession does; SecondaryFieldInjector
     * takes a CurrentUserProvider for a field of the same name.
     */
    public static void setCurrentUserProvider(BaseRecyclerFragment fragment, AuthRepository currentUserProvider) {
        fragment.currentUserProvider = currentUserProvider;
    }

    public static void setUrlPaths(BaseRecyclerFragment fragment, AppUrlBuilder urlPaths) {
        fragment.urlPaths = urlPaths;
    }

    /**
     * Receives the ErrorDispatcher, which MainFieldInjector stores in bditErrorDialog.
     */
    public static void setErrorDialog(BaseRecyclerFragment fragment, ErrorDispatcher errorDialog) {
        fragment.errorDialog = errorDialog;
    }

    public static void setInAppLink(BaseRecyclerFragment fragment, DeepLinkRouter inAppLink) {
        fragment.inAppLink = inAppLink;
    }

    public static void setModalDisplayUtil(BaseRecyclerFragment fragment, LoginRedirect modalDisplayUtil) {
        fragment.modalDisplayUtil = modalDisplayUtil;
    }

    public static void setPhotoSizeUtil(BaseRecyclerFragment fragment, ImageSizes photoSizeUtil) {
        fragment.photoSizeUtil = photoSizeUtil;
    }

    public static void setPhotosUploader(BaseRecyclerFragment fragment, PhotosUploader photosUploader) {
        fragment.photosUploader = photosUploader;
    }

    public static void setSeriesManager(BaseRecyclerFragment fragment, BditSeriesManager seriesManager) {
        fragment.seriesManager = seriesManager;
    }

    public static void setTextToSpeechUtil(BaseRecyclerFragment fragment, TtsPlayer textToSpeechUtil) {
        fragment.textToSpeechUtil = textToSpeechUtil;
    }

    /**
     * Named setUploadClient and writing uploadClient, where the other injectors use
     * setUploadService; all three take an UploadCoordinator.
     */
    public static void setUploadClient(BaseRecyclerFragment fragment, UploadCoordinator uploadClient) {
        fragment.uploadClient = uploadClient;
    }

    public static void setUserManager(BaseRecyclerFragment fragment, AccountRepository userManager) {
        fragment.userManager = userManager;
    }
}
