// Stand-in for a generative-text model (no such SDK is served here): it writes a short email draft
// from the prompt's own words, a "Subject:" line and then the body, and returns it as a
// play-services Task.
package com.google.ai.client.generativeai

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GenerativeModel(val modelName: String) {
    fun generateContent(prompt: String): Task<GenerateContentResponse> {
        val words = prompt.trim().split(Regex("\\s+"))
        val subject = words.take(6).joinToString(" ").replaceFirstChar { it.uppercase() }
        val body = "Hello,\n\n${prompt.trim().replaceFirstChar { it.uppercase() }.trimEnd('.')}.\n\nBest regards"
        return Tasks.forResult(GenerateContentResponse("Subject: $subject\n\n$body"))
    }
}

class GenerateContentResponse internal constructor(val text: String?)
