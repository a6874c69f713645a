/*
 * Carries a chosen call-to-action and its optional text between screens as a Parcelable, writing
 * the enum by its name and then the text.
 */
package com.meltatra.longtunman.feature.sponsor.selectAction.action

import android.os.Parcel
import android.os.Parcelable
import app.schema.SponsorPurchaseCtaAction

data class BoostActionData(
    val actionEnum: SponsorPurchaseCtaAction,
    val content: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(actionEnum.name)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<BoostActionData> {
        override fun createFromParcel(parcel: Parcel): BoostActionData {
            // Fields are read in the order writeToParcel wrote them; the enum name must be
            // non-null and match a constant, or valueOf throws.
            return BoostActionData(
                actionEnum = SponsorPurchaseCtaAction.valueOf(parcel.readString()!!),
                content = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BoostActionData?> {
            return arrayOfNulls(size)
        }
    }
}
