/*
 * Serializer that also exposes two Serializer arrays, a primary and a secondary.
 */
package app.metadata.descriptors;

import serialization.Serializer;

public interface ArrayProvider extends Serializer {
    Serializer[] primaryArray();
    Serializer[] secondaryArray();
}
