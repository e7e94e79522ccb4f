/*
 * Checks for an existing Firebase session before any layout is set, and otherwise runs an email
 * and password sign-in. Because the check comes before setContentView, a returning user never sees
 * the form. A tap validates both fields, then hides the button behind a progress bar while the
 * sign-in runs. A completed sign-in leads to openHome, the same exit the session check uses.
 */
package com.norvario.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.norvario.R
import com.norvario.ui.home.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth

/** The app's start: a signed-in user goes straight to the home screen, anyone else signs in here. */
class LoginScreen : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = FirebaseAuth.getInstance()
        if (auth.currentUser != null) {
            openHome()
            return
        }
        enableEdgeToEdge()
        setContentView(R.layout.activity_login_screen)
        // Pads the content view by both system bar insets, keeping the form clear of the status
        // and navigation bars under edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
        findViewById<MaterialButton>(R.id.loginBtn).setOnClickListener { onTapLogin() }
    }

    private fun onTapLogin() {
        // The email is trimmed but the password is not, so an email of only spaces counts as empty
        // while a password is sent exactly as typed.
        val email = findViewById<TextInputEditText>(R.id.emailEditText).text.toString().trim()
        val password = findViewById<TextInputEditText>(R.id.passwordEditText).text.toString()
        val emailLayout = findViewById<TextInputLayout>(R.id.emailInputLayout)
        val passwordLayout = findViewById<TextInputLayout>(R.id.passwordInputLayout)
        emailLayout.error = if (email.isEmpty()) "enter email" else null
        passwordLayout.error = if (password.isEmpty()) "enter password" else null
        if (email.isEmpty() || password.isEmpty()) return

        val loginBtn = findViewById<View>(R.id.loginBtn)
        val progress = findViewById<ProgressBar>(R.id.loginProgress)
        // Hiding the button prevents another sign-in from starting while one is pending.
        loginBtn.visibility = View.GONE
        progress.visibility = View.VISIBLE
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            loginBtn.visibility = View.VISIBLE
            progress.visibility = View.GONE
            if (task.isSuccessful) {
                openHome()
            } else {
                Toast.makeText(this, "${task.exception?.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun openHome() {
        // finish removes the login screen from the back stack, so Back from home does not return
        // to the form.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
