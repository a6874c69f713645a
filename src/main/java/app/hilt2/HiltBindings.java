/*
 * Assigns the supplied AnalyticsUtil directly into a PageListFragment's analytics field.
 */
package app.hilt2;

import analytics3.AnalyticsUtil;

abstract public class HiltBindings {
    public static void injectBase(PageListFragment context, AnalyticsUtil adapter) {
        context.analyticUtil=adapter;
    }
}
