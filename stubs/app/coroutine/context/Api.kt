// Stand-in for package app.coroutine.context, where the tree names the GraphQL (Apollo-shaped) API under readable
// and renamed forms: CustomScalarAdapters, Adapter, Resolver (an Adapter read with resolve/accept), Adapters,
// CoroutineFailures (missingField), TypeConditions (BooleanExpressions), Optional2, the schema types and the
// compiled selections that Java builds (ResponseField, InlineFragment, Argument, VariableArgument, GraphqlTypes,
// BooleanDirective). They hand on to the one GraphQL API of package n4 (stubs/n4), the obfuscated letters here
// being the same classes as there.
package app.coroutine.context

import n4.NamedAdapter

/**
 * Maps Apollo-style GraphQL names onto the classes of package n4, so that generated code written
 * against readable names compiles against n4. Most names are typealiases, subclasses or wrappers
 * that forward straight to an n4 member. Every adapter is wrapped in AdapterOf, so that any read
 * or write name a caller uses reaches the n4 adapter's a and b. Two kinds of operation are
 * supported. Executable and Operation map readable members onto n4 letters one to one.
 * ErasedOperation forwards through a chain of alternative names, and the last name in each chain
 * throws. toCompiled turns readable ResponseField and InlineFragment trees into n4 selections, and
 * compiled throws IllegalArgumentException for anything else.
 */
typealias CustomScalarAdapters = n4.a0_2
typealias a0_2 = n4.a0_2
typealias a_2<T> = n4.a_2<T>
typealias b_2 = n4.b_2
typealias f_2 = n4.f_2
typealias l_2 = n4.l_2
typealias e_2<D> = n4.e_2<D>
typealias ApolloResponse<D> = n4.e_2<D>
typealias PaymentRequest = app.interceptor.ApolloRequest
typealias g0_2<D> = n4.g0_2<D>
typealias w0_2<D> = n4.w0_2<D>
typealias ScalarType = n4.CustomScalarType
typealias SchemaScalarType = n4.CustomScalarType
typealias b0_2 = n4.CustomScalarType

/** Adapter: fromJson / toJson. */
interface Adapter<T> : n4.a_2<T> {
    override fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2): T
    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T)

    override fun a(reader: r4.f_2, adapters: n4.a0_2): T = fromJson(reader, adapters)
    override fun b(writer: r4.h_2, adapters: n4.a0_2, value: T) = toJson(writer, adapters, value)
}

/** An Adapter read with resolve and written with accept. */
interface Resolver<T> : Adapter<T> {
    override fun resolve(reader: r4.f_2, customScalarAdapters: n4.a0_2): T
    override fun accept(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T)

    override fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2): T = resolve(reader, customScalarAdapters)
    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = accept(writer, customScalarAdapters, value)
}

/** Hands any adapter on under every name the tree calls adapters by. */
open class AdapterOf<T>(private val wrapped: n4.a_2<T>) : Resolver<T> {
    override fun resolve(reader: r4.f_2, customScalarAdapters: n4.a0_2): T = wrapped.a(reader, customScalarAdapters)
    override fun accept(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = wrapped.b(writer, customScalarAdapters, value)
    fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = accept(writer, customScalarAdapters, value)
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = accept(writer, customScalarAdapters, value)
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = accept(writer, customScalarAdapters, value)
}

private fun <T> n4.a_2<T>.of(): AdapterOf<T> = this as? AdapterOf<T> ?: AdapterOf(this)

@JvmField val StringAdapter: AdapterOf<String> = n4.b_2.a.of()
@JvmField val IntAdapter: AdapterOf<Int> = n4.b_2.b.of()
@JvmField val DoubleAdapter: AdapterOf<Double> = n4.b_2.c.of()
@JvmField val BooleanAdapter: AdapterOf<Boolean> = n4.b_2.f.of()
@JvmField val LongAdapter: AdapterOf<Long> = n4.b_2.g.of()
@JvmField val AnyAdapter: AdapterOf<Any> = n4.b_2.h.of()
@JvmField val NullableStringAdapter: AdapterOf<String?> = n4.b_2.i.of()
@JvmField val NullableDoubleAdapter: AdapterOf<Double?> = n4.b_2.j.of()
@JvmField val NullableIntAdapter: AdapterOf<Int?> = n4.b_2.k.of()
@JvmField val NullableBooleanAdapter: AdapterOf<Boolean?> = n4.b_2.l.of()
@JvmField val IdAdapter: AdapterOf<String> = StringAdapter

fun <T> n4.a_2<T>.obj(buffered: Boolean = false): AdapterOf<T> = n4.b_2.c(this, buffered).of()
fun <T : Any> n4.a_2<T>.nullable(): AdapterOf<T?> = n4.b_2.b(this).of()
fun <T> n4.a_2<T>.list(): AdapterOf<List<T>> = n4.b_2.a(this).of()
fun <T> n4.a_2<T>.present(): PresentOf<T> = PresentOf(this)
@JvmName("objOf") fun <T> obj(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
@JvmName("nullableOf") fun <T : Any> nullable(adapter: n4.a_2<T>) = adapter.nullable()
@JvmName("listOf") fun <T> list(adapter: n4.a_2<T>) = adapter.list()
fun <T> optional(adapter: n4.a_2<T>) = adapter.present()
@JvmName("presentOf") fun <T> present(adapter: n4.a_2<T>) = adapter.present()
fun <T> wrap(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
fun <T> adapterOf(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
fun <T : Any> n4.a_2<T>.withNullability(buffered: Boolean = false) = obj(buffered).nullable()
fun <T> notNull(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
fun <T> nonNull(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)

/** obfuscated extension forms: c/d = obj, b = nullable */
fun <T> n4.a_2<T>.c(buffered: Boolean = false) = obj(buffered)
fun <T> n4.a_2<T>.d(buffered: Boolean = false) = obj(buffered)
fun <T> n4.a_2<T>.nonNullable(buffered: Boolean = false) = obj(buffered)
fun <T : Any> n4.a_2<T>.b() = nullable()

/** The present adapter; its writers also take a Present of any Optional name, as the variable writers hand it in
 *  once they have checked it is one. */
class PresentOf<T>(wrapped: n4.a_2<T>) : AdapterOf<Optional2<T>>(PresentAdapter(wrapped)) {
    @Suppress("UNCHECKED_CAST") private fun cast(value: Optional2<*>) = value as Optional2<T>
    fun accept(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Optional2<*>) = accept(writer, customScalarAdapters, cast(value))
    fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Optional2<*>) = accept(writer, customScalarAdapters, cast(value))
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Optional2<*>) = accept(writer, customScalarAdapters, cast(value))
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Optional2<*>) = accept(writer, customScalarAdapters, cast(value))
}

/** Writes the value of a Present optional (callers check that it is one); reads one back as Present. */
private class PresentAdapter<T>(private val wrapped: n4.a_2<T>) : n4.a_2<Optional2<T>> {
    override fun a(reader: r4.f_2, adapters: n4.a0_2): Optional2<T> = Optional2.Present(wrapped.a(reader, adapters))
    /**
     * An Absent value here fails the cast with a ClassCastException, because this adapter is
     * declared over any Optional2. Apollo's PresentAdapter is typed over Optional.Present only, so
     * an Absent cannot reach its toJson.
     */
    override fun b(writer: r4.h_2, adapters: n4.a0_2, value: Optional2<T>) =
        wrapped.b(writer, adapters, (value as Optional2.Present<T>).value)
}

/** Adapters facade of the readable form. */
object Adapters {
    @JvmField val StringAdapter = app.coroutine.context.StringAdapter
    @JvmField val IntAdapter = app.coroutine.context.IntAdapter
    @JvmField val DoubleAdapter = app.coroutine.context.DoubleAdapter
    @JvmField val BooleanAdapter = app.coroutine.context.BooleanAdapter
    @JvmField val LongAdapter = app.coroutine.context.LongAdapter
    @JvmField val AnyAdapter = app.coroutine.context.AnyAdapter
    @JvmField val anyScalarAdapter = app.coroutine.context.AnyAdapter.nullable()
    @JvmField val anyAdapter = app.coroutine.context.AnyAdapter.nullable()
    @JvmField val IdAdapter = app.coroutine.context.IdAdapter
    @JvmField val NullableStringAdapter = app.coroutine.context.NullableStringAdapter
    @JvmField val NullableIntAdapter = app.coroutine.context.NullableIntAdapter
    @JvmField val NullableDoubleAdapter = app.coroutine.context.NullableDoubleAdapter
    @JvmField val NullableBooleanAdapter = app.coroutine.context.NullableBooleanAdapter
    @JvmField val intAdapter = app.coroutine.context.NullableIntAdapter

    fun <T> obj(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T : Any> nullable(adapter: n4.a_2<T>) = adapter.nullable()
    fun <T : Any> nullable(adapter: n4.a_2<T>, buffered: Boolean) = adapter.obj(buffered).nullable()
    fun <T : Any> b(adapter: n4.a_2<T>) = adapter.nullable()
    fun <T> list(adapter: n4.a_2<T>) = adapter.list()
    fun <T> optional(adapter: n4.a_2<T>) = adapter.present()
    /** The present adapter of any value, as a plain adapter: its writer takes any Optional2 (one overload, not two). */
    fun optional(adapter: AdapterOf<Any?>): AdapterOf<Optional2<Any?>> = adapter.present()
    fun <T> present(adapter: n4.a_2<T>) = adapter.present()
    fun <T> notNull(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> nonNull(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)

    // the same adapters under the other names and n4.b_2 letters the generated adapters call them by
    @JvmField val a = app.coroutine.context.StringAdapter
    @JvmField val f = app.coroutine.context.BooleanAdapter
    @JvmField val i = app.coroutine.context.NullableStringAdapter
    @JvmField val j = app.coroutine.context.NullableDoubleAdapter
    @JvmField val l = app.coroutine.context.NullableBooleanAdapter
    @JvmField val stringAdapter = app.coroutine.context.StringAdapter
    @JvmField val idAdapter = app.coroutine.context.IdAdapter
    @JvmField val nullableStringAdapter = app.coroutine.context.NullableStringAdapter
    @JvmField val nullableString = app.coroutine.context.NullableStringAdapter
    @JvmField val optionalString = app.coroutine.context.NullableStringAdapter
    @JvmField val OptionalStringAdapter = app.coroutine.context.NullableStringAdapter
    @JvmField val CursorAdapter = app.coroutine.context.NullableStringAdapter
    @JvmField val cursorAdapter = app.coroutine.context.NullableStringAdapter

    fun <T> c(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> d(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> e(adapter: n4.a_2<T>) = adapter.present()
    fun <T> typed(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> typedWith(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> wrap(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> wrapped(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> objectAdapter(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> adapterOf(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> adapter(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> adapt(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> fragment(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> nonNullable(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> nonNullWith(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    fun <T> responseAdapter(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered)
    /** An object adapter whose value may be null. */
    fun <T : Any> withNullability(adapter: n4.a_2<T>, buffered: Boolean = false) = adapter.obj(buffered).nullable()
}

/** missingField under the names the tree calls it. */
object CoroutineFailures {
    @JvmStatic fun fail(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
    @JvmStatic fun missingField(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
    @JvmStatic fun missingType(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
    @JvmStatic fun failMissingField(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
    @JvmStatic fun checkFieldIsNonNull(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
    @JvmStatic fun assertThatResolved(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
    operator fun invoke(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
}

/** Apollo's Assertions under this package. */
object Assertions {
    @JvmStatic fun missingField(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
    /** Throws IllegalStateException with the message when the condition doesn't hold (RescheduleFragment checks its host this way). */
    @JvmStatic fun assertTrue(condition: Boolean, message: String) = check(condition) { message }
}

/**
 * Every missing-field helper in this file throws this IllegalStateException. Apollo's missingField
 * throws its own ApolloException type with the same message, so a catch that targets
 * ApolloException will not catch this one.
 */
private fun missing(reader: r4.f_2, name: String) =
    IllegalStateException("Field '$name' is missing or null at path ${reader.getPath()}")

fun fail(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
fun missingField(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
fun failBlock(reader: r4.f_2, name: String): Nothing = throw missing(reader, name)
@JvmName("failAt") fun r4.f_2.fail(name: String): Nothing = throw missing(this, name)

/** BooleanExpressions: possibleTypes(...) and evaluate(...), under each name the adapters call them by. */
class PossibleTypes(@JvmField val typenames: Set<String>) {
    fun evaluate(falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?): Boolean =
        typename in typenames

    fun typeMatches(falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        evaluate(falseVariables, typename, deferred, path)
    fun matches(falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        evaluate(falseVariables, typename, deferred, path)
}

fun possibleTypes(vararg typenames: String) = PossibleTypes(typenames.toSet())
fun compiledType(vararg typenames: String) = possibleTypes(*typenames)
fun typeOf(vararg typenames: String) = possibleTypes(*typenames)
fun PossibleTypes.typeConditionSatisfied(falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
    evaluate(falseVariables, typename, deferred, path)
fun matches(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>? = null) =
    types.evaluate(falseVariables, typename, deferred, path)
fun evaluate(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
    types.evaluate(falseVariables, typename, deferred, path)

object TypeConditions {
    @JvmStatic fun possibleTypes(vararg typenames: String) = PossibleTypes(typenames.toSet())
    @JvmStatic fun e(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun typeSet(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun typeSetOf(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun of(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun compiledType(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun compiledTypeOf(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun compile(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun conditionsOf(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun conditionOf(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun typeCondition(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun typeConditionsOf(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun typeOf(vararg typenames: String) = possibleTypes(*typenames)
    @JvmStatic fun listOf(vararg typenames: String) = possibleTypes(*typenames)

    @JvmStatic fun evaluate(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        types.evaluate(falseVariables, typename, deferred, path)
    @JvmStatic fun b(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        types.evaluate(falseVariables, typename, deferred, path)
    @JvmStatic fun doesFragmentMatch(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        types.evaluate(falseVariables, typename, deferred, path)
    @JvmStatic fun matches(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>? = null) =
        types.evaluate(falseVariables, typename, deferred, path)
    @JvmStatic fun typeMatches(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        types.evaluate(falseVariables, typename, deferred, path)
    @JvmStatic fun typenames(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        types.evaluate(falseVariables, typename, deferred, path)
    @JvmStatic fun take(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        types.evaluate(falseVariables, typename, deferred, path)
    @JvmStatic fun isMatch(types: PossibleTypes, falseVariables: Set<*>?, typename: String?, deferred: Set<*>?, path: List<Any>?) =
        types.evaluate(falseVariables, typename, deferred, path)
}

/** Optional of the readable forms, Optional2 and Optional: interfaces that n4.y0_2 implements, its c_2 being their
 *  Present and a_2 their Absent, so that one value passes under each name an operation declares it by. */
interface Optional2<out V> {
    fun getOrNull(): V?

    interface Present<out V> : Optional2<V> {
        val value: V

        companion object {
            operator fun <V> invoke(value: V): y0_2.c_2<V> = y0_2.c_2(value)
        }
    }

    companion object {
        @JvmStatic fun <V> presentIfNotNull(value: V?): y0_2<V> = y0_2.b(value)
        @JvmStatic fun <V> fromNullable(value: V?): y0_2<V> = y0_2.b(value)
        @JvmStatic fun <V> encodeNullable(value: V?): y0_2<V> = y0_2.b(value)
        @JvmStatic fun <V> present(value: V): y0_2.c_2<V> = y0_2.c_2(value)
        @JvmStatic fun <V> of(value: V): y0_2.c_2<V> = y0_2.c_2(value)
        @JvmStatic fun absent(): n4.y0_2<Nothing> = n4.y0_2.a_2
        @JvmField val Absent = n4.y0_2.a_2
    }
}

interface Optional<out V> : Optional2<V> {
    interface Present<out V> : Optional<V>, Optional2.Present<V> {
        companion object {
            operator fun <V> invoke(value: V): y0_2.c_2<V> = y0_2.c_2(value)
        }
    }

    companion object {
        @JvmStatic fun <V> presentIfNotNull(value: V?): n4.y0_2<V> = n4.y0_2.b(value)
        @JvmStatic fun <V> present(value: V): n4.y0_2<V> = n4.y0_2.c_2(value)
        @JvmStatic fun <V> c(value: V?): n4.y0_2<V> = n4.y0_2.b(value)
        @JvmStatic fun absent(): n4.y0_2<Nothing> = n4.y0_2.a_2
        @JvmField val Absent = n4.y0_2.a_2
    }
}

// ---- schema types, readable form ----

class ObjectType(name: String, keyFields: List<String>, implements: List<n4.CompiledNamedType>) : n4.u0_2(name, keyFields, implements) {
    class Builder(private val name: String) {
        private var interfaces = emptyList<n4.CompiledNamedType>()
        private var keyFields = emptyList<String>()
        fun interfaces(interfaces: List<n4.CompiledNamedType>) = apply { this.interfaces = interfaces }
        fun possibleTypes(interfaces: List<n4.CompiledNamedType>) = apply { this.interfaces = interfaces }
        fun keyFields(keyFields: List<String>) = apply { this.keyFields = keyFields }
        fun build() = ObjectType(name, keyFields, interfaces)
    }
}

class SchemaObjectType(name: String) : n4.u0_2(name) {
    class Builder(private val name: String) {
        fun build() = SchemaObjectType(name)
    }
}

/** An interface type declared with FieldType.Builder(name).build(). */
class FieldType(name: String) : n4.o0_2(name) {
    class Builder(private val name: String) {
        fun build() = FieldType(name)
    }
}

class InterfaceType(name: String, keyFields: List<String>, implements: List<n4.CompiledNamedType>) : n4.o0_2(name, keyFields, implements) {
    class Builder(private val name: String) {
        private var interfaces = emptyList<n4.CompiledNamedType>()
        private var keyFields = emptyList<String>()
        fun interfaces(interfaces: List<n4.CompiledNamedType>) = apply { this.interfaces = interfaces }
        fun keyFields(keyFields: List<String>) = apply { this.keyFields = keyFields }
        fun build() = InterfaceType(name, keyFields, interfaces)
    }
}

class u0_2(name: String, keyFields: List<String>, implements: List<n4.CompiledNamedType>) : n4.u0_2(name, keyFields, implements) {
    class a_2(private val name: String) {
        private var interfaces = emptyList<n4.CompiledNamedType>()
        private var keyFields = emptyList<String>()
        fun b(interfaces: List<n4.CompiledNamedType>) = apply { this.interfaces = interfaces }
        fun c(keyFields: List<String>) = apply { this.keyFields = keyFields }
        fun a() = u0_2(name, keyFields, interfaces)
    }
}

class o0_2(name: String, keyFields: List<String>, implements: List<n4.CompiledNamedType>) : n4.o0_2(name, keyFields, implements) {
    class a_2(private val name: String) {
        private var interfaces = emptyList<n4.CompiledNamedType>()
        private var keyFields = emptyList<String>()
        fun b(interfaces: List<n4.CompiledNamedType>) = apply { this.interfaces = interfaces }
        fun c(keyFields: List<String>) = apply { this.keyFields = keyFields }
        fun a() = o0_2(name, keyFields, interfaces)
    }
}

/** Optional of this form: an n4.y0_2 whose Present (c_2) is n4.y0_2.c_2 as well, and its own Absent (a_2). */
abstract class y0_2<out V> : n4.y0_2<V> {
    class c_2<out V>(override val a: V) : y0_2<V>(), n4.y0_2.c_2<V> {
        override fun getOrNull(): V = a
        override fun equals(other: Any?) = other is c_2<*> && other.a == a
        override fun hashCode() = a.hashCode()
        override fun toString() = "Present(value=$a)"
    }

    object a_2 : y0_2<Nothing>()

    companion object a {
        @JvmStatic fun <V> b(value: V?): y0_2<V> = if (value == null) a_2 else c_2(value)
        @JvmStatic fun <V> c(value: V?): y0_2<V> = b(value)
        @JvmStatic fun a(): y0_2<Nothing> = a_2
    }
}

typealias e0_2 = n4.e0_2
typealias d1_2 = n4.d1_2
typealias EnumType = n4.e0_2
typealias SchemaEnumType = n4.e0_2

class ArgumentDefinition(name: String, isKey: Boolean) : n4.o_2(name, isKey) {
    class Builder(private val name: String) {
        private var isKey = false
        fun isKey(isKey: Boolean) = apply { this.isKey = isKey }
        fun build() = ArgumentDefinition(name, isKey)
    }
}

class o_2(name: String, isKey: Boolean) : n4.o_2(name, isKey) {
    class a_2(private val name: String) {
        private var isKey = false
        fun b(isKey: Boolean) = apply { this.isKey = isKey }
        fun a() = o_2(name, isKey)
    }
}

// ---- compiled selections of the readable form (built from Java) ----

sealed class Selection

class ResponseField(
    @JvmField val name: String,
    @JvmField val type: n4.CompiledType,
    @JvmField val alias: String?,
    @JvmField val condition: List<BooleanDirective>,
    @JvmField val arguments: List<Argument>,
    @JvmField val selections: List<Selection>,
) : Selection() {
    val responseName: String get() = alias ?: name

    /** The builder under its other name. */
    class Builder(name: String, type: n4.CompiledType) : ResponseFieldBuilder(name, type)

    @Suppress("UNCHECKED_CAST")
    open class ResponseFieldBuilder(private val name: String, private val type: n4.CompiledType) {
        private var alias: String? = null
        private var condition: List<BooleanDirective> = emptyList()
        private var arguments: List<Argument> = emptyList()
        private var selections: List<Selection> = emptyList()
        fun alias(alias: String?) = apply { this.alias = alias }
        fun condition(condition: List<*>) = apply { this.condition = condition as List<BooleanDirective> }
        fun arguments(arguments: List<*>) = apply { this.arguments = arguments as List<Argument> }
        fun selections(selections: List<*>) = apply { this.selections = selections as List<Selection> }
        fun build() = ResponseField(name, type, alias, condition, arguments, selections)

        fun a(alias: String?) = alias(alias)
        fun d(condition: List<*>) = condition(condition)
        fun conditions(condition: List<*>) = condition(condition)
        fun directives(condition: List<*>) = condition(condition)
        fun b(arguments: List<*>) = arguments(arguments)
        fun e(selections: List<*>) = selections(selections)
        fun with(selections: List<*>) = selections(selections)
        fun c() = build()
    }
}

class InlineFragment(
    @JvmField val typeCondition: String,
    @JvmField val possibleTypes: List<String>,
    @JvmField val condition: List<BooleanDirective>,
    @JvmField val selections: List<Selection>,
) : Selection() {
    class Builder(typeCondition: String, possibleTypes: List<String>) : InlineFragmentBuilder(typeCondition, possibleTypes)

    @Suppress("UNCHECKED_CAST")
    open class InlineFragmentBuilder(private val typeCondition: String, private val possibleTypes: List<String>) {
        private var condition: List<BooleanDirective> = emptyList()
        private var selections: List<Selection> = emptyList()
        fun condition(condition: List<*>) = apply { this.condition = condition as List<BooleanDirective> }
        fun selections(selections: List<*>) = apply { this.selections = selections as List<Selection> }
        fun with(selections: List<*>) = selections(selections)
        fun build() = InlineFragment(typeCondition, possibleTypes, condition, selections)

        fun c(condition: List<*>) = condition(condition)
        fun b(selections: List<*>) = selections(selections)
        fun a() = build()
    }
}

class Argument(@JvmField val definition: n4.o_2, @JvmField val value: Any?) {
    class Builder(definition: n4.o_2) : ArgumentBuilder(definition)

    open class ArgumentBuilder(private val definition: n4.o_2) {
        private var value: Any? = null
        fun value(value: Any?) = apply { this.value = value }
        fun build() = Argument(definition, value)

        fun b(value: Any?) = value(value)
        fun a() = build()
    }
}

class VariableArgument(@JvmField val name: String)

class BooleanDirective(@JvmField val name: String, @JvmField val inverted: Boolean)

object GraphqlTypes {
    @JvmStatic fun notNull(type: n4.CompiledType): n4.CompiledType = n4.t_2.b(type)
    @JvmStatic fun list(type: n4.CompiledType): n4.CompiledType = n4.t_2.a(type)
    @JvmStatic fun nonNull(type: n4.CompiledType): n4.CompiledType = n4.t_2.b(type)
    @JvmStatic fun b(type: n4.CompiledType): n4.CompiledType = n4.t_2.b(type)
    @JvmStatic fun a(type: n4.CompiledType): n4.CompiledType = n4.t_2.a(type)
}

// ---- the obfuscated selection letters, built from Java under this package too ----

class r_2(name: String, type: n4.CompiledType, alias: String?, condition: List<n4.p_2>, arguments: List<n4.n_2>, selections: List<n4.x_2>) :
    n4.r_2(name, type, alias, condition, arguments, selections) {
    @Suppress("UNCHECKED_CAST")
    class a_2(private val name: String, private val type: n4.CompiledType) {
        private var alias: String? = null
        private var condition: List<n4.p_2> = emptyList()
        private var arguments: List<n4.n_2> = emptyList()
        private var selections: List<n4.x_2> = emptyList()
        fun a(alias: String?) = apply { this.alias = alias }
        fun d(condition: List<*>) = apply { this.condition = condition as List<n4.p_2> }
        fun b(arguments: List<*>) = apply { this.arguments = arguments as List<n4.n_2> }
        fun e(selections: List<*>) = apply { this.selections = selections as List<n4.x_2> }
        fun c() = r_2(name, type, alias, condition, arguments, selections)
    }
}

class s_2(typeCondition: String, possibleTypes: List<String>, condition: List<n4.p_2>, selections: List<n4.x_2>) :
    n4.s_2(typeCondition, possibleTypes, condition, selections) {
    class a_2(typeCondition: String, possibleTypes: List<String>) {
        private val builder = n4.s_2.a_2(typeCondition, possibleTypes)
        fun c(condition: List<*>) = apply { builder.c(condition) }
        fun b(selections: List<*>) = apply { builder.b(selections) }
        fun a() = builder.a().let { s_2(it.typeCondition, it.possibleTypes, it.condition, it.selections) }
    }
}

class n_2(definition: n4.o_2, value: Any?) : n4.n_2(definition, value) {
    class a_2(definition: n4.o_2) {
        private val builder = n4.n_2.a_2(definition)
        fun b(value: Any?) = apply { builder.b(value) }
        fun a() = builder.a().let { n_2(it.definition, it.value) }
    }
}

class z_2(name: String) : n4.z_2(name)
class p_2(name: String, inverted: Boolean) : n4.p_2(name, inverted)
typealias x_2 = n4.x_2

object t_2 {
    @JvmStatic fun b(type: n4.CompiledType): n4.CompiledType = n4.t_2.b(type)
    @JvmStatic fun a(type: n4.CompiledType): n4.CompiledType = n4.t_2.a(type)
    @JvmStatic fun d(type: n4.CompiledType): Boolean = n4.t_2.d(type)
}

// ---- operations of the readable form: the same n4 operations, under Apollo's readable member names ----

interface Executable<D : n4.g0_2.a_2> : n4.g0_2<D> {
    fun adapter(): n4.a_2<D>
    fun serializeVariables(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean)
    fun rootField(): n4.r_2

    override fun a(): n4.a_2<D> = adapter()
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) =
        serializeVariables(writer, customScalarAdapters, withDefaults)
    override fun e(): n4.r_2 = rootField()

    interface Data : n4.g0_2.a_2
}

interface Operation<D : n4.g0_2.a_2> : Executable<D>, n4.w0_2<D> {
    fun id(): String
    fun document(): String

    override fun b(): String = id()
    override fun c(): String = document()

    interface Data : Executable.Data
}

interface Query<D : Query.Data> : Operation<D>, n4.a1_2<D> {
    interface Data : Operation.Data, n4.a1_2.a_2
}

interface Mutation<D : Mutation.Data> : Operation<D>, n4.r0_2<D> {
    interface Data : Operation.Data, n4.r0_2.a_2
}

interface Fragment<D : Fragment.Data> : Executable<D>, n4.n0_2<D> {
    interface Data : Executable.Data, n4.n0_2.a_2
}

/** ContextStatus: a fragment's Data marker under the names the fragments implement (Key, ContextStatusKey). */
interface ContextStatus {
    interface Key : Fragment.Data
    interface ContextStatusKey : Key
}

// ---- the operation kinds under their letters here, each with its Data (a_2) reachable as a nested name ----

interface a1_2<D : n4.a1_2.a_2> : n4.a1_2<D> {
    interface a_2 : n4.a1_2.a_2
}

interface r0_2<D : n4.r0_2.a_2> : n4.r0_2<D> {
    interface a_2 : n4.r0_2.a_2
}

interface n0_2<D : n4.n0_2.a_2> : n4.n0_2<D> {
    interface a_2 : n4.n0_2.a_2
}

// ---- operations of the erased readable form: TerminalOutcome (a query) and ContextState (a mutation) ----

/** The members an erased operation overrides, under each name its generated classes give them. Each name hands on
 *  to the next of its kind, the last failing, so an operation overrides one name of each kind (id, document, adapter, root field,
 *  variables writer) and reaches the n4 operation's letters through them. An operation that calls its companion's
 *  member of one of these names names the companion, since the inherited member comes first. */
interface ErasedOperation<D : n4.g0_2.a_2> : n4.w0_2<D> {
    fun id(): String = operationId()
    fun operationId(): String = getCode()
    fun getCode(): String = code()
    fun code(): String = operationCode()
    fun operationCode(): String = persistedId()
    fun persistedId(): String = operationId2()
    fun operationId2(): String = error("${name()} gives no operation id")

    fun document(): String = queryDocument()
    fun queryDocument(): String = getMessage()
    fun getMessage(): String = message()
    fun message(): String = query()
    fun query(): String = operationMessage()
    fun operationMessage(): String = document2()
    fun document2(): String = error("${name()} gives no document")

    fun adapter(): Resolver<*> = resolver()
    fun resolver(): Resolver<*> = responseAdapter()
    fun responseAdapter(): Resolver<*> = options()
    fun options(): Resolver<*> = variables()
    fun variables(): Resolver<*> = adapter2()
    fun adapter2(): Resolver<*> = error("${name()} gives no adapter")

    fun rootField(): ResponseField = responseFields()
    fun responseFields(): ResponseField = responseField()
    fun responseField(): ResponseField = fields()
    fun fields(): ResponseField = dataField()
    fun dataField(): ResponseField = stateHeader()
    fun stateHeader(): ResponseField = responseFields2()
    fun responseFields2(): ResponseField = error("${name()} gives no root field")

    fun serializeVariables(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean): Unit =
        serialize(writer, customScalarAdapters, withDefaultValues)
    fun serialize(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean): Unit =
        write(writer, customScalarAdapters, withDefaultValues)
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean): Unit =
        writeVariables(writer, customScalarAdapters, withDefaultValues)
    fun writeVariables(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean): Unit =
        marshal(writer, customScalarAdapters, withDefaultValues)
    fun marshal(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean): Unit =
        serializeVariables2(writer, customScalarAdapters, withDefaultValues)
    fun serializeVariables2(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean): Unit =
        error("${name()} writes no variables")

    @Suppress("UNCHECKED_CAST")
    override fun a(): n4.a_2<D> = adapter() as n4.a_2<D>
    override fun b(): String = id()
    override fun c(): String = document()
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) =
        serializeVariables(writer, customScalarAdapters, withDefaults)
    override fun e(): n4.r_2 = rootField().toCompiled()
}

/** A query whose Data is a TerminalOutcomeKey (also named Data, Key and ReturnMessage). */
interface TerminalOutcome : ErasedOperation<TerminalOutcome.TerminalOutcomeKey>, n4.a1_2<TerminalOutcome.TerminalOutcomeKey> {
    interface TerminalOutcomeKey : n4.a1_2.a_2
    interface Data : TerminalOutcomeKey
    interface Key : TerminalOutcomeKey
    interface ReturnMessage : TerminalOutcomeKey
}

/** A mutation whose Data is a ContextStateKey (also named Data and Key). */
interface ContextState : ErasedOperation<ContextState.ContextStateKey>, n4.r0_2<ContextState.ContextStateKey> {
    interface ContextStateKey : n4.r0_2.a_2
    interface Data : ContextStateKey
    interface Key : ContextStateKey
}

/** The n4 compiled field that a readable ResponseField stands for, its selections (of either form) with it. */
fun ResponseField.toCompiled(): n4.r_2 =
    n4.r_2(name, type, alias, condition.map { n4.p_2(it.name, it.inverted) }, arguments.map { n4.n_2(it.definition, it.value) },
        (selections as List<*>).map { compiled(it) })

private fun compiled(selection: Any?): n4.x_2 = when (selection) {
    is n4.x_2 -> selection
    is ResponseField -> selection.toCompiled()
    is InlineFragment -> n4.s_2(selection.typeCondition, selection.possibleTypes,
        selection.condition.map { n4.p_2(it.name, it.inverted) }, (selection.selections as List<*>).map { compiled(it) })
    else -> throw IllegalArgumentException("not a selection: $selection")
}
