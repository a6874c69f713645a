/*
 * Holds the boost-performance panel: a header TextView, ten RowView rows and an inner
 * RoundedCornerLinearLayout, all under a LinearLayout root. inflate creates the tree from
 * view_boost_result_performance and hands it to bind. bind looks up each child in a fixed order,
 * so when several are absent the first one checked is the one reported. The constructor only
 * stores the found references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RowView;

public final class BoostResultPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tvBoostPerformance; the field drops the tv prefix, so search by ID when editing
   * the layout.
   */
  @NonNull
  public final TextView boostPerformance;

  @NonNull
  public final RowView vCostPerEngagement;

  @NonNull
  public final RowView vCostPerFollow;

  @NonNull
  public final RowView vCostPerImpression;

  @NonNull
  public final RowView vCostPerLinkClick;

  @NonNull
  public final RowView vCostPerProfileClick;

  /**
   * These fields drop the v prefix of their layout IDs (vEngagement, vFollows, vImpression),
   * unlike the neighbouring rows that keep it.
   */
  @NonNull
  public final RowView engagement;

  @NonNull
  public final RowView follows;

  @NonNull
  public final RowView impression;

  @NonNull
  public final RowView vLinkClick;

  @NonNull
  public final RowView vProfileClicks;

  /**
   * Bound to R.id.vRoot, which is found by child lookup, so it is a different view from the
   * LinearLayout that getRoot() returns.
   */
  @NonNull
  public final RoundedCornerLinearLayout rootLayout;

  /**
   * Arguments are matched by position, and ten neighbours share the RowView type, so swapping two
   * in bind would still compile but bind the wrong rows.
   */
  private BoostResultPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boostPerformance, @NonNull RowView costPerEngagement,
      @NonNull RowView costPerFollow, @NonNull RowView costPerImpression,
      @NonNull RowView costPerLinkClick, @NonNull RowView costPerProfileClick,
      @NonNull RowView engagement, @NonNull RowView follows, @NonNull RowView impression,
      @NonNull RowView linkClick, @NonNull RowView profileClicks,
      @NonNull RoundedCornerLinearLayout rootLayout) {
    this.rootView = rootView;
    this.boostPerformance = boostPerformance;
    this.vCostPerEngagement = costPerEngagement;
    this.vCostPerFollow = costPerFollow;
    this.vCostPerImpression = costPerImpression;
    this.vCostPerLinkClick = costPerLinkClick;
    this.vCostPerProfileClick = costPerProfileClick;
    this.engagement = engagement;
    this.follows = follows;
    this.impression = impression;
    this.vLinkClick = linkClick;
    this.vProfileClicks = profileClicks;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostResultPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_boost_result_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostResultPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before its result is checked, so after any break id names the
    // first missing child of the twelve checked.
    int id;
    missingId: {
      id = R.id.tvBoostPerformance;
      TextView boostPerformance = ViewBindings.findChildViewById(rootView, id);
      if (boostPerformance == null) {
        break missingId;
      }

      id = R.id.vCostPerEngagement;
      RowView costPerEngagement = ViewBindings.findChildViewById(rootView, id);
      if (costPerEngagement == null) {
        break missingId;
      }

      id = R.id.vCostPerFollow;
      RowView costPerFollow = ViewBindings.findChildViewById(rootView, id);
      if (costPerFollow == null) {
        break missingId;
      }

      id = R.id.vCostPerImpression;
      RowView costPerImpression = ViewBindings.findChildViewById(rootView, id);
      if (costPerImpression == null) {
        break missingId;
      }

      id = R.id.vCostPerLinkClick;
      RowView costPerLinkClick = ViewBindings.findChildViewById(rootView, id);
      if (costPerLinkClick == null) {
        break missingId;
      }

      id = R.id.vCostPerProfileClick;
      RowView costPerProfileClick = ViewBindings.findChildViewById(rootView, id);
      if (costPerProfileClick == null) {
        break missingId;
      }

      id = R.id.vEngagement;
      RowView engagement = ViewBindings.findChildViewById(rootView, id);
      if (engagement == null) {
        break missingId;
      }

      id = R.id.vFollows;
      RowView follows = ViewBindings.findChildViewById(rootView, id);
      if (follows == null) {
        break missingId;
      }

      id = R.id.vImpression;
      RowView impression = ViewBindings.findChildViewById(rootView, id);
      if (impression == null) {
        break missingId;
      }

      id = R.id.vLinkClick;
      RowView linkClick = ViewBindings.findChildViewById(rootView, id);
      if (linkClick == null) {
        break missingId;
      }

      id = R.id.vProfileClicks;
      RowView profileClicks = ViewBindings.findChildViewById(rootView, id);
      if (profileClicks == null) {
        break missingId;
      }

      // vRoot is searched among the root's descendants rather than taken from rootView itself, so
      // the layout must contain it as a child.
      id = R.id.vRoot;
      RoundedCornerLinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new BoostResultPerformanceBinding((LinearLayout) rootView, boostPerformance,
          costPerEngagement, costPerFollow, costPerImpression, costPerLinkClick,
          costPerProfileClick, engagement, follows, impression, linkClick, profileClicks,
          rootLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
