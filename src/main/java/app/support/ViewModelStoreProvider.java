/*
 * Supplies a ViewModelStore looked up by a string id.
 */
package app.support;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreProvider {

    ViewModelStore getViewModelStore(String id);
}
