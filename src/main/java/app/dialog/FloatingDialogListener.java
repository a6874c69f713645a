/*
 * Receives a FloatingSelectDialog; InjectedBaseFragment calls it once per fragment during attach.
 */
package app.dialog;

import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog;

public interface FloatingDialogListener {
    void onFloatingDialogBound(FloatingSelectDialog dialog);
}
