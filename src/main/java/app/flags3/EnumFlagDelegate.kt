/*
 * Provides an enum property delegate that reads an int flags property. It decodes the flags into a
 * proto enum and maps that enum's number to one of the given entries.
 */
package app.flags3

import kotlin.enums.EnumEntries
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite
import protometa.ProtoDescriptor

class EnumFlagDelegate(
    private val flags: KMutableProperty1<Any?, Int>,
    private val protoSet: ProtoDescriptor.ProtoField<out EnumLite>,
    private val entries: EnumEntries<*>,
    private val flagValues: List<BitFieldFlag>
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Enum<*> {
        // The proto enum number is used directly as the index into entries, so it must lie within
        // their range.
        return entries[protoSet.findEnum(flags.get(thisRef).toInt()).number]
    }

}
