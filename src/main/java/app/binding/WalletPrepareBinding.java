/*
 * Binds the wallet preparation screen, a LinearLayout root holding one included layout. The
 * included layout is wrapped in a nested ProgressBarBinding. The parentless inflate delegates with
 * null and false. bind finds the include and fails with the missing id's resource name if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named toolbar but typed ProgressBarBinding; it wraps the view whose id is includeToolbar.
   */
  @NonNull
  public final ProgressBarBinding toolbar;

  private WalletPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPrepareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built only once the include root has been found; lookups inside it are left to
      // ProgressBarBinding.bind.
      ProgressBarBinding toolbar = ProgressBarBinding.bind(includeToolbar);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WalletPrepareBinding((LinearLayout) rootView, toolbar);
    }
    // Reached only after the break, with id still set to includeToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
