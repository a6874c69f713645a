package app.feed.actions;

import androidx.activity.result.ActivityResultLauncher;

import com.branotix.core.model.AuthorType;
import com.branotix.core.share.NorroVex;
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl;
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl;

import java.util.Calendar;

import app.schema.PageOfficialAccountTypeEnum;

/**
 * Callbacks for the feed screen. Two methods take enum types nested in feed view models, so every
 * implementer depends on those classes.
 */
public interface FeedActions {

    /**
     * The launcher is raw-typed, so the compiler does not check its input type.
     */
    public interface LauncherProvider {
        ActivityResultLauncher getLauncher();
    }

    void onRefresh();

    void onTopicClicked(String topicId);

    void onArticleOpened(String articleId, String authorId, String pageId, String title, String url, String source);

    void onAuthorProfileOpened(String authorId, String name, AuthorType authorType);

    void onComposeClicked();

    void onCommentClicked(String postId, String commentId, String source);

    void onPageClicked(String pageId);

    void onSearchClicked();

    void onNotificationsClicked();

    void onPostMenuClicked(String postId, String authorId, AuthorType authorType, String title, String source);

    void onAuthorClicked(String authorId, AuthorType authorType);

    void onFollowClicked(String authorId, AuthorType authorType);

    void onDateSelected(Calendar date);

    void onLoginRequired();

    void onRetryClicked();

    void onLinkClicked(String postId, String url, String title, String source);

    void onReactionToggled(String postId, String reaction, boolean selected);

    /**
     * The mode type is nested in FeedPageFeedViewModelImpl, so changes to that class affect this
     * signature.
     */
    void onPageFeedModeChanged(String pageId, FeedPageFeedViewModelImpl.FeedMode feedMode);

    void onVideoClicked(String postId, String videoId, String source);

    void onFollowToggled(String authorId, AuthorType authorType, boolean following);

    void onSeriesClicked(String seriesId);

    void onLoadMore();

    void onPostClicked(String postId);

    void onSeeAllClicked();

    void onReportClicked(String postId, String authorId, String pageId, AuthorType authorType, String title, String source);

    void onEmptyStateClicked();

    void onScrollToTop();

    void onImageClicked(String postId, String imageId, String source);

    void onTagClicked(String tag, String source);

    void onOfficialBadgeClicked(PageOfficialAccountTypeEnum accountType);

    void onShare(NorroVex norroVex);

    /**
     * The mode type is nested in FeedUserFeedViewModelImpl, so changes to that class affect this
     * signature.
     */
    void onUserFeedModeChanged(String userId, FeedUserFeedViewModelImpl.FeedUserMode feedUserMode);

}
