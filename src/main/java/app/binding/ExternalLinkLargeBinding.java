/*
 * Binds the large external-link article block. This is a ConstraintLayout holding three
 * call-to-action buttons, title, domain and description text, an image loader view inside an
 * aspect-ratio wrapper, and a description layout. inflate creates the tree detached, attaches it
 * to the parent only when asked, and passes the root to bind. bind resolves the nine child views
 * in a fixed order, stops at the first missing one and throws with its resource name. The
 * container field needs no lookup because it is the root itself.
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

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.AspectRatioView;

public final class ExternalLinkLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddCta;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final MaterialButton btnCtaSponsor;

  /**
   * Holds the same object as rootView, since bind assigns both from the root, so either one gives
   * the layout's top view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView domainText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageLoaderView imageView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final AspectRatioView imageLayout;

  /**
   * Parameter order must match the call at the end of bind. Several adjacent parameters share a
   * type, so a swap would compile but wire the wrong views to the fields.
   */
  private ExternalLinkLargeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton addCtaButton, @NonNull final MaterialButton ctaButton,
      @NonNull final MaterialButton ctaSponsorButton, @NonNull final ConstraintLayout container,
      @NonNull final TextView descriptionText, @NonNull final TextView domainText,
      @NonNull final TextView titleText, @NonNull final ImageLoaderView imageView,
      @NonNull final LinearLayout descriptionLayout, @NonNull final AspectRatioView imageLayout) {
    this.rootView = rootView;
    this.btnAddCta = addCtaButton;
    this.btnCta = ctaButton;
    this.btnCtaSponsor = ctaSponsorButton;
    this.container = container;
    this.descriptionText = descriptionText;
    this.domainText = domainText;
    this.titleText = titleText;
    this.imageView = imageView;
    this.descriptionLayout = descriptionLayout;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLinkLargeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating detached and then calling addView builds the same tree as letting the inflater
    // attach, but bind always receives the layout's own root rather than the parent the inflater
    // would return.
    final View root = inflater.inflate(R.layout.view_article_block_external_link_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalLinkLargeBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookup order decides which id is reported when several views are missing. With both btnCta
    // and txtURLTitle absent, the exception names btnCta because its break comes first.
    missingId: {
      id = R.id.btnAddCta;
      final MaterialButton addCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (addCtaButton == null) {
        break missingId;
      }

      id = R.id.btnCta;
      final MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.btnCtaSponsor;
      final MaterialButton ctaSponsorButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaSponsorButton == null) {
        break missingId;
      }

      // The container is not looked up by id: it is the root cast to ConstraintLayout, so a root
      // of any other type throws ClassCastException here, before the text lookups run.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txtURLDescription;
      final TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txtURLDomain;
      final TextView domainText = ViewBindings.findChildViewById(rootView, id);
      if (domainText == null) {
        break missingId;
      }

      id = R.id.txtURLTitle;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.urlImageView;
      final ImageLoaderView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.vDescriptionLayout;
      final LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.vImageLayout;
      final AspectRatioView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null, which matches every field being
      // annotated NonNull.
      return new ExternalLinkLargeBinding((ConstraintLayout) rootView, addCtaButton, ctaButton,
          ctaSponsorButton, container, descriptionText, domainText, titleText, imageView,
          descriptionLayout, imageLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
