/*
 * Collects references to thirteen required child views of a boosted-post layout, and also exposes
 * the ConstraintLayout root itself as vBoostLayout. inflate creates the tree detached, optionally
 * attaches it, and passes it to bind. bind resolves each child by id in a fixed order, building
 * the holder only if all are present and otherwise throwing with the name of the first missing id.
 * The root is never looked up, only cast, so getRoot and vBoostLayout return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SponsorStatusTextView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_boost_manager_post_boosted.xml} layout file
 */
public final class SyteVanPostBoostedBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final ConstraintLayout root;
  /** The root layout of this view binding with type ConstraintLayout */
  @NonNull public final ConstraintLayout vBoostLayout;
  /**
   * Found by an id lookup, unlike vBoostLayout, which is the root view cast directly rather than a
   * child.
   */
  @NonNull public final View vDisableView;
  @NonNull public final PreviewPhotoView previewPhotoView;
  @NonNull public final ProfilePhoto profilePhotoView;
  @NonNull public final TextView authorBoostDescription;
  @NonNull public final TextView tvAuthorDot;
  @NonNull public final TextView authorName;
  @NonNull public final TextView boostPerImpression;
  @NonNull public final TextView budget;
  @NonNull public final TextView budgetDate;
  @NonNull public final TextView impressions;
  @NonNull public final SponsorStatusTextView status;
  @NonNull public final TextView tvTeaser;
  @NonNull public final TextView title;

  /**
   * The parameter order differs from the field order, with container and disableView last. bind
   * must pass arguments in exactly this order, because swapping two TextView arguments still
   * compiles but wires the wrong views to the fields.
   */
  private SyteVanPostBoostedBinding(
      @NonNull ConstraintLayout root,
      @NonNull PreviewPhotoView previewPhotoView,
      @NonNull ProfilePhoto profilePhotoView,
      @NonNull TextView authorBoostDescription,
      @NonNull TextView authorDot,
      @NonNull TextView authorName,
      @NonNull TextView boostPerImpression,
      @NonNull TextView budget,
      @NonNull TextView budgetDate,
      @NonNull TextView impressions,
      @NonNull SponsorStatusTextView status,
      @NonNull TextView teaser,
      @NonNull TextView title,
      @NonNull ConstraintLayout container,
      @NonNull View disableView
  ) {
    this.root = root;
    this.previewPhotoView = previewPhotoView;
    this.profilePhotoView = profilePhotoView;
    this.authorBoostDescription = authorBoostDescription;
    // Several fields are stored under names that differ from their parameters: authorDot becomes
    // tvAuthorDot, teaser becomes tvTeaser, and container becomes vBoostLayout.
    this.tvAuthorDot = authorDot;
    this.authorName = authorName;
    this.boostPerImpression = boostPerImpression;
    this.budget = budget;
    this.budgetDate = budgetDate;
    this.impressions = impressions;
    this.status = status;
    this.tvTeaser = teaser;
    this.title = title;
    this.vBoostLayout = container;
    this.vDisableView = disableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to SyteVanPostBoostedBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static SyteVanPostBoostedBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the error reports the exact view
    // that failed.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss. For example, if tvBudget and tvTeaser
      // are both absent, only tvBudget is reported, because it is checked before tvTeaser.
      id = R.id.previewPhotoView;
      PreviewPhotoView previewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoView == null) {
        break missingId;
      }

      id = R.id.profilePhotoView;
      ProfilePhoto profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      id = R.id.tvAuthorBoostDescription;
      TextView authorBoostDescription = ViewBindings.findChildViewById(rootView, id);
      if (authorBoostDescription == null) {
        break missingId;
      }

      id = R.id.tvAuthorDot;
      TextView authorDot = ViewBindings.findChildViewById(rootView, id);
      if (authorDot == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tvBoostPerImpression;
      TextView boostPerImpression = ViewBindings.findChildViewById(rootView, id);
      if (boostPerImpression == null) {
        break missingId;
      }

      id = R.id.tvBudget;
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.tvBudgetDate;
      TextView budgetDate = ViewBindings.findChildViewById(rootView, id);
      if (budgetDate == null) {
        break missingId;
      }

      id = R.id.tvImpressions;
      TextView impressions = ViewBindings.findChildViewById(rootView, id);
      if (impressions == null) {
        break missingId;
      }

      // This id must resolve to a SponsorStatusTextView. A plain TextView under this id would fail
      // the assignment with a ClassCastException instead of the missing-view error.
      id = R.id.tvStatus;
      SponsorStatusTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTeaser;
      TextView teaser = ViewBindings.findChildViewById(rootView, id);
      if (teaser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The container comes from rootView itself, so it cannot be missing. Its only failure is a
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checked last, so a missing vDisableView is reported only when every earlier child is
      // present.
      id = R.id.vDisableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order.
      return new SyteVanPostBoostedBinding((ConstraintLayout) rootView, previewPhotoView,
          profilePhotoView, authorBoostDescription, authorDot, authorName, boostPerImpression,
          budget, budgetDate, impressions, status, teaser, title, container, disableView);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * ViewBinding for {@link R.layout#view_boost_manager_post_boosted}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView. otherwise,
   *     don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   * @return {@link ViewBinding}
   */
  @NonNull
  public static SyteVanPostBoostedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot) {
    // Inflated detached so that the returned view is the layout's own ConstraintLayout root. A
    // true attachToRoot requires a non-null rootView, since addView is then called on it.
    View view = inflater.inflate(R.layout.view_boost_manager_post_boosted, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    // Binding happens after any attach, so a failure here leaves the inflated view already inside
    // the parent.
    return bind(view);
  }
}
