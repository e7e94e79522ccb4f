/*
 * Turns text typed into the fragment's field into speech, or into a WAV file, through Android's
 * TextToSpeech engine. onCreateView wires the controls and creates the engine, but nothing can
 * speak until onInit reports success, sets isReady and fills the voice list for the chosen
 * language. Playing and downloading both pass through inputText and readyEngine. The engine's
 * completion callbacks are posted to the main thread into onUtteranceDone, which tells a playback
 * from a download by its utterance id. onDestroyView shuts the engine down and clears tts.
 */
package com.norvario.ui.voiceio

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norvario.R
import com.norvario.databinding.FragmentTTSBinding
import java.io.File
import java.util.Locale

/**
 * Speaks the typed text with TextToSpeech at the chosen speed, volume, language and voice, or
 * writes it to a WAV file in the app's files. Implements OnInitListener itself, so the engine's
 * start lands on this fragment.
 */
class FragmentTTS : Fragment(), TextToSpeech.OnInitListener {

    private lateinit var binding: FragmentTTSBinding
    private var tts: TextToSpeech? = null
    /**
     * Set only in onInit. While it is false, applyLanguage returns without doing anything and
     * readyEngine shows its not-ready toast.
     */
    private var isReady = false
    /**
     * Holds the voices for the selected language, sorted by name. The voice spinner's positions
     * index this list, so applyLanguage replaces the list and that spinner's adapter together.
     */
    private var voices: List<Voice> = emptyList()

    /** Parallel to locales: the spinner position indexes both lists. */
    private val languages = arrayOf("English (US)", "English (UK)", "Spanish", "French", "German")

    private val locales = arrayOf(Locale.US, Locale.UK, Locale("es", "ES"), Locale.FRANCE, Locale.GERMANY)

    /**
     * Matches the first entry of locales, which is the language spinner's first item.
     */
    private var selectedLocale = Locale.US

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTTSBinding.inflate(inflater, container, false)
        // Listeners are attached before setupSpinners gives the language spinner its adapter, so
        // any selection callback reaches applyLanguage. That call returns early until onInit has
        // succeeded.
        setupListeners()
        setupSpinners()
        // Passing this makes onInit the engine's start callback; the engine cannot be used until
        // that callback runs.
        tts = TextToSpeech(requireContext(), this)
        return binding.root
    }

    override fun onInit(status: Int) {
        isReady = status == TextToSpeech.SUCCESS
        if (!isReady) {
            showToast("Text to speech not available")
            return
        }
        // The progress listener is registered only after a successful start. On failure isReady
        // stays false, and every play or download request stops at readyEngine.
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                // The engine calls back on its own thread; views are touched on the main thread.
                Handler(Looper.getMainLooper()).post { onUtteranceDone(utteranceId) }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                // An error passes a null id, which onUtteranceDone handles as a failed generation.
                Handler(Looper.getMainLooper()).post { onUtteranceDone(null) }
            }
        })
        // This call is needed here because any earlier language selection found the engine not
        // ready and returned.
        applyLanguage()
    }

    private fun setupListeners() {
        binding.etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateCounts(s?.toString().orEmpty())
            }
        })

        // The speed bar runs from 0 to 20 in tenths and starts at 10, which is 1.0x. The volume
        // bar runs from 0 to 100 percent and starts at full volume.
        binding.seekbarSpeed.max = 20
        binding.seekbarSpeed.progress = 10
        binding.seekbarVolume.max = 100
        binding.seekbarVolume.progress = 100
        // The labels are set once here, because the progress values are set before the listener is
        // attached and so trigger no callback.
        updateSeekValues()
        val seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateSeekValues()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        binding.seekbarSpeed.setOnSeekBarChangeListener(seekListener)
        binding.seekbarVolume.setOnSeekBarChangeListener(seekListener)

        binding.btnPlayPause.setOnClickListener { togglePlayback() }
        binding.btnStop.setOnClickListener { stopSpeaking() }
        binding.btnDownload.setOnClickListener { downloadAudio() }

        binding.spinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedLocale = locales[position]
                applyLanguage()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerVoice.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull skips any position beyond the current voices list instead of throwing.
                voices.getOrNull(position)?.let { tts?.voice = it }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupSpinners() {
        val languageAdapter = ArrayAdapter(requireContext(), R.layout.spinner_dropdown_item, languages)
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLanguage.adapter = languageAdapter
    }

    /** Sets the engine's language and lists its voices for that language in the voice spinner. */
    private fun applyLanguage() {
        val engine = tts ?: return
        if (!isReady) return
        engine.language = selectedLocale
        // Voices are matched on language code only, so Locale.US and Locale.UK both list every
        // English voice. An engine that returns null voices gives an empty list.
        voices = engine.voices.orEmpty().filter { it.locale.language == selectedLocale.language }.sortedBy { it.name }
        val voiceAdapter = ArrayAdapter(requireContext(), R.layout.spinner_dropdown_item, voices.map { it.name })
        voiceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerVoice.adapter = voiceAdapter
    }

    private fun updateCounts(text: String) {
        binding.tvCharCount.text = "${text.length} characters"
        // Words are counted by splitting the trimmed text on runs of whitespace, so "  hello
        // world " gives 2. Blank text counts as 0, not the 1 that splitting an empty string would
        // give.
        val wordCount = if (text.isBlank()) 0 else text.trim().split("\\s+".toRegex()).size
        binding.tvWordCount.text = "$wordCount words"
    }

    /** 10 on the speed bar is normal speed, 1.0x. */
    private fun speechRate() = binding.seekbarSpeed.progress.coerceAtLeast(1) / 10f

    private fun updateSeekValues() {
        // Locale.US keeps the decimal point fixed, so progress 15 reads "Speed 1.5x". Progress 0
        // shows 0.1x, because speechRate raises it to 1.
        binding.tvSpeedValue.text = String.format(Locale.US, "Speed %.1fx", speechRate())
        binding.tvVolumeValue.text = "Volume ${binding.seekbarVolume.progress}%"
    }

    /** Returns the text to speak, or null after showing the error when it is empty. */
    private fun inputText(): String? {
        val text = binding.etInputText.text.toString().trim()
        // The error is reset on every call, so an earlier "Enter some text" disappears once text
        // is present.
        binding.inputTextLayout.error = if (text.isEmpty()) "Enter some text" else null
        return text.ifEmpty { null }
    }

    /**
     * Volume is the bar's value as a fraction from 0.0 to 1.0; for example, progress 75 becomes
     * 0.75.
     */
    private fun speechParams() =
        Bundle().apply { putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, binding.seekbarVolume.progress / 100f) }

    /** Returns the started engine set to the chosen speed, or null after saying it is not ready. */
    private fun readyEngine(): TextToSpeech? {
        val engine = tts?.takeIf { isReady }
        if (engine == null) showToast("Text to speech not ready")
        // The rate is applied on every use, so moving the speed bar takes effect at the next play
        // or download, not during one already running.
        engine?.setSpeechRate(speechRate())
        return engine
    }

    private fun togglePlayback() {
        // While the engine is speaking, the same button stops it. Otherwise QUEUE_FLUSH below
        // drops anything still queued before the new text starts.
        if (tts?.isSpeaking == true) {
            stopSpeaking()
            return
        }
        val text = inputText() ?: return
        val engine = readyEngine() ?: return
        // onUtteranceDone checks for the utterance id "speak" to set the button label back to
        // Play.
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, speechParams(), "speak")
        binding.btnPlayPause.text = "Pause"
    }

    private fun stopSpeaking() {
        tts?.stop()
        binding.btnPlayPause.text = "Play"
    }

    private fun downloadAudio() {
        val text = inputText() ?: return
        val engine = readyEngine() ?: return
        // The timestamp in the name gives each download its own file. The file's absolute path is
        // also used as the utterance id, so the completion toast can name the saved file.
        val file = File(requireContext().filesDir, "tts_${System.currentTimeMillis()}.wav")
        binding.progressGeneration.visibility = View.VISIBLE
        binding.btnDownload.isEnabled = false
        // A request rejected at this call is passed straight to the same completion path, which
        // hides the progress bar and re-enables the button.
        if (engine.synthesizeToFile(text, speechParams(), file, file.absolutePath) != TextToSpeech.SUCCESS) {
            onUtteranceDone(null)
        }
    }

    /** Ends playback or a download; a download's utterance id is the path of its file. */
    private fun onUtteranceDone(utteranceId: String?) {
        // Callbacks are posted to the main thread and can arrive after the fragment is detached,
        // when requireContext in showToast would throw.
        if (!isAdded) return
        // A finished playback only resets the label. Every other id, including null, ends a
        // download and triggers a toast.
        if (utteranceId == "speak") {
            binding.btnPlayPause.text = "Play"
            return
        }
        binding.progressGeneration.visibility = View.GONE
        binding.btnDownload.isEnabled = true
        showToast(if (utteranceId == null) "Audio generation failed" else "Saved to $utteranceId")
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Stops and releases the engine. Setting tts to null makes applyLanguage return early,
        // makes readyEngine report not ready, and makes togglePlayback's isSpeaking check false.
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroyView()
    }
}
