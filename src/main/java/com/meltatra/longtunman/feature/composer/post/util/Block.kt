/*
 * Sealed parcelable base for composer post blocks, each convertible to a BlockInput.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcelable
import app.schema.BlockInput

sealed class Block : Parcelable{
    abstract val blockId: String?

    abstract val shouldAutoSave: Boolean

    abstract fun toBlockInput(): BlockInput?
}
