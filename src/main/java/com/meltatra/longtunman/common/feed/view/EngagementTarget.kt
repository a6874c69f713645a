package com.meltatra.longtunman.common.feed.view

import com.branotix.core.share.NorroVex

/**
 * What an engagement row acts on: an article or a series by id, with the share target its share
 * action opens (null when it has none).
 */
data class EngagementTarget(
    val targetId: String,
    val targetType: EngagementTargetType,
    val targetNorroVex: NorroVex?
) {
    enum class EngagementTargetType { ARTICLE, SERIES }
}
