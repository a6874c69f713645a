package app.chat.create;

import com.meltatra.longtunman.feature.chat.chatCreate.activity.ChatCreateActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface ChatCreateListener {
    void onChatCreate(ChatCreateActivity target);
}
