/*
 * Singleton serializer descriptor for NothingType, built by passing the forEntryBuilder lookup
 * result for NothingType.INSTANCE to TypeDescriptor.
 */
package app.metadata.descriptors;

import app.metadata.types.NothingType;

import app.reading.codegen.FieldVisitor;

import serialization.Serializer;
import serialization.SerializerLookupKt;

public final class NothingTypeDescriptor extends TypeDescriptor implements Serializer {
    /**
     * Only instance, since the constructor is private.
     */
    public static final NothingTypeDescriptor INSTANCE = new NothingTypeDescriptor();

    private NothingTypeDescriptor() {
        // The lookup runs once, during class initialization, when INSTANCE is created.
        super(SerializerLookupKt.forEntryBuilder(NothingType.INSTANCE));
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
