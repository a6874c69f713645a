/*
 * Builds a base encoder that sends every primitive, string and enum write to one abstract
 * encodeValue call. The typed visit...Field methods first ask shouldEncodeElement about the
 * element at that index and only then call the matching write method, so subclasses can skip
 * elements without changing the writes. Annotations and nested structures reuse this same
 * instance. Serializable values go back to their serializer, with this encoder as the target.
 */
package app.reading.codegen

import app.config2.InlineTypeDescriptor
import serializer.SerializationStrategy

public abstract class AbstractEncoder : MethodWriter, FieldVisitor {
    /**
     * The only output point in this class; every write method and visitField end here.
     */
    public abstract fun encodeValue(value: Any)
    /**
     * Checked before each field is written. Returning false drops that element's value, and
     * nothing is emitted for it.
     */
    public abstract fun shouldEncodeElement(descriptor: InlineTypeDescriptor, index: Int): Boolean

    /**
     * The serializer then calls back into this encoder's write and visit methods.
     */
    override fun encodeSerializable(serializer: SerializationStrategy, value: Any?) {
        EncoderHelper.encodeSerializableValue(this, serializer, value)
    }

    open override fun writeBoolean(value: Boolean): Unit = encodeValue(value)
    open override fun writeByte(value: Byte): Unit = encodeValue(value)
    open override fun writeShort(value: Short): Unit = encodeValue(value)
    open override fun writeInt(value: Int): Unit = encodeValue(value)
    open override fun writeLong(value: Long): Unit = encodeValue(value)
    open override fun writeFloat(value: Float): Unit = encodeValue(value)
    open override fun writeDouble(value: Double): Unit = encodeValue(value)
    open override fun writeChar(value: Char): Unit = encodeValue(value)
    open override fun writeString(value: String): Unit = encodeValue(value)
    /**
     * Enum constants are encoded as their index and passed straight to encodeValue, so an override
     * of writeInt does not change them.
     */
    open override fun visitField(enumDescriptor: InlineTypeDescriptor, index: Int): Unit =
        encodeValue(index)

    /**
     * Annotation content is written into this same encoder.
     */
    open override fun visitAnnotation(descriptor: InlineTypeDescriptor): MethodWriter = this

    /**
     * Returning this means nested elements continue in the same encoder, with no separate start
     * marker by default.
     */
    open override fun visitArray(descriptor: InlineTypeDescriptor): FieldVisitor = this

    /**
     * Writes no closing marker by default, which matches visitArray returning this.
     */
    open override fun visitEnd(descriptor: InlineTypeDescriptor) {}

    /**
     * These field methods are final, so subclasses customise writeByte and shouldEncodeElement
     * rather than this check. Every typed field method below follows the same pattern.
     */
    final override fun visitByteField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Byte
    ) {
        if (shouldEncodeElement(descriptor, index)) writeByte(value)
    }

    final override fun visitBooleanField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Boolean
    ) {
        if (shouldEncodeElement(descriptor, index)) writeBoolean(value)
    }

    final override fun visitCharField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Char
    ) {
        if (shouldEncodeElement(descriptor, index)) writeChar(value)
    }

    final override fun visitShortField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Short
    ) {
        if (shouldEncodeElement(descriptor, index)) writeShort(value)
    }

    final override fun visitIntField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Int
    ) {
        if (shouldEncodeElement(descriptor, index)) writeInt(value)
    }

    final override fun visitLongField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Long
    ) {
        if (shouldEncodeElement(descriptor, index)) writeLong(value)
    }

    final override fun visitFloatField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Float
    ) {
        if (shouldEncodeElement(descriptor, index)) writeFloat(value)
    }

    final override fun visitDoubleField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: Double
    ) {
        if (shouldEncodeElement(descriptor, index)) writeDouble(value)
    }

    /**
     * Not final. By default EncoderHelper calls visitArray, which returns this encoder, and the
     * index is ignored.
     */
    override fun visitMethod(
        descriptor: InlineTypeDescriptor,
        index: Int
    ): FieldVisitor = EncoderHelper.beginNestedStructure(this, descriptor, index)

    final override fun visitStringField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        value: String
    ) {
        if (shouldEncodeElement(descriptor, index)) writeString(value)
    }

    override fun <T> visitObjectField(
        descriptor: InlineTypeDescriptor,
        index: Int,
        serializer: SerializationStrategy,
        value: T
    ): Unit {
        // A null value is still handed to the serializer when the element is accepted.
        if (shouldEncodeElement(descriptor, index)) encodeSerializable(serializer, value)
    }
}
