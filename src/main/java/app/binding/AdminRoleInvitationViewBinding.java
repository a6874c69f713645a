/*
 * Wraps the inflated invitation layout so callers reach its buttons, texts, photo and badges
 * through typed fields instead of repeated id lookups. inflate builds the view tree from a layout
 * resource and hands its root to bind. bind finds every required child by id and only then calls
 * the private constructor, so each field is set once and is never null. A layout that lacks any of
 * these ids makes bind throw rather than return a partly filled object.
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
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so holding one means all nine child views were found under the
 * same root.
 */
public final class AdminRoleInvitationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final OfficialAccountShortView ivFinancialInstitution;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final View vDisable;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Some parameter names differ from the fields: btAccept fills btnAccept and tvDesc fills
   * descriptionText. Arguments are positional, so the call in bind must keep this exact order.
   */
  private AdminRoleInvitationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btAccept, @NonNull MaterialButton btDecline,
      @NonNull OfficialAccountShortView ivFinancialInstitution, @NonNull TextView tvAlias,
      @NonNull TextView tvDesc, @NonNull TextView tvDisplayName, @NonNull View vDisable,
      @NonNull ProfilePhoto vProfilePhoto, @NonNull VerifiedView vVerified) {
    this.rootView = rootView;
    this.btnAccept = btAccept;
    this.btnDecline = btDecline;
    this.ivFinancialInstitution = ivFinancialInstitution;
    this.tvAlias = tvAlias;
    this.descriptionText = tvDesc;
    this.tvDisplayName = tvDisplayName;
    this.vDisable = vDisable;
    this.vProfilePhoto = vProfilePhoto;
    this.vVerified = vVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false so the inflater returns the layout's own root, which bind
   * needs, while parent still supplies layout params; attaching is then done by hand.
   */
  @NonNull
  public static AdminRoleInvitationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_admin_role_invitation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminRoleInvitationViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id names the one that is missing.
    int id;
    // A break from this labelled block skips the return and falls through to the error path with
    // id still holding the id that was not found. For example, if btnDecline is absent, id stays
    // R.id.btnDecline and the message names that resource.
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      MaterialButton btDecline = ViewBindings.findChildViewById(rootView, id);
      if (btDecline == null) {
        break missingId;
      }

      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView ivFinancialInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivFinancialInstitution == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      // The descriptionText field is looked up under the id tvDesc, so the layout has to keep that
      // id even though the field name differs.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.vDisable;
      View vDisable = ViewBindings.findChildViewById(rootView, id);
      if (vDisable == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdminRoleInvitationViewBinding((ConstraintLayout) rootView, btAccept, btDecline,
          ivFinancialInstitution, tvAlias, tvDesc, tvDisplayName, vDisable, vProfilePhoto,
          vVerified);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
