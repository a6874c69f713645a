package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class BusinessListType {
    public companion object {
		/**
		 * Declares before and limit as argument names. The strings must match the schema's
		 * spelling.
		 */
		public val before: ArgumentDefinition = ArgumentDefinition.Builder("before").build()
		public val limit: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()
		public val businessListType: ObjectType = ObjectType.Builder("BusinessList").build()
	}
}
