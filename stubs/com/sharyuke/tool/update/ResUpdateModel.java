// Stand-in for the AndroidUpdateManager library (com.sharyuke.tool.update): what the version-check
// Observable emits, the server's latest version code and name.
package com.sharyuke.tool.update;

public interface ResUpdateModel {
    int getVersionCode();

    String getVersionName();
}
