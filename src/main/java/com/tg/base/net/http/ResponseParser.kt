package com.tg.base.net.http

import com.tg.base.model.PageList
import com.tg.base.util.WebKeyCrypto
import okhttp3.Response as OkHttpResponse
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.annotation.Parser
import java.lang.reflect.Type

@Parser(wrappers = [List::class, PageList::class], name = "Response")
open class ResponseParser<T> : AbstractParser<T?> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: OkHttpResponse): T? {
        val result: Response<*> =
            convert(response, ParameterizedTypeImpl.get(Response::class.java, String::class.java))
        val data: String
        // A positive keyflag means the payload is AES-encrypted and keyflag selects the key; zero
        // or negative means plain text.
        if (result.keyflag > 0) {
            val keystr: String = WebKeyCrypto.getAesKeyInfo(result.keyflag)
            data = WebKeyCrypto.decryptAes(result.data.toString(), keystr)
        } else {
            data = result.data.toString()
        }
        // Null from parsing is accepted only when String was requested, in which case msg is
        // returned instead.
        // A String asked for is the data's own text (a plain sentence is no JSON to read again).
        val parsed: T?  = if (mType === String::class.java && result.data != null) data as T else GsonUtil.fromJson(data, mType)
        if (result.isSuccess && (parsed != null || mType === String::class.java)) {
            return parsed ?: result.msg as T?
        } else throw rxhttp.wrapper.exception.ParseException(
            result.code.toString(),
            result.msg,
            response
        )
    }
}
