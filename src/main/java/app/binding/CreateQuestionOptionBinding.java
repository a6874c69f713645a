/*
 * Binds the question-option layout, a RelativeLayout root with three ItemWithSelectNextImageView
 * children for category, location and topic. inflate creates the tree and hands it to bind, which
 * looks up viewCategory, viewLocation and viewTopic in that order. If any lookup fails, bind
 * throws with that id's resource name, so a returned binding holds all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.article_composer.ItemWithSelectNextImageView;

public final class CreateQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemWithSelectNextImageView category;

  @NonNull
  public final ItemWithSelectNextImageView location;

  @NonNull
  public final ItemWithSelectNextImageView topic;

  private CreateQuestionOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemWithSelectNextImageView category,
      @NonNull ItemWithSelectNextImageView location,
      @NonNull ItemWithSelectNextImageView topic) {
    this.rootView = rootView;
    this.category = category;
    this.location = location;
    this.topic = topic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under attachToParent's control. When that flag
    // is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_create_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateQuestionOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order decides the reported id: with viewLocation and viewTopic both missing, the
    // exception names viewLocation.
    missingId: {
      id = R.id.viewCategory;
      ItemWithSelectNextImageView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.viewLocation;
      ItemWithSelectNextImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.viewTopic;
      ItemWithSelectNextImageView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown here.
      return new CreateQuestionOptionBinding((RelativeLayout) rootView, category, location, topic);
    }
    // getResourceName turns the numeric id held at the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
