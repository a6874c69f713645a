package com.meltatra.longtunman.feature.search.all.activity;

/**
 * The component's side of the search screen's injection: HiltSearchActivity casts its component to
 * this and hands the activity over to have its fields set.
 */
public interface AppComponent {
    void inject(SearchActivity target);
}
