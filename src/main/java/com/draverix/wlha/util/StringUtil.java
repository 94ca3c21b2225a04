package com.draverix.wlha.util;

public class StringUtil {

    /**
     * Parses a number sent as text, e.g. a page count from the server. Null, empty or non-numeric
     * text gives 0, so paging fields never throw.
     */
    public static int str2int(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
