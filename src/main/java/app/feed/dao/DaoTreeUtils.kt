/*
 * Walks lists of SyteVanItemContent as trees: it filters through each item's filterBy, drops items
 * by id and searches depth-first for a FeedItem by type enum.
 */
package app.feed.dao

object DaoTreeUtils {
    fun filterDaos(
        daoList: List<SyteVanItemContent>,
        predicate: (SyteVanItemContent) -> Boolean
    ): List<SyteVanItemContent> {
        return daoList.mapNotNull { dao ->
            dao.filterBy(predicate)
        }
    }

    fun removeDaoById(daoList: List<SyteVanItemContent>, daoId: String): List<SyteVanItemContent> {
        // Top-level matches are dropped directly. The rest get matchesId as their filterBy
        // predicate, so any nested removal follows each item's own filterBy.
        return daoList.mapNotNull { dao ->
            if (dao.id == daoId) null
            else dao.filterBy { matchesId(daoId, it) }
        }
    }

    private fun matchesId(daoId: String, dao: SyteVanItemContent): Boolean {
        return dao.id == daoId
    }

    /**
     * The search is depth-first in list order and returns the first hit. daoId narrows only
     * FeedItems; groups are searched whatever their own id.
     */
    fun findDaoByType(
        daoList: List<SyteVanItemContent>,
        type: Enum<*>,
        daoId: String? = null
    ): FeedItem? {
        for (dao in daoList) {
            when (dao) {
                is FeedItem -> if (daoId == null || dao.id == daoId) {
                    if (dao.itemTypeEnum == type) return dao
                }

                is GroupDao -> findDaoByType(dao.items, type, daoId)?.let { return it }
                else -> continue
            }
        }
        return null
    }
}
