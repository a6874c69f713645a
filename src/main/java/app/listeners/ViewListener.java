/*
 * Adds no members; it only extends FilterView.FilterListener.
 */
package app.listeners;

import invest.filter.FilterView;

public interface ViewListener extends FilterView.FilterListener {
}
