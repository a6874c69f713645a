// Stand-in for the com.apollographql.apollo3.api names the tree uses (an Apollo 4 pre-release shape that no
// served apollo3 has: missingField, evaluate with deferred fragments). One GraphQL API serves every name: these
// hand on to the same adapters, operations and Optional as package n4 and app.coroutine.context.
package com.apollographql.apollo3.api

import app.coroutine.context.AdapterOf

typealias Adapter<T> = app.coroutine.context.Adapter<T>
typealias CustomScalarAdapters = n4.a0_2
typealias Query<D> = app.coroutine.context.Query<D>
typealias Mutation<D> = app.coroutine.context.Mutation<D>
typealias Fragment<D> = app.coroutine.context.Fragment<D>
typealias CompiledField = app.coroutine.context.CompiledField

val StringAdapter: AdapterOf<String> get() = app.coroutine.context.StringAdapter
val IntAdapter: AdapterOf<Int> get() = app.coroutine.context.IntAdapter
val DoubleAdapter: AdapterOf<Double> get() = app.coroutine.context.DoubleAdapter
val BooleanAdapter: AdapterOf<Boolean> get() = app.coroutine.context.BooleanAdapter
val NullableStringAdapter: AdapterOf<String?> get() = app.coroutine.context.NullableStringAdapter
val NullableIntAdapter: AdapterOf<Int?> get() = app.coroutine.context.NullableIntAdapter
val NullableDoubleAdapter: AdapterOf<Double?> get() = app.coroutine.context.NullableDoubleAdapter
val NullableBooleanAdapter: AdapterOf<Boolean?> get() = app.coroutine.context.NullableBooleanAdapter

fun <T> n4.a_2<T>.obj(buffered: Boolean = false): AdapterOf<T> = n4.b_2.c(this, buffered).let(::AdapterOf)
fun <T : Any> n4.a_2<T>.nullable(): AdapterOf<T?> = AdapterOf(n4.b_2.b(this))
fun <T> n4.a_2<T>.list(): AdapterOf<List<T>> = AdapterOf(n4.b_2.a(this))
fun <T> n4.a_2<T>.present(): AdapterOf<Optional.Present<T>> = AdapterOf(PresentAdapter(this))

private class PresentAdapter<T>(private val wrapped: n4.a_2<T>) : n4.a_2<Optional.Present<T>> {
    override fun a(reader: r4.f_2, adapters: n4.a0_2) = Optional.Present(wrapped.a(reader, adapters))
    override fun b(writer: r4.h_2, adapters: n4.a0_2, value: Optional.Present<T>) = wrapped.b(writer, adapters, value.value)
}

fun missingField(reader: r4.f_2, name: String): Nothing =
    throw IllegalStateException("Field '$name' is missing or null at path ${reader.getPath()}")

fun possibleTypes(vararg typenames: String) = app.coroutine.context.PossibleTypes(typenames.toSet())

fun evaluate(types: app.coroutine.context.PossibleTypes, falseVariables: Set<String>?, typename: String?, deferred: Set<Any>?, path: List<Any>?) =
    types.evaluate(falseVariables, typename, deferred, path)

/** Optional: Present / Absent, implemented by n4.y0_2 (c_2 Present, a_2 Absent) as the other Optional names are. */
interface Optional<out V> : app.coroutine.context.Optional<V> {
    interface Present<out V> : Optional<V>, app.coroutine.context.Optional.Present<V> {
        companion object {
            operator fun <V> invoke(value: V): n4.y0_2.c_2<V> = n4.y0_2.c_2(value)
        }
    }

    companion object {
        @JvmStatic fun <V> presentIfNotNull(value: V?): n4.y0_2<V> = n4.y0_2.b(value)
        @JvmStatic fun <V> present(value: V): n4.y0_2<V> = n4.y0_2.c_2(value)
        @JvmStatic fun absent(): n4.y0_2<Nothing> = n4.y0_2.a_2
        @JvmField val Absent = n4.y0_2.a_2
    }
}
