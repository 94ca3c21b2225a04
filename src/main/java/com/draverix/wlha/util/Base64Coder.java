package com.draverix.wlha.util;

/**
 * Base64 (RFC 4648 alphabet, "=" padding) for the photos the app uploads.
 */
public class Base64Coder {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Characters per line, as in MIME.
     */
    private static final int LINE_LENGTH = 76;
    private static final String LINE_SEPARATOR = "\n";

    /**
     * Encodes the bytes as Base64 broken into lines of at most 76 characters, each line ended by
     * "\n" (the last one too). No bytes give "". A decoder that skips line breaks (a MIME
     * decoder) gets the bytes back.
     */
    public static String encodeLines(byte[] in) {
        char[] encoded = encode(in);
        StringBuilder lines = new StringBuilder(encoded.length
                + (encoded.length / LINE_LENGTH + 1) * LINE_SEPARATOR.length());
        for (int start = 0; start < encoded.length; start += LINE_LENGTH) {
            int count = Math.min(LINE_LENGTH, encoded.length - start);
            lines.append(encoded, start, count).append(LINE_SEPARATOR);
        }
        return lines.toString();
    }

    /**
     * Every 3 bytes become 4 characters; a last group of 1 or 2 bytes is padded with "==" or "=".
     */
    private static char[] encode(byte[] in) {
        char[] out = new char[(in.length + 2) / 3 * 4];
        int o = 0;
        for (int i = 0; i < in.length; i += 3) {
            boolean has1 = i + 1 < in.length;
            boolean has2 = i + 2 < in.length;
            int b0 = in[i] & 0xff;
            int b1 = has1 ? in[i + 1] & 0xff : 0;
            int b2 = has2 ? in[i + 2] & 0xff : 0;
            out[o++] = ALPHABET[b0 >>> 2];
            out[o++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >>> 4)];
            out[o++] = has1 ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >>> 6)] : '=';
            out[o++] = has2 ? ALPHABET[b2 & 0x3f] : '=';
        }
        return out;
    }
}
