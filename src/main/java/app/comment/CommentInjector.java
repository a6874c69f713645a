/*
 * Declares a single injection entry point that takes a CommentActivity instance.
 */
package app.comment;

import com.meltatra.longtunman.feature.comment.activity.CommentActivity;

public interface CommentInjector {

    void injectCommentActivity(CommentActivity commentActivity);
}
