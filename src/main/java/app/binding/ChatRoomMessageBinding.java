/*
 * Binds the view_chat_room_message layout: a LinearLayout root holding an image container, an
 * image view and an expandable message text. bind resolves the three children by id, the image
 * first and the container last. It builds the binding only when all three exist; otherwise it
 * throws, naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatRoomMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BditRoundedCornerView vImageLayout;

  /**
   * Resolved from R.id.imvImage, not from an id matching the field name.
   */
  @NonNull
  public final ImageLoaderView imageView;

  @NonNull
  public final ExpandableTextView tvMessage;

  /**
   * The constructor order (container, image, text) differs from bind's lookup order (image, text,
   * container); arguments are matched by position.
   */
  private ChatRoomMessageBinding(@NonNull LinearLayout rootView,
      @NonNull BditRoundedCornerView imageLayout, @NonNull ImageLoaderView imageView,
      @NonNull ExpandableTextView messageText) {
    this.root = rootView;
    this.vImageLayout = imageLayout;
    this.imageView = imageView;
    this.tvMessage = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout params but is not attached by the inflater.
    View root = inflater.inflate(R.layout.view_chat_room_message, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imvImage;
      ImageLoaderView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      ExpandableTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.vImageLayout;
      BditRoundedCornerView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      return new ChatRoomMessageBinding((LinearLayout) rootView, imageLayout, imageView,
          messageText);
    }
    // The message names the id assigned just before the failed lookup; for example, when only the
    // container is absent it names R.id.vImageLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
