// Stands in for the Kotlin function types and RxJava 3's Consumer that the tree names in the invented package
// functions: typealiases.
package functions

typealias Function0<R> = kotlin.jvm.functions.Function0<R>
typealias Consumer2<T> = io.reactivex.rxjava3.functions.Consumer<T>
