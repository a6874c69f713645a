/*
 * Binds one account row: two buttons, an official-account badge, name, alias and dot texts, a
 * profile photo and a verified mark. bind looks up eight children by id in order, throws on the
 * first that is missing, then builds the binding. vAccountItemLayout is never looked up. It is the
 * root itself, cast to ConstraintLayout, so it and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

/**
 * A view binding class for the layout <code>view_account_list.xml</code>.
 */
public final class ViewAccountListBinding implements ViewBinding {
  /**
   * Same object as vAccountItemLayout; both come from the root passed to bind.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnAction;

  public final MaterialButton btnFollow;

  public final OfficialAccountShortView ivInvestInstitution;

  public final TextView tvAlias;

  public final TextView tvDot;

  public final TextView tvName;

  /**
   * Refers to the root view, not a child, so changing its layout changes the whole row.
   */
  public final ConstraintLayout vAccountItemLayout;

  public final ProfilePhoto vProfilePhoto;

  public final VerifiedView vVerified;

  /**
   * The layout parameter fills vAccountItemLayout, linking the local name used in bind to the
   * field name.
   */
  private ViewAccountListBinding(ConstraintLayout rootView,
      MaterialButton btnAction, MaterialButton btnFollow,
      OfficialAccountShortView ivInvestInstitution, TextView tvAlias,
      TextView tvDot, TextView tvName, ConstraintLayout layout,
      ProfilePhoto vProfilePhoto, VerifiedView vVerified) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnFollow = btnFollow;
    this.ivInvestInstitution = ivInvestInstitution;
    this.tvAlias = tvAlias;
    this.tvDot = tvDot;
    this.tvName = tvName;
    this.vAccountItemLayout = layout;
    this.vProfilePhoto = vProfilePhoto;
    this.vVerified = vVerified;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewAccountListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only provides layout params, and attachment, if
    // requested, follows.
    View root = inflater.inflate(R.layout.view_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAccountListBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivInvestInstitution;
      OfficialAccountShortView ivInvestInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivInvestInstitution == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs no null check, because this is the view the caller passed in. A root of another type
      // fails this cast with ClassCastException before the remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The lookups resume after the cast, so a missing vProfilePhoto or vVerified is still
      // reported by id.
      id = R.id.vProfilePhoto;
      ProfilePhoto vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoto == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView vVerified = ViewBindings.findChildViewById(rootView, id);
      if (vVerified == null) {
        break missingId;
      }

      // rootView is cast a second time, and both casts yield the object stored in rootView and
      // vAccountItemLayout.
      return new ViewAccountListBinding((ConstraintLayout) rootView, btnAction, btnFollow,
          ivInvestInstitution, tvAlias, tvDot, tvName, layout, vProfilePhoto, vVerified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
