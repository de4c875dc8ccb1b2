// Part of the Tuya camera SDK stand-in (no class of the real SDK): the picture the simulated camera
// sends, one I420 frame per second of its clock. What it shows is fixed by the device and the second
// it was taken (a tinted gradient, a bar that moves with the seconds and the second's bits as blocks
// along the top), so playing back a recorded second shows what the live view showed then. Also
// converts frames to ARGB and JPEG for the Monitor, snapshots and local recordings.
package com.tuya.smart.camera.middleware.p2p;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class CameraFrame {
    public final int width;
    public final int height;
    public final byte[] y;
    public final byte[] u;
    public final byte[] v;
    public final long timestampMs;

    private CameraFrame(int width, int height, byte[] y, byte[] u, byte[] v, long timestampMs) {
        this.width = width;
        this.height = height;
        this.y = y;
        this.u = u;
        this.v = v;
        this.timestampMs = timestampMs;
    }

    /** The frame the camera of devId shows at epoch second second. */
    public static CameraFrame generate(String devId, long second, int width, int height) {
        int seed = devId == null ? 0 : devId.hashCode();
        byte[] y = new byte[width * height];
        int bar = (int) ((second * 7) % width);
        int block = Math.max(4, width / 40);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = 40 + row * 120 / height + col * 40 / width;
                if (col >= bar && col < bar + block) {
                    luma = 235;
                } else if (row < block) {
                    int bit = col / block;
                    if (bit < 32) {
                        luma = ((second >> (31 - bit)) & 1) == 1 ? 235 : 16;
                    }
                }
                y[row * width + col] = (byte) luma;
            }
        }
        int cw = (width + 1) / 2;
        int ch = (height + 1) / 2;
        byte[] u = new byte[cw * ch];
        byte[] v = new byte[cw * ch];
        int tintU = 128 + Math.floorMod(seed, 41) - 20;
        int tintV = 128 + Math.floorMod(seed >> 8, 41) - 20;
        for (int i = 0; i < u.length; i++) {
            u[i] = (byte) tintU;
            v[i] = (byte) tintV;
        }
        return new CameraFrame(width, height, y, u, v, second * 1000L);
    }

    public int[] toArgb() {
        return toArgb(ByteBuffer.wrap(y), ByteBuffer.wrap(u), ByteBuffer.wrap(v), width, height);
    }

    /** BT.601 conversion of I420 planes to ARGB pixels. */
    public static int[] toArgb(ByteBuffer yPlane, ByteBuffer uPlane, ByteBuffer vPlane, int width, int height) {
        ByteBuffer yb = yPlane.duplicate();
        ByteBuffer ub = uPlane.duplicate();
        ByteBuffer vb = vPlane.duplicate();
        yb.rewind();
        ub.rewind();
        vb.rewind();
        int cw = (width + 1) / 2;
        int[] argb = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int yy = (yb.get(row * width + col) & 0xff) - 16;
                int ci = (row / 2) * cw + col / 2;
                int uu = (ub.get(ci) & 0xff) - 128;
                int vv = (vb.get(ci) & 0xff) - 128;
                int r = clamp((298 * yy + 409 * vv + 128) >> 8);
                int g = clamp((298 * yy - 100 * uu - 208 * vv + 128) >> 8);
                int b = clamp((298 * yy + 516 * uu + 128) >> 8);
                argb[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return argb;
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : Math.min(255, c);
    }

    public Bitmap toBitmap() {
        return Bitmap.createBitmap(toArgb(), width, height, Bitmap.Config.ARGB_8888);
    }

    /** The frame as JPEG bytes, or null when it cannot be encoded. */
    public byte[] toJpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!toBitmap().compress(Bitmap.CompressFormat.JPEG, 85, out)) {
            return null;
        }
        return out.toByteArray();
    }
}
