/*
 * Binds the view_more_time_for_star_sub_header layout: a ConstraintLayout root with two TextViews.
 * bind looks up tvDescription and then tvTitle and stops with a NullPointerException naming the
 * first one missing. Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreTimeForStarSubHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, titleText is the root ConstraintLayout itself; the title text view is
   * tvTitle.
   */
  @NonNull
  public final ConstraintLayout titleText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private MoreTimeForStarSubHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleText = container;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreTimeForStarSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which the
    // ConstraintLayout cast in bind requires. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_more_time_for_star_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreTimeForStarSubHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed as the container argument, so titleText and getRoot return the same
      // object. A root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new MoreTimeForStarSubHeaderBinding((ConstraintLayout) rootView, container,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
