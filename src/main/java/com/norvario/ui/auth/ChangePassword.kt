/*
 * Lets a signed-in user replace their password. A tap on update validates the three fields and
 * then re-authenticates with the user's email and the current password. Only if that succeeds does
 * it set the new password. A toast reports either outcome, and success closes the screen.
 * showProgress swaps the button for a spinner while the request runs.
 */
package com.norvario.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.norvario.databinding.ActivityChangePasswordBinding
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth

class ChangePassword : AppCompatActivity() {
    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the navigation bar inset is applied, as bottom padding; the top edge is left
        // unpadded.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        binding.customToolBarLayout.toolCardview.visibility = View.GONE
        // INVISIBLE rather than GONE, so the icon still takes its space in the toolbar row.
        binding.customToolBarLayout.notification.visibility = View.INVISIBLE
        binding.customToolBarLayout.toolbarTitle.text = "Change password"
        binding.updateBtn.setOnClickListener { onTapUpdate() }
    }

    private fun onTapUpdate() {
        val current = binding.currentPasswordEditText.text.toString()
        val newPassword = binding.newPasswordEditText.text.toString()
        val confirm = binding.cnfNewPasswordEditText.text.toString()
        // Each error is set or cleared on every tap, so all problems show at once and corrected
        // fields lose their old message.
        binding.currentPasswordInputLayout.error = if (current.isEmpty()) "enter current password" else null
        binding.newPasswordInputLayout.error = if (newPassword.isEmpty()) "enter new password" else null
        binding.cnfNewPasswordInputLayout.error = when {
            confirm.isEmpty() -> "confirm new password"
            confirm != newPassword -> "passwords do not match"
            else -> null
        }
        // An empty confirm is caught by the mismatch test, because it can equal newPassword only
        // when that is empty too, which already returns. For example, new "abc" with confirm ""
        // stops here.
        if (current.isEmpty() || newPassword.isEmpty() || confirm != newPassword) return

        // With no signed-in user the tap does nothing, and no progress is shown.
        val user = FirebaseAuth.getInstance().currentUser ?: return
        showProgress(true)
        // A failed re-authentication is passed on unchanged, so updatePassword never runs and the
        // listener sees the re-authentication's exception.
        user.reauthenticate(EmailAuthProvider.getCredential(user.email, current))
            .continueWithTask { if (it.isSuccessful) user.updatePassword(newPassword) else it }
            .addOnCompleteListener { task ->
                showProgress(false)
                if (task.isSuccessful) {
                    Toast.makeText(this, "password is updated", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this, "${task.exception?.message}", Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Hiding the button while the spinner shows keeps a second tap from starting another request.
     */
    private fun showProgress(show: Boolean) {
        binding.updateBtn.visibility = if (show) View.GONE else View.VISIBLE
        binding.updateProgress.visibility = if (show) View.VISIBLE else View.GONE
    }
}
