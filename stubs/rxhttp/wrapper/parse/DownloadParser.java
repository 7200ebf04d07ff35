// Stands in for RxHttp's rxhttp.wrapper.parse.DownloadParser (not served): writes the body to a file and yields
// its path.
package rxhttp.wrapper.parse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public class DownloadParser implements Parser<String> {

    private final String localPath;

    public DownloadParser(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String onParse(Response response) throws IOException {
        if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
        File file = new File(localPath);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (InputStream in = response.body().byteStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return localPath;
    }
}
