/*
 * Tests VoiceIO's two tools. Speech-to-text runs through a SpeechRecognizer and covers language
 * choice, word count, copy, clear, error handling and release on leaving the screen.
 * Text-to-speech runs through a TextToSpeech engine and covers counts, the voice list, speed and
 * volume, speaking and saving to a file. Recognition needs RECORD_AUDIO and an installed
 * recognition service, both set up before the screen starts; speech output waits for the engine's
 * init callback, which the test fires by hand.
 */
package com.norvario.ui.voiceio

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.widget.SeekBar
import android.widget.Spinner
import com.norvario.R
import com.norvario.click
import com.norvario.error
import com.norvario.idle
import com.norvario.root
import com.norvario.start
import com.norvario.text
import com.norvario.toast
import com.norvario.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VoiceIOTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds the results bundle a recognition listener reads, holding the given candidate
     * transcripts in order.
     */
    private fun recognitionResults(vararg texts: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts)) }

    @Test
    fun speechToTextTranscribesCountsCopiesAndClears() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        // A service answering RecognitionService.SERVICE_INTERFACE is registered so a recognizer
        // counts as available.
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val screen = start<VoiceIO>()
        val view = screen.root

        // Spinner position 2 maps to "es-ES", which is sent as EXTRA_LANGUAGE in the recognizer
        // intent.
        view.findViewById<Spinner>(R.id.spinner_recognition_language).setSelection(2)
        idle()
        view.click(R.id.btn_record)
        assertEquals("Recording... Tap to stop", view.text(R.id.tv_recording_instruction))
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("es-ES", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnResults(recognitionResults("  hola a todos  ", "other"))
        // The final result ends the recording without another tap.
        assertEquals("Tap the microphone to start recording", view.text(R.id.tv_recording_instruction))
        assertEquals("  hola a todos  ", view.text(R.id.tv_transcription))
        assertEquals("3 words", view.text(R.id.tv_transcription_word_count))
        // Once there is a transcript, the button that passes it to text-to-speech is enabled.
        assertTrue(view.findViewById<android.view.View>(R.id.btn_use_in_tts).isEnabled)

        view.click(R.id.btn_copy_transcription)
        // Copy puts the exact transcript on the clipboard, spaces included.
        assertEquals("  hola a todos  ", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        view.click(R.id.btn_clear_transcription)
        assertEquals("", view.text(R.id.tv_transcription))
        assertEquals("0 words", view.text(R.id.tv_transcription_word_count))

        // Only the first error of a session is reported, and it stops the recording.
        view.click(R.id.btn_record)
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        // The toast shows the raw error code after "Recognition error: ".
        assertEquals("Recognition error: ${SpeechRecognizer.ERROR_NO_MATCH}", toast())
        assertEquals("Tap the microphone to start recording", view.text(R.id.tv_recording_instruction))

        // Leaving the screen while recording releases the recognizer.
        view.click(R.id.btn_record)
        // Switching to text-to-speech while recording destroys the recognizer.
        view.click(R.id.btn_tts)
        assertTrue(recognizer.isDestroyed)
    }

    @Test
    fun textToSpeechCountsSpeaksAtTheChosenRateAndDownloads() {
        // Two voices are offered, but spinner_voice lists only en-us-b, and speaking sets
        // Locale.US.
        ShadowTextToSpeech.addVoice(Voice("en-us-b", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        ShadowTextToSpeech.addVoice(Voice("fr-fr-a", Locale.FRANCE, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        val screen = start<VoiceIO>()
        screen.root.click(R.id.btn_tts)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The init callback is fired by hand with SUCCESS before the screen is used.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        val view = screen.root

        view.click(R.id.btn_play_pause)
        // Empty text is refused with an error on inputTextLayout, and nothing is spoken.
        assertEquals("Enter some text", view.error(R.id.inputTextLayout))
        assertEquals(null, shadowOf(tts).lastSpokenText)

        view.type(R.id.et_input_text, "Good morning, dear world")
        // "Good morning, dear world" is 24 characters, counting spaces and the comma, and 4 words.
        assertEquals("24 characters", view.text(R.id.tv_char_count))
        assertEquals("4 words", view.text(R.id.tv_word_count))
        assertEquals(listOf("en-us-b"), (0 until view.findViewById<Spinner>(R.id.spinner_voice).count).map {
            view.findViewById<Spinner>(R.id.spinner_voice).getItemAtPosition(it)
        })
        // Speed progress 15 is shown as 1.5x, progress divided by 10, and volume progress 40 as
        // 40%.
        view.findViewById<SeekBar>(R.id.seekbar_speed).progress = 15
        view.findViewById<SeekBar>(R.id.seekbar_volume).progress = 40
        assertEquals("Speed 1.5x", view.text(R.id.tv_speed_value))
        assertEquals("Volume 40%", view.text(R.id.tv_volume_value))

        view.click(R.id.btn_play_pause)
        assertEquals("Good morning, dear world", shadowOf(tts).lastSpokenText)
        // The rate goes into the engine's mParams as speed times 100, so 1.5 gives 150; the volume
        // goes into the speak params as 0.4, progress divided by 100.
        assertEquals(150, ReflectionHelpers.getField<Bundle>(tts, "mParams").getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
        assertEquals(0.4f, ShadowTextToSpeech.getLastParams()!!.getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME))
        assertEquals(Locale.US, shadowOf(tts).currentLanguage)

        // The synthesis result is set before the download tap so that saving completes with
        // SUCCESS.
        shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        view.click(R.id.btn_download)
        val file = shadowOf(tts).lastSynthesizeToFile
        // The file is written directly in the app's filesDir under a .wav name; after idle, the
        // toast names its absolute path and the download button is enabled again.
        assertEquals(File(app.filesDir, file.name), file)
        assertTrue(file.name.endsWith(".wav"))
        idle()
        assertEquals("Saved to ${file.absolutePath}", toast())
        assertTrue(view.findViewById<android.view.View>(R.id.btn_download).isEnabled)
    }
}
