// Stands in for the rxhttp.wrapper.param.RxHttp class that RxHttp's annotation processor generates (not served):
// the request factories (get, postForm, postJson, postJsonArray and postEncryptJson from the app's
// @Param(methodName = "postEncryptJson") PostEncryptJsonParam), the builder calls, and the asXxx methods that run
// the request on OkHttp and hand back an RxJava 3 Observable (asResponse* from the app's @Parser(name = "Response")
// ResponseParser).
package rxhttp.wrapper.param;

import com.tg.base.model.PageList;
import com.tg.base.net.http.PostEncryptJsonParam;
import com.tg.base.net.http.ResponseParser;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.DownloadParser;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> {

    protected final P param;
    private boolean async = true;
    private Request request;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static void init(OkHttpClient client, boolean debug) {
        RxHttpPlugins.init(client, debug);
    }

    public static void setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> hook) {
        RxHttpPlugins.setOnParamAssembly(hook);
    }

    /**
     * This stub's factories take the url as it stands; RxHttp's generated factories also take
     * format arguments (String url, Object... formatArgs) and format them into the url.
     */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new NoBodyParam(url, Method.GET));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new FormParam(url, Method.POST));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(new JsonParam(url, Method.POST));
    }

    public static RxHttpJsonArrayParam postJsonArray(String url) {
        return new RxHttpJsonArrayParam(new JsonArrayParam(url, Method.POST));
    }

    public static RxHttpPostEncryptJsonParam postEncryptJson(String url) {
        return new RxHttpPostEncryptJsonParam(new PostEncryptJsonParam(url));
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return self();
    }

    public R addAll(Map<String, ?> map) {
        param.addAll(map);
        return self();
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return self();
    }

    public R setUrl(String url) {
        param.setUrl(url);
        return self();
    }

    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return self();
    }

    /** The request runs on the subscribing thread instead of an io thread. */
    public R setSync() {
        async = false;
        return self();
    }

    public P getParam() {
        return param;
    }

    public String getUrl() {
        return param.getUrl();
    }

    /** Built once, after the param-assembly hook has added the common parameters. */
    public synchronized Request buildRequest() {
        if (request == null) request = RxHttpPlugins.onParamAssembly(param).buildRequest();
        return request;
    }

    public Call newCall() {
        return RxHttpPlugins.getOkHttpClient().newCall(buildRequest());
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        Observable<T> observable = Observable.fromCallable(() -> {
            try (Response response = newCall().execute()) {
                RxHttpPlugins.log(response.request().method() + " " + response.request().url() + " -> " + response.code());
                return parser.onParse(response);
            }
        });
        return async ? observable.subscribeOn(Schedulers.io()) : observable;
    }

    public Observable<String> asString() {
        return asClass(String.class);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new SimpleParser<>(type));
    }

    public Observable<String> asDownload(String destPath) {
        return asParser(new DownloadParser(destPath));
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        Type listType = ParameterizedTypeImpl.get(List.class, type);
        return asParser(new ResponseParser<>(listType));
    }

    public <T> Observable<PageList<T>> asResponsePageList(Class<T> type) {
        Type pageListType = ParameterizedTypeImpl.get(PageList.class, type);
        return asParser(new ResponseParser<>(pageListType));
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }
}
