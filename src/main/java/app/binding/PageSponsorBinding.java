/*
 * Holds typed references to the nine required child views of a sponsor-page layout, plus its
 * ConstraintLayout root. inflate builds the view tree without attaching it, optionally adds it to
 * the parent, then hands it to bind. bind looks up each child by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. Because no instance is ever
 * built with a missing view, every public field is non-null once an instance exists.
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

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_page_sponsor.xml} layout file
 */
public final class PageSponsorBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final ConstraintLayout root;
  @NonNull public final MaterialButton btnFollow;
  /**
   * Filled from the id ivFinancialInstitution rather than an id matching this field's name, so
   * that layout id is what must exist for bind to succeed.
   */
  @NonNull
  public final OfficialAccountShortView officialAccount;
  @NonNull public final TextView tvAbout;
  @NonNull public final TextView tvDisplayName;
  @NonNull public final TextView tvUserName;
  @NonNull public final ImageLoaderView vCover;
  @NonNull public final LinearLayout coverLayout;
  @NonNull
  public final ProfilePhoto vProfilePhoto;
  @NonNull
  public final VerifiedView vVerified;

  private PageSponsorBinding(
      @NonNull ConstraintLayout root,
      @NonNull MaterialButton follow,
      @NonNull OfficialAccountShortView officialAccount,
      @NonNull TextView about,
      @NonNull TextView displayName,
      @NonNull TextView userName,
      @NonNull ImageLoaderView cover,
      @NonNull LinearLayout coverLayout,
      @NonNull ProfilePhoto profilePhoto,
      @NonNull VerifiedView verified
  ) {
    this.root = root;
    this.btnFollow = follow;
    this.officialAccount = officialAccount;
    this.tvAbout = about;
    this.tvDisplayName = displayName;
    this.tvUserName = userName;
    this.vCover = cover;
    this.coverLayout = coverLayout;
    this.vProfilePhoto = profilePhoto;
    this.vVerified = verified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to PageSponsorBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static PageSponsorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it unchanged,
    // so the error after the block names the view that was actually missing.
    int id;
    // The labeled block gives all failures a single exit; the return inside it is reached only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.btnFollow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView officialAccount = ViewBindings.findChildViewById(rootView, id);
      if (officialAccount == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss. For example, if tvAbout and
      // vCover are both absent, the error names tvAbout, because it is checked first.
      id = R.id.tvAbout;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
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

      id = R.id.vCover;
      ImageLoaderView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.vCoverLayout;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new PageSponsorBinding((ConstraintLayout) rootView, follow, officialAccount, about,
          displayName, userName, cover, coverLayout, profilePhoto, verified);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * ViewBinding for {@link R.layout#view_page_sponsor}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static PageSponsorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind casts. When attachToRoot is true, rootView must be
    // non-null because addView is called on it.
    View view = inflater.inflate(R.layout.view_page_sponsor, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    // bind runs after addView, so a missing child throws while the new view is already attached to
    // the parent.
    return bind(view);
  }
}
