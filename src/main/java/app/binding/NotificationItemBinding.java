/*
 * Binds the view_notification_item layout: a LinearLayout root with four text views, a
 * ProfilePhoto, a FrameLayout and a PreviewPhotoView. inflate creates the root without attaching
 * it, attaches it on request, and hands it to bind. bind looks up all seven children in order and
 * throws with the first missing id. The public text-view fields use v names, while their lookup
 * ids use tv names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids: vDetail holds the view found with R.id.tvDetail, and the
   * same holds for vNotiTime, vTitle and vType.
   */
  @NonNull
  public final TextView vDetail;

  @NonNull
  public final TextView vNotiTime;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final TextView vType;

  @NonNull
  public final ProfilePhoto vAccountNotiImage;

  @NonNull
  public final FrameLayout vNewNotiTab;

  @NonNull
  public final PreviewPhotoView vNotiImage;

  /**
   * The parameters keep the tv names of the ids, and the body stores them under the v field names.
   */
  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetail,
      @NonNull TextView tvNotiTime, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull ProfilePhoto vAccountNotiImage, @NonNull FrameLayout vNewNotiTab,
      @NonNull PreviewPhotoView vNotiImage) {
    this.rootView = rootView;
    this.vDetail = tvDetail;
    this.vNotiTime = tvNotiTime;
    this.vTitle = tvTitle;
    this.vType = tvType;
    this.vAccountNotiImage = vAccountNotiImage;
    this.vNewNotiTab = vNewNotiTab;
    this.vNotiImage = vNotiImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching below depends on attachToParent, which needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.view_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNotiTime;
      TextView tvNotiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Besides the text views, three further views are required, so a layout missing any of them
      // cannot be bound.
      id = R.id.vAccountNotiImage;
      ProfilePhoto vAccountNotiImage = ViewBindings.findChildViewById(rootView, id);
      if (vAccountNotiImage == null) {
        break missingId;
      }

      id = R.id.vNewNotiTab;
      FrameLayout vNewNotiTab = ViewBindings.findChildViewById(rootView, id);
      if (vNewNotiTab == null) {
        break missingId;
      }

      id = R.id.vNotiImage;
      PreviewPhotoView vNotiImage = ViewBindings.findChildViewById(rootView, id);
      if (vNotiImage == null) {
        break missingId;
      }

      return new NotificationItemBinding((LinearLayout) rootView, tvDetail, tvNotiTime, tvTitle,
          tvType, vAccountNotiImage, vNewNotiTab, vNotiImage);
    }
    // Lookups run in the order tvDetail, tvNotiTime, tvTitle, tvType, vAccountNotiImage,
    // vNewNotiTab, vNotiImage, and the message names the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
