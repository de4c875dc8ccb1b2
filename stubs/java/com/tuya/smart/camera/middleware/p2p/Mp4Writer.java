// Part of the Tuya camera SDK stand-in (no class of the real SDK): writes a local recording as an
// MP4 file (ISO base media: ftyp, mdat, moov) holding one Motion-JPEG video track of the recorded
// frames at the given frame rate.
package com.tuya.smart.camera.middleware.p2p;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class Mp4Writer {
    private static final int TIMESCALE = 1000;

    private Mp4Writer() {
    }

    static void write(File file, List<byte[]> jpegFrames, int width, int height, int fps) throws IOException {
        int sampleDuration = TIMESCALE / fps;
        int duration = sampleDuration * jpegFrames.size();
        byte[] ftyp = box("ftyp", concat(ascii("isom"), int32(0x200), ascii("isomiso2mp41")));
        int mdatPayload = 0;
        for (byte[] frame : jpegFrames) {
            mdatPayload += frame.length;
        }
        long chunkOffset = ftyp.length + 8;

        ByteArrayOutputStream stsz = new ByteArrayOutputStream();
        DataOutputStream sz = new DataOutputStream(stsz);
        sz.writeInt(0);
        sz.writeInt(0);
        sz.writeInt(jpegFrames.size());
        for (byte[] frame : jpegFrames) {
            sz.writeInt(frame.length);
        }
        byte[] sampleEntry = concat(
                new byte[6], int16(1),                // reserved, data reference index
                new byte[16],                          // pre-defined / reserved
                int16(width), int16(height),
                int32(0x00480000), int32(0x00480000),  // 72 dpi
                int32(0), int16(1),                    // reserved, frame count
                new byte[32],                          // compressor name
                int16(0x18), int16(-1));               // depth, pre-defined
        byte[] stbl = box("stbl", concat(
                box("stsd", concat(int32(0), int32(1), box("jpeg", sampleEntry))),
                box("stts", concat(int32(0), int32(1), int32(jpegFrames.size()), int32(sampleDuration))),
                box("stsc", concat(int32(0), int32(1), int32(1), int32(jpegFrames.size()), int32(1))),
                box("stsz", stsz.toByteArray()),
                box("stco", concat(int32(0), int32(1), int32((int) chunkOffset)))));
        byte[] minf = box("minf", concat(
                box("vmhd", concat(int32(1), new byte[8])),
                box("dinf", box("dref", concat(int32(0), int32(1), box("url ", int32(1))))),
                stbl));
        byte[] mdia = box("mdia", concat(
                box("mdhd", concat(int32(0), int32(0), int32(0), int32(TIMESCALE), int32(duration), int16(0x55c4), int16(0))),
                box("hdlr", concat(int32(0), int32(0), ascii("vide"), new byte[12], ascii("VideoHandler"), new byte[1])),
                minf));
        byte[] tkhd = box("tkhd", concat(int32(0x00000003), int32(0), int32(0), int32(1), int32(0), int32(duration),
                new byte[8], int16(0), int16(0), int16(0), int16(0), matrix(), int32(width << 16), int32(height << 16)));
        byte[] mvhd = box("mvhd", concat(int32(0), int32(0), int32(0), int32(TIMESCALE), int32(duration),
                int32(0x00010000), int16(0x0100), new byte[10], matrix(), new byte[24], int32(2)));
        byte[] moov = box("moov", concat(mvhd, box("trak", concat(tkhd, mdia))));

        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(ftyp);
            out.writeInt(8 + mdatPayload);
            out.write(ascii("mdat"));
            for (byte[] frame : jpegFrames) {
                out.write(frame);
            }
            out.write(moov);
        }
    }

    private static byte[] matrix() {
        return concat(int32(0x00010000), int32(0), int32(0), int32(0), int32(0x00010000), int32(0), int32(0), int32(0),
                int32(0x40000000));
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(int32(8 + payload.length), ascii(type), payload);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
