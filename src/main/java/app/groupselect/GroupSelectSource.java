package app.groupselect;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

/**
 * Supplies items as a raw List, plus a CompositeDisposable from getSubscriptionSource.
 */
public interface GroupSelectSource {
    List getItems();

    CompositeDisposable getSubscriptionSource();
}
