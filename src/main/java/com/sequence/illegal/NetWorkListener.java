/*
 * Answer of a NetWorkHelper request, delivered on the main looper: the body for a 2xx status, or
 * the status (-1 when no answer came) and a message otherwise.
 */
package com.sequence.illegal;

public interface NetWorkListener {
    void onRequestSuccess(String response);

    void onRequestFailed(int code, String msg);
}
