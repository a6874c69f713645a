/*
 * Binds a bottom sheet layout with back and close buttons, a title and a FrameLayout under the id
 * fragment, all under a LinearLayout root. bind resolves them in the order btnBack, btnClose,
 * fragment, tvTitle and throws on the first missing one, naming its resource.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReactionListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * A plain FrameLayout reference. The binding adds nothing to it, so anything placed inside is
   * handled by the caller.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView tvTitle;

  private ReactionListBottomSheetBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnClose,
      @NonNull FrameLayout fragment, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.fragment = fragment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReactionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so inflate returns that root. addView
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reaction_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionListBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // For example, if both buttons exist but fragment is missing, id holds R.id.fragment when
      // the block is left, so the message names fragment and tvTitle is never searched.
      id = R.id.fragment;
      FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReactionListBottomSheetBinding((LinearLayout) rootView, btnBack, btnClose,
          fragment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
