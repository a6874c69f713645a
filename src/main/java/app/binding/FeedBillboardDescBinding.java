/*
 * Gives typed access to a feed billboard description block: a LinearLayout root with a
 * call-to-action button, an author text and a description text. inflate builds the view from the
 * layout and passes it to bind. bind finds each child by id and returns a full binding, or throws
 * on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_feed_billboard_desc}.
 */
public final class FeedBillboardDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView descriptionText;

  private FeedBillboardDescBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton ctaButton, @NonNull TextView authorText,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.btnCta = ctaButton;
    this.authorText = authorText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedBillboardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_billboard_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBillboardDescBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCta, tvSponsorAuthor, tvSponsorDesc. The constructor runs only if none of
    // them returned null, so every public field is non-null as annotated.
    missingId: {
      id = R.id.btnCta;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.tvSponsorAuthor;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tvSponsorDesc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FeedBillboardDescBinding((LinearLayout) rootView, ctaButton, authorText,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
