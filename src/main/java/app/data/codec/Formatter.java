/*
 * Declares one method that renders an AccountInteractor as a String.
 */
package app.data.codec;

import accountactions.AccountInteractor;

public interface Formatter {

    public abstract String format(AccountInteractor accountInteractor);

}
