/*
 * Static setter that assigns an injected AppExecutors into
 * PaymentHistoryMenuFragment.appExecutors.
 */
package app.hilt.fragment3;

import app.executor2.AppExecutors;

public abstract class FragmentFieldInjector {
    public static void injectField(PaymentHistoryMenuFragment instance, AppExecutors value) {
        instance.appExecutors = value;
    }
}
