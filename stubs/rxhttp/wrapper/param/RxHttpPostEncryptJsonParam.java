// Stands in for the rxhttp.wrapper.param.RxHttpPostEncryptJsonParam class that RxHttp's annotation processor
// generates from the app's @Param(methodName = "postEncryptJson") PostEncryptJsonParam (not served).
package rxhttp.wrapper.param;

import com.tg.base.net.http.PostEncryptJsonParam;

public class RxHttpPostEncryptJsonParam extends RxHttpJsonParam {

    public RxHttpPostEncryptJsonParam(PostEncryptJsonParam param) {
        super(param);
    }
}
