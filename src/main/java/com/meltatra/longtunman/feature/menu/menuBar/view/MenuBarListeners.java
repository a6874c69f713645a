/*
 * Combines the menu category, category tab click, tab menu click and horizontal list scroll
 * listeners into one interface for a single implementer.
 */
package com.meltatra.longtunman.feature.menu.menuBar.view;

import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView;
import com.meltatra.longtunman.feature.menu.view.MenuView;

import app.background.CategoryTabView;
import app.background.TabMenuView;

public interface MenuBarListeners extends MenuView.CategoryListener, CategoryTabView.OnCategoryTabClickListener, TabMenuView.OnTabMenuClickListener, HorizontalRecyclerView.ScrollListener {
}
