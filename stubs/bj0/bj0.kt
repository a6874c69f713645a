// Stands in for RxJava 3's io.reactivex.rxjava3.subjects classes under the names the tree uses for them
// (bj0.a_2 BehaviorSubject, bj0.b_2 PublishSubject): typealiases of the served RxJava 3.
package bj0

typealias a_2<T> = io.reactivex.rxjava3.subjects.BehaviorSubject<T>
typealias b_2<T> = io.reactivex.rxjava3.subjects.PublishSubject<T>
