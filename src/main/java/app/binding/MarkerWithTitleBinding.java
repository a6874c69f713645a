/*
 * Binds the view_marker_with_title layout: a ConstraintLayout root holding a MarkerView and an
 * outlined title text view. bind must find both children by ID before it builds the instance. If
 * either is absent, it throws a NullPointerException naming that ID. inflate builds the tree
 * without attaching it, adds it to the parent if asked, and passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.TextViewOutline;
import com.meltatra.longtunman.view.map.marker.MarkerView;

public final class MarkerWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarkerView markerView;

  @NonNull
  public final TextViewOutline titleText;

  /**
   * The constructor takes markerView before titleText, while bind looks them up in the opposite
   * order. The two have different types, so a swapped call does not compile.
   */
  private MarkerWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarkerView markerView, @NonNull TextViewOutline titleText) {
    this.rootView = rootView;
    this.markerView = markerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.view_marker_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerWithTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvTitle is checked before vMarker. When both are absent, the message names tvTitle.
      id = R.id.tvTitle;
      TextViewOutline titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vMarker;
      MarkerView markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new MarkerWithTitleBinding((ConstraintLayout) rootView, markerView, titleText);
    }
    // id holds whichever lookup failed. Its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
