/*
 * Binds the fragment_search_location_bottom_sheet_dialog layout under a LinearLayout root. inflate
 * builds the tree and bind finds four children by id: a close button, a FrameLayout, a header
 * ConstraintLayout and a title TextView. The first child that cannot be found stops binding with a
 * NullPointerException naming its id.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchLocationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * Holds the FrameLayout with id fragment.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  private SearchLocationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull FrameLayout fragment,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fragment = fragment;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets layout params; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_search_location_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Lookup order is btnClose, fragment, layoutHeader, tvTitle. For example, with both
    // layoutHeader and tvTitle absent, the message names layoutHeader.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after the four children were
      // found.
      return new SearchLocationBottomSheetBinding((LinearLayout) rootView, btnClose, fragment,
          layoutHeader, tvTitle);
    }
    // id holds the failed lookup's id, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
