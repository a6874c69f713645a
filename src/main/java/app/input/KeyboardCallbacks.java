/*
 * Operations to show the keyboard for a view, set an ErrorInfo event listener, and toggle enabled
 * state and search mode.
 */
package app.input;

import android.view.View;

import app.error.ErrorInfo;

public interface KeyboardCallbacks {
    void showKeyBoard(View view);
    void setOnEventListener(ErrorInfo listener);
    void setEnabledState(boolean isEnabled);
    void setSearchMode(boolean isHistorySearch);
}
