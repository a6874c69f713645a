// Stand-in for package json.io as the tree names Apollo's JSON API there: the same types as r4.
package json.io

typealias JsonReader = r4.f_2
typealias JsonWriter = r4.h_2
