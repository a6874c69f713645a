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
 * (institutionIcon from ivInvestInstitution, businessBarrier from vBarrierBusiness), so match the
 * layout to the code by id.
 */
public final class RenriNexAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier businessBarrier;

  @NonNull
  public final TextView businessIdLabel;

  @NonNull
  public final TextView businessIdText;

  @NonNull
  public final View businessLine;

  @NonNull
  public final TextView businessNameLabel;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final OfficialAccountShortView institutionIcon;

  @NonNull
  public final TextView objectiveLabel;

  @NonNull
  public final TextView objectiveText;

  @NonNull
  public final TextView pageNameLabel;

  @NonNull
  public final TextView pageNameText;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  @NonNull
  public final VerifiedView verifiedView;

  /**
   * Eight TextView parameters sit side by side, and swapping two still compiles. Callers must
   * match arguments to this list by name.
   */
  private RenriNexAccountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier businessBarrier, @NonNull TextView businessIdLabel,
      @NonNull TextView businessIdText, @NonNull View businessLine,
      @NonNull TextView businessNameLabel, @NonNull TextView businessNameText,
      @NonNull OfficialAccountShortView institutionIcon, @NonNull TextView objectiveLabel,
      @NonNull TextView objectiveText, @NonNull TextView pageNameLabel,
      @NonNull TextView pageNameText, @NonNull ProfilePhoto profilePhoto,
      @NonNull VerifiedView verifiedView) {
    this.rootView = rootView;
    this.businessBarrier = businessBarrier;
    this.businessIdLabel = businessIdLabel;
    this.businessIdText = businessIdText;
    this.businessLine = businessLine;
    this.businessNameLabel = businessNameLabel;
    this.tvBusinessName = businessNameText;
    this.institutionIcon = institutionIcon;
    this.objectiveLabel = objectiveLabel;
    this.objectiveText = objectiveText;
    this.pageNameLabel = pageNameLabel;
    this.pageNameText = pageNameText;
    this.vProfilePhoto = profilePhoto;
    this.verifiedView = verifiedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenriNexAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; addView below attaches it, and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_create_boost_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenriNexAccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in id order, not constructor order. Only the first missing one is
    // reported, because id keeps the value that failed.
    missingId: {
      id = R.id.ivInvestInstitution;
      OfficialAccountShortView institutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (institutionIcon == null) {
        break missingId;
      }

      id = R.id.tvBusinessId;
      TextView businessIdText = ViewBindings.findChildViewById(rootView, id);
      if (businessIdText == null) {
        break missingId;
      }

      id = R.id.tvBusinessIdLabel;
      TextView businessIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (businessIdLabel == null) {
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
      TextView objectiveText = ViewBindings.findChildViewById(rootView, id);
      if (objectiveText == null) {
        break missingId;
      }

      id = R.id.tvObjectiveLabel;
      TextView objectiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (objectiveLabel == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      TextView pageNameText = ViewBindings.findChildViewById(rootView, id);
      if (pageNameText == null) {
        break missingId;
      }

      id = R.id.tvPageNameLabel;
      TextView pageNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageNameLabel == null) {
        break missingId;
      }

      // The Barrier is looked up like any other view, so the layout must declare it even though it
      // draws nothing.
      id = R.id.vBarrierBusiness;
      Barrier businessBarrier = ViewBindings.findChildViewById(rootView, id);
      if (businessBarrier == null) {
        break missingId;
      }

      id = R.id.vBusinessLine;
      View businessLine = ViewBindings.findChildViewById(rootView, id);
      if (businessLine == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order above. The cast throws if the
      // layout root is not a ConstraintLayout.
      return new RenriNexAccountHeaderBinding((ConstraintLayout) rootView, businessBarrier,
          businessIdLabel, businessIdText, businessLine, businessNameLabel, businessNameText,
          institutionIcon, objectiveLabel, objectiveText, pageNameLabel, pageNameText, profilePhoto,
          verifiedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
