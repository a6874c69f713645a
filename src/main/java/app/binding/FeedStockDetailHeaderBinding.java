/*
 * Holds the view tree of the view_feed_stock_detail_header layout and exposes each of its 28
 * required child views as a final field. A caller gets an instance in one of two ways: inflate
 * builds the tree from the layout and passes it to bind, or the caller calls bind directly on a
 * tree it has already inflated. bind looks up every child by ID in a fixed order and stops at the
 * first one it cannot find, then turns that ID into its resource name for the exception message.
 * Once built, the instance keeps the same view objects for its whole lifetime, and getRoot returns
 * the ConstraintLayout at the top of the tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.ActionButton;
import com.meltatra.longtunman.view.InvestSecurityBarView;

/**
 * Every public field is final and marked non-null, and bind enforces that promise: it builds an
 * instance only when all 28 lookups succeed.
 */
public final class FeedStockDetailHeaderBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and reached only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that follows the outer edge of the views it references.
   * bind still looks it up like any other child, so the layout must contain it or bind throws.
   */
  @NonNull
  public final Barrier bDisclaimer;

  @NonNull
  public final MaterialButton btnChart;

  @NonNull
  public final ActionButton btnFavorite;

  @NonNull
  public final MaterialButton btnInformation;

  @NonNull
  public final ActionButton btnShare;

  @NonNull
  public final MaterialButton btnWebView;

  @NonNull
  public final LinearLayoutCompat vButtonContainer;

  @NonNull
  public final LinearLayout vCountDownContainer;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView currencyInText;

  @NonNull
  public final LinearLayoutCompat vDescriptionContainer;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final LinearLayoutCompat vHeaderQuarterCountry;

  @NonNull
  public final TextView tvHeaderQuarterCountry;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView info1Text;

  @NonNull
  public final TextView info2Text;

  @NonNull
  public final TextView info3Text;

  @NonNull
  public final TextView info4Text;

  @NonNull
  public final TextView infoTitle1Text;

  @NonNull
  public final TextView infoTitle2Text;

  @NonNull
  public final TextView infoTitle3Text;

  @NonNull
  public final TextView infoTitle4Text;

  /**
   * Field names do not always match their IDs. This view is found under R.id.vInvestSecurityBar,
   * countDownText under R.id.tvCountDown, and nameText under R.id.tvName.
   */
  @NonNull
  public final InvestSecurityBarView investSecurityBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final LinearLayoutCompat vTitleContainer;

  @NonNull
  public final ImageView ivDisclaimer;

  /**
   * Several parameters are named differently from the fields they fill: buttonContainer goes to
   * vButtonContainer, disclaimerText to tvDisclaimer, disclaimerImage to ivDisclaimer. The
   * parameters follow field order, not bind's lookup order. Many of them are TextViews, so
   * swapping two arguments in the call from bind still compiles but wires the wrong views to the
   * fields.
   */
  private FeedStockDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bDisclaimer, @NonNull MaterialButton btnChart,
      @NonNull ActionButton btnFavorite, @NonNull MaterialButton btnInformation,
      @NonNull ActionButton btnShare, @NonNull MaterialButton btnWebView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull LinearLayout countDownContainer,
      @NonNull TextView countDownText, @NonNull TextView currencyInText,
      @NonNull LinearLayoutCompat descriptionContainer, @NonNull TextView disclaimerText,
      @NonNull LinearLayoutCompat headerQuarterCountryContainer,
      @NonNull TextView headerQuarterCountryText, @NonNull TextView infoText,
      @NonNull TextView info1Text, @NonNull TextView info2Text, @NonNull TextView info3Text,
      @NonNull TextView info4Text, @NonNull TextView infoTitle1Text,
      @NonNull TextView infoTitle2Text, @NonNull TextView infoTitle3Text,
      @NonNull TextView infoTitle4Text, @NonNull InvestSecurityBarView investSecurityBar,
      @NonNull TextView nameText, @NonNull TextView symbolText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull ImageView disclaimerImage) {
    // There are no null checks here. The constructor is private, and bind rejects every null
    // lookup before it calls it.
    this.rootView = rootView;
    this.bDisclaimer = bDisclaimer;
    this.btnChart = btnChart;
    this.btnFavorite = btnFavorite;
    this.btnInformation = btnInformation;
    this.btnShare = btnShare;
    this.btnWebView = btnWebView;
    this.vButtonContainer = buttonContainer;
    this.vCountDownContainer = countDownContainer;
    this.countDownText = countDownText;
    this.currencyInText = currencyInText;
    this.vDescriptionContainer = descriptionContainer;
    this.tvDisclaimer = disclaimerText;
    this.vHeaderQuarterCountry = headerQuarterCountryContainer;
    this.tvHeaderQuarterCountry = headerQuarterCountryText;
    this.infoText = infoText;
    this.info1Text = info1Text;
    this.info2Text = info2Text;
    this.info3Text = info3Text;
    this.info4Text = info4Text;
    this.infoTitle1Text = infoTitle1Text;
    this.infoTitle2Text = infoTitle2Text;
    this.infoTitle3Text = infoTitle3Text;
    this.infoTitle4Text = infoTitle4Text;
    this.investSecurityBar = investSecurityBar;
    this.nameText = nameText;
    this.symbolText = symbolText;
    this.vTitleContainer = titleContainer;
    this.ivDisclaimer = disclaimerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FeedStockDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the returned
    // View is the new root. With true, the inflater would return the parent, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.view_feed_stock_detail_header, parent, false);
    // Passing true requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. A failed lookup therefore throws with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FeedStockDetailHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. It is set before each lookup so that, after a break,
    // it names the first view that could not be found.
    int id;
    // The block ends either at the return at its foot or through a break. Only the break path
    // reaches the exception below.
    missingId: {
      id = R.id.bDisclaimer;
      // findChildViewById is generic, so this assignment casts its result. If a view exists under
      // this ID but is of another class, it fails here with a ClassCastException, not with the
      // NullPointerException below.
      Barrier bDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (bDisclaimer == null) {
        break missingId;
      }

      id = R.id.btnChart;
      MaterialButton btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ActionButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnInformation;
      MaterialButton btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ActionButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnWebView;
      MaterialButton btnWebView = ViewBindings.findChildViewById(rootView, id);
      if (btnWebView == null) {
        break missingId;
      }

      // ivDisclaimer is checked seventh, although its field is declared last. Lookup order only
      // decides which ID is reported when several are absent. For example, if both tvName and
      // vTitleContainer are absent, the break happens at tvName and only that ID appears in the
      // message.
      id = R.id.ivDisclaimer;
      ImageView disclaimerImage = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerImage == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tvCurrencyIn;
      TextView currencyInText = ViewBindings.findChildViewById(rootView, id);
      if (currencyInText == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.tvHeaderQuarterCountry;
      TextView headerQuarterCountryText = ViewBindings.findChildViewById(rootView, id);
      if (headerQuarterCountryText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView info1Text = ViewBindings.findChildViewById(rootView, id);
      if (info1Text == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView info2Text = ViewBindings.findChildViewById(rootView, id);
      if (info2Text == null) {
        break missingId;
      }

      id = R.id.tvInfo3;
      TextView info3Text = ViewBindings.findChildViewById(rootView, id);
      if (info3Text == null) {
        break missingId;
      }

      id = R.id.tvInfo4;
      TextView info4Text = ViewBindings.findChildViewById(rootView, id);
      if (info4Text == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle1;
      TextView infoTitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle1Text == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle2;
      TextView infoTitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle2Text == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle3;
      TextView infoTitle3Text = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle3Text == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle4;
      TextView infoTitle4Text = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle4Text == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.vButtonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.vCountDownContainer;
      LinearLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.vDescriptionContainer;
      LinearLayoutCompat descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.vHeaderQuarterCountry;
      LinearLayoutCompat headerQuarterCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerQuarterCountryContainer == null) {
        break missingId;
      }

      id = R.id.vInvestSecurityBar;
      InvestSecurityBarView investSecurityBar = ViewBindings.findChildViewById(rootView, id);
      if (investSecurityBar == null) {
        break missingId;
      }

      id = R.id.vTitleContainer;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This line is reached only after all 28 lookups succeed. The cast requires the root itself
      // to be a ConstraintLayout; any other root class throws a ClassCastException here even
      // though every child was found.
      return new FeedStockDetailHeaderBinding((ConstraintLayout) rootView, bDisclaimer, btnChart,
          btnFavorite, btnInformation, btnShare, btnWebView, buttonContainer, countDownContainer,
          countDownText, currencyInText, descriptionContainer, disclaimerText,
          headerQuarterCountryContainer, headerQuarterCountryText, infoText, info1Text, info2Text,
          info3Text, info4Text, infoTitle1Text, infoTitle2Text, infoTitle3Text, infoTitle4Text,
          investSecurityBar, nameText, symbolText, titleContainer, disclaimerImage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form, so an absent tvSymbol gives a message ending in ":id/tvSymbol".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose to report the absent view. Callers see it from
    // both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
