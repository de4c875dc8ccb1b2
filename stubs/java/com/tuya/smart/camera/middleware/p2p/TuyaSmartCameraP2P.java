// Part of the Tuya camera SDK stand-in: the P2P session that TuyaSmartCameraP2PFactory hands out
// (the real one is native code talking to the camera). It plays the camera's side too:
//  - createDevice checks its arguments (p2p type 2 or 4, device id, p2p id, init string); connect
//    needs a created device, a p2p id and password, and the device known to the cloud, not offline
//    (TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getIsOnline() != false) and, for a battery
//    camera, awake (its "wireless_awake" dp not false; ITuyaCameraDevice.wirelessWake wakes it).
//  - startPreview streams one frame a second (CameraFrame; 640x360 at clarity 4, 320x180 at 2) into
//    the Monitor given to generateCameraView and to the OnP2PCameraListener; while it streams, the
//    camera records onto its SD card (CameraSdCard), so playback finds slices for those days.
//  - snapshot writes <dir>/<currentTimeMillis>.jpg of the current frame; startRecordLocalMp4 /
//    stopRecordLocalMp4 write <dir>/<name>.mp4 (Motion-JPEG) and the thumbnail <dir>/<name>.jpg.
//  - queryRecordTimeSliceByDay answers {"count":n,"items":[{"startTime":s,"endTime":e}]} (epoch
//    seconds); startPlayBack plays a recorded range at one frame a second and reports its end.
// Time is the wall clock at session start advanced by SystemClock.elapsedRealtime() (so under
// Robolectric, idling the main looper for N seconds streams and records N seconds). Every callback
// is posted on the main looper. Error codes: the ERR_* constants below.
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.monitor.Monitor;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TuyaSmartCameraP2P implements ICameraP2P {
    /** No device created, or the session is not connected. */
    public static final int ERR_NOT_CONNECTED = -1;
    /** A missing or invalid argument. */
    public static final int ERR_PARAMS = -2;
    /** The device is unknown to the cloud, offline or asleep. */
    public static final int ERR_OFFLINE = -3;
    /** The operation does not fit the current state (no stream, not recording, not talking...). */
    public static final int ERR_STATE = -4;
    /** A file could not be written. */
    public static final int ERR_IO = -5;
    /** Nothing was recorded in the requested range. */
    public static final int ERR_NO_RECORD = -6;
    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_DISCONNECTED = -3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long clockBaseEpochMs = System.currentTimeMillis();
    private final long clockBaseElapsedMs = SystemClock.elapsedRealtime();
    private int requestSeq;
    private int sessionSeq;
    private int sessionId = -1;

    private String devId;
    private boolean created;
    private boolean connected;
    private boolean playbackChannel;
    private Monitor monitor;
    private OnP2PCameraListener listener;
    private int clarity = 4;
    private int liveMute = 1;
    private int playbackMute = 1;
    private boolean talking;

    private boolean previewing;
    private long previewStartSec;
    private CameraFrame liveFrame;

    private boolean playing;
    private boolean playbackPaused;
    private int playbackStart;
    private int playbackEnd;
    private long playbackPos;
    private OperationDelegateCallBack playbackFinish;
    private CameraFrame playbackFrame;
    private String dayKey = "";
    private String monthKey = "";

    private boolean recording;
    private String recordDir;
    private String recordName;
    private final List<byte[]> recordFrames = new ArrayList<>();
    private int recordWidth;
    private int recordHeight;

    private final Runnable liveTick = new Runnable() {
        @Override
        public void run() {
            if (!previewing) {
                return;
            }
            int[] size = frameSize();
            CameraFrame frame = CameraFrame.generate(devId, nowMs() / 1000, size[0], size[1]);
            liveFrame = frame;
            deliver(frame, 0, 0);
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable playbackTick = new Runnable() {
        @Override
        public void run() {
            if (!playing || playbackPaused) {
                return;
            }
            long next = nextRecordedSecond(playbackPos);
            if (next < 0) {
                playing = false;
                OperationDelegateCallBack finish = playbackFinish;
                playbackFinish = null;
                ok(finish, String.valueOf(playbackEnd));
                return;
            }
            int[] size = frameSize();
            CameraFrame frame = CameraFrame.generate(devId, next, size[0], size[1]);
            playbackFrame = frame;
            deliver(frame, next - playbackStart, playbackEnd - playbackStart);
            playbackPos = next + 1;
            handler.postDelayed(this, 1000);
        }
    };

    TuyaSmartCameraP2P() {
    }

    private long nowMs() {
        return clockBaseEpochMs + (SystemClock.elapsedRealtime() - clockBaseElapsedMs);
    }

    private int[] frameSize() {
        return clarity == 2 ? new int[]{320, 180} : new int[]{640, 360};
    }

    // ---- callbacks ----

    private void ok(final OperationDelegateCallBack callBack, final String data) {
        final int session = sessionId;
        final int request = ++requestSeq;
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(session, request, data);
            }
        });
    }

    private void fail(final OperationDelegateCallBack callBack, final int errCode) {
        final int session = sessionId;
        final int request = ++requestSeq;
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(session, request, errCode);
            }
        });
    }

    private void notifyStatus(final int status) {
        final OnP2PCameraListener target = listener;
        final int session = sessionId;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onSessionStatusChanged(TuyaSmartCameraP2P.this, session, status);
            }
        });
    }

    private void deliver(CameraFrame frame, long progress, long duration) {
        if (recording) {
            byte[] jpeg = frame.toJpeg();
            if (jpeg != null) {
                recordFrames.add(jpeg);
            }
        }
        if (monitor != null) {
            monitor.receiveFrameYUVData(ByteBuffer.wrap(frame.y), ByteBuffer.wrap(frame.u), ByteBuffer.wrap(frame.v),
                    frame.width, frame.height);
        }
        if (listener != null) {
            listener.onReceiveFrameYUVData(sessionId, ByteBuffer.wrap(frame.y), ByteBuffer.wrap(frame.u),
                    ByteBuffer.wrap(frame.v), frame.width, frame.height, 1, 1, frame.timestampMs, progress, duration, null);
        }
    }

    // ---- session ----

    @Override
    public void createDevice(OperationDelegateCallBack callBack, int p2pType, String devId, String p2pId,
                             String initStr, String localId) {
        if ((p2pType != 2 && p2pType != 4) || TextUtils.isEmpty(devId) || TextUtils.isEmpty(p2pId)
                || TextUtils.isEmpty(initStr)) {
            fail(callBack, ERR_PARAMS);
            return;
        }
        if (connected && !devId.equals(this.devId)) {
            closeSession();
        }
        this.devId = devId;
        created = true;
        ok(callBack, devId);
    }

    @Override
    public void connect(OperationDelegateCallBack callBack, String p2pId, String p2pPassword, String localKey,
                        String token) {
        if (!created) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        if (TextUtils.isEmpty(p2pId) || TextUtils.isEmpty(p2pPassword)) {
            fail(callBack, ERR_PARAMS);
            return;
        }
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean == null || Boolean.FALSE.equals(bean.getIsOnline()) || asleep(bean)) {
            fail(callBack, ERR_OFFLINE);
            return;
        }
        if (!connected) {
            connected = true;
            sessionId = ++sessionSeq;
            notifyStatus(STATUS_CONNECTED);
        }
        ok(callBack, String.valueOf(sessionId));
    }

    /** A battery camera whose "wireless_awake" dp is false sleeps, and takes no connection until woken. */
    private static boolean asleep(DeviceBean bean) {
        try {
            JSONArray schema = new JSONArray(bean.getProductBean().getSchemaInfo().getSchema());
            for (int i = 0; i < schema.length(); i++) {
                if ("wireless_awake".equals(schema.getJSONObject(i).optString("code"))) {
                    return Boolean.FALSE.equals(bean.getDps().get(schema.getJSONObject(i).optString("id")));
                }
            }
        } catch (JSONException | RuntimeException e) {
            // No readable schema: a mains-powered camera.
        }
        return false;
    }

    @Override
    public void connectPlayback() {
        playbackChannel = connected;
    }

    @Override
    public boolean isConnecting() {
        return connected;
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        closeSession();
        ok(callBack, "");
    }

    private void closeSession() {
        stopLive();
        stopPlaybackInternal();
        if (recording) {
            finishRecording();
        }
        talking = false;
        playbackChannel = false;
        if (connected) {
            connected = false;
            notifyStatus(STATUS_DISCONNECTED);
        }
    }

    /** Ends the session for good (TuyaSmartCameraP2PFactory.onDestroyTuyaSmartCamera). */
    void destroy() {
        closeSession();
        monitor = null;
        listener = null;
        created = false;
    }

    @Override
    public void generateCameraView(Object view) {
        monitor = view instanceof Monitor ? (Monitor) view : null;
    }

    @Override
    public void destroyCameraView() {
        monitor = null;
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    // ---- live ----

    @Override
    public void startPreview(OperationDelegateCallBack callBack) {
        if (!connected) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        if (!previewing) {
            previewing = true;
            previewStartSec = nowMs() / 1000;
            handler.post(liveTick);
        }
        ok(callBack, "");
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        stopLive();
        ok(callBack, "");
    }

    private void stopLive() {
        if (!previewing) {
            return;
        }
        previewing = false;
        handler.removeCallbacks(liveTick);
        CameraSdCard.addSlice(devId, previewStartSec, nowMs() / 1000);
        liveFrame = null;
    }

    @Override
    public void setVideoClarity(int clarity, OperationDelegateCallBack callBack) {
        if (!connected) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        if (clarity != 2 && clarity != 4) {
            fail(callBack, ERR_PARAMS);
            return;
        }
        this.clarity = clarity;
        ok(callBack, String.valueOf(clarity));
    }

    @Override
    public void setMute(PLAYMODE mode, int mute, OperationDelegateCallBack callBack) {
        if (mode == null || (mute != 0 && mute != 1)) {
            fail(callBack, ERR_PARAMS);
            return;
        }
        // Only the mute setting is stored, and nothing reads it. This stub plays no sound, unlike
        // the Tuya SDK, where this call switches the camera's sound in the app on or off.
        if (mode == PLAYMODE.LIVE) {
            liveMute = mute;
        } else {
            playbackMute = mute;
        }
        ok(callBack, String.valueOf(mute));
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        if (!connected) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        if (talking) {
            fail(callBack, ERR_STATE);
            return;
        }
        // Only a flag is set. This stub captures and sends no microphone audio, unlike the Tuya
        // SDK, whose talk sends the phone's microphone sound to the camera.
        talking = true;
        ok(callBack, "");
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        if (!talking) {
            fail(callBack, ERR_STATE);
            return;
        }
        talking = false;
        ok(callBack, "");
    }

    // ---- files ----

    private CameraFrame currentFrame() {
        if (previewing && liveFrame != null) {
            return liveFrame;
        }
        return playing ? playbackFrame : null;
    }

    @Override
    public void snapshot(String dir, Context context, PLAYMODE mode, OperationDelegateCallBack callBack) {
        if (TextUtils.isEmpty(dir) || mode == null) {
            fail(callBack, ERR_PARAMS);
            return;
        }
        CameraFrame frame = mode == PLAYMODE.LIVE ? (previewing ? liveFrame : null) : (playing ? playbackFrame : null);
        if (frame == null) {
            fail(callBack, ERR_STATE);
            return;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        byte[] jpeg = frame.toJpeg();
        if (jpeg == null || !writeFile(file, jpeg)) {
            fail(callBack, ERR_IO);
            return;
        }
        ok(callBack, file.getAbsolutePath());
    }

    @Override
    public void startRecordLocalMp4(String dir, String fileName, Context context, OperationDelegateCallBack callBack) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            fail(callBack, ERR_PARAMS);
            return;
        }
        CameraFrame frame = currentFrame();
        if (recording || frame == null) {
            fail(callBack, ERR_STATE);
            return;
        }
        recording = true;
        recordDir = dir;
        recordName = fileName;
        recordWidth = frame.width;
        recordHeight = frame.height;
        recordFrames.clear();
        byte[] jpeg = frame.toJpeg();
        if (jpeg != null) {
            recordFrames.add(jpeg);
        }
        ok(callBack, new File(dir, fileName + ".mp4").getAbsolutePath());
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        if (!recording) {
            fail(callBack, ERR_STATE);
            return;
        }
        File mp4 = finishRecording();
        if (mp4 == null) {
            fail(callBack, ERR_IO);
            return;
        }
        ok(callBack, mp4.getAbsolutePath());
    }

    /** Writes <name>.mp4 and the thumbnail <name>.jpg; null when nothing could be written. */
    private File finishRecording() {
        recording = false;
        List<byte[]> frames = new ArrayList<>(recordFrames);
        recordFrames.clear();
        if (frames.isEmpty()) {
            return null;
        }
        File dir = new File(recordDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File mp4 = new File(dir, recordName + ".mp4");
        File thumbnail = new File(dir, recordName + ".jpg");
        try {
            Mp4Writer.write(mp4, frames, recordWidth, recordHeight, 1);
        } catch (IOException e) {
            return null;
        }
        if (!writeFile(thumbnail, frames.get(0))) {
            return null;
        }
        return mp4;
    }

    private static boolean writeFile(File file, byte[] bytes) {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- playback ----

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (!connected || !playbackChannel) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            fail(callBack, ERR_PARAMS);
            return;
        }
        dayKey = String.format(Locale.US, "%04d%02d%02d", year, month, day);
        monthKey = String.format(Locale.US, "%04d%02d", year, month);
        List<long[]> slices = CameraSdCard.slicesOfDay(devId, year, month, day);
        try {
            JSONArray items = new JSONArray();
            for (long[] s : slices) {
                items.put(new JSONObject().put("startTime", s[0]).put("endTime", s[1]));
            }
            ok(callBack, new JSONObject().put("count", slices.size()).put("items", items).toString());
        } catch (JSONException e) {
            fail(callBack, ERR_PARAMS);
        }
    }

    @Override
    public String getDayKey() {
        return dayKey;
    }

    @Override
    public String getMonthKey() {
        return monthKey;
    }

    @Override
    public void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack startCallBack,
                              OperationDelegateCallBack finishCallBack) {
        if (!connected || !playbackChannel) {
            fail(startCallBack, ERR_NOT_CONNECTED);
            return;
        }
        if (startTime > endTime || playTime < startTime || playTime > endTime) {
            fail(startCallBack, ERR_PARAMS);
            return;
        }
        if (!CameraSdCard.covers(devId, playTime, endTime)) {
            fail(startCallBack, ERR_NO_RECORD);
            return;
        }
        stopPlaybackInternal();
        playing = true;
        playbackPaused = false;
        playbackStart = startTime;
        playbackEnd = endTime;
        playbackPos = playTime;
        playbackFinish = finishCallBack;
        handler.post(playbackTick);
        ok(startCallBack, "");
    }

    /** The first recorded second at or after from and not after the playback end, or -1. */
    private long nextRecordedSecond(long from) {
        long best = -1;
        for (long[] s : CameraSdCard.slices(devId)) {
            long candidate = Math.max(from, s[0]);
            if (candidate <= s[1] && candidate <= playbackEnd && (best < 0 || candidate < best)) {
                best = candidate;
            }
        }
        return best;
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        if (!playing || playbackPaused) {
            fail(callBack, ERR_STATE);
            return;
        }
        playbackPaused = true;
        handler.removeCallbacks(playbackTick);
        ok(callBack, "");
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        if (!playing || !playbackPaused) {
            fail(callBack, ERR_STATE);
            return;
        }
        playbackPaused = false;
        handler.post(playbackTick);
        ok(callBack, "");
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        stopPlaybackInternal();
        ok(callBack, "");
    }

    private void stopPlaybackInternal() {
        playing = false;
        playbackPaused = false;
        playbackFinish = null;
        playbackFrame = null;
        handler.removeCallbacks(playbackTick);
    }
}
