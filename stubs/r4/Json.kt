// Stand-in for the obfuscated GraphQL JSON package r4 (Apollo's api.json): f_2 is the JsonReader, h_2 the
// JsonWriter, g_2 the JsonReaders facade, under the names the tree calls. They hand on to the served Apollo 4
// readers and writers (com.apollographql.apollo.api.json); JsonReader/JsonWriter are the same types by name.
@file:OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)

package r4

import com.apollographql.apollo.api.json.JsonReader as ApolloJsonReader
import com.apollographql.apollo.api.json.JsonWriter as ApolloJsonWriter
import com.apollographql.apollo.api.json.readTypename as apolloReadTypename

interface f_2 : ApolloJsonReader {
    /** selectName */
    fun a1(names: List<String>): Int = selectName(names)

    /** rewind */
    fun m() = rewind()

    /** nextString */
    fun w0(): String? = nextString()

    companion object {
        fun of(reader: ApolloJsonReader): f_2 = reader as? f_2 ?: Reader(reader)
    }
}

interface h_2 : ApolloJsonWriter {
    override fun name(name: String): h_2

    /** name */
    fun p0(name: String): h_2 = name(name)

    /** value(String) */
    fun F0(value: String) { value(value) }

    companion object {
        fun of(writer: ApolloJsonWriter): h_2 = writer as? h_2 ?: Writer(writer)
    }
}

private class Reader(delegate: ApolloJsonReader) : f_2, ApolloJsonReader by delegate

private class Writer(private val delegate: ApolloJsonWriter) : h_2, ApolloJsonWriter by delegate {
    override fun name(name: String): h_2 = apply { delegate.name(name) }
}

typealias JsonReader = f_2
typealias JsonWriter = h_2

/** JsonReaders: a = readTypename */
object g_2 {
    fun a(reader: f_2): String = typenameOf(reader)
}

/** Reads __typename first, as Apollo's readTypename does. */
fun f_2.readTypename(): String = typenameOf(this)

private fun typenameOf(reader: f_2): String = reader.apolloReadTypename()
