/*
 * Declares a writer for single values of each primitive type and String, plus calls that open
 * nested structures. visitArray and visitMethod each return a FieldVisitor for the nested fields,
 * while visitAnnotation returns another MethodWriter.
 */
package app.reading.codegen;

import app.config2.InlineTypeDescriptor;

import app.typeinfo.TypeInfo;

public interface MethodWriter {
    void writeDouble(double value);

    void writeByte(byte value);

    /**
     * Returns a MethodWriter, so nested content uses the same write calls as the outer writer.
     */
    MethodWriter visitAnnotation(InlineTypeDescriptor descriptor);

    void writeLong(long value);

    FieldVisitor visitArray(InlineTypeDescriptor descriptor);

    void writeShort(short value);

    void writeBoolean(boolean value);

    void writeFloat(float value);

    TypeInfo getTypeInfo();

    void writeChar(char value);

    /**
     * Unlike visitMethod, this takes a descriptor and index but returns nothing.
     */
    void visitField(InlineTypeDescriptor descriptor, int index);

    void writeInt(int value);

    FieldVisitor visitMethod(InlineTypeDescriptor descriptor, int index);

    void writeString(String value);
}
