package app.feed12

object PermissionsAdapter9 : n4.a_2<Auth2> {
    /**
     * The order here fixes the branch numbers below: 0 is can_analyze and 3 is can_engage.
     */
    private val RESPONSE_NAMES: List<String> = ej0.t_2.p("can_analyze", "can_boost", "can_diamond", "can_engage")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Auth2,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): Auth2 {
        var canAnalyze: Boolean? = null
        var canBoost: Boolean? = null
        var canDiamond: Boolean? = null
        var canEngage: Boolean? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> canAnalyze = n4.b_2.f.a(reader, customScalarAdapters)
                1 -> canBoost = n4.b_2.f.a(reader, customScalarAdapters)
                2 -> canDiamond = n4.b_2.f.a(reader, customScalarAdapters)
                3 -> canEngage = n4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // All four flags are required. The test is for absence only, so false is a valid value and
        // passes.
        if (canAnalyze == null) n4.f_2.a(reader, "can_analyze")
        if (canBoost == null) n4.f_2.a(reader, "can_boost")
        if (canDiamond == null) n4.f_2.a(reader, "can_diamond")
        if (canEngage == null) n4.f_2.a(reader, "can_engage")

        return Auth2(
            canAnalyze = canAnalyze,
            canBoost = canBoost,
            canDiamond = canDiamond,
            canEngage = canEngage
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES.
     */
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Auth2) {
        writer.p0("can_analyze")
        n4.b_2.f.b(writer, customScalarAdapters, value.canAnalyze)
        writer.p0("can_boost")
        n4.b_2.f.b(writer, customScalarAdapters, value.canBoost)
        writer.p0("can_diamond")
        n4.b_2.f.b(writer, customScalarAdapters, value.canDiamond)
        writer.p0("can_engage")
        n4.b_2.f.b(writer, customScalarAdapters, value.canEngage)
    }
}
