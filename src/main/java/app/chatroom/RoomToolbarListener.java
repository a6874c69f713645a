/*
 * Merges six listener interfaces into one type, so a single object can take toolbar, account row,
 * message, previous message, install and template view callbacks.
 */
package app.chatroom;

import app.events2.ComposerAccountRowView;
import app.events2.MessagePhotoView;
import app.events2.PreviousMessageView;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.feature.chat.chatRoom.view.ChatRoomToolbarView;

import ui.widget.InstallView;

/**
 * Declares no methods of its own; implementers must supply every inherited callback.
 */
public interface RoomToolbarListener extends ChatRoomToolbarView.ToolbarListener, ComposerAccountRowView.AccountRowListener,
    MessagePhotoView.MessageListener, PreviousMessageView.Listener, InstallView.ClickListener,
    EmptyUITemplateView.ActionListener {

}
