/*
 * Checks LoginScreen's sign-in flow through its email and password fields. The first test shows
 * that an unused address reaches MainActivity and that the address then accepts only its first
 * password. It also shows that a user who is already signed in is sent on without filling in the
 * form. Each test signs out first, because the auth state lasts for the whole run.
 */
package com.norvario.ui.auth

import com.norvario.R
import com.norvario.click
import com.norvario.error
import com.norvario.nextStarted
import com.norvario.root
import com.norvario.start
import com.norvario.toast
import com.norvario.type
import com.norvario.uniqueEmail
import com.norvario.ui.home.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private fun login(email: String, password: String) = start<LoginScreen>().also {
        it.root.type(R.id.emailEditText, email)
        it.root.type(R.id.passwordEditText, password)
        it.root.click(R.id.loginBtn)
    }

    @Test
    fun newAddressReachesHomeThenOnlyItsPasswordSignsIn() {
        FirebaseAuth.getInstance().signOut()
        val email = uniqueEmail()
        // The address has not been used before, so this first login reaches MainActivity with
        // secret1, and that password is the one later attempts are checked against.
        val first = login(email, "secret1")
        assertEquals(MainActivity::class.java.name, first.nextStarted())
        assertTrue(first.isFinishing)

        FirebaseAuth.getInstance().signOut()
        val wrong = login(email, "other")
        assertNull(wrong.nextStarted())
        assertFalse(wrong.isFinishing)
        assertEquals("The password is invalid or the user does not have a password.", toast())
        // A failed attempt leaves nobody signed in.
        assertNull(FirebaseAuth.getInstance().currentUser)

        // A signed-in user skips the form.
        val again = login(email, "secret1")
        assertEquals(MainActivity::class.java.name, again.nextStarted())
        // Started while a user is signed in, the screen forwards to MainActivity and finishes
        // without any input.
        val skipped = start<LoginScreen>()
        assertEquals(MainActivity::class.java.name, skipped.nextStarted())
        assertTrue(skipped.isFinishing)
    }

    @Test
    fun emptyFieldsShowTheirErrorsAndSignNobodyIn() {
        FirebaseAuth.getInstance().signOut()
        val screen = login("", "")
        assertEquals("enter email", screen.root.error(R.id.emailInputLayout))
        assertEquals("enter password", screen.root.error(R.id.passwordInputLayout))
        assertNull(screen.nextStarted())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
