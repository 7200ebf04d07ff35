// Stands in for RxHttp's rxhttp.wrapper.param.JsonParam (not served): the parameters sent as one JSON object.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonParam extends Param<JsonParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Map<String, Object> params = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(JSON, GsonUtil.toJson(params));
    }
}
