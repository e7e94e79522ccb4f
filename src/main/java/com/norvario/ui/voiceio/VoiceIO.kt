/*
 * Shows one of two voice screens in a single container: FragmentSTT when the activity is first
 * created, then whichever screen the user picks. Each button press creates a new fragment and
 * replaces the container's content, so a screen's state is not kept when the user switches away
 * and back.
 */
package com.norvario.ui.voiceio

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.norvario.R
import com.norvario.databinding.CustomToolbarBinding

/** Hosts speech-to-text (shown first) and text-to-speech; the two buttons switch between them. */
class VoiceIO : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_voice_io)
        // With edge-to-edge drawing, only the navigation bar's bottom inset is applied as padding.
        // This keeps content clear of that bar while the top stays unpadded.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        val toolbar = CustomToolbarBinding.bind(findViewById(R.id.customToolBarLayout))
        toolbar.toolCardview.visibility = View.GONE
        toolbar.notification.visibility = View.INVISIBLE
        toolbar.toolbarTitle.text = "Voice I/O"
        findViewById<Button>(R.id.btn_stt).setOnClickListener { show(FragmentSTT()) }
        findViewById<Button>(R.id.btn_tts).setOnClickListener { show(FragmentTTS()) }
        // After a recreation the fragment manager restores the fragment that was shown, so a new
        // one is added only on first creation.
        if (savedInstanceState == null) show(FragmentSTT())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.voice_io_fragment, fragment).commit()
    }
}
