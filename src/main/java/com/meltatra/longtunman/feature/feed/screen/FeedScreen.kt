/*
 * Sealed parcelable base for feed screens; each subtype supplies its navigation screen name.
 */
package com.meltatra.longtunman.feature.feed.screen

import android.os.Parcelable
import app.navigation.NavigationScreenProvider

sealed class FeedScreen(override val navigationScreenName: String) : NavigationScreenProvider, Parcelable
