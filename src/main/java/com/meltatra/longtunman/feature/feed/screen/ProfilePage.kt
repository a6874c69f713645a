package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * ProfilePage screen feed.
 */
@Parcelize
data object ProfilePage : FeedScreen(
    navigationScreenName = "",
)
