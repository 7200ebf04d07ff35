// Stands in for the rxhttp.wrapper.param.RxHttpFormParam class that RxHttp's annotation processor generates (not
// served): the builder of a form POST.
package rxhttp.wrapper.param;

import java.io.File;

public class RxHttpFormParam extends RxHttp<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }
}
