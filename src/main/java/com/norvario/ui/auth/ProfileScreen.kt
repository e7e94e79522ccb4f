/*
 * Shows the signed-in Firebase user's email and display name and lets them change the name, change
 * the email, log out or open the password screen. onCreate sets up edge-to-edge layout, then setUp
 * fills the fields from auth.currentUser and attaches every listener. Email change runs through
 * two bottom sheets: openBottomSheet stores the new address in newEmail, then verificationSheet
 * collects current credentials for reauthenticateAndUpdateEmail. That method reauthenticates,
 * sends a verification link to the new address, signs out and replaces the task with LoginScreen.
 * The newEmail field is the only state shared between the two sheets.
 */
package com.norvario.ui.auth

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.norvario.R
import com.norvario.databinding.ActivityProfileScreenBinding
import com.norvario.ui.home.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest

class ProfileScreen : AppCompatActivity() {
    private lateinit var binding : ActivityProfileScreenBinding
    private lateinit var auth: FirebaseAuth
    /**
     * Set by the first sheet's Next button; verificationSheet only opens after that assignment, so
     * the read in its Next button finds a value.
     */
    private lateinit var newEmail :String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_profile_screen)
        // Edge-to-edge draws under the navigation bar, so the content container is padded at the
        // bottom by that bar's inset height.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { _, insets ->
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            findViewById<View>(android.R.id.content).setPadding(0, 0, 0, navBarInsets.bottom)
            insets
        }

        // Lets the window draw behind the system bars; the inset listener above supplies the
        // bottom spacing.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityProfileScreenBinding.inflate(layoutInflater)
        // Replaces the layout set earlier with the binding's root, so every view used below comes
        // from this binding.
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        setUp()

    }
    /**
     * Data must be filled before listeners are attached.
     */
    private fun setUp(){
        setUiData()
        onClickElement()
    }
    private fun onClickElement(){
        onClickUpdate()
        onTapEmailUpdate ()
        onTapThreeDot()
    }
    private fun onTapThreeDot(){
        binding.customToolBarLayout.notification.setOnClickListener {
            showPopupMenu(it)
        }
    }
    private fun onTapEmailUpdate(){
        binding.emailEditText.setOnTouchListener { view, event ->
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val editText = view as EditText
                    // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                    // icon drawn at the right end.
                    val drawableEnd = editText.compoundDrawables[2]
                    if (drawableEnd != null) {
                        // A tap counts as hitting the icon when it lands within the icon's width
                        // from the inner right edge; with width 600, paddingEnd 30 and a 48-pixel
                        // icon, any x of 522 or more qualifies.
                        if (event.x >= (editText.width - editText.paddingEnd - drawableEnd.bounds.width())) {
                            // End icon tapped: start the email change flow
                            openBottomSheet()
                            return@setOnTouchListener true
                        }
                    }
                }
            // Returning false leaves other taps to normal EditText handling, such as placing the
            // cursor.
            false
        }
    }
    private fun setUiData(){
        binding.customToolBarLayout.toolCardview.visibility = View.GONE
        binding.customToolBarLayout.notification.setImageResource(R.drawable.dots)
        binding.customToolBarLayout.toolbarTitle.text = "Profile"
        val user = auth.currentUser
        // If no user is signed in, the null is passed through and the field shows empty text.
        binding.emailEditText.setText(user?.email)
        binding.nameEditText.setText(user?.displayName)

    }
    private fun onClickUpdate(){
        binding.updateBtn.setOnClickListener{
            // The button is swapped for the progress indicator before validation; the else branch
            // and the update callback swap them back.
            binding.updateBtn.visibility = View.GONE
            binding.updateProgress.visibility = View.VISIBLE
            val email = binding.emailEditText.text
            val name = binding.nameEditText.text
            // Email only has to be non-empty here; only the name is sent in the profile update.
            if(email != null && email.isNotEmpty() && name != null && name.isNotEmpty()){
                updateUserProfile( name.toString())
            }else{
                binding.updateBtn.visibility = View.VISIBLE
                binding.updateProgress.visibility = View.GONE
               // Only one error is set per tap, and email is checked first, so with both fields
               // empty only the email error shows.
               if( email.isNullOrEmpty())
               binding.emailInputLayout.setError("enter email")
                else
                   binding.nameInputLayout.setError("enter name")
            }
        }
    }
    private fun updateUserProfile(name: String) {
        val user = auth.currentUser
        val profileUpdates = UserProfileChangeRequest.Builder()
            .setDisplayName(name)
            .build()

        // Completion runs on both success and failure, and either way the button is restored
        // afterwards.
        user?.updateProfile(profileUpdates)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Toast.makeText(this, "profile is updated", Toast.LENGTH_LONG).show()

            }else{
                Toast.makeText(this, "${task.exception?.message}", Toast.LENGTH_LONG).show()
                Log.i("Tag", "updateUserProfile: ${task.exception?.message}")
            }
            binding.updateBtn.visibility = View.VISIBLE
            binding.updateProgress.visibility = View.GONE
        }
    }
    private fun openBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetTheme)
        bottomSheetDialog.setCancelable(true)
        // Inflated without a parent because the dialog supplies the container when setContentView
        // is called.
        val sheetView = layoutInflater.inflate(R.layout.update_email_bottom_bar, null)
        bottomSheetDialog.setContentView(sheetView)

        val etNewEmail = sheetView.findViewById<EditText>(R.id.etNewEmail)
        val layout = sheetView.findViewById<TextInputLayout>(R.id.newEmailLayout)
        val btnNext = sheetView.findViewById<Button>(R.id.btnEmailNext)
        val btnCancel = sheetView.findViewById<Button>(R.id.btnCancel)

        btnNext.setOnClickListener {
            val newEmailInput = etNewEmail.text.toString()
            // Stored before the emptiness check, but the next sheet opens only for a non-empty
            // value.
            newEmail = newEmailInput
            if(newEmailInput.isNotEmpty()){
                // The first sheet is not dismissed, so it stays open beneath the verification
                // sheet.
                verificationSheet()
            }else{
                layout.setError("Enter email for update")
            }

        }

        btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Apply custom animation to the dialog window
        bottomSheetDialog.window?.let {
            // Uses the Material 3 bottom sheet enter and exit animation for this dialog window.
            it.attributes.windowAnimations = com.google.android.material.R.style.Animation_Material3_BottomSheetDialog
        }

        bottomSheetDialog.show()
    }
    private fun verificationSheet(){
        val bottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetTheme)
        bottomSheetDialog.setCancelable(true)
        val sheetView = layoutInflater.inflate(R.layout.verification_email_bottom_bar, null)
        bottomSheetDialog.setContentView(sheetView)

        val etEmail = sheetView.findViewById<EditText>(R.id.etCurrentEmail)
        val emailLayout = sheetView.findViewById<TextInputLayout>(R.id.currentEmailLayout)
        val etCurrentPassword = sheetView.findViewById<EditText>(R.id.etCurrentPassword)
        val passwrodLayout = sheetView.findViewById<TextInputLayout>(R.id.currentPasswordLayout)
        val btnNext = sheetView.findViewById<Button>(R.id.btnEmailUpdate)
        val btnCancel = sheetView.findViewById<Button>(R.id.btnCancel)
        // Adds the show/hide eye toggle to the password field of this sheet.
        setupToggle(etCurrentPassword)
        btnNext.setOnClickListener {
            val currentEmail = etEmail.text.toString()
            val currentPassword = etCurrentPassword.text.toString()
            // Both fields are required; when both are empty only the email error is shown, because
            // email is checked first.
            if(currentEmail.isNotEmpty() && currentPassword.isNotEmpty()){
                reauthenticateAndUpdateEmail(currentEmail, currentPassword,newEmail )
            }else if(currentEmail.isEmpty()){
                emailLayout.setError("enter current email")
            }else{
                passwrodLayout.setError("enter current password")
            }

        }

        btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Apply custom animation to the dialog window
        bottomSheetDialog.window?.let {
            it.attributes.windowAnimations = com.google.android.material.R.style.Animation_Material3_BottomSheetDialog
        }

        bottomSheetDialog.show()
    }
    private fun reauthenticateAndUpdateEmail(currentEmail: String, currentPassword: String, newEmail: String) {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            // The credential is built from what the user typed, not from the email stored on the
            // current user.
            val credential = EmailAuthProvider.getCredential(currentEmail, currentPassword)

            // Firebase requires a recent sign-in before the email can be changed, so
            // reauthentication comes first and the email step runs only in its success listener.
            user.reauthenticate(credential)
                .addOnSuccessListener {
                    // Send a verification link to the new email address
                    user.verifyBeforeUpdateEmail(newEmail)
                        .addOnSuccessListener {
                            Toast.makeText(this, "Verification email sent to $newEmail and re-login", Toast.LENGTH_LONG).show()
                            // Sign-out happens before LoginScreen starts, so the login screen
                            // opens with no current user.
                            FirebaseAuth.getInstance().signOut()

                            // Re-login needed here
                            startActivity(Intent(this, LoginScreen::class.java))
                            // Closes this screen and every activity below it in the task, so Back
                            // from login cannot return to them.
                            finishAffinity()
                        }
                        .addOnFailureListener { e ->
                            Toast.makeText(this, "Failed to update email: ${e.message}", Toast.LENGTH_LONG).show()
                        }
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Re-authentication failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
        }
    }
    private fun showPopupMenu(anchorView: View) {
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent because the PopupWindow supplies its own container.
        val popupView = inflater.inflate(R.layout.item_profile_options, null)

        val logout = popupView.findViewById<LinearLayout>(R.id.logout)
        val changePassword= popupView.findViewById<LinearLayout>(R.id.change_password)

        logout.setOnClickListener {
            FirebaseAuth.getInstance().signOut()
            startActivity(Intent(this, LoginScreen::class.java))
            // Closes this screen and home below it, so Back from login can't return to them.
            finishAffinity()
        }

        changePassword.setOnClickListener {
            startActivity(Intent(this, ChangePassword::class.java))
        }

        // Measure the view to get width and height
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // The last argument makes the popup focusable, so Back and taps outside it can dismiss it.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true

        )

        // A background drawable is needed for outside touches to dismiss the popup; transparent
        // keeps the layout's own look.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true

        // Show below the anchor view (the icon)
        popupWindow.showAsDropDown(anchorView)
    }
    /**
     * The visible flag is a local captured by the listener, so each EditText passed in keeps its
     * own toggle state.
     */
    private fun setupToggle(editText: EditText){
        var isPasswordVisible = false
        editText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = editText.compoundDrawables[2]
                // Uses the same right-edge hit test as the email field's icon.
                if (drawableEnd != null && event.x >= (editText.width - drawableEnd.bounds.width() - editText.paddingEnd)) {
                    isPasswordVisible = !isPasswordVisible

                    if (isPasswordVisible) {
                        // TYPE_TEXT_VARIATION_PASSWORD (0x80) or TYPE_NUMBER_VARIATION_PASSWORD
                        // (0x10) gives 0x90, which is TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, so the
                        // characters are shown unmasked.
                        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye, 0)
                    } else {
                        // Back to the plain password variation, which masks the characters again.
                        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hidden, 0)
                    }
                    // Changing inputType can move the cursor, so it is put back at the end of the
                    // text.
                    editText.setSelection(editText.text.length)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed(){
        // The superclass call finishes this screen; MainActivity is then started explicitly as the
        // next destination.
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
    }


}
