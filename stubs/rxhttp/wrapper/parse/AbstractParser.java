// Stands in for RxHttp's rxhttp.wrapper.parse.AbstractParser (not served): a Parser that knows the type it
// yields (given, or read from the subclass's type argument) and reads a body as JSON of a type.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    protected AbstractParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    @SuppressWarnings("unchecked")
    protected <R> R convert(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (type == String.class) return (R) text;
        R value;
        try {
            value = GsonUtil.fromJson(text, type);
        } catch (RuntimeException e) {
            throw new ParseException("-1", e.getMessage(), response);
        }
        if (value == null) throw new ParseException("-1", "empty body for " + type, response);
        return value;
    }
}
