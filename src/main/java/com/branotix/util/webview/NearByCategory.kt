/*
 * Adds an ExploreFeed whose path is "nearby/" followed by its id.
 */
package com.branotix.util.webview

import com.branotix.util.webview.AppUrlBuilder.ExploreFeed

data class NearByCategory(private val id: String) : ExploreFeed("nearby", id)
