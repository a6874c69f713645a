/*
 * Binds a website boost action row: a constraint barrier, a form text field, a check icon and a
 * title. bind finds the four children in that order and stops at the first one missing. The
 * container field is not a lookup but the root ConstraintLayout itself, so it equals getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

/**
 * A view binding class for the layout <code>view_boost_action_web.xml</code>.
 */
public final class ViewBoostActionWebBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Barrier has no drawing of its own, but it is still required, so dropping it from the layout
   * makes bind throw.
   */
  public final Barrier barrierContent;

  public final ConstraintLayout container;

  public final FormTextField edtWebsite;

  public final ImageView ivCheck;

  public final TextView tvTitle;

  /**
   * The parameters come in a different order from the field declarations; container comes last and
   * is the root again.
   */
  private ViewBoostActionWebBinding(ConstraintLayout rootView,
      Barrier barrierContent, FormTextField edtWebsite, ImageView ivCheck,
      TextView tvTitle, ConstraintLayout container) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.edtWebsite = edtWebsite;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewBoostActionWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_boost_action_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBoostActionWebBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrierContent;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.edtWebsite;
      FormTextField edtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsite == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Placed after the lookups, so this cast to ConstraintLayout fails only when all four
      // children were found under a root of another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewBoostActionWebBinding((ConstraintLayout) rootView, barrierContent, edtWebsite,
          ivCheck, tvTitle, container);
    }
    // id holds whichever of the four lookups first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
