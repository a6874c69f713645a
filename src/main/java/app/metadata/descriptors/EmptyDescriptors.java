/*
 * Shared zero-length Serializer array, reusable because it holds no elements to change.
 */
package app.metadata.descriptors;

import serialization.Serializer;

public abstract class EmptyDescriptors {
    public static final Serializer[] EMPTY = new Serializer[0];
}
