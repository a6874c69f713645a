/*
 * Binds the verified fragment layout, a LinearLayout root with two TextViews for a description and
 * a verified date. inflate inflates the layout detached, attaches it on request, and passes the
 * root to bind. bind finds tvDescription, then tvVerifiedDate, and throws with the name of the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifiedBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVerifiedDate;

  private VerifiedBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvDescription,
      @NonNull TextView tvVerifiedDate) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvVerifiedDate = tvVerifiedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is used for addView on the next lines. When it is false,
    // parent only supplies layout params and may be null.
    View root = inflater.inflate(R.layout.fragment_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifiedBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvVerifiedDate;
      TextView tvVerifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedDate == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The cast requires the root to be a
      // LinearLayout.
      return new VerifiedBinding2((LinearLayout) rootView, tvDescription, tvVerifiedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
