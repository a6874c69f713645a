/*
 * Static forwarders for ArticleNavigator calls made with default arguments: each one takes the
 * full argument list, a mask and a handler, puts the default in place of each masked argument,
 * then calls the matching navigator method. Mask bits follow argument order after the navigator: 1
 * for the first argument, 2 for the second, 4 for the third, and so on. Any non-null handler
 * throws UnsupportedOperationException before anything is forwarded.
 */
package app.article.menu;

import com.branotix.core.model.AuthorType;
import com.branotix.core.share.NorroVex;
import com.meltatra.longtunman.feature.composer.post.util.Category;
import com.meltatra.longtunman.feature.topic.data.TopicData;

import kotlin.jvm.functions.Function0;
import app.schema.FollowAction;
import app.schema.ArticleType;

// Fills in default arguments for ArticleNavigator calls; each set bit of mask marks an omitted argument.
public abstract class ArticleDefaults {
    /**
     * Only bit 64 is checked, which is the seventh argument, successCustomFun; any other set bits
     * are ignored, and those arguments pass through unchanged.
     */
    public static void followSave(ArticleNavigator navigator, String authorId, String id, AuthorType type,
                           String source, FollowAction action, String description, Function0 successCustomFun, int mask, Object handler) {
        if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: followSave");
        if ((64 & mask) != 0) successCustomFun = null;
        navigator.followAndSave(authorId, id, type, source, action, description, successCustomFun);
    }

    public static void forceOpenReading(ArticleNavigator navigator, String id, boolean source, boolean description, String successCustomFun, String extra, int mask, Object handler) {
        if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forceOpenReading");
        // Example: mask 24 is 8 plus 16, so both successCustomFun and extra become null, while
        // mask 8 clears only successCustomFun.
        if ((mask & 8) != 0) successCustomFun = null;
        if ((mask & 16) != 0) extra = null;
        navigator.forceOpenArticle(id, source, description, successCustomFun, extra);
    }

    public static void openReading(ArticleNavigator navigator, String type, String author, boolean isFromFollow, boolean entity, String id, String successCustomFun, int mask, Object handler) {
        if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openReading");
        // id is the fifth argument (bit 16) and successCustomFun the sixth (bit 32); the boolean
        // arguments have no default here.
        if ((mask & 16) != 0) id = null;
        if ((mask & 32) != 0) successCustomFun = null;
        navigator.openReading(type, author, isFromFollow, entity, id, successCustomFun);
    }

    public static void showShareOptions(ArticleNavigator navigator, String type, NorroVex origin, String title, String url, boolean source, int mask, Object handler) {
        if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showShareOptions");
        // source is a boolean, so its default is false rather than null.
        if ((16 & mask) != 0) source = false;
        navigator.showShareOptions(type, origin, title, url, source);
    }

    public static void startCreateDravaVikActivity(ArticleNavigator navigator, ArticleType type,
                                                   String authorId, AuthorType authorType,
                                                   String referrer, TopicData[] articleId, Category layoutPreviewContainer,
                                                   int mask, Object handler) {
        if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startCreateDravaVikActivity");
        // Mask 48 (16 plus 32) clears articleId and layoutPreviewContainer together.
        if ((16 & mask) != 0) articleId = null;
        if ((32 & mask) != 0) layoutPreviewContainer = null;
        navigator.startCreateArticle(type, authorId, authorType, referrer, articleId, layoutPreviewContainer);
    }
}
