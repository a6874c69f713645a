/*
 * Options for the proxy Api that hold a Bundle, with equals and hashCode based on that bundle.
 */
package app.auth4;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ProxyOptions implements Api.ApiOptions.Optional {
    public static final ProxyOptions NO_OPTIONS;
    private final Bundle bundle;

    /**
     * Returns a shallow copy, so adding or removing top-level entries on the result leaves this
     * instance's bundle unchanged.
     */
    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ProxyOptions)) {
            return false;
        } else {
            ProxyOptions options = (ProxyOptions)other;
            // Delegates to Objects.checkBundlesEquality on the two bundles instead of comparing
            // references.
            return Objects.checkBundlesEquality(this.bundle, options.bundle);
        }
    }

    public final int hashCode() {
        return Objects.hashCode(this.bundle);
    }

    static {
        Bundle emptyBundle = new Bundle();
        // NO_OPTIONS wraps an empty Bundle; the null tag only selects this constructor.
        NO_OPTIONS = new ProxyOptions(emptyBundle,(ConstructorTag)null);
    }

    /**
     * The tag is ignored, and the bundle is stored as given, without a copy.
     */
    ProxyOptions(Bundle bundle, ConstructorTag tag) {
        this.bundle = bundle;
    }
}
