/*
 * Singleton Kotlin function that casts its argument to l2_2 and returns d_2.h of it.
 */
package cm0;

import kotlin.jvm.functions.Function1;

import typesystem.l2_2;

class b_2 implements Function1 {
    public static final b_2 a = new b_2();

    public b_2() {}

    @Override
    public Object invoke(Object o) {
        return d_2.h((l2_2) o);
    }
}
