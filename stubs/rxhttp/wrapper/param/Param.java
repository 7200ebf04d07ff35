// Stands in for RxHttp's rxhttp.wrapper.param.Param / AbstractParam (not served): the url, method, headers and
// parameters of one request, turned into an OkHttp Request.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class Param<P extends Param<P>> {

    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private boolean assemblyEnabled = true;

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }

    /** The url without the query the parameters add. */
    public String getSimpleUrl() {
        return url;
    }

    public P setUrl(String url) {
        this.url = url;
        return self();
    }

    /** The url the request goes to. */
    public String getUrl() {
        return url;
    }

    public abstract P add(String key, Object value);

    public P addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) add(entry.getKey(), entry.getValue());
        return self();
    }

    public P addHeader(String key, String value) {
        headers.add(key, value == null ? "" : value);
        return self();
    }

    public Headers getHeaders() {
        return headers.build();
    }

    /** Whether the param-assembly hook (RxHttp.setOnParamAssembly) applies to this request. */
    public P setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return self();
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        return new Request.Builder().url(getUrl()).headers(getHeaders())
                .method(method.name(), getRequestBody()).build();
    }

    @SuppressWarnings("unchecked")
    protected P self() {
        return (P) this;
    }
}
