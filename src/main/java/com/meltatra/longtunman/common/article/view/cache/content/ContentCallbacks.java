/*
 * Declares two no-argument callbacks, onLoaded and onCleared, which carry no data.
 */
package com.meltatra.longtunman.common.article.view.cache.content;

public interface ContentCallbacks {

    void onLoaded();

    void onCleared();
}
