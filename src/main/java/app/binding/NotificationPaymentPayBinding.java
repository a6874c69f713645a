/*
 * Holds typed references to the view_notification_payment_pay layout, a LinearLayout row with a
 * rounded card, a tab frame, an image and four text views. bind looks up each required child in
 * turn and wraps them with the root. It throws a NullPointerException naming the first id it
 * cannot find. The root doubles as notificationPaymentPayView, so that field never needs a lookup
 * and can never be the one reported missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationPaymentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BditRoundedCornerView cardLayout;

  /**
   * Same LinearLayout that getRoot returns; bind takes it from the root cast rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout notificationPaymentPayView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final FrameLayout notiTabLayout;

  @NonNull
  public final TextView notiTimeText;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Parameter order differs from field order: it follows bind's sequence, with the root's second
   * role in third place and the image last.
   */
  private NotificationPaymentPayBinding(@NonNull LinearLayout rootView,
      @NonNull BditRoundedCornerView cardLayout, @NonNull FrameLayout notiTabLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView detailText,
      @NonNull TextView notiTimeText, @NonNull TextView titleText, @NonNull TextView typeText,
      @NonNull ImageView notiImage) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.notificationPaymentPayView = contentLayout;
    this.detailText = detailText;
    this.notiTabLayout = notiTabLayout;
    this.notiTimeText = notiTimeText;
    this.notiImage = notiImage;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPaymentPayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.cardViewLayout;
      BditRoundedCornerView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.newNotiTab;
      FrameLayout notiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiTabLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing cardViewLayout or newNotiTab is still reported
      // first, but a root that is not a LinearLayout throws ClassCastException before tvDetail and
      // later ids are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvNotiTime;
      TextView notiTimeText = ViewBindings.findChildViewById(rootView, id);
      if (notiTimeText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Checked last: when every earlier id resolves but viewNotiImage is absent, the message
      // names viewNotiImage.
      id = R.id.viewNotiImage;
      ImageView notiImage = ViewBindings.findChildViewById(rootView, id);
      if (notiImage == null) {
        break missingId;
      }

      return new NotificationPaymentPayBinding((LinearLayout) rootView, cardLayout, notiTabLayout,
          contentLayout, detailText, notiTimeText, titleText, typeText, notiImage);
    }
    // id holds whichever lookup failed; getResourceName expands it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationPaymentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only informs the layout params. addView runs before bind,
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_payment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
