/*
 * Static entry point that passes an Intent to IntentParser and returns its result.
 */
package app.support;

import android.content.Intent;

public abstract class IntentHelper {

    public static final ParsedIntent fromIntent(Intent intent) {
        return IntentParser.parse(intent);
    }
}
