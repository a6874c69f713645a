/*
 * Wraps the no-connection layout, a LinearLayout root holding one SnackbarView. bind returns a
 * binding only when vSnackbar is found; otherwise it throws NullPointerException naming vSnackbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.snackbar.view.SnackbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display Snackbar no internet
 *
 */
public final class InternetConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.vSnackbar and cast to the app's SnackbarView, so another view type under
   * that id throws ClassCastException.
   */
  @NonNull
  public final SnackbarView snackbarView;

  private InternetConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull SnackbarView snackbarView) {
    this.rootView = rootView;
    this.snackbarView = snackbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the LinearLayout that bind casts; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_internet_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vSnackbar;
      SnackbarView snackbarView = (SnackbarView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarView == null) {
        break missingId;
      }

      // The cast of root to LinearLayout fails with ClassCastException for any other root type.
      return new InternetConnectionErrorBinding((LinearLayout) rootView, snackbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
