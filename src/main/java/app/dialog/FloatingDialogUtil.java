/*
 * Stores the given ThemeManager in the dialog's tracker field, replacing whatever value that field
 * held before.
 */
package app.dialog;

import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog;

import app.theme.ThemeManager;

public abstract class FloatingDialogUtil {
    public static void bindDialogView(FloatingSelectDialog dialog, ThemeManager tracker) {
        dialog.tracker = tracker;
    }
}
