/*
 * Connects the view_feed_location_header_info layout to typed fields: inflate builds the view tree
 * and hands it to bind, which looks up each required child by id in a fixed order and either
 * returns a binding holding all of them or throws naming the first missing one. The root must be a
 * LinearLayout and is exposed twice, through getRoot and through the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedLocationHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final SpannableTextView webText;

  @NonNull
  public final LinearLayout vAboutLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout vTelLayout;

  @NonNull
  public final LinearLayout vWebLayout;

  /**
   * Only bind calls this private constructor, so every argument has already been found. Several
   * fields are named differently from their ids: tvAddress is stored as addressText and tvWeb as
   * webText.
   */
  private FeedLocationHeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull TextView telText, @NonNull SpannableTextView webText,
      @NonNull LinearLayout aboutLayout, @NonNull LinearLayout container,
      @NonNull LinearLayout telLayout, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.tvTel = telText;
    this.webText = webText;
    this.vAboutLayout = aboutLayout;
    this.container = container;
    this.vTelLayout = telLayout;
    this.vWebLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLocationHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout parameters for the root.
    // Attaching is decided separately in the branch below, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.view_feed_location_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLocationHeaderInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      SpannableTextView webText = ViewBindings.findChildViewById(rootView, id);
      if (webText == null) {
        break missingId;
      }

      id = R.id.vAboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      // This step does no id lookup; the root itself becomes the container field, so container and
      // getRoot return the same object. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vTelLayout;
      LinearLayout telLayout = ViewBindings.findChildViewById(rootView, id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.vWebLayout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      return new FeedLocationHeaderInfoBinding((LinearLayout) rootView, addressText, telText,
          webText, aboutLayout, container, telLayout, webLayout);
    }
    // Reached only through a break, with id holding the last lookup that returned null. For
    // example, if tvAddress and tvTel exist but tvWeb does not, the message carries tvWeb's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
