// Stand-in for the PhotoCropper library (org.hybridsquad.android.library): the app only creates a
// CropParams with the no-arg constructor and never reads it, so it holds nothing.
package org.hybridsquad.android.library;

public class CropParams {
}
