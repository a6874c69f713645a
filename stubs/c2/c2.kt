// Stands in for Apollo's Optional under the name the tree uses in package c2: a typealias of the n4 stand-in.
package c2

typealias r0_2<V> = n4.y0_2<V>
