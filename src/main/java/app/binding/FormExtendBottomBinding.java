/*
 * Binds the view_form_extend_bottom layout, a LinearLayout holding a custom edit text and an error
 * text. inflate builds it, and bind finds the two children by id, failing with the absent id's
 * name if either is not there.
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
import com.meltatra.longtunman.view.FormExtendBottomEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormExtendBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormExtendBottomEditText editText;

  @NonNull
  public final TextView errorText;

  private FormExtendBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FormExtendBottomEditText editText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormExtendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the inflated root comes back. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_form_extend_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormExtendBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first child not found. For
    // example, if the edit text is absent, id is edtFormExtendBottom and tvErrorFormExtendBottom
    // is never searched.
    missingId: {
      id = R.id.edtFormExtendBottom;
      FormExtendBottomEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvErrorFormExtendBottom;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a LinearLayout.
      return new FormExtendBottomBinding((LinearLayout) rootView, editText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
