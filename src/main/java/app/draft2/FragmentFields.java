/*
 * Static setter storing an ErrorDispatcher in a draft filter fragment's bditErrorDialog field.
 */
package app.draft2;

import app.auth.flow.ErrorDispatcher;

public abstract class FragmentFields {

    public static void injectService(DraftFilterFragment instance, ErrorDispatcher service) {
        instance.bditErrorDialog = service;
    }
}
