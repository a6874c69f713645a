// Stands in for RxJava 3's io.reactivex.rxjava3.functions interfaces under the names the tree uses for them
// (ki0.*): typealiases of the served RxJava 3.
package ki0

typealias a_2 = io.reactivex.rxjava3.functions.Action
typealias e_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
