/*
 * Parcelable record of an account: id, author type, name and two optional photo sizes.
 */
package com.meltatra.longtunman.feature.diamond.sending.vm

import android.os.Parcelable
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    val id: String,
    val type: AuthorType,
    val name: String,
    val photoS: PhotoInfo?,
    val photoM: PhotoInfo?
) : Parcelable
