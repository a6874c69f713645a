package chatroom;

import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface ChatRoomActivityComponent {
    void injectChatRoomActivity(ChatRoomActivity target);
}
