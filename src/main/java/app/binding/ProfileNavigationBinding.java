/*
 * Wraps the view_profile_navigation layout, exposing fifteen required children: eight
 * LinearLayouts, three ImageViews, two TextViews, a RemainingEnergyView and a SearchView. inflate
 * inflates the layout detached, optionally adds it to the parent and delegates to bind. bind
 * resolves every id in declaration order and aborts with a NullPointerException naming the first
 * one that is missing. Otherwise it passes all fifteen views plus the ConstraintLayout root to the
 * private constructor. The instance only holds these references and never reassigns them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RemainingEnergyView;
import com.meltatra.longtunman.view.search.SearchView;

public final class ProfileNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final ImageView ivAlertBadgeLayout;

  @NonNull
  public final ImageView ivNotificationBadgeLayout;

  /**
   * Holds the view with id tvBDCoin; unlike most fields its name is not the id, so search for
   * bdCoinText rather than tvBDCoin.
   */
  @NonNull
  public final TextView bdCoinText;

  @NonNull
  public final LinearLayout vAlertBadgeLayout;

  /**
   * The LinearLayout with id vBDCoin, a different view from bdCoinText above even though the names
   * look alike.
   */
  @NonNull
  public final LinearLayout vBDCoin;

  @NonNull
  public final LinearLayout vCommunity;

  @NonNull
  public final LinearLayout vMore;

  /**
   * Typed as TextView even though its name uses the v prefix the container fields share; bind
   * looks it up as a TextView.
   */
  @NonNull
  public final TextView vNavigationTitle;

  @NonNull
  public final LinearLayout vNotificationBadgeLayout;

  @NonNull
  public final LinearLayout vOption;

  @NonNull
  public final RemainingEnergyView vRemainingEnergy;

  /**
   * This SearchView is the imported view.search class, not android.widget.SearchView.
   */
  @NonNull
  public final SearchView vSearchBarLayout;

  @NonNull
  public final LinearLayout vSearchLayout;

  @NonNull
  public final LinearLayout vTitleLayout;

  /**
   * Private, so instances come only from bind; the sixteen parameters arrive in the same order as
   * bind's lookups, which run alphabetically by id.
   */
  private ProfileNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvLogo,
      @NonNull ImageView ivAlertBadgeLayout, @NonNull ImageView ivNotificationBadgeLayout,
      @NonNull TextView tvBDCoin, @NonNull LinearLayout vAlertBadgeLayout,
      @NonNull LinearLayout vBDCoin, @NonNull LinearLayout vCommunity,
      @NonNull LinearLayout vMore, @NonNull TextView vNavigationTitle,
      @NonNull LinearLayout vNotificationBadgeLayout, @NonNull LinearLayout vOption,
      @NonNull RemainingEnergyView vRemainingEnergy, @NonNull SearchView vSearchBarLayout,
      @NonNull LinearLayout vSearchLayout, @NonNull LinearLayout vTitleLayout) {
    this.rootView = rootView;
    this.imvLogo = imvLogo;
    this.ivAlertBadgeLayout = ivAlertBadgeLayout;
    this.ivNotificationBadgeLayout = ivNotificationBadgeLayout;
    this.bdCoinText = tvBDCoin;
    this.vAlertBadgeLayout = vAlertBadgeLayout;
    this.vBDCoin = vBDCoin;
    this.vCommunity = vCommunity;
    this.vMore = vMore;
    this.vNavigationTitle = vNavigationTitle;
    this.vNotificationBadgeLayout = vNotificationBadgeLayout;
    this.vOption = vOption;
    this.vRemainingEnergy = vRemainingEnergy;
    this.vSearchBarLayout = vSearchBarLayout;
    this.vSearchLayout = vSearchLayout;
    this.vTitleLayout = vTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own ConstraintLayout rather than
    // parent, which bind then casts; parent is still passed so layout params are built.
    View root = inflater.inflate(R.layout.view_profile_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNavigationBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // Fifteen lookups run in a row, so a missing vTitleLayout, the last one, is found only after
    // the fourteen earlier searches have all succeeded.
    missingId: {
      id = R.id.imvLogo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.ivAlertBadgeLayout;
      ImageView ivAlertBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertBadgeLayout == null) {
        break missingId;
      }

      id = R.id.ivNotificationBadgeLayout;
      ImageView ivNotificationBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBadgeLayout == null) {
        break missingId;
      }

      id = R.id.tvBDCoin;
      TextView tvBDCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBDCoin == null) {
        break missingId;
      }

      id = R.id.vAlertBadgeLayout;
      LinearLayout vAlertBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAlertBadgeLayout == null) {
        break missingId;
      }

      id = R.id.vBDCoin;
      LinearLayout vBDCoin = ViewBindings.findChildViewById(rootView, id);
      if (vBDCoin == null) {
        break missingId;
      }

      id = R.id.vCommunity;
      LinearLayout vCommunity = ViewBindings.findChildViewById(rootView, id);
      if (vCommunity == null) {
        break missingId;
      }

      id = R.id.vMore;
      LinearLayout vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.vNavigationTitle;
      TextView vNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationTitle == null) {
        break missingId;
      }

      id = R.id.vNotificationBadgeLayout;
      LinearLayout vNotificationBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNotificationBadgeLayout == null) {
        break missingId;
      }

      id = R.id.vOption;
      LinearLayout vOption = ViewBindings.findChildViewById(rootView, id);
      if (vOption == null) {
        break missingId;
      }

      // Because findChildViewById's result is cast at assignment, a layout that declares a
      // different class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      id = R.id.vRemainingEnergy;
      RemainingEnergyView vRemainingEnergy = ViewBindings.findChildViewById(rootView, id);
      if (vRemainingEnergy == null) {
        break missingId;
      }

      id = R.id.vSearchBarLayout;
      SearchView vSearchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBarLayout == null) {
        break missingId;
      }

      id = R.id.vSearchLayout;
      LinearLayout vSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSearchLayout == null) {
        break missingId;
      }

      id = R.id.vTitleLayout;
      LinearLayout vTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLayout == null) {
        break missingId;
      }

      return new ProfileNavigationBinding((ConstraintLayout) rootView, imvLogo, ivAlertBadgeLayout,
          ivNotificationBadgeLayout, tvBDCoin, vAlertBadgeLayout, vBDCoin, vCommunity, vMore,
          vNavigationTitle, vNotificationBadgeLayout, vOption, vRemainingEnergy, vSearchBarLayout,
          vSearchLayout, vTitleLayout);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
