/*
 * Two-way converter for a T. Implementers supply a, which reads from an r4.f_2 with an a0_2, and
 * b, which writes a value to an r4.h_2. fromJson, resolve and read forward to a unchanged, and
 * toJson and accept forward to b. Overriding a or b therefore changes every alias at once.
 */
package n4;

public interface a_2<T> {
    T a(r4.f_2 reader, a0_2 adapters);

    void b(r4.h_2 writer, a0_2 adapters, T value);

    default T fromJson(r4.f_2 reader, a0_2 adapters) {
        return a(reader, adapters);
    }

    default void toJson(r4.h_2 writer, a0_2 adapters, T value) {
        b(writer, adapters, value);
    }

    default T resolve(r4.f_2 reader, a0_2 adapters) {
        return a(reader, adapters);
    }

    default T read(r4.f_2 reader, a0_2 adapters) {
        return a(reader, adapters);
    }

    default void accept(r4.h_2 writer, a0_2 adapters, T value) {
        b(writer, adapters, value);
    }
}
