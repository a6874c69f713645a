/*
 * Binds fragment_select_multiple_category_menu_bottom_sheet_dialog, whose root is a
 * BditRoundedCornerView holding a FrameLayout and three text views. inflate creates the tree, and
 * bind resolves fragment, tvClose, tvSave and tvTitle in that order. bind throws a
 * NullPointerException named after the first id it does not find. The root field carries the
 * BditRoundedCornerView type, so getRoot returns it without further casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

public final class SelectMultipleCategoryMenuBottomSheetDialogBinding implements ViewBinding {
  private final BditRoundedCornerView rootView;

  public final FrameLayout fragment;

  public final TextView tvClose;

  public final TextView tvSave;

  public final TextView tvTitle;

  private SelectMultipleCategoryMenuBottomSheetDialogBinding(BditRoundedCornerView rootView,
      FrameLayout fragment, TextView tvClose, TextView tvSave, TextView tvTitle) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  public static SelectMultipleCategoryMenuBottomSheetDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false applies the parent's layout params without
    // attaching. addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_multiple_category_menu_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectMultipleCategoryMenuBottomSheetDialogBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSave;
      // Example: if tvSave is missing while tvTitle is present, the break leaves id at
      // R.id.tvSave, and tvTitle is never looked up.
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a BditRoundedCornerView; a different root type fails with
      // ClassCastException.
      return new SelectMultipleCategoryMenuBottomSheetDialogBinding((BditRoundedCornerView) rootView, fragment, tvClose, tvSave,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
