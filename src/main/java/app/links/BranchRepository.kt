package app.links

import android.app.Activity
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto

/**
 * Branch deep links: starts the Branch session of an activity, handing each canonical identifier
 * it reports to [callback], and creates the share link of a calm.
 */
abstract class BranchRepository {

    abstract fun createShareContent(calmDto: CalmDto): BranchLink

    abstract fun startSession(activity: Activity, skipIntent: Boolean, callback: (String) -> Unit)
}
