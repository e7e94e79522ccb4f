/*
 * Checks ProfileScreen's name update, the order of its empty-field errors, the two-sheet email
 * change and the three-dot menu. Each test signs in a new user, starts the screen and acts through
 * the shared helpers. Sheets are reached through the latest ShadowDialog, and the menu through the
 * application's latest popup window. Because every test starts with its own user, no test depends
 * on state left by another.
 */
package com.norvario.ui.auth

import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.norvario.R
import com.norvario.click
import com.norvario.error
import com.norvario.idle
import com.norvario.newUser
import com.norvario.nextStarted
import com.norvario.root
import com.norvario.start
import com.norvario.text
import com.norvario.toast
import com.norvario.type
import com.norvario.ui.home.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    /** Lifts a finger on the field's end icon. */
    private fun tapEndIcon(field: EditText) {
        val now = SystemClock.uptimeMillis()
        // The touch lands at x one pixel inside the field's right edge and y 1, and only the up
        // event is dispatched.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.width - 1f, 1f, 0))
        idle()
    }

    /**
     * Each sheet is a dialog, so the newest dialog's window holds the current views. Calling this
     * again after a step returns the next sheet.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun nameUpdateShowsOnTheHomeGreeting() {
        val user = newUser()
        val profile = start<ProfileScreen>()
        assertEquals(user.email, profile.root.text(R.id.emailEditText))
        profile.root.type(R.id.nameEditText, "Ada")
        profile.root.click(R.id.updateBtn)
        assertEquals("profile is updated", toast())
        // The greeting is read from a newly started MainActivity, which shows that the name was
        // saved and not just displayed on this screen.
        assertEquals("Hi, Ada \uD83D\uDC4B", start<MainActivity>().root.text(R.id.toolbarTitle))
    }

    @Test
    fun emptyEmailIsNamedBeforeEmptyName() {
        val user = newUser()
        val profile = start<ProfileScreen>()
        profile.root.type(R.id.emailEditText, "")
        profile.root.type(R.id.nameEditText, "")
        profile.root.click(R.id.updateBtn)
        assertEquals("enter email", profile.root.error(R.id.emailInputLayout))
        // Validation stops at the first empty field, so the name field has no error yet.
        assertNull(profile.root.error(R.id.nameInputLayout))
        profile.root.type(R.id.emailEditText, user.email)
        profile.root.click(R.id.updateBtn)
        assertEquals("enter name", profile.root.error(R.id.nameInputLayout))
        // Even with the name error showing, the update button remains visible.
        assertTrue(profile.root.findViewById<View>(R.id.updateBtn).isShown)
    }

    @Test
    fun emailChangeTakesTwoSheetsAndEndsSignedOut() {
        val user = newUser()
        val profile = start<ProfileScreen>()
        tapEndIcon(profile.findViewById(R.id.emailEditText))
        sheet().click(R.id.btnEmailNext)
        // Pressing next with no address keeps the first sheet open and shows its error.
        assertEquals("Enter email for update", sheet().error(R.id.newEmailLayout))
        sheet().type(R.id.etNewEmail, "new@example.com")
        sheet().click(R.id.btnEmailNext)

        // Next with an address opens the verification sheet, which is now the latest dialog.
        val verify = sheet()
        verify.click(R.id.btnEmailUpdate)
        assertEquals("enter current email", verify.error(R.id.currentEmailLayout))
        verify.type(R.id.etCurrentEmail, user.email)
        verify.click(R.id.btnEmailUpdate)
        assertEquals("enter current password", verify.error(R.id.currentPasswordLayout))

        val password = verify.findViewById<EditText>(R.id.etCurrentPassword)
        tapEndIcon(password)
        // Tapping the end icon of the password field switches it to visible text.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)

        verify.type(R.id.etCurrentPassword, "wrong")
        verify.click(R.id.btnEmailUpdate)
        assertEquals("Re-authentication failed: The password is invalid or the user does not have a password.", toast())
        // A failed reauthentication leaves the user signed in.
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        verify.type(R.id.etCurrentPassword, "secret1")
        verify.click(R.id.btnEmailUpdate)
        assertEquals("Verification email sent to new@example.com and re-login", toast())
        // A successful update signs the user out, sends them to LoginScreen and finishes the
        // profile screen.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(LoginScreen::class.java.name, profile.nextStarted())
        assertTrue(profile.isFinishing)
    }

    @Test
    fun threeDotMenuLogsOutOrOpensChangePassword() {
        newUser()
        val profile = start<ProfileScreen>()
        // Each click on the notification view opens the menu again, so its content view is read
        // anew before every click.
        val menu = { profile.root.click(R.id.notification); shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        menu().click(R.id.change_password)
        assertEquals(ChangePassword::class.java.name, profile.nextStarted())
        menu().click(R.id.logout)
        assertEquals(LoginScreen::class.java.name, profile.nextStarted())
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Back from the login screen can't return to the signed-out profile.
        assertTrue(profile.isFinishing)
    }
}
