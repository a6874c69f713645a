/*
 * Binds the notification-setting screen: a LinearLayout root with a turn-on button and its
 * container, a RadioListView, two ItemTextWithSwitchView rows and an included toolbar. Either
 * inflate overload ends in bind. bind resolves the children in the order the fields are declared
 * and builds the ToolbarBinding from the include as soon as the include is found. It throws at the
 * first absent id, so views after that one are not searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.recyclerView.radio.RadioListView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.article_composer.ItemTextWithSwitchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTurnOnNotification;

  /**
   * This field is declared second, matching bind, where the toolbar include is resolved right
   * after the button.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RadioListView lvNotification;

  /**
   * vDealOffering and vQuestion have the same type, so only their ids tell them apart. Swapping
   * the two ids in XML would swap the fields without any error.
   */
  @NonNull
  public final ItemTextWithSwitchView vDealOffering;

  @NonNull
  public final ItemTextWithSwitchView vQuestion;

  @NonNull
  public final LinearLayout vTurnOnNotificationLayout;

  private NotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTurnOnNotification, @NonNull ToolbarBinding toolbar,
      @NonNull RadioListView lvNotification, @NonNull ItemTextWithSwitchView vDealOffering,
      @NonNull ItemTextWithSwitchView vQuestion,
      @NonNull LinearLayout vTurnOnNotificationLayout) {
    this.rootView = rootView;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.toolbar = toolbar;
    this.lvNotification = lvNotification;
    this.vDealOffering = vDealOffering;
    this.vQuestion = vQuestion;
    this.vTurnOnNotificationLayout = vTurnOnNotificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btnTurnOnNotification;
      MaterialButton btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      // The lookup uses the include's id, not an id inside the toolbar layout. If the include tag
      // has no such id, this lookup fails and the message names includeToolbar.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.lvNotification;
      RadioListView lvNotification = ViewBindings.findChildViewById(rootView, id);
      if (lvNotification == null) {
        break missingId;
      }

      id = R.id.vDealOffering;
      ItemTextWithSwitchView vDealOffering = ViewBindings.findChildViewById(rootView, id);
      if (vDealOffering == null) {
        break missingId;
      }

      id = R.id.vQuestion;
      ItemTextWithSwitchView vQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vQuestion == null) {
        break missingId;
      }

      id = R.id.vTurnOnNotificationLayout;
      LinearLayout vTurnOnNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTurnOnNotificationLayout == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. The two ItemTextWithSwitchView
      // arguments share a type, so swapping them would compile and silently cross the fields.
      return new NotificationSettingBinding((LinearLayout) rootView, btnTurnOnNotification, toolbar,
          lvNotification, vDealOffering, vQuestion, vTurnOnNotificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
