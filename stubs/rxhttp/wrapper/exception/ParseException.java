// Stands in for RxHttp's rxhttp.wrapper.exception.ParseException (not served): a response that came back but
// does not hold what was asked for (an error code from the server, or a body that does not parse). Its message is
// the server's message; its localized message is the error code.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        // This stub ignores the response argument, so its request's method, url and headers are
        // not kept; RxHttp's ParseException takes those three from the response it is given.
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
