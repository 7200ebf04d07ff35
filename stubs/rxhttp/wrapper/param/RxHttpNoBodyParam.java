// Stands in for the rxhttp.wrapper.param.RxHttpNoBodyParam class that RxHttp's annotation processor generates (not
// served): the builder of a GET request (no body).
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
