/*
 * Binds the review item layout, whose root is a rounded corner card, to typed fields for its
 * header barrier, text views, star list, profile photo and verified badge. inflate builds the
 * layout and passes the root to bind. bind looks up eight child views in a fixed order and throws
 * on the first one that is missing. The root appears twice in the result: once as the private
 * rootView returned by getRoot and once as the public vRoot field, and both hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.util.EllipsizedTextView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class LocationReviewItemBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  /**
   * Same instance as rootView, exposed publicly so callers can reach the card without calling
   * getRoot.
   */
  @NonNull
  public final BditRoundedCornerView vRoot;

  /**
   * A constraint helper rather than a drawn view, but it is still required, so bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Barrier header;

  @NonNull
  public final EllipsizedTextView content;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView name;

  @NonNull
  public final LocationStarListView locationStarList;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  @NonNull
  public final TextView updatedTime;

  @NonNull
  public final VerifiedView verified;

  private LocationReviewItemBinding(@NonNull BditRoundedCornerView rootView,
      @NonNull BditRoundedCornerView rootCard, @NonNull Barrier header,
      @NonNull EllipsizedTextView content, @NonNull TextView dot, @NonNull TextView name,
      @NonNull LocationStarListView locationStarList, @NonNull ProfilePhoto profilePhoto,
      @NonNull TextView updatedTime, @NonNull VerifiedView verified) {
    this.rootView = rootView;
    this.vRoot = rootCard;
    this.header = header;
    this.content = content;
    this.dot = dot;
    this.name = name;
    this.locationStarList = locationStarList;
    this.vProfilePhoto = profilePhoto;
    this.updatedTime = updatedTime;
    this.verified = verified;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent still provides layout parameters. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_location_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bHeader;
      Barrier header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EllipsizedTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvUpdatedTime;
      TextView updatedTime = ViewBindings.findChildViewById(rootView, id);
      if (updatedTime == null) {
        break missingId;
      }

      id = R.id.vLocationStarList;
      LocationStarListView locationStarList = ViewBindings.findChildViewById(rootView, id);
      if (locationStarList == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong class throws ClassCastException here
      // before vVerified is checked. In that case an absent vVerified is never reported.
      BditRoundedCornerView rootCard = (BditRoundedCornerView) rootView;

      id = R.id.vVerified;
      VerifiedView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // rootView and rootCard refer to the same card, so getRoot() and vRoot return one view.
      return new LocationReviewItemBinding((BditRoundedCornerView) rootView, rootCard, header,
          content, dot, name, locationStarList, profilePhoto, updatedTime, verified);
    }
    // id still holds the value set just before the failing lookup, so the message names that view,
    // for example tvDot when only tvDot is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
