// Stands in for the rxhttp.wrapper.param.RxHttpJsonArrayParam class that RxHttp's annotation processor generates (not
// served): the builder of a JSON-array POST.
package rxhttp.wrapper.param;

public class RxHttpJsonArrayParam extends RxHttp<JsonArrayParam, RxHttpJsonArrayParam> {

    public RxHttpJsonArrayParam(JsonArrayParam param) {
        super(param);
    }
}
