/*
 * Serialises any object to JSON with a new Gson and wraps it as a UTF-8 application/json
 * RequestBody, the body type ApiService methods take.
 */
package app.api;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonBodyFactory {
public static final JsonBodyFactory INSTANCE;

public static final RequestBody toRequestBody(Object data) {
Gson gson = new Gson();
String jsonBody = gson.toJson(data);
return RequestBody.Companion.create(jsonBody, MediaType.Companion.parse("application/json; charset=utf-8"));
}
static {
INSTANCE = new JsonBodyFactory();
}
}
