/*
 * Declares the paged content queries, each returning an RxJava Single of one RangeResult. The
 * queries differ mainly in their filter arguments: a feed mode, location, account, page, topic,
 * question, article or menu, plus optional Calendar dates and flags.
 */
package app.feed7;

import com.branotix.core.share.NorroVex;
import com.google.android.gms.maps.model.LatLng;
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl;

import app.schema.ArticleStatus;
import app.schema.ArticleType;
import app.schema.FeedMode;
import app.schema.FeedModeInvestFollow;
import app.schema.InvestSecurityArticleSentiment;

import app.paging.RangeResult;
import io.reactivex.rxjava3.core.Single;

import java.util.Calendar;
import java.util.List;

/**
 * Every query returns a Single<RangeResult<?>> and takes a cursor argument. When callers omit trailing arguments,
 * FeedDefaults supplies them: false flags, null extras, an empty items list, and a limit of 10 for
 * both menu loaders.
 */
public interface FeedRepository {
    Single<RangeResult<?>> getFeedByType(FeedModeInvestFollow investFollowType, String startId, int size, boolean useFeedPage);

    Single<RangeResult<?>> getInvestInstitutionMenus(String startId, int size);

    /**
     * The nearby queries take a Google Maps LatLng; getNearbyFeed also takes a slug.
     */
    Single<RangeResult<?>> getNearbyPlaces(LatLng latLng, String startId, int size);

    /**
     * FeedDefaults.getFeed can default the three trailing booleans, so callers may pass only mode,
     * startId and size.
     */
    Single<RangeResult<?>> getFeed(FeedMode feedMode, String startId, int size, boolean useFeedPage, boolean isPullToRefresh, boolean isInvestPartnership);

    Single<RangeResult<?>> getLocationFeed(String locationId, String startId, int size);

    Single<RangeResult<?>> getInvestSecurityArticles(String stockId, String startId, int size, InvestSecurityArticleSentiment sentiment, Calendar calendar);

    /**
     * startId comes before categoryId here, so callers passing arguments by position must keep
     * that order.
     */
    Single<RangeResult<?>> getFeedQuestionsByCategory(String startId, String categoryId, int size, boolean useFeedPage);

    /**
     * Takes no size argument, only a creator id, a cursor and a day.
     */
    Single<RangeResult<?>> getFeedByDay(String creatorId, String startId, Calendar calendar);

    Single<RangeResult<?>> getFeedQuestions(String startId, FeedMode mode, int size);

    Single<RangeResult<?>> getAccountFeed(String startId, String accountId, Calendar calendar, int size);

    /**
     * Takes only an article id, with no cursor and no size.
     */
    Single<RangeResult<?>> getArticleItems(String articleId);

    Single<RangeResult<?>> getPageAudioFeed(String pageId, ArticleStatus status, String startId, Calendar calendar, int size);

    Single<RangeResult<?>> getFeedTopics(String topicId, String startId, int size);

    Single<RangeResult<?>> getNearbyFeed(LatLng latLng, String slug, String startId, int size);

    Single<RangeResult<?>> getPageFeed(String pageId, ArticleStatus status, ArticleType articleType, String startId, Calendar calendar, int size);

    Single<RangeResult<?>> getLocationQuestions(String locationId, String startId, int size);

    Single<RangeResult<?>> getExploreFeeds(String exploreMenuId, String startId, int size, boolean useFeedPage);

    /**
     * When omitted, size defaults to 10.
     */
    Single<RangeResult<?>> loadHomeMenus(String startId, FeedHomeViewModelImpl.HomeMenuData selectedMenuData, int size);

    /**
     * Has no cursor or size; isReact and forceNetwork are both required booleans.
     */
    Single<RangeResult<?>> getArticleDetailFeed(String articleId, String topicId, boolean isReact, boolean forceNetwork);

    /**
     * Filters by a NorroVex value plus the usual cursor and size.
     */
    Single<RangeResult<?>> getShareFeed(NorroVex norroVex, String startId, int size);

    Single<RangeResult<?>> getLocationArticles(String locationId, String startId, int size);

    /**
     * Uses nextId rather than startId as its cursor, and takes isWrapItem as a required flag.
     */
    Single<RangeResult<?>> getFeedUpdates(String articleId, String nextId, int size, boolean isWrapItem);

    /**
     * When omitted, articlesIdForFileUploadData defaults to an empty list, not null.
     */
    Single<RangeResult<?>> getAccountFeedWithUploads(String startId, String accountId, Calendar calendar, int size, List<String> articlesIdForFileUploadData);

    /**
     * FeedDefaults.getQuestionArticles may pass null for tag and excludedArticleId, so
     * implementations must accept null for both.
     */
    Single<RangeResult<?>> getQuestionArticles(String questionId, String startId, int size, String tag, String excludedArticleId);
}
