/*
 * Wraps the "more" bottom sheet layout: a LinearLayout root with a header holding back and title
 * texts, plus a FrameLayout found under the id fragment. Callers either call inflate, which builds
 * the layout and hands the root to bind, or call bind on an existing root. bind checks the four
 * ids in a fixed order and throws at the first missing one with its name, so an instance always
 * holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id fragment; this class adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Filled from the view with id tvBack; it is a TextView, not a button type.
   */
  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private MoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView backView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.backView = backView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attachment waits for the
    // conditional addView below.
    View root = inflater.inflate(R.layout.fragment_more_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw with id still holding the missing id. For example, if
    // layoutHeader is absent, fragment was found, id equals R.id.layoutHeader, and tvBack and
    // tvTitle are never checked.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new MoreBottomSheetBinding((LinearLayout) rootView, fragmentContainer,
          headerLayout, backView, titleView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
