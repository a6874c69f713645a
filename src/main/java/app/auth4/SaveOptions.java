/*
 * Options for the credentials Api: a force-save-dialog flag and a log session id taken from a
 * SaveOptionsBuilder, plus a consumer package that stays null. toBundle writes all three under
 * string keys, and equals and hashCode compare the same three fields, so instances built from
 * equal builder values are equal.
 */
package app.auth4;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SaveOptions implements Api.ApiOptions.Optional {
    public static final SaveOptions DEFAULT;
    private final boolean forceSaveDialog;
    private final String logSessionId;
    /**
     * Always null, yet still written to the bundle and included in equals and hashCode.
     */
    private final String consumerPackage = null;

    public SaveOptions(SaveOptionsBuilder builder) {
        // Auto-unboxes the builder's Boolean, so a builder whose flag is null makes this throw
        // NullPointerException.
        this.forceSaveDialog = builder.forceSaveDialog;
        this.logSessionId = builder.logSessionId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("consumer_package", this.consumerPackage);
        bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
        bundle.putString("log_session_id", this.logSessionId);
        return bundle;
    }

    final boolean isForceSaveDialog() {
        return this.forceSaveDialog;
    }

    final String getLogSessionId(){
        return this.logSessionId;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SaveOptions)) {
            return false;
        } else {
            SaveOptions options = (SaveOptions)other;
            return Objects.equal(this.consumerPackage, options.consumerPackage) && this.forceSaveDialog == options.forceSaveDialog && Objects.equal(this.logSessionId, options.logSessionId);
        }
    }

    public final int hashCode() {
        return Objects.hashCode(this.consumerPackage, this.forceSaveDialog, this.logSessionId);
    }
    static {
        SaveOptionsBuilder builder = new SaveOptionsBuilder();
        // DEFAULT comes from a fresh builder: flag false and session id null.
        DEFAULT = new SaveOptions(builder);
    }
}
