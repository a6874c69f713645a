package json.writer

/**
 * Builds a typed path list from a scope stack snapshot.
 */
object ErrorPathBuilder {

    /**
     * Frames of type 1 and 2 contribute their index from [pathIndices];
     * frames of type 3 to 5 contribute their name from [pathNames], when set.
     *
     * @param size        Number of entries of the stack to read.
     * @param stack       The frame type per level.
     * @param pathNames   Per-frame name, indexed by frame level.
     * @param pathIndices Per-frame index, indexed by frame level.
     */
    fun buildPath(
        size: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray,
    ): List<Any> {
        val path = mutableListOf<Any>()

        // Only the first size levels are read, and a size above any array length throws. Frame
        // types outside 1 to 5 add nothing.
        for (i in 0 until size) {
            when (stack[i]) {
                1, 2 -> path.add(pathIndices[i])
                // A null name is skipped. For example, stack [3,1,4], names ["a",null,null] and
                // indices [0,2,0] give ["a",2].
                3, 4, 5 -> pathNames[i]?.let { path.add(it) }
            }
        }
        return path
    }
}
