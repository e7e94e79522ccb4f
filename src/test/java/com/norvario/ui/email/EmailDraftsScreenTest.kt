/*
 * Drives EmailDraftsScreen under Robolectric through its three input paths: a prompt sheet that
 * fills subject and body from generated text, speech recognition for the subject, and the send
 * button that passes the fields to a mail app. Each test calls newUser() and starts a fresh
 * screen. Prompt tests reach the sheet through openPrompt and act on the dialog's decor view,
 * because the sheet's views are not under the screen's root.
 */
package com.norvario.ui.email

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import com.norvario.R
import com.norvario.click
import com.norvario.error
import com.norvario.idle
import com.norvario.newUser
import com.norvario.root
import com.norvario.start
import com.norvario.text
import com.norvario.type
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EmailDraftsScreenTest {
    /**
     * Tapping the notification view opens the prompt sheet; the latest dialog is cast to
     * BottomSheetDialog, so the cast throws if that tap shows another kind of dialog.
     */
    private fun openPrompt(screen: EmailDraftsScreen): BottomSheetDialog {
        screen.root.click(R.id.notification)
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    @Test
    fun promptDraftsSubjectAndBodyFromItsWords() {
        newUser()
        val screen = start<EmailDraftsScreen>()
        val prompt = openPrompt(screen)
        prompt.window!!.decorView.type(R.id.etAiPrompt, "ask Sam to move the budget meeting to Friday")
        prompt.window!!.decorView.click(R.id.btnSendToAi)
        assertFalse(prompt.isShowing)
        // generateContent builds the subject from the prompt's first six words with the first
        // letter raised, so "ask Sam to move the budget meeting to Friday" gives "Ask Sam to move
        // the budget" in etSubject.
        assertEquals("Ask Sam to move the budget", screen.root.text(R.id.etSubject))
        // The body holds the whole trimmed prompt, capitalized and ending in one period; contains
        // leaves room for the greeting and sign-off lines around it.
        assertTrue(screen.root.text(R.id.etBody).contains("Ask Sam to move the budget meeting to Friday."))
        // Once the draft has arrived, the progress indicator must be hidden again.
        assertFalse(screen.root.findViewById<android.view.View>(R.id.aiProgress).isShown)
    }

    @Test
    fun emptyPromptShowsItsErrorAndCancelCloses() {
        newUser()
        val screen = start<EmailDraftsScreen>()
        val prompt = openPrompt(screen)
        prompt.window!!.decorView.click(R.id.btnSendToAi)
        // An empty prompt is refused on the sheet itself: the error sits on aiPromptLayout, the
        // sheet stays open and etBody stays empty.
        assertEquals("enter a prompt", prompt.window!!.decorView.error(R.id.aiPromptLayout))
        assertTrue(prompt.isShowing)
        assertEquals("", screen.root.text(R.id.etBody))
        prompt.window!!.decorView.click(R.id.btnCancel)
        assertFalse(prompt.isShowing)
    }

    @Test
    fun spokenSubjectAndSendWithTheTypedValues() {
        newUser()
        val screen = start<EmailDraftsScreen>()
        screen.root.click(R.id.btnVoiceSubject)
        // The subject's voice button must start a speech recognition request for result; the test
        // answers that same request with one transcript.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Lunch on Friday")))
        idle()
        assertEquals("Lunch on Friday", screen.root.text(R.id.etSubject))
        // Clearing the recorded starts leaves the later assertNull on nextStartedActivity about
        // the send tap alone.
        shadowOf(screen).clearNextStartedActivities()

        screen.root.type(R.id.etBody, "Are you free?")
        screen.root.click(R.id.btnSend)
        // With no recipient, send shows the error on toInputLayout and starts nothing.
        assertEquals("enter recipient email", screen.root.error(R.id.toInputLayout))
        assertNull(shadowOf(screen).nextStartedActivity)

        screen.root.type(R.id.etTo, "sam@example.com")
        screen.root.click(R.id.btnSend)
        val send = shadowOf(screen).nextStartedActivity
        // Send uses ACTION_SENDTO with a bare "mailto:" URI, passing the recipient as a
        // one-element EXTRA_EMAIL array and the spoken subject and typed body as extras.
        assertEquals(Intent.ACTION_SENDTO, send.action)
        assertEquals("mailto:", send.dataString)
        assertArrayEquals(arrayOf("sam@example.com"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Lunch on Friday", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Are you free?", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
