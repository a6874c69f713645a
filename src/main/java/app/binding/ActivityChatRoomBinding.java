/*
 * Holds typed references to the views of the activity_chat_room layout: a LinearLayout root, a
 * FrameLayout container and a ChatRoomToolbarView. inflate and inflateWithParent build the view
 * tree and pass it to bind. bind looks up each required child by id in a fixed order and fails
 * with a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.chat.chatRoom.view.ChatRoomToolbarView;

public final class ActivityChatRoomBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    public final ChatRoomToolbarView vChatRoomToolbar;

    private ActivityChatRoomBinding(LinearLayout linearLayout, FrameLayout frameLayout, ChatRoomToolbarView chatRoomToolbarView) {
        this.rootView = linearLayout;
        this.fragmentContainer = frameLayout;
        this.vChatRoomToolbar = chatRoomToolbarView;
    }

    public static ActivityChatRoomBinding bind(View view) {
        // i tracks the id being looked up, so the exception below names the first missing view;
        // e.g. if fragmentContainer is found but vChatRoomToolbar is not, i ends as
        // R.id.vChatRoomToolbar.
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragmentContainer);
        if (frameLayout != null) {
            i = R.id.vChatRoomToolbar;
            ChatRoomToolbarView chatRoomToolbarView = (ChatRoomToolbarView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vChatRoomToolbar);
            if (chatRoomToolbarView != null) {
                // The root itself is cast rather than looked up, so a root that is not a
                // LinearLayout throws ClassCastException.
                return new ActivityChatRoomBinding((LinearLayout) view, frameLayout, chatRoomToolbarView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityChatRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityChatRoomBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_chat_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
