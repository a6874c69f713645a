/*
 * Stateless rj0.l_2 function that casts its argument to i_2 and returns Builtins.FirstKind.mapType
 * of it.
 */
package app.metadata.mapper;

import kotlin.reflect.jvm.internal.impl.builtins.i_2;

class BuiltinMapperA implements rj0.l_2 {
    public static final BuiltinMapperA INSTANCE = new BuiltinMapperA();

    public BuiltinMapperA() {}

    @Override
    public Object invoke(Object type) {
        // Any other argument type throws ClassCastException.
        return Builtins.FirstKind.mapType((i_2) type);
    }
}
