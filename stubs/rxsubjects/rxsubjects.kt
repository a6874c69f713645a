// Stands in for RxJava 3 classes (PublishSubject, BehaviorSubject) as typealiases,
// which the tree names in the invented package rxsubjects.
package rxsubjects

typealias PublishSubject<T> = io.reactivex.rxjava3.subjects.PublishSubject<T>
typealias BehaviorSubject<T> = io.reactivex.rxjava3.subjects.BehaviorSubject<T>
