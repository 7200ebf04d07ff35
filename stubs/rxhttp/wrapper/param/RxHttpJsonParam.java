// Stands in for the rxhttp.wrapper.param.RxHttpJsonParam class that RxHttp's annotation processor generates (not
// served): the builder of a JSON POST.
package rxhttp.wrapper.param;

public class RxHttpJsonParam extends RxHttp<JsonParam, RxHttpJsonParam> {

    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }
}
