/*
 * Binds a button-like layout: a LinearLayout root holding a MaterialCardView, a start icon, an end
 * icon and a title. inflate reads R.layout.view_two_icon_url_button, and bind resolves the four
 * children by id in field order. It stops at the first missing one with a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTwoIconUrlButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cardContainer and title are bound from R.id.cvContainer and R.id.tvTitle; the icon fields keep
   * their id names.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView icEnd;

  @NonNull
  public final ImageView icStartUrl;

  @NonNull
  public final TextView title;

  private ViewTwoIconUrlButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull ImageView icEnd,
      @NonNull ImageView icStartUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardContainer = cvContainer;
    this.icEnd = icEnd;
    this.icStartUrl = icStartUrl;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoIconUrlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only supplies layout params. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_two_icon_url_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoIconUrlButtonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.cvContainer;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.icEnd;
      ImageView icEnd = ViewBindings.findChildViewById(rootView, id);
      if (icEnd == null) {
        break missingId;
      }

      // Both icons are plain ImageView, so swapping icEnd and icStartUrl in the constructor call
      // would compile and cross them.
      id = R.id.icStartUrl;
      ImageView icStartUrl = ViewBindings.findChildViewById(rootView, id);
      if (icStartUrl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ViewTwoIconUrlButtonBinding((LinearLayout) rootView, cvContainer, icEnd,
          icStartUrl, tvTitle);
    }
    // For example, if only tvTitle is absent, id still holds R.id.tvTitle here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
