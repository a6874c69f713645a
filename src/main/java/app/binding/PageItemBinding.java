/*
 * Binds a ConstraintLayout row to eight child views and to itself as container, so callers reach
 * them through fields. inflate builds the row from its layout and calls bind, which finds each
 * child in a fixed order, casts the root partway through, and throws a NullPointerException naming
 * the first id it cannot find. getRoot and container return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class PageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnDot;

  @NonNull
  public final OfficialAccountShortView ivFinancialInstitution;

  @NonNull
  public final ProfilePhoto profilePhotoView;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout vDisplayName;

  @NonNull
  public final LinearLayout vNewNotificationLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * container is the ninth parameter, after vNewNotificationLayout, matching its field position;
   * several parameters share the TextView or ConstraintLayout type, so a swapped argument in bind
   * would still compile.
   */
  private PageItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnDot,
      @NonNull OfficialAccountShortView ivFinancialInstitution,
      @NonNull ProfilePhoto profilePhotoView, @NonNull TextView tvDisplayName,
      @NonNull TextView tvUserName, @NonNull ConstraintLayout vDisplayName,
      @NonNull LinearLayout vNewNotificationLayout, @NonNull ConstraintLayout container,
      @NonNull VerifiedView vVerified) {
    this.root = root;
    this.btnDot = btnDot;
    this.ivFinancialInstitution = ivFinancialInstitution;
    this.profilePhotoView = profilePhotoView;
    this.tvDisplayName = tvDisplayName;
    this.tvUserName = tvUserName;
    this.vDisplayName = vDisplayName;
    this.vNewNotificationLayout = vNewNotificationLayout;
    this.container = container;
    this.vVerified = vVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row itself; with attachToParent true the row
    // is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.view_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // Lookup order is btnDot, ivFinancialInstitution, profilePhotoView, tvDisplayName, tvUserName,
    // vDisplayName, vNewNotificationLayout, vVerified; for example, if only tvUserName is missing,
    // the error names it and vDisplayName onward is never searched.
    missingId: {
      id = R.id.btnDot;
      MaterialButton btnDot = ViewBindings.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView ivFinancialInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivFinancialInstitution == null) {
        break missingId;
      }

      id = R.id.profilePhotoView;
      ProfilePhoto profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vDisplayName;
      // vDisplayName is a ConstraintLayout found below the root, a different view from container,
      // which is the root itself.
      ConstraintLayout vDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (vDisplayName == null) {
        break missingId;
      }

      id = R.id.vNewNotificationLayout;
      LinearLayout vNewNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNewNotificationLayout == null) {
        break missingId;
      }

      // The root cast sits before the last lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when vVerified is missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vVerified;
      VerifiedView vVerified = ViewBindings.findChildViewById(rootView, id);
      if (vVerified == null) {
        break missingId;
      }

      return new PageItemBinding((ConstraintLayout) rootView, btnDot, ivFinancialInstitution,
          profilePhotoView, tvDisplayName, tvUserName, vDisplayName, vNewNotificationLayout,
          container, vVerified);
    }
    // Reached only by a break, with id naming the missing view; none of the views already found
    // are kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
