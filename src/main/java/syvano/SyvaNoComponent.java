package syvano;

import com.meltatra.longtunman.feature.reservation.syvaNo.activity.SyvaNoActivity;

/**
 * The component's side of the attached-vouchers screen's injection: SyvaNoActivityBase casts its
 * component to this and hands itself over to have its fields set.
 */
public interface SyvaNoComponent {
    void injectSyvaNoActivity(SyvaNoActivity activity);
}
