/*
 * Binds the location header of a feed entry, inflated from view_feed_location_header. Under a
 * ConstraintLayout root it holds a profile photo and its rounded container, a name-and-description
 * block, category, distance and dot labels, bookmark and options buttons, and an end barrier.
 * inflate creates the tree and passes it to bind, which checks the children in a fixed order and
 * throws naming the first one absent. The root is exposed twice, through getRoot() and as
 * vContent, because both come from the same cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CopyableTextView;
import com.meltatra.longtunman.view.imageView.ImageWithDefaultView;

public final class FeedLocationHeaderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references; here it is
   * still looked up and required like any other child.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ToggleButton btnBookmark;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final CopyableTextView tvDisplayName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDot;

  /**
   * Same object as rootView; the constructor receives the cast root in both positions.
   */
  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final ConstraintLayout vDescription;

  @NonNull
  public final LinearLayout vNameAndDesc;

  @NonNull
  public final ImageWithDefaultView vProfilePhoto;

  @NonNull
  public final BditRoundedCornerView vProfilePhotoLayout;

  private FeedLocationHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull ToggleButton btnBookmark,
      @NonNull ImageButton btnOptions, @NonNull TextView tvCategory,
      @NonNull CopyableTextView tvDisplayName, @NonNull TextView tvDistance,
      @NonNull TextView tvDot, @NonNull ConstraintLayout vContent,
      @NonNull ConstraintLayout vDescription, @NonNull LinearLayout vNameAndDesc,
      @NonNull ImageWithDefaultView vProfilePhoto,
      @NonNull BditRoundedCornerView vProfilePhotoLayout) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.btnBookmark = btnBookmark;
    this.btnOptions = btnOptions;
    this.tvCategory = tvCategory;
    this.tvDisplayName = tvDisplayName;
    this.tvDistance = tvDistance;
    this.tvDot = tvDot;
    this.vContent = vContent;
    this.vDescription = vDescription;
    this.vNameAndDesc = vNameAndDesc;
    this.vProfilePhoto = vProfilePhoto;
    this.vProfilePhotoLayout = vProfilePhotoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLocationHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only informs layout params; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_feed_location_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLocationHeaderBinding2 bind(@NonNull View rootView) {
    // id is overwritten before every lookup so the failure path can report which one came back
    // null; the order below decides which missing view is reported when several are absent.
    int id;
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ToggleButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      CopyableTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // vContent is the root itself rather than a descendant, so it needs no lookup and cannot be
      // missing; the cast throws ClassCastException if the root is not a ConstraintLayout. id is
      // left unchanged here, so a later failure still reports its own ID.
      ConstraintLayout vContent = (ConstraintLayout) rootView;

      id = R.id.vDescription;
      ConstraintLayout vDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDescription == null) {
        break missingId;
      }

      id = R.id.vNameAndDesc;
      LinearLayout vNameAndDesc = ViewBindings.findChildViewById(rootView, id);
      if (vNameAndDesc == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ImageWithDefaultView vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoto == null) {
        break missingId;
      }

      // The rounded photo container is required as a separate view from vProfilePhoto; if either
      // is absent, the bind stops.
      id = R.id.vProfilePhotoLayout;
      BditRoundedCornerView vProfilePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhotoLayout == null) {
        break missingId;
      }

      // vContent fills both the root and the vContent parameters; arguments are positional and
      // many share the TextView or ConstraintLayout types, so reordering would compile yet bind
      // the wrong views.
      return new FeedLocationHeaderBinding2(vContent, barrierEnd, btnBookmark,
          btnOptions, tvCategory, tvDisplayName, tvDistance, tvDot, vContent, vDescription,
          vNameAndDesc, vProfilePhoto, vProfilePhotoLayout);
    }
    // Raised as a NullPointerException carrying the resource name of the first missing child, so a
    // layout edit that drops or renames an ID fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
