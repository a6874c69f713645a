// Stand-in for package json as the tree names Apollo's JSON API there: the same JsonReader and JsonWriter as r4.
package json

import r4.readTypename as typename

typealias JsonReader = r4.f_2
typealias JsonWriter = r4.h_2

fun r4.f_2.readTypename(): String = typename()

object TypenameReader {
    fun read(reader: r4.f_2): String = reader.typename()
    fun readTypename(reader: r4.f_2): String = reader.typename()
}
