/*
 * Binds the fragment_diamond_sending_confirm layout: a confirm button, an anonymous icon, receiver
 * and sender profile photos, and four text views for the diamond, the mineral and the two sending
 * labels. inflate builds the tree from the layout and passes its root to bind. bind resolves the
 * eight views by id in a fixed order and stops at the first one missing, with an exception naming
 * it. A returned binding therefore has all nine fields, root included, non-null.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class FragmentDiamondSendingConfirmBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView anonymousIcon;

  @NonNull
  public final ProfilePhoto receiverPhoto;

  @NonNull
  public final ProfilePhoto senderPhoto;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView mineral;

  @NonNull
  public final TextView consumedTo;

  @NonNull
  public final TextView sendTo;

  /**
   * Parameters and fields pair up by position. The two ProfilePhoto parameters share a type, and
   * so do the four TextView parameters, so swapping any of them in a call compiles but binds the
   * wrong view to a field.
   */
  private FragmentDiamondSendingConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull ImageView anonymousIcon,
      @NonNull ProfilePhoto receiverPhoto, @NonNull ProfilePhoto senderPhoto,
      @NonNull TextView diamond, @NonNull TextView mineral, @NonNull TextView consumedTo,
      @NonNull TextView sendTo) {
    this.rootView = rootView;
    this.btnConfirm = confirmButton;
    this.anonymousIcon = anonymousIcon;
    this.receiverPhoto = receiverPhoto;
    this.senderPhoto = senderPhoto;
    this.diamond = diamond;
    this.mineral = mineral;
    this.consumedTo = consumedTo;
    this.sendTo = sendTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondSendingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. attachToParent true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_diamond_sending_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondSendingConfirmBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton confirmButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ivAnonymous;
      ImageView anonymousIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (anonymousIcon == null) {
        break missingId;
      }

      // Receiver and sender share the ProfilePhoto type and are told apart only by the ids
      // ivReceiver and ivSender. The cast throws ClassCastException if the view there has another
      // class.
      id = R.id.ivReceiver;
      ProfilePhoto receiverPhoto = (ProfilePhoto) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoto == null) {
        break missingId;
      }

      id = R.id.ivSender;
      ProfilePhoto senderPhoto = (ProfilePhoto) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (senderPhoto == null) {
        break missingId;
      }

      // Field names drop the tv prefix of their ids: diamond, mineral, consumedTo and sendTo come
      // from tvDiamond, tvMineral, tvSendingConsumedTo and tvSendingSendTo.
      id = R.id.tvDiamond;
      TextView diamond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.tvMineral;
      TextView mineral = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineral == null) {
        break missingId;
      }

      id = R.id.tvSendingConsumedTo;
      TextView consumedTo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (consumedTo == null) {
        break missingId;
      }

      id = R.id.tvSendingSendTo;
      TextView sendTo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendTo == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null; only the root cast can still
      // fail here.
      return new FragmentDiamondSendingConfirmBinding((LinearLayout) rootView, confirmButton,
          anonymousIcon, receiverPhoto, senderPhoto, diamond, mineral, consumedTo, sendTo);
    }
    // For example, if only tvMineral is absent, the break leaves id at R.id.tvMineral and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
