/*
 * Tests TaskFullScreen, the detail screen reached by tapping a task row. The first test checks its
 * title, description and formatted added and due dates, and that delete removes only that task.
 * The second checks the delete path when no stored task has the given timestamp. Tasks are stored
 * with userCollection before MainActivity starts, and the intent from the tap is handed to
 * start<TaskFullScreen> to open the detail.
 */
package com.norvario.ui.home

import android.content.Intent
import com.norvario.R
import com.norvario.click
import com.norvario.idle
import com.norvario.item
import com.norvario.list
import com.norvario.newUser
import com.norvario.nextStarted
import com.norvario.root
import com.norvario.shown
import com.norvario.start
import com.norvario.text
import com.norvario.toast
import com.norvario.userCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TaskFullScreenTest {
    @Test
    fun tappedTaskShowsItsDetailsAndDeleteRemovesOnlyIt() {
        val user = newUser()
        // A fixed creation moment; due is three days, 259,200,000 ms, later.
        val created = 1_700_000_000_000L
        val due = created + 3 * 24 * 60 * 60 * 1000L
        // "Keep" has the earlier timestamp, so "Report" is row 0 and is the task tapped.
        userCollection(user, "tasks").add(mapOf("title" to "Keep", "description" to "stays", "dueDate" to due, "timestamp" to created - 1))
        userCollection(user, "tasks").add(mapOf("title" to "Report", "description" to "Quarterly numbers", "dueDate" to due, "timestamp" to created))
        val home = start<MainActivity>()
        idle()

        home.list(R.id.notes_task_listview).item(0).performClick()
        // The tap must start TaskFullScreen; that intent is reused so the detail gets the same
        // extras.
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(TaskFullScreen::class.java.name, intent.component!!.className)
        val detail = start<TaskFullScreen>(intent)
        val day = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val time = SimpleDateFormat("hh:mm a", Locale.getDefault())
        assertEquals("Report", detail.root.text(R.id.task_title))
        assertEquals("Quarterly numbers", detail.root.text(R.id.task_description))
        // Each date shows the day, then " \n ", then the time, both formatted in the default
        // locale.
        assertEquals("${day.format(Date(created))} \n ${time.format(Date(created))}", detail.root.text(R.id.task_added_date))
        assertEquals("${day.format(Date(due))} \n ${time.format(Date(due))}", detail.root.text(R.id.task_due_date))

        // The notification view acts as delete; after a successful delete the screen starts
        // MainActivity.
        detail.root.click(R.id.notification)
        assertEquals("Deleted successfully", toast())
        assertEquals(MainActivity::class.java.name, detail.nextStarted())
        val left = userCollection(user, "tasks").get().result.documents
        // Only the document whose timestamp matches is removed, and "Keep" stays.
        assertEquals(listOf("Keep"), left.map { it.toObject(com.norvario.ui.home.tasks.TasksModel::class.java)!!.title })
        val again = start<MainActivity>()
        idle()
        // A fresh home screen lists the single remaining task.
        assertEquals(1, again.list(R.id.notes_task_listview).adapter!!.itemCount)
    }

    @Test
    fun deleteOfAnUnknownTimestampFindsNothing() {
        val user = newUser()
        userCollection(user, "tasks").add(mapOf("title" to "Keep", "description" to "stays", "dueDate" to 0L, "timestamp" to 5L))
        // createdDate 6 matches no stored timestamp (the stored one is 5), so delete reports that
        // nothing was found.
        val detail = start<TaskFullScreen>(Intent().putExtra("createdDate", 6L))
        detail.root.click(R.id.notification)
        assertEquals("No task found with that timestamp", toast())
        // After the failed lookup, the loading view is hidden and the delete control shows again.
        assertFalse(detail.root.shown(R.id.loading))
        assertTrue(detail.root.shown(R.id.notification))
        assertEquals(1, userCollection(user, "tasks").get().result.documents.size)
    }
}
