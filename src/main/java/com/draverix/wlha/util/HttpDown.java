/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.draverix.wlha.util;

public class HttpDown {
}
