/*
 * Asks Play's in-app update service whether a newer app version is available and reports a Boolean
 * through the callback. Each check builds a manager from the replaceable companion factory, using
 * the application context, and then listens on its update-info task.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.torvatec.mhand.presentation.feature.splash.viewmodel.checkUpdate.CheckUpdateService
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE

class CheckUpdateServiceImpl(private val activity: Activity) : CheckUpdateService {

    override fun checkIsUpdateAvailable(callback: (Boolean) -> Unit) {
        val appUpdateManager = createManager(activity.applicationContext)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask
            .addOnSuccessListener {
                // Only UPDATE_AVAILABLE counts, so states such as an update already in progress
                // report false.
                callback(it.updateAvailability() == UPDATE_AVAILABLE)
            }.addOnFailureListener {
                // A failed lookup is reported as no update rather than as an error.
                callback(false)
            }
    }

    companion object {
        /** The Play Store's side; a test hands in the library's FakeAppUpdateManager here. */
        var createManager: (Context) -> AppUpdateManager = AppUpdateManagerFactory::create
    }
}
