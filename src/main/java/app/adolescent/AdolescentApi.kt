/*
 * Sends the app's adolescent-mode requests to a remote service as encrypted HTTP POSTs and turns
 * each reply into data or an AdolescentException. Each public suspend method builds a parameter
 * map, switches to the IO dispatcher and calls postRequest. postRequest merges in the app type,
 * user index and timestamp from KidManager.notice, AES-encrypts the JSON body and reads the reply.
 * getUserStatus and updateLockStatus also map the returned data into AdolescentStatus. Callers
 * share one object through the companion's lazily created instance.
 */
package app.adolescent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The private constructor means callers can only get the object through instance.
 */
class AdolescentApi private constructor() {

    companion object {

        /**
         * Created on first access under a lock, so concurrent first callers all receive the same
         * object.
         */
        val instance: AdolescentApi
                by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AdolescentApi() }

        fun getInstanceLazy() = instance
    }

    /**
     * 加密
     */
    private fun encryptAes(key: ByteArray?, data: ByteArray): ByteArray? {
        // Returns null when the key is missing, is not exactly 32 bytes, or any cipher step
        // throws, so callers get null rather than an exception.
        var result: ByteArray? = null
        if (key != null && key.size == 32) {
            try {
                val aesKey = SecretKeySpec(key, "AES")
                //需要bc
                val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")
                cipher.init(Cipher.ENCRYPT_MODE, aesKey)
                result = cipher.doFinal(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 转成青少年模式状态
     */
    private fun parseAdolescentStatus(status: JSONObject): AdolescentStatus {
        // getJSONObject throws JSONException when adolescentStatus is absent, while each optInt
        // falls back to 0. sysSwitch and timeInterval come from the top level and the lock fields
        // come from the nested object.
        val userStatus = status.getJSONObject("adolescentStatus")
        return AdolescentStatus(
            status.optInt("sysSwitch"),
            status.optInt("timeInterval"),
            userStatus.optInt("lockStatus"),
            userStatus.optInt("timeLock")
        )
    }

    /**
     * @return code=100 时返回 data，否则抛出 AdolescentException
     */
    private fun postRequest(path: String, params: MutableMap<String, Any?> = mutableMapOf()): JSONObject {
        // The path is appended as is, so every caller passes one that starts with "/".
        val url = "https://service.example$path"
        val notice = com.zalveren.kid.KidManager.notice
        if (notice != null) {
            // getOrPut keeps values the caller already supplied, so deleteAdolescent's own appType
            // and useridx win, while timestamp is always overwritten. When notice is null, none of
            // the three fields is added.
            params.getOrPut("appType") { notice.appType }
            params.getOrPut("useridx") { notice.userIdx }
            params["timestamp"] = System.currentTimeMillis()
        }
        val password = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER".toByteArray()
        val postData = encryptAes(password, JSONObject(params).toString().toByteArray())

        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.doOutput = true
        conn.doInput = true
        conn.useCaches = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8")
        // The length is that of the encrypted bytes, not of the JSON text.
        conn.setRequestProperty("Content-Length", postData?.size.toString())
        try {
            conn.connect()
            // The body is written only when the encrypted data is non-empty.
            if (postData?.isNotEmpty()!!) {
                conn.outputStream.run {
                    write(postData)
                    flush()
                    close()
                }
            }
            val inputStream = conn.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val strBuilder = StringBuilder()
            // forEachLine drops line terminators, so a reply spread over several lines is joined
            // without newlines before it is parsed.
            reader.forEachLine { line ->
                strBuilder.append(line)
            }
            inputStream.close()
            reader.close()
            val result = strBuilder.toString()
            if (com.zalveren.kid.KidManager.isDebug) {
                val debugMessage = "$url\n$result"
            }
            // Success needs both a 2xx status and a body whose code is 100. For example,
            // {"code":100} with no data field returns an empty JSONObject.
            if (conn.responseCode in 200..299) {
                val resultJson = JSONObject(result)
                if (resultJson.has("code")) {
                    val code = resultJson.optInt("code")
                    if (code == 100) {
                        return resultJson.optJSONObject("data") ?: JSONObject()
                    } else {
                        val message = resultJson.optString("msg")
                        // A business error carries the server's own code, and its msg becomes an
                        // empty string when missing.
                        throw AdolescentException(code, message)
                    }
                } else {
                    // A 2xx body with no code field is reported with the HTTP status and the raw
                    // body text.
                    throw AdolescentException(conn.responseCode, result)
                }
            } else {
                throw AdolescentException(conn.responseCode, result)
            }
        } catch (e: ConnectException) {
            conn.disconnect()
            throw AdolescentException(-1, "网络连接失败")
        } catch (e: UnknownHostException) {
            conn.disconnect()
            throw AdolescentException(-1, "网络连接失败")
        } catch (e: IOException) {
            conn.disconnect()
            throw AdolescentException(-1, e.toString())
        }
    }

    /**
     * 检查密码是否正确
     */
    suspend fun checkPassword(password: String) = withContext(Dispatchers.IO) {
        // Resolves to the reply's data object when the server answers code 100, and otherwise
        // throws AdolescentException.
        val params = mutableMapOf<String, Any?>(
            "pwd" to password,
        )
        postRequest("/Adolescent/CheckPassword", params)
    }

    /**
     * 删除青少年
     */
    suspend fun deleteAdolescent(platform: Int, userId: String) = withContext(Dispatchers.IO) {
        // These explicit values take priority over the ones from notice, because postRequest only
        // fills in missing keys.
        val params = mutableMapOf<String, Any?>(
            "appType" to platform,
            "useridx" to userId
        )
        postRequest("/Adolescent/DeleteAdol", params)
    }

    /**
     * 获取青少年模式状态
     */
    suspend fun getUserStatus() = withContext(Dispatchers.IO) {
        // Sends no parameters of its own, so only the notice fields and the timestamp are posted.
        val status = postRequest("/Adolescent/GetUserStatus")
        parseAdolescentStatus(status)
    }

    /**
     * 更新锁状态，type 不为 3 且 password 非空时才提交密码
     */
    suspend fun updateLockStatus(type: Int, password: String? = null) = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String, Any?>(
            "type" to type
        )
        // Type 3 never sends pwd and sends timeNum 5 instead. For example, updateLockStatus(3,
        // "1234") posts type=3 and timeNum=5 without pwd, while other types send pwd only when it
        // is non-empty.
        if (type != 3) {
            if (!password.isNullOrEmpty()) {
                params["pwd"] = password
            }
        }
        // This is null when notice is null; deviceType is always sent as 0.
        params["appName"] = com.zalveren.kid.KidManager.notice?.appName
        if (type == 3) {
            params["timeNum"] = 5
        }
        params["deviceType"] = 0

        val status = postRequest("/Adolescent/upLockStatus", params)
        parseAdolescentStatus(status)
    }

    /**
     * 修改密码
     */
    suspend fun updatePassword(password: String, newPassword: String) = withContext(Dispatchers.IO) {
        // The old and new passwords go in the same request.
        val params = mutableMapOf<String, Any?>(
            "pwd" to password,
            "newPwd" to newPassword
        )
        postRequest("/Adolescent/UpdatePassword", params)
    }
}
