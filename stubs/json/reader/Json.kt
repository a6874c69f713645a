// Stand-in for package json.reader as the tree names Apollo's JSON API there: the same types as r4.
package json.reader

import r4.readTypename as typename

typealias JsonReader = r4.f_2
typealias JsonWriter = r4.h_2

object TypenameReader {
    fun read(reader: r4.f_2): String = reader.typename()
    fun readTypename(reader: r4.f_2): String = reader.typename()
}
