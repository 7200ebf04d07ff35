// Stand-in for Logan (com.dianping.logan), which no registry serves: the upload's result (HTTP status,
// response body).
package com.dianping.logan;

public interface SendLogCallback {
    void onLogUpload(int statusCode, byte[] data);
}
