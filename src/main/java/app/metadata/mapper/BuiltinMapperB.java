/*
 * Stateless rj0.l_2 function that casts its argument to i_2 and returns
 * Builtins.SecondKind.mapType of it.
 */
package app.metadata.mapper;

import kotlin.reflect.jvm.internal.impl.builtins.i_2;

class BuiltinMapperB implements rj0.l_2 {
    public static final BuiltinMapperB INSTANCE = new BuiltinMapperB();

    public BuiltinMapperB() {}

    @Override
    public Object invoke(Object type) {
        // Any other argument type throws ClassCastException.
        return Builtins.SecondKind.mapType((i_2) type);
    }
}
