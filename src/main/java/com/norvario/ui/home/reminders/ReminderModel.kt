package com.norvario.ui.home.reminders

/** One stored voice reminder, as saveReminder writes it; toObject fills it by field name. */
data class ReminderModel(
    var task: String? = null,
    var time: String? = null,
    var timestamp: Long = 0L
)
