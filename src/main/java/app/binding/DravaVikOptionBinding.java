/*
 * Binds the article composer options screen, a RelativeLayout root holding fifteen required views.
 * These are a title, two rounded-corner sections, a date picker, a switch row, a plain
 * LinearLayout and nine rows of type ItemWithSelectNextImageView. inflate creates
 * fragment_article_composer_option and passes it to bind, which looks each view up in the order
 * the fields are written and stops at the first missing one. A returned instance therefore has all
 * fifteen set; the binding keeps references only and holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.datepicker.BditDatePicker;
import com.meltatra.longtunman.view.article_composer.ItemTextWithSwitchView;
import com.meltatra.longtunman.view.article_composer.ItemWithSelectNextImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DravaVikOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvTitleOptions;

  /**
   * The two RoundedCornerLinearLayout fields are separate lookups by their own ids. The code does
   * not check whether the rows bound below sit inside them, so any nesting comes from the layout
   * alone.
   */
  @NonNull
  public final RoundedCornerLinearLayout vAddToSeriesLayout;

  @NonNull
  public final ItemWithSelectNextImageView vCommentSettings;

  @NonNull
  public final BditDatePicker vDatePicker;

  /**
   * Unlike the nine ItemWithSelectNextImageView rows, this one is cast to ItemTextWithSwitchView,
   * so the layout must declare that class for this id or bind fails with ClassCastException.
   */
  @NonNull
  public final ItemTextWithSwitchView vMonetizeAds;

  @NonNull
  public final RoundedCornerLinearLayout vMonetizeAdsLayout;

  @NonNull
  public final LinearLayout vMoreOptions;

  @NonNull
  public final ItemWithSelectNextImageView viewAddToSeries;

  @NonNull
  public final ItemWithSelectNextImageView viewCategory;

  @NonNull
  public final ItemWithSelectNextImageView viewDraft;

  @NonNull
  public final ItemWithSelectNextImageView viewLocation;

  @NonNull
  public final ItemWithSelectNextImageView viewPostNow;

  @NonNull
  public final ItemWithSelectNextImageView viewSchedule;

  @NonNull
  public final ItemWithSelectNextImageView viewSentiment;

  @NonNull
  public final ItemWithSelectNextImageView viewTopic;

  /**
   * The constructor is private, so instances come only from bind, which passes each looked-up view
   * to the parameter of the same name. Argument order must match parameter order, because many
   * parameters share one type and a swap would still compile.
   */
  private DravaVikOptionBinding(@NonNull RelativeLayout root, @NonNull TextView tvTitleOptions,
      @NonNull RoundedCornerLinearLayout vAddToSeriesLayout,
      @NonNull ItemWithSelectNextImageView vCommentSettings, @NonNull BditDatePicker vDatePicker,
      @NonNull ItemTextWithSwitchView vMonetizeAds,
      @NonNull RoundedCornerLinearLayout vMonetizeAdsLayout, @NonNull LinearLayout vMoreOptions,
      @NonNull ItemWithSelectNextImageView viewAddToSeries,
      @NonNull ItemWithSelectNextImageView viewCategory,
      @NonNull ItemWithSelectNextImageView viewDraft,
      @NonNull ItemWithSelectNextImageView viewLocation,
      @NonNull ItemWithSelectNextImageView viewPostNow,
      @NonNull ItemWithSelectNextImageView viewSchedule,
      @NonNull ItemWithSelectNextImageView viewSentiment,
      @NonNull ItemWithSelectNextImageView viewTopic) {
    this.root = root;
    this.tvTitleOptions = tvTitleOptions;
    this.vAddToSeriesLayout = vAddToSeriesLayout;
    this.vCommentSettings = vCommentSettings;
    this.vDatePicker = vDatePicker;
    this.vMonetizeAds = vMonetizeAds;
    this.vMonetizeAdsLayout = vMonetizeAdsLayout;
    this.vMoreOptions = vMoreOptions;
    this.viewAddToSeries = viewAddToSeries;
    this.viewCategory = viewCategory;
    this.viewDraft = viewDraft;
    this.viewLocation = viewLocation;
    this.viewPostNow = viewPostNow;
    this.viewSchedule = viewSchedule;
    this.viewSentiment = viewSentiment;
    this.viewTopic = viewTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Both inflate and bind are static, and nothing here stores the result, so callers keep the
   * returned binding to reach the views.
   */
  @NonNull
  public static DravaVikOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params generated by that parent while
    // keeping the inflated root as the return value. Attaching with true here would instead return
    // parent, and bind would then cast and search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_article_composer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DravaVikOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written. For example, if vDatePicker is missing, tvTitleOptions,
      // vAddToSeriesLayout and vCommentSettings have already been found, id holds
      // R.id.vDatePicker, and the remaining eleven ids are never searched.
      id = R.id.tvTitleOptions;
      TextView tvTitleOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOptions == null) {
        break missingId;
      }

      id = R.id.vAddToSeriesLayout;
      RoundedCornerLinearLayout vAddToSeriesLayout = (RoundedCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vAddToSeriesLayout == null) {
        break missingId;
      }

      id = R.id.vCommentSettings;
      ItemWithSelectNextImageView vCommentSettings = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (vCommentSettings == null) {
        break missingId;
      }

      id = R.id.vDatePicker;
      BditDatePicker vDatePicker = (BditDatePicker) ViewBindings.findChildViewById(rootView, id);
      if (vDatePicker == null) {
        break missingId;
      }

      id = R.id.vMonetizeAds;
      ItemTextWithSwitchView vMonetizeAds = (ItemTextWithSwitchView) ViewBindings.findChildViewById(rootView, id);
      if (vMonetizeAds == null) {
        break missingId;
      }

      id = R.id.vMonetizeAdsLayout;
      RoundedCornerLinearLayout vMonetizeAdsLayout = (RoundedCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vMonetizeAdsLayout == null) {
        break missingId;
      }

      id = R.id.vMoreOptions;
      LinearLayout vMoreOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vMoreOptions == null) {
        break missingId;
      }

      id = R.id.viewAddToSeries;
      ItemWithSelectNextImageView viewAddToSeries = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewAddToSeries == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      ItemWithSelectNextImageView viewCategory = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      id = R.id.viewDraft;
      ItemWithSelectNextImageView viewDraft = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewDraft == null) {
        break missingId;
      }

      id = R.id.viewLocation;
      ItemWithSelectNextImageView viewLocation = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewPostNow;
      ItemWithSelectNextImageView viewPostNow = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewPostNow == null) {
        break missingId;
      }

      id = R.id.viewSchedule;
      ItemWithSelectNextImageView viewSchedule = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule == null) {
        break missingId;
      }

      id = R.id.viewSentiment;
      ItemWithSelectNextImageView viewSentiment = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSentiment == null) {
        break missingId;
      }

      // viewTopic is the last required id; passing this check is the only way to reach the
      // constructor.
      id = R.id.viewTopic;
      ItemWithSelectNextImageView viewTopic = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTopic == null) {
        break missingId;
      }

      return new DravaVikOptionBinding((RelativeLayout) rootView, tvTitleOptions,
          vAddToSeriesLayout, vCommentSettings, vDatePicker, vMonetizeAds, vMonetizeAdsLayout,
          vMoreOptions, viewAddToSeries, viewCategory, viewDraft, viewLocation, viewPostNow,
          viewSchedule, viewSentiment, viewTopic);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name, such as one ending in id/viewTopic, instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
