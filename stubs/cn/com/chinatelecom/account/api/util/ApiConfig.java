// Stands in for the carrier one-click login SDK's ApiConfig (cn.com.chinatelecom.account.api.util):
// where its upload log goes; here, this machine.
package cn.com.chinatelecom.account.api.util;

public class ApiConfig {
    public static String getBaseUrl() {
        return "http://127.0.0.1/";
    }
}
