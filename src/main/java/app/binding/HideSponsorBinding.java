/*
 * Binds the view_hide_sponsor layout, a ConstraintLayout root with a MaterialButton and a
 * TextView, to public fields. inflate creates the tree and adds it to parent only when asked, then
 * calls bind. bind looks up btnUnhide before txtHideUsername and throws naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HideSponsorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds btnUnhide, passed in as unhideButton.
   */
  public final MaterialButton btnUnhide;

  /**
   * Holds the view with id txtHideUsername, the field name dropping the txt prefix.
   */
  public final TextView hideUsername;

  private HideSponsorBinding(ConstraintLayout rootView,
      MaterialButton unhideButton, TextView hideUsername) {
    this.rootView = rootView;
    this.btnUnhide = unhideButton;
    this.hideUsername = hideUsername;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HideSponsorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_hide_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HideSponsorBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      MaterialButton unhideButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnUnhide);
      if (unhideButton == null) {
        id = R.id.btnUnhide;
        break missingId;
      }

      TextView hideUsername = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtHideUsername);
      if (hideUsername == null) {
        id = R.id.txtHideUsername;
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new HideSponsorBinding((ConstraintLayout) rootView, unhideButton, hideUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
