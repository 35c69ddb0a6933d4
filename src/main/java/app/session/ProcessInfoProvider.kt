/*
 * Builds Crashlytics process details for the app's own processes. getAppProcesses asks
 * ActivityManager for the running processes, keeps those that share the application's uid, and
 * marks as default the one whose name equals the application's main process name.
 * getCurrentProcess picks the entry whose pid matches Process.myPid(). buildProcessInfo fills any
 * field it is not given with zero or false.
 */
package app.session

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails as ProcessInfo

object ProcessInfoProvider {

    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): ProcessInfo = buildProcessInfo(processName, pid, importance)

    fun getAppProcesses(context: Context): List<ProcessInfo> {
        val packageUid = context.applicationInfo.uid
        val mainProcessName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list gives an empty result. Null entries are
        // dropped before the uid filter runs.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        return (activityManager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == packageUid }
            .map { appProcessInfo ->
                ProcessInfo.builder()
                    .setProcessName(appProcessInfo.processName)
                    .setPid(appProcessInfo.pid)
                    .setImportance(appProcessInfo.importance)
                    .setDefaultProcess(appProcessInfo.processName == mainProcessName)
                    .build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        val currentPid = Process.myPid()
        // With no matching pid, the fallback has importance 0 and is not marked default, even in
        // the main process.
        return getAppProcesses(context).firstOrNull { it.getPid() == currentPid }
            ?: buildProcessInfo(getCurrentProcessName(), currentPid)
    }

    private fun getCurrentProcessName(): String =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else {
            Application.getProcessName() ?: ""
        }

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfo =
        ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
}
