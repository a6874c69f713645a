/*
 * Binds the view_feed_location_header_page layout under a LinearLayout root. bind finds the
 * follow, message and visit-page MaterialButtons by id. It then exposes the root itself a second
 * time as vRoot. A missing button ends binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedLocationHeaderPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by cast in bind rather than looked up by id.
   */
  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final MaterialButton btnVisitPage;

  private FeedLocationHeaderPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull MaterialButton followButton,
      @NonNull MaterialButton messageButton, @NonNull MaterialButton visitPageButton) {
    this.rootView = rootView;
    this.vRoot = buttonContainer;
    this.btnFollow = followButton;
    this.btnMessage = messageButton;
    this.btnVisitPage = visitPageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLocationHeaderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_feed_location_header_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLocationHeaderPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Buttons are checked in the order btnFollow, btnMessage, btnVisitPage, so the earliest absent
    // one is reported.
    missingId: {
      id = R.id.btnFollow;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.btnVisitPage;
      MaterialButton visitPageButton = ViewBindings.findChildViewById(rootView, id);
      if (visitPageButton == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing button is reported before a wrong root type
      // would throw ClassCastException.
      LinearLayout buttonContainer = (LinearLayout) rootView;

      // rootView and buttonContainer are passed as two arguments but are one view.
      return new FeedLocationHeaderPageBinding((LinearLayout) rootView, buttonContainer,
          followButton, messageButton, visitPageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
