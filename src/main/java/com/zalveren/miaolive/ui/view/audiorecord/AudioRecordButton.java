/*
 * Turns a press-and-release into one speech-recognition pass. startRecognition lazily creates a
 * single SpeechRecognizer, marks the button as recording, swaps its text and starts listening.
 * Lifting or cancelling the touch stops listening, and the recognizer's callback then hands the
 * best result to the OnRecognitionListener. Both a result and an error bring the button back to
 * idle through reset. release must be called to free the recognizer, after which startRecognition
 * creates a fresh one.
 */
package com.zalveren.miaolive.ui.view.audiorecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.hudong.qianmeng.R;

import java.util.ArrayList;

/**
 * Hold-to-talk button of the chat input. startRecognition() (called once the record permission
 * is granted) starts the system speech recognizer; lifting the finger ends the speech, and the
 * recognized text goes to the OnRecognitionListener. The button shows its default text again
 * when the recognition ends.
 */
public class AudioRecordButton extends AppCompatButton {

    /**
     * Text to show while idle. reset puts it back, so it must be set before the first recognition
     * ends, or the button is left blank.
     */
    private String defaultText;
    /**
     * Set in startRecognition and cleared only by reset. It blocks a second start and tells
     * onTouchEvent whether a finger lift should stop listening.
     */
    private boolean recording;
    /**
     * Created on first use and reused for later recognitions until release destroys it and sets it
     * to null.
     */
    private SpeechRecognizer recognizer;
    private OnRecognitionListener recognitionListener;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        if (!recording) {
            setText(defaultText);
        }
    }

    public void setOnRecognitionListener(OnRecognitionListener listener) {
        this.recognitionListener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecognition() {
        // A second call while a pass is running, or a device with no recognition service, leaves
        // the button unchanged.
        if (recording || !SpeechRecognizer.isRecognitionAvailable(getContext())) {
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
            recognizer.setRecognitionListener(new Listener());
        }
        // recording is set before the text changes, so a setDefaultText call during the pass only
        // stores its text and does not overwrite "release to send".
        recording = true;
        setText(R.string.release_to_send);
        if (recognitionListener != null) {
            // The start callback fires before startListening, so the listener can react while the
            // recognizer spins up.
            recognitionListener.onRecognitionStart();
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Stopping only ends audio capture. The final text arrives later in Listener.onResults.
        // super still handles the event, so normal button presses keep working.
        if (recording && recognizer != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            recognizer.stopListening();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Back to idle: not recording, default text shown.
     */
    public void reset() {
        // Used by both the result and the error callbacks, so each pass ends in the same idle
        // state whichever way it finishes.
        recording = false;
        setText(defaultText);
    }

    /**
     * Drops the recognizer and any recognition still running.
     */
    public void release() {
        // When no recognizer exists the button state is left alone. Otherwise any running pass is
        // cancelled and the button is reset, because no callback will come to do it.
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
            reset();
        }
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            // A missing bundle or a missing list both become null. The first entry of the list is
            // the one reported.
            ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // The button is idle before the listener runs, so the listener sees isRecording() as
            // false.
            reset();
            if (texts != null && !texts.isEmpty() && recognitionListener != null) {
                recognitionListener.onRecognitionResult(texts.get(0));
            }
        }

        @Override
        public void onError(int error) {
            // Any error code ends the pass without a result reaching the listener.
            reset();
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    public interface OnRecognitionListener {
        void onRecognitionStart();

        void onRecognitionResult(String content);
    }
}
