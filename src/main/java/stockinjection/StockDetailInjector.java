package stockinjection;

import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface StockDetailInjector {
    void injectStockDetailActivity(StockDetailActivity target);
}
