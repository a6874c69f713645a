/*
 * Binds the external link creator layout: a URL field and label, a delete button, a loading group
 * with its image, and an error group with its message. inflate builds the tree and passes it to
 * bind, which resolves seven children in a fixed order. A missing child stops the lookup at once
 * and throws with that child's resource name, so callers get either every reference or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class DravaVikExternalLinkCreatorBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeleteExternalLink;

  @NonNull
  public final PrintableEditText edtUrlLink;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvUrlLink;

  @NonNull
  public final TextView tvUrlLinkErrorMessage;

  @NonNull
  public final LinearLayout urlErrorLayout;

  private DravaVikExternalLinkCreatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeleteExternalLink, @NonNull PrintableEditText edtUrlLink,
      @NonNull ImageView imvLoading, @NonNull LinearLayout loadingLayout,
      @NonNull TextView tvUrlLink, @NonNull TextView tvUrlLinkErrorMessage,
      @NonNull LinearLayout urlErrorLayout) {
    this.rootView = rootView;
    this.btnDeleteExternalLink = btnDeleteExternalLink;
    this.edtUrlLink = edtUrlLink;
    this.imvLoading = imvLoading;
    this.loadingLayout = loadingLayout;
    this.tvUrlLink = tvUrlLink;
    this.tvUrlLinkErrorMessage = tvUrlLinkErrorMessage;
    this.urlErrorLayout = urlErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DravaVikExternalLinkCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_composer_external_link_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DravaVikExternalLinkCreatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups follow in the same pattern, each setting id first, so a break leaves id on
      // the view that was not found.
      id = R.id.btnDeleteExternalLink;
      ImageView btnDeleteExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteExternalLink == null) {
        break missingId;
      }

      id = R.id.edtUrlLink;
      // The lookup result is cast to PrintableEditText on assignment, so a view of another type
      // with this ID throws ClassCastException rather than the missing-ID error.
      PrintableEditText edtUrlLink = ViewBindings.findChildViewById(rootView, id);
      if (edtUrlLink == null) {
        break missingId;
      }

      id = R.id.imvLoading;
      ImageView imvLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tvUrlLink;
      TextView tvUrlLink = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlLink == null) {
        break missingId;
      }

      id = R.id.tvUrlLinkErrorMessage;
      TextView tvUrlLinkErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlLinkErrorMessage == null) {
        break missingId;
      }

      id = R.id.urlErrorLayout;
      LinearLayout urlErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlErrorLayout == null) {
        break missingId;
      }

      // The seven references and the LinearLayout root reach the constructor only when every
      // lookup succeeded; a root of another type throws ClassCastException here.
      return new DravaVikExternalLinkCreatorBinding((LinearLayout) rootView,
          btnDeleteExternalLink, edtUrlLink, imvLoading, loadingLayout, tvUrlLink,
          tvUrlLinkErrorMessage, urlErrorLayout);
    }
    // Reached only by a break; when urlErrorLayout alone is absent, the first six lookups pass and
    // the message names urlErrorLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
