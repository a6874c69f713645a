/*
 * Wraps the view_article_composer_stock_info layout, whose root is itself an ArticleStockInfoView,
 * so no child lookup happens and bind only null-checks and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView;

import androidx.viewbinding.ViewBinding;

public final class DravaVikStockInfoBinding implements ViewBinding {
	@NonNull
	private final ArticleStockInfoView rootView;

	@NonNull
	public final ArticleStockInfoView stockInfo;

	private DravaVikStockInfoBinding(@NonNull ArticleStockInfoView rootView,
			@NonNull ArticleStockInfoView stockInfo) {
		this.rootView = rootView;
		this.stockInfo = stockInfo;
	}

	@Override
	@NonNull
	public ArticleStockInfoView getRoot() {
		return rootView;
	}

	@NonNull
	public static DravaVikStockInfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated detached. When attachToParent is true the root is added to
		// parent, which must then be non-null.
		View root = inflater.inflate(R.layout.view_article_composer_stock_info, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DravaVikStockInfoBinding bind(@NonNull View rootView) {
		// The explicit check throws a NullPointerException with the message rootView before the
		// cast is attempted.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The layout's root is the stock info view itself.
		ArticleStockInfoView stockInfo = (ArticleStockInfoView) rootView;

		// rootView and stockInfo refer to the same object. A root of any other type fails with
		// ClassCastException before construction.
		return new DravaVikStockInfoBinding((ArticleStockInfoView) rootView, stockInfo);
	}
}
