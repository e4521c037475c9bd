/*
 * The stand-in of the backend: the road-construction server that the app's RoadConstApi talks to cannot be had here,
 * so this small HTTP server (the JDK's com.sun.net.httpserver and Gson) answers the same API paths from data.
 * Used by the launcher and by tests; not part of the app.
 */
package com.alvivik.host;

import com.alvivik.baselib.net.NetConfig;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in of the backend. It listens where the app's server address setting (string resource server_ip, as
 * RoadModuleInit holds it) points, and answers every API path in the JSON form BaseResult reads:
 * <pre>{"code":1000,"success":"true","msg":"操作成功","data":&lt;the value stored for the path&gt;}</pre>
 * <ul>
 * <li>Data: a JSON file {"users":[...], "paths":{"app/userInfo":..., ...}, "results":{path: {"code","msg","data"}}}
 * or what a test puts in ({@link #put}, {@link #putError}). A path with no data answers
 * code 500, success "false", msg "no data for &lt;path&gt;".</li>
 * <li>A data key may be "path", "METHOD path", a pattern with {x} or * segments ("app/curingPlanDay/{id}") and
 * conditions on the request's parameters ("app/sphaltPavement/getBidByProjectId?projectid=p1"); the most specific
 * key wins. The text ${server} in answers stands for this server's base URL (e.g. an apkUrl).</li>
 * <li>Users (JSON objects): loginName, password, phone, code (the SMS code), wxCode (the WeChat code bound),
 * token, and the UserBean fields (id, username, alias, wxNickName, ...). Login paths check them and hand out the
 * user's token as the TokenBean JSON {"token": ...}; app/userInfo answers the user of the token (without
 * password, code, wxCode, token).</li>
 * <li>A request carrying a token (header or query "token") no user holds answers
 * NetConfig.CODE_2001_INVALID_TOKEN, except on the open paths (login, verify code, wxLogin, version check,
 * files).</li>
 * <li>Any path under "files/" answers the bytes of the text stored for it (downloads).</li>
 * <li>Every request is kept ({@link #requests()}, {@link #lastRequest(String)}, {@link #awaitRequest}) and
 * printed as one line.</li>
 * </ul>
 */
public class Backend {

    /** The example data file beside this class, relative to the project root. */
    public static final String DEFAULT_DATA = "stubs/host/example-data.json";

    public static final int CODE_SUCCESS = NetConfig.RESPONSE_CODE_SUCCECSS;
    public static final int CODE_ERROR = 500;
    public static final int CODE_INVALID_TOKEN = NetConfig.CODE_2001_INVALID_TOKEN;
    /** wxLogin with a WeChat code no user has bound: the login screen opens the WeChat verification screen. */
    public static final int CODE_WX_NOT_BOUND = 3002;

    public static final String LOGIN_BY_NAME = "app/loginByName";
    public static final String LOGIN_BY_PHONE = "app/login";
    public static final String LOGIN_BY_WX = "app/wxLogin";
    public static final String VERIFY_CODE = "wxUser/getVerifyCode";
    public static final String SMS_VERIFY_CODE = "app/api/sms/getVerifyCode";
    public static final String USER_INFO = "app/userInfo";
    public static final String WX_BIND = "app/wxBind";
    public static final String WX_UNBIND = "app/wxUntied";
    public static final String VERSION = "app/appVersion/getLastVersion";
    public static final String FILES = "files/";

    /** User keys that are the stand-in's own (credentials), left out of app/userInfo. */
    private static final Set<String> SECRET_KEYS = new HashSet<>(Arrays.asList("password", "code", "wxCode", "token"));
    private static final Set<String> METHODS = new HashSet<>(Arrays.asList("GET", "POST", "PUT", "DELETE", "PATCH", "HEAD"));
    /** Where a running stand-in leaves its stop action, so a new one (even from another class loader) can free the port. */
    private static final String RUNNING_KEY = "com.alvivik.host.Backend.running";

    private final Gson gson = new Gson();
    private final String baseUrl;
    private final String host;
    private final int port;
    private final String contextPath;

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Answer> answers = new LinkedHashMap<>();
    private static final List<String> OPEN_PATHS = Arrays.asList(
            LOGIN_BY_NAME, LOGIN_BY_PHONE, LOGIN_BY_WX, VERIFY_CODE, SMS_VERIFY_CODE, VERSION);
    private final Set<String> openPaths = new HashSet<>(OPEN_PATHS);
    private JsonObject initialData = new JsonObject();
    private String dataName = "(no data)";

    private final List<Request> requests = new ArrayList<>();
    private final Random random = new Random();

    private HttpServer server;
    private ExecutorService executor;
    private final Runnable stopper = this::stop;

    /** A stand-in at the app's server address setting (server_ip). */
    public Backend() {
        this(serverSetting());
    }

    /** A stand-in at the given base URL (e.g. the server_ip setting), which must name a loopback host. */
    public Backend(String baseUrl) {
        String url = baseUrl.trim();
        if (!url.endsWith("/")) url = url + "/";
        URI uri = URI.create(url);
        this.baseUrl = url;
        this.host = uri.getHost();
        this.port = uri.getPort() > 0 ? uri.getPort() : 80;
        this.contextPath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
    }

    /** A stand-in at the server address setting holding the data of the given JSON file. */
    public static Backend fromFile(String dataFile) {
        return new Backend().load(dataFile);
    }

    // ------------------------------------------------------------------ start / stop

    /** Starts listening (stopping first any other stand-in still running in this JVM). */
    public synchronized Backend start() {
        if (server != null) return this;
        Object other = System.getProperties().get(RUNNING_KEY);
        if (other instanceof Runnable) ((Runnable) other).run();
        InetSocketAddress address;
        try {
            address = new InetSocketAddress(InetAddress.getByName(host), port);
        } catch (IOException e) {
            throw new IllegalStateException("backend: bad address " + baseUrl, e);
        }
        IOException last = null;
        for (int attempt = 0; attempt < 30 && server == null; attempt++) {
            try {
                server = HttpServer.create(address, 50);
            } catch (BindException e) {
                last = e;
                sleep(100);
            } catch (IOException e) {
                last = e;
                break;
            }
        }
        if (server == null) throw new IllegalStateException("backend: cannot listen on " + baseUrl, last);
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.createContext(contextPath, this::handle);
        server.setExecutor(executor);
        server.start();
        System.getProperties().put(RUNNING_KEY, stopper);
        System.out.println("backend: listening on " + baseUrl + " with " + dataName);
        return this;
    }

    /** Stops listening; the data and the kept requests stay. */
    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        System.getProperties().remove(RUNNING_KEY, stopper);
        System.out.println("backend: stopped");
    }

    /** The base URL, ending in "/" (the server address setting). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The full URL of an API path or file, e.g. url("files/app.apk"). */
    public String url(String path) {
        return baseUrl + strip(path);
    }

    // ------------------------------------------------------------------ data

    /** Replaces all data with that of a JSON data file; {@link #reset()} comes back to it. */
    public Backend load(String dataFile) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("backend: cannot read data file " + dataFile, e);
        }
        loadJson(text);
        synchronized (this) {
            dataName = dataFile;
        }
        return this;
    }

    /** Replaces all data with that of a JSON text in the data file's form; {@link #reset()} comes back to it. */
    public synchronized Backend loadJson(String json) {
        JsonElement parsed = new JsonParser().parse(json);
        if (!parsed.isJsonObject()) throw new IllegalArgumentException("backend: data must be a JSON object");
        initialData = parsed.getAsJsonObject();
        dataName = "data given";
        reset();
        return this;
    }

    /** Back to the loaded data file (or none): the data and users it holds, no requests kept. */
    public synchronized Backend reset() {
        users.clear();
        answers.clear();
        openPaths.clear();
        openPaths.addAll(OPEN_PATHS);
        JsonObject data = initialData.deepCopy();
        if (data.has("users") && data.get("users").isJsonArray()) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                if (user.isJsonObject()) addUser(user.getAsJsonObject());
            }
        }
        if (data.has("paths") && data.get("paths").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("paths").entrySet()) {
                answers.put(strip(e.getKey()), new Answer(CODE_SUCCESS, "操作成功", null, e.getValue()));
            }
        }
        if (data.has("results") && data.get("results").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("results").entrySet()) {
                JsonObject r = e.getValue().getAsJsonObject();
                answers.put(strip(e.getKey()), new Answer(r.has("code") ? r.get("code").getAsInt() : CODE_SUCCESS,
                        text(r, "msg"), text(r, "error"), r.has("data") ? r.get("data") : null));
            }
        }
        if (data.has("open") && data.get("open").isJsonArray()) {
            for (JsonElement p : data.getAsJsonArray("open")) openPaths.add(strip(p.getAsString()));
        }
        clearRequests();
        return this;
    }

    /**
     * Stores the data answered for a path (key forms: see the class comment). The value: a JsonElement, a String of
     * JSON (object, array, quoted string, number, true/false/null; any other text is kept as a string; under
     * "files/" the text is kept as it is), or any object Gson serialises.
     */
    public synchronized Backend put(String path, Object value) {
        String key = strip(path);
        JsonElement data;
        if (value instanceof JsonElement) {
            data = (JsonElement) value;
        } else if (value instanceof String) {
            data = keyPath(key).startsWith(FILES) ? new JsonPrimitive((String) value) : parseOrText((String) value);
        } else {
            data = value == null ? JsonNull.INSTANCE : gson.toJsonTree(value);
        }
        answers.put(key, new Answer(CODE_SUCCESS, "操作成功", null, data));
        return this;
    }

    /** Stores a JSON text as the data of a path. */
    public synchronized Backend putJson(String path, String json) {
        answers.put(strip(path), new Answer(CODE_SUCCESS, "操作成功", null, new JsonParser().parse(json)));
        return this;
    }

    /** Stores a plain text (a JSON string; under "files/" the bytes served) as the data of a path. */
    public synchronized Backend putText(String path, String text) {
        answers.put(strip(path), new Answer(CODE_SUCCESS, "操作成功", null, new JsonPrimitive(text)));
        return this;
    }

    /** The path answers an error result: the code, success "false", the message as msg. Wins over login checks. */
    public synchronized Backend putError(String path, int code, String msg) {
        answers.put(strip(path), new Answer(code, msg, null, null));
        return this;
    }

    // ------------------------------------------------------------------ users

    /**
     * Adds a user (JsonObject, JSON text or a Gson-serialisable object with the user keys); a user without a token
     * gets one. Returns the user's live data (changes to it count).
     */
    public synchronized JsonObject addUser(Object user) {
        JsonObject u;
        if (user instanceof JsonObject) u = (JsonObject) user;
        else if (user instanceof String) u = new JsonParser().parse((String) user).getAsJsonObject();
        else u = gson.toJsonTree(user).getAsJsonObject();
        if (text(u, "token") == null) u.addProperty("token", "token-" + UUID.randomUUID());
        users.add(u);
        return u;
    }

    // ------------------------------------------------------------------ requests

    /** Every request received (oldest first). */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests received for a path (as the app sent it, e.g. "app/userInfo"). */
    public List<Request> requests(String path) {
        String p = strip(path);
        List<Request> list = new ArrayList<>();
        for (Request r : requests()) if (r.path.equals(p)) list.add(r);
        return list;
    }

    /** How many requests came for a path. */
    public int count(String path) {
        return requests(path).size();
    }

    /** The last request received for a path, or null. */
    public Request lastRequest(String path) {
        List<Request> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The last request received, or null. */
    public Request lastRequest() {
        List<Request> list = requests();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Forgets the requests kept. */
    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    /**
     * Waits until the n-th request (counting from 1) for a path has been answered, at most timeoutMillis;
     * returns it, or null when it did not come. The app's answer still has to go through the main looper.
     */
    public Request awaitRequest(String path, int n, long timeoutMillis) {
        String p = strip(path);
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (true) {
                int seen = 0;
                for (Request r : requests) {
                    if (r.path.equals(p) && ++seen == n && r.answered) return r;
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                try {
                    requests.wait(Math.min(left, 50));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
    }

    /** Waits until a request for a path has been answered (the first one), at most timeoutMillis. */
    public Request awaitRequest(String path, long timeoutMillis) {
        return awaitRequest(path, 1, timeoutMillis);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        Request r = null;
        try {
            r = read(ex);
            synchronized (requests) {
                requests.add(r);
            }
            byte[] bytes;
            int status = 200;
            String type;
            if (r.path.startsWith(FILES)) {
                String file = file(r);
                if (file == null) {
                    status = 404;
                    bytes = ("no file for " + r.path).getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=UTF-8";
                } else {
                    bytes = file.getBytes(StandardCharsets.UTF_8);
                    type = "application/octet-stream";
                }
                r.answerCode = status;
                r.answer = status == 200 ? bytes.length + " bytes" : new String(bytes, StandardCharsets.UTF_8);
            } else {
                JsonObject result = answer(r);
                String json = gson.toJson(result).replace("${server}", baseUrl);
                bytes = json.getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=UTF-8";
                r.answerCode = result.get("code").getAsInt();
                r.answer = json;
            }
            answered(r);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Throwable t) {
            System.out.println("backend: error answering " + (r == null ? ex.getRequestURI() : r.path) + ": " + t);
            if (r != null && !r.answered) {
                r.answerCode = 500;
                r.answer = "backend error: " + t;
            }
            try {
                byte[] bytes = ("backend error: " + t).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, bytes.length);
                ex.getResponseBody().write(bytes);
            } catch (IOException | RuntimeException ignored) {
                // the connection is gone, or the answer had started
            }
        } finally {
            ex.close();
            if (r != null && !r.answered) answered(r);
        }
    }

    /** Prints the request's line and lets those waiting for it go on. */
    private void answered(Request r) {
        System.out.println("backend: " + r);
        synchronized (requests) {
            r.answered = true;
            requests.notifyAll();
        }
    }

    private Request read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(contextPath)) path = path.substring(contextPath.length());
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(Locale.ROOT), String.join(",", h.getValue()));
        }
        byte[] body = readAll(ex.getRequestBody());
        String contentType = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        Map<String, String> form = new LinkedHashMap<>();
        List<String> parts = new ArrayList<>();
        Map<String, String> partValues = new LinkedHashMap<>();
        Map<String, String> partFiles = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        JsonElement json = null;
        if (contentType.startsWith("multipart/")) {
            readParts(body, ex.getRequestHeaders().getFirst("Content-Type"), parts, partValues, partFiles);
            text = "";
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(decode(text));
        } else if (!text.trim().isEmpty() && (contentType.contains("json") || text.trim().startsWith("{")
                || text.trim().startsWith("["))) {
            try {
                json = new JsonParser().parse(text);
            } catch (RuntimeException notJson) {
                json = null;
            }
        }
        return new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT), strip(path),
                decode(ex.getRequestURI().getRawQuery()), headers, form, text, json, parts, partValues, partFiles);
    }

    private static void readParts(byte[] body, String contentType, List<String> parts, Map<String, String> values,
                                  Map<String, String> files) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + m.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            String partName = name.find() ? name.group(1) : "";
            parts.add(partName);
            if (file.find()) {
                files.put(partName, new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                values.put(partName, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ------------------------------------------------------------------ answers

    private synchronized JsonObject answer(Request r) {
        Answer stored = lookup(r);
        String path = r.path;
        if (!isOpen(path)) {
            String token = r.token();
            if (token != null && find("token", token) == null) {
                return result(CODE_INVALID_TOKEN, "登录已失效，请重新登录", null, null);
            }
        }
        boolean special = path.equals(LOGIN_BY_NAME) || path.equals(LOGIN_BY_PHONE) || path.equals(LOGIN_BY_WX)
                || path.equals(VERIFY_CODE) || path.equals(SMS_VERIFY_CODE) || path.equals(USER_INFO)
                || path.equals(WX_BIND) || path.equals(WX_UNBIND);
        if (special && stored != null && !stored.isSuccess()) return stored.toResult();
        switch (path) {
            case LOGIN_BY_NAME:
                return loginByName(r);
            case LOGIN_BY_PHONE:
                return loginByPhone(r);
            case LOGIN_BY_WX:
                return loginByWx(r);
            case VERIFY_CODE:
            case SMS_VERIFY_CODE:
                return issueCode(r, stored);
            case USER_INFO:
                return userInfo(r);
            case WX_BIND:
            case WX_UNBIND:
                return bindWx(r, stored, path.equals(WX_BIND));
            default:
                break;
        }
        if (stored != null) return stored.toResult();
        return result(CODE_ERROR, "no data for " + path, null, null);
    }

    private JsonObject loginByName(Request r) {
        String name = r.param("loginName");
        String password = r.param("password");
        if (isEmpty(name) || isEmpty(password)) return error("用户名或密码不能为空");
        JsonObject u = find("loginName", name);
        if (u == null || !password.equals(text(u, "password"))) return error("用户名或密码错误");
        return tokenResult(u);
    }

    private JsonObject loginByPhone(Request r) {
        String phone = r.param("mobile");
        String code = r.param("smsCode");
        if (isEmpty(phone) || isEmpty(code)) return error("手机号或验证码不能为空");
        JsonObject u = find("phone", phone);
        if (u == null) return error("该手机号未注册");
        if (!code.equals(text(u, "code"))) return error("验证码错误");
        return tokenResult(u);
    }

    private JsonObject loginByWx(Request r) {
        String code = r.param("code");
        JsonObject u = isEmpty(code) ? null : find("wxCode", code);
        if (u == null) return result(CODE_WX_NOT_BOUND, "微信未绑定，请先验证手机号", null, null);
        return tokenResult(u);
    }

    private JsonObject issueCode(Request r, Answer stored) {
        String phone = r.param("phone");
        if (isEmpty(phone)) return error("请输入手机号");
        JsonObject u = find("phone", phone);
        if (u == null) return error("该手机号未注册");
        if (isEmpty(text(u, "code"))) u.addProperty("code", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return result(CODE_SUCCESS, "验证码已发送", null, stored == null ? null : stored.data);
    }

    private JsonObject userInfo(Request r) {
        String token = r.token();
        JsonObject u = token == null ? null : find("token", token);
        if (u == null) return result(CODE_INVALID_TOKEN, "请先登录", null, null);
        JsonObject info = u.deepCopy();
        for (String key : SECRET_KEYS) info.remove(key);
        return result(CODE_SUCCESS, "操作成功", null, info);
    }

    private JsonObject bindWx(Request r, Answer stored, boolean bind) {
        String token = r.token();
        JsonObject u = token == null ? null : find("token", token);
        if (u == null) return result(CODE_INVALID_TOKEN, "请先登录", null, null);
        if (bind) {
            String code = r.param("code");
            if (isEmpty(code)) return error("微信授权码为空");
            for (JsonObject other : users) if (code.equals(text(other, "wxCode"))) other.remove("wxCode");
            u.addProperty("wxCode", code);
            if (isEmpty(text(u, "wxNickName"))) u.addProperty("wxNickName", "微信用户");
            return result(CODE_SUCCESS, "绑定成功", null, stored == null ? null : stored.data);
        }
        u.remove("wxCode");
        u.addProperty("wxNickName", "");
        return result(CODE_SUCCESS, "解绑成功", null, stored == null ? null : stored.data);
    }

    private JsonObject tokenResult(JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("token", text(user, "token"));
        return result(CODE_SUCCESS, "登录成功", null, token);
    }

    private String file(Request r) {
        Answer a;
        synchronized (this) {
            a = lookup(r);
        }
        if (a == null || a.data == null || a.data.isJsonNull()) return null;
        String text = a.data.isJsonPrimitive() && a.data.getAsJsonPrimitive().isString()
                ? a.data.getAsString() : gson.toJson(a.data);
        return text.replace("${server}", baseUrl);
    }

    private boolean isOpen(String path) {
        return path.startsWith(FILES) || openPaths.contains(path);
    }

    /** The stored answer whose key fits the request best (see the class comment), or null. */
    private Answer lookup(Request r) {
        Answer best = null;
        int bestScore = -1;
        for (Map.Entry<String, Answer> e : answers.entrySet()) {
            int score = score(e.getKey(), r);
            if (score > bestScore) {
                bestScore = score;
                best = e.getValue();
            }
        }
        return best;
    }

    private static int score(String key, Request r) {
        int score = 0;
        String rest = key;
        int space = rest.indexOf(' ');
        if (space > 0 && METHODS.contains(rest.substring(0, space))) {
            if (!rest.substring(0, space).equals(r.method)) return -1;
            score += 4;
            rest = rest.substring(space + 1).trim();
        }
        String conditions = null;
        int q = rest.indexOf('?');
        if (q >= 0) {
            conditions = rest.substring(q + 1);
            rest = rest.substring(0, q);
        }
        if (rest.equals(r.path)) {
            score += 2;
        } else {
            String[] want = rest.split("/", -1);
            String[] got = r.path.split("/", -1);
            if (want.length != got.length) return -1;
            for (int i = 0; i < want.length; i++) {
                boolean any = want[i].equals("*") || (want[i].startsWith("{") && want[i].endsWith("}"));
                if (!any && !want[i].equals(got[i])) return -1;
            }
        }
        if (conditions != null) {
            for (Map.Entry<String, String> c : decode(conditions).entrySet()) {
                if (!c.getValue().equals(r.param(c.getKey()))) return -1;
                score += 8;
            }
        }
        return score;
    }

    private JsonObject find(String key, String value) {
        if (value == null) return null;
        for (JsonObject u : users) if (value.equals(text(u, key))) return u;
        return null;
    }

    private static JsonObject error(String msg) {
        return result(CODE_ERROR, msg, null, null);
    }

    private static JsonObject result(int code, String msg, String error, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        boolean ok = code == NetConfig.RESPONSE_CODE_SUCCECSS || code == NetConfig.RESPONSE_CODE_0_SUCCECSS;
        o.addProperty("success", ok ? "true" : "false");
        o.addProperty("msg", msg);
        if (error != null) o.addProperty("error", error);
        o.add("data", data == null ? JsonNull.INSTANCE : data.deepCopy());
        return o;
    }

    /** One stored answer of a path. */
    private static final class Answer {
        final int code;
        final String msg;
        final String error;
        final JsonElement data;

        Answer(int code, String msg, String error, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.error = error;
            this.data = data;
        }

        boolean isSuccess() {
            return code == NetConfig.RESPONSE_CODE_SUCCECSS || code == NetConfig.RESPONSE_CODE_0_SUCCECSS;
        }

        JsonObject toResult() {
            return result(code, msg == null ? (isSuccess() ? "操作成功" : "请求失败") : msg, error, data);
        }
    }

    // ------------------------------------------------------------------ the kept request

    /** One request as the stand-in received it. Header names are lower case. */
    public static final class Request {
        public final long time = System.currentTimeMillis();
        public final String method;
        /** The API path without the base URL's path, e.g. "app/loginByName". */
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        /** Form fields (application/x-www-form-urlencoded body). */
        public final Map<String, String> form;
        /** The body as text (empty for multipart). */
        public final String body;
        /** The body as JSON when it is JSON, else null. */
        public final JsonElement json;
        /** The names of the multipart parts, in order. */
        public final List<String> parts;
        /** The text of multipart parts without a file name, by part name. */
        public final Map<String, String> partValues;
        /** The file names of multipart file parts, by part name. */
        public final Map<String, String> partFiles;
        /** The answer's BaseResult code (or the HTTP status for files/) and text, once answered. */
        public volatile int answerCode;
        public volatile String answer;
        volatile boolean answered;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers,
                Map<String, String> form, String body, JsonElement json, List<String> parts,
                Map<String, String> partValues, Map<String, String> partFiles) {
            this.method = method;
            this.path = path;
            this.query = Collections.unmodifiableMap(query);
            this.headers = Collections.unmodifiableMap(headers);
            this.form = Collections.unmodifiableMap(form);
            this.body = body;
            this.json = json;
            this.parts = Collections.unmodifiableList(parts);
            this.partValues = Collections.unmodifiableMap(partValues);
            this.partFiles = Collections.unmodifiableMap(partFiles);
        }

        /** A header by name (any case), or null. */
        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The token carried: header "token", else query or form field "token"; null when none. */
        public String token() {
            String t = header("token");
            if (t == null) t = query.get("token");
            if (t == null) t = form.get("token");
            return t;
        }

        /**
         * A parameter by name from the query, the form fields, the JSON body's top level or the multipart text
         * parts; null when none.
         */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement v = json.getAsJsonObject().get(name);
                if (v.isJsonNull()) return null;
                return v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            return partValues.get(name);
        }

        /** The JSON body as an object (empty when the body is no JSON object). */
        public JsonObject jsonObject() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** Whether the answer was a success (code 1000 or 0). */
        public boolean succeeded() {
            return answerCode == NetConfig.RESPONSE_CODE_SUCCECSS || answerCode == NetConfig.RESPONSE_CODE_0_SUCCECSS;
        }

        @Override
        public String toString() {
            StringBuilder s = new StringBuilder(method).append(' ').append(path);
            if (!query.isEmpty()) s.append(" query=").append(query);
            String token = token();
            if (token != null) s.append(" token=").append(token);
            if (!form.isEmpty()) s.append(" form=").append(form);
            if (json != null) s.append(" json=").append(shorten(json.toString()));
            else if (!body.isEmpty() && form.isEmpty()) s.append(" body=").append(shorten(body));
            if (!parts.isEmpty()) s.append(" parts=").append(parts);
            s.append(" -> ").append(answerCode);
            if (answer != null && !path.startsWith(FILES) && !succeeded()) {
                try {
                    JsonElement msg = new JsonParser().parse(answer).getAsJsonObject().get("msg");
                    if (msg != null && !msg.isJsonNull()) s.append(' ').append(msg.getAsString());
                } catch (RuntimeException ignored) {
                    // not a result
                }
            }
            return s.toString().replace('\n', ' ');
        }

        private static String shorten(String text) {
            return text.length() <= 300 ? text : text.substring(0, 300) + "...";
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The server address setting: RoadModuleInit's (set by the Application from server_ip), else the resource file. */
    private static String serverSetting() {
        String address = null;
        try {
            address = RoadModuleInit.getServerAddr();
        } catch (Throwable notLoaded) {
            address = null;
        }
        if (address == null || address.trim().isEmpty()) {
            try {
                String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")),
                        StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("<string\\s+name=\"server_ip\"\\s*>([^<]*)</string>").matcher(strings);
                if (m.find()) address = m.group(1);
            } catch (IOException ignored) {
                address = null;
            }
        }
        if (address == null || address.trim().isEmpty()) {
            throw new IllegalStateException("backend: no server address setting (string server_ip)");
        }
        return address.trim();
    }

    private static String strip(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    /** The path part of a data key (no method, no conditions). */
    private static String keyPath(String key) {
        String rest = key;
        int space = rest.indexOf(' ');
        if (space > 0 && METHODS.contains(rest.substring(0, space))) rest = rest.substring(space + 1).trim();
        int q = rest.indexOf('?');
        return q >= 0 ? rest.substring(0, q) : rest;
    }

    private static JsonElement parseOrText(String value) {
        String t = value.trim();
        boolean looksJson = t.startsWith("{") || t.startsWith("[") || t.startsWith("\"") || t.equals("true")
                || t.equals("false") || t.equals("null") || t.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?");
        if (looksJson) {
            try {
                return new JsonParser().parse(t);
            } catch (RuntimeException notJson) {
                return new JsonPrimitive(value);
            }
        }
        return new JsonPrimitive(value);
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                map.put(k, v);
            }
        }
        return map;
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
