// Stands in for RxHttp's rxhttp.wrapper.entity.ParameterizedTypeImpl (not served): a generic type such as
// Response<String> or List<T> built at run time, for Gson.
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl {

    public static ParameterizedType get(Type rawType, Type... actualTypeArguments) {
        return (ParameterizedType) TypeToken.getParameterized(rawType, actualTypeArguments).getType();
    }
}
