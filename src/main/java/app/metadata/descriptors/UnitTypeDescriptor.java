/*
 * Singleton serializer descriptor for UnitType, built by passing the forListBuilder lookup result
 * for UnitType.INSTANCE to TypeDescriptor.
 */
package app.metadata.descriptors;

import app.metadata.types.UnitType;

import app.reading.codegen.FieldVisitor;

import serialization.Serializer;
import serialization.SerializerLookupKt;

public final class UnitTypeDescriptor extends TypeDescriptor implements Serializer {
    /**
     * Only instance, since the constructor is private.
     */
    public static final UnitTypeDescriptor INSTANCE = new UnitTypeDescriptor();

    private UnitTypeDescriptor() {
        // The lookup runs once, during class initialization, when INSTANCE is created.
        super(SerializerLookupKt.forListBuilder(UnitType.INSTANCE));
    }

    // Always fails.
    @Override
    public int sizeOf(Object value) {
        android.support.v4.media.session.c_2.a(value);
        throw null;
    }

    // Always fails.
    @Override
    public void write(FieldVisitor visitor, Object value, int index) {
        android.support.v4.media.session.c_2.a(value);
        throw null;
    }
}
