/*
 * Binds the age-registration fragment: a confirm button, two one-digit age fields, an included
 * progress bar, a skip text and two more text views. inflate builds the tree detached, attaches it
 * if asked, then calls bind. bind walks the seven required ids in field order and stops at the
 * first one missing. A returned binding therefore has every field non-null, and the progress bar
 * is reached through its own nested binding rather than as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.BditOneDigitEditText;

/**
 * A view binding class for the layout <code>fragment_register_age.xml</code>.
 */
public final class FragmentRegisterAgeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnConfirm;

  /**
   * edtAge1 and edtAge2 are separate views of the same custom type, each found by its own id.
   */
  public final BditOneDigitEditText edtAge1;

  public final BditOneDigitEditText edtAge2;

  /**
   * Nested binding for the included progress bar layout; its views are reached through this
   * object.
   */
  public final ProgressBarBinding includeProgressBar;

  public final TextView tvSkip;

  public final TextView txtDes;

  public final TextView txtValidateAge;

  private FragmentRegisterAgeBinding(RelativeLayout rootView,
      MaterialButton btnConfirm, BditOneDigitEditText edtAge1,
      BditOneDigitEditText edtAge2, ProgressBarBinding includeProgressBar,
      TextView tvSkip, TextView txtDes, TextView txtValidateAge) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtAge1 = edtAge1;
    this.edtAge2 = edtAge2;
    this.includeProgressBar = includeProgressBar;
    this.tvSkip = tvSkip;
    this.txtDes = txtDes;
    this.txtValidateAge = txtValidateAge;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentRegisterAgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which lets one code path return the binding
    // whether or not the root is added to parent.
    View root = inflater.inflate(R.layout.fragment_register_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterAgeBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtAge1;
      BditOneDigitEditText edtAge1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAge1 == null) {
        break missingId;
      }

      id = R.id.edtAge2;
      BditOneDigitEditText edtAge2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAge2 == null) {
        break missingId;
      }

      // The include is first found as a plain View, and only after the null check is it wrapped by
      // ProgressBarBinding.bind.
      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_includeProgressBar = ProgressBarBinding.bind(includeProgressBar);

      // Lookups continue in field order, so if tvSkip and txtValidateAge are both missing, the
      // message names tvSkip.
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtValidateAge;
      TextView txtValidateAge = ViewBindings.findChildViewById(rootView, id);
      if (txtValidateAge == null) {
        break missingId;
      }

      return new FragmentRegisterAgeBinding((RelativeLayout) rootView, btnConfirm, edtAge1, edtAge2,
          binding_includeProgressBar, tvSkip, txtDes, txtValidateAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
