/*
 * Encodes YuvImage frames with interleaved chroma from frameQueue into an H.264 MP4 file through
 * MediaCodec and MediaMuxer. startRecording picks an AVC encoder and a YUV420 color format, opens
 * the muxer, and starts a RecorderThread. That thread calls encodeFrame in a loop until
 * maxDurationMs passes or stopRecording runs. Each call converts one frame's chroma layout, feeds
 * the frame to the encoder and writes at most one output sample to the muxer. stopRecording and
 * the encoding block share the instance monitor, so the codec is not released in the middle of a
 * frame.
 */
package app.liveness.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.YuvImage;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import unnamed.DebugLog;

public class VideoRecorder {

    public MediaCodec encoder;
    public MediaMuxer muxer;
    /**
     * Null until the encoder reports its output format; while it is null, encoded samples are
     * dropped instead of written.
     */
    public Integer trackIndex;

    /**
     * Set by startRecording after the encoder starts and cleared by stopRecording. It is volatile
     * because the recorder thread loops on it.
     */
    public volatile boolean recording;
    public int width;
    public int height;

    public int orientation;

    public long lastFrameTime;
    /**
     * Compared by RecorderThread against lastFrameTime, which is set once when the thread starts,
     * so this limits the total recording time.
     */
    public int maxDurationMs;
    /**
     * 1,000,000 bits per second, passed to the encoder as KEY_BIT_RATE.
     */
    public int bitrate = 1000 * 1000;

    /**
     * Chosen in startRecording. It is 0 if none of the three accepted YUV420 formats is offered,
     * and encodeFrame treats 0 like the planar case.
     */
    public int colorFormat;
    /**
     * Used only for presentation timestamps. The constructor sets it to 18 or 30 from available
     * memory, while the encoder format always declares 30.
     */
    public int frameRate = 30;
    /**
     * Conversion buffer of w*h*3/2 bytes, allocated on the first frame and reused for every later
     * frame.
     */
    public byte[] yuvBuffer;
    public File outputFile;
    /**
     * Counts frames actually queued to the encoder and sets the timestamp of the next one.
     */
    public int frameCount;
    public int pendingFrames = 0;
    public volatile boolean stopping;

    public ConcurrentLinkedQueue<YuvImage> frameQueue;
    public ConcurrentLinkedQueue<byte[]> bufferPool;
    /**
     * Created by encodeFrame when the queue is empty; stopRecording counts it down to wake the
     * waiting thread.
     */
    public CountDownLatch frameLatch;
    /**
     * Guards the wait for a frame. It is a separate monitor from the instance monitor that guards
     * encoder access.
     */
    public final Object lock;

    @SuppressLint("MissingPermission")
    public VideoRecorder(Context context) {
        lock = new Object();
        frameQueue = new ConcurrentLinkedQueue<>();
        bufferPool = new ConcurrentLinkedQueue<>();

        int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (DebugLog.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
            int bufferState = audioRecord.getState();
            audioRecord.release();
        }

        // -1 marks an unknown memory size. Since -1 is below 1024, a failed memory query gives the
        // low frame rate.
        long mbDeviceRAM = -1;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            mbDeviceRAM = mi.totalMem / 1024 / 1024;
        } catch (Exception ignore) {
        }

        // This second query overwrites the first, so the choice rests on currently available
        // memory, not total RAM.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            mbDeviceRAM = mi.availMem / 1024 / 1024;
        } catch (Exception ignore) {
            mbDeviceRAM = -1;
        }

        // Example: 900 MB available gives 18 fps, so each frame moves the timestamp forward by
        // 1,000,000/18 = 55,555 µs.
        frameRate = mbDeviceRAM < 1024 ? 18 : 30;
    }

    /**
     * Handles one frame per call. It waits for a queued image if none is ready, converts it into
     * yuvBuffer, then under the instance monitor submits it and drains at most one output. It does
     * nothing once recording is false, or once a stop is under way and the queue is empty.
     */
    public void encodeFrame() {
        System.currentTimeMillis();
        if (recording && (!stopping || frameQueue.size() != 0)) {
            YuvImage yuvImage = frameQueue.poll();
            if (yuvImage == null) {
                synchronized (lock) {
                    // The thread blocks here until something counts this latch down; stopRecording
                    // does so when it stops.
                    frameLatch = new CountDownLatch(1);
                    try {
                        frameLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    yuvImage = frameQueue.poll();
                }
            }
            // If a stop woke the wait while the queue was still empty, there is nothing to encode.
            if (yuvImage == null) return;

            byte[] input;
            System.currentTimeMillis();
            System.currentTimeMillis();

            int w = width;
            int h = height;
            // Semi-planar case: luma is copied unchanged and each chroma byte pair is swapped, so
            // source bytes A B become B A.
            if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                if (yuvBuffer == null) {
                    yuvBuffer = new byte[w * h * 3 / 2];
                }
                int ySize = w * h;
                byte[] src = yuvImage.getYuvData();
                if (ySize >= 0) System.arraycopy(src, 0, yuvBuffer, 0, ySize);
                // swap each pair of interleaved chroma bytes
                for (int i = ySize; i < ySize * 3 / 2; i++) {
                    // Acting only on odd i handles each pair once when ySize is even. For i =
                    // ySize+1, it copies src[ySize+1] to ySize and src[ySize] to ySize+1.
                    if ((i + 1) % 2 == 0) {
                        yuvBuffer[i] = src[i - 1];
                        yuvBuffer[i - 1] = src[i];
                    }
                }
                input = yuvBuffer;
            } else {
                if (yuvBuffer == null) {
                    yuvBuffer = new byte[w * h * 3 / 2];
                }

                int ySize = w * h;
                byte[] src = yuvImage.getYuvData();
                if (ySize >= 0) System.arraycopy(src, 0, yuvBuffer, 0, ySize);
                // split interleaved chroma into two planes
                int offsetU = ySize + ySize / 4;
                int offsetV = ySize;
                // Splits interleaved chroma into two planes. Odd-offset bytes fill the plane at
                // ySize and even-offset bytes fill the plane at ySize*5/4. Example: for a 4x2
                // frame, ySize is 8 and the two chroma planes start at 8 and 10.
                for (int i = ySize; i < ySize * 3 / 2; i += 2) {
                    yuvBuffer[offsetU++] = src[i];
                    yuvBuffer[offsetV++] = src[i + 1];
                }
                input = yuvBuffer;
            }


            System.currentTimeMillis();
            // Encoder and muxer are used under the same monitor as stopRecording, so they are not
            // released while a frame is in progress.
            synchronized (this) {
                // Checked again under the monitor because stopRecording may have released the
                // encoder while this frame was being converted.
                if (!recording) return;
                // Waits up to 200 ms for a free input buffer. If none is free, the frame is
                // dropped and frameCount does not advance.
                int inputBufferIndex = encoder.dequeueInputBuffer(200000);
                // Example: frame 45 at 18 fps gives 45*1,000,000/18 = 2,500,000 µs. The long
                // literal keeps the product from overflowing int.
                long ptsUs = frameCount * 1000000L / frameRate;
                if (inputBufferIndex >= 0) {
                    ByteBuffer inputBuffer = encoder.getInputBuffer(inputBufferIndex);
                    inputBuffer.clear();
                    inputBuffer.put(input);

                    encoder.queueInputBuffer(inputBufferIndex, 0, input.length, ptsUs, 0);
                    frameCount++;
                }

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // Only one output buffer is drained per input frame, also with a 200 ms timeout,
                // so output can trail input by several frames.
                int outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 200000);
                if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = encoder.getOutputFormat();
                    // addTrack returns an int that is autoboxed, so trackIndex becomes non-null
                    // here and the muxer starts once the format is known.
                    trackIndex = muxer.addTrack(newFormat);
                    if (trackIndex != null) {
                        muxer.start();
                    }
                } else if (outputBufferIndex < 0) {
                    // other status codes are ignored
                } else {
                    ByteBuffer outputBuffer = encoder.getOutputBuffer(outputBufferIndex);
                    if (outputBuffer == null) {
                        // nothing to write
                    } else {
                        outputBuffer.position(bufferInfo.offset);
                        // Limits the buffer to the valid bytes the codec reported before passing
                        // it to the muxer.
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                        if (trackIndex != null) {
                            System.currentTimeMillis();
                            muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                        }
                        // The buffer goes back to the codec whether or not it was written, so
                        // samples that arrive before the format change are simply dropped.
                        encoder.releaseOutputBuffer(outputBufferIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Must run before frames are encoded. It sets the dimensions, opens the muxer, creates and
     * starts the encoder, then starts the recorder thread. A failed muxer open, no AVC encoder, or
     * a failed codec creation returns early with recording still false, so no thread starts.
     */
    public void startRecording(int width, int height, int maxDurationMs, File outputFile) {
        this.width = width;
        this.height = height;
        this.maxDurationMs = maxDurationMs;
        this.outputFile = outputFile;
        if (outputFile.exists()) outputFile.delete();
        try {
            muxer = new MediaMuxer(outputFile.getCanonicalPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // orientation is read here, so it must be assigned before startRecording is called.
            muxer.setOrientationHint(orientation);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        // Scans codecs in list order and keeps the first encoder that supports video/avc; the
        // codecInfo == null test ends the outer loop once one matches.
        for (int i = 0; i < numCodecs && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) continue;

            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    codecInfo = info;
                }
            }
        }
        if (codecInfo == null) {
            return;
        }
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
        int colorFormat = 0;
        // Takes the first advertised format among the three YUV420 variants. Planar and packed
        // planar both go through encodeFrame's plane-splitting path.
        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            int format = capabilities.colorFormats[i];
            boolean good;
            switch (format) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    good = true;
                    break;
                default:
                    good = false;
            }
            if (good) {
                colorFormat = format;
                break;
            }
        }
        this.colorFormat = colorFormat;
        try {
            encoder = MediaCodec.createByCodecName(codecInfo.getName());
        } catch (Exception e) {
            return;
        }

        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // The declared rate is fixed at 30 even when frameRate is 18, because timestamps come from
        // frameRate instead.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        // Asks for a key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();

        // Set only after encoder.start, so the thread never sees recording true without a running
        // codec.
        recording = true;
        new RecorderThread().start();
    }

    /**
     * Synchronized on the instance, the same monitor encodeFrame holds while using the codec, so
     * release waits for any frame in progress. It returns at once when not recording, so repeated
     * calls do nothing.
     */
    public synchronized void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        if (encoder != null && muxer != null) {
            stopping = true;
            // Wakes a thread blocked waiting for a frame. The waiter holds lock and not the
            // instance monitor, so counting down here cannot deadlock.
            if (frameLatch != null && frameLatch.getCount() > 0) {
                frameLatch.countDown();
            }
        }

        try {
            if (encoder != null) encoder.release();
        } catch (Exception ignore) {
        }
        // Errors are swallowed so that the queue clearing below still runs. muxer.stop throws if
        // the muxer never started because no output format arrived.
        try {
            if (muxer != null) {
                muxer.stop();
                muxer.release();
            }
        } catch (Exception ignore) {
        }
        // Frames still waiting in the queue are discarded.
        frameQueue.clear();
        bufferPool.clear();
    }

    /**
     * Runs encodeFrame until recording turns false. An exception in one frame is ignored, so it
     * does not end the loop.
     */
    public class RecorderThread extends Thread {
        public RecorderThread() {
            super("liveness_video_recorder_thread");
        }

        @Override
        public void run() {
            lastFrameTime = System.currentTimeMillis();
            while (recording) {
                try {
                    encodeFrame();
                } catch (Exception ignore) {
                }
                // Duration is measured from the thread's start. Reaching maxDurationMs calls
                // stopRecording from this thread, which ends the loop.
                if (System.currentTimeMillis() - lastFrameTime >= maxDurationMs) {
                    stopRecording();
                }
            }
            // This thread was built without a Runnable target, so Thread.run does nothing here.
            super.run();
        }
    }
}
