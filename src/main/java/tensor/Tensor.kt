/*
 * Keeps a flat float buffer sized to the product of an integer dimension array. The dimensions sit
 * in data, the floats in shape and the element count in rank; setShape swaps in new dimensions and
 * reallocates the buffer.
 */
package tensor

class Tensor(shape: IntArray) {

    private var data: IntArray
    private var shape: FloatArray
    private var rank: Int

    val rawData: FloatArray get() = shape

    fun rawShape(index: Int): Int = data[index]

    val rawRank: Int get() = data.size

    init {
        data = shape
        val dim = product(data)
        rank = dim
        this.shape = FloatArray(dim)
    }

    fun setShape(shape: IntArray) {
        this.data = shape
        val new = product(this.data)
        val buffer = FloatArray(new)
        // Only the leading values that still fit are kept: going from [2,3] to [4] copies 4 of 6
        // values, and growing leaves the added slots at zero.
        System.arraycopy(this.shape, 0, buffer, 0, Math.min(rank, new))
        this.shape = buffer
        rank = new
    }

    companion object {
        private fun product(shape: IntArray): Int {
            if (shape.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var res = shape[0]
            for (i in 1..shape.lastIndex) res *= shape[i]
            return res
        }
    }
}
