/*
 * Descriptor contract exposing a serial kind, an inline flag and index-keyed lookups.
 */
package cn0;

public interface g_2 {
    kotlinx.serialization.descriptors.SerialKind i();

    boolean isInline();

    int j();

    String k(int index);

    g_2 l(int index);

    String m();

    boolean n(int index);
}
