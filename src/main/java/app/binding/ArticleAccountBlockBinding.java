/*
 * Gives typed access to the views of the view_article_block_account layout, whose LinearLayout
 * root holds a follow button, a cover image, a profile photo, name, username and about texts, a
 * verified badge, a separator line and an OfficialAccountShortView. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws. Every field is final and set once in the private constructor, so
 * a binding can only come from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleAccountBlockBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnFollow;

  public final OfficialAccountShortView financialInstitutionView;

  public final TextView aboutText;

  public final TextView displayNameText;

  public final TextView usernameText;

  public final ImageLoaderView vCover;

  public final ProfilePhoto vProfilePhoto;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the cast root for both
   * constructor arguments; its constructor parameter is named vHeader.
   */
  public final LinearLayout vRoot;

  public final View vSeparatorLine;

  public final VerifiedView vVerified;

  private ArticleAccountBlockBinding(LinearLayout rootView,
      MaterialButton btnFollow,
      OfficialAccountShortView ivFinancialInstitution, TextView tvAbout,
      TextView tvDisplayName, TextView tvUsername,
      ImageLoaderView vCover, ProfilePhoto vProfilePhoto,
      LinearLayout vHeader, View vSeparatorLine,
      VerifiedView vVerified) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.financialInstitutionView = ivFinancialInstitution;
    this.aboutText = tvAbout;
    this.displayNameText = tvDisplayName;
    this.usernameText = tvUsername;
    this.vCover = vCover;
    this.vProfilePhoto = vProfilePhoto;
    this.vRoot = vHeader;
    this.vSeparatorLine = vSeparatorLine;
    this.vVerified = vVerified;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ArticleAccountBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the parent supply layout params but
    // leaves the attach for later. When attachToParent is true the root is added explicitly below,
    // and a null parent at that point throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_article_block_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleAccountBlockBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the view that was missing. The checks run in a fixed order: a layout
    // lacking both btnFollow and tvAbout reports btnFollow.
    missingId: {
      id = R.id.btnFollow;
      MaterialButton btnFollow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView ivFinancialInstitution =
          (OfficialAccountShortView) ViewBindings.findChildViewById(rootView, id);
      if (ivFinancialInstitution == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.vCover;
      ImageLoaderView vCover = (ImageLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto vProfilePhoto = (ProfilePhoto) ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoto == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so no id check applies here. A root that is
      // not a LinearLayout fails with ClassCastException instead of the missing-view error.
      LinearLayout vHeader = (LinearLayout) rootView;

      id = R.id.vSeparatorLine;
      View vSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorLine == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView vVerified = (VerifiedView) ViewBindings.findChildViewById(rootView, id);
      if (vVerified == null) {
        break missingId;
      }

      return new ArticleAccountBlockBinding(vHeader, btnFollow,
          ivFinancialInstitution, tvAbout, tvDisplayName, tvUsername, vCover, vProfilePhoto,
          vHeader, vSeparatorLine, vVerified);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
