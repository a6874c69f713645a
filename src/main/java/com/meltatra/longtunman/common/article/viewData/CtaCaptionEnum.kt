/*
 * Maps five call-to-action captions to their string resources and to the schema's CallToAction
 * values, and lets a caption travel in a Parcel by its constant name. fromCta and toCta convert in
 * opposite directions, but only toCta is total.
 */
package com.meltatra.longtunman.common.article.viewData

import android.os.Parcel
import android.os.Parcelable
import com.meltatra.longtunman.R
import app.schema.CallToAction as q2_2

enum class CtaCaptionEnum(val stringRes: Int) : Parcelable {
    VISIT(R.string.create_post__cta_visit),
    LEARN(R.string.create_post__cta_learn_more),
    READ(R.string.create_post__cta_read_more),
    CONTACT(R.string.create_post__cta_contact_us),
    BOOK(R.string.create_post__cta_book_now);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, and createFromParcel restores it with valueOf, so a
        // name with no matching constant makes reading throw.
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CtaCaptionEnum> = object : Parcelable.Creator<CtaCaptionEnum> {
            override fun createFromParcel(parcel: Parcel): CtaCaptionEnum =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CtaCaptionEnum?> =
                arrayOfNulls(size)
        }

        fun fromCta(cta: q2_2): CtaCaptionEnum? {
            return when (cta) {
                q2_2.visit -> VISIT
                q2_2.book_now -> BOOK
                q2_2.contact_us -> CONTACT
                q2_2.learn_more -> LEARN
                q2_2.read_more -> READ
                else -> null
            }
        }

        fun toCta(cta: CtaCaptionEnum): q2_2 {
            // This when has no else branch and covers all five constants, so adding a constant
            // fails compilation until it is mapped here.
            return when (cta) {
                VISIT -> q2_2.visit
                BOOK -> q2_2.book_now
                CONTACT -> q2_2.contact_us
                LEARN -> q2_2.learn_more
                READ -> q2_2.read_more
            }
        }
    }
}
