package app.metadata.descriptors;

import serialization.Serializer;

public abstract class DescriptorArrays {
    // Ignores the provider and always returns the shared empty array.
    public static Serializer[] emptyArrayFor(ArrayProvider provider) {
        // Every call returns the same array object, so identity comparisons hold.
        return EmptyDescriptors.EMPTY;
    }
}
