/*
 * Maps a CommentManager to the CommentRepository type through
 * AppModule.INSTANCE.bindCommentRepository, raising NullPointerException if the module hands back
 * null.
 */
package app.di;

import comment.CommentManager;
import comment.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentRepositoryProvider implements Factory {
    public static CommentRepository provide(CommentManager commentManager) {
        return (CommentRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindCommentRepository(commentManager));
    }
}
