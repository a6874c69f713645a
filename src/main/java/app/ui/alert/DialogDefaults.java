/*
 * Kotlin default-argument bridges for AlertFactory's dialog and snack bar calls. Each $default
 * method takes the real arguments plus an int mask. If bit n is set, the argument at position n,
 * counting from zero after the factory, was omitted and gets its default value. The method then
 * forwards to AlertFactory. The trailing Object must be null; any other value throws
 * UnsupportedOperationException. The two snackBar overloads fill in the mask for the common
 * shorter calls.
 */
package app.ui.alert;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class DialogDefaults {
    public static AlertFactory.AlertDialogBuilder confirmDialog$default(AlertFactory alertFactory, Activity activity, String str, String str2, String str3, String str4, ButtonType buttonType, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: confirmDialog");
        }
        // Bit 32 is 1 << 5, the sixth argument after the factory, which is buttonType; when the
        // bit is set, buttonType becomes null whatever was passed.
        if ((i & 32) != 0) {
            buttonType = null;
        }
        return alertFactory.createActivityAlert(activity, str, str2, str3, str4, buttonType);
    }

    public static AlertFactory.AlertDialogBuilder decisionDialog$default(AlertFactory alertFactory, Activity activity, String str, String str2, String str3, String str4, String str5, ButtonType buttonType, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decisionDialog");
        }
        // Here buttonType is the seventh argument, after the activity and five strings, so its bit
        // is 64.
        if ((i & 64) != 0) {
            buttonType = null;
        }
        return alertFactory.createActivityAlertWithAction(activity, str, str2, str3, str4, str5, buttonType);
    }

    public static AlertFactory.AlertDialogBuilder decisionDialogWithContext$default(AlertFactory alertFactory, Context context, String str, String str2, String str3, String str4, String str5, ButtonType buttonType, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decisionDialog");
        }
        // Same layout as decisionDialog, with a Context in place of the Activity; bit 64 sets
        // buttonType to null.
        if ((i & 64) != 0) {
            buttonType = null;
        }
        return alertFactory.createContextAlertWithAction(context, str, str2, str3, str4, str5, buttonType);
    }

    public static void snackBar$default(AlertFactory alertFactory, Context context, View view, String str, AlertFactory.ButtonColor buttonColor, int i, AlertFactory.SnackBarAction snackBarAction, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snackBar");
        }
        // Bit 8 is the fourth argument, buttonColor, which defaults to BLUE; bit 16 is the int,
        // which defaults to 0; bit 32 is snackBarAction, which defaults to null.
        if ((i2 & 8) != 0) {
            buttonColor = AlertFactory.ButtonColor.BLUE;
        }
        if ((i2 & 16) != 0) {
            i = 0;
        }
        if ((i2 & 32) != 0) {
            snackBarAction = null;
        }
        alertFactory.showSnackBar(context, view, str, buttonColor, i, snackBarAction);
    }

    /**
     * The calls that omit the color, duration and action: a blue snack bar with no action.
     */
    public static void snackBar(AlertFactory alertFactory, Context context, View view, String str) {
        // 56 = 8 + 16 + 32, so all three trailing arguments take their defaults, and the null
        // color passed here becomes BLUE.
        snackBar$default(alertFactory, context, view, str, null, 0, null, 56, null);
    }

    /**
     * The calls that give only the color.
     */
    public static void snackBar(AlertFactory alertFactory, Context context, View view, String str, AlertFactory.ButtonColor buttonColor) {
        // 48 = 16 + 32 leaves bit 8 clear, so the given buttonColor is kept while the int becomes
        // 0 and the action becomes null.
        snackBar$default(alertFactory, context, view, str, buttonColor, 0, null, 48, null);
    }
}
