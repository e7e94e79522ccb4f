/*
 * Handles the STOP action on a reminder notification. It stops and releases the shared looping
 * player and clears its reference so the next reminder starts fresh, then cancels the notification
 * id that the reminder stored.
 */
package com.norvario.ui.home

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class StopReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        ReminderReceiver.mp?.stop()

        ReminderReceiver.mp?.release()

        ReminderReceiver.mp = null

        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        manager.cancel(ReminderReceiver.notificationId)

        Toast.makeText(context, "Alarm Stopped", Toast.LENGTH_SHORT).show()
    }
}
