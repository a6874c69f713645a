/*
 * Binds a bottom-sheet layout of a title, a close icon and a FrameLayout host, with a LinearLayout
 * root. inflate builds and optionally attaches the root, and bind collects the three children into
 * public final fields, throwing a NullPointerException that names the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class RemainingEnergyBottomSheetDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout fragment;
  public final TextView tvTitle;
  public final ImageView vClose;
  private RemainingEnergyBottomSheetDialogBinding(LinearLayout rootView, FrameLayout fragment,
      TextView tvTitle, ImageView vClose) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
  }
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  public static RemainingEnergyBottomSheetDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching is decided by attachToParent
    // and done by addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_remaining_energy_bottom_sheet_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static RemainingEnergyBottomSheetDialogBinding bind(View rootView) {
    int id;
    missingId: {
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
      id = R.id.vClose;
      ImageView vClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }
      // All three lookups succeeded to get here; only now is the root cast, so a root that is not
      // a LinearLayout throws ClassCastException.
      return new RemainingEnergyBottomSheetDialogBinding((LinearLayout) rootView, fragment, tvTitle, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
