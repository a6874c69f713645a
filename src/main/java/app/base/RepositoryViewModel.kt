/*
 * Backs ListLoaderViewModel with a Repository: the paging flags and the fetch are delegated to it,
 * and it is cleared both on release and when the view model is cleared.
 */
package app.base

import app.stat2.SinkManager

abstract class RepositoryViewModel(protected val repository: Repository, sinkManager: SinkManager) : ListLoaderViewModel(sinkManager) {

    protected override fun hasMoreItems(): Boolean {
        return repository.hasMore
    }

    override suspend fun fetchItems(): Any? {
        return repository.load()
    }

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    override fun releaseResources() {
        repository.clear()
    }

    final override fun isLoaderActive(): Boolean {
        return repository.isLoading
    }

}
