package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Stand-in for the school server's course endpoints: a course with its lesson files, the lesson
 * files themselves, bookmarks, the free-file request and the payment (billing) calls. Data:
 * courses.json (each course with its training, preview file, slides and files) and the files
 * folder (files/&lt;path&gt;, served at the file url "&lt;server&gt;files/").
 *
 * As the school's server does, it sends the lesson paths (path, online_path, hls_path) encrypted
 * with the token key (AES/CBC/PKCS5Padding, Base64) and the lesson files under files/lessons/
 * encrypted with the file key (AES/CTR/NoPadding); both keys are the settings datak.token_key and
 * datak.file_key, the IV is "0000000000000000". Sizes are those of the files on disk.
 *
 * State per user: bookmarked files and paid products. The billing stand-in pays nothing: a payment
 * call answers unpaid unless a test has marked the product paid ({@link #markPaid}); a paid file
 * (or a priced file of a paid course) is listed with price "-2".
 */
public class Courses {

    private static final byte[] IV = "0000000000000000".getBytes(StandardCharsets.US_ASCII);

    private final StubServer server;
    private final Map<String, Set<String>> bookmarks = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> paid = new ConcurrentHashMap<>();

    Courses(StubServer server) {
        this.server = server;
    }

    void reset() {
        bookmarks.clear();
        paid.clear();
    }

    /** Test control: the user has paid for the product (a file or a course uuid). */
    public void markPaid(String user, String productUuid) {
        paid.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet()).add(productUuid);
    }

    /** Whether the user has bookmarked the file. */
    public boolean isBookmarked(String user, String fileUuid) {
        return bookmarks.getOrDefault(user, Set.of()).contains(fileUuid);
    }

    /**
     * Fields api_token, uuid, product_uuid, device_os, version_code: the course with its training,
     * description, active_price (1: files are sold singly), preview file, slides and files, as the
     * signed-in user (or a guest) sees them.
     */
    Reply getCourse(Request request) throws IOException {
        Reply unauthorized = server.checkToken(request);
        if (unauthorized != null)
            return unauthorized;
        String user = server.user(request);
        for (JsonElement item : server.data("courses.json").getAsJsonArray()) {
            JsonObject course = item.getAsJsonObject();
            String courseUuid = course.getAsJsonObject("course").get("uuid").getAsString();
            if (!courseUuid.equals(request.field("product_uuid")))
                continue;
            lessonForUser(course.getAsJsonObject("preview"), user, courseUuid);
            for (JsonElement file : course.getAsJsonArray("files"))
                lessonForUser(file.getAsJsonObject(), user, courseUuid);
            course.addProperty("status", 1);
            return Reply.json(200, course);
        }
        return Reply.status(404, 0, "course not found");
    }

    private void lessonForUser(JsonObject lesson, String user, String courseUuid) throws IOException {
        String price = lesson.get("price").getAsString();
        Set<String> bought = user == null ? Set.of() : paid.getOrDefault(user, Set.of());
        if (price.matches("[1-9][0-9]*") && (bought.contains(lesson.get("uuid").getAsString()) || bought.contains(courseUuid)))
            lesson.addProperty("price", "-2");
        lesson.addProperty("bookmark", user != null && isBookmarked(user, lesson.get("uuid").getAsString()) ? 1 : 0);
        JsonObject file = lesson.getAsJsonObject("file");
        File onDisk = new File(server.dataDir(), "files/" + file.get("path").getAsString());
        if (onDisk.isFile())
            file.addProperty("size", onDisk.length());
        for (String key : new String[]{"path", "online_path", "hls_path"}) {
            JsonElement value = file.get(key);
            if (value != null && !value.getAsString().isEmpty())
                file.addProperty(key, encryptLink(value.getAsString()));
        }
    }

    /** The lesson with this uuid in any course, or null. */
    private JsonObject lesson(String uuid) throws IOException {
        for (JsonElement item : server.data("courses.json").getAsJsonArray())
            for (JsonElement file : item.getAsJsonObject().getAsJsonArray("files"))
                if (file.getAsJsonObject().get("uuid").getAsString().equals(uuid))
                    return file.getAsJsonObject();
        return null;
    }

    /** Fields api_token, uuid, file_uuid, version_code: turns the file's bookmark on or off. */
    Reply bookmarkFile(Request request) throws IOException {
        Reply unauthorized = server.checkToken(request);
        if (unauthorized != null)
            return unauthorized;
        String user = server.user(request);
        if (user == null || lesson(request.field("file_uuid")) == null)
            return Reply.status(400, 0, "no such file");
        Set<String> marks = bookmarks.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
        boolean on = marks.add(request.field("file_uuid")) || !marks.remove(request.field("file_uuid"));
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("msg", on ? "نشان شد" : "نشان برداشته شد");
        body.addProperty("bookmark", on ? 1 : 0);
        return Reply.json(200, body);
    }

    /**
     * Fields api_token, uuid, file_uuid, type (download / online), version_code: a signed-in user
     * takes a free file. A file that is not free is refused with status 0.
     */
    Reply reqFreeFile(Request request) throws IOException {
        Reply unauthorized = server.checkToken(request);
        if (unauthorized != null)
            return unauthorized;
        JsonObject lesson = lesson(request.field("file_uuid"));
        if (server.user(request) == null || lesson == null)
            return Reply.status(400, 0, "no such file");
        if (!lesson.get("price").getAsString().equals("0"))
            return Reply.status(200, 0, "این فایل رایگان نیست");
        return Reply.status(200, 1, "ok");
    }

    /**
     * Payment_Online and Payment_Wallet. Fields api_token, uuid, uuid_value (the product: a file or
     * a course), product_uuid (its course), price, type_param (file / course), code_off,
     * version_code. The billing stand-in: unpaid (status 0) unless a test marked the product paid.
     */
    Reply payment(Request request) {
        Reply unauthorized = server.checkToken(request);
        if (unauthorized != null)
            return unauthorized;
        String user = server.user(request);
        if (user == null)
            return Reply.status(401, 0, "unauthorized");
        if (paid.getOrDefault(user, Set.of()).contains(request.field("uuid_value")))
            return Reply.status(200, 1, "پرداخت با موفقیت انجام شد");
        return Reply.status(200, 0, request.path.equals("Payment_Wallet")
                ? "موجودی کیف پول کافی نیست؛ پرداخت انجام نشد"
                : "پرداخت انجام نشد");
    }

    /**
     * GET files/&lt;path&gt;: a file of the data folder's files/, the lesson files (under lessons/)
     * encrypted with the file key. A "Range: bytes=N-" header gets the rest from byte N (206), so
     * a stopped download can resume.
     */
    Reply file(Request request) throws IOException {
        File file = new File(server.dataDir(), request.path);
        if (!file.isFile())
            return Reply.status(404, 0, "no such file");
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (request.path.startsWith("files/lessons/"))
            bytes = crypt("AES/CTR/NoPadding", "datak.file_key", bytes);
        String range = request.range;
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= bytes.length)
                return new Reply(416, new byte[0], "application/octet-stream");
            Reply reply = new Reply(206, Arrays.copyOfRange(bytes, from, bytes.length), "application/octet-stream");
            reply.headers.put("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            return reply;
        }
        return new Reply(200, bytes, "application/octet-stream");
    }

    private static SecretKeySpec key(String property) {
        return new SecretKeySpec(System.getProperty(property).getBytes(StandardCharsets.US_ASCII), "AES");
    }

    private static String encryptLink(String link) {
        return Base64.getEncoder().encodeToString(crypt("AES/CBC/PKCS5Padding", "datak.token_key", link.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] crypt(String transformation, String keyProperty, byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key(keyProperty), new IvParameterSpec(IV));
            return cipher.doFinal(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
