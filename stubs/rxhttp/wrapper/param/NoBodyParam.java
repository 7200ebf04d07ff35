// Stands in for RxHttp's rxhttp.wrapper.param.NoBodyParam (not served): a GET-style request whose parameters go
// into the url's query.
package rxhttp.wrapper.param;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class NoBodyParam extends Param<NoBodyParam> {

    private final List<String[]> query = new ArrayList<>();

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        query.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    @Override
    public String getUrl() {
        StringBuilder url = new StringBuilder(getSimpleUrl());
        for (String[] pair : query) {
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(encode(pair[0])).append('=').append(encode(pair[1]));
        }
        return url.toString();
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
