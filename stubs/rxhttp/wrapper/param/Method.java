// Stands in for RxHttp's rxhttp.wrapper.param.Method (not served): the HTTP method of a Param.
package rxhttp.wrapper.param;

public enum Method {
    GET, HEAD, POST, PUT, PATCH, DELETE;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }
}
