/*
 * Binds the view_account_suggest layout, whose root is a BditRoundedCornerView. It exposes typed
 * fields for the follow button, the cover and profile images, the text labels and two inner
 * LinearLayouts. inflate only creates the root and passes it to bind. bind runs twelve id lookups
 * in a fixed order and builds the binding only when all of them succeed; otherwise it throws,
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAccountSuggestBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  @NonNull
  public final MaterialButton follow;

  @NonNull
  public final ImageLoaderView imvCoverPhoto;

  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView starred;

  @NonNull
  public final TextView userName;

  /**
   * Holds the root itself rather than a looked-up child, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final BditRoundedCornerView vAccountSuggestLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout starAndFollowLayout;

  /**
   * Parameters follow bind's lookup order. coverPhoto and container are stored under the field
   * names imvCoverPhoto and vAccountSuggestLayout.
   */
  private ViewAccountSuggestBinding(@NonNull BditRoundedCornerView rootView,
      @NonNull MaterialButton follow, @NonNull ImageLoaderView coverPhoto,
      @NonNull ProfilePhoto profilePhoto, @NonNull TextView about, @NonNull TextView followers,
      @NonNull TextView followersCount, @NonNull TextView name, @NonNull TextView sponsored,
      @NonNull TextView starred, @NonNull TextView userName,
      @NonNull BditRoundedCornerView container, @NonNull LinearLayout layout,
      @NonNull LinearLayout starAndFollowLayout) {
    this.rootView = rootView;
    this.follow = follow;
    this.imvCoverPhoto = coverPhoto;
    this.profilePhoto = profilePhoto;
    this.about = about;
    this.followers = followers;
    this.followersCount = followersCount;
    this.name = name;
    this.sponsored = sponsored;
    this.starred = starred;
    this.userName = userName;
    this.vAccountSuggestLayout = container;
    this.layout = layout;
    this.starAndFollowLayout = starAndFollowLayout;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the branch below attaches when asked, and it
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.view_account_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSuggestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names drop the id prefixes. btnFollow feeds follow, imvProfilePhoto feeds
      // profilePhoto, and each tv id feeds the bare name after the prefix.
      id = R.id.btnFollow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.imvCoverPhoto;
      ImageLoaderView coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.imvProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.tvFollowersCount;
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The ten child lookups down to tvUserName run one after another, so the first gap stops the
      // sequence; later ids are not checked at all.
      id = R.id.tvSponsored;
      TextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      id = R.id.tvStarred;
      TextView starred = ViewBindings.findChildViewById(rootView, id);
      if (starred == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup runs and id keeps R.id.tvUserName. If the
      // root is not a BditRoundedCornerView, the cast throws ClassCastException here, before
      // vLayout and vStarAndFollowLayout are checked.
      BditRoundedCornerView container = (BditRoundedCornerView) rootView;

      // Lookups resume after the root cast. For example, with every earlier view present but
      // vLayout absent, the exception names vLayout.
      id = R.id.vLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.vStarAndFollowLayout;
      LinearLayout starAndFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (starAndFollowLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once as container, so two fields refer
      // to the same view.
      return new ViewAccountSuggestBinding((BditRoundedCornerView) rootView, follow, coverPhoto,
          profilePhoto, about, followers, followersCount, name, sponsored, starred, userName,
          container, layout, starAndFollowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
