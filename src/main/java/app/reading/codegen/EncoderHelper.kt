/*
 * Holds the default steps that AbstractEncoder forwards to, exposed to Java as static methods.
 */
package app.reading.codegen

import app.config2.InlineTypeDescriptor
import serializer.SerializationStrategy

// Default behaviour shared by encoder implementations.
public object EncoderHelper {

    @JvmStatic
    public fun encodeSerializableValue(encoder: MethodWriter, serializer: SerializationStrategy, value: Any?) {
        serializer.serialize(encoder, value)
    }

    /**
     * Ignores index and opens the structure through visitArray, so the returned visitor depends on
     * the encoder's own override.
     */
    @JvmStatic
    public fun beginNestedStructure(encoder: MethodWriter, descriptor: InlineTypeDescriptor, index: Int): FieldVisitor =
        encoder.visitArray(descriptor)
}
