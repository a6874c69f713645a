// Stand-in for the rest of package n4, the obfuscated GraphQL API (Apollo's api package) of which the tree holds
// a_2 (Adapter), a1_2 (Query), r0_2 (Mutation), n0_2 (Fragment), w0_2 (Operation) and f_2 (Assertions). Same
// letters as the callers use: a0_2 CustomScalarAdapters, b_2 Adapters, g_2 missingField, l_2 BooleanExpressions,
// g0_2 Executable, y0_2 Optional, e_2 ApolloResponse, t_2 CompiledGraphQL, x_2/r_2/s_2/n_2/z_2/p_2 the compiled
// selections, u0_2/o0_2/e0_2/o_2 schema types. JSON goes through the served Apollo 4 readers and writers.
@file:OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)

package n4

import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.json.readAny
import com.apollographql.apollo.api.json.writeAny
import r4.f_2
import r4.h_2

/** CustomScalarAdapters: c = falseVariables, d = deferredFragmentIdentifiers, f = responseAdapterFor. */
open class a0_2(
    private val scalars: Map<String, a_2<*>> = emptyMap(),
    @JvmField val c: Set<String>? = null,
    @JvmField val d: Set<Any>? = null,
) {
    val falseVariables: Set<String>? get() = c
    val deferredFragmentIdentifiers: Set<Any>? get() = d

    // the same two sets under the other names the adapters read them by
    val variables @JvmName("variablesSet") get() = c
    val possibleTypes get() = c
    val scalarAdapters @JvmName("scalarAdaptersSet") get() = c
    fun getScalarAdapters() = c
    val adapters get() = c
    val typeCache get() = c
    val adapterContext get() = c
    val context get() = c
    val typeNames get() = c
    val types get() = c
    val conditionVariables get() = c
    val contextStatus get() = c
    val typeContext get() = c
    val includeTypes get() = c
    val schema get() = c
    val objectTypes get() = c
    val knownTypes get() = c
    fun getVariables() = d
    val deferredFragmentIds get() = d
    val fragmentTypes get() = d
    val fragmentNames get() = d
    val compiledTypes get() = d
    val deferredFragments get() = d
    val typeMapping get() = d
    val otherTypes get() = d
    val unknownTypes get() = d
    val excludeTypes get() = d
    val conditionTypes get() = d
    val groupTypes get() = d
    val scope get() = d
    val contextKey get() = d
    val executionContext get() = d
    val contextData get() = d
    val fallback get() = d
    val typeStatus get() = d
    val runtimeTypes get() = d
    val typeResolver get() = d
    val contextStatusKey get() = d
    val schemaTypes get() = d

    @Suppress("UNCHECKED_CAST")
    fun <T> f(type: CustomScalarType): a_2<T> = (scalars[type.name] ?: when (type.className) {
        "kotlin.String", "java.lang.String" -> b_2.a
        "kotlin.Int", "java.lang.Integer" -> b_2.b
        "kotlin.Boolean", "java.lang.Boolean" -> b_2.f
        "kotlin.Double", "java.lang.Double" -> b_2.c
        "kotlin.Long", "java.lang.Long" -> b_2.g
        "kotlin.Any", "java.lang.Object" -> b_2.h
        else -> throw IllegalStateException(
            "Can't map GraphQL type: `${type.name}` to: `${type.className}`. Did you forget to add a CustomScalarAdapter?"
        )
    }) as a_2<T>

    fun <T> responseAdapterFor(type: CustomScalarType): a_2<T> = f(type)

    fun <T> adapterFor(type: CustomScalarType): a_2<T> = f(type)

    class Builder {
        private val adapters = mutableMapOf<String, a_2<*>>()
        fun add(type: CustomScalarType, adapter: a_2<*>) = apply { adapters[type.name] = adapter }
        fun build() = a0_2(adapters)
    }

    companion object {
        @JvmField
        val DEFAULT = a0_2()
        val Empty get() = DEFAULT
    }
}

/** An adapter that also answers to d (toJson), as the tree's list and present adapters are called. */
abstract class NamedAdapter<T> : a_2<T> {
    fun d(writer: h_2, customScalarAdapters: a0_2, value: T) = b(writer, customScalarAdapters, value)
}

private class ScalarAdapter<T>(private val read: (f_2) -> T, private val write: (h_2, T) -> Unit) : NamedAdapter<T>() {
    override fun a(reader: f_2, adapters: a0_2): T = read(reader)
    override fun b(writer: h_2, adapters: a0_2, value: T) = write(writer, value)
}

private class NullableAdapter<T : Any>(private val wrapped: a_2<T>) : NamedAdapter<T?>() {
    override fun a(reader: f_2, adapters: a0_2): T? =
        if (reader.peek() == com.apollographql.apollo.api.json.JsonReader.Token.NULL) {
            reader.skipValue(); null
        } else wrapped.a(reader, adapters)

    override fun b(writer: h_2, adapters: a0_2, value: T?) {
        if (value == null) writer.nullValue() else wrapped.b(writer, adapters, value)
    }
}

private class ListAdapter<T>(private val wrapped: a_2<T>) : NamedAdapter<List<T>>() {
    override fun a(reader: f_2, adapters: a0_2): List<T> {
        reader.beginArray()
        val list = mutableListOf<T>()
        while (reader.hasNext()) list.add(wrapped.a(reader, adapters))
        reader.endArray()
        return list
    }

    override fun b(writer: h_2, adapters: a0_2, value: List<T>) {
        writer.beginArray()
        value.forEach { wrapped.b(writer, adapters, it) }
        writer.endArray()
    }
}

/** obj(): the wrapped adapter reads the fields of one object; buffered reads it whole first, so it can rewind. */
private class ObjectAdapter<T>(private val wrapped: a_2<T>, private val buffered: Boolean) : NamedAdapter<T>() {
    override fun a(reader: f_2, adapters: a0_2): T {
        val objectReader = if (buffered) {
            f_2.of(MapJsonReader(reader.readAny()!!))
        } else reader
        objectReader.beginObject()
        return wrapped.a(objectReader, adapters).also { objectReader.endObject() }
    }

    override fun b(writer: h_2, adapters: a0_2, value: T) {
        writer.beginObject()
        wrapped.b(writer, adapters, value)
        writer.endObject()
    }
}

/** Its writers also take a Present of any Optional name, as the variable writers hand it in once they have checked it is one. */
class PresentAdapter<T>(private val wrapped: a_2<T>) : NamedAdapter<y0_2<T>>() {
    override fun a(reader: f_2, adapters: a0_2): y0_2<T> = y0_2.c_2(wrapped.a(reader, adapters))

    @Suppress("UNCHECKED_CAST")
    override fun b(writer: h_2, adapters: a0_2, value: y0_2<T>) = wrapped.b(writer, adapters, value.getOrNull() as T)

    @Suppress("UNCHECKED_CAST")
    fun b(writer: h_2, adapters: a0_2, value: app.coroutine.context.Optional2<*>) = wrapped.b(writer, adapters, value.getOrNull() as T)
    fun d(writer: h_2, adapters: a0_2, value: app.coroutine.context.Optional2<*>) = b(writer, adapters, value)
}

/** Adapters: a String, b Int, c Double, f Boolean, g Long, h Any, i/j/k/l the nullable String/Double/Int/Boolean;
 *  a(x) list, b(x) nullable, c/d(x, buffered) obj, e(x) present. */
object b_2 {
    @JvmField val a: NamedAdapter<String> = ScalarAdapter({ it.nextString()!! }, { w, v -> w.value(v) })
    @JvmField val b: NamedAdapter<Int> = ScalarAdapter({ it.nextInt() }, { w, v -> w.value(v) })
    @JvmField val c: NamedAdapter<Double> = ScalarAdapter({ it.nextDouble() }, { w, v -> w.value(v) })
    @JvmField val f: NamedAdapter<Boolean> = ScalarAdapter({ it.nextBoolean() }, { w, v -> w.value(v) })
    @JvmField val g: NamedAdapter<Long> = ScalarAdapter({ it.nextLong() }, { w, v -> w.value(v) })
    @JvmField val h: NamedAdapter<Any> = ScalarAdapter({ it.readAny()!! }, { w, v -> w.writeAny(v) })
    @JvmField val i: NamedAdapter<String?> = NullableAdapter(a)
    @JvmField val j: NamedAdapter<Double?> = NullableAdapter(c)
    @JvmField val k: NamedAdapter<Int?> = NullableAdapter(b)
    @JvmField val l: NamedAdapter<Boolean?> = NullableAdapter(f)

    @JvmStatic fun <T> a(adapter: a_2<T>): NamedAdapter<List<T>> = ListAdapter(adapter)

    @JvmStatic fun <T : Any> b(adapter: a_2<T>): NamedAdapter<T?> = NullableAdapter(adapter)

    @JvmStatic fun <T> c(adapter: a_2<T>, buffered: Boolean = false): NamedAdapter<T> = ObjectAdapter(adapter, buffered)

    @JvmStatic fun <T> d(adapter: a_2<T>, buffered: Boolean = false, mask: Int = 0, marker: Any? = null): NamedAdapter<T> =
        ObjectAdapter(adapter, buffered && mask and 2 == 0)

    @JvmStatic fun <T> e(adapter: a_2<T>): PresentAdapter<T> = PresentAdapter(adapter)
}

/** missingField */
object g_2 {
    @JvmStatic
    fun a(reader: f_2, name: String): Nothing =
        throw IllegalStateException("Field '$name' is missing or null at path ${reader.getPath()}")
}

/** BooleanExpressions: e(types) = possibleTypes, b(...) = evaluate. */
object l_2 {
    @JvmStatic fun e(vararg typenames: String): Set<String> = typenames.toSet()

    @JvmStatic
    fun b(possibleTypes: Set<String>, falseVariables: Set<String>?, typename: String?, deferred: Set<Any>?, path: List<Any>?): Boolean =
        typename in possibleTypes
}

/** Executable: a() adapter, d() writes the variables, e() the root field. a_2 = Data, b_2 = Variables. */
interface g0_2<D : g0_2.a_2> {
    fun a(): n4.a_2<D>
    fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean)
    fun e(): r_2

    interface a_2

    class b_2(@JvmField val a: Map<String, Any?>)
}

/** Optional: c_2 = Present, a_2 = Absent; a = Companion (b, c = presentIfNotNull, a = absent). The readable
 *  Optional names (app.coroutine.context Optional and Optional2, apollo3's Optional) are its interfaces. */
interface y0_2<out V> : com.apollographql.apollo3.api.Optional<V> {
    override fun getOrNull(): V? = null

    /** Present: one class, app.coroutine.context.y0_2.c_2, which each name's c_2(value) builds and each `is c_2` matches. */
    interface c_2<out V> : y0_2<V>, com.apollographql.apollo3.api.Optional.Present<V> {
        val a: V
        override val value: V get() = a
        override fun getOrNull(): V = a

        companion object {
            operator fun <V> invoke(a: V): app.coroutine.context.y0_2.c_2<V> = app.coroutine.context.y0_2.c_2(a)
        }
    }

    object a_2 : y0_2<Nothing>

    companion object a {
        @JvmStatic fun <V> b(value: V?): y0_2<V> = if (value == null) a_2 else c_2(value)
        @JvmStatic fun <V> c(value: V?): y0_2<V> = b(value)
        @JvmStatic fun a(): y0_2<Nothing> = a_2
    }
}

/** ApolloResponse: c = data, with the errors and extensions the server sent (rawData: data as JSON). */
class e_2<D>(
    @JvmField val c: D?,
    @JvmField val errors: List<com.apollographql.apollo.api.Error>? = null,
    @JvmField val extensions: Map<String, Any?> = emptyMap(),
    @JvmField val rawData: Map<String, Any?>? = null,
    @JvmField val exception: com.apollographql.apollo.exception.ApolloException? = null,
) {
    val data: D? get() = c
    fun hasErrors() = !errors.isNullOrEmpty()
}

// ---- schema types ----

abstract class CompiledType {
    abstract fun rawType(): CompiledNamedType
}

abstract class CompiledNamedType(@JvmField val name: String) : CompiledType() {
    override fun rawType() = this
    fun b(): String = name
}

class CompiledNotNullType(@JvmField val ofType: CompiledType) : CompiledType() {
    override fun rawType() = ofType.rawType()
}

class CompiledListType(@JvmField val ofType: CompiledType) : CompiledType() {
    override fun rawType() = ofType.rawType()
}

open class CustomScalarType(name: String, @JvmField val className: String) : CompiledNamedType(name)

/** ObjectType; a_2 = Builder (b = interfaces, a = build); c() = its interfaces. */
open class u0_2(name: String, @JvmField val keyFields: List<String> = emptyList(), @JvmField val implements: List<CompiledNamedType> = emptyList()) :
    CompiledNamedType(name) {
    fun c(): List<CompiledNamedType> = implements

    class a_2(private val name: String) {
        private var interfaces = emptyList<CompiledNamedType>()
        private var keyFields = emptyList<String>()
        fun b(interfaces: List<CompiledNamedType>) = apply { this.interfaces = interfaces }
        fun c(keyFields: List<String>) = apply { this.keyFields = keyFields }
        fun a() = u0_2(name, keyFields, interfaces)
    }
}

/** InterfaceType, with the same builder as u0_2. */
open class o0_2(name: String, @JvmField val keyFields: List<String> = emptyList(), @JvmField val implements: List<CompiledNamedType> = emptyList()) :
    CompiledNamedType(name) {
    fun c(): List<CompiledNamedType> = implements

    class a_2(private val name: String) {
        private var interfaces = emptyList<CompiledNamedType>()
        private var keyFields = emptyList<String>()
        fun b(interfaces: List<CompiledNamedType>) = apply { this.interfaces = interfaces }
        fun c(keyFields: List<String>) = apply { this.keyFields = keyFields }
        fun a() = o0_2(name, keyFields, interfaces)
    }
}

/** EnumType */
open class e0_2(name: String, @JvmField val values: List<String>) : CompiledNamedType(name)

/** UnionType */
open class d1_2(name: String, vararg members: u0_2) : CompiledNamedType(name) {
    @JvmField val members: List<u0_2> = members.toList()
}

/** CompiledArgumentDefinition; a_2 = Builder (b = isKey, a = build). */
open class o_2(@JvmField val name: String, @JvmField val isKey: Boolean = false) {
    class a_2(private val name: String) {
        private var isKey = false
        fun b(isKey: Boolean) = apply { this.isKey = isKey }
        fun a() = o_2(name, isKey)
    }
}

/** CompiledGraphQL: b = notNull, a = list, d = whether a type has fields of its own (object or interface). */
object t_2 {
    @JvmStatic fun b(type: CompiledType): CompiledType = CompiledNotNullType(type)
    @JvmStatic fun a(type: CompiledType): CompiledType = CompiledListType(type)
    @JvmStatic fun d(type: CompiledType): Boolean = type.rawType().let { it is u0_2 || it is o0_2 || it is d1_2 }
}

// ---- compiled selections ----

/** CompiledSelection */
abstract class x_2

/** CompiledCondition */
open class p_2(@JvmField val name: String, @JvmField val inverted: Boolean)

/** CompiledVariable */
open class z_2(@JvmField val name: String)

/** CompiledArgument; a_2 = Builder (b = value, a = build). */
open class n_2(@JvmField val definition: o_2, @JvmField val value: Any?) {
    val name: String get() = definition.name

    class a_2(private val definition: o_2) {
        private var value: Any? = null
        fun b(value: Any?) = apply { this.value = value }
        fun a() = n_2(definition, value)
    }
}

/** CompiledField; a_2 = Builder (a alias, d condition, b arguments, e selections, c build). */
open class r_2(
    @JvmField val name: String,
    @JvmField val type: CompiledType,
    @JvmField val alias: String?,
    @JvmField val condition: List<p_2>,
    @JvmField val arguments: List<n_2>,
    @JvmField val selections: List<x_2>,
) : x_2() {
    val responseName: String get() = alias ?: name

    fun i(): String = responseName
    fun l(): CompiledType = type

    @Suppress("UNCHECKED_CAST")
    open class a_2(private val name: String, private val type: CompiledType) {
        protected var alias: String? = null
        protected var condition: List<p_2> = emptyList()
        protected var arguments: List<n_2> = emptyList()
        protected var selections: List<x_2> = emptyList()
        fun a(alias: String?) = apply { this.alias = alias }
        fun d(condition: List<*>) = apply { this.condition = condition as List<p_2> }
        fun b(arguments: List<*>) = apply { this.arguments = arguments as List<n_2> }
        fun e(selections: List<*>) = apply { this.selections = selections as List<x_2> }
        open fun c(): r_2 = r_2(name, type, alias, condition, arguments, selections)
    }
}

/** CompiledFragment; a_2 = Builder (c condition, b selections, a build). */
open class s_2(
    @JvmField val typeCondition: String,
    @JvmField val possibleTypes: List<String>,
    @JvmField val condition: List<p_2>,
    @JvmField val selections: List<x_2>,
) : x_2() {
    @Suppress("UNCHECKED_CAST")
    class a_2(private val typeCondition: String, private val possibleTypes: List<String>) {
        private var condition: List<p_2> = emptyList()
        private var selections: List<x_2> = emptyList()
        fun c(condition: List<*>) = apply { this.condition = condition as List<p_2> }
        fun b(selections: List<*>) = apply { this.selections = selections as List<x_2> }
        fun a() = s_2(typeCondition, possibleTypes, condition, selections)
    }
}
