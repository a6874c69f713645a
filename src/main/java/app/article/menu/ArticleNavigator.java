package app.article.menu;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.branotix.core.model.AuthorType;
import com.branotix.core.share.NorroVex;
import com.branotix.util.photo.PhotoInfo;
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView;
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel;
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView;
import com.meltatra.longtunman.feature.composer.post.util.Category;
import com.meltatra.longtunman.feature.topic.data.TopicData;

import kotlin.jvm.functions.Function0;
import app.schema.BookmarkAction;
import app.schema.ArticleStatus;
import app.schema.FollowAction;
import app.schema.ArticleType;
import app.schema.ReactionActionEnum;

/**
 * Calls routed through ArticleDefaults can arrive with omitted references as null and omitted
 * booleans as false, so implementations must accept those values.
 */
public interface ArticleNavigator {
    /**
     * These launchers use raw ActivityResultLauncher types, so the compiler does not check what is
     * passed to launch.
     */
    interface ActivityLaunchers {
        ActivityResultLauncher shareLauncher();

        ActivityResultLauncher pickImageLauncher();

        ActivityResultLauncher cameraLauncher();

        ActivityResultLauncher loginLauncher();

        ActivityResultLauncher composerLauncher();

        ActivityResultLauncher topicLauncher();
    }

    void addToSeries(String authorId, String id);

    void bindCommentBar(String authorId, String id, String followAction, ArticleCommentBarCacheView.CommentMode mode, String followWithTracking, AuthorType authorType);

    void closeComments(String id);

    void copyText(String authorId, String id);

    void deleteArticle(String authorId);

    void dismissAll();

    void finishScreen();

    /**
     * The last argument is null when ArticleDefaults receives bit 64 in its mask.
     */
    void followAndSave(String authorId, String id, AuthorType authorType, String source, FollowAction followAction, String description, Function0 successCustomFun);

    /**
     * The last two strings are null when ArticleDefaults masks bits 8 or 16.
     */
    void forceOpenArticle(String description, boolean source, boolean authorId, String id, String followAction);

    void hideArticle(String authorId);

    void mentionAuthor(String authorId, String eventId, AuthorType eventType, String name, String type, AuthorType targetType, boolean source);

    void openAuthorProfile(String id, String type, AuthorType authorType);

    void openCommentComposer(String authorId, String eventId, AuthorType eventType, ReactionActionEnum source, String description);

    void openComments(String id, boolean source, String authorId, String title, String eventId, AuthorType isTop, String eventType, CommentFragmentViewModel.CommentOn commentOn);

    void openDetail(String id, BookmarkAction source);

    void openEditor(String authorId, String type, AuthorType authorType, boolean source);

    void openFollowers(String authorId, String type, AuthorType authorType);

    void openHistory(String id);

    void openLikers(String authorId, boolean eventId, String eventType, AuthorType authorType);

    void openLink(String authorId, String url);

    void openMention(String authorId, String eventId, AuthorType eventType);

    void openReaction(String authorId, String eventId, ReactionActionEnum type);

    void openReactionList(String authorId, String eventId, AuthorType eventType, String url, ReactionActionEnum source);

    /**
     * The last two strings can be null via ArticleDefaults bits 16 and 32.
     */
    void openReading(String type, String author, boolean isFromFollow, boolean entity, String id, String successCustomFun);

    void openRepost(String authorId, String eventId, AuthorType eventType, String type, AuthorType targetType, boolean isFromFollow, boolean url);

    void openSearch(String query, String type, String authorId);

    void openSeriesList(String type, AuthorType authorType);

    void openShareDialog(String authorId, String eventId, ArticleType eventType, String type, AuthorType authorType, boolean isFromFollow, NorroVex url, String source);

    void openTag(String id, String type);

    void openTopicList(String topicId, ArticleStatus type, boolean authorId);

    void openTopicPicker(String authorId, ArticleType eventId, String type);

    void pinArticle(String authorId);

    void refreshComments(String authorId);

    void removeFromSeries(String authorId, String id);

    void reportArticle(String authorId);

    void setBookmarked(String authorId, String eventId, boolean eventType);

    void setFollowState(String authorId, String eventId, boolean eventType);

    void shareAsImage(String authorId, String eventId, String eventType, String type, String followAction, String description, PhotoInfo photo, long url, long source);

    void showBanner(ArticleLoadMoreCommentView.LoadMoreCommentData authorId);

    void showError(String type, String message);

    void showLoading(String authorId);

    /**
     * Receives one of the ArticleMenuOption constants, each of which carries a string resource id.
     */
    void showMenuOption(String authorId, ArticleMenuOption eventType);

    void showPopupAt(String authorId, View eventType);

    /**
     * The boolean is false when ArticleDefaults masks bit 16.
     */
    void showShareOptions(String authorId, NorroVex eventType, String source, String description, boolean followAction);

    void sharePhoto(String authorId, String eventType, String source, String description, String followAction, String type, PhotoInfo photo, long url, long source2);

    /**
     * The array and the Category can be null via ArticleDefaults bits 16 and 32.
     */
    void startCreateArticle(ArticleType authorId, String eventId, AuthorType eventType, String url, TopicData[] source, Category type);

    void trackNorroVex(NorroVex authorId);

    void unfollowAuthor(String authorId);

    void unpinArticle(String type);

    void updateReadProgress(String authorId, String eventId, float type);
}
