/*
 * Binds the view_two_icon_button layout: a LinearLayout root holding a MaterialCardView, two
 * ImageViews and a title TextView. inflate creates the tree unattached, optionally adds it to
 * parent, and calls bind. bind resolves the four children by id and stops with a
 * NullPointerException naming the first missing one. Otherwise it builds the binding with the root
 * cast to LinearLayout.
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

public final class TwoIconButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icEnd;

  @NonNull
  public final ImageView icStartResource;

  @NonNull
  public final TextView titleText;

  private TwoIconButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull ImageView icEnd,
      @NonNull ImageView icStartResource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // cardView and titleText are filled from R.id.cvContainer and R.id.tvTitle, while icEnd and
    // icStartResource keep their id names.
    this.cardView = cvContainer;
    this.icEnd = icEnd;
    this.icStartResource = icStartResource;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent, and that root is what
    // bind casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_two_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoIconButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    missingId: {
      // Children are checked in the order cvContainer, icEnd, icStartResource, tvTitle, so a
      // layout missing both icons reports only icEnd.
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

      id = R.id.icStartResource;
      ImageView icStartResource = ViewBindings.findChildViewById(rootView, id);
      if (icStartResource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Another root type throws ClassCastException here, after all four lookups have passed.
      return new TwoIconButtonBinding((LinearLayout) rootView, cvContainer, icEnd, icStartResource,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
