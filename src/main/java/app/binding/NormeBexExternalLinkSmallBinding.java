/*
 * Binds the small external-link article block. The LinearLayout root holds three CTA buttons;
 * title, domain and description TextViews; an ImageLoaderView with a BditRoundedCornerView; and a
 * description container. inflate produces a detached tree, attaches it if asked, and passes it to
 * bind. bind looks up the nine children in order, stops at the first missing one, and exposes the
 * root twice: through getRoot and as externalLinkView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexExternalLinkSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddCta;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final MaterialButton btnCtaSponsor;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout externalLinkView;

  @NonNull
  public final TextView txtURLDescription;

  @NonNull
  public final TextView txtURLDomain;

  @NonNull
  public final TextView txtURLTitle;

  @NonNull
  public final ImageLoaderView urlImageView;

  @NonNull
  public final LinearLayout vDescriptionLayout;

  @NonNull
  public final BditRoundedCornerView vRoundedCornerUrlImageView;

  /**
   * The rootLayout parameter is stored in externalLinkView. bind passes the same root as both the
   * first and the fifth argument.
   */
  private NormeBexExternalLinkSmallBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddCta, @NonNull MaterialButton btnCta,
      @NonNull MaterialButton btnCtaSponsor, @NonNull LinearLayout rootLayout,
      @NonNull TextView txtURLDescription, @NonNull TextView txtURLDomain,
      @NonNull TextView txtURLTitle, @NonNull ImageLoaderView urlImageView,
      @NonNull LinearLayout vDescriptionLayout,
      @NonNull BditRoundedCornerView vRoundedCornerUrlImageView) {
    this.rootView = rootView;
    this.btnAddCta = btnAddCta;
    this.btnCta = btnCta;
    this.btnCtaSponsor = btnCtaSponsor;
    this.externalLinkView = rootLayout;
    this.txtURLDescription = txtURLDescription;
    this.txtURLDomain = txtURLDomain;
    this.txtURLTitle = txtURLTitle;
    this.urlImageView = urlImageView;
    this.vDescriptionLayout = vDescriptionLayout;
    this.vRoundedCornerUrlImageView = vRoundedCornerUrlImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormeBexExternalLinkSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_block_external_link_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexExternalLinkSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btnAddCta;
      MaterialButton btnAddCta = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCta == null) {
        break missingId;
      }

      id = R.id.btnCta;
      MaterialButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btnCtaSponsor;
      MaterialButton btnCtaSponsor = ViewBindings.findChildViewById(rootView, id);
      if (btnCtaSponsor == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used. Like the cast in the
      // return, this cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtURLDescription;
      TextView txtURLDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtURLDescription == null) {
        break missingId;
      }

      id = R.id.txtURLDomain;
      TextView txtURLDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtURLDomain == null) {
        break missingId;
      }

      id = R.id.txtURLTitle;
      TextView txtURLTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtURLTitle == null) {
        break missingId;
      }

      // The image and its rounded container are each matched by their own id, and the lookup
      // searches the whole subtree under the root. Moving one inside or outside the other in XML
      // still binds as long as both ids remain.
      id = R.id.urlImageView;
      ImageLoaderView urlImageView = ViewBindings.findChildViewById(rootView, id);
      if (urlImageView == null) {
        break missingId;
      }

      id = R.id.vDescriptionLayout;
      LinearLayout vDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.vRoundedCornerUrlImageView;
      BditRoundedCornerView vRoundedCornerUrlImageView = ViewBindings.findChildViewById(rootView, id);
      if (vRoundedCornerUrlImageView == null) {
        break missingId;
      }

      return new NormeBexExternalLinkSmallBinding((LinearLayout) rootView, btnAddCta, btnCta,
          btnCtaSponsor, rootLayout, txtURLDescription, txtURLDomain, txtURLTitle, urlImageView,
          vDescriptionLayout, vRoundedCornerUrlImageView);
    }
    // If btnCtaSponsor is absent, btnAddCta and btnCta have already been found but are discarded,
    // and the error names btnCtaSponsor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
