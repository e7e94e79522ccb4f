package com.norvario.ui.home

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.norvario.R

class ReminderReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Held in the companion so StopReceiver, a separate receiver instance, can reach the
         * looping player started here; a later reminder releases the earlier player before
         * replacing the reference.
         */
        var mp: MediaPlayer? = null

        /** Id of the notification whose tone [mp] plays, which StopReceiver cancels. */
        var notificationId = 0
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("ReminderReceiver", "Alarm received at: ${System.currentTimeMillis()}")

        val message = intent?.getStringExtra("task") ?: "Reminder"
        // The "title" extra becomes the notification title and "task" the body text; a missing
        // "title" falls back to "Reminder", which selects the looping-tone branch below.
        val title = intent?.getStringExtra("title") ?: "Reminder"

        context?.let { ctx ->
            // Id is derived from the current time, e.g. 1700000000123 % 2147483647 fits in an
            // Int, so reminders do not replace one another.
            val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

            val stopIntent = Intent(ctx, StopReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT means every reminder shares one stop
            // PendingIntent.
            val stopPending = PendingIntent.getBroadcast(
                ctx,
                0,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(ctx, MainActivity.CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            // Only this branch plays a looping tone and adds a STOP action; other titles get the
            // default alarm sound on the notification, with no stop action.
            if (title == "Reminder") {
                notificationId = id

                mp?.release()
                mp = MediaPlayer.create(ctx, R.raw.reminder_tone)

                mp?.isLooping = true

                mp?.start()

                builder.addAction(R.drawable.access_time, "STOP", stopPending)

            } else {

                val soundUri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

                builder.setSound(soundUri)
            }

            val manager = NotificationManagerCompat.from(ctx)

            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                manager.notify(id, builder.build())
            }
        }
    }
}
