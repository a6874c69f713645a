/*
 * Wraps a Parcelable payload with a UUID that defaults to a fresh random value, so two wrappers
 * holding equal content still compare unequal unless their ids match. The id is parcelled as a
 * Serializable and the content as a Parcelable, and both are read back in that order.
 */
package com.branotix.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class EventWrapper2<T: Parcelable>(
    val id : UUID = UUID.randomUUID(),
    val content : T
) : Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
        dest.writeParcelable(content, flags)
    }

    companion object CREATOR : Parcelable.Creator<EventWrapper2<*>> {
        /**
         * The payload's concrete type is lost here, hence the star projection, and a null content
         * makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): EventWrapper2<*> {
            return EventWrapper2(
                parcel.readSerializable() as UUID,
                parcel.readParcelable<Parcelable>(EventWrapper2::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<EventWrapper2<*>?> {
            return arrayOfNulls(size)
        }
    }
}
