package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the online school's API server, which is not reachable from here. It listens on
 * 127.0.0.1 on a free port, in plain http and, on the same port, in https (the app asks for HLS
 * playlists with https on the host of the other files; a connection that opens with a TLS record is
 * taken through the JDK's TLS, with a certificate made by its keytool at start), and answers the app's Retrofit calls (RetrofitApiInterface: every call
 * is a form POST to the path named like the method) from the JSON files of its data folder
 * (stubs/server/data), keeping its state (the logged-in tokens) in memory.
 *
 * Endpoints are looked up in a route table (path name to handler, filled in {@link #routes()});
 * a later endpoint is one more line there and one handler method. Helpers: {@link Request#field}
 * reads a form field, {@link #data} reads a data file (with "${server}" replaced by this server's
 * url), {@link #checkToken} answers 401 for an unknown api_token.
 *
 * Test control: {@link #failNext} and {@link #replyNext} make the next call of a path answer a
 * given status (and body); {@link #delayNext} holds the next answer of a path back a while;
 * {@link #requests} lists the calls received.
 *
 * Data files: config.json (app id and messages of getConfig), configs.json (the app's feature
 * configs, type and status), sort_config.json (the home screen's section order and general
 * settings), users.json (the accounts and their api tokens), data_home.json (the home screen's
 * counters and settings for getDataHome), courses.json and files/ (the courses and their lesson
 * files, see {@link Courses}); for the home screen data_home.json
 * (getDataHome's counters and settings), sliders.json (slides, second slides, banners, special
 * offers and ads), stories.json, teachers.json, trainings.json (with each one's category_uuid),
 * products.json, categories.json, hashtags.json, blogs.json, free_files.json; files/ (served by
 * GET files/&lt;path&gt;: the images and apks those name).
 */
public class StubServer {

    /** One endpoint. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    /** A call received: its path name (without the leading "/"), method and form fields. */
    public static class Request {
        public final String path;
        public final String method;
        public final Map<String, String> fields;
        /** The Range header of a file download, or null. */
        public String range;

        Request(String path, String method, Map<String, String> fields) {
            this.path = path;
            this.method = method;
            this.fields = fields;
        }

        /** The form field, or null when it was not sent. */
        public String field(String name) {
            return fields.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields;
        }
    }

    /** An answer: status code, body and its content type. */
    public static class Reply {
        public final int code;
        public final byte[] body;
        public final String contentType;
        public final Map<String, String> headers = new HashMap<>();

        public Reply(int code, byte[] body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply json(int code, JsonElement json) {
            return json(code, GSON.toJson(json));
        }

        public static Reply json(int code, String json) {
            return new Reply(code, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        /** {"status": status, "msg": msg} with the given HTTP code. */
        public static Reply status(int code, int status, String msg) {
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            body.addProperty("msg", msg);
            return json(code, body);
        }
    }

    static final Gson GSON = new Gson();

    private final File dataDir;
    private final HttpServer server;
    /** The port the app connects to: each connection is relayed to {@link #server}, through TLS when it opens with a TLS record. */
    private final ServerSocket front;
    private final SSLSocketFactory tls;
    private Certificate certificate;
    private final ExecutorService executor;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Deque<Reply>> forced = new ConcurrentHashMap<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** Logged-in sessions: api_token to the user's uuid; read from users.json at start. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Comment uuid to the uuids of the users who like it; read from comments.json at first use. */
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    /** The course, lesson file, bookmark, free-file and payment endpoints, with their test control. */
    public final Courses courses = new Courses(this);

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        tls = tls();
        front = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts a server on 127.0.0.1, on a free port, answering from the given data folder. */
    public static StubServer start(File dataDir) throws IOException {
        StubServer stub = new StubServer(dataDir);
        stub.server.start();
        stub.executor.execute(stub::accept);
        return stub;
    }

    /** The self-signed certificate of the https side (for 127.0.0.1), for the device to trust. */
    public Certificate certificate() {
        return certificate;
    }

    private SSLSocketFactory tls() throws IOException {
        File store = File.createTempFile("stub-server", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] password = "stub-server".toCharArray();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "stub-server",
                "-alias", "stub", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2")
                .redirectErrorStream(true).start();
        String output = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
        try {
            if (keytool.waitFor() != 0)
                throw new IOException("keytool: " + output);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store.toPath())) {
                keys.load(in, password);
            }
            certificate = keys.getCertificate("stub");
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Relays one connection to the http server, taking it through TLS when its first byte opens a TLS record (22). */
    private void relay(Socket client) {
        try (Socket socket = client; Socket backend = new Socket(InetAddress.getByName("127.0.0.1"), server.getAddress().getPort())) {
            int first = socket.getInputStream().read();
            if (first < 0)
                return;
            if (first != 22)
                backend.getOutputStream().write(first);
            Socket side = first == 22 ? tls.createSocket(socket, new ByteArrayInputStream(new byte[]{22}), true) : socket;
            executor.execute(() -> copy(backend, side));
            copy(side, backend);
        } catch (IOException e) {
            // the connection ended
        }
    }

    /** Copies what one socket reads to the other until it ends, then closes both. */
    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; out.flush())
                out.write(buffer, 0, n);
        } catch (IOException e) {
            // the connection ended
        }
        try {
            from.close();
            to.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** "http://127.0.0.1:port/": the API base url (the config call's api_url is this too). */
    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** The route table: path name (the Retrofit method name) to its handler. */
    private void routes() {
        routes.put("getConfig", this::getConfig);
        routes.put("getSort_Config", this::getSortConfig);
        routes.put("logout", this::logout);
        routes.put("Get_AboutUS", this::getAboutUs);
        routes.put("Get_Free_Files", this::getFreeFiles);
        routes.put("Get_Comments", this::getComments);
        routes.put("Like_Comment", this::likeComment);
        routes.put("Get_HashTag_Files", this::getHashTagFiles);
        routes.put("login", this::login);
        routes.put("getDataHome", this::getDataHome);
        routes.put("Get_Course_Single", courses::getCourse);
        routes.put("Bookmark_File", courses::bookmarkFile);
        routes.put("Req_Free_File", courses::reqFreeFile);
        routes.put("Payment_Online", courses::payment);
        routes.put("Payment_Wallet", courses::payment);
        routes.put("files/", courses::file);
        routes.put("Send_PushToken", this::sendPushToken);
        routes.put("Get_Slider", request -> list(data("sliders.json").getAsJsonObject().get("slider")));
        routes.put("Get_Slider2", request -> list(data("sliders.json").getAsJsonObject().get("slider2")));
        routes.put("Get_Banner", request -> list(data("sliders.json").getAsJsonObject().get("banner")));
        routes.put("Get_Special_Offer", request -> list(data("sliders.json").getAsJsonObject().get("special_offer")));
        routes.put("Get_Ad", request -> list(data("sliders.json").getAsJsonObject().get("ad")));
        routes.put("Get_Stories", request -> list(data("stories.json")));
        routes.put("Get_Teachers", request -> list(data("teachers.json")));
        routes.put("Get_Trains", request -> list(data("trainings.json")));
        routes.put("Get_Trains_cat1", this::getTrainsOfCategory);
        routes.put("Get_Trains_cat2", this::getTrainsOfCategory);
        routes.put("Get_ShopProducts", request -> list(data("products.json")));
        routes.put("Get_Categories", request -> list(data("categories.json")));
        routes.put("Get_HashTags", request -> list(data("hashtags.json")));
        routes.put("Get_Blogs", request -> list(data("blogs.json")));
    }

    // ---- endpoints

    /**
     * Fields app_id, version_code. A known app id gets status 1, this server's url as api_url (so
     * every later call comes here) and the feature configs of configs.json; another app id gets
     * status 0 and a message.
     */
    private Reply getConfig(Request request) throws IOException {
        JsonObject config = data("config.json").getAsJsonObject();
        JsonObject body = new JsonObject();
        if (!config.get("app_id").getAsString().equals(request.field("app_id"))) {
            body.addProperty("status", 0);
            body.addProperty("msg", config.get("unknown_app_msg").getAsString());
            return Reply.json(200, body);
        }
        body.addProperty("status", 1);
        body.addProperty("msg", config.get("msg").getAsString());
        body.addProperty("api_url", url());
        body.add("configs", data("configs.json"));
        return Reply.json(200, body);
    }

    /** Fields device_os, version_code: the home screen's sections and general settings. */
    private Reply getSortConfig(Request request) throws IOException {
        return Reply.json(200, data("sort_config.json"));
    }

    /**
     * Fields uuid, api_token, device_id, mac_address, deactive, version_code. Forgets the session
     * and answers 201 (the app's success code); a token that is not logged in gets 401.
     */
    private Reply logout(Request request) {
        String token = request.field("api_token");
        if (token != null && request.field("uuid") != null && tokens.remove(token, request.field("uuid")))
            return Reply.status(201, 1, "logged out");
        return Reply.status(401, 0, "unauthorized");
    }

    /** Fields device_os, version_code: the school's contact details (about_us.json). */
    private Reply getAboutUs(Request request) throws IOException {
        return Reply.json(200, data("about_us.json"));
    }

    /** Fields uuid, api_token and the device's: the user's counters and settings of data_home.json. */
    private Reply getDataHome(Request request) throws IOException {
        Reply refused = checkToken(request);
        return refused != null ? refused : Reply.json(200, data("data_home.json"));
    }

    /** Fields api_token, uuid, push_token and the device's: the push token is taken (the app ignores the answer). */
    private Reply sendPushToken(Request request) {
        Reply refused = checkToken(request);
        return refused != null ? refused : Reply.status(200, 1, "push token saved");
    }

    /** Fields api_token, uuid, category_uuid, page, device_os, version_code: the category's trainings. */
    private Reply getTrainsOfCategory(Request request) throws IOException {
        Reply refused = checkToken(request);
        return refused != null ? refused : list(dataWhere("trainings.json", "category_uuid", request.field("category_uuid")));
    }

    /** Fields category_id, free_files, version_code: the free files of the category (free_files.json). */
    private Reply getFreeFiles(Request request) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", dataWhere("free_files.json", "category_id", request.field("category_id")));
        return Reply.json(200, body);
    }

    /**
     * Fields api_token, uuid, product_uuid, device_os, version_code: the training's comments, each
     * with its likes_count and the caller's vote_status (0 for a guest). comments.json holds
     * them, each with the uuids of the users who like it at start.
     */
    private Reply getComments(Request request) throws IOException {
        Reply unauthorized = checkToken(request);
        if (unauthorized != null)
            return unauthorized;
        String user = user(request);
        JsonArray comments = new JsonArray();
        for (JsonElement item : dataWhere("comments.json", "product_uuid", request.field("product_uuid"))) {
            JsonObject comment = item.getAsJsonObject();
            Set<String> users = likes(comment.get("uuid").getAsString());
            comment.remove("likes");
            comment.addProperty("likes_count", users.size());
            comment.addProperty("vote_status", user != null && users.contains(user) ? 1 : 0);
            comments.add(comment);
        }
        JsonObject body = new JsonObject();
        body.add("data", comments);
        return Reply.json(200, body);
    }

    /**
     * Fields api_token, uuid, message_uuid, vote_status, version_code: vote_status 1 keeps the
     * caller's like of the comment, 0 drops it. Only a signed-in user may like (401 otherwise).
     */
    private Reply likeComment(Request request) throws IOException {
        String user = user(request);
        if (user == null)
            return Reply.status(401, 0, "unauthorized");
        if (dataWhere("comments.json", "uuid", request.field("message_uuid")).size() == 0)
            return Reply.status(404, 0, "no such comment");
        Set<String> users = likes(request.field("message_uuid"));
        if ("1".equals(request.field("vote_status")))
            users.add(user);
        else
            users.remove(user);
        return Reply.status(200, 1, "ok");
    }

    /** Fields tag_uuid, device_os, version_code: the files that carry the hashtag (tag_files.json). */
    private Reply getHashTagFiles(Request request) throws IOException {
        JsonArray files = new JsonArray();
        for (JsonElement item : data("tag_files.json").getAsJsonArray()) {
            for (JsonElement tag : item.getAsJsonObject().getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("uuid").getAsString().equals(request.field("tag_uuid"))) {
                    files.add(item);
                    break;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", files);
        return Reply.json(200, body);
    }

    /** The users who like the comment (kept per comment, started from comments.json). */
    private synchronized Set<String> likes(String comment) throws IOException {
        if (likes.isEmpty()) {
            for (JsonElement item : data("comments.json").getAsJsonArray()) {
                Set<String> users = ConcurrentHashMap.newKeySet();
                for (JsonElement user : item.getAsJsonObject().getAsJsonArray("likes"))
                    users.add(user.getAsString());
                likes.put(item.getAsJsonObject().get("uuid").getAsString(), users);
            }
        }
        return likes.computeIfAbsent(comment, c -> ConcurrentHashMap.newKeySet());
    }

    /**
     * Fields phone, version_code. A phone of users.json signs in: a new api_token is issued and
     * kept, and the answer holds the user's session; another phone gets status 0 and a message.
     */
    private Reply login(Request request) throws IOException {
        JsonArray users = dataWhere("users.json", "phone", request.field("phone"));
        if (users.size() == 0)
            return Reply.status(200, 0, "کاربری با این شماره ثبت نشده است");
        JsonObject body = users.get(0).getAsJsonObject();
        String token = "tok-" + UUID.randomUUID();
        tokens.put(token, body.get("uuid").getAsString());
        body.addProperty("api_token", token);
        body.addProperty("status", 1);
        body.addProperty("msg", "خوش آمدید");
        return Reply.json(200, body);
    }

    // ---- helpers for the endpoints

    /** {"data": items}: the answer of the home screen's list endpoints. */
    private static Reply list(JsonElement items) {
        JsonObject body = new JsonObject();
        body.add("data", items);
        return Reply.json(200, body);
    }

    /**
     * For endpoints that take an api_token: null when the call sends no token (a guest) or a
     * logged-in one, otherwise the 401 reply to return.
     */
    public Reply checkToken(Request request) {
        String token = request.field("api_token");
        if (token == null || token.isEmpty() || tokens.containsKey(token))
            return null;
        return Reply.status(401, 0, "unauthorized");
    }

    /** The uuid of the user logged in with the call's api_token, or null. */
    public String user(Request request) {
        String token = request.field("api_token");
        return token == null ? null : tokens.get(token);
    }

    File dataDir() {
        return dataDir;
    }

    /** Parses data/&lt;name&gt;, with each "${server}" replaced by {@link #url()}. */
    public JsonElement data(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        if (server != null)
            text = text.replace("${server}", url());
        return GSON.fromJson(text, JsonElement.class);
    }

    /** The objects of the array data/&lt;name&gt; whose field has the given value. */
    public JsonArray dataWhere(String name, String field, String value) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement item : data(name).getAsJsonArray()) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value))
                result.add(item);
        }
        return result;
    }

    // ---- test control

    /** Back to the state at start: the users of users.json signed in, no calls, no forced replies. */
    public void reset() throws IOException {
        forced.clear();
        delays.clear();
        requests.clear();
        tokens.clear();
        likes.clear();
        courses.reset();
        for (JsonElement user : data("users.json").getAsJsonArray()) {
            JsonObject u = user.getAsJsonObject();
            tokens.put(u.get("api_token").getAsString(), u.get("uuid").getAsString());
        }
    }

    /** The next call of the path answers this HTTP code, with {"status":0,"msg":"forced <code>"}. */
    public void failNext(String path, int code) {
        replyNext(path, code, "{\"status\":0,\"msg\":\"forced " + code + "\"}");
    }

    /** The next call of the path answers this HTTP code and JSON body. */
    public void replyNext(String path, int code, String json) {
        forced.computeIfAbsent(path, p -> new ArrayDeque<>()).add(Reply.json(code, json));
    }

    /** The next call of the path answers only after this many milliseconds, as a slow network would. */
    public void delayNext(String path, long millis) {
        delays.put(path, millis);
    }

    /** The calls received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Whether the api_token is logged in. */
    public boolean isLoggedIn(String apiToken) {
        return tokens.containsKey(apiToken);
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
            Request request = new Request(path, exchange.getRequestMethod(), fields);
            request.range = exchange.getRequestHeaders().getFirst("Range");
            requests.add(request);
            Deque<Reply> queue = forced.get(path);
            Reply next = queue == null ? null : queue.poll();
            Handler handler = routes.get(path.startsWith("files/") ? "files/" : path);
            if (next != null)
                reply = next;
            else if (handler == null)
                reply = Reply.status(404, 0, "no such endpoint: " + path);
            else
                reply = handler.handle(request);
            Long delay = delays.remove(path);
            if (delay != null)
                Thread.sleep(delay);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, 0, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: {@code StubServer [data folder]} (default stubs/server/data). */
    public static void main(String[] args) throws Exception {
        StubServer stub = start(new File(args.length > 0 ? args[0] : "stubs/server/data"));
        System.out.println("stub API server at " + stub.url());
        Thread.currentThread().join();
    }
}
