/*
 * Checks Base64Coder.encodeLines against the JDK's Base64: the text must decode back to the same
 * bytes, match standard encoding once line breaks are removed, keep each line to 76 characters at
 * most and end each line with a line break.
 */
package com.draverix.wlha.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Base64;
import java.util.Random;

import org.junit.Test;

/**
 * Photos are uploaded as Base64Coder.encodeLines text; the server must get the JPEG bytes back.
 */
public class Base64CoderTest {

    @Test
    public void encodeLinesIsBase64InLinesOfAtMost76() {
        Random random = new Random(42);
        // Lengths 0 to 3 cover each padding case; 57 bytes fill exactly one 76-character line, so
        // 56 and 58 sit on either side of that edge.
        for (int length : new int[]{0, 1, 2, 3, 56, 57, 58, 1000, 4099}) {
            byte[] bytes = new byte[length];
            random.nextBytes(bytes);

            String lines = Base64Coder.encodeLines(bytes);

            // The MIME decoder skips the line breaks, so decoding proves the bytes survive as
            // sent.
            assertArrayEquals("length " + length, bytes, Base64.getMimeDecoder().decode(lines));
            assertEquals("length " + length, Base64.getEncoder().encodeToString(bytes),
                    lines.replace("\n", ""));
            // split drops trailing empty strings, so the final line break adds no empty line; for
            // length 0 the single empty string passes.
            for (String line : lines.split("\n")) {
                assertTrue("line of " + line.length(), line.length() <= 76);
            }
        }
    }

    @Test
    public void everyLineEndsWithALineBreak() {
        // 100 bytes give 136 characters: a full line of 76, then 60 ending in the padding.
        String lines = Base64Coder.encodeLines(new byte[100]);

        assertEquals(repeat('A', 76) + "\n" + repeat('A', 58) + "==\n", lines);
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
