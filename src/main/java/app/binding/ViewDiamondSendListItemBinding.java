/*
 * Binds the view_diamond_send_list_item layout, a ConstraintLayout root holding an
 * OfficialAccountShortView, a ProfilePhoto, three TextViews and a VerifiedView. inflate creates
 * the root and passes it to bind. bind looks up ivFinancialInstitution, ivProfilePhoto, tvDiamond,
 * tvDisplayName, tvUserName and vVerified in order, and casts the root partway through. The root
 * is exposed both by getRoot and by layoutRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDiamondSendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as getRoot(), because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final OfficialAccountShortView financialInstitution;

  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView userName;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * The three adjacent TextView parameters (diamond, displayName, userName) must keep bind's
   * order, since the compiler cannot catch a swap among them.
   */
  private ViewDiamondSendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfficialAccountShortView financialInstitution, @NonNull ProfilePhoto profilePhoto,
      @NonNull ConstraintLayout container,
      @NonNull TextView diamond, @NonNull TextView displayName, @NonNull TextView userName,
      @NonNull VerifiedView verified) {
    this.rootView = rootView;
    this.layoutRoot = container;
    this.financialInstitution = financialInstitution;
    this.profilePhoto = profilePhoto;
    this.diamond = diamond;
    this.displayName = displayName;
    this.userName = userName;
    this.vVerified = verified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiamondSendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, because the inflater itself never
    // attaches.
    View root = inflater.inflate(R.layout.view_diamond_send_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiamondSendListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFinancialInstitution;
      // The ivFinancialInstitution id is bound as an OfficialAccountShortView. A view of another
      // class under that id throws ClassCastException at this assignment.
      OfficialAccountShortView financialInstitution = ViewBindings.findChildViewById(rootView, id);
      if (financialInstitution == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence, so a root that is not a
      // ConstraintLayout fails before tvDiamond and the ids after it are checked. At this point id
      // still names ivProfilePhoto.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvDiamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      return new ViewDiamondSendListItemBinding((ConstraintLayout) rootView,
          financialInstitution, profilePhoto, container, diamond, displayName, userName, verified);
    }
    // For example, when only vVerified is absent, every earlier check passes and the message names
    // vVerified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
