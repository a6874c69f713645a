/*
 * Binds a disclaimer layout rooted in a ConstraintLayout and exposes a close image and two text
 * views. bind resolves ivClose, tvDisclaimer and tvTitle in that order. The first null lookup
 * stops the sequence and becomes a NullPointerException naming that id, so the later views are
 * never searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class FragmentInvestDisclaimerBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, which must therefore be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final TextView tvDisclaimer;

  public final TextView tvTitle;

  private FragmentInvestDisclaimerBinding(ConstraintLayout rootView,
      ImageView ivClose, TextView tvDisclaimer, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInvestDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_invest_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInvestDisclaimerBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // For example, a tree with ivClose and tvDisclaimer but no tvTitle leaves id at tvTitle when
      // the block breaks.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentInvestDisclaimerBinding((ConstraintLayout) rootView, ivClose, tvDisclaimer,
          tvTitle);
    }
    // id cannot be unset here, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
