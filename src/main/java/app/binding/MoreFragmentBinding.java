/*
 * Collects the views of the fragment_more layout: a NestedScrollView root holding image views,
 * text views and layout containers, so a fragment can reach each one through a typed field.
 * inflate expands the layout and passes its root to bind. bind looks up forty child views by id in
 * a fixed order and then hands them, in that same order, to the private constructor. If any id is
 * absent, bind throws and no binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, and only bind calls the constructor,
 * after each lookup has succeeded, so no field is ever null.
 */
public final class MoreFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView codeVersion;

  /**
   * The image view fields from ivAccount to ivYourPage share name endings with the container
   * fields further down, such as ivAccount and vAccount; the class links them only by name and
   * does nothing else to tie them together.
   */
  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivActivityLog;

  @NonNull
  public final ImageView ivAdsPolicy;

  /**
   * ivForBusiness is looked up under an id whose name differs from the field, so searching the
   * layout for the field name will not find it; use the id assigned just before its lookup in
   * bind.
   */
  @NonNull
  public final ImageView ivForBusiness;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivSyteVan;

  @NonNull
  public final ImageView ivDebug;

  @NonNull
  public final ImageView ivFontSize;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIap;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivIxviVo;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivYourPage;

  @NonNull
  public final TextView tvDebugTitle;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvTermAndCond;

  /**
   * Most containers are ConstraintLayouts, but vBranotixForBusiness and vMyVoucher are
   * LinearLayoutCompat and vDebugStat is a RoundedCornerLinearLayout. Changing a view's class in
   * the layout means changing its field type here too, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout vAccount;

  @NonNull
  public final ConstraintLayout vActivityLog;

  @NonNull
  public final ConstraintLayout vAdsPolicy;

  /**
   * Filled from the constructor parameter vForBusiness, whose view is found under the id
   * vBranotixForBusiness.
   */
  @NonNull
  public final LinearLayoutCompat vBranotixForBusiness;

  @NonNull
  public final ConstraintLayout vBookmark;

  @NonNull
  public final ConstraintLayout vSyteVan;

  @NonNull
  public final RoundedCornerLinearLayout vDebugStat;

  @NonNull
  public final ConstraintLayout vFontSize;

  @NonNull
  public final ConstraintLayout vHelp;

  @NonNull
  public final ConstraintLayout vIap;

  @NonNull
  public final ConstraintLayout vLanguage;

  @NonNull
  public final LinearLayoutCompat vMyVoucher;

  @NonNull
  public final ConstraintLayout vNotification;

  @NonNull
  public final ConstraintLayout vPaymentMethod;

  @NonNull
  public final ConstraintLayout vIxviVo;

  /**
   * Named textNotificationContainer here, but found under the id vTextNotification and passed in
   * as the parameter vTextNotification.
   */
  @NonNull
  public final FrameLayout textNotificationContainer;

  @NonNull
  public final ConstraintLayout vTheme;

  @NonNull
  public final ConstraintLayout vVideo;

  @NonNull
  public final ConstraintLayout vYourPage;

  /**
   * All arguments are positional and many share a type. Swapping two ImageView or ConstraintLayout
   * arguments would still compile yet wire the wrong views, so the call in bind must follow this
   * parameter order exactly.
   */
  private MoreFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView codeVersion,
      @NonNull ImageView ivAccount, @NonNull ImageView ivActivityLog,
      @NonNull ImageView ivAdsPolicy, @NonNull ImageView ivForBusiness,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivSyteVan,
      @NonNull ImageView ivDebug, @NonNull ImageView ivFontSize, @NonNull ImageView ivHelp,
      @NonNull ImageView ivIap, @NonNull ImageView ivLanguage, @NonNull ImageView ivNotification,
      @NonNull ImageView ivPaymentMethod, @NonNull ImageView ivIxviVo,
      @NonNull ImageView ivTheme, @NonNull ImageView ivVideo, @NonNull ImageView ivYourPage,
      @NonNull TextView tvDebugTitle, @NonNull TextView tvNotification,
      @NonNull TextView tvTermAndCond, @NonNull ConstraintLayout vAccount,
      @NonNull ConstraintLayout vActivityLog, @NonNull ConstraintLayout vAdsPolicy,
      @NonNull LinearLayoutCompat vForBusiness, @NonNull ConstraintLayout vBookmark,
      @NonNull ConstraintLayout vSyteVan, @NonNull RoundedCornerLinearLayout vDebugStat,
      @NonNull ConstraintLayout vFontSize, @NonNull ConstraintLayout vHelp,
      @NonNull ConstraintLayout vIap, @NonNull ConstraintLayout vLanguage,
      @NonNull LinearLayoutCompat vMyVoucher, @NonNull ConstraintLayout vNotification,
      @NonNull ConstraintLayout vPaymentMethod, @NonNull ConstraintLayout vIxviVo,
      @NonNull FrameLayout vTextNotification, @NonNull ConstraintLayout vTheme,
      @NonNull ConstraintLayout vVideo, @NonNull ConstraintLayout vYourPage) {
    this.rootView = rootView;
    this.codeVersion = codeVersion;
    this.ivAccount = ivAccount;
    this.ivActivityLog = ivActivityLog;
    this.ivAdsPolicy = ivAdsPolicy;
    this.ivForBusiness = ivForBusiness;
    this.ivBookmark = ivBookmark;
    this.ivSyteVan = ivSyteVan;
    this.ivDebug = ivDebug;
    this.ivFontSize = ivFontSize;
    this.ivHelp = ivHelp;
    this.ivIap = ivIap;
    this.ivLanguage = ivLanguage;
    this.ivNotification = ivNotification;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivIxviVo = ivIxviVo;
    this.ivTheme = ivTheme;
    this.ivVideo = ivVideo;
    this.ivYourPage = ivYourPage;
    this.tvDebugTitle = tvDebugTitle;
    this.tvNotification = tvNotification;
    this.tvTermAndCond = tvTermAndCond;
    this.vAccount = vAccount;
    this.vActivityLog = vActivityLog;
    this.vAdsPolicy = vAdsPolicy;
    this.vBranotixForBusiness = vForBusiness;
    this.vBookmark = vBookmark;
    this.vSyteVan = vSyteVan;
    this.vDebugStat = vDebugStat;
    this.vFontSize = vFontSize;
    this.vHelp = vHelp;
    this.vIap = vIap;
    this.vLanguage = vLanguage;
    this.vMyVoucher = vMyVoucher;
    this.vNotification = vNotification;
    this.vPaymentMethod = vPaymentMethod;
    this.vIxviVo = vIxviVo;
    this.textNotificationContainer = vTextNotification;
    this.vTheme = vTheme;
    this.vVideo = vVideo;
    this.vYourPage = vYourPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * attachToParent is honoured by a separate addView rather than by the inflater, so the inflater
   * always returns the scroll view root that bind casts. parent only lends layout params unless
   * attachToParent is true, in which case it must be non-null.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id names the one that is missing.
    int id;
    // Breaking out of this block leaves id at its last assigned value, so the error path reports
    // the first id in lookup order that had no matching child. For example, with both vHelp and
    // vTheme absent, the break happens at vHelp and the message names only that id.
    missingId: {
      id = R.id.codeVersion;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches. Its generic result is cast to the declared local type,
      // so a matching view of another class throws ClassCastException here instead of producing
      // null.
      TextView codeVersion = ViewBindings.findChildViewById(rootView, id);
      if (codeVersion == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivActivityLog;
      ImageView ivActivityLog = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLog == null) {
        break missingId;
      }

      id = R.id.ivAdsPolicy;
      ImageView ivAdsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsPolicy == null) {
        break missingId;
      }

      // The result is kept as ivForBusiness, so the id on this line and the field name do not
      // match.
      id = R.id.ivBranotixForBusiness;
      ImageView ivForBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivForBusiness == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivSyteVan;
      ImageView ivSyteVan = ViewBindings.findChildViewById(rootView, id);
      if (ivSyteVan == null) {
        break missingId;
      }

      id = R.id.ivDebug;
      ImageView ivDebug = ViewBindings.findChildViewById(rootView, id);
      if (ivDebug == null) {
        break missingId;
      }

      id = R.id.ivFontSize;
      ImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivIap;
      ImageView ivIap = ViewBindings.findChildViewById(rootView, id);
      if (ivIap == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethod;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ivIxviVo;
      ImageView ivIxviVo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxviVo == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivYourPage;
      ImageView ivYourPage = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPage == null) {
        break missingId;
      }

      // tvDebugTitle, ivDebug and vDebugStat are required like every other view here. bind has no
      // optional lookups, so the layout must always contain them.
      id = R.id.tvDebugTitle;
      TextView tvDebugTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugTitle == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvTermAndCond;
      TextView tvTermAndCond = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCond == null) {
        break missingId;
      }

      id = R.id.vAccount;
      ConstraintLayout vAccount = ViewBindings.findChildViewById(rootView, id);
      if (vAccount == null) {
        break missingId;
      }

      id = R.id.vActivityLog;
      ConstraintLayout vActivityLog = ViewBindings.findChildViewById(rootView, id);
      if (vActivityLog == null) {
        break missingId;
      }

      id = R.id.vAdsPolicy;
      ConstraintLayout vAdsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (vAdsPolicy == null) {
        break missingId;
      }

      // The local is vForBusiness, but the constructor stores it in the field
      // vBranotixForBusiness.
      id = R.id.vBranotixForBusiness;
      LinearLayoutCompat vForBusiness = ViewBindings.findChildViewById(rootView, id);
      if (vForBusiness == null) {
        break missingId;
      }

      id = R.id.vBookmark;
      ConstraintLayout vBookmark = ViewBindings.findChildViewById(rootView, id);
      if (vBookmark == null) {
        break missingId;
      }

      id = R.id.vSyteVan;
      ConstraintLayout vSyteVan = ViewBindings.findChildViewById(rootView, id);
      if (vSyteVan == null) {
        break missingId;
      }

      id = R.id.vDebugStat;
      RoundedCornerLinearLayout vDebugStat = ViewBindings.findChildViewById(rootView, id);
      if (vDebugStat == null) {
        break missingId;
      }

      id = R.id.vFontSize;
      ConstraintLayout vFontSize = ViewBindings.findChildViewById(rootView, id);
      if (vFontSize == null) {
        break missingId;
      }

      id = R.id.vHelp;
      ConstraintLayout vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      id = R.id.vIap;
      ConstraintLayout vIap = ViewBindings.findChildViewById(rootView, id);
      if (vIap == null) {
        break missingId;
      }

      id = R.id.vLanguage;
      ConstraintLayout vLanguage = ViewBindings.findChildViewById(rootView, id);
      if (vLanguage == null) {
        break missingId;
      }

      id = R.id.vMyVoucher;
      LinearLayoutCompat vMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (vMyVoucher == null) {
        break missingId;
      }

      id = R.id.vNotification;
      ConstraintLayout vNotification = ViewBindings.findChildViewById(rootView, id);
      if (vNotification == null) {
        break missingId;
      }

      id = R.id.vPaymentMethod;
      ConstraintLayout vPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (vPaymentMethod == null) {
        break missingId;
      }

      id = R.id.vIxviVo;
      ConstraintLayout vIxviVo = ViewBindings.findChildViewById(rootView, id);
      if (vIxviVo == null) {
        break missingId;
      }

      id = R.id.vTextNotification;
      FrameLayout vTextNotification = ViewBindings.findChildViewById(rootView, id);
      if (vTextNotification == null) {
        break missingId;
      }

      id = R.id.vTheme;
      ConstraintLayout vTheme = ViewBindings.findChildViewById(rootView, id);
      if (vTheme == null) {
        break missingId;
      }

      id = R.id.vVideo;
      ConstraintLayout vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      id = R.id.vYourPage;
      ConstraintLayout vYourPage = ViewBindings.findChildViewById(rootView, id);
      if (vYourPage == null) {
        break missingId;
      }

      // Arguments follow the lookup order above, which matches the constructor's parameter order.
      // A root that is not a NestedScrollView fails the cast with ClassCastException.
      return new MoreFragmentBinding((NestedScrollView) rootView, codeVersion, ivAccount,
          ivActivityLog, ivAdsPolicy, ivForBusiness, ivBookmark, ivSyteVan, ivDebug,
          ivFontSize, ivHelp, ivIap, ivLanguage, ivNotification, ivPaymentMethod,
          ivIxviVo, ivTheme, ivVideo, ivYourPage, tvDebugTitle, tvNotification,
          tvTermAndCond, vAccount, vActivityLog, vAdsPolicy, vForBusiness, vBookmark,
          vSyteVan, vDebugStat, vFontSize, vHelp, vIap, vLanguage, vMyVoucher, vNotification,
          vPaymentMethod, vIxviVo, vTextNotification, vTheme, vVideo, vYourPage);
    }
    // getResourceName yields the package:id/name form of the failing id, and that text becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
