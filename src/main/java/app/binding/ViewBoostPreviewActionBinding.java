/*
 * Binds the view_boost_preview_action layout: a LinearLayout root with an edit MaterialButton, two
 * TextViews and an inner ConstraintLayout. inflate only produces the root. bind then checks
 * btnActionEdit, tvAction, tvActionDesc and vActionLayout in that order and builds the binding
 * once all four are present.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBoostPreviewActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final MaterialButton btnActionEdit;

  @NonNull
  public final TextView actionDesc;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * The button comes first here, although the fields declare action first. action and actionDesc
   * share the TextView type, so swapping them at the call in bind would compile and cross the two
   * labels.
   */
  private ViewBoostPreviewActionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionEdit, @NonNull TextView action, @NonNull TextView actionDesc,
      @NonNull ConstraintLayout actionLayout) {
    this.rootView = rootView;
    this.action = action;
    this.btnActionEdit = actionEdit;
    this.actionDesc = actionDesc;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoostPreviewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_boost_preview_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoostPreviewActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnActionEdit;
      // The MaterialButton type comes from the unchecked generic return. A different widget with
      // this id throws ClassCastException instead of reaching the null check.
      MaterialButton actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tvActionDesc;
      TextView actionDesc = ViewBindings.findChildViewById(rootView, id);
      if (actionDesc == null) {
        break missingId;
      }

      id = R.id.vActionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      return new ViewBoostPreviewActionBinding((LinearLayout) rootView, actionEdit, action,
          actionDesc, actionLayout);
    }
    // For example, if tvAction and tvActionDesc both lack their views, only tvAction is reported,
    // because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
