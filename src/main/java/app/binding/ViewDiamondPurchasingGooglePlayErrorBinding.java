/*
 * Binds a LinearLayout-rooted layout with one required text view, tvError. bind tries that single
 * id and either returns the binding or throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout <code>view_diamond_purchasing_google_play_error.xml</code>.
 */
public final class ViewDiamondPurchasingGooglePlayErrorBinding implements ViewBinding {
  /**
   * Stored from the root passed to bind and returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvError;

  private ViewDiamondPurchasingGooglePlayErrorBinding(LinearLayout rootView,
      TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDiamondPurchasingGooglePlayErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a true attachToParent then needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.view_diamond_purchasing_google_play_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDiamondPurchasingGooglePlayErrorBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the single lookup, so any failure reports tvError.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a wrong root type surfaces only once
      // tvError has been found.
      return new ViewDiamondPurchasingGooglePlayErrorBinding((LinearLayout) rootView, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
