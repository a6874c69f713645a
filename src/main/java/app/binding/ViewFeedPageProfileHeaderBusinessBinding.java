/*
 * Binds the view_feed_page_profile_header_business layout: a LinearLayout root with two
 * MaterialButtons, btnBoostFollow and btnMonetization. The root is also published as vBoostFollow,
 * so that field and getRoot return the same view. bind checks btnBoostFollow, casts the root, then
 * checks btnMonetization. inflate produces the tree and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedPageProfileHeaderBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBoostFollow;

  /**
   * Not a child lookup: holds the cast root, which is passed in as headerContainer.
   */
  @NonNull
  public final LinearLayout vBoostFollow;

  @NonNull
  public final MaterialButton btnMonetization;

  /**
   * Both buttons share a type, so only the argument order in bind keeps each field on its own id.
   */
  private ViewFeedPageProfileHeaderBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton boostFollowButton, @NonNull LinearLayout headerContainer,
      @NonNull MaterialButton monetizationButton) {
    this.rootView = rootView;
    this.btnBoostFollow = boostFollowButton;
    this.vBoostFollow = headerContainer;
    this.btnMonetization = monetizationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedPageProfileHeaderBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_page_profile_header_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedPageProfileHeaderBusinessBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnBoostFollow;
      MaterialButton boostFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (boostFollowButton == null) {
        break missingId;
      }

      // The cast sits between the lookups. If btnBoostFollow is missing, NullPointerException
      // wins; if it is present, a wrong root type throws ClassCastException before btnMonetization
      // is checked.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.btnMonetization;
      MaterialButton monetizationButton = ViewBindings.findChildViewById(rootView, id);
      if (monetizationButton == null) {
        break missingId;
      }

      return new ViewFeedPageProfileHeaderBusinessBinding((LinearLayout) rootView, boostFollowButton,
          headerContainer, monetizationButton);
    }
    // Reached only through a break, so id is btnBoostFollow or btnMonetization, whichever was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
