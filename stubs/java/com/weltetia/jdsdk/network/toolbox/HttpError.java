// Stand-in for the platform's HTTP error: what went wrong with a request.
package com.weltetia.jdsdk.network.toolbox;

public class HttpError extends Exception {

    public HttpError(Throwable cause) {
        super(cause);
    }
}
