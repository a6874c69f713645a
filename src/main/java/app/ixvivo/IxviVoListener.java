package app.ixvivo;

import com.meltatra.longtunman.feature.ixviVo.activity.IxviVoActivity;

/**
 * Single callback that receives the IxviVoActivity instance.
 */
public interface IxviVoListener {
    void onEngaged(IxviVoActivity context);
}
