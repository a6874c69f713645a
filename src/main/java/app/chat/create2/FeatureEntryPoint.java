package app.chat.create2;

import com.meltatra.longtunman.feature.chat.chatRoom.view.ChatRoomToolbarView;
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView;

import ui.widget.InstallView;

import app.widget.PhotoDeleteView;
import app.widget.TextInputView;

// Combines the listener interfaces of several views into one type.
public interface FeatureEntryPoint
    extends ChatRoomToolbarView.ToolbarListener,
        PhotoDeleteView.OnDeleteListener,
        TextInputView.OnTextChangedListener,
        ComposerAccountView.LocationListener,
        InstallView.ClickListener {}
