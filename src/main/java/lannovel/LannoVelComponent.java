package lannovel;

import com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity;

/** The injection call LannoVelActivityBase makes once its context is available. */
public interface LannoVelComponent {
    void injectLannoVelActivity(LannoVelActivity activity);
}
