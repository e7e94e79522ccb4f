/*
 * Drives the ChangePassword screen by typing into its three fields and pressing update, then
 * checks the toasts, the field errors and whether the screen finished. Each test signs in a fresh
 * user with newUser, whose default password is secret1. Signing in again afterwards shows whether
 * the stored password actually changed.
 */
package com.norvario.ui.auth

import com.norvario.R
import com.norvario.click
import com.norvario.error
import com.norvario.newUser
import com.norvario.root
import com.norvario.start
import com.norvario.toast
import com.norvario.type
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    /**
     * Each attempt starts a new screen, so errors and finishing state from an earlier attempt
     * don't carry over.
     */
    private fun change(current: String, new: String, confirm: String) = start<ChangePassword>().also {
        it.root.type(R.id.currentPasswordEditText, current)
        it.root.type(R.id.newPasswordEditText, new)
        it.root.type(R.id.cnfNewPasswordEditText, confirm)
        it.root.click(R.id.updateBtn)
    }

    @Test
    fun newPasswordSignsInAndTheOldOneFails() {
        val email = newUser().email
        val screen = change("secret1", "secret2", "secret2")
        assertEquals("password is updated", toast())
        assertTrue(screen.isFinishing)

        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        // Signing out first means both sign-in checks test the stored password rather than the
        // current session.
        assertFalse(auth.signInWithEmailAndPassword(email, "secret1").isSuccessful)
        assertTrue(auth.signInWithEmailAndPassword(email, "secret2").isSuccessful)
    }

    @Test
    fun emptyMismatchedOrWrongPasswordsChangeNothing() {
        val email = newUser().email
        val empty = change("", "", "")
        assertEquals("enter current password", empty.root.error(R.id.currentPasswordInputLayout))
        assertEquals("enter new password", empty.root.error(R.id.newPasswordInputLayout))
        assertEquals("confirm new password", empty.root.error(R.id.cnfNewPasswordInputLayout))

        val mismatch = change("secret1", "secret2", "secret3")
        assertEquals("passwords do not match", mismatch.root.error(R.id.cnfNewPasswordInputLayout))
        // A mismatch marks only the confirm field; the filled current-password field has no error.
        assertNull(mismatch.root.error(R.id.currentPasswordInputLayout))

        val wrong = change("nope", "secret2", "secret2")
        assertEquals("The password is invalid or the user does not have a password.", toast())
        // A rejected current password leaves the screen open, and the original password still
        // signs in.
        assertFalse(wrong.isFinishing)
        FirebaseAuth.getInstance().signOut()
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").isSuccessful)
    }
}
