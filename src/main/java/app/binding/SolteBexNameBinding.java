/*
 * Binds R.layout.view_boost_detail_name: a ConstraintLayout root with a name text and an edit-name
 * button. bind looks up btnEditName, then tvName, and throws NullPointerException naming the first
 * one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display Boost Name with edit name button
 *
 */
public final class SolteBexNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditName;

  /**
   * Found under R.id.tvName, not under an id matching the field name.
   */
  @NonNull
  public final TextView tvBoostName;

  private SolteBexNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editNameButton, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.btnEditName = editNameButton;
    this.tvBoostName = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolteBexNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root; parent.addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_boost_detail_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteBexNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEditName;
      MaterialButton editNameButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editNameButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SolteBexNameBinding((ConstraintLayout) rootView, editNameButton, nameText);
    }
    // If both views are missing, id holds btnEditName, since the break happens at the first
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
