// Stands in for RxHttp's rxhttp.RxHttpPlugins (not served): holds the OkHttpClient every request goes out on and
// the param-assembly hook that adds the common parameters and headers to each request.
package rxhttp;

import android.util.Log;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;
import standin.ApiRoute;

public final class RxHttpPlugins {

    private static OkHttpClient okClient;
    private static boolean debug;
    private static Function<? super Param<?>, ? extends Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient client, boolean debugMode) {
        // ApiRoute: the setting that points the app's API hosts at the local stand-in server (see stubs/standin)
        okClient = client.newBuilder().addInterceptor(ApiRoute.INTERCEPTOR).build();
        debug = debugMode;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) init(new OkHttpClient(), false);
        return okClient;
    }

    public static void setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> hook) {
        onParamAssembly = hook;
    }

    public static Param<?> onParamAssembly(Param<?> param) {
        if (onParamAssembly == null || !param.isAssemblyEnabled()) return param;
        try {
            return onParamAssembly.apply(param);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void log(String message) {
        if (debug) Log.d("RxHttp", message);
    }
}
