/*
 * Static setters that fill the dependency fields of a BaseListFragment, each writing its argument
 * straight into one field with no null check, so null is stored as given and a second call
 * replaces the first. The 22 setters each touch a different field, so they can run in any order.
 * Several setter names differ from the field they write, so go by the field in the body.
 */
package app.feature.list;

import app.analytics.AnalyticsLogger;
import app.auth.flow.ErrorDispatcher;
import app.business.data.ImageSizes;
import app.business.data.PageRepository;
import app.deeplink.DeepLinkRouter;
import app.executor2.AppExecutors;
import app.feed.util.LoginRedirect;
import app.graphql4.GraphqlClient;
import app.media.MediaRepositoryImpl;
import app.rating.RatingPrompt;
import app.repository.AccountRepository;
import app.repository.SponsorRepository;
import appstore.AppStoreInteractor;
import app.theme.ThemeManager;
import app.ui.alert.AlertFactory;
import article.tts.TtsPlayer;
import com.branotix.core.authentication.AuthRepository;
import com.branotix.util.webview.AppUrlBuilder;
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator;
import com.meltatra.longtunman.manager.PhotosUploader;
import com.meltatra.longtunman.manager.data.ArticleDataManager;
import com.meltatra.longtunman.manager.data.BditSeriesManager;

public abstract class MainFieldInjector {
    /**
     * Fills appExecutors; the other two injectors set a field of that name through
     * setAppExecutors.
     */
    public static void setTaskHandler(BaseListFragment fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }

    /**
     * Fills appRatingManager, which the other two injectors set through setAppRatingManager.
     */
    public static void setSessionClient(BaseListFragment fragment, RatingPrompt appRatingManager) {
        fragment.appRatingManager = appRatingManager;
    }

    public static void setAppStoreInteractor(BaseListFragment fragment, AppStoreInteractor appStoreInteractor) {
        fragment.appStoreInteractor = appStoreInteractor;
    }

    /**
     * Fills articleManager; the other injectors name this setter setArticleManager.
     */
    public static void setDataStore(BaseListFragment fragment, ArticleDataManager articleDataManager) {
        fragment.articleManager = articleDataManager;
    }

    /**
     * Fills bditAlertDialog with the AlertFactory; its counterpart in the other fragments is
     * alertDialog.
     */
    public static void setRequestBuilder(BaseListFragment fragment, AlertFactory bditAlertDialog) {
        fragment.bditAlertDialog = bditAlertDialog;
    }

    /**
     * Fills bditApolloClient with the GraphqlClient; the other fragments keep it in apolloClient.
     */
    public static void setNetworkClient(BaseListFragment fragment, GraphqlClient bditApolloClient) {
        fragment.bditApolloClient = bditApolloClient;
    }

    /**
     * Fills bditErrorDialog with the ErrorDispatcher, the errorDialog field of the other
     * fragments.
     */
    public static void setTimeProvider(BaseListFragment fragment, ErrorDispatcher bditErrorDialog) {
        fragment.bditErrorDialog = bditErrorDialog;
    }

    /**
     * Fills bditInAppLink with the DeepLinkRouter, matching inAppLink in the other fragments.
     */
    public static void setOpResolver(BaseListFragment fragment, DeepLinkRouter bditInAppLink) {
        fragment.bditInAppLink = bditInAppLink;
    }

    /**
     * Fills bditUrlPaths with the AppUrlBuilder, matching urlPaths in the other fragments.
     */
    public static void setWebViewHelper(BaseListFragment fragment, AppUrlBuilder bditUrlPaths) {
        fragment.bditUrlPaths = bditUrlPaths;
    }

    /**
     * Fills currentUserProvider with an AuthRepository, as TertiaryFieldInjector does;
     * SecondaryFieldInjector passes a CurrentUserProvider instead.
     */
    public static void setAuthSession(BaseListFragment fragment, AuthRepository currentUserProvider) {
        fragment.currentUserProvider = currentUserProvider;
    }

    public static void setExternalAnalyticsUtil(BaseListFragment fragment, AnalyticsLogger externalAnalyticsUtil) {
        fragment.externalAnalyticsUtil = externalAnalyticsUtil;
    }

    /**
     * Neither other injector has a setter for a SponsorRepository.
     */
    public static void setHiddenSponsorManager(BaseListFragment fragment, SponsorRepository hiddenSponsorManager) {
        fragment.hiddenSponsorManager = hiddenSponsorManager;
    }

    public static void setHiddenUserManager(BaseListFragment fragment, MediaRepositoryImpl hiddenUserManager) {
        fragment.hiddenUserManager = hiddenUserManager;
    }

    public static void setModalDisplayUtil(BaseListFragment fragment, LoginRedirect modalDisplayUtil) {
        fragment.modalDisplayUtil = modalDisplayUtil;
    }

    /**
     * Only this injector sets a PageRepository, kept in mediaHelper.
     */
    public static void setMediaHelper(BaseListFragment fragment, PageRepository mediaHelper) {
        fragment.mediaHelper = mediaHelper;
    }

    public static void setPhotoSizeUtil(BaseListFragment fragment, ImageSizes photoSizeUtil) {
        fragment.photoSizeUtil = photoSizeUtil;
    }

    public static void setPhotosUploader(BaseListFragment fragment, PhotosUploader photosUploader) {
        fragment.photosUploader = photosUploader;
    }

    public static void setSeriesManager(BaseListFragment fragment, BditSeriesManager seriesManager) {
        fragment.seriesManager = seriesManager;
    }

    public static void setTextToSpeechUtil(BaseListFragment fragment, TtsPlayer textToSpeechUtil) {
        fragment.textToSpeechUtil = textToSpeechUtil;
    }

    /**
     * Fills uploadManager; the same UploadCoordinator type goes to uploadService and uploadClient
     * in the other injectors.
     */
    public static void setUploadService(BaseListFragment fragment, UploadCoordinator uploadManager) {
        fragment.uploadManager = uploadManager;
    }

    /**
     * Fills mediaCache with the ThemeManager; SecondaryFieldInjector.setMediaLoader is the
     * counterpart, and TertiaryFieldInjector has none.
     */
    public static void setMediaCache(BaseListFragment fragment, ThemeManager mediaCache) {
        fragment.mediaCache = mediaCache;
    }

    public static void setUserManager(BaseListFragment fragment, AccountRepository userManager) {
        fragment.userManager = userManager;
    }
}
