/*
 * Binds the fragment_gallery_composer layout: a LinearLayout root with a RecyclerView, an index
 * text and a bottom menu of five options. The options are freeform, original and the ratios 16x9,
 * 1x1 and 4x5, each made of a LinearLayout button, an ImageView icon and a TextView label. inflate
 * inflates the layout and hands the root to bind. bind resolves all eighteen children in a fixed
 * order and passes them with the root to the private constructor. rootContainer and getRoot both
 * refer to the root LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryComposerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from R.id.vBottomMenu, the last id that bind looks up.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  /**
   * Each option's button, icon and text come from ids that share a suffix, such as btnFreeform,
   * icFreeForm and tvFreeForm. The icon and text ids spell FreeForm, while the button id spells
   * Freeform.
   */
  @NonNull
  public final LinearLayout freeformButton;

  @NonNull
  public final ImageView freeformIcon;

  @NonNull
  public final TextView freeformText;

  /**
   * Filled from R.id.tvIndex; it belongs to no option group.
   */
  @NonNull
  public final TextView indexText;

  @NonNull
  public final LinearLayout originalButton;

  @NonNull
  public final ImageView originalIcon;

  @NonNull
  public final TextView originalText;

  /**
   * The ratio16x9 fields map to the W16H9 ids (btnRatioW16H9, icRatioW16H9, tvRatioW16H9). The 1x1
   * and 4x5 groups follow the same width-then-height pattern, as W1H1 and W4H5.
   */
  @NonNull
  public final LinearLayout ratio16x9Button;

  @NonNull
  public final ImageView ratio16x9Icon;

  @NonNull
  public final TextView ratio16x9Text;

  @NonNull
  public final LinearLayout ratio1x1Button;

  @NonNull
  public final ImageView ratio1x1Icon;

  @NonNull
  public final TextView ratio1x1Text;

  @NonNull
  public final LinearLayout ratio4x5Button;

  @NonNull
  public final ImageView ratio4x5Icon;

  @NonNull
  public final TextView ratio4x5Text;

  /**
   * Found under the plain id R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child view: bind assigns the root itself here, so this is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Twenty parameters. Their order groups each option's button, icon and text, which differs from
   * bind's lookup order, so the call in bind must match this order position by position.
   */
  private GalleryComposerBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull LinearLayout freeformButton,
      @NonNull ImageView freeformIcon, @NonNull TextView freeformText, @NonNull TextView indexText,
      @NonNull LinearLayout originalButton, @NonNull ImageView originalIcon,
      @NonNull TextView originalText, @NonNull LinearLayout ratio16x9Button,
      @NonNull ImageView ratio16x9Icon, @NonNull TextView ratio16x9Text,
      @NonNull LinearLayout ratio1x1Button, @NonNull ImageView ratio1x1Icon,
      @NonNull TextView ratio1x1Text, @NonNull LinearLayout ratio4x5Button,
      @NonNull ImageView ratio4x5Icon, @NonNull TextView ratio4x5Text,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootContainer) {
    this.root = rootView;
    this.bottomMenu = bottomMenu;
    this.freeformButton = freeformButton;
    this.freeformIcon = freeformIcon;
    this.freeformText = freeformText;
    this.indexText = indexText;
    this.originalButton = originalButton;
    this.originalIcon = originalIcon;
    this.originalText = originalText;
    this.ratio16x9Button = ratio16x9Button;
    this.ratio16x9Icon = ratio16x9Icon;
    this.ratio16x9Text = ratio16x9Text;
    this.ratio1x1Button = ratio1x1Button;
    this.ratio1x1Icon = ratio1x1Icon;
    this.ratio1x1Text = ratio1x1Text;
    this.ratio4x5Button = ratio4x5Button;
    this.ratio4x5Icon = ratio4x5Icon;
    this.ratio4x5Text = ratio4x5Text;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryComposerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root; the inflater does not attach it.
    View root = inflater.inflate(R.layout.fragment_gallery_composer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryComposerBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run buttons first, then icons, the RecyclerView, the texts and finally the bottom
    // menu. id is reassigned before each lookup so the error path knows which one failed.
    missingId: {
      id = R.id.btnFreeform;
      LinearLayout freeformButton = ViewBindings.findChildViewById(rootView, id);
      if (freeformButton == null) {
        break missingId;
      }

      id = R.id.btnOriginal;
      LinearLayout originalButton = ViewBindings.findChildViewById(rootView, id);
      if (originalButton == null) {
        break missingId;
      }

      id = R.id.btnRatioW16H9;
      LinearLayout ratio16x9Button = ViewBindings.findChildViewById(rootView, id);
      if (ratio16x9Button == null) {
        break missingId;
      }

      id = R.id.btnRatioW1H1;
      LinearLayout ratio1x1Button = ViewBindings.findChildViewById(rootView, id);
      if (ratio1x1Button == null) {
        break missingId;
      }

      id = R.id.btnRatioW4H5;
      LinearLayout ratio4x5Button = ViewBindings.findChildViewById(rootView, id);
      if (ratio4x5Button == null) {
        break missingId;
      }

      id = R.id.icFreeForm;
      ImageView freeformIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeformIcon == null) {
        break missingId;
      }

      id = R.id.icOriginal;
      ImageView originalIcon = ViewBindings.findChildViewById(rootView, id);
      if (originalIcon == null) {
        break missingId;
      }

      id = R.id.icRatioW16H9;
      ImageView ratio16x9Icon = ViewBindings.findChildViewById(rootView, id);
      if (ratio16x9Icon == null) {
        break missingId;
      }

      id = R.id.icRatioW1H1;
      ImageView ratio1x1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ratio1x1Icon == null) {
        break missingId;
      }

      id = R.id.icRatioW4H5;
      ImageView ratio4x5Icon = ViewBindings.findChildViewById(rootView, id);
      if (ratio4x5Icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFreeForm;
      TextView freeformText = ViewBindings.findChildViewById(rootView, id);
      if (freeformText == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.tvRatioW16H9;
      TextView ratio16x9Text = ViewBindings.findChildViewById(rootView, id);
      if (ratio16x9Text == null) {
        break missingId;
      }

      id = R.id.tvRatioW1H1;
      TextView ratio1x1Text = ViewBindings.findChildViewById(rootView, id);
      if (ratio1x1Text == null) {
        break missingId;
      }

      id = R.id.tvRatioW4H5;
      TextView ratio4x5Text = ViewBindings.findChildViewById(rootView, id);
      if (ratio4x5Text == null) {
        break missingId;
      }

      id = R.id.vBottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      // The root cast comes last, after all eighteen lookups succeed; a non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // The root is passed both as rootView and as rootContainer, which is why those two fields
      // always hold the same object.
      return new GalleryComposerBinding2((LinearLayout) rootView, bottomMenu, freeformButton,
          freeformIcon, freeformText, indexText, originalButton, originalIcon, originalText,
          ratio16x9Button, ratio16x9Icon, ratio16x9Text, ratio1x1Button, ratio1x1Icon, ratio1x1Text,
          ratio4x5Button, ratio4x5Icon, ratio4x5Text, recyclerView, rootContainer);
    }
    // For example, if only tvIndex is absent, every lookup before it succeeds and the message
    // names R.id.tvIndex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
