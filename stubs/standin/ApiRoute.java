// Stand-in setting for the hosts the app's API lives on, which can't be had here: while the system property
// "standin.api" names a base url (ApiServer.start() sets it to the local stand-in server), every request to a
// host of ServerUrls (*.example), the teen-mode host (service.example) or the code's fixed IP (203.0.113.10) goes
// to that base url instead, with its path and query kept. No request leaves this machine: one to any other host
// but this machine's own fails at once, as does a routed one while the property is unset. OkHttp requests are
// routed by INTERCEPTOR (RxHttpPlugins adds it to its client); HttpURLConnection by the JVM's URL handlers, once
// install() has run.
package standin;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class ApiRoute {

    public static final String PROPERTY = "standin.api";

    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        HttpUrl target = target(request.url());
        return chain.proceed(target == null ? request : request.newBuilder().url(target).build());
    };

    private static URL jdkHttp;

    private ApiRoute() {
    }

    static boolean routed(String host) {
        return host.endsWith(".example") || host.equals("203.0.113.10");
    }

    static boolean local(String host) {
        return host.equals("127.0.0.1") || host.equals("localhost") || host.equals("::1");
    }

    /** Where a request to url goes instead, or null when it stays on this machine as it is. */
    static HttpUrl target(HttpUrl url) throws IOException {
        if (local(url.host())) return null;
        if (!routed(url.host())) throw new ConnectException(url.host() + " is outside this machine: no run reaches it");
        String base = System.getProperty(PROPERTY);
        if (base == null) throw new ConnectException(url.host() + " is a stand-in host and " + PROPERTY + " is not set");
        HttpUrl to = HttpUrl.get(base);
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /** Routes HttpURLConnection (http and https) the same way; other hosts keep the JVM's own handlers. */
    public static synchronized void install() throws IOException {
        // once per JVM (the JVM takes one factory), whichever class loader comes first
        if (System.getProperty(PROPERTY + ".urls") != null) return;
        jdkHttp = new URL("http://localhost/");
        URL https = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new Handler(jdkHttp, 80)
                : "https".equals(protocol) ? new Handler(https, 443) : null);
        System.setProperty(PROPERTY + ".urls", "installed");
    }

    private static final class Handler extends URLStreamHandler {
        private final URL jdkContext;
        private final int defaultPort;

        Handler(URL jdkContext, int defaultPort) {
            this.jdkContext = jdkContext;
            this.defaultPort = defaultPort;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return openConnection(url, null);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            HttpUrl target = target(HttpUrl.get(url.toString()));
            // a URL made from a context of the same protocol takes the context's (the JDK's) handler
            URL to = target == null ? new URL(jdkContext, url.toString())
                    : new URL(jdkHttp, target.toString());
            return proxy == null ? to.openConnection() : to.openConnection(proxy);
        }

        @Override
        protected int getDefaultPort() {
            return defaultPort;
        }
    }
}
