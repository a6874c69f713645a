/*
 * Wraps the view_ad_mob layout in a ConstraintLayout-rooted holder. inflate builds the view tree
 * and passes it to bind, which finds the tvAdMob and vAdMob children by id and stores them in
 * final fields. If a child is absent, bind throws a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdMobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdMob;

  @NonNull
  public final LinearLayout vAdMob;

  private AdMobBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdMob,
      @NonNull LinearLayout vAdMob) {
    this.rootView = rootView;
    this.tvAdMob = tvAdMob;
    this.vAdMob = vAdMob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so it can still supply layout params, and the view is
    // added by hand afterwards. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMobBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Lookups run in field order, so if both children are absent the id reported is tvAdMob.
    missingId: {
      id = R.id.tvAdMob;
      TextView tvAdMob = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMob == null) {
        break missingId;
      }

      id = R.id.vAdMob;
      LinearLayout vAdMob = ViewBindings.findChildViewById(rootView, id);
      if (vAdMob == null) {
        break missingId;
      }

      return new AdMobBinding((ConstraintLayout) rootView, tvAdMob, vAdMob);
    }
    // getResourceName returns the full package:id/name form. For example, when only vAdMob is
    // absent the message ends in id/vAdMob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
