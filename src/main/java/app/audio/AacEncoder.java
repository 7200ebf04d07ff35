/*
 * Records microphone audio as 16-bit PCM on a background thread and encodes it to AAC with
 * MediaCodec, handing each encoded output buffer to a Listener. start() launches an EncodeThread
 * whose run() calls prepare() to start the codec and the AudioRecord, then loops reading chunks
 * and pushing them through feedCodec() until each chunk is used up. stop() only clears the
 * thread's running flag; the loop ends after its current pass and release() then frees codec and
 * recorder. The caller's thread and the encoder thread share the paused, muted and running flags,
 * and the Listener is called from the encoder thread.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;

public class AacEncoder {

    public interface Listener {
        void onEncoded(byte[] frameData, int dataLength);
        void onError(int code);
    }


    /**
     * The audio settings below are read by prepare() on the encoder thread, so changes made before
     * start() apply to the next thread it creates.
     */
    String mimeType = "audio/mp4a-latm";
    int channelCount = 2;
    int sampleRate = 44100;
    int bitRate = 96000;
    int aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    /**
     * Initial value only: prepare() overwrites it with the recorder's minimum buffer size rounded
     * up to 4096, and it then caps each read.
     */
    int bufferSize = 4096;

    private Listener listener = null;
    private AacEncoder.EncodeThread encodeThread = null;
    private boolean muted = false;

    /**
     * Reused across onEncoded calls and only ever grown, so the array handed to the listener is
     * overwritten by the next frame and may be longer than the length passed with it.
     */
    private byte[] outputBuffer = null;
    private byte[] silence;

    private boolean paused = false;

    /**
     * Stays set until start is called again, which clears it so recording goes on.
     */
    public void pause() {
        paused = true;
    }

    public AacEncoder(Listener l) {
        listener = l;
    }

    private class EncodeThread extends Thread {
        private MediaCodec codec;
        private AudioRecord recorder;
        MediaCodec.BufferInfo bufferInfo;

        /**
         * pcmBuffer holds unsent samples starting at index 0; spareBuffer takes the leftover when
         * a codec input buffer is too small, and then the two swap. Both are twice bufferSize,
         * though a read fills at most bufferSize.
         */
        private byte[] spareBuffer, pcmBuffer;
        int gotBytes = 0;

        private boolean running = false;

        /**
         * Sends up to one codec input buffer's worth of pending PCM, then drains every output
         * buffer that is ready without waiting. Example: gotBytes 8192 and canPut 4096 sends bytes
         * 0..4095, moves 4096..8191 to the start of spareBuffer and swaps, leaving gotBytes 4096
         * for the next call.
         */
        private void feedCodec() {
            // wait for a free input buffer
            int inputBufferIndex = codec.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffers()[inputBufferIndex];
                inputBuffer.clear();
                byte[] data;
                int canPut = inputBuffer.remaining();
                if (canPut < gotBytes) {
                    data = new byte[canPut];
                    System.arraycopy(pcmBuffer, 0, data, 0, canPut);
                    gotBytes -= canPut;

                    System.arraycopy(pcmBuffer, canPut, spareBuffer, 0, gotBytes);
                    byte[] tmp = pcmBuffer;
                    pcmBuffer = spareBuffer;
                    spareBuffer = tmp;
                } else {
                    data = new byte[gotBytes];
                    System.arraycopy(pcmBuffer, 0, data, 0, gotBytes);
                    gotBytes = 0;
                }

                // data.length is at most gotBytes, which is at most bufferSize, so silence always
                // covers it; muting keeps feeding zeros, so the encoded stream carries on without
                // a gap.
                if (muted)
                    System.arraycopy(silence, 0, data, 0, data.length);

                inputBuffer.put(data);
                inputBuffer.limit(data.length);
                codec.queueInputBuffer(inputBufferIndex, 0, data.length, System.nanoTime(), 0);
            }

            // A timeout of 0 returns at once; any negative index, including format or buffer
            // change notices, ends the drain loop.
            int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            while (outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = codec.getOutputBuffers()[outputBufferIndex];
                int size = bufferInfo.size;
                if (AacEncoder.this.outputBuffer == null || AacEncoder.this.outputBuffer.length < size)
                    AacEncoder.this.outputBuffer = new byte[size];
                outputBuffer.get(AacEncoder.this.outputBuffer, 0, bufferInfo.size);
                // The listener must copy what it keeps before returning, since the codec buffer is
                // released and the byte array reused right after.
                if (listener != null)
                    listener.onEncoded(AacEncoder.this.outputBuffer, size);

                codec.releaseOutputBuffer(outputBufferIndex, false);
                outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            }
        }

        /**
         * Returns false if the codec can't be created or started, or if recording fails to start;
         * either way run() still calls release(), which stops a codec that was already started.
         */
        private boolean prepare() {
            try {
                bufferInfo = new MediaCodec.BufferInfo();
                codec = MediaCodec.createEncoderByType(mimeType);
                MediaFormat mediaFormat = MediaFormat.createAudioFormat(mimeType,
                        sampleRate, channelCount);
                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile);
                codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }

            // Rounding example: a minimum of 3528 gives (3527/4096+1)*4096 = 4096, and 7000 gives
            // 8192; a negative value such as -2 also yields 4096 because integer division
            // truncates toward zero.
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                    channelConfig, audioFormat);

            // round up to a multiple of 4096
            bufferSize = ((minBufferSize - 1) / 4096 + 1) * 4096;

            pcmBuffer = new byte[bufferSize * 2];
            spareBuffer = new byte[bufferSize * 2];
            gotBytes = 0;

            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    sampleRate, channelConfig, audioFormat,
                    bufferSize);

            silence = new byte[bufferSize];
            try {
                recorder.startRecording();
            } catch (Exception ex) {
                listener.onError(2);
                return false;
            }

            return true;
        }

        /**
         * Runs once, at the end of run(); the recorder is stopped only while it is recording, but
         * it is released in every case.
         */
        private void release() {
            if (codec != null) {
                codec.stop();
                codec.release();
            }

            if (recorder != null) {
                if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    recorder.stop();
                }
                recorder.release();
                recorder = null;
            }
        }

        public void setRunning(boolean run) {
            running = run;
        }


        @Override
        public void run() {

            if (!prepare())
                running = false;

            while (running) {
                // Blocks until up to bufferSize bytes arrive; any non-negative count, including 0,
                // is taken as success.
                int len = recorder.read(pcmBuffer, 0, bufferSize);
                if (len == AudioRecord.ERROR_BAD_VALUE ||
                    len == AudioRecord.ERROR_INVALID_OPERATION ||
                    len == AudioRecord.ERROR_DEAD_OBJECT ||
                    len == AudioRecord.ERROR) {
                    running = false;
                    if (listener != null)
                        listener.onError(2);
                } else {
                    // While paused, the chunk just read is dropped and the loop sleeps 200 ms
                    // between reads, so the recorder keeps running but nothing reaches the codec.
                    if (paused) {
                        try {
                            sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    gotBytes = len;
                    // Each feedCodec call may block for an input buffer and sends at most one
                    // buffer's worth, so this repeats until the chunk is consumed.
                    while (gotBytes > 0)
                        feedCodec();
                }
            }
            release();
        }

    }

    /**
     * Clears paused even when a thread is already running, which resumes it; a new thread is
     * created only when none is held.
     */
    public void start() {
        paused = false;
        if (encodeThread == null) {
            encodeThread = new AacEncoder.EncodeThread();
            encodeThread.setRunning(true);
            encodeThread.start();
        }
    }


    /**
     * Does not wait: the old thread finishes its current read or feed and then releases. A start()
     * right after this creates a new thread at once, while the old one may still hold the
     * recorder.
     */
    public void stop() {
        if (encodeThread != null) {
            encodeThread.setRunning(false);
            encodeThread = null;
        }
    }

    /**
     * The encoder thread reads this on each feed, so a change applies from the next input buffer.
     */
    public void toggleMute() {
        muted = !muted;
    }
}
