/*
 * A sealed, parcelable family of menu-item view data with three variants: a title held as a string
 * resource, a title held as plain text, and a loading placeholder with no title. getTitle turns
 * whichever variant it is into display text, and only the resource variant needs the Context.
 * setActive returns a copy with only the active flag changed and leaves placeholders as they are.
 */
package com.meltatra.longtunman.feature.menu.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.brarenix.ViewData

sealed class MenuViewData
    : ViewData, Parcelable {

    abstract override val statTarget: String

    abstract val id: String

    abstract val icon: String?

    @get:DrawableRes
    abstract val iconRes: Int?

    abstract val isAvailable: Boolean

    abstract val isActive: Boolean

    abstract val isClickable: Boolean

    abstract val notificationBadge: IMenuViewData.NotificationBadge?

    fun getTitle(context: Context): String {
        // Because the class is sealed, this when must cover every subclass, so adding a new
        // variant fails to compile until it is handled here and in setActive.
        return when (this) {
            is SupportLocalizationData -> context.getString(titleRes)
            is NotSupportLocalizationData -> title
            is LoadingData -> ""
        }
    }

    // Acts on the argument, not on the receiver. For example, setActive(item, true) on a
    // NotSupportLocalizationData gives an equal copy except isActive = true, while a LoadingData
    // comes back unchanged.
    fun setActive(menuViewData: MenuViewData, isActive: Boolean): ViewData {
        return when (menuViewData) {
            is LoadingData -> menuViewData
            is NotSupportLocalizationData -> menuViewData.copy(isActive = isActive)
            is SupportLocalizationData -> menuViewData.copy(isActive = isActive)
        }
    }



    // titleRes is turned into text only when getTitle is called, using the Context passed in.
    @Parcelize
    data class SupportLocalizationData(
        override val id: String,
        @StringRes val titleRes: Int,
        override val icon: String? = null,
        @DrawableRes override val iconRes: Int? = null,
        override val isAvailable: Boolean = true,
        override val isActive: Boolean = false,
        override val isClickable: Boolean = true,
        override val statTarget: String = "::NoStatTarget::",
        override val notificationBadge: IMenuViewData.NotificationBadge? = null
    ) : MenuViewData(), Parcelable

    @Parcelize
    data class NotSupportLocalizationData(
        override val id: String,
        val title: String,
        override val icon: String? = null,
        @DrawableRes override val iconRes: Int? = null,
        override val isAvailable: Boolean = true,
        override val isActive: Boolean = false,
        override val isClickable: Boolean = true,
        override val statTarget: String = "::NoStatTarget::",
        override val notificationBadge: IMenuViewData.NotificationBadge? = null
    ) : MenuViewData(), Parcelable

    // Has no title field, so getTitle returns an empty string for it.
    @Parcelize
    data class LoadingData(
        override val id: String,
        override val icon: String? = null,
        @DrawableRes override val iconRes: Int? = null,
        override val isAvailable: Boolean = true,
        override val isActive: Boolean = false,
        override val isClickable: Boolean = true,
        override val statTarget: String = "::NoStatTarget::",
        override val notificationBadge: IMenuViewData.NotificationBadge? = null
    ) : MenuViewData(), Parcelable
}
