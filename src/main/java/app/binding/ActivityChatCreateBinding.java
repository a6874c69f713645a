/*
 * Holds typed references to the views of the activity_chat_create layout. inflate builds the
 * layout without attaching it, adds it to a parent only on request, and passes the root to bind.
 * bind looks up the fragment container and the chat room toolbar under that root and wraps them
 * together with the root LinearLayout. Both bind paths end in a fully populated instance or an
 * exception, so callers never receive a half-filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.chat.chatRoom.view.ChatRoomToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChatCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ChatRoomToolbarView vChatRoomToolbar;

  private ActivityChatCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ChatRoomToolbarView chatRoomToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.vChatRoomToolbar = chatRoomToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent works here only because attachToParent is false, since the three-argument
    // overload calls addView on the parent when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout params
    // and the explicit addView below does the attaching. A true flag with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vChatRoomToolbar;
      ChatRoomToolbarView vChatRoomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vChatRoomToolbar == null) {
        break missingId;
      }

      return new ActivityChatCreateBinding((LinearLayout) rootView, fragmentContainer,
          vChatRoomToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
