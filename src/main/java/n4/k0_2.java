/*
 * Interface over keys of type c_2, with a fold that takes an initial value and a Function2, and
 * single-letter operations that take a key or another k0_2. b_2 is itself a k0_2, reports its own
 * key through getKey and narrows a to return b_2. Constant a holds the only a_2 instance; b is
 * taken from d0_2.c.
 */
package n4;

public interface k0_2 {
    a_2 a = a_2.a;
    k0_2 b = d0_2.c;

    final class a_2 {
        static final a_2 a = new a_2();

        private a_2() {
        }
    }

    interface b_2 extends k0_2 {

        @Override
        k0_2.b_2 a(k0_2.c_2 key);

        k0_2.c_2 getKey();
    }

    interface c_2 {
    }

    Object fold(Object initial, kotlin.jvm.functions.Function2 operation);

    b_2 a(c_2 key);

    k0_2 c(c_2 key);

    k0_2 b(k0_2 context);
}
