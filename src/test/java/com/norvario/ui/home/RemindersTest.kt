/*
 * Tests how MainActivity turns spoken sentences and the add-task dialog into alarms, stored
 * documents and list rows, and how ReminderReceiver notifies and rings when an alarm fires.
 * allowAlarms grants exact-alarm access before each test, and one test takes it back. speak feeds
 * speech by answering the recognizer request that the voice button starts, and tasks go through
 * openAddTask and fillTask. Scheduled alarms are read from the shadow AlarmManager through alarms,
 * and stored data through userCollection.
 */
package com.norvario.ui.home

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.speech.RecognizerIntent
import com.norvario.R
import com.norvario.click
import com.norvario.error
import com.norvario.idle
import com.norvario.item
import com.norvario.list
import com.norvario.newUser
import com.norvario.root
import com.norvario.shown
import com.norvario.start
import com.norvario.text
import com.norvario.toast
import com.norvario.type
import com.norvario.userCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read wraps the AlarmManager service at that moment rather than one
     * captured when the test object is built.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun allowAlarms() {
        // Each test starts with exact alarms allowed;
        // withoutExactAlarmAccessTheSpokenReminderIsNotSet turns this off before starting the
        // activity.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun speak(home: MainActivity, sentence: String) {
        home.root.click(R.id.voiceButton)
        // The voice button must start a speech recognition request for result; its own intent is
        // passed back to receiveResult so the answer matches that request.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        // The answer holds a single transcript, the sentence the activity has to parse.
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(sentence))
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, result)
        idle()
    }

    @Test
    fun spokenReminderSchedulesItsAlarmStoresAndListsIt() {
        val user = newUser()
        val home = start<MainActivity>()
        speak(home, "Remind me to call mom at 5 p.m.")

        // The expected trigger is today at 17:00:00, or tomorrow if that moment has passed: at
        // 18:10 the alarm goes to 17:00 on the next day.
        val expected = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 17); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
            if (before(Calendar.getInstance())) add(Calendar.DAY_OF_YEAR, 1)
        }
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // Compared in whole seconds, because expected keeps the current milliseconds, which set()
        // never clears.
        assertEquals(expected.timeInMillis / 1000, alarm.triggerAtTime / 1000)
        // The spoken "5 p.m." comes back as "5 pm" in the toast and in the row's time text.
        assertEquals("Reminder set: call mom at 5 pm", toast())
        assertEquals("call mom", home.list(R.id.reminders_listview).item(0).text(R.id.taskText))
        assertEquals("5 pm", home.list(R.id.reminders_listview).item(0).text(R.id.timeText))
        assertFalse(home.root.shown(R.id.empty_layout))
        // Exactly one document is stored for the spoken reminder.
        assertEquals(1, userCollection(user, "reminders").get().result.documents.size)

        // The spoken am/pm is read the same under a locale with other markers.
        val locale = Locale.getDefault()
        // Locale.KOREA is set only around the second speak and restored in finally, so the default
        // locale comes back even if speak throws.
        Locale.setDefault(Locale.KOREA)
        try { speak(home, "Remind me to water plants at 9:30 pm") } finally { Locale.setDefault(locale) }
        // Each alarm's trigger is turned into hour and minute in local time; "9:30 pm" must give
        // 21:30 next to the earlier 17:00.
        val times = alarms.scheduledAlarms.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.let { c -> c[Calendar.HOUR_OF_DAY] to c[Calendar.MINUTE] } }
        assertEquals(setOf(17 to 0, 21 to 30), times.toSet())
    }

    @Test
    fun withoutExactAlarmAccessTheSpokenReminderIsNotSet() {
        // Access is taken away before the activity starts, so the launch check already sees it
        // missing.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val user = newUser()
        val home = start<MainActivity>()
        // settingsOpened drains every recorded start and counts those for the exact-alarm settings
        // screen, so each call counts only the starts made since the previous call.
        val settingsOpened = { generateSequence { shadowOf(home).nextStartedActivity }.count { it.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM } }
        // The launch itself sends the user to that settings screen once.
        assertEquals(1, settingsOpened())
        speak(home, "Remind me to call mom at 5 pm")
        // The refused spoken reminder sends the user to the same settings screen once more.
        assertEquals(1, settingsOpened())
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(userCollection(user, "reminders").get().result.isEmpty)
        // Nothing is scheduled or stored, and the toast asks the user to allow exact alarms.
        assertEquals("Reminder not set: allow exact alarms and try again", toast())
    }

    @Test
    fun spokenSentenceInNoReminderFormIsRefused() {
        val user = newUser()
        val home = start<MainActivity>()
        speak(home, "what is the weather tomorrow")
        // A sentence that fits no reminder pattern gives this toast and leaves the alarms and the
        // storage empty.
        assertEquals("Couldn't recognize reminder format", toast())
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(userCollection(user, "reminders").get().result.isEmpty)
    }

    /**
     * Reaches the add-task dialog through the add popup, in the same way as the home menu.
     */
    private fun openAddTask(home: MainActivity): android.app.Dialog {
        home.root.click(R.id.addNew)
        shadowOf(app).latestPopupWindow.contentView.click(R.id.add_new_task)
        return ShadowDialog.getLatestDialog()
    }

    /** Fills the add-task dialog, picking [due] with the date and time pickers. */
    private fun fillTask(dialog: android.app.Dialog, title: String, due: Calendar) {
        dialog.window!!.decorView.type(R.id.etTaskTitle, title)
        dialog.window!!.decorView.type(R.id.etDescription, "Quarterly numbers")
        dialog.window!!.decorView.click(R.id.tvDueDate)
        // Tapping the due date opens a DatePickerDialog, and confirming it opens a
        // TimePickerDialog; both casts depend on that order.
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        datePicker.updateDate(due[Calendar.YEAR], due[Calendar.MONTH], due[Calendar.DAY_OF_MONTH])
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(due[Calendar.HOUR_OF_DAY], due[Calendar.MINUTE])
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun savedTaskAlarmsOneDayBeforeItsDueTimeAndIsListed() {
        val user = newUser()
        val home = start<MainActivity>()
        val dialog = openAddTask(home)
        // due is three days ahead at 10:30:00.000; seconds and milliseconds are zeroed to match
        // what the minute-only pickers can produce.
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        fillTask(dialog, "Report", due)
        // The chosen moment shows on tvDueDate as "dd MMM yyyy, hh:mm a" in the default locale.
        assertEquals(SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(due.time), dialog.window!!.decorView.text(R.id.tvDueDate))

        dialog.window!!.decorView.click(R.id.btnSave)
        assertFalse(dialog.isShowing)
        val alarm = alarms.scheduledAlarms.single()
        // The alarm is set exactly 86,400,000 ms before due, which is 10:30 two days from now.
        assertEquals(due.timeInMillis - 24 * 60 * 60 * 1000, alarm.triggerAtTime)
        assertEquals("Task saved successfully.", toast())
        val stored = userCollection(user, "tasks").get().result.documents.single()
        // The stored dueDate is the picked moment in epoch milliseconds, read back through
        // TasksModel.
        assertEquals(due.timeInMillis, stored.toObject(com.norvario.ui.home.tasks.TasksModel::class.java)!!.dueDate)
        assertEquals("Report", home.list(R.id.notes_task_listview).item(0).text(R.id.taskText))

        // A task due in less than a day is saved with no one-day-left alarm.
        val soon = openAddTask(home)
        // Due two hours ahead, so its one-day-before time has already passed: the save stores a
        // second task but the alarm count stays at one.
        fillTask(soon, "Call", Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) })
        soon.window!!.decorView.click(R.id.btnSave)
        assertEquals(2, userCollection(user, "tasks").get().result.documents.size)
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun addTaskNamesTheFirstMissingField() {
        val user = newUser()
        val home = start<MainActivity>()
        val view = openAddTask(home).window!!.decorView
        view.click(R.id.btnSave)
        // Save checks the fields in order and stops at the first empty one: title, then
        // description, then due date, which is reported by toast rather than on a field.
        assertEquals("title is required", view.error(R.id.taskTitleInputLayout))
        view.type(R.id.etTaskTitle, "Report")
        view.click(R.id.btnSave)
        assertEquals("description is required", view.error(R.id.descriptionInputLayout))
        view.type(R.id.etDescription, "Numbers")
        view.click(R.id.btnSave)
        assertEquals("due date is required", toast())
        // None of the refused saves schedules an alarm or stores a task.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(userCollection(user, "tasks").get().result.isEmpty)
    }

    @Test
    fun homeAsksForNotificationsAndMakesTheReminderChannel() {
        newUser()
        val home = start<MainActivity>()
        // Launch requests POST_NOTIFICATIONS, perhaps together with other permissions in the same
        // request.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(home).lastRequestedPermission.requestedPermissions)
        // The channel named by MainActivity.CHANNEL_ID exists once the activity is up.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(MainActivity.CHANNEL_ID))
    }

    @Test
    fun reminderAlarmRingsUntilStopAndTaskAlarmOnlyNotifies() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Every media source reports a 1000 ms duration and no preparation delay, so the
        // receiver's player can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The one-day-left intent posts a plain notification with its text, no actions and no
        // player.
        ReminderReceiver().onReceive(app, Intent().putExtra("task", "Only 1 day left to complete this task.").putExtra("title", "\u23F0 Reminder: Report"))
        val task = notifications.allNotifications.single()
        assertEquals("Only 1 day left to complete this task.", task.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(0, task.actions?.size ?: 0)
        assertNull(ReminderReceiver.mp)

        SystemClock.sleep(1)
        ReminderReceiver().onReceive(app, Intent(app, ReminderReceiver::class.java).putExtra("task", "call mom").putExtra("title", "Reminder"))
        // Picked by identity, because allNotifications now holds both notifications.
        val reminder = notifications.allNotifications.single { it !== task }
        assertEquals("Reminder", reminder.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("call mom", reminder.extras.getString(Notification.EXTRA_TEXT))
        // The ringing reminder keeps its player in ReminderReceiver.mp, playing and looping until
        // it is stopped.
        val player = ReminderReceiver.mp!!
        assertTrue(player.isPlaying)
        assertTrue(player.isLooping)

        // A second reminder ringing over the first releases the first one's player.
        SystemClock.sleep(1)
        ReminderReceiver().onReceive(app, Intent(app, ReminderReceiver::class.java).putExtra("task", "water plants").putExtra("title", "Reminder"))
        assertFalse(shadowOf(player).isReallyPlaying)
        val second = ReminderReceiver.mp!!
        val ringing = notifications.allNotifications.single { it !== task && it !== reminder }

        // The ringing reminder carries a single STOP action; sending its PendingIntent clears mp,
        // stops the second player and shows the toast.
        assertEquals("STOP", ringing.actions.single().title)
        ringing.actions.single().actionIntent.send()
        idle()
        assertNull(ReminderReceiver.mp)
        assertFalse(shadowOf(second).isReallyPlaying)
        assertEquals("Alarm Stopped", toast())
        // Stopping removes only the ringing notification; the task notification and the first
        // reminder remain.
        assertEquals(setOf(task, reminder), notifications.allNotifications.toSet())
    }
}
