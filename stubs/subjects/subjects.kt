// Stands in for RxJava 3 classes (BehaviorSubject) as typealiases,
// which the tree names in the invented package subjects.
package subjects

typealias BehaviorSubject<T> = io.reactivex.rxjava3.subjects.BehaviorSubject<T>
