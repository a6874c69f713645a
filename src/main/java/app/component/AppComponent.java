/*
 * Joins the select-card and account-card listener callbacks into one type and adds nothing of its
 * own.
 */
package app.component;

import vm.AccountCardView;
import vm.SelectCardView;

public interface AppComponent
        extends SelectCardView.SelectCardListener,
                AccountCardView.AccountCardListener {
}
