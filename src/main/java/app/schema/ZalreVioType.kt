package app.schema

import app.coroutine.context.o0_2

abstract class ZalreVioType {
    companion object {
        fun getZalreVio(): o0_2 = zalreVio
        

        /**
         * Built once; getZalreVio returns this same instance on every call.
         */
        private val zalreVio : o0_2 = o0_2.a_2("ZalreVio")
          .a()
    }
}
