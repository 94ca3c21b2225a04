// Stand-in for the PhotoCropper library (org.hybridsquad.android.library): the activities that
// implement CropHandler define none of its methods and nothing calls them, so here it is an empty
// marker interface.
package org.hybridsquad.android.library;

public interface CropHandler {
}
