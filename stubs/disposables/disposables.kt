// Stands in for RxJava 3's disposables that the tree names in the invented package disposables: typealiases
// of the served RxJava 3 (DisposableContainer is created and disposed as a CompositeDisposable).
package disposables

typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
typealias CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable
typealias DisposableContainer = io.reactivex.rxjava3.disposables.CompositeDisposable
