// Stand-in for the com.apollographql.apollo3.api names the tree uses (an Apollo 4 pre-release shape that no
// served apollo3 has: missingField, evaluate with deferred fragments). One GraphQL API serves every name: these
// hand on to the same adapters, operations and Optional as package n4 and app.coroutine.context.
package com.apollographql.apollo3.api

import app.coroutine.context.AdapterOf

typealias Adapter<T> = app.coroutine.context.Adapter<T>

val StringAdapter: AdapterOf<String> get() = app.coroutine.context.StringAdapter
val IntAdapter: AdapterOf<Int> get() = app.coroutine.context.IntAdapter
val DoubleAdapter: AdapterOf<Double> get() = app.coroutine.context.DoubleAdapter
val BooleanAdapter: AdapterOf<Boolean> get() = app.coroutine.context.BooleanAdapter
val NullableStringAdapter: AdapterOf<String?> get() = app.coroutine.context.NullableStringAdapter
val NullableIntAdapter: AdapterOf<Int?> get() = app.coroutine.context.NullableIntAdapter
val NullableDoubleAdapter: AdapterOf<Double?> get() = app.coroutine.context.NullableDoubleAdapter
val NullableBooleanAdapter: AdapterOf<Boolean?> get() = app.coroutine.context.NullableBooleanAdapter
val NullableAnyAdapter: AdapterOf<Any?> get() = app.coroutine.context.AnyAdapter.nullable()

fun <T> n4.a_2<T>.obj(buffered: Boolean = false): AdapterOf<T> = n4.b_2.c(this, buffered).let(::AdapterOf)
fun <T : Any> n4.a_2<T>.nullable(): AdapterOf<T?> = AdapterOf(n4.b_2.b(this))
fun <T> n4.a_2<T>.list(): AdapterOf<List<T>> = AdapterOf(n4.b_2.a(this))
fun <T> n4.a_2<T>.present(): AdapterOf<Optional<T>> = AdapterOf(PresentAdapter(this))

/** Writes the value of a Present optional (callers check that it is one); reads one back as Present. */
private class PresentAdapter<T>(private val wrapped: n4.a_2<T>) : n4.a_2<Optional<T>> {
    override fun a(reader: r4.f_2, adapters: n4.a0_2): Optional<T> = Optional.Present(wrapped.a(reader, adapters))
    override fun b(writer: r4.h_2, adapters: n4.a0_2, value: Optional<T>) =
        wrapped.b(writer, adapters, (value as Optional.Present<T>).value)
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
            operator fun <V> invoke(value: V): app.coroutine.context.y0_2.c_2<V> = n4.y0_2.c_2(value)
        }
    }

    companion object {
        @JvmStatic fun <V> presentIfNotNull(value: V?): n4.y0_2<V> = n4.y0_2.b(value)
        @JvmStatic fun <V> present(value: V): n4.y0_2<V> = n4.y0_2.c_2(value)
        @JvmStatic fun absent(): n4.y0_2<Nothing> = n4.y0_2.a_2
        @JvmField val Absent = n4.y0_2.a_2
    }
}

// ---- the compiled selections as classes, which Java builds them by (Java sees no typealias): the n4 selections ----

/** CompiledField, built with CompiledField.Builder. */
class CompiledField(name: String, type: n4.CompiledType, alias: String?, condition: List<n4.p_2>, arguments: List<n4.n_2>, selections: List<n4.x_2>) :
    n4.r_2(name, type, alias, condition, arguments, selections) {
    class Builder(private val name: String, private val type: n4.CompiledType) : n4.r_2.a_2(name, type) {
        fun alias(alias: String?) = apply { a(alias) }
        fun condition(condition: List<*>) = apply { d(condition) }
        fun arguments(arguments: List<*>) = apply { b(arguments) }
        fun selections(selections: List<*>) = apply { e(selections) }
        fun build() = c()
        override fun c() = CompiledField(name, type, alias, condition, arguments, selections)
    }
}

/** CompiledFragment, built with CompiledFragment.Builder(typeCondition, possibleTypes). */
object CompiledFragment {
    class Builder(typeCondition: String, possibleTypes: List<String>) {
        private val builder = n4.s_2.a_2(typeCondition, possibleTypes)
        fun condition(condition: List<*>) = apply { builder.c(condition) }
        fun selections(selections: List<*>) = apply { builder.b(selections) }
        fun build() = builder.a()
    }
}

/** CompiledArgument, built with CompiledArgument.Builder(definition). */
object CompiledArgument {
    class Builder(definition: n4.o_2) {
        private val builder = n4.n_2.a_2(definition)
        fun value(value: Any?) = apply { builder.b(value) }
        fun build() = builder.a()
    }
}

class CompiledVariable(name: String) : n4.z_2(name)

object CompiledGraphQL {
    @JvmStatic fun notNull(type: n4.CompiledType): n4.CompiledType = n4.t_2.b(type)
    @JvmStatic fun list(type: n4.CompiledType): n4.CompiledType = n4.t_2.a(type)
}

// ---- the operation kinds, each with its Data reachable as a nested name (a typealias does not reach it) ----

interface Query<D : Query.Data> : app.coroutine.context.Query<D> {
    interface Data : app.coroutine.context.Query.Data
}

interface Mutation<D : Mutation.Data> : app.coroutine.context.Mutation<D> {
    interface Data : app.coroutine.context.Mutation.Data
}

interface Fragment<D : Fragment.Data> : app.coroutine.context.Fragment<D> {
    interface Data : app.coroutine.context.Fragment.Data
}
