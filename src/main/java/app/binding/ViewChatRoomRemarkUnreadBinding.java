/*
 * Binds a layout with no child views by id, so the binding carries only its LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout <code>view_chat_room_remark_unread.xml</code>.
 */
public final class ViewChatRoomRemarkUnreadBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ViewChatRoomRemarkUnreadBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewChatRoomRemarkUnreadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_room_remark_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With nothing to look up there is no missing-id path. The only check is this explicit null
   * test, which throws with the message rootView, and a root of another type fails the cast below.
   */
  public static ViewChatRoomRemarkUnreadBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewChatRoomRemarkUnreadBinding((LinearLayout) rootView);
  }
}
