/*
 * Gets the outcome of one HttpClient.request on its worker thread: either the IOException or the
 * response body.
 */
package cj.mobile.core;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(IOException e);

    void onSuccess(String response);
}
