/*
 * Gives typed access to view_verified, whose root is a BditRoundedCornerView with no child views
 * bound; bind only checks and casts the root.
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

public final class VerifiedBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  private VerifiedBinding(@NonNull BditRoundedCornerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifiedBinding bind(@NonNull View rootView) {
    // A null would pass the cast below unchanged, so this check is what keeps getRoot from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than BditRoundedCornerView throws ClassCastException here.
    return new VerifiedBinding((BditRoundedCornerView) rootView);
  }
}
