/*
 * Binds a layout of empty-list text: a LinearLayout root with a single required TextView. inflate
 * inflates detached, optionally attaches, and calls bind, which throws if the text view is absent.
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

public final class UserEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  private UserEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.emptyText = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEmptyBinding bind(@NonNull View rootView) {
    // With only one view to find, the lookup uses the id directly, without the labeled block and
    // id variable used elsewhere.
    TextView txtEmpty = ViewBindings.findChildViewById(rootView, R.id.txtEmpty);
    // The message is built from the same id, so it reads the same as in the multi-view bindings.
    if (txtEmpty == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.txtEmpty)));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new UserEmptyBinding((LinearLayout) rootView, txtEmpty);
  }
}
