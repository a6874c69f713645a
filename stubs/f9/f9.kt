// Stands in for Glide's Transition under the obfuscated name the tree uses (f9.d_2): a typealias.
package f9

typealias d_2<R> = com.bumptech.glide.request.transition.Transition<R>
