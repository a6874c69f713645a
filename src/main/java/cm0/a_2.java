/*
 * Singleton Kotlin function that casts its argument to l2_2 and returns d_2.j of it.
 */
package cm0;

import kotlin.jvm.functions.Function1;

import typesystem.l2_2;

class a_2 implements Function1 {
    public static final a_2 a = new a_2();

    public a_2() {}

    @Override
    public Object invoke(Object o) {
        return d_2.j((l2_2) o);
    }
}
