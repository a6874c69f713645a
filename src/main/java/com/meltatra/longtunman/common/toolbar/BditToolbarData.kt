/*
 * Parcelable view data for the toolbar, holding its title items and end items, both empty by
 * default, plus a placeholder stat target.
 */
package com.meltatra.longtunman.common.toolbar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.brarenix.ViewData

@Parcelize
data class BditToolbarData(
    val titleGroup: List<ToolbarInnerView.Data.Item> = emptyList(),
    val endGroup: List<ToolbarInnerView.Data.Item> = emptyList(),
    override val statTarget: String = "::NoStatTarget::"
) : ViewData, Parcelable
