/*
 * Spoken and AI-generated input only ever writes into the subject and body fields. sendEmail reads
 * those same fields when the user taps send, so anything filled in automatically can still be
 * edited first. The speech launcher fills the subject, and the prompt sheet fills the subject and
 * body from the model's reply. Progress is shown only for the AI request.
 */
package com.norvario.ui.email

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.norvario.R
import com.norvario.databinding.ActivityEmailDraftsScreenBinding
import com.norvario.databinding.ItemAiMailInputBinding
import com.google.ai.client.generativeai.GenerativeModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Composes an email: an AI draft from a prompt, a spoken subject, and Send through the email app. */
class EmailDraftsScreen : AppCompatActivity() {
    private lateinit var binding: ActivityEmailDraftsScreenBinding

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Only the first recognition result is used; a cancel or
     * an empty list leaves the subject unchanged.
     */
    private val subjectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                binding.etSubject.setText(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEmailDraftsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        binding.customToolBarLayout.toolCardview.visibility = View.GONE
        // The toolbar's notification icon is reused: it gets the mail drawable and opens the AI
        // prompt sheet.
        binding.customToolBarLayout.notification.setImageResource(R.drawable.mail)
        binding.customToolBarLayout.toolbarTitle.text = "Compose email"
        binding.customToolBarLayout.notification.setOnClickListener { openAiPrompt() }
        binding.btnVoiceSubject.setOnClickListener {
            subjectLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Say the subject")
            })
        }
        binding.btnSend.setOnClickListener { sendEmail() }
    }

    /** Opens the prompt sheet; Send to AI fills subject and body from the model's draft. */
    private fun openAiPrompt() {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetTheme)
        val prompt = ItemAiMailInputBinding.inflate(layoutInflater)
        dialog.setContentView(prompt.root)
        prompt.btnCancel.setOnClickListener { dialog.dismiss() }
        prompt.btnSendToAi.setOnClickListener {
            val text = prompt.etAiPrompt.text.toString().trim()
            // An empty or all-space prompt keeps the sheet open with an error and sends nothing.
            if (text.isEmpty()) {
                prompt.aiPromptLayout.error = "enter a prompt"
                return@setOnClickListener
            }
            dialog.dismiss()
            // Shown from the sheet's dismissal until the reply arrives, then hidden in the
            // completion listener.
            binding.aiProgress.visibility = View.VISIBLE
            GenerativeModel("gemini-1.5-flash").generateContent(text).addOnCompleteListener { task ->
                binding.aiProgress.visibility = View.GONE
                // A missing text becomes an empty string, which then goes to the body.
                val draft = task.result?.text.orEmpty().trim()
                // The draft opens with a "Subject:" line; the rest is the body.
                if (draft.startsWith("Subject:")) {
                    // For example, "Subject: Hi\nSee you" gives subject "Hi" and body "See you".
                    // With no newline, substringBefore keeps the whole line and substringAfter
                    // returns the whole draft, so the body repeats the subject line.
                    binding.etSubject.setText(draft.substringBefore('\n').removePrefix("Subject:").trim())
                    binding.etBody.setText(draft.substringAfter('\n').trim())
                } else {
                    // Without the prefix, the whole draft goes to the body and the subject keeps
                    // its current text.
                    binding.etBody.setText(draft)
                }
            }
        }
        dialog.show()
    }

    private fun sendEmail() {
        val to = binding.etTo.text.toString().trim()
        if (to.isEmpty()) {
            binding.toInputLayout.error = "enter recipient email"
            return
        }
        // Cleared only once a recipient is present, so an earlier error disappears on a valid
        // send.
        binding.toInputLayout.error = null
        // ACTION_SENDTO with a mailto: URI limits handlers to email apps. EXTRA_EMAIL takes a
        // string array, hence arrayOf with the single recipient; subject and body are sent as they
        // are, even if empty.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, binding.etSubject.text.toString())
            putExtra(Intent.EXTRA_TEXT, binding.etBody.text.toString())
        })
    }
}
