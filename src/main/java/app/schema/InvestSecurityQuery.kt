package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.FieldType

abstract class InvestSecurityQuery {
    companion object {
        val modeParam = ArgumentDefinition.Builder("mode").build()
        val dateFromParam = ArgumentDefinition.Builder("date_from").build()
        val dateToParam = ArgumentDefinition.Builder("date_to").build()
        val sentimentParam = ArgumentDefinition.Builder("sentiment").build()
        val dateBeforeParam = ArgumentDefinition.Builder("date_before").build()
        /**
         * This has the same name "mode" as modeParam but is a separate instance.
         */
        val modeSecondaryParam = ArgumentDefinition.Builder("mode").build()
        val key = FieldType.Builder("InvestSecurity").build()
    }
}
