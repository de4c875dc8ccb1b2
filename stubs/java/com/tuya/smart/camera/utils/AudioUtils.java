// Stand-in for the Tuya camera SDK's AudioUtils: reads the phone's audio mode before camera audio
// and puts it back to normal afterwards.
package com.tuya.smart.camera.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {

    private AudioUtils() {
    }

    /** The current audio mode (AudioManager.MODE_*), or -1 without an audio service. */
    public static int getModel(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? -1 : audio.getMode();
    }

    public static void changeToNomal(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.setMode(AudioManager.MODE_NORMAL);
        }
    }
}
