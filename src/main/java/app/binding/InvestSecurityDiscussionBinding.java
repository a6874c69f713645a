/*
 * Holds typed references into a MaterialCardView layout with fourteen child views: six TextViews,
 * two ConstraintLayouts, a LinearLayout, a MaterialButton and four custom views, plus the card
 * itself as container. inflate creates the card from its layout and passes it to bind, which walks
 * the children in a fixed order and stops at the first one missing. That view's resource name goes
 * into a NullPointerException, so a binding that is returned has every field set, and getRoot and
 * container refer to the same card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.util.EllipsizedTextView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class InvestSecurityDiscussionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton btnNew;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final OfficialAccountShortView ivFinancialInstitution;

  @NonNull
  public final EllipsizedTextView tvContent;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvInvestSecurityClosePrice;

  @NonNull
  public final TextView tvInvestSecurityFinancialsUpdatedTime;

  @NonNull
  public final TextView tvPublishedTime;

  @NonNull
  public final TextView tvSentiment;

  @NonNull
  public final ConstraintLayout vAccount;

  @NonNull
  public final ConstraintLayout vAuthor;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  @NonNull
  public final LinearLayout vStockInfo;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Argument order matches the field declaration order, with container third; bind must pass its
   * locals in this same order, because several parameters share the TextView or ConstraintLayout
   * type and a swap would still compile.
   */
  private InvestSecurityDiscussionBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton btnNew, @NonNull MaterialCardView container,
      @NonNull OfficialAccountShortView ivFinancialInstitution,
      @NonNull EllipsizedTextView tvContent, @NonNull TextView tvDisplayName,
      @NonNull TextView tvDot, @NonNull TextView tvInvestSecurityClosePrice,
      @NonNull TextView tvInvestSecurityFinancialsUpdatedTime,
      @NonNull TextView tvPublishedTime, @NonNull TextView tvSentiment,
      @NonNull ConstraintLayout vAccount, @NonNull ConstraintLayout vAuthor,
      @NonNull ProfilePhoto vProfilePhoto, @NonNull LinearLayout vStockInfo,
      @NonNull VerifiedView vVerified) {
    this.root = root;
    this.btnNew = btnNew;
    this.container = container;
    this.ivFinancialInstitution = ivFinancialInstitution;
    this.tvContent = tvContent;
    this.tvDisplayName = tvDisplayName;
    this.tvDot = tvDot;
    this.tvInvestSecurityClosePrice = tvInvestSecurityClosePrice;
    this.tvInvestSecurityFinancialsUpdatedTime = tvInvestSecurityFinancialsUpdatedTime;
    this.tvPublishedTime = tvPublishedTime;
    this.tvSentiment = tvSentiment;
    this.vAccount = vAccount;
    this.vAuthor = vAuthor;
    this.vProfilePhoto = vProfilePhoto;
    this.vStockInfo = vStockInfo;
    this.vVerified = vVerified;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static InvestSecurityDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the card gets parent's layout params and inflate returns the card
    // itself; when attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_invest_security_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestSecurityDiscussionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // Each step assigns id before its lookup; on a break, id is the first missing view, for
    // example R.id.tvDot if every earlier view was found, and all later views are skipped.
    missingId: {
      id = R.id.btnNew;
      MaterialButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      // The card is cast here, between lookups, so a root that is not a MaterialCardView throws
      // ClassCastException only after btnNew has been found.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView ivFinancialInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivFinancialInstitution == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // findChildViewById returns the view typed to the local variable by generic inference, so a
      // view with this id but another class fails with ClassCastException at this assignment, not
      // with the missing-view error.
      EllipsizedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvInvestSecurityClosePrice;
      TextView tvInvestSecurityClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestSecurityClosePrice == null) {
        break missingId;
      }

      id = R.id.tvInvestSecurityFinancialsUpdatedTime;
      TextView tvInvestSecurityFinancialsUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestSecurityFinancialsUpdatedTime == null) {
        break missingId;
      }

      id = R.id.tvPublishedTime;
      TextView tvPublishedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedTime == null) {
        break missingId;
      }

      id = R.id.tvSentiment;
      TextView tvSentiment = ViewBindings.findChildViewById(rootView, id);
      if (tvSentiment == null) {
        break missingId;
      }

      id = R.id.vAccount;
      ConstraintLayout vAccount = ViewBindings.findChildViewById(rootView, id);
      if (vAccount == null) {
        break missingId;
      }

      id = R.id.vAuthor;
      ConstraintLayout vAuthor = ViewBindings.findChildViewById(rootView, id);
      if (vAuthor == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      // When this or any later lookup fails, the views already found are dropped with the locals
      // and nothing is returned.
      ProfilePhoto vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoto == null) {
        break missingId;
      }

      id = R.id.vStockInfo;
      LinearLayout vStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (vStockInfo == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView vVerified = ViewBindings.findChildViewById(rootView, id);
      if (vVerified == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the card is passed twice, as root and as container.
      return new InvestSecurityDiscussionBinding((MaterialCardView) rootView, btnNew, container,
          ivFinancialInstitution, tvContent, tvDisplayName, tvDot, tvInvestSecurityClosePrice,
          tvInvestSecurityFinancialsUpdatedTime, tvPublishedTime, tvSentiment, vAccount, vAuthor,
          vProfilePhoto, vStockInfo, vVerified);
    }
    // Only breaks reach this line, so id is always assigned here; getResourceName gives the
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
