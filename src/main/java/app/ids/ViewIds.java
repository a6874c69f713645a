/*
 * Exposes three layout view resource ids as static int constants.
 */
package app.ids;

import com.meltatra.longtunman.R;

public abstract class ViewIds {
    public static final int discountTextId = R.id.discountText;
    public static final int itemBodyId = R.id.itemBody;
    public static final int priceTextId = R.id.priceText;
}
