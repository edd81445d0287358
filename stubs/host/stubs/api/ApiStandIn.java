/*
 * Stand-in for the app's HTTP API (app/api/ApiService.java), for the tests and the start: a small
 * local server on 127.0.0.1 built on the JDK's HttpServer and Gson. It holds its data in memory,
 * starting from the data file beside it (stubs/api/data.json), and does the work itself: one-time
 * codes (printed on the console, readable through otpFor), tokens, users, uploads, jobs,
 * bookmarks, ratings, notifications and payment confirmations. Errors carry the ErrorResponse
 * shape {"message": ..., "errors": ...}. The seed data's pictures (plain placeholders in files/)
 * are served at /files/0/NAME.png.
 * Run alone: mvn -o -B -ntp test-compile exec:java -Dexec.mainClass=stubs.api.ApiStandIn
 *   -Dexec.classpathScope=test [-Dapi.port=PORT] (a free port when none is given)
 */
package stubs.api;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ApiStandIn {
  /** The path that the app's base URL ends in. */
  public static final String PREFIX = "/v1/api/";
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final Set<String> SUBJECTS = Set.of("subscription", "ladder", "special_jobs");

  private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private final HttpServer server;
  private final JsonObject data;
  private final Map<String, Integer> tokens = new HashMap<>();
  private final Map<String, Otp> otps = new HashMap<>();
  private final Set<String> verifiedPhones = new HashSet<>();
  private final Map<Integer, Upload> uploads = new HashMap<>();
  private volatile boolean outage;

  private record Otp(String code, long expiresAt) {}

  private record Upload(String name, String type, byte[] bytes) {}

  /** An answer other than 2xx, sent as an ErrorResponse. */
  private static final class Fail extends RuntimeException {
    final int code;
    final JsonObject errors;

    Fail(int code, String message, JsonObject errors) {
      super(message, null, false, false);
      this.code = code;
      this.errors = errors;
    }
  }

  private ApiStandIn(int port) throws IOException {
    try (Reader in = new InputStreamReader(ApiStandIn.class.getResourceAsStream("data.json"), UTF_8)) {
      data = JsonParser.parseReader(in).getAsJsonObject();
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "api-stand-in");
      t.setDaemon(true);
      return t;
    }));
    server.start();
  }

  /** Starts a server with a fresh copy of the data on 127.0.0.1; port 0 takes a free port. */
  public static ApiStandIn start(int port) throws IOException {
    return new ApiStandIn(port);
  }

  /** For example http://127.0.0.1:41234/v1/api/ (the value for the bakelid.baseUrl property). */
  public String baseUrl() {
    return root() + PREFIX;
  }

  public void stop() {
    server.stop(0);
  }

  /** While on, every API call is answered 503, as a server that is down would. */
  public void outage(boolean on) {
    outage = on;
  }

  /** Publishes an Android release of the app, as the store side of the server would. */
  public synchronized void release(int number, String title, boolean force) {
    data.getAsJsonArray("versions").add(obj("os", "android", "version_number", String.valueOf(number), "title", title,
        "description", "", "force_update", force));
  }

  /** The code a phone may still use, or null when none was issued, it expired or was used. */
  public synchronized String otpFor(String phone) {
    Otp o = otps.get(phone);
    return o == null || o.expiresAt < System.currentTimeMillis() ? null : o.code;
  }

  public static void main(String[] args) throws Exception {
    ApiStandIn api = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", 0));
    System.out.println("API stand-in serving " + api.baseUrl() + " (Ctrl+C stops it)");
    Thread.currentThread().join();
  }

  private String root() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  // ---- HTTP plumbing ----

  private void handle(HttpExchange ex) throws IOException {
    int code;
    JsonElement out;
    try {
      byte[] raw = ex.getRequestBody().readAllBytes();
      String path = ex.getRequestURI().getPath();
      if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
        Upload u = upload(path);
        ex.getResponseHeaders().set("Content-Type", u.type);
        ex.sendResponseHeaders(200, u.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
          os.write(u.bytes);
        }
        return;
      }
      if (!path.startsWith(PREFIX)) throw new Fail(404, "Not found: " + path, null);
      if (outage) throw new Fail(503, "Service unavailable.", null);
      Req r = new Req(ex, path.substring(PREFIX.length()), raw);
      synchronized (this) {
        out = route(r);
      }
      code = r.status;
    } catch (Fail f) {
      code = f.code;
      out = obj("message", f.getMessage(), "errors", f.errors);
    } catch (RuntimeException e) {
      code = 500;
      out = obj("message", "Server error: " + e, "errors", null);
    }
    byte[] body = gson.toJson(out).getBytes(UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(code, body.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(body);
    }
  }

  private synchronized Upload upload(String path) throws IOException {
    String[] seg = path.split("/");
    if (seg.length == 4 && seg[2].equals("0") && seg[3].matches("[a-z0-9-]+\\.png")) {
      // The seed data's pictures (banners, category icons, store images), served from files/ beside this file.
      try (var in = ApiStandIn.class.getResourceAsStream("files/" + seg[3])) {
        if (in != null) return new Upload(seg[3], "image/png", in.readAllBytes());
      }
    }
    Upload u = seg.length > 2 && seg[2].matches("\\d{1,9}") ? uploads.get(Integer.parseInt(seg[2])) : null;
    if (u == null) throw new Fail(404, "No file is stored at " + path, null);
    return u;
  }

  /** One request: method, path segments after the prefix, query, body and token. */
  private final class Req {
    final String method;
    final String[] seg;
    final String type;
    final String token;
    final byte[] raw;
    final Map<String, String> query = new HashMap<>();
    final List<String> args = new ArrayList<>();
    int status = 200;
    JsonObject json;

    Req(HttpExchange ex, String path, byte[] raw) {
      method = ex.getRequestMethod();
      seg = path.replaceAll("/+$", "").split("/");
      type = ex.getRequestHeaders().getFirst("Content-Type");
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      token = auth == null || auth.isBlank() ? null : auth.trim().replaceFirst("^.*\\s", "");
      this.raw = raw;
      String q = ex.getRequestURI().getRawQuery();
      if (q != null) {
        for (String pair : q.split("&")) {
          int eq = pair.indexOf('=');
          if (eq > 0) query.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
        }
      }
    }

    /** Matches the method and a path pattern whose "*" segments are kept in args. */
    boolean at(String m, String pattern) {
      String[] p = pattern.split("/");
      if (!method.equals(m) || p.length != seg.length) return false;
      List<String> a = new ArrayList<>();
      for (int i = 0; i < p.length; i++) {
        if (p[i].equals("*")) a.add(seg[i]);
        else if (!p[i].equals(seg[i])) return false;
      }
      args.clear();
      args.addAll(a);
      return true;
    }

    /** A query value; missing, empty and the text "null" are all absent. */
    String q(String k) {
      String v = query.get(k);
      return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
    }

    Integer qInt(String k) {
      String v = q(k);
      if (v == null) return null;
      if (!v.matches("-?\\d{1,9}")) throw invalid(k, "The " + k + " must be a whole number.");
      return Integer.parseInt(v);
    }

    /** A list of ids such as "1,2" (the app may also send "[1, 2]"). */
    Set<Integer> ids(String k) {
      String v = q(k);
      if (v == null) return null;
      Set<Integer> ids = new LinkedHashSet<>();
      for (String s : v.replaceAll("[\\[\\]\\s]", "").split(",")) {
        if (s.isEmpty() || s.equals("null")) continue;
        if (!s.matches("\\d{1,9}")) throw invalid(k, "The " + k + " must be a list of ids.");
        ids.add(Integer.parseInt(s));
      }
      return ids.isEmpty() ? null : ids;
    }

    JsonObject body() {
      if (json == null) {
        try {
          String text = new String(raw, UTF_8).trim();
          json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
          throw new Fail(400, "The request body must be a JSON object.", null);
        }
      }
      return json;
    }

    /** The token's user, or 401. */
    JsonObject user() {
      JsonObject u = viewer();
      if (u == null) throw new Fail(401, "Unauthenticated.", null);
      return u;
    }

    /** The token's user, or null on public endpoints. */
    JsonObject viewer() {
      Integer id = token == null ? null : tokens.get(token);
      return id == null ? null : byId("users", id);
    }
  }

  private static String dec(String s) {
    return URLDecoder.decode(s, UTF_8);
  }

  private JsonElement route(Req r) {
    if (r.at("POST", "auth/phone-status")) return obj("should_register", byPhone(phone(r.body())) == null);
    if (r.at("POST", "auth/get-otp")) return issueOtp(phone(r.body()));
    if (r.at("POST", "auth/phone-verify")) return verifyPhone(r.body());
    if (r.at("POST", "auth/login-otp")) return loginOtp(r.body());
    if (r.at("POST", "auth/login-password")) return loginPassword(r.body());
    if (r.at("POST", "auth/register")) return register(r);
    if (r.at("POST", "auth/pass-reset")) return resetPassword(r.body());
    if (r.at("GET", "auth/me")) return userJson(r.user());
    if (r.at("GET", "auth/logout")) {
      r.user();
      tokens.remove(r.token);
      return obj("message", "You are signed out.");
    }
    if (r.at("PUT", "app/user")) return updateUser(r.user(), r.body());
    if (r.at("POST", "gallery")) return uploadFile(r);
    if (r.at("GET", "region/provinces")) return obj("data", places(all("provinces")));
    if (r.at("GET", "region/provinces/*/cities")) {
      int id = parseId(r.args.get(0), "province_id");
      if (byId("provinces", id) == null) throw new Fail(404, "No province has the id " + id + ".", null);
      return obj("data", places(all("cities").filter(c -> id == num(c, "province_id"))));
    }
    if (r.at("GET", "app/categories")) return categories(r.qInt("parent_id"));
    if (r.at("GET", "app/settings")) return obj("data", data.get("settings"));
    if (r.at("GET", "app/banners")) return banners(r);
    if (r.at("GET", "app/special-jobs")) return specialJobs(r);
    if (r.at("GET", "app/jobs")) return listJobs(r, all("jobs").filter(ApiStandIn::isPublished), r.viewer(), "category_slug");
    if (r.at("POST", "app/jobs")) return saveJob(r, null);
    if (r.at("GET", "app/jobs/*")) return obj("data", jobJson(visibleJob(r, r.args.get(0)), r.viewer()));
    if (r.at("PUT", "app/jobs/*")) return saveJob(r, r.args.get(0));
    if (r.at("GET", "app/jobs/*/publication-status")) return togglePublished(r);
    if (r.at("GET", "app/jobs/*/bookmark")) return toggleBookmark(r);
    if (r.at("PUT", "app/jobs/*/rate")) return rate(r);
    if (r.at("GET", "app/user/my-jobs")) {
      int me = num(r.user(), "id");
      return listJobs(r, all("jobs").filter(j -> num(j, "user_id") == me), r.viewer(), "category");
    }
    if (r.at("GET", "app/user/bookmarked-jobs")) {
      JsonObject u = r.user();
      return listJobs(r, all("jobs").filter(j -> bookmarked(j, u) && (isPublished(j) || owns(u, j))), u, null);
    }
    if (r.at("GET", "app/notifications")) {
      return obj("data", all("notifications").collect(toArray()));
    }
    if (r.at("GET", "app/notifications/*")) return notification(r);
    if (r.at("GET", "app/payment-confirmations")) return listPayments(r);
    if (r.at("POST", "app/payment-confirmations")) return savePayment(r, null);
    if (r.at("PUT", "app/payment-confirmations/*")) return savePayment(r, r.args.get(0));
    if (r.at("GET", "app/versions/*/*")) return version(r.args.get(0), r.args.get(1));
    throw new Fail(404, "No route for " + r.method + " " + PREFIX + String.join("/", r.seg), null);
  }

  // ---- auth ----

  private JsonObject issueOtp(String phone) {
    JsonObject cfg = data.getAsJsonObject("otp");
    int length = num(cfg, "length");
    int seconds = num(cfg, "expiration_seconds");
    StringBuilder code = new StringBuilder();
    for (int i = 0; i < length; i++) code.append(RANDOM.nextInt(10));
    otps.put(phone, new Otp(code.toString(), System.currentTimeMillis() + seconds * 1000L));
    System.out.println("[API stand-in] one-time code for " + phone + ": " + code + " (valid " + seconds + " s)");
    return obj("otp_expiration_minutes", (seconds + 59) / 60, "otp_expiration_seconds", seconds,
        "otp_length", String.valueOf(length), "otp_for_testing", null,
        "message", "A code of " + length + " digits was sent to " + phone + ".");
  }

  /** Checks a phone's code; consume ends it. */
  private void checkCode(String phone, String code, boolean consume) {
    Otp o = otps.get(phone);
    if (o == null || o.expiresAt < System.currentTimeMillis()) {
      otps.remove(phone);
      throw invalid("code", "The code has expired or was never sent; ask for a new code.");
    }
    if (!o.code.equals(code)) throw invalid("code", "The code is wrong.");
    if (consume) otps.remove(phone);
  }

  private JsonObject verifyPhone(JsonObject b) {
    String phone = phone(b);
    checkCode(phone, need(b, "code"), false);
    verifiedPhones.add(phone);
    return obj("should_register", byPhone(phone) == null, "message", "The phone number is verified.");
  }

  private JsonObject loginOtp(JsonObject b) {
    String phone = phone(b);
    JsonObject u = registered(phone);
    checkCode(phone, need(b, "code"), true);
    return issueToken(u);
  }

  private JsonObject loginPassword(JsonObject b) {
    JsonObject u = byPhone(phone(b));
    String password = need(b, "password");
    if (u == null || !password.equals(str(u, "password"))) {
      throw invalid("password", "The phone number or the password is wrong.");
    }
    return issueToken(u);
  }

  private JsonObject register(Req r) {
    JsonObject b = r.body();
    String phone = phone(b);
    if (byPhone(phone) != null) throw invalid("phone", "This phone number is already registered.");
    if (!verifiedPhones.contains(phone)) throw invalid("phone", "Verify the phone number with a code first.");
    JsonObject u = new JsonObject();
    u.addProperty("id", nextId("users"));
    u.addProperty("phone", phone);
    u.addProperty("password", password(b));
    u.add("read", new JsonArray());
    setProfile(u, b);
    data.getAsJsonArray("users").add(u);
    verifiedPhones.remove(phone);
    r.status = 201;
    return issueToken(u);
  }

  private JsonObject resetPassword(JsonObject b) {
    String phone = phone(b);
    JsonObject u = registered(phone);
    String password = password(b);
    checkCode(phone, need(b, "code"), true);
    u.addProperty("password", password);
    int id = num(u, "id");
    tokens.values().removeIf(v -> v == id);
    return obj("message", "The password is changed; sign in with the new password.");
  }

  private JsonObject issueToken(JsonObject u) {
    byte[] bytes = new byte[20];
    RANDOM.nextBytes(bytes);
    StringBuilder t = new StringBuilder();
    for (byte x : bytes) t.append(String.format("%02x", x));
    tokens.put(t.toString(), num(u, "id"));
    return obj("token", t.toString(), "token_type", "Bearer", "message", "You are signed in.");
  }

  private String phone(JsonObject b) {
    String p = need(b, "phone");
    if (!p.matches("09\\d{9}")) throw invalid("phone", "The phone must be 11 digits starting with 09.");
    return p;
  }

  private String password(JsonObject b) {
    String p = need(b, "password");
    if (p.length() < 6) throw invalid("password", "The password must have at least 6 characters.");
    if (!p.equals(str(b, "password_confirmation"))) {
      throw invalid("password_confirmation", "The password confirmation does not match.");
    }
    return p;
  }

  private JsonObject byPhone(String phone) {
    return all("users").filter(u -> phone.equals(str(u, "phone"))).findFirst().orElse(null);
  }

  private JsonObject registered(String phone) {
    JsonObject u = byPhone(phone);
    if (u == null) throw invalid("phone", "No account has this phone number.");
    return u;
  }

  // ---- users and files ----

  private JsonObject updateUser(JsonObject u, JsonObject b) {
    setProfile(u, b);
    Integer avatar = intOf(b, "avatar_id");
    if (avatar != null) u.addProperty("avatar_id", fileId(avatar, "avatar_id"));
    return obj("message", "The profile is saved.", "data", userJson(u));
  }

  private void setProfile(JsonObject u, JsonObject b) {
    u.addProperty("first_name", need(b, "first_name"));
    u.addProperty("last_name", need(b, "last_name"));
    u.addProperty("city_id", num(ref("cities", b, "city_id", true), "id"));
  }

  private JsonObject userJson(JsonObject u) {
    JsonObject city = byId("cities", num(u, "city_id"));
    Set<Integer> read = new HashSet<>();
    u.getAsJsonArray("read").forEach(e -> read.add(e.getAsInt()));
    long unread = all("notifications").filter(n -> !read.contains(num(n, "id"))).count();
    return obj("id", num(u, "id"), "first_name", str(u, "first_name"), "last_name", str(u, "last_name"),
        "full_name", str(u, "first_name") + " " + str(u, "last_name"), "phone", str(u, "phone"),
        "unread_notifications_count", unread, "is_admin", false,
        "province", place(byId("provinces", num(city, "province_id"))), "city", place(city),
        "avatar", fileJson(numOrNull(u, "avatar_id")), "status", obj("bool", true, "en", "active", "fa", "فعال"));
  }

  private JsonObject uploadFile(Req r) {
    r.user();
    Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type == null ? "" : r.type);
    if (!m.find()) throw new Fail(400, "The upload must be multipart/form-data.", null);
    Map<String, Upload> parts = new HashMap<>();
    for (String part : new String(r.raw, ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
      int h = part.indexOf("\r\n\r\n");
      Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
      if (!name.find()) continue;
      Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
      Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\s;]+)").matcher(part.substring(0, h));
      String content = part.substring(h + 4).replaceFirst("\r\n$", "");
      parts.put(name.group(1), new Upload(file.find() ? new String(file.group(1).getBytes(ISO_8859_1), UTF_8) : null,
          type.find() ? type.group(1) : "application/octet-stream", content.getBytes(ISO_8859_1)));
    }
    Upload section = parts.get("section");
    String sec = section == null ? null : new String(section.bytes, UTF_8).trim();
    if (!"user".equals(sec) && !"job".equals(sec)) throw invalid("section", "The section must be user or job.");
    Upload f = parts.get("file");
    if (f == null || f.bytes.length == 0) throw invalid("file", "The file field is required.");
    int id = uploads.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1;
    uploads.put(id, new Upload(f.name == null || f.name.isBlank() ? "file" : f.name, f.type, f.bytes));
    r.status = 201;
    return obj("message", "The file is uploaded.", "data", obj("id", id, "file", fileJson(id).get("url")));
  }

  private JsonObject fileJson(Integer id) {
    Upload u = id == null ? null : uploads.get(id);
    if (u == null) return null;
    return obj("id", id, "url", root() + "/files/" + id + "/" + URLEncoder.encode(u.name, UTF_8).replace("+", "%20"));
  }

  private Integer fileId(Integer id, String key) {
    if (id != null && !uploads.containsKey(id)) throw invalid(key, "No uploaded file has the id " + id + ".");
    return id;
  }

  // ---- places, categories, settings, banners, versions, notifications ----

  private JsonArray places(Stream<JsonObject> s) {
    return s.map(this::place).collect(toArray());
  }

  private JsonObject place(JsonObject p) {
    return p == null ? null : obj("id", num(p, "id"), "name", str(p, "name"));
  }

  private JsonObject categories(Integer parent) {
    if (parent != null && byId("categories", parent) == null) {
      throw new Fail(404, "No category has the id " + parent + ".", null);
    }
    return obj("data", all("categories").filter(c -> java.util.Objects.equals(parent, numOrNull(c, "parent_id")))
        .map(this::categoryJson).collect(toArray()));
  }

  private JsonObject categoryJson(JsonObject c) {
    int id = num(c, "id");
    return obj("id", id, "title", str(c, "title"), "slug", str(c, "slug"), "icon", url(str(c, "icon")),
        "has_child", all("categories").anyMatch(x -> numOrNull(x, "parent_id") != null && num(x, "parent_id") == id));
  }

  /** A category and its sub-categories, found by slug; an unknown slug is a 404. */
  private Set<Integer> categoryTree(JsonObject c) {
    Set<Integer> ids = new HashSet<>();
    ids.add(num(c, "id"));
    all("categories").filter(x -> numOrNull(x, "parent_id") != null && num(x, "parent_id") == num(c, "id"))
        .forEach(x -> ids.add(num(x, "id")));
    return ids;
  }

  private JsonObject categoryBySlug(String slug) {
    return all("categories").filter(c -> slug.equals(str(c, "slug"))).findFirst()
        .orElseThrow(() -> new Fail(404, "No category has the slug " + slug + ".", null));
  }

  private JsonObject banners(Req r) {
    Set<Integer> cities = r.ids("cities");
    String slug = r.q("category_slug");
    if (slug != null) categoryBySlug(slug);
    return obj("data", all("banners")
        .filter(b -> cities == null || !b.has("city_ids") || b.getAsJsonArray("city_ids").isEmpty()
            || b.getAsJsonArray("city_ids").asList().stream().anyMatch(e -> cities.contains(e.getAsInt())))
        .filter(b -> slug == null || str(b, "category_slug") == null || slug.equals(str(b, "category_slug")))
        .map(b -> obj("id", num(b, "id"), "cover", url(str(b, "cover")))).collect(toArray()));
  }

  private JsonObject version(String os, String current) {
    List<JsonObject> versions = all("versions").filter(v -> os.equals(str(v, "os")))
        .sorted(Comparator.comparingInt(v -> Integer.parseInt(str(v, "version_number")))).toList();
    if (versions.isEmpty()) throw new Fail(404, "No versions for the platform " + os + ".", null);
    int have = parseId(current, "version");
    JsonObject latest = versions.get(versions.size() - 1);
    List<JsonObject> newer = versions.stream().filter(v -> Integer.parseInt(str(v, "version_number")) > have).toList();
    return obj("new_version", !newer.isEmpty(),
        "version", obj("version_number", str(latest, "version_number"), "title", str(latest, "title"),
            "description", str(latest, "description"),
            "force_update", newer.stream().anyMatch(v -> v.get("force_update").getAsBoolean())),
        "platforms", all("platforms").map(p -> obj("title", str(p, "title"), "url", str(p, "url"), "os", str(p, "os"),
            "cover", str(p, "cover") == null ? null : obj("id", 0, "url", url(str(p, "cover"))))).collect(toArray()));
  }

  private JsonObject notification(Req r) {
    int id = parseId(r.args.get(0), "notification_id");
    JsonObject n = byId("notifications", id);
    if (n == null) throw new Fail(404, "No notification has the id " + id + ".", null);
    JsonObject u = r.viewer();
    if (u != null && !u.getAsJsonArray("read").contains(gson.toJsonTree(id))) u.getAsJsonArray("read").add(id);
    return obj("data", n);
  }

  // ---- jobs ----

  private JsonObject listJobs(Req r, Stream<JsonObject> s, JsonObject viewer, String categoryKey) {
    String search = r.q("search");
    if (search != null) {
      String needle = search.toLowerCase();
      s = s.filter(j -> Stream.of("title", "ceo", "description", "address").map(k -> str(j, k))
          .anyMatch(t -> t != null && t.toLowerCase().contains(needle))
          || str(byId("categories", num(j, "category_id")), "title").toLowerCase().contains(needle));
    }
    Set<Integer> cities = r.ids("cities");
    if (cities != null) s = s.filter(j -> cities.contains(num(j, "city_id")));
    if ("category_slug".equals(categoryKey) && r.q("category_slug") != null) {
      Set<Integer> tree = categoryTree(categoryBySlug(r.q("category_slug")));
      s = s.filter(j -> tree.contains(num(j, "category_id")));
    }
    if ("category".equals(categoryKey) && r.qInt("category") != null) {
      JsonObject c = byId("categories", r.qInt("category"));
      if (c == null) throw new Fail(404, "No category has the id " + r.qInt("category") + ".", null);
      Set<Integer> tree = categoryTree(c);
      s = s.filter(j -> tree.contains(num(j, "category_id")));
    }
    Integer user = r.qInt("user");
    if (user != null) s = s.filter(j -> num(j, "user_id") == user);
    Comparator<JsonObject> order = Comparator.comparingInt((JsonObject j) -> num(j, "id")).reversed();
    String coords = r.q("coordinates");
    if (coords != null) {
      Matcher m = Pattern.compile("(-?\\d{1,3}(?:\\.\\d+)?),\\s*(-?\\d{1,3}(?:\\.\\d+)?)").matcher(coords);
      if (!m.matches()) throw invalid("coordinates", "The coordinates must be latitude,longitude.");
      double lat = Double.parseDouble(m.group(1)), lng = Double.parseDouble(m.group(2));
      s = s.filter(j -> str(j, "latitude") != null && str(j, "longitude") != null);
      order = Comparator.comparingDouble(j -> km(lat, lng, Double.parseDouble(str(j, "latitude")),
          Double.parseDouble(str(j, "longitude"))));
    }
    String sort = r.q("sort_by");
    if ("rating".equals(sort)) {
      order = Comparator.comparingDouble((JsonObject j) -> -average(j)).thenComparing(order);
    } else if ("discount".equals(sort)) {
      order = Comparator.comparingInt((JsonObject j) -> -discount(j)).thenComparing(order);
    } else if (sort != null) {
      throw invalid("sort_by", "The sort_by must be rating or discount.");
    }
    return page(r, s.sorted(order).map(j -> jobJson(j, viewer)).collect(Collectors.toList()));
  }

  private JsonObject specialJobs(Req r) {
    Set<Integer> cities = r.ids("cities");
    JsonElement limit = data.getAsJsonObject("settings").get("special_jobs_quantity");
    return obj("data", all("jobs").filter(j -> isPublished(j) && j.has("special") && j.get("special").getAsBoolean())
        .filter(j -> cities == null || cities.contains(num(j, "city_id")))
        .sorted(Comparator.comparingInt((JsonObject j) -> num(j, "id")).reversed())
        .limit(limit == null ? Long.MAX_VALUE : limit.getAsLong())
        .map(j -> jobJson(j, r.viewer())).collect(toArray()), "links", new JsonObject(), "meta", new JsonObject());
  }

  /** One page when paginate=true (an empty page past the end), else everything. */
  private JsonObject page(Req r, List<JsonObject> items) {
    String path = baseUrl() + String.join("/", r.seg);
    if (!"true".equals(r.q("paginate")) && !"1".equals(r.q("paginate"))) {
      return obj("data", items, "links", new JsonObject(), "meta", obj("total", items.size(), "path", path));
    }
    Integer size = r.qInt("page_size"), page = r.qInt("page");
    int per = size == null ? 10 : size, current = page == null ? 1 : page;
    if (per < 1 || per > 100) throw invalid("page_size", "The page_size must be between 1 and 100.");
    if (current < 1) throw invalid("page", "The page must be at least 1.");
    int from = (int) Math.min((long) (current - 1) * per, items.size()), to = Math.min(from + per, items.size());
    int last = Math.max(1, (items.size() + per - 1) / per);
    String link = path + "?paginate=true&page_size=" + per + "&page=";
    return obj("data", items.subList(from, to),
        "links", obj("first", link + 1, "last", link + last, "prev", current > 1 ? link + (current - 1) : null,
            "next", current < last ? link + (current + 1) : null),
        "meta", obj("current_page", current, "from", from < to ? from + 1 : null, "last_page", last, "per_page", per,
            "to", from < to ? to : null, "total", items.size(), "path", path));
  }

  private JsonObject jobJson(JsonObject j, JsonObject viewer) {
    int d = discount(j);
    JsonObject ratings = j.getAsJsonObject("ratings");
    JsonElement mine = viewer == null ? null : ratings.get(String.valueOf(num(viewer, "id")));
    boolean published = isPublished(j);
    return obj("id", num(j, "id"), "slug", str(j, "slug"), "title", str(j, "title"), "ceo", str(j, "ceo"),
        "description", str(j, "description"), "address", str(j, "address"), "work_time", str(j, "work_time"),
        "latitude", str(j, "latitude"), "longitude", str(j, "longitude"),
        "instagram_url", str(j, "instagram_url"), "website_url", str(j, "website_url"),
        "phone_numbers", j.get("phone_numbers"), "cover", fileJson(numOrNull(j, "cover_id")),
        "avatar", fileJson(numOrNull(j, "avatar_id")),
        "category", categoryJson(byId("categories", num(j, "category_id"))),
        "city", place(byId("cities", num(j, "city_id"))),
        "discount", d == 0 ? null : obj("raw", d, "formatted", d + "%"),
        "rating", obj("score", (int) Math.round(average(j)), "user_score", mine == null ? 0 : mine.getAsInt(),
            "participants_count", ratings.size()),
        "bookmarked", viewer != null && bookmarked(j, viewer),
        "is_published", obj("bool", published, "en", published ? "published" : "unpublished",
            "fa", published ? "منتشر شده" : "منتشر نشده"),
        "status", obj("bool", true, "en", "active", "fa", "فعال"), "user_id", num(j, "user_id"));
  }

  /** A job by slug that the viewer may see: published, or the viewer's own. */
  private JsonObject visibleJob(Req r, String slug) {
    JsonObject j = all("jobs").filter(x -> slug.equals(str(x, "slug"))).findFirst().orElse(null);
    JsonObject viewer = r.viewer();
    if (j == null || !isPublished(j) && (viewer == null || !owns(viewer, j))) {
      throw new Fail(404, "No job has the slug " + slug + ".", null);
    }
    return j;
  }

  private JsonObject ownJob(Req r) {
    JsonObject u = r.user(), j = visibleJob(r, r.args.get(0));
    if (!owns(u, j)) throw new Fail(403, "This job belongs to another user.", null);
    return j;
  }

  private JsonObject saveJob(Req r, String slug) {
    JsonObject u = r.user(), b = r.body();
    JsonObject j = slug == null ? new JsonObject() : ownJob(r);
    String title = need(b, "title");
    int category = num(ref("categories", b, "category_id", true), "id");
    int city = num(ref("cities", b, "city_id", true), "id");
    Integer cover = fileId(intOf(b, "cover_id"), "cover_id"), avatar = fileId(intOf(b, "avatar_id"), "avatar_id");
    Integer d = intOf(b, "discount");
    if (d != null && (d < 0 || d > 100)) throw invalid("discount", "The discount must be between 0 and 100.");
    String lat = str(b, "latitude"), lng = str(b, "longitude");
    if (lat != null || lng != null) {
      try {
        if (Math.abs(Double.parseDouble(lat)) > 90 || Math.abs(Double.parseDouble(lng)) > 180) throw new RuntimeException();
      } catch (RuntimeException e) {
        throw invalid("latitude", "The latitude and longitude must be given together as numbers.");
      }
    }
    JsonArray phones = new JsonArray();
    JsonElement given = b.get("phone_numbers");
    if (given != null && !given.isJsonNull()) {
      if (!given.isJsonArray()) throw invalid("phone_numbers", "The phone_numbers must be a list.");
      for (JsonElement e : given.getAsJsonArray()) {
        JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : obj("number", e.getAsString(), "type", null);
        String number = str(p, "number");
        if (number == null || !number.matches("[0-9+\\- ]{3,20}")) {
          throw invalid("phone_numbers", "Each phone number must be 3 to 20 digits.");
        }
        phones.add(obj("number", number, "type", str(p, "type")));
      }
    }
    JsonElement pub = b.get("is_published");
    boolean published = pub == null || pub.isJsonNull() ? !j.has("is_published") || isPublished(j)
        : pub.getAsJsonPrimitive().isBoolean() ? pub.getAsBoolean() : Set.of("1", "true").contains(pub.getAsString());
    if (slug == null) {
      int id = nextId("jobs");
      j.addProperty("id", id);
      String base = title.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", "-").replaceAll("^-|-$", "");
      j.addProperty("slug", (base.isEmpty() ? "job" : base) + "-" + id);
      j.addProperty("user_id", num(u, "id"));
      j.addProperty("special", false);
      j.add("bookmarks", new JsonArray());
      j.add("ratings", new JsonObject());
      data.getAsJsonArray("jobs").add(j);
      r.status = 201;
    }
    j.addProperty("title", title);
    j.addProperty("category_id", category);
    j.addProperty("city_id", city);
    j.addProperty("cover_id", cover);
    j.addProperty("avatar_id", avatar);
    j.addProperty("discount", d == null ? 0 : d);
    j.addProperty("latitude", lat);
    j.addProperty("longitude", lng);
    for (String k : List.of("ceo", "work_time", "address", "instagram_url", "website_url", "description")) {
      j.addProperty(k, str(b, k));
    }
    j.add("phone_numbers", phones);
    j.addProperty("is_published", published);
    return obj("message", "The job is saved.", "data", jobJson(j, u));
  }

  private JsonObject togglePublished(Req r) {
    JsonObject j = ownJob(r);
    boolean now = !isPublished(j);
    j.addProperty("is_published", now);
    return obj("message", now ? "The job is published." : "The job is unpublished.",
        "is_published", jobJson(j, r.viewer()).get("is_published"));
  }

  private JsonObject toggleBookmark(Req r) {
    JsonObject u = r.user(), j = visibleJob(r, r.args.get(0));
    JsonArray marks = j.getAsJsonArray("bookmarks");
    JsonElement me = gson.toJsonTree(num(u, "id"));
    boolean now = !marks.remove(me);
    if (now) marks.add(me);
    return obj("bookmarked", now, "message", now ? "The job is bookmarked." : "The bookmark is removed.");
  }

  private JsonObject rate(Req r) {
    JsonObject u = r.user(), j = visibleJob(r, r.args.get(0));
    Integer score = intOf(r.body(), "score");
    if (score == null || score < 1 || score > 5) throw invalid("score", "The score must be a whole number from 1 to 5.");
    j.getAsJsonObject("ratings").addProperty(String.valueOf(num(u, "id")), score);
    return obj("message", "Your rating is saved.", "rating", jobJson(j, u).get("rating"));
  }

  private static boolean isPublished(JsonObject j) {
    return j.get("is_published").getAsBoolean();
  }

  private static boolean owns(JsonObject u, JsonObject j) {
    return num(u, "id") == num(j, "user_id");
  }

  private static boolean bookmarked(JsonObject j, JsonObject u) {
    return j.getAsJsonArray("bookmarks").asList().stream().anyMatch(e -> e.getAsInt() == num(u, "id"));
  }

  private static int discount(JsonObject j) {
    Integer d = numOrNull(j, "discount");
    return d == null ? 0 : d;
  }

  private static double average(JsonObject j) {
    return j.getAsJsonObject("ratings").entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).average().orElse(0);
  }

  private static double km(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 12742 * Math.asin(Math.sqrt(a));
  }

  // ---- payment confirmations ----

  private JsonObject listPayments(Req r) {
    int me = num(r.user(), "id");
    return page(r, all("payments").filter(p -> num(p, "user_id") == me)
        .sorted(Comparator.comparingInt((JsonObject p) -> num(p, "id")).reversed()).map(this::paymentJson).toList());
  }

  private JsonObject savePayment(Req r, String id) {
    JsonObject u = r.user(), b = r.body();
    JsonObject p;
    if (id == null) {
      p = new JsonObject();
    } else {
      int pid = parseId(id, "payment_confirmation_id");
      p = byId("payments", pid);
      if (p == null || num(p, "user_id") != num(u, "id")) {
        throw new Fail(404, "No payment confirmation of yours has the id " + pid + ".", null);
      }
    }
    String subject = need(b, "subject");
    if (!SUBJECTS.contains(subject)) throw invalid("subject", "The subject must be subscription, ladder or special_jobs.");
    JsonObject job = ref("jobs", b, "job_id", true);
    if (!owns(u, job)) throw invalid("job_id", "The job must be one of yours.");
    String depositedTo = need(b, "deposited_to"), trace = need(b, "trace_number"), date = need(b, "payment_date");
    JsonElement amount = b.get("amount");
    long value;
    try {
      value = new BigDecimal(amount.getAsString()).longValueExact();
    } catch (RuntimeException e) {
      throw invalid("amount", "The amount must be a whole number.");
    }
    if (value <= 0) throw invalid("amount", "The amount must be more than zero.");
    if (!date.matches("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}")) throw invalid("payment_date", "The payment_date must be a date like 2025-01-31.");
    if (id == null) {
      p.addProperty("id", nextId("payments"));
      p.addProperty("user_id", num(u, "id"));
      data.getAsJsonArray("payments").add(p);
      r.status = 201;
    }
    p.addProperty("subject", subject);
    p.addProperty("job_id", num(job, "id"));
    p.addProperty("deposited_to", depositedTo);
    p.addProperty("amount", value);
    p.addProperty("trace_number", trace);
    p.addProperty("payment_date", date.replace('/', '-'));
    p.addProperty("status", "pending");
    return obj("message", "The payment confirmation is saved and awaits review.", "data", paymentJson(p));
  }

  private JsonObject paymentJson(JsonObject p) {
    JsonObject job = byId("jobs", num(p, "job_id"));
    return obj("id", num(p, "id"), "subject", str(p, "subject"), "job", obj("id", num(job, "id"), "title", str(job, "title")),
        "deposited_to", str(p, "deposited_to"), "amount", p.get("amount").getAsLong(),
        "trace_number", str(p, "trace_number"), "payment_date", str(p, "payment_date"), "status", str(p, "status"));
  }

  // ---- JSON helpers ----

  private JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : gson.toJsonTree(kv[i + 1]));
    }
    return o;
  }

  private static java.util.stream.Collector<JsonElement, JsonArray, JsonArray> toArray() {
    return java.util.stream.Collector.of(JsonArray::new, JsonArray::add, (a, b) -> {
      a.addAll(b);
      return a;
    });
  }

  private Stream<JsonObject> all(String name) {
    return data.getAsJsonArray(name).asList().stream().map(JsonElement::getAsJsonObject);
  }

  private JsonObject byId(String name, Integer id) {
    return id == null ? null : all(name).filter(o -> num(o, "id") == id).findFirst().orElse(null);
  }

  private int nextId(String name) {
    return all(name).mapToInt(o -> num(o, "id")).max().orElse(0) + 1;
  }

  /** The record of a list named by an id in the body; unknown ids are bad input. */
  private JsonObject ref(String name, JsonObject b, String key, boolean required) {
    Integer id = intOf(b, key);
    if (id == null && required) throw invalid(key, "The " + key + " field is required.");
    JsonObject o = byId(name, id);
    if (id != null && o == null) throw invalid(key, "The selected " + key + " is invalid.");
    return o;
  }

  private static String str(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  private static Integer numOrNull(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.getAsInt();
  }

  private static int num(JsonObject o, String k) {
    return o.get(k).getAsInt();
  }

  /** A body value as a whole number; absent, empty or "null" is null. */
  private static Integer intOf(JsonObject b, String k) {
    JsonElement e = b.get(k);
    if (e == null || e.isJsonNull()) return null;
    String s = e.isJsonPrimitive() ? e.getAsString().trim() : "?";
    if (s.isEmpty() || s.equals("null")) return null;
    try {
      return new BigDecimal(s).intValueExact();
    } catch (RuntimeException x) {
      throw invalid(k, "The " + k + " must be a whole number.");
    }
  }

  private static int parseId(String s, String key) {
    if (s == null || !s.matches("\\d{1,9}")) throw invalid(key, "The " + key + " must be a whole number.");
    return Integer.parseInt(s);
  }

  /** A required non-blank text value of the body. */
  private static String need(JsonObject b, String k) {
    JsonElement e = b.get(k);
    String s = e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString().trim();
    if (s == null || s.isEmpty()) throw invalid(k, "The " + k + " field is required.");
    return s;
  }

  private String url(String path) {
    return path == null || !path.startsWith("/") ? path : root() + path;
  }

  private static Fail invalid(String field, String message) {
    JsonObject errors = new JsonObject();
    JsonArray list = new JsonArray();
    list.add(message);
    errors.add(field, list);
    return new Fail(422, message, errors);
  }
}
