/*
 * Binds the voucher-QR activity layout: a ConstraintLayout root, a fragment container and an
 * included toolbar wrapped in ToolbarBinding. The one-argument inflate builds the tree without a
 * parent, so an activity can set it as its content; the three-argument form attaches only when
 * asked. bind finds the container, then the include's root, and throws naming whichever was
 * missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class MyVoucherQrBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  private MyVoucherQrBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout fragmentContainer, @NonNull final ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherQrBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // With attachToParent false, the null parent is never used for addView, so this form needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVoucherQrBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_my_voucher_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherQrBinding2 bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Only the include's root is found here; it is handed to ToolbarBinding.bind rather than
      // searched further by this class.
      final View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      final ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      return new MyVoucherQrBinding2((ConstraintLayout) rootView, fragmentContainer, toolbar);
    }
    // For instance, a layout lacking includeToolbar leaves id at R.id.includeToolbar, so the
    // message ends with that entry's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
