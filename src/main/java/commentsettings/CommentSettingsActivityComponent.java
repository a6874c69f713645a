package commentsettings;

import com.meltatra.longtunman.feature.commentSettings.activity.CommentSettingsActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface CommentSettingsActivityComponent {
    void injectCommentSettingsActivity(CommentSettingsActivity target);
}
