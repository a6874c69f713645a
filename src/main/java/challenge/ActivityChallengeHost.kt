package challenge

import androidx.appcompat.app.AppCompatActivity
import host.ChallengeHost

/** The challenge screen as the current host while no challenge fragment is shown. */
internal class ActivityChallengeHost(val activity: AppCompatActivity) : ChallengeHost
