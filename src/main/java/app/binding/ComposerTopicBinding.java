/*
 * Binds view_composer_topic, whose root is itself the TopicMenuBarView. No child lookups run, and
 * bind never throws for a missing id. getRoot and topicMenuBar return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicMenuBarView;

public final class ComposerTopicBinding implements ViewBinding {
  @NonNull
  private final TopicMenuBarView rootView;

  /**
   * The same object as the root; there is no separate child view behind this field.
   */
  @NonNull
  public final TopicMenuBarView topicMenuBar;

  private ComposerTopicBinding(@NonNull TopicMenuBarView rootView,
      @NonNull TopicMenuBarView topicMenuBar) {
    this.rootView = rootView;
    this.topicMenuBar = topicMenuBar;
  }

  @Override
  @NonNull
  public TopicMenuBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposerTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_composer_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposerTopicBinding bind(@NonNull View rootView) {
    // Casting null would succeed, leaving both fields null, so this explicit check is what stops a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    TopicMenuBarView topicMenuBar = (TopicMenuBarView) rootView;

    return new ComposerTopicBinding(topicMenuBar, topicMenuBar);
  }
}
