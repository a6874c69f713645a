/*
 * Gives typed access to the layout fragment_category_menu_bottom_sheet_dialog, whose root is a
 * BditRoundedCornerView holding a frame, a close label, a title label and a header. inflate builds
 * the view tree and hands it to bind. bind finds each child by id in a fixed order and either
 * builds the binding or throws, naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryMenuBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vCategoryHeader;

  private CategoryMenuBottomSheetDialogBinding(@NonNull BditRoundedCornerView rootView,
      @NonNull FrameLayout fragment, @NonNull TextView tvClose, @NonNull TextView tvTitle,
      @NonNull RelativeLayout vCategoryHeader) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.vCategoryHeader = vCategoryHeader;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params; with false it returns the new
    // root rather than the parent, which is the tree bind must search. When attachToParent is
    // true, attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_menu_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    // A failed lookup breaks out with id still set to that child. If fragment is found but tvClose
    // is not, the message carries the resource name of tvClose.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCategoryHeader;
      RelativeLayout vCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCategoryHeader == null) {
        break missingId;
      }

      // The root must be a BditRoundedCornerView or this cast throws ClassCastException.
      return new CategoryMenuBottomSheetDialogBinding((BditRoundedCornerView) rootView, fragment,
          tvClose, tvTitle, vCategoryHeader);
    }
    // Only reached through a break, so id is always one of the four lookup ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
