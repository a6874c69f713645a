/*
 * Singleton Kotlin function that casts its argument to l2_2 and returns d_2.F of it.
 */
package cm0;

import kotlin.jvm.functions.Function1;

import typesystem.l2_2;

class c_2 implements Function1 {
    public static final c_2 a = new c_2();

    public c_2() {}

    @Override
    public Object invoke(Object o) {
        return d_2.F((l2_2) o);
    }
}
