package app.base

import app.stat2.SinkManager

abstract class RepositoryViewModel<Item>(protected val repository: Repository<Item>, sinkManager: SinkManager) : ListLoaderViewModel(sinkManager) {

    protected override fun hasMoreItems(): Boolean {
        return repository.hasMore()
    }

    override suspend fun fetchItems(): List<Item>{
        return repository.load()
    }

    /**
     * The repository is cleared here as well as in releaseResources.
     */
    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    override fun releaseResources() {
        repository.clear()
    }

    /**
     * Final, so loader state always mirrors repository.isLoading.
     */
    final override fun isLoaderActive(): Boolean {
        return repository.isLoading
    }

}
