/*
 * Binds the edit-user-name screen: a RelativeLayout root with a FormTextField, two TextViews and
 * two included layouts wrapped as ProgressBarBinding and ToolbarBinding. Callers start from either
 * inflate overload or from bind on an existing view, and every route ends in bind. bind checks the
 * five children in order and throws at the first absent id. Nested bindings are built inside that
 * sequence, so a missing toolbar is only detected after the progress-bar include has been bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

public final class EditUserNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormTextField edtName;

  /**
   * This field is typed as ProgressBarBinding, unlike BusinessNameBinding's progressBar, because
   * the include here is bound with ProgressBarBinding.bind.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvUserNameRemark;

  @NonNull
  public final TextView tvUserNameWeb;

  private EditUserNameBinding(@NonNull RelativeLayout rootView, @NonNull FormTextField edtName,
      @NonNull ProgressBarBinding progressBar, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvUserNameRemark, @NonNull TextView tvUserNameWeb) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvUserNameRemark = tvUserNameRemark;
    this.tvUserNameWeb = tvUserNameWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent. The root is not attached and gets no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.edtName;
      FormTextField edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      // The include is found as a plain View. Its typed children are resolved afterwards by
      // ProgressBarBinding.bind, starting from that view.
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.tvUserNameRemark;
      TextView tvUserNameRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameRemark == null) {
        break missingId;
      }

      id = R.id.tvUserNameWeb;
      TextView tvUserNameWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameWeb == null) {
        break missingId;
      }

      return new EditUserNameBinding((RelativeLayout) rootView, edtName, progressBar, toolbar,
          tvUserNameRemark, tvUserNameWeb);
    }
    // id here is always the one whose lookup returned null, since every successful lookup leads
    // either to the next assignment or to the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
