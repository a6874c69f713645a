// Stands in for RxJava 3 classes (PublishSubject) as typealiases,
// which the tree names in the invented package subject.
package subject

typealias PublishSubject<T> = io.reactivex.rxjava3.subjects.PublishSubject<T>
