/*
 * Checks MainActivity's home screen in three tests. The first covers the greeting and empty state
 * for a user with no data. The second covers the reminder and task lists built from the user's
 * stored collections, and the third covers where the avatar and the add menu lead. Documents are
 * written with userCollection before the activity starts, so the lists show what the activity
 * reads at launch, and idle() runs before any view is checked.
 */
package com.norvario.ui.home

import com.norvario.R
import com.norvario.click
import com.norvario.idle
import com.norvario.inWindow
import com.norvario.item
import com.norvario.list
import com.norvario.newUser
import com.norvario.nextStarted
import com.norvario.root
import com.norvario.shown
import com.norvario.start
import com.norvario.text
import com.norvario.ui.auth.ProfileScreen
import com.norvario.ui.email.EmailDraftsScreen
import com.norvario.ui.voiceio.VoiceIO
import com.norvario.userCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun newUserSeesTheEmptyStateAndTheGreeting() {
        val user = newUser()
        val home = start<MainActivity>()
        idle()
        assertEquals("Hi, ${user.email.substringBefore('@')} \uD83D\uDC4B", home.root.text(R.id.toolbarTitle))
        // With no reminders or tasks, only the empty layout shows; the progress view and both list
        // sections stay hidden.
        assertTrue(home.root.shown(R.id.empty_layout))
        assertFalse(home.root.shown(R.id.home_data_Progress))
        assertFalse(home.root.shown(R.id.reminder_main_layout))
        assertFalse(home.root.shown(R.id.tasks_notes_main_layout))
        for (id in listOf(R.id.addNew, R.id.voiceButton, R.id.empty_layout)) assertTrue(home.root.inWindow(id))
    }

    @Test
    fun storedRemindersAndTasksAreListedNewestFirst() {
        val user = newUser()
        // Each collection gets two documents with timestamps 1 and 2; the one with timestamp 2 is
        // expected at position 0 in both lists.
        userCollection(user, "reminders").add(mapOf("task" to "call mom", "time" to "5 pm", "timestamp" to 1L))
        userCollection(user, "reminders").add(mapOf("task" to "water plants", "time" to "7:30 am", "timestamp" to 2L))
        // Tasks carry title, description, dueDate and timestamp; dueDate 0 is enough here because
        // the rows checked read only the title and description.
        userCollection(user, "tasks").add(mapOf("title" to "Old", "description" to "first", "dueDate" to 0L, "timestamp" to 1L))
        userCollection(user, "tasks").add(mapOf("title" to "New", "description" to "second", "dueDate" to 0L, "timestamp" to 2L))

        val home = start<MainActivity>()
        idle()
        assertFalse(home.root.shown(R.id.empty_layout))
        assertTrue(home.root.shown(R.id.reminder_main_layout))
        assertTrue(home.root.shown(R.id.tasks_notes_main_layout))
        val reminders = home.list(R.id.reminders_listview)
        // Each adapter holds exactly the two stored documents, one row per document.
        assertEquals(2, reminders.adapter!!.itemCount)
        assertEquals("water plants", reminders.item(0).text(R.id.taskText))
        assertEquals("7:30 am", reminders.item(0).text(R.id.timeText))
        val tasks = home.list(R.id.notes_task_listview)
        assertEquals(2, tasks.adapter!!.itemCount)
        assertEquals("New", tasks.item(0).text(R.id.taskText))
        assertEquals("second", tasks.item(0).text(R.id.description))
        assertEquals("Old", tasks.item(1).text(R.id.taskText))
    }

    @Test
    fun addMenuAndAvatarOpenTheirScreens() {
        newUser()
        val home = start<MainActivity>()
        idle()
        // The back button at the toolbar opens ProfileScreen, read back as the class name of the
        // next started activity.
        home.root.click(R.id.backButton)
        assertEquals(ProfileScreen::class.java.name, home.nextStarted())

        // The add menu is reopened for every pick, and its content view is taken from the newest
        // popup window, so each click lands on a fresh menu.
        val menu = { home.root.click(R.id.addNew); shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        menu().click(R.id.compose_email)
        assertEquals(EmailDraftsScreen::class.java.name, home.nextStarted())
        menu().click(R.id.voice_io)
        assertEquals(VoiceIO::class.java.name, home.nextStarted())
        menu().click(R.id.add_new_task)
        // Add-new-task starts no activity; it is recognised by a dialog that holds btnSave.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave))
    }
}
