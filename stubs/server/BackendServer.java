// Stand-in for the app's backend web service: a small JDK-only HTTP server on loopback that answers
// every ApiService call (form-encoded POSTs under /api/) from the data file (categories, shayari,
// apps) and its own in-memory user store, and serves the images the app's URLs name under /images/.
// Run: java stubs/server/BackendServer.java [port] [dataFile]   (defaults: 8080, stubs/server/data.json)
// Tests start it in-process with BackendServer.start(0) and read its state through the accessors.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final String DEFAULT_SECRET = "shayari-app-secret";
    public static final int DEFAULT_PORT = 8080;
    private static final int PAGE_SIZE = 10;
    private static final String SESSION_EXPIRED = "Session expired, please login again";
    private static final Set<String> CALLS = Set.of("favourite_list", "popular_list", "latest_list",
            "search_list", "category_shayari_list", "update_favourite", "login", "social_login", "register",
            "update_profile", "upload_profile_image", "change_password", "forgot_password", "category_list",
            "app_list", "submit_purchase", "update_order_status");

    /** A stored account (a snapshot: the store replaces it on every change). */
    public record User(String uid, String name, String mobile, String email, String password,
                       String tempPassword, String image, String accountType, String socialId, String token) {
    }

    /** One submit_purchase call as received. */
    public record Purchase(String userId, String planId, String paymentId, String token, int amount,
                           String orderId, String senderType, String senderId) {
    }

    private record Category(String cid, String name, String image, boolean featured, boolean recent) {
    }

    private record Shayari(String sid, String cid, String text, String textColor, String image,
                           long popularity, String date) {
    }

    private record App(String name, String description, String icon, String pkg) {
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String secret;
    private final List<Category> categories = new ArrayList<>();
    private final List<Shayari> shayari = new ArrayList<>();
    private final List<App> apps = new ArrayList<>();
    // folder -> image names the server draws; "user" also holds names given to social accounts.
    private final Map<String, Set<String>> knownImages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> userImages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> drawnImages = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    // User store, guarded by this.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final Map<String, String> messagingTokens = new HashMap<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private int nextUid = 1;
    private int nextImage = 1;

    private BackendServer(int port, Path dataFile) throws IOException {
        secret = System.getProperty("server.secret", DEFAULT_SECRET);
        loadData(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/api/", this::handleApi);
        server.createContext("/images/", this::handleImage);
        server.createContext("/", ex -> send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------- public API

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        BackendServer s = start(port, data);
        System.out.println("Backend stand-in listening on " + s.baseUrl() + " (data: " + data + ")");
        System.out.println("Run the app with -Dapi.base.url=" + s.baseUrl());
    }

    /** Starts on the port (0 = a free one) with the default data file. */
    public static BackendServer start(int port) {
        return start(port, defaultDataFile());
    }

    public static BackendServer start(int port, Path dataFile) {
        try {
            BackendServer s = new BackendServer(port, dataFile);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** System property server.data, else stubs/server/data.json (cwd = project root), else ./data.json. */
    private static Path defaultDataFile() {
        String property = System.getProperty("server.data");
        if (property != null && !property.isEmpty())
            return Paths.get(property);
        Path fromRoot = Paths.get("stubs", "server", "data.json");
        return Files.isRegularFile(fromRoot) ? fromRoot : Paths.get("data.json");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for the app's api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Creates an account as register does; returns it, or null when the e-mail is taken. */
    public synchronized User addUser(String name, String email, String mobile, String password) {
        if (userByEmail(email) != null)
            return null;
        return save(new User(String.valueOf(nextUid++), name, mobile, email, password, null, "", "1", null, newToken()));
    }

    public synchronized User userByEmail(String email) {
        for (User user : users.values())
            if (user.email() != null && user.email().equalsIgnoreCase(email))
                return user;
        return null;
    }

    /** The last temporary password forgot_password set for the e-mail, or null. */
    public synchronized String temporaryPassword(String email) {
        User user = userByEmail(email);
        return user == null ? null : user.tempPassword();
    }

    /** Shayari ids the user has marked, in the order they were marked. */
    public synchronized Set<String> favourites(String userId) {
        return new LinkedHashSet<>(favourites.getOrDefault(userId, Set.of()));
    }

    /** The value of the user's last update_order_status call (the push messaging token), or null. */
    public synchronized String lastMessagingToken(String userId) {
        return messagingTokens.get(userId);
    }

    public synchronized List<Purchase> purchases() {
        return new ArrayList<>(purchases);
    }

    // ---------------------------------------------------------------- HTTP

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            String call = ex.getRequestURI().getPath().substring("/api/".length());
            if (!CALLS.contains(call)) {
                send(ex, 404, reply(0, "Unknown call", null));
                return;
            }
            Map<String, String> f = form(ex);
            String json;
            if (!secret.equals(f.get("secret_key"))) {
                json = reply(0, "Invalid secret key", null);
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                synchronized (this) {
                    json = answer(call, f, host == null ? "127.0.0.1:" + port() : host);
                }
            }
            send(ex, 200, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, reply(0, "Server error", null));
        }
    }

    private void handleImage(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        // "", "images", folder, name
        if (parts.length != 4 || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String folder = parts[2];
        String name = parts[3];
        byte[] uploaded = "user".equals(folder) ? userImages.get(name) : null;
        if (uploaded != null) {
            send(ex, 200, isPng(uploaded) ? "image/png" : "image/jpeg", uploaded);
        } else if (knownImages.getOrDefault(folder, Set.of()).contains(name)) {
            boolean wide = "background".equals(folder) || "menu".equals(folder);
            send(ex, 200, "image/png", drawnImages.computeIfAbsent(folder + "/" + name,
                    key -> drawPng(name, wide ? 600 : 128, wide ? 400 : 128)));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String source : new String[]{query, body}) {
            if (source == null || source.isEmpty())
                continue;
            for (String pair : source.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- calls

    private String answer(String call, Map<String, String> f, String host) {
        String userId = f.getOrDefault("user_id", "");
        String search = f.getOrDefault("search", "");
        String page = f.getOrDefault("page", "1");
        switch (call) {
            case "favourite_list": {
                String error = sessionError(f);
                if (error != null)
                    return error;
                Set<String> marked = favourites.getOrDefault(userId, Set.of());
                List<Shayari> list = new ArrayList<>();
                for (Shayari s : shayari)
                    if (marked.contains(s.sid()))
                        list.add(s);
                return shayariPage(list, userId, search, page, marked.isEmpty() ? "No favourite shayari yet" : "No shayari found");
            }
            case "popular_list": {
                List<Shayari> list = new ArrayList<>(shayari);
                list.sort(Comparator.comparingLong(Shayari::popularity).reversed());
                return shayariPage(list, userId, search, page, "No shayari found");
            }
            case "latest_list": {
                List<Shayari> list = new ArrayList<>(shayari);
                list.sort(Comparator.comparing(Shayari::date).reversed());
                return shayariPage(list, userId, search, page, "No shayari found");
            }
            case "search_list":
                return shayariPage(shayari, userId, search, page, "No shayari found");
            case "category_shayari_list": {
                String cid = f.getOrDefault("category_id", "");
                List<Shayari> list = new ArrayList<>();
                for (Shayari s : shayari)
                    if (s.cid().equals(cid))
                        list.add(s);
                return shayariPage(list, userId, search, page, "No shayari found in this category");
            }
            case "update_favourite":
                return updateFavourite(f);
            case "login":
                return login(f);
            case "social_login":
                return socialLogin(f);
            case "register":
                return register(f);
            case "update_profile":
                return updateProfile(f);
            case "upload_profile_image":
                return uploadProfileImage(f);
            case "change_password":
                return changePassword(f);
            case "forgot_password":
                return forgotPassword(f);
            case "category_list":
                return categoryList(f.getOrDefault("type", ""), page);
            case "app_list": {
                StringBuilder data = new StringBuilder("[");
                for (App app : apps) {
                    if (data.length() > 1)
                        data.append(',');
                    data.append("{\"app_name\":").append(q(app.name()))
                            .append(",\"app_description\":").append(q(app.description()))
                            .append(",\"app_icon\":").append(q("http://" + host + "/images/app/" + app.icon()))
                            .append(",\"app_package\":").append(q(app.pkg())).append('}');
                }
                String json = reply(1, "Apps found", data.append(']').toString());
                return json.substring(0, json.length() - 1) + ",\"is_dialog\":false}";
            }
            case "submit_purchase":
                return submitPurchase(f);
            case "update_order_status": {
                String error = sessionError(f);
                if (error != null)
                    return error;
                messagingTokens.put(userId, f.getOrDefault("value", ""));
                return reply(1, "Status updated", null);
            }
            default:
                return reply(0, "Unknown call", null);
        }
    }

    /** Null when user_id and token name a live session, else the reply to send. */
    private String sessionError(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        if (userId.isEmpty())
            return reply(0, "Please login to continue", null);
        User user = users.get(userId);
        if (user == null || !user.token().equals(f.getOrDefault("token", "")))
            return reply(3, SESSION_EXPIRED, null);
        return null;
    }

    private String shayariPage(List<Shayari> list, String userId, String search, String pageText, String emptyMessage) {
        String needle = search.trim().toLowerCase(Locale.ROOT);
        List<Shayari> hits = new ArrayList<>();
        for (Shayari s : list)
            if (s.text().toLowerCase(Locale.ROOT).contains(needle))
                hits.add(s);
        int page = parsePage(pageText);
        int from = (page - 1) * PAGE_SIZE;
        if (from >= hits.size())
            return reply(0, page == 1 ? emptyMessage : "No more shayari found", null);
        Set<String> marked = favourites.getOrDefault(userId, Set.of());
        StringBuilder data = new StringBuilder("[");
        for (Shayari s : hits.subList(from, Math.min(from + PAGE_SIZE, hits.size()))) {
            if (data.length() > 1)
                data.append(',');
            data.append("{\"sid\":").append(q(s.sid()))
                    .append(",\"shayari_txt\":").append(q(s.text()))
                    .append(",\"text_color\":").append(q(s.textColor()))
                    .append(",\"image_name\":").append(q(s.image()))
                    .append(",\"is_favourite\":").append(marked.contains(s.sid())).append('}');
        }
        return reply(1, "Shayari found", data.append(']').toString());
    }

    private String categoryList(String type, String pageText) {
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type))
            return reply(0, "Invalid category type", null);
        List<Category> list = new ArrayList<>();
        for (Category c : categories)
            if ("3".equals(type) || ("1".equals(type) && c.featured()) || ("2".equals(type) && c.recent()))
                list.add(c);
        int page = parsePage(pageText);
        int from = (page - 1) * PAGE_SIZE;
        if (from >= list.size())
            return reply(0, page == 1 ? "No categories found" : "No more categories found", null);
        StringBuilder data = new StringBuilder("[");
        for (Category c : list.subList(from, Math.min(from + PAGE_SIZE, list.size()))) {
            if (data.length() > 1)
                data.append(',');
            data.append("{\"cid\":").append(q(c.cid()))
                    .append(",\"category_name\":").append(q(c.name()))
                    .append(",\"category_image\":").append(q(c.image())).append('}');
        }
        return reply(1, "Categories found", data.append(']').toString());
    }

    // The app sends the state it shows now; the call flips it and answers the stored state.
    private String updateFavourite(Map<String, String> f) {
        String error = sessionError(f);
        if (error != null)
            return error;
        String sid = f.getOrDefault("sid", "");
        if (shayari.stream().noneMatch(s -> s.sid().equals(sid)))
            return reply(0, "Shayari not found", null);
        boolean shown = "true".equalsIgnoreCase(f.get("is_favourite")) || "1".equals(f.get("is_favourite"));
        Set<String> marked = favourites.computeIfAbsent(f.get("user_id"), k -> new LinkedHashSet<>());
        if (shown)
            marked.remove(sid);
        else
            marked.add(sid);
        boolean now = marked.contains(sid);
        return reply(1, now ? "Added to favourites" : "Removed from favourites", "{\"is_favourite\":" + now + "}");
    }

    private String login(Map<String, String> f) {
        User user = userByEmail(f.getOrDefault("email_id", "").trim());
        String password = f.getOrDefault("password", "");
        if (user == null || password.isEmpty())
            return reply(0, "Invalid email or password", null);
        if (password.equals(user.password()))
            return reply(2, "Login successful", userJson(user));
        if (password.equals(user.tempPassword()))
            return reply(4, "Please change your password", userJson(user));
        return reply(0, "Invalid email or password", null);
    }

    private String socialLogin(Map<String, String> f) {
        String socialId = f.getOrDefault("social_id", "");
        if (socialId.isEmpty())
            return reply(0, "Social id is required", null);
        User user = null;
        for (User u : users.values())
            if (socialId.equals(u.socialId()))
                user = u;
        if (user == null) {
            String email = f.getOrDefault("email_id", "");
            if (email.isEmpty())
                email = f.getOrDefault("email", "");
            User existing = email.isEmpty() ? null : userByEmail(email);
            if (existing != null) {
                user = save(new User(existing.uid(), existing.name(), existing.mobile(), existing.email(), existing.password(),
                        existing.tempPassword(), existing.image(), existing.accountType(), socialId, existing.token()));
            } else {
                String uid = String.valueOf(nextUid++);
                String image = "";
                if (!f.getOrDefault("user_image", "").isEmpty()) {
                    image = "social_" + uid + ".png";
                    knownImages.computeIfAbsent("user", k -> ConcurrentHashMap.newKeySet()).add(image);
                }
                String type = f.getOrDefault("user_account_type", "");
                user = save(new User(uid, f.getOrDefault("user_name", ""), f.getOrDefault("mobile_no", ""), email, "",
                        null, image, type.isEmpty() ? "2" : type, socialId, newToken()));
            }
        }
        return reply(2, "Login successful", userJson(user));
    }

    private String register(Map<String, String> f) {
        String email = f.getOrDefault("email_id", "").trim();
        String password = f.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty())
            return reply(0, "Email and password are required", null);
        if (userByEmail(email) != null)
            return reply(0, "Email already registered", null);
        String uid = String.valueOf(nextUid++);
        String image = storeUserImage(uid, f.get("user_image"));
        String type = f.getOrDefault("user_account_type", "");
        save(new User(uid, f.getOrDefault("user_name", ""), f.getOrDefault("mobile_no", ""), email, password,
                null, image == null ? "" : image, type.isEmpty() ? "1" : type, null, newToken()));
        return reply(1, "Registration successful, please login", null);
    }

    private String updateProfile(Map<String, String> f) {
        String error = sessionError(f);
        if (error != null)
            return error;
        User old = users.get(f.get("user_id"));
        String name = f.getOrDefault("user_name", "");
        String mobile = f.getOrDefault("mobile_no", "");
        String image = storeUserImage(old.uid(), f.get("user_image"));
        User user = save(new User(old.uid(), name.isEmpty() ? old.name() : name, mobile.isEmpty() ? old.mobile() : mobile,
                old.email(), old.password(), old.tempPassword(), image == null ? old.image() : image, old.accountType(),
                old.socialId(), old.token()));
        return reply(1, "Profile updated successfully", userJson(user));
    }

    private String uploadProfileImage(Map<String, String> f) {
        String error = sessionError(f);
        if (error != null)
            return error;
        User old = users.get(f.get("user_id"));
        String image = storeUserImage(old.uid(), f.get("user_image"));
        if (image == null)
            return reply(0, "No image received", null);
        save(new User(old.uid(), old.name(), old.mobile(), old.email(), old.password(), old.tempPassword(), image,
                old.accountType(), old.socialId(), old.token()));
        return reply(1, "Profile image updated successfully", null);
    }

    private String changePassword(Map<String, String> f) {
        String error = sessionError(f);
        if (error != null)
            return error;
        User old = users.get(f.get("user_id"));
        String current = f.getOrDefault("old_password", "");
        String next = f.getOrDefault("new_password", "");
        if (current.isEmpty() || !(current.equals(old.password()) || current.equals(old.tempPassword())))
            return reply(0, "Current password is incorrect", null);
        if (next.isEmpty())
            return reply(0, "New password is required", null);
        save(new User(old.uid(), old.name(), old.mobile(), old.email(), next, null, old.image(), old.accountType(),
                old.socialId(), old.token()));
        return reply(1, "Password changed successfully", null);
    }

    private String forgotPassword(Map<String, String> f) {
        String email = f.getOrDefault("email_id", "").trim();
        User old = email.isEmpty() ? null : userByEmail(email);
        if (old == null)
            return reply(0, "No account found with this email", null);
        String alphabet = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < 8; i++)
            temp.append(alphabet.charAt(random.nextInt(alphabet.length())));
        save(new User(old.uid(), old.name(), old.mobile(), old.email(), old.password(), temp.toString(), old.image(),
                old.accountType(), old.socialId(), old.token()));
        System.out.println("Temporary password for " + old.email() + ": " + temp);
        return reply(1, "A temporary password has been sent to your email", null);
    }

    private String submitPurchase(Map<String, String> f) {
        int amount;
        try {
            amount = Integer.parseInt(f.getOrDefault("amount", "0").trim());
        } catch (NumberFormatException e) {
            return reply(0, "Invalid amount", null);
        }
        purchases.add(new Purchase(f.getOrDefault("user_id", ""), f.getOrDefault("plan_id", ""),
                f.getOrDefault("payment_id", ""), f.getOrDefault("token", ""), amount, f.getOrDefault("order_id", ""),
                f.getOrDefault("sender_type", ""), f.getOrDefault("sender_id", "")));
        return reply(1, "Purchase recorded", null);
    }

    // ---------------------------------------------------------------- helpers

    private User save(User user) {
        users.put(user.uid(), user);
        return user;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes)
            token.append(String.format("%02x", b));
        return token.toString();
    }

    /** Decodes a Base64 image and keeps it under a new name; null when there is no usable image. */
    private String storeUserImage(String uid, String base64) {
        if (base64 == null || base64.isBlank())
            return null;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0)
            return null;
        String name = "user_" + uid + "_" + (nextImage++) + (isPng(bytes) ? ".png" : ".jpg");
        userImages.put(name, bytes);
        return name;
    }

    private static boolean isPng(byte[] bytes) {
        return bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
    }

    private static byte[] drawPng(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = (name.hashCode() & 0xffff) / 65536f;
        g.setColor(new Color(Color.HSBtoRGB(hue, 0.5f, 0.6f)));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static int parsePage(String text) {
        try {
            return Math.max(1, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String userJson(User u) {
        return "{\"uid\":" + q(u.uid()) + ",\"user_name\":" + q(u.name()) + ",\"mobile_no\":" + q(u.mobile())
                + ",\"user_image\":" + q(u.image()) + ",\"email_id\":" + q(u.email()) + ",\"token2\":" + q(u.token())
                + ",\"user_account_type\":" + q(u.accountType()) + "}";
    }

    private static String reply(int status, String message, String data) {
        return "{\"status\":" + status + ",\"message\":" + q(message) + (data == null ? "" : ",\"data\":" + data) + "}";
    }

    /** A JSON string literal, or null. */
    private static String q(String s) {
        if (s == null)
            return "null";
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029)
                        out.append(String.format("\\u%04x", (int) c));
                    else
                        out.append(c);
            }
        }
        return out.append('"').toString();
    }

    // ---------------------------------------------------------------- data file

    @SuppressWarnings("unchecked")
    private void loadData(Path file) throws IOException {
        Map<String, Object> root = (Map<String, Object>) new JsonReader(Files.readString(file, StandardCharsets.UTF_8)).read();
        for (Object o : (List<Object>) root.getOrDefault("categories", List.of())) {
            Map<String, Object> m = (Map<String, Object>) o;
            categories.add(new Category(str(m, "cid"), str(m, "name"), str(m, "image"),
                    Boolean.TRUE.equals(m.get("featured")), Boolean.TRUE.equals(m.get("recent"))));
            addKnown("category", str(m, "image"));
        }
        for (Object o : (List<Object>) root.getOrDefault("shayari", List.of())) {
            Map<String, Object> m = (Map<String, Object>) o;
            Object popularity = m.get("popularity");
            shayari.add(new Shayari(str(m, "sid"), str(m, "category"), str(m, "text"), str(m, "text_color"), str(m, "image"),
                    popularity instanceof Number ? ((Number) popularity).longValue() : 0, String.valueOf(m.getOrDefault("date", ""))));
            addKnown("background", str(m, "image"));
        }
        for (Object o : (List<Object>) root.getOrDefault("apps", List.of())) {
            Map<String, Object> m = (Map<String, Object>) o;
            apps.add(new App(str(m, "name"), str(m, "description"), str(m, "icon"), str(m, "package")));
            addKnown("app", str(m, "icon"));
        }
        for (Object o : (List<Object>) root.getOrDefault("menu_images", List.of()))
            addKnown("menu", String.valueOf(o));
    }

    private void addKnown(String folder, String name) {
        if (name != null && !name.isEmpty())
            knownImages.computeIfAbsent(folder, k -> ConcurrentHashMap.newKeySet()).add(name);
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v))
            return String.valueOf(((Double) v).longValue());
        return v == null ? null : v.toString();
    }

    /** Minimal JSON reader: objects become LinkedHashMap, arrays ArrayList, numbers Double. */
    private static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object read() {
            Object value = value();
            skip();
            if (i != s.length())
                throw error("text after the value");
            return value;
        }

        private Object value() {
            skip();
            if (i >= s.length())
                throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                skip();
                if (peek('}'))
                    return map;
                do {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (peek(','));
                expect('}');
                return map;
            }
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                skip();
                if (peek(']'))
                    return list;
                do {
                    list.add(value());
                    skip();
                } while (peek(','));
                expect(']');
                return list;
            }
            if (c == '"')
                return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
                i++;
            if (start == i)
                throw error("unexpected character '" + c + "'");
            return Double.parseDouble(s.substring(start, i));
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                if (i >= s.length())
                    throw error("unterminated string");
                char c = s.charAt(i++);
                if (c == '"')
                    return out.toString();
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: out.append(e);
                }
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i)))
                i++;
        }

        private boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c))
                throw error("expected '" + c + "'");
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("data file: " + what + " at offset " + i);
        }
    }
}
