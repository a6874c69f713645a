/*
 * Wraps view_verified_bottom, whose root is a BditRoundedCornerView with no child views bound. The
 * binding only gives typed access to that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class VerifiedBottomBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  private VerifiedBottomBinding(@NonNull BditRoundedCornerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_verified_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifiedBottomBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check turns one into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is a view of another type.
    return new VerifiedBottomBinding((BditRoundedCornerView) rootView);
  }
}
