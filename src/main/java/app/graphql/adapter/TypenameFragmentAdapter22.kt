/*
 * Handles ArticleVouchersQuery.VoucherItem as a "__typename" string plus a voucher content
 * fragment. SaleItemAdapter reads that fragment from the same JSON object and writes it back after
 * the typename.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.SaleItemAdapter
import app.graphql3.ArticleVouchersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter22: Resolver<ArticleVouchersQuery.VoucherItem> {
	private val responseNames = listOf("__typename")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleVouchersQuery.VoucherItem {
		var typename: String? = null
		
		// Only "__typename" is selected here. The rest of the object is read by the fragment pass
		// after the rewind.
		while (reader.selectName(responseNames) == 0) {
			typename = StringAdapter.resolve(reader, customScalarAdapters)
		}
		
		// the fragment adapter reads the same object again from its start
		reader.rewind()
		val voucherContentFragment = SaleItemAdapter.resolve(reader, customScalarAdapters)
		
		// The failure for a missing "__typename" comes after SaleItemAdapter has read the object,
		// so an error thrown by the fragment adapter surfaces first.
		if (typename == null) throw fail(reader, "__typename")
		return ArticleVouchersQuery.VoucherItem(typename, voucherContentFragment)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ArticleVouchersQuery.VoucherItem) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
		
		SaleItemAdapter.toJson(writer, customScalarAdapters, `value`.voucherContentFragment)
	}
}
