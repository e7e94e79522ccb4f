/*
 * Holds typed references to the views of the fragment_t_t_s layout: a text input with its layout
 * and counters, language and voice spinners, speed and volume seek bars with their value labels, a
 * generation progress bar, and playback and download buttons. The one-argument inflate calls the
 * three-argument form, which inflates the layout unattached and hands the root to bind. bind
 * requires fourteen children, casts the root to ScrollView and passes all of them to the private
 * constructor. An instance therefore exists only when every view was found, and its fields never
 * change.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTTSBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView, which is the type bind casts the layout's
   * root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnDownload;

  /**
   * A Button, while btnStop and btnDownload are ImageButtons. The layout must use these exact
   * widget classes for the lookups in bind to succeed.
   */
  @NonNull
  public final Button btnPlayPause;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final TextInputEditText etInputText;

  /**
   * The input layout and the edit text it holds are looked up separately, and both must be
   * present.
   */
  @NonNull
  public final TextInputLayout inputTextLayout;

  @NonNull
  public final ProgressBar progressGeneration;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final Spinner spinnerVoice;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvVolumeValue;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private; only bind reaches it, so no argument can be null, and the parameter order matches the
   * lookup order in bind.
   */
  private FragmentTTSBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnDownload,
      @NonNull Button btnPlayPause, @NonNull ImageButton btnStop,
      @NonNull TextInputEditText etInputText, @NonNull TextInputLayout inputTextLayout,
      @NonNull ProgressBar progressGeneration, @NonNull SeekBar seekbarSpeed,
      @NonNull SeekBar seekbarVolume, @NonNull Spinner spinnerLanguage,
      @NonNull Spinner spinnerVoice, @NonNull TextView tvCharCount,
      @NonNull TextView tvSpeedValue, @NonNull TextView tvVolumeValue,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPlayPause = btnPlayPause;
    this.btnStop = btnStop;
    this.etInputText = etInputText;
    this.inputTextLayout = inputTextLayout;
    this.progressGeneration = progressGeneration;
    this.seekbarSpeed = seekbarSpeed;
    this.seekbarVolume = seekbarVolume;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerVoice = spinnerVoice;
    this.tvCharCount = tvCharCount;
    this.tvSpeedValue = tvSpeedValue;
    this.tvVolumeValue = tvVolumeValue;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTTSBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTTSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching waits for addView below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_t_t_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTTSBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from btn_download to tv_word_count. The first null result breaks out with id
    // naming that view. If seekbar_speed and seekbar_volume are both missing, only seekbar_speed
    // is reported.
    missingId: {
      id = R.id.btn_download;
      // The lookup result takes the type of the variable it is assigned to. A view with this ID
      // that is not an ImageButton throws ClassCastException instead of being reported as missing.
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      Button btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      TextInputEditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.inputTextLayout;
      TextInputLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.progress_generation;
      ProgressBar progressGeneration = ViewBindings.findChildViewById(rootView, id);
      if (progressGeneration == null) {
        break missingId;
      }

      id = R.id.seekbar_speed;
      SeekBar seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.spinner_language;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.spinner_voice;
      Spinner spinnerVoice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVoice == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      TextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all fourteen lookups succeed.
      return new FragmentTTSBinding((ScrollView) rootView, btnDownload, btnPlayPause, btnStop,
          etInputText, inputTextLayout, progressGeneration, seekbarSpeed, seekbarVolume,
          spinnerLanguage, spinnerVoice, tvCharCount, tvSpeedValue, tvVolumeValue, tvWordCount);
    }
    // Reached only through a break. The resource name appears in package:type/name form in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
