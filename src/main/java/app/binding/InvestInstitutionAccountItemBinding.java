/*
 * Binds the view_invest_institution_menus_account_item layout, a ConstraintLayout with an account
 * name text, an account photo and a rounded-corner view. inflate passes the new root to bind,
 * which finds the three children by id and exposes the root twice, through getRoot and the
 * layoutRoot field. If a child is absent, bind throws with the name of the first one it failed to
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvestInstitutionAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final ProfilePhoto accountPhoto;

  /**
   * Holds the same object as rootView, so changes made through layoutRoot act on the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final BditRoundedCornerView accountPhotoContainer;

  private InvestInstitutionAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNameText, @NonNull ProfilePhoto accountPhoto,
      @NonNull ConstraintLayout containerLayout,
      @NonNull BditRoundedCornerView accountPhotoContainer) {
    this.rootView = rootView;
    this.accountNameText = accountNameText;
    this.accountPhoto = accountPhoto;
    this.layoutRoot = containerLayout;
    this.accountPhotoContainer = accountPhotoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestInstitutionAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_invest_institution_menus_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestInstitutionAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountName;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.accountPhoto;
      ProfilePhoto accountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoto == null) {
        break missingId;
      }

      // The root itself is taken here rather than searched among its children. The cast throws
      // ClassCastException if the top view is not a ConstraintLayout, and it does so before the
      // container lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.vAccountPhotoContainer;
      BditRoundedCornerView accountPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountPhotoContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as containerLayout, so both fields
      // point to one view.
      return new InvestInstitutionAccountItemBinding((ConstraintLayout) rootView, accountNameText,
          accountPhoto, containerLayout, accountPhotoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
