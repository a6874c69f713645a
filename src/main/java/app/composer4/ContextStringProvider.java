/*
 * Implementers turn an Android Context into a label string through resolveLabel.
 */
package app.composer4;

import android.content.Context;

public interface ContextStringProvider {
    String resolveLabel(Context context);
}
