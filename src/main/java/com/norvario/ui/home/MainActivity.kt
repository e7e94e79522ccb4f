/*
 * Runs the home screen: it greets the signed-in Firebase user, loads that user's reminders and
 * tasks from Firestore into two in-memory lists, and lets the user add more by voice or through a
 * dialog. A spoken phrase is matched by a regex and turned into a 24-hour time. It is then
 * scheduled as an exact alarm to ReminderReceiver and, only if scheduling succeeded, saved under
 * tasks/{uid}/reminders. A typed task is saved under tasks/{uid}/tasks, with an alarm set one day
 * before its due time. getReminderList starts getTaskList, and both call manageLayout, which shows
 * the empty view only when both lists are empty.
 */
package com.norvario.ui.home

import android.Manifest
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvario.R
import com.norvario.databinding.ActivityMainBinding
import com.norvario.ui.auth.ProfileScreen
import com.norvario.ui.email.EmailDraftsScreen
import com.norvario.ui.home.reminders.ReminderAdapter
import com.norvario.ui.home.reminders.ReminderModel
import com.norvario.ui.home.tasks.TasksAdapter
import com.norvario.ui.home.tasks.TasksModel
import com.norvario.ui.voiceio.VoiceIO
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Activity for the home screen; it holds the Firestore-backed reminder and task lists and owns
 * both alarm paths: a spoken reminder at an exact clock time, and a typed task one day before its
 * due time.
 */
class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Notification channel ID that createNotificationChannel registers; it is a public
         * constant, so other classes can refer to it.
         */
        const val CHANNEL_ID = "reminder_channel"
        /**
         * Request code passed with the POST_NOTIFICATIONS permission request in setUp.
         */
        private const val POST_NOTIFICATIONS_PERMISSION_CODE = 1002
    }

    /**
     * Set in onCreate before setUp runs; every method below reaches views through it, so none of
     * them may run before onCreate.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var reminderAdapter: ReminderAdapter
    /**
     * Handed to reminderAdapter in setupRecyclerview and afterwards only cleared and refilled in
     * place, never reassigned; manageLayout reads its size.
     */
    private val reminderList: ArrayList<ReminderModel> = arrayListOf()

    private lateinit var tasksAdapter: TasksAdapter
    /**
     * Same arrangement for tasksAdapter: getTaskList refills it in place and manageLayout reads
     * its size.
     */
    private val tasksNotesList: ArrayList<TasksModel> = arrayListOf()
    /**
     * The binding has to be inflated and set as content before setUp and loadAd, since both reach
     * every view through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        // Pads the content root by the navigation bar height at the bottom only, because the
        // edge-to-edge window lets content draw under the system bars; the insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(0, 0, 0, insets.bottom) // Only bottom inset
            windowInsets
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()
        loadAd()
    }


    /**
     * setupRecyclerview must create both adapters before getReminderList, which it starts, can
     * deliver results into them.
     */
    private fun setUp() {
        setUserDetail()
        onClickElements()
        setupRecyclerview()
        // Every alarm posts to this channel, so it exists before any can fire. Recreating an
        // existing channel with the same ID has no effect.
        createNotificationChannel()
        // Without this grant on API 33+, alarms post no notification and a reminder has no STOP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), POST_NOTIFICATIONS_PERMISSION_CODE)
        }
        // On API 31+ the user is sent to the exact-alarm settings page at launch when that access
        // is missing, because scheduleReminder schedules nothing without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                startActivity(intent)
            }
        }
    }


    /**
     * Both lists scroll vertically; the first load starts here, and getReminderList goes on to
     * start getTaskList.
     */
    private fun setupRecyclerview() {
        binding.remindersListview.layoutManager = LinearLayoutManager(this)
        reminderAdapter = ReminderAdapter(this, reminderList)
        binding.remindersListview.adapter = reminderAdapter

        binding.notesTaskListview.layoutManager = LinearLayoutManager(this)
        tasksAdapter = TasksAdapter(this, tasksNotesList)
        binding.notesTaskListview.adapter = tasksAdapter

        getReminderList()
    }


    private fun onClickElements() {
        onTapAdd()
        onTapMic()
        onClickProfile()
    }

    private fun onClickProfile() {
        // The toolbar view named backButton serves as the entry to the profile screen here.
        binding.customToolBarLayout.backButton.setOnClickListener {
            startActivity(Intent(this, ProfileScreen::class.java))
        }
    }

    private fun onTapMic() {
        binding.customBottomNav.voiceButton.setOnClickListener {
            startSpeechRecognition()
        }
    }

    private fun onTapAdd() {
        // The tapped view is passed along as the popup's anchor.
        binding.addNew.setOnClickListener { showPopupMenu(it) }
    }

    private fun setUserDetail() {
        val user = FirebaseAuth.getInstance().currentUser
        // With no signed-in user or no display name, the greeting still shows, with an empty name.
        binding.customToolBarLayout.toolbarTitle.text = "Hi, ${user?.displayName.orEmpty()} \uD83D\uDC4B"
        // INVISIBLE rather than GONE keeps the icon's space, so the rest of the toolbar does not
        // shift.
        binding.customToolBarLayout.notification.visibility = View.INVISIBLE
    }

    private fun showPopupMenu(v: View) {
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent, so it has no size until it is measured below.
        val popupView = inflater.inflate(R.layout.add_option_menu, null)
        // Find the views in the popup
        val composeEmail = popupView.findViewById<LinearLayout>(R.id.compose_email)
        val addNew = popupView.findViewById<LinearLayout>(R.id.add_new_task)
        val voiceIO = popupView.findViewById<LinearLayout>(R.id.voice_io)
        composeEmail.setOnClickListener { startActivity(Intent(this, EmailDraftsScreen::class.java)) }
        voiceIO.setOnClickListener { startActivity(Intent(this, VoiceIO::class.java)) }

        // Opening the task dialog also requests a fresh banner ad.
        addNew.setOnClickListener {
            openPopUpForAddTask()
            loadAd()
        }

        // Measured with UNSPECIFIED specs to get its natural size before it is shown; the
        // placement below needs both values.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popupView.measuredHeight
        val popupWidth = popupView.measuredWidth

        // Show at specific location (anchor view position)
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val x = location[0]
        // The popup is centred over the anchor with its bottom edge on the anchor's top: an anchor
        // at x 400 that is 100 wide, with a popup 300 wide, puts the popup's left edge at 400 + 50
        // - 150 = 300.
        val y = location[1]

        // Focusable, with a transparent background and outside touches enabled, so a tap outside
        // the popup dismisses it.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true

        // Popup shows above the provided anchor view
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x + v.width / 2 - popupWidth / 2, y - popupHeight)
    }

    /**
     * Assigned in the init block during construction; the activity result API requires
     * registration before the activity reaches STARTED, so this cannot wait for a click handler.
     */
    private val speechRecognizerLauncher: ActivityResultLauncher<Intent>

    /**
     * Free-form model, with a prompt that shows the phrase shape the regex in the result callback
     * expects.
     */
    private fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say something like : Remind me to call mom at 12:00 PM")
        speechRecognizerLauncher.launch(intent)
    }

    init {
        // Only a RESULT_OK result is handled; cancelled or failed recognition does nothing.
        speechRecognizerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultList = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first returned alternative is used. Periods are removed, so a
                // transcript such as "5 p.m." becomes "5 pm" and the am/pm part of the regex can
                // match.
                resultList?.get(0)?.replace(".","")?.let { speech ->
                    Log.i(TAG, "result: $speech")
                    // Regex to extract task and time
                    val regex = Regex("remind me to (.+?) at ([0-9]{1,2}(?::[0-9]{2})? ?(?:am|pm))", RegexOption.IGNORE_CASE)
                    // find searches anywhere in the text. The lazy task group stops at the first "
                    // at " followed by a valid time: "remind me to meet at the cafe at 5 pm" gives
                    // task "meet at the cafe" and time "5 pm", because "the cafe" cannot match the
                    // time pattern.
                    val match = regex.find(speech)

                    if (match != null) {
                        val (taskDescription, timeString) = match.destructured
                        // A time that fails to parse falls back to noon; see
                        // parseTimeTo24HrFormat.
                        val (hour, minute) = parseTimeTo24HrFormat(timeString.trim())
                        // This only opens the settings page and returns at once, so the check
                        // inside scheduleReminder still sees the access state from before the user
                        // acts.
                        requestExactAlarmPermission()
                        // The reminder is saved only when an alarm was actually scheduled.
                        if (scheduleReminder(taskDescription, hour, minute)) {
                            // The time is stored as the spoken text, such as "5 pm", not as a
                            // timestamp; ordering relies on the separate timestamp field.
                            saveReminder(taskDescription, timeString)
                            Toast.makeText(this, "Reminder set: $taskDescription at $timeString", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, "Reminder not set: allow exact alarms and try again", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(this, "Couldn't recognize reminder format", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Writes to tasks/{uid}/reminders; without a signed-in user, nothing happens.
     */
    private fun saveReminder(task: String, time: String) {
        val user = FirebaseAuth.getInstance().currentUser
        val uid = user?.uid ?: return

        val taskData = hashMapOf(
            "task" to task,
            "time" to time,
            "timestamp" to System.currentTimeMillis()
        )

        val firestore = FirebaseFirestore.getInstance()

        // add creates a document with a generated ID, so saying the same phrase twice stores two
        // documents.
        firestore.collection("tasks")
            .document(uid)
            .collection("reminders")
            .add(taskData)
            .addOnSuccessListener {
                // Success
                Log.d("Firestore", "Task saved successfully.")
                 // A successful write reloads both lists, since getReminderList also starts
                 // getTaskList.
                 getReminderList()
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Failed to save task", exception)
            }
    }

    /**
     * Shows the progress view before the query; it is hidden only in getTaskList's callbacks, and
     * this method starts getTaskList at its end.
     */
    fun getReminderList() {
        binding.homeDataProgress.visibility = View.VISIBLE
        binding.emptyLayout.visibility=View.GONE
        val user = FirebaseAuth.getInstance().currentUser
        // With no signed-in user, the method returns here, before either query runs.
        val userFirebaseId = user?.uid ?: return

        val firestore = FirebaseFirestore.getInstance()
        // Newest first, by the timestamp written in saveReminder.
        firestore.collection("tasks")
            .document(userFirebaseId)
            .collection("reminders")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { snapshots ->

                reminderList.clear()

                // Documents that map to null are skipped.
                for (doc in snapshots.documents) {
                    val task = doc.toObject(ReminderModel::class.java)
                    task?.let { reminderList.add(it) }
                }
                // An empty result hides the whole reminder section rather than showing an empty
                // list.
                if (reminderList.size > 0) {
                    binding.reminderMainLayout.visibility = View.VISIBLE
                    reminderAdapter.notifyDataSetChanged()
                } else {
                    binding.reminderMainLayout.visibility = View.GONE
                }
                manageLayout()
            }
            .addOnFailureListener { e ->
                Log.e("MainActivity", "Failed to fetch tasks", e)
            }
        // The task query starts right away without waiting for the reminder result. manageLayout
        // runs when either result returns, so the later one settles the empty state.
        getTaskList()
    }
    /**
     * Turns the captured time into (hour, minute) in 24-hour form. "5 pm" becomes "5:00 pm", then
     * "5:00PM", which parses as (17, 0); "12:30 am" gives (0, 30). Any parse failure returns (12,
     * 0).
     */
    private fun parseTimeTo24HrFormat(time: String): Pair<Int, Int> {
        // The regex matched English am/pm with or without a space, so spaces are dropped and the
        // markers read in English whatever the device's locale.
        val sdf = SimpleDateFormat("h:mma", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        try {
            // Add ":00" minutes after the hour when only the hour was spoken
            val withMinutes = if (!time.contains(":")) time.replaceFirst(Regex("^(\\d{1,2})"), "\$1:00") else time
            val date = sdf.parse(withMinutes.replace(" ", "").replace("am", "AM", true).replace("pm", "PM", true))
            if (date != null) {
                calendar.time = date
                // Only the hour and minute are read; the date part of the parsed value is ignored.
                return Pair(calendar[Calendar.HOUR_OF_DAY],calendar[Calendar.MINUTE] )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return  Pair(12,0)
    }

    /**
     * On API 31+, opens the exact-alarm settings page for this app only, through the package: URI,
     * when access is missing; on lower API levels it does nothing.
     */
    private fun requestExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
            }
        }
    }
    /**
     * Schedules one exact alarm at the next occurrence of hour:minute and returns whether it did.
     */
    private fun scheduleReminder(task: String, hour: Int, minute: Int): Boolean {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Without exact-alarm access on API 31+, nothing is scheduled and false is returned; the
        // caller has already sent the user to settings and saves nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            return false
        }

        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }

        // A time already past today moves to the next day: at 18:00, "5 pm" gives 17:00 today,
        // which is before now, so the alarm is set for 17:00 tomorrow.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Create Intent for Reminder Receiver
        val intent = Intent(this, ReminderReceiver::class.java).apply {
            putExtra("task", task)
            putExtra("title","Reminder")
        }

        // The request code is the trigger time in seconds. Two reminders for the same minute share
        // it and the same intent, so they resolve to one PendingIntent: FLAG_UPDATE_CURRENT
        // replaces the first one's extras, and the new alarm replaces the first alarm.
        // FLAG_IMMUTABLE is required when targeting API 31+.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            (calendar.timeInMillis / 1000).toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT  or PendingIntent.FLAG_IMMUTABLE
        )

        // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the exact wall-clock time and wakes
        // the device, even in Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )

        Log.d("Reminder", "Alarm set for: ${SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(calendar.time)}")
        return true
    }

    /**
     * Channels exist only from API 26; below that, nothing is created.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Reminders"
            val description = "Reminder Notifications"
            // High importance lets notifications on this channel show as heads-up alerts. If the
            // user later lowers it, recreating the channel does not raise it back.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                this.description = description
                enableLights(true)
                lightColor = Color.BLUE
            }
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Shows the add-task dialog; a save goes through only with a title, a description and a due
     * date picked through showDateTimePicker.
     */
    private fun openPopUpForAddTask() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_add_task)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val btnSave = dialog.findViewById<Button>(R.id.btnSave)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val taskTitle = dialog.findViewById<EditText>(R.id.etTaskTitle)
        val taskTitleInputLayout = dialog.findViewById<TextInputLayout>(R.id.taskTitleInputLayout)
        val taskDescription = dialog.findViewById<EditText>(R.id.etDescription)
        val descriptionInputLayout = dialog.findViewById<TextInputLayout>(R.id.descriptionInputLayout)
        // The due date text is set only by the picker, in the format converetToTimeStamp parses.
        val taskDueDate = dialog.findViewById<TextView>(R.id.tvDueDate)
        taskDueDate.setOnClickListener {
            showDateTimePicker(taskDueDate)
        }
        btnSave.setOnClickListener {
            val timestamp = converetToTimeStamp(taskDueDate.text.toString())
            val title = taskTitle.text.toString().trim()
            val desc = taskDescription.text.toString().trim()
            // A zero timestamp means no date was picked or the text failed to parse.
            if (title.isNotEmpty() && desc.isNotEmpty() && timestamp!=0L ) {
                dialog.dismiss()
                // The dialog closes first. The task is saved whether or not scheduleReminder sets
                // an alarm.
                scheduleReminder(this,title, timestamp)
                saveTask(title,desc,timestamp)
            } else {
                // Only the first missing field is flagged per tap: title, then description, then
                // due date.
                if (title.isEmpty()){  taskTitleInputLayout.error = "title is required"}
                else if (desc.isEmpty()){descriptionInputLayout.error = "description is required"}
                else Toast.makeText(this, "due date is required", Toast.LENGTH_SHORT).show()
            }
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Parses with the same pattern and locale that showDateTimePicker formats with, so the two
     * patterns must stay identical. Blank text or a parse failure returns 0, which the save
     * handler treats as a missing date.
     */
    private fun converetToTimeStamp(duedate: String):Long{
        val dateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        try {
            if(duedate.isBlank())
                return 0
            val date = dateFormat.parse(duedate)

            // Convert Date to Timestamp (milliseconds)
            return date?.time ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Chains a date picker into a time picker, both starting at the current moment, and writes the
     * result into tvDueDate only when it is later than the moment the picker opened.
     */
    private fun showDateTimePicker(tvDueDate:TextView) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // Create a new calendar to hold selected date/time
        val selectedCalendar = Calendar.getInstance()

        // Step 1: Date Picker
        val datePickerDialog = DatePickerDialog(
            tvDueDate.context,
            { _, year, monthOfYear, dayOfMonth ->
                selectedCalendar.set(Calendar.YEAR, year)
                selectedCalendar.set(Calendar.MONTH, monthOfYear)
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // Step 2: Time Picker
                val timePickerDialog = TimePickerDialog(
                    tvDueDate.context,
                    { _, hourOfDay, minute ->
                        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        selectedCalendar.set(Calendar.MINUTE, minute)
                        selectedCalendar.set(Calendar.SECOND, 0)

                        // Check if selected time is in the future
                        if (selectedCalendar.timeInMillis > calendar.timeInMillis) {
                            val formatter = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                            tvDueDate.text = formatter.format(selectedCalendar.time)

                            val timestampMillis = selectedCalendar.timeInMillis
                            Log.d("DueDate", "Selected due date in millis: $timestampMillis")
                        } else {
                            Toast.makeText(tvDueDate.context, "Please select a future time", Toast.LENGTH_SHORT).show()
                        }
                    },
                    currentHour,
                    currentMinute,
                    false
                )
                // The time picker uses the 12-hour view and appears only after a date has been
                // chosen.
                timePickerDialog.show()
            },
            currentYear,
            currentMonth,
            currentDay
        )

        // Restrict dates to today and future
        datePickerDialog.datePicker.minDate = calendar.timeInMillis

        // minDate is the current moment, so past days cannot be picked; the check in the time
        // callback covers earlier hours of today.
        datePickerDialog.show()
    }


    /**
     * Writes to tasks/{uid}/tasks, with dueDate in epoch milliseconds and timestamp as the
     * creation time used for ordering; without a signed-in user, nothing happens.
     */
    private fun saveTask(title: String,description: String,duedateTimestanp: Long) {
        val user = FirebaseAuth.getInstance().currentUser
        val uid = user?.uid ?: return

        val taskData = hashMapOf(
            "title" to title,
            "description" to description,
            "dueDate" to duedateTimestanp,
            "timestamp" to System.currentTimeMillis()
        )

        val firestore = FirebaseFirestore.getInstance()

        firestore.collection("tasks")
            .document(uid)
            .collection("tasks")
            .add(taskData)
            .addOnSuccessListener {
                // Success
                Log.d("Firestore", "Task saved successfully.")
                Toast.makeText(this, "Task saved successfully.", Toast.LENGTH_SHORT).show()
                // Only the task list is reloaded here; the reminder list stays as it is.
                getTaskList()
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Failed to save task", exception)
                Toast.makeText(this, "Failed to save task.", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Refills tasksNotesList, then hides the progress view and updates the empty view on both the
     * success and the failure path.
     */
    private fun getTaskList() {
        val user = FirebaseAuth.getInstance().currentUser
        val userFirebaseId = user?.uid ?: return


        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("tasks")
            .document(userFirebaseId)
            .collection("tasks")
            .orderBy("timestamp", Query.Direction.DESCENDING) // Newest first
            .get()
            .addOnSuccessListener { snapshots ->

                tasksNotesList.clear()

                for (doc in snapshots.documents) {
                    val task = doc.toObject(TasksModel::class.java)
                    task?.let { tasksNotesList.add(it)
                        Log.i(TAG, "getTaskList: ${it.toString()}")
                    }
                }
                // As with reminders, an empty result hides the whole task section.
                if (tasksNotesList.size>0) {
                    binding.tasksNotesMainLayout.visibility = View.VISIBLE
                    tasksAdapter.notifyDataSetChanged()
                } else {
                    binding.tasksNotesMainLayout.visibility = View.GONE
                }
                binding.homeDataProgress.visibility = View.GONE
                manageLayout()
            }
            .addOnFailureListener { e ->
                Log.e("MainActivity", "Failed to fetch tasks", e)
                binding.homeDataProgress.visibility = View.GONE
                manageLayout()
            }
    }


    /**
     * Sets an alarm one day before a task's due time: a task due in three days at 09:00 alarms in
     * two days at 09:00.
     */
    private fun scheduleReminder(context: Context, taskTitle: String, dueTimestamp: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Subtract 1 day (in milliseconds)
        val reminderTime = dueTimestamp - AlarmManager.INTERVAL_DAY
        // A task due in less than a day has no one-day-left moment to alarm at.
        if (reminderTime <= System.currentTimeMillis()) return

        // Create an intent that will be triggered
        val intent = Intent(context, ReminderReceiver::class.java).apply {
            putExtra("task", "Only 1 day left to complete this task.") // Notification message
            putExtra("title","\u23F0 Reminder: $taskTitle") // Task title
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            reminderTime.toInt(), // Unique request code
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Set the alarm
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            // Without exact-alarm access on API 31+, only the settings page opens, and no alarm is
            // set for this task, even if access is granted later.
            context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                reminderTime,
                pendingIntent
            )
        }
    }
    /**
     * Initializes the Mobile Ads SDK and loads a banner; this runs at startup and each time the
     * add-task option in the popup is tapped.
     */
    private fun loadAd(){
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        binding.bannerAdd.loadAd(adRequest)
    }
    /**
     * Both lists start empty, so on the first load a reminder result that arrives before the task
     * result can show the empty view until the tasks arrive.
     */
    private fun manageLayout() {
        if (tasksNotesList.size==0 && reminderList.size==0){
            binding.emptyLayout.visibility=View.VISIBLE
        }else
            binding.emptyLayout.visibility=View.GONE
    }

    /**
     * finishAffinity also finishes the activities below this one in the task that share its
     * affinity, so back leaves the whole stack instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish() // Finish the current activity
        finishAffinity() // Finish all activities in the task stack
    }
}
