package app.feed7;

import com.branotix.core.share.NorroVex;
import com.google.android.gms.maps.model.LatLng;
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl;

import app.schema.ArticleStatus;
import app.schema.ArticleType;
import app.schema.FeedMode;
import app.schema.FeedModeInvestFollow;
import app.schema.InvestSecurityArticleSentiment;

import rx.Single2;

import java.util.Calendar;
import java.util.List;

/**
 * Every query returns a Single2 and takes a cursor argument. When callers omit trailing arguments,
 * FeedDefaults supplies them: false flags, null extras, an empty items list, and a limit of 10 for
 * both menu loaders.
 */
public interface FeedRepository {
    Single2 getInvestFollowFeed(FeedModeInvestFollow mode, String cursor, int limit, boolean flag);

    Single2 loadInvestInstitutionMenus(String cursor, int limit);

    Single2 getLocationFeed(LatLng location, String cursor, int limit);

    /**
     * When omitted, all three flags default to false.
     */
    Single2 getFeed(FeedMode mode, String cursor, int limit, boolean flag, boolean otherFlag, boolean thirdFlag);

    Single2 getUserFeed(String id, String cursor, int limit);

    Single2 getSecuritySentimentFeed(String id, String cursor, int limit, InvestSecurityArticleSentiment sentiment, Calendar date);

    Single2 getFeedQuestionsByCategory(String id, String cursor, int limit, boolean flag);

    Single2 getPageFeedByDate(String id, String cursor, Calendar date);

    Single2 getFeedByMode(String cursor, FeedMode mode, int limit);

    Single2 getPageFeedBefore(String id, String cursor, Calendar date, int limit);

    Single2 getFeedItem(String id);

    Single2 getArticlesByStatus(String id, ArticleStatus status, String cursor, Calendar date, int limit);

    Single2 getTopicFeed(String id, String cursor, int limit);

    Single2 getPlaceFeed(LatLng location, String id, String cursor, int limit);

    Single2 getArticlesByStatusAndType(String id, ArticleStatus status, ArticleType type, String cursor, Calendar date, int limit);

    Single2 getTagFeed(String id, String cursor, int limit);

    Single2 getSeriesFeed(String id, String cursor, int limit, boolean flag);

    /**
     * When omitted, limit defaults to 10.
     */
    Single2 loadHomeMenus(String cursor, FeedHomeViewModelImpl.HomeMenuData menuData, int limit);

    Single2 getFeedSection(String id, String cursor, boolean flag, boolean otherFlag);

    Single2 getSharedFeed(NorroVex origin, String cursor, int limit);

    Single2 getSearchFeed(String id, String cursor, int limit);

    Single2 getCategoryFeed(String id, String cursor, int limit, boolean flag);

    /**
     * When omitted, items defaults to an empty list, not null.
     */
    Single2 getPageFeed(String id, String cursor, Calendar date, int limit, List items);

    Single2 getFeedQuestionAnswer(String id, String cursor, int limit, String extra, String secondExtra);
}
