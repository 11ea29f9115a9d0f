/*
 * Plugs into Retrofit as a converter factory that shares one Gson instance for both directions.
 * Requests are serialized by the declared type's Gson adapter into UTF-8 JSON bodies; responses
 * are handed to MyGsonResponseBodyConverter together with the adapter for the declared type.
 * Instances come only from create, since the constructor is private.
 */
package com.calrerex.merchantedition.app.error.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters for Retrofit; answers go through MyGsonResponseBodyConverter, which rejects
 * envelopes that are not a success.
 */
public final class MyGsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for every type, so factories registered after this one never convert
        // responses.
        return new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved once per converter, not per request; the lambda below reuses it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> toBody(adapter, value);
    }

    @SuppressWarnings("unchecked")
    private <T> RequestBody toBody(TypeAdapter<T> adapter, Object value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the writer chain into the buffer; reading the bytes before this could
        // give an incomplete body.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
