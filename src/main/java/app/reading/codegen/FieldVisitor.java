/*
 * Declares callbacks that receive one field value at a time. Each call carries the owning
 * InlineTypeDescriptor and the field's index, with one method per primitive type plus String and
 * arbitrary objects. Object fields also carry the SerializationStrategy that applies to the value,
 * and visitEnd takes only a descriptor.
 */
package app.reading.codegen;

import app.config2.InlineTypeDescriptor;

import kotlinx.serialization.SerializationStrategy;

public interface FieldVisitor {
    void visitByteField(InlineTypeDescriptor descriptor, int index, byte value);

    void visitCharField(InlineTypeDescriptor descriptor, int index, char value);

    void visitLongField(InlineTypeDescriptor descriptor, int index, long value);

    void visitStringField(InlineTypeDescriptor descriptor, int index, String value);

    void visitBooleanField(InlineTypeDescriptor descriptor, int index, boolean value);

    /**
     * The only callback that receives a strategy; the value is typed as Object.
     */
    void visitObjectField(InlineTypeDescriptor descriptor, int index, SerializationStrategy strategy, Object value);

    void visitShortField(InlineTypeDescriptor descriptor, int index, short value);

    void visitDoubleField(InlineTypeDescriptor descriptor, int index, double value);

    void visitIntField(InlineTypeDescriptor descriptor, int index, int value);

    /**
     * Takes no index or value, only the descriptor whose fields are being closed.
     */
    void visitEnd(InlineTypeDescriptor descriptor);

    void visitFloatField(InlineTypeDescriptor descriptor, int index, float value);
}
