/*
 * Records speech through Android's SpeechRecognizer and shows the recognized text with a word
 * count, an elapsed-time clock and an animated bar strip. onCreateView binds the views, wires the
 * listeners, fills the language spinner, asks for microphone permission and creates a recognizer
 * that reports back to this fragment. The record button switches between startRecording and
 * stopRecording, which share isRecording and two Timers. Start sends a free-form recognition
 * intent in the chosen language and starts both timers; stop cancels them and restores the idle
 * layout. Partial and final results both replace the shown text, and a final result or the first
 * error also stops recording.
 */
package com.norvario.ui.voiceio

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvario.R
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random

/**
 * Serves as its own RecognitionListener, so every recognizer callback below runs in this fragment
 * and can touch its views and recording state.
 */
class FragmentSTT : Fragment(), RecognitionListener {

    private lateinit var rootView: View
    private lateinit var btnRecord: ImageButton
    private lateinit var recordingRing: View
    private lateinit var recordingStatus: LinearLayout
    private lateinit var tvRecordingTime: TextView
    private lateinit var audioVisualizer: LinearLayout
    private lateinit var tvRecordingInstruction: TextView
    private lateinit var spinnerRecognitionLanguage: Spinner
    private lateinit var switchAutoPunctuation: Switch
    private lateinit var tvTranscription: TextView
    private lateinit var transcriptionLoading: LinearLayout
    private lateinit var tvTranscriptionWordCount: TextView
    private lateinit var btnCopyTranscription: ImageButton
    private lateinit var btnClearTranscription: ImageButton
    private lateinit var btnUseInTts: Button
    private lateinit var btnSaveTranscription: Button

    private var isRecording = false
    private var recordingTimer: Timer? = null
    private var visualizerTimer: Timer? = null
    /**
     * Seconds since the last start; only the recording timer's main-thread post increments it, and
     * updateRecordingTime formats it.
     */
    private var recordingTime = 0
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Limits the error toast to one per session; startRecording resets it.
     */
    private var hasShownError = false

    /**
     * Parallel to languageCodes: a spinner position indexes both arrays, so they must keep the
     * same length and order.
     */
    private val languages = arrayOf(
        "English (US)", "English (UK)", 
        "Spanish", "French", "German"
    )

    private val languageCodes = arrayOf(
        "en-US", "en-GB", "es-ES", "fr-FR", "de-DE"
    )

    /**
     * Matches the first spinner entry, which is the position the spinner starts on.
     */
    private var selectedLanguage = "en-US"
    private var autoPunctuation = true

    /**
     * Request code passed with the permission request.
     */
    private val RECORD_AUDIO_PERMISSION_CODE = 1001

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_s_t_t, container, false)
        
        // Views must be bound before the listeners and adapter refer to them; the recognizer comes
        // last and is skipped if recognition is unavailable.
        initializeViews()
        setupListeners()
        setupSpinners()
        checkPermissions()
        initializeSpeechRecognizer()
        
        return rootView
    }

    override fun onDestroyView() {
        // Leaving the screen ends any recording and releases the recognizer made in onCreateView.
        stopRecording()
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroyView()
    }

    private fun initializeViews() {
        btnRecord = rootView.findViewById(R.id.btn_record)
        recordingRing = rootView.findViewById(R.id.recording_ring)
        recordingStatus = rootView.findViewById(R.id.recording_status)
        tvRecordingTime = rootView.findViewById(R.id.tv_recording_time)
        audioVisualizer = rootView.findViewById(R.id.audio_visualizer)
        tvRecordingInstruction = rootView.findViewById(R.id.tv_recording_instruction)
        spinnerRecognitionLanguage = rootView.findViewById(R.id.spinner_recognition_language)
        switchAutoPunctuation = rootView.findViewById(R.id.switch_auto_punctuation)
        tvTranscription = rootView.findViewById(R.id.tv_transcription)
        transcriptionLoading = rootView.findViewById(R.id.transcription_loading)
        tvTranscriptionWordCount = rootView.findViewById(R.id.tv_transcription_word_count)
        btnCopyTranscription = rootView.findViewById(R.id.btn_copy_transcription)
        btnClearTranscription = rootView.findViewById(R.id.btn_clear_transcription)
        btnUseInTts = rootView.findViewById(R.id.btn_use_in_tts)
        btnSaveTranscription = rootView.findViewById(R.id.btn_save_transcription)
    }

    private fun setupListeners() {
        btnRecord.setOnClickListener {
            toggleRecording()
        }

        switchAutoPunctuation.setOnCheckedChangeListener { _, isChecked ->
            autoPunctuation = isChecked
        }

        btnCopyTranscription.setOnClickListener {
            copyTranscription()
        }

        btnClearTranscription.setOnClickListener {
            clearTranscription()
        }

        spinnerRecognitionLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For example, position 1 shows "English (UK)" and selects "en-GB" for the next
                // startRecording.
                selectedLanguage = languageCodes[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupSpinners() {
        val languageAdapter = ArrayAdapter(requireContext(), R.layout.spinner_dropdown_item, languages)
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerRecognitionLanguage.adapter = languageAdapter
    }

    private fun checkPermissions() {
        // The request only starts a dialog; the answer is not awaited here, so startRecording
        // checks the permission again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) 
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_PERMISSION_CODE)
        }
    }

    private fun initializeSpeechRecognizer() {
        // When unavailable, speechRecognizer stays null and every ?. call on it does nothing,
        // while the timers and layout still toggle.
        if (SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
            speechRecognizer?.setRecognitionListener(this)
        } else {
            showToast("Speech recognition not available")
        }
    }

    private fun toggleRecording() {
        if (isRecording) {
            stopRecording()
        } else {
            startRecording()
        }
    }

    private fun startRecording() {
        // Without permission it asks again and returns before any state changes, so isRecording
        // stays false.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) 
            != PackageManager.PERMISSION_GRANTED) {
            checkPermissions()
            return
        }

        // State is set before updateRecordingUI, which reads isRecording to choose the recording
        // layout.
        isRecording = true
        hasShownError = false
        recordingTime = 0
        
        updateRecordingUI()
        
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedLanguage)
        // Partial results make onPartialResults fire while the user is still speaking.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        
        speechRecognizer?.startListening(intent)
        startRecordingTimer()
        startAudioVisualizer()
    }

    private fun stopRecording() {
        // Clearing the flag first makes the final updateRecordingUI show the idle layout. The
        // timer and recognizer calls tolerate null, so repeated stops from onError, onResults and
        // onDestroyView do no harm.
        isRecording = false
        speechRecognizer?.stopListening()
        stopRecordingTimer()
        stopAudioVisualizer()
        updateRecordingUI()
    }

    private fun startRecordingTimer() {
        recordingTimer = Timer()
        recordingTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the counter and the TextView are
                // updated on the main looper. The first tick comes after one second; after 75
                // ticks the clock shows 01:15.
                Handler(Looper.getMainLooper()).post {
                    recordingTime++
                    updateRecordingTime()
                }
            }
        }, 1000, 1000)
    }

    private fun stopRecordingTimer() {
        // A cancelled Timer cannot be rescheduled, so each start creates a new one.
        recordingTimer?.cancel()
        recordingTimer = null
    }

    private fun startAudioVisualizer() {
        // Rebuilds 20 bars of 8 by 8 pixels with 2-pixel side margins; the values are raw pixels,
        // not dp.
        audioVisualizer.removeAllViews()
        val barCount = 20
        for (i in 0 until barCount) {
            val bar = View(requireContext())
            val params = LinearLayout.LayoutParams(8, 8)
            params.setMargins(2, 0, 2, 0)
            bar.layoutParams = params
            bar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            audioVisualizer.addView(bar)
        }
        
        // Animate the visualizer bars randomly to simulate audio input
        visualizerTimer = Timer()
        visualizerTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    for (i in 0 until audioVisualizer.childCount) {
                        val bar = audioVisualizer.getChildAt(i)
                        // The upper bound is exclusive, so bar heights range from 8 to 59 pixels.
                        val randomHeight = Random.nextInt(8, 60)
                        val params = bar.layoutParams
                        params.height = randomHeight
                        bar.layoutParams = params
                    }
                }
            }
        }, 100, 100)
    }

    private fun stopAudioVisualizer() {
        visualizerTimer?.cancel()
        visualizerTimer = null
        // The bars are removed so the next start builds a fresh set.
        audioVisualizer.removeAllViews()
    }

    /**
     * Every view that belongs only to the recording state is shown or hidden together, keyed on
     * isRecording.
     */
    private fun updateRecordingUI() {
        if (isRecording) {
            btnRecord.setImageResource(R.drawable.stop)
            recordingRing.visibility = View.VISIBLE
            recordingStatus.visibility = View.VISIBLE
            audioVisualizer.visibility = View.VISIBLE
            tvRecordingInstruction.text = "Recording... Tap to stop"
        } else {
            btnRecord.setImageResource(R.drawable.mic)
            recordingRing.visibility = View.GONE
            recordingStatus.visibility = View.GONE
            audioVisualizer.visibility = View.GONE
            tvRecordingInstruction.text = "Tap the microphone to start recording"
        }
    }

    private fun updateRecordingTime() {
        // For example, 125 seconds gives 2 and 5, shown as "02:05"; minutes are not capped, so
        // 6000 seconds shows "100:00".
        val minutes = recordingTime / 60
        val seconds = recordingTime % 60
        tvRecordingTime.text = String.format("%02d:%02d", minutes, seconds)
    }

    private fun hideTranscriptionLoading() {
        transcriptionLoading.visibility = View.GONE
        tvTranscription.visibility = View.VISIBLE
    }

    private fun updateTranscription(text: String) {
        hideTranscriptionLoading()
        tvTranscription.text = text
        
        // Trims, splits on runs of whitespace and drops empty pieces. " hi  there " counts 2, and
        // "" counts 0 because its single empty piece is filtered out.
        val wordCount = text.trim().split("\\s+".toRegex()).count { it.isNotEmpty() }
        tvTranscriptionWordCount.text = "$wordCount words"
        
        // The buttons test the untrimmed text, so whitespace-only text enables them while the
        // count reads 0.
        val hasText = text.isNotEmpty()
        btnUseInTts.isEnabled = hasText
        btnSaveTranscription.isEnabled = hasText
    }

    private fun copyTranscription() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the view currently shows, including an empty string.
        val clip = ClipData.newPlainText("Transcription", tvTranscription.text)
        clipboard.setPrimaryClip(clip)
        showToast("Copied to clipboard")
    }

    private fun clearTranscription() {
        // Resets the same fields updateTranscription sets, to their empty-state values.
        tvTranscription.text = ""
        tvTranscriptionWordCount.text = "0 words"
        btnUseInTts.isEnabled = false
        btnSaveTranscription.isEnabled = false
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onReadyForSpeech(params: Bundle?) {}

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    /**
     * The raw error code is shown. Only the first error in a session stops recording; later errors
     * are ignored until the next start resets hasShownError.
     */
    override fun onError(error: Int) {
        if (!hasShownError) {
            hasShownError = true
            showToast("Recognition error: $error")
            stopRecording()
        }
    }

    override fun onResults(results: Bundle?) {
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // Only the first, top-ranked candidate is used; a null bundle or an empty list leaves the
        // current text unchanged. Final results end the session, so the recording stops.
        matches?.firstOrNull()?.let { text ->
            updateTranscription(text)
        }
        stopRecording()
    }

    override fun onPartialResults(partialResults: Bundle?) {
        // The top partial candidate replaces the whole shown text each time, through the same path
        // the final result uses.
        val partialMatches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        partialMatches?.firstOrNull()?.let { text ->
            updateTranscription(text)
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
