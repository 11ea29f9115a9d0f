/*
 * Converts a Retrofit response body into T in two passes over the same text. If the body is a JSON
 * object, it is first read as a BaseResponse, and a failed status becomes a StatusException
 * carrying the ret code and msg. Otherwise the text is decoded again with Gson's adapter, which
 * must consume the whole document.
 */
package com.calrerex.merchantedition.app.error.convert;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.calrerex.merchantedition.app.error.exception.StatusException;
import com.calrerex.merchantedition.app.observer.BaseResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

public final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into one string here, because it is parsed twice and the stream
        // can only be read once.
        String string = value.string();
        try {
            Object opt = new JSONTokener(string).nextValue();
            // A top-level array, a primitive or text the tokenizer rejects skips the status check.
            // The JSONException is ignored, so the Gson parse below decides the result.
            if (opt instanceof JSONArray) {

            } else if (opt instanceof JSONObject) {
                BaseResponse baseResponse = GsonUtils.fromJson(string, BaseResponse.class);
                // The StatusException is not caught by the JSONException handler, so it reaches
                // the caller and the Gson parse never runs.
                if (!baseResponse.isSuccess()) {
                    int code = baseResponse.getRet();
                    String msg = baseResponse.getMsg();
                    throw new StatusException(code, msg);
                }
            }
        } catch (JSONException e) {
        }
        MediaType mediaType = value.contentType();
        // The text is re-encoded with the response's charset, or UTF-8 when there is no content
        // type or it names no charset. The same charset decodes it below, so the text round-trips
        // unchanged.
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(string.getBytes(charset));

        JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(byteArrayInputStream, charset));
        try {
            T t = adapter.read(jsonReader);
            // Content left after the first value, as in "{}{}", is rejected rather than ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return t;
        } finally {
            value.close();
        }

    }
}
