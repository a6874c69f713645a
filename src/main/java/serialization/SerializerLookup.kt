/*
 * Maps each function to a fixed Serializer value: none takes arguments, and each returns the same
 * descriptor object on every call, with no state or caching of its own. The top-level functions
 * need no receiver. The extension functions hang off receiver types but never read the receiver,
 * so the receiver only decides on which type the lookup can be called.
 */
package serialization

import app.metadata.descriptors.AnyTypeDescriptor
import app.metadata.descriptors.ArrayClassDescriptor
import app.metadata.descriptors.BooleanTypeDescriptor
import app.metadata.descriptors.ByteTypeDescriptor
import app.metadata.descriptors.CharTypeDescriptor
import app.metadata.descriptors.DoubleTypeDescriptor
import app.metadata.descriptors.EntryBuilderDescriptor
import app.metadata.descriptors.FloatTypeDescriptor
import app.metadata.descriptors.FunctionReferenceDescriptor
import app.metadata.descriptors.IntSerializerDescriptor
import app.metadata.descriptors.IntTypeDescriptor
import app.metadata.descriptors.KClassAdapterDescriptor
import app.metadata.descriptors.KClassDescriptor
import app.metadata.descriptors.KFunctionDescriptor
import app.metadata.descriptors.KMutablePropertyDescriptor
import app.metadata.descriptors.KPropertyDescriptor
import app.metadata.descriptors.KTypeParameterDescriptor
import app.metadata.descriptors.ListBuilderDescriptor
import app.metadata.descriptors.LongTypeDescriptor
import app.metadata.descriptors.MapBuilderDescriptor
import app.metadata.descriptors.MutablePropertyReferenceDescriptor
import app.metadata.descriptors.NothingTypeDescriptor
import app.metadata.descriptors.NullableTypeDescriptor
import app.metadata.descriptors.PrimitiveArrayClassDescriptor
import app.metadata.descriptors.SetBuilderDescriptor
import app.metadata.descriptors.ShortTypeDescriptor
import app.metadata.descriptors.StringTypeDescriptor
import app.metadata.descriptors.UnitTypeDescriptor
import app.metadata.descriptors.UuidFactoryDescriptor
import serial.Serializer

/**
 * Because a single object is returned, repeated calls yield the identical instance, so comparing
 * results with === holds across calls.
 */
fun booleanSerializer(): Serializer {
    return BooleanTypeDescriptor
}

fun charSerializer(): Serializer {
    return CharTypeDescriptor
}

fun byteSerializer(): Serializer {
    return ByteTypeDescriptor
}

fun shortSerializer(): Serializer {
    return ShortTypeDescriptor
}

fun intSerializer() : Serializer {
    return IntSerializerDescriptor
}

fun longSerializer() : Serializer {
    return LongTypeDescriptor
}

fun floatSerializer() : Serializer {
    return FloatTypeDescriptor
}

fun doubleSerializer() : Serializer {
    return DoubleTypeDescriptor
}

fun stringSerializer() : Serializer {
    return StringTypeDescriptor
}

/**
 * From here through mapSerializer, the returned descriptor is named for a different type than its
 * function: unitSerializer gives IntTypeDescriptor, arraySerializer gives UnitTypeDescriptor,
 * listSerializer gives AnyTypeDescriptor and mapSerializer gives NothingTypeDescriptor. Callers
 * get exactly those objects.
 */
fun unitSerializer() : Serializer {
    return IntTypeDescriptor
}

fun arraySerializer(): Serializer {
    return UnitTypeDescriptor
}

fun listSerializer(): Serializer {
    return AnyTypeDescriptor
}

fun mapSerializer(): Serializer {
    return NothingTypeDescriptor
}

/**
 * None of the extension functions from here on reads its receiver, so any instance of the receiver
 * type, in any state, yields the same descriptor; the receiver only controls where the call
 * resolves.
 */
fun dj0.s_2.a_2.forSetBuilder() : Serializer {
    return SetBuilderDescriptor
}

fun dj0.u_2.a_2.forListBuilder() : Serializer{
    return ListBuilderDescriptor
}

fun dj0.w_2.a_2.forMapBuilder() : Serializer{
    return MapBuilderDescriptor
}

fun dj0.z_2.a_2.forEntryBuilder() : Serializer{
    return EntryBuilderDescriptor
}

fun dj0.b0_2.forNullableType(): Serializer {
    return NullableTypeDescriptor
}

fun km0.a_2.a_3.forKTypeParameter(): Serializer {
    return KTypeParameterDescriptor
}
fun  kotlin.jvm.internal.d_2.forArrayClass() : Serializer {
    return ArrayClassDescriptor
}

fun kotlin.jvm.internal.e_2.forPrimitiveArrayClass() : Serializer{
    return PrimitiveArrayClassDescriptor
}

fun kotlin.jvm.internal.g_2.forKClassAdapter() : Serializer{
    return KClassAdapterDescriptor
}

fun  kotlin.jvm.internal.k_2.forKClass() : Serializer{
    return KClassDescriptor
}

fun kotlin.jvm.internal.l_2.forKFunction() : Serializer{
    return KFunctionDescriptor
}

fun kotlin.jvm.internal.r_2.forKMutableProperty() : Serializer{
    return KMutablePropertyDescriptor
}

fun kotlin.jvm.internal.v_2.forKProperty() : Serializer{
    return KPropertyDescriptor
}

fun kotlin.jvm.internal.m0_2.forFunctionReference() : Serializer{
    return FunctionReferenceDescriptor
}

fun kotlin.jvm.internal.o0_2.forMutablePropertyReference() : Serializer{
    return MutablePropertyReferenceDescriptor
}

/**
 * The object returned here is UuidFactoryDescriptor, whose name does not match
 * forKCallableParameter, and that object is what callers receive.
 */
fun lm0.a_2.a_3.forKCallableParameter() : Serializer{
    return UuidFactoryDescriptor
}
