/*
 * Exposes an ArticleDataManager as the ArticleCommentRepository type by handing it to
 * AppModule.INSTANCE.bindArticleManager; the cast result goes through checkNotNull, so null
 * becomes a NullPointerException.
 */
package app.di;

import com.meltatra.longtunman.manager.data.ArticleCommentRepository;
import com.meltatra.longtunman.manager.data.ArticleDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UploadDataProvider implements Factory {
    public static ArticleCommentRepository provide(ArticleDataManager articleDataManager) {
        return (ArticleCommentRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindArticleManager(articleDataManager));
    }
}
