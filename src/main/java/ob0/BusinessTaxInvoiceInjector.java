package ob0;

import com.meltatra.longtunman.feature.sponsor.business.address.activity.BusinessTaxInvoiceInfoActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BusinessTaxInvoiceInjector {
    void injectBusinessTaxInvoiceInfoActivity(BusinessTaxInvoiceInfoActivity target);
}
