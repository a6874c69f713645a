package com.meltatra.longtunman.feature.reaction.lannoVel.vm

import app.analytics.ExternalAnalyticsUtil
import app.stat2.SinkManager
import viewmodel.BaseListViewModel

/**
 * The base of the reaction summary view models: the screen sets [articleId] (the article, series
 * or comment whose reactions are summed up) before the first load; the subclass loads the summary.
 */
abstract class BaseLannoVelViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    var articleId: String = ""
}
