/*
 * Collects the views of a follow panel, a toggle button, a notification switch, a label and a
 * LinearLayout row, into public final fields. inflate creates the layout without attaching,
 * attaches only on request, then calls bind; bind fetches the four children under a LinearLayout
 * root in field order and throws a NullPointerException with the first absent one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltatra.longtunman.R;

public final class InvestSecurityFollowBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final AppCompatToggleButton btnFollow;
  public final SwitchMaterial swNotificationChannel;
  public final TextView tvNotification;
  public final LinearLayout vNotification;
  private InvestSecurityFollowBinding(LinearLayout rootView, AppCompatToggleButton btnFollow,
      SwitchMaterial swNotificationChannel, TextView tvNotification, LinearLayout vNotification) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.swNotificationChannel = swNotificationChannel;
    this.tvNotification = tvNotification;
    this.vNotification = vNotification;
  }
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  public static InvestSecurityFollowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; without it the root's width and height
    // attributes from the layout would not be applied when it is later added.
    View root = inflater.inflate(R.layout.fragment_invest_security_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static InvestSecurityFollowBinding bind(View rootView) {
    int id;
    // The label only gives break a target, leaving id at the last value set: a missing
    // swNotificationChannel leaves its id for the message and skips the tvNotification and
    // vNotification lookups.
    missingId: {
      id = R.id.btnFollow;
      AppCompatToggleButton btnFollow = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }
      id = R.id.swNotificationChannel;
      SwitchMaterial swNotificationChannel = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (swNotificationChannel == null) {
        break missingId;
      }
      id = R.id.tvNotification;
      TextView tvNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }
      id = R.id.vNotification;
      LinearLayout vNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vNotification == null) {
        break missingId;
      }
      return new InvestSecurityFollowBinding((LinearLayout) rootView, btnFollow, swNotificationChannel, tvNotification, vNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
