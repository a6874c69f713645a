/*
 * Binds the view_create_boost_account_header layout, a ConstraintLayout whose children include
 * eight text views, a barrier, a plain View, an account view, a profile photo and a verified view.
 * inflate builds the tree and hands its root to bind. bind resolves thirteen children by id and
 * only then calls the private constructor, which maps each local onto its field. Any absent id
 * stops binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Header views of view_create_boost_account_header. Several fields are not named after their ids
 * (ivInvestInstitution from ivInvestInstitution, businessBarrier from vBarrierBusiness), so match the
 * layout to the code by id.
 */
public final class RenriNexAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier businessBarrier;

  @NonNull
  public final TextView tvBusinessIdLabel;

  @NonNull
  public final TextView tvBusinessId;

  /**
   * This field is typed as plain View, so any view class under its id binds without a cast
   * failure.
   */
  @NonNull
  public final View vBusinessLine;

  @NonNull
  public final TextView businessNameLabel;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final OfficialAccountShortView ivInvestInstitution;

  @NonNull
  public final TextView tvObjectiveLabel;

  @NonNull
  public final TextView tvObjective;

  @NonNull
  public final TextView tvPageNameLabel;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Parameter order follows the fields, not bind's lookup order. businessNameText is stored in
   * tvBusinessName and profilePhoto in vProfilePhoto. Swapping two TextView arguments would still
   * compile and bind the wrong views.
   */
  private RenriNexAccountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier businessBarrier, @NonNull TextView tvBusinessIdLabel,
      @NonNull TextView tvBusinessId, @NonNull View vBusinessLine,
      @NonNull TextView businessNameLabel, @NonNull TextView businessNameText,
      @NonNull OfficialAccountShortView ivInvestInstitution, @NonNull TextView tvObjectiveLabel,
      @NonNull TextView tvObjective, @NonNull TextView tvPageNameLabel,
      @NonNull TextView tvPageName, @NonNull ProfilePhoto profilePhoto,
      @NonNull VerifiedView vVerified) {
    this.rootView = rootView;
    this.businessBarrier = businessBarrier;
    this.tvBusinessIdLabel = tvBusinessIdLabel;
    this.tvBusinessId = tvBusinessId;
    this.vBusinessLine = vBusinessLine;
    this.businessNameLabel = businessNameLabel;
    this.tvBusinessName = businessNameText;
    this.ivInvestInstitution = ivInvestInstitution;
    this.tvObjectiveLabel = tvObjectiveLabel;
    this.tvObjective = tvObjective;
    this.tvPageNameLabel = tvPageNameLabel;
    this.tvPageName = tvPageName;
    this.vProfilePhoto = profilePhoto;
    this.vVerified = vVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenriNexAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the header root is returned; attaching afterwards
    // via addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_create_boost_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenriNexAccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the alphabetical order of the ids, not the field order. With several views
    // absent, the message names the first in this sequence, for example ivInvestInstitution before
    // tvBusinessId.
    missingId: {
      id = R.id.ivInvestInstitution;
      OfficialAccountShortView ivInvestInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivInvestInstitution == null) {
        break missingId;
      }

      id = R.id.tvBusinessId;
      TextView tvBusinessId = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessId == null) {
        break missingId;
      }

      id = R.id.tvBusinessIdLabel;
      TextView tvBusinessIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessIdLabel == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView businessNameText = ViewBindings.findChildViewById(rootView, id);
      if (businessNameText == null) {
        break missingId;
      }

      id = R.id.tvBusinessNameLabel;
      TextView businessNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (businessNameLabel == null) {
        break missingId;
      }

      id = R.id.tvObjective;
      TextView tvObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvObjective == null) {
        break missingId;
      }

      id = R.id.tvObjectiveLabel;
      TextView tvObjectiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectiveLabel == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tvPageNameLabel;
      TextView tvPageNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNameLabel == null) {
        break missingId;
      }

      id = R.id.vBarrierBusiness;
      Barrier businessBarrier = ViewBindings.findChildViewById(rootView, id);
      if (businessBarrier == null) {
        break missingId;
      }

      id = R.id.vBusinessLine;
      // The lookup asks for a plain View here, so only the presence of something under
      // vBusinessLine is checked.
      View vBusinessLine = ViewBindings.findChildViewById(rootView, id);
      if (vBusinessLine == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView vVerified = ViewBindings.findChildViewById(rootView, id);
      if (vVerified == null) {
        break missingId;
      }

      // The thirteen found views and the cast root go to the constructor by position. The cast
      // requires the layout's top view to be a ConstraintLayout.
      return new RenriNexAccountHeaderBinding((ConstraintLayout) rootView, businessBarrier,
          tvBusinessIdLabel, tvBusinessId, vBusinessLine, businessNameLabel, businessNameText,
          ivInvestInstitution, tvObjectiveLabel, tvObjective, tvPageNameLabel, tvPageName, profilePhoto,
          vVerified);
    }
    // The int id is turned into its resource name, so the message points at the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
