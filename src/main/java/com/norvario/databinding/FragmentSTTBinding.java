/*
 * Holds typed references to the views of the fragment_s_t_t layout, which cover recording controls
 * and status, transcription display and actions, and recognition settings. The one-argument
 * inflate calls the three-argument form, which inflates the layout without attaching it and passes
 * the root to bind. bind looks up sixteen required children in a fixed order, casts the root to
 * ScrollView and passes everything to the private constructor. Any missing child stops
 * construction with an exception, so an existing instance always has all fields set and never
 * changes them.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;

public final class FragmentSTTBinding implements ViewBinding {
  /**
   * Returned through getRoot as a ScrollView. The layout's root must therefore be a ScrollView, or
   * bind fails on its cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout audioVisualizer;

  @NonNull
  public final ImageButton btnClearTranscription;

  @NonNull
  public final ImageButton btnCopyTranscription;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final Button btnSaveTranscription;

  @NonNull
  public final Button btnUseInTts;

  /**
   * Declared as plain View, so a view of any class with this ID satisfies the lookup. Every other
   * field needs its exact widget type.
   */
  @NonNull
  public final View recordingRing;

  @NonNull
  public final LinearLayout recordingStatus;

  @NonNull
  public final Spinner spinnerQuality;

  @NonNull
  public final Spinner spinnerRecognitionLanguage;

  /**
   * Of type android.widget.Switch, so the layout's view with this ID must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final Switch switchAutoPunctuation;

  @NonNull
  public final LinearLayout transcriptionLoading;

  @NonNull
  public final TextView tvRecordingInstruction;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvTranscription;

  @NonNull
  public final TextView tvTranscriptionWordCount;

  /**
   * Private; only bind calls it, after each argument has been found, and the parameter order
   * matches the order of the lookups there.
   */
  private FragmentSTTBinding(@NonNull ScrollView rootView, @NonNull LinearLayout audioVisualizer,
      @NonNull ImageButton btnClearTranscription, @NonNull ImageButton btnCopyTranscription,
      @NonNull ImageButton btnRecord, @NonNull Button btnSaveTranscription,
      @NonNull Button btnUseInTts, @NonNull View recordingRing,
      @NonNull LinearLayout recordingStatus, @NonNull Spinner spinnerQuality,
      @NonNull Spinner spinnerRecognitionLanguage, @NonNull Switch switchAutoPunctuation,
      @NonNull LinearLayout transcriptionLoading, @NonNull TextView tvRecordingInstruction,
      @NonNull TextView tvRecordingTime, @NonNull TextView tvTranscription,
      @NonNull TextView tvTranscriptionWordCount) {
    this.rootView = rootView;
    this.audioVisualizer = audioVisualizer;
    this.btnClearTranscription = btnClearTranscription;
    this.btnCopyTranscription = btnCopyTranscription;
    this.btnRecord = btnRecord;
    this.btnSaveTranscription = btnSaveTranscription;
    this.btnUseInTts = btnUseInTts;
    this.recordingRing = recordingRing;
    this.recordingStatus = recordingStatus;
    this.spinnerQuality = spinnerQuality;
    this.spinnerRecognitionLanguage = spinnerRecognitionLanguage;
    this.switchAutoPunctuation = switchAutoPunctuation;
    this.transcriptionLoading = transcriptionLoading;
    this.tvRecordingInstruction = tvRecordingInstruction;
    this.tvRecordingTime = tvRecordingTime;
    this.tvTranscription = tvTranscription;
    this.tvTranscriptionWordCount = tvTranscriptionWordCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSTTBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSTTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is always false at inflation and
    // is done below with addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_s_t_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSTTBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out with id left at the ID that was searched for. The lookups run in
    // field order from audio_visualizer to tv_transcription_word_count. If recording_ring and
    // tv_recording_time are both missing, only recording_ring is named, because it comes first.
    missingId: {
      id = R.id.audio_visualizer;
      // findChildViewById returns its result with the type of the variable it is assigned to. A
      // view that carries this ID but is not a LinearLayout therefore fails with
      // ClassCastException here rather than being reported as missing.
      LinearLayout audioVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (audioVisualizer == null) {
        break missingId;
      }

      id = R.id.btn_clear_transcription;
      ImageButton btnClearTranscription = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTranscription == null) {
        break missingId;
      }

      id = R.id.btn_copy_transcription;
      ImageButton btnCopyTranscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTranscription == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_save_transcription;
      Button btnSaveTranscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTranscription == null) {
        break missingId;
      }

      id = R.id.btn_use_in_tts;
      Button btnUseInTts = ViewBindings.findChildViewById(rootView, id);
      if (btnUseInTts == null) {
        break missingId;
      }

      id = R.id.recording_ring;
      View recordingRing = ViewBindings.findChildViewById(rootView, id);
      if (recordingRing == null) {
        break missingId;
      }

      id = R.id.recording_status;
      LinearLayout recordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordingStatus == null) {
        break missingId;
      }

      id = R.id.spinner_quality;
      Spinner spinnerQuality = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuality == null) {
        break missingId;
      }

      id = R.id.spinner_recognition_language;
      Spinner spinnerRecognitionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecognitionLanguage == null) {
        break missingId;
      }

      id = R.id.switch_auto_punctuation;
      Switch switchAutoPunctuation = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPunctuation == null) {
        break missingId;
      }

      id = R.id.transcription_loading;
      LinearLayout transcriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (transcriptionLoading == null) {
        break missingId;
      }

      id = R.id.tv_recording_instruction;
      TextView tvRecordingInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingInstruction == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_transcription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = R.id.tv_transcription_word_count;
      TextView tvTranscriptionWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptionWordCount == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all sixteen lookups succeed. A wrong root type is
      // therefore detected only when every child is present.
      return new FragmentSTTBinding((ScrollView) rootView, audioVisualizer, btnClearTranscription,
          btnCopyTranscription, btnRecord, btnSaveTranscription, btnUseInTts, recordingRing,
          recordingStatus, spinnerQuality, spinnerRecognitionLanguage, switchAutoPunctuation,
          transcriptionLoading, tvRecordingInstruction, tvRecordingTime, tvTranscription,
          tvTranscriptionWordCount);
    }
    // Reached only through a break. getResourceName gives the ID in package:type/name form, and
    // the message reports the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
