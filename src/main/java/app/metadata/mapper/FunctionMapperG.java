/*
 * Stateless rj0.l_2 function that casts its argument to ProtoFunction and returns
 * DescriptorMappers.mapProperty of it.
 */
package app.metadata.mapper;

import app.metadata.proto.ProtoFunction;

class FunctionMapperG implements rj0.l_2 {
    public static final FunctionMapperG INSTANCE = new FunctionMapperG();

    public FunctionMapperG() {}

    @Override
    public Object invoke(Object descriptor) {
        // Any other argument type throws ClassCastException.
        return DescriptorMappers
                .mapProperty((ProtoFunction) descriptor);
    }
}
