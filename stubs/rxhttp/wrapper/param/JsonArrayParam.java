// Stands in for RxHttp's rxhttp.wrapper.param.JsonArrayParam (not served): the body is a JSON array; each
// add(key, value) appends the object {key: value}.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonArrayParam extends Param<JsonArrayParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final List<Object> elements = new ArrayList<>();

    public JsonArrayParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonArrayParam add(String key, Object value) {
        elements.add(Collections.singletonMap(key, value));
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(JSON, GsonUtil.toJson(elements));
    }
}
