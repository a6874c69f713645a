/*
 * Holds typed references to the views of one account selector row. inflate builds the row from its
 * layout and passes the root to bind, which looks up each required child by id in a fixed order
 * and keeps it in a public final field, so callers reach views without further lookups. The first
 * absent child stops the lookups and becomes a NullPointerException naming that child's resource.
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
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class AccountSelectorItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final OfficialAccountShortView ivFinancialInstitution;
  public final ImageView ivSelected;
  /**
   * Same object as rootView: bind assigns the cast root to both fields, so getRoot and container
   * return one view.
   */
  public final ConstraintLayout container;
  public final ProfilePhoto profilePhoto;
  public final TextView tvDisplayName;
  public final TextView tvInboxStatus;
  public final VerifiedView vVerified;
  private AccountSelectorItemBinding(ConstraintLayout rootView,
      OfficialAccountShortView ivFinancialInstitution, ImageView ivSelected,
      ConstraintLayout container, ProfilePhoto profilePhoto, TextView tvDisplayName,
      TextView tvInboxStatus, VerifiedView vVerified) {
    this.rootView = rootView;
    this.ivFinancialInstitution = ivFinancialInstitution;
    this.ivSelected = ivSelected;
    this.container = container;
    this.profilePhoto = profilePhoto;
    this.tvDisplayName = tvDisplayName;
    this.tvInboxStatus = tvInboxStatus;
    this.vVerified = vVerified;
  }
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  public static AccountSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params for the root without
    // adding it; addView below then attaches only on request, and a null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_account_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static AccountSelectorItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view sought, so
    // the message below names the first missing child; if ivSelected is absent, the four later
    // views are never searched.
    missingId: {
      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView ivFinancialInstitution = (OfficialAccountShortView) ViewBindings.findChildViewById(rootView, id);
      if (ivFinancialInstitution == null) {
        break missingId;
      }
      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }
      // The container is the root itself, so only a cast is made, and a root of another type
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.profilePhoto;
      ProfilePhoto profilePhoto = (ProfilePhoto) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }
      id = R.id.tvDisplayName;
      TextView tvDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }
      id = R.id.tvInboxStatus;
      TextView tvInboxStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInboxStatus == null) {
        break missingId;
      }
      id = R.id.vVerified;
      VerifiedView vVerified = (VerifiedView) ViewBindings.findChildViewById(rootView, id);
      if (vVerified == null) {
        break missingId;
      }
      return new AccountSelectorItemBinding((ConstraintLayout) rootView, ivFinancialInstitution, ivSelected, container, profilePhoto, tvDisplayName, tvInboxStatus, vVerified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
