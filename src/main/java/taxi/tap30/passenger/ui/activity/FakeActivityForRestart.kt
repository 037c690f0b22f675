/*
 * Shows a placeholder screen, then restarts the main screen in one of two ways chosen by a boolean
 * extra. onCreate posts relaunchMainActivity after a 300 ms delay. If the KILL_APPLICATION extra
 * is true, restartProcess schedules MainActivity through AlarmManager and ends the process.
 * Otherwise MainActivity starts in a fresh, cleared task within the same process.
 */
package taxi.tap30.passenger.ui.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import taxi.tap30.passenger.MainActivity
import taxi.tapsi.passengers.R

class FakeActivityForRestart : AppCompatActivity() {

    companion object {
        const val KILL_APPLICATION = "kill_app"

        const val CHANGE_LAN = "change_lan"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_for_restart)

        Handler().postDelayed({ relaunchMainActivity() }, 300)
    }

    private fun relaunchMainActivity() {

        // A missing extra counts as false, so the in-process path is taken.
        var isRelaunchApp = intent.getBooleanExtra(KILL_APPLICATION, false)

        if (isRelaunchApp) {
            restartProcess()
        } else {
            finish()
            // The three flags drop every existing activity, so MainActivity becomes the only root
            // of a new task.
            startActivity(Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }
    }

    fun restartProcess() {
        val mStartActivity = Intent(this, MainActivity::class.java)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val mPendingIntentId = 0

        val mPendingIntent = PendingIntent.getActivity(
            baseContext,
            mPendingIntentId,
            mStartActivity,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = baseContext.getSystemService(ALARM_SERVICE) as AlarmManager
        // The alarm fires 100 ms of wall-clock time later, after the exit below, so the
        // PendingIntent starts MainActivity in a new process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
        finish()
        System.exit(2)
    }
}
