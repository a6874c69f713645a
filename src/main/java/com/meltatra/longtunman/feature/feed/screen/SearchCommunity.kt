package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * SearchCommunity screen feed.
 */
@Parcelize
data object SearchCommunity : FeedScreen(
    navigationScreenName = "",
)
