/*
 * Checks whether the bit field at a given shift and width of an int holds an expected value.
 */
package app.flags3

import protometa.ProtoDescriptor

class BitFieldFlag(val shift: Int, val width: Int, val expectedValue: Int) {
    constructor(field: ProtoDescriptor.ProtoField<*>, expectedValue: Int) : this(
        field.shift,
        field.width,
        expectedValue
    )

    constructor(field: ProtoDescriptor.BooleanProtoField) : this(field, 1)

    /**
     * The field is shifted down and masked to width bits; for example, shift 2, width 3 and flags
     * 0b10100 give (20 ushr 2) and 7 = 5.
     */
    fun matches(flags: Int): Boolean =
        ((flags ushr shift) and ((1 shl width) - 1)) == expectedValue
}
