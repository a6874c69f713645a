/*
 * Combines ViewData with Parcelable and redeclares statTarget as a String property.
 */
package com.branotix.libcommonui.view

import android.os.Parcelable
import app.brarenix.ViewData

interface ParcelableViewData : ViewData, Parcelable {
    override val statTarget: String
}
