/*
 * Gives typed access to the views of the interstitial ad layout. inflate builds the tree without
 * attaching it and hands the root to bind. bind looks up five required children in a fixed order
 * and builds the instance only when all are present. The first absent ID is reported through a
 * NullPointerException, and a view of another type fails at its cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInterstitialAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSkip;

  @NonNull
  public final CardView cvTabLayout;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView skipCard, @NonNull CardView tabLayoutCard,
      @NonNull TextView remainingTimeText, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cvSkip = skipCard;
    this.cvTabLayout = tabLayoutCard;
    this.tvRemainingTime = remainingTimeText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container, the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interstitial_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvSkip;
      CardView skipCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (skipCard == null) {
        break missingId;
      }

      id = R.id.cvTabLayout;
      CardView tabLayoutCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCard == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView remainingTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      // The field tabLayout is filled from ID vTabLayout and viewPager from vpContainer, so field
      // names and layout IDs differ here.
      id = R.id.vTabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // even after every child was found.
      return new ActivityInterstitialAdBinding((ConstraintLayout) rootView, skipCard, tabLayoutCard,
          remainingTimeText, tabLayout, viewPager);
    }
    // Reached only through a break. For example, with cvSkip and cvTabLayout present but
    // tvRemainingTime absent, id holds R.id.tvRemainingTime and the message gives its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
