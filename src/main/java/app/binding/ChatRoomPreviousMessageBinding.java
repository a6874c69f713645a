/*
 * Binds a layout whose only required child is the button for viewing previous messages; inflate
 * builds it and calls bind, which finds the button by ID, throws if it is absent, and otherwise
 * wraps it with the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class ChatRoomPreviousMessageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnViewPreviousMessage;

  private ChatRoomPreviousMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnViewPreviousMessage) {
    this.rootView = rootView;
    this.btnViewPreviousMessage = btnViewPreviousMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomPreviousMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; if attachToParent is true the
    // root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.view_chat_room_previous_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomPreviousMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnViewPreviousMessage;
      MaterialButton btnViewPreviousMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPreviousMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ChatRoomPreviousMessageBinding((FrameLayout) rootView, btnViewPreviousMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
