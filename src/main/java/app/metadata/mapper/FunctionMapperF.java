/*
 * Stateless rj0.l_2 function that casts its argument to ProtoFunction and returns
 * DescriptorMappers.mapFunction of it.
 */
package app.metadata.mapper;

import app.metadata.proto.ProtoFunction;

class FunctionMapperF implements rj0.l_2 {
    public static final FunctionMapperF INSTANCE = new FunctionMapperF();

    public FunctionMapperF() {}

    @Override
    public Object invoke(Object descriptor) {
        // Any other argument type throws ClassCastException.
        return DescriptorMappers
                .mapFunction((ProtoFunction) descriptor);
    }
}
