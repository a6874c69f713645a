package com.meltatra.longtunman.feature.draft.vm

import app.stat2.SinkManager
import vm.ListViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2

/**
 * The base of the drafts lists' view models: the screen sets [userId] before the first load; the
 * subclass loads the page after [cursor] and moves the cursor on; a refresh starts again from the
 * first page.
 */
abstract class DraftBaseViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : ListViewModel(sinkManager, externalAnalyticsUtil) {

    lateinit var userId: String

    /** The cursor the next page starts after; null for the first page. */
    protected var cursor: String? = null

    override fun resetCursor() {
        cursor = null
    }
}
