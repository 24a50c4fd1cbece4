/*
 * Stand-in for the app's backend: the server behind https://api-server.example/ (retrofitApi/ServiceClient.kt) and
 * https://app-backend.example/ (network/ApiService.kt, the password-reset request), which can't be had here. It also
 * stands in for the mail server that delivers password-reset codes: a "sent" mail is a line in the log.
 * Written from what the app sends and reads (see the app's callers), not from the real service.
 *
 * Start from the project root (as root, for port 443):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar stubs/backend/Backend.java [dir]
 * <dir> (default target/backend) gets the server key store, truststore.p12 (password "changeit") for the app's JVM,
 * backend.pem for curl, and backend.log. Serves HTTPS on 127.0.0.1:443 for both host names; the app's JVM reaches it
 * with -Djdk.net.hosts.file=stubs/backend/hosts and the trust store. State lives in memory; discover collections,
 * onboarding lists, photos and media come from stubs/backend/seed.json, files from stubs/backend/files/.
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final Path HOME = Path.of("stubs/backend");
    static final char[] PASSWORD = "changeit".toCharArray();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final Pattern TIME = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?(\\.\\d+)?Z?");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    static class User {
        String id, name, email, password, signIn;
        List<String> gratitude = new ArrayList<>(), manifest = new ArrayList<>(), growth = new ArrayList<>();
        Instant created = Instant.now();
        User(String name, String email) { this.id = newId("user"); this.name = name; this.email = email; }
    }

    static class Collection {
        String id, owner, name, photo;  // owner null: a discover collection, shared by everyone
        List<String> affirmations = new ArrayList<>();
        Collection(String id, String owner, String name, String photo) { this.id = id; this.owner = owner; this.name = name; this.photo = photo; }
    }

    static class Affirmation {
        String id, owner, name, photo;  // owner null: discover content
        int affirmed;
        Instant created;
        long order = nextOrder++;
        Affirmation(String id, String owner, String name, String photo, Instant created) {
            this.id = id; this.owner = owner; this.name = name; this.photo = photo; this.created = created;
        }
    }

    static class Reminder {
        String id, owner, frequency, time, dayOfWeek, dayOfMonth, affirmationId;
        int numericId;
        JsonObject affirmationSent;  // shown if the affirmation itself is gone
    }

    static class Failure extends RuntimeException {
        final int code;
        Failure(int code, String message) { super(message); this.code = code; }
    }

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();      // token -> user id
    static final Map<String, String> resetCodes = new HashMap<>();  // email -> one-time code
    static final Map<String, Collection> collections = new LinkedHashMap<>();
    static final Map<String, Affirmation> affirmations = new LinkedHashMap<>();
    static final Map<String, Reminder> reminders = new LinkedHashMap<>();
    static final Map<String, JsonObject> photos = new LinkedHashMap<>();
    static String defaultPhoto;
    static JsonObject onboard;
    static JsonArray media;
    static int nextId = 1, nextNumericId = 1;
    static long nextOrder = 1;
    static Path logFile;

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args.length > 0 ? args[0] : "target/backend");
        Files.createDirectories(dir);
        logFile = dir.resolve("backend.log");
        Path keyStore = dir.resolve("server.p12");
        makeKeys(dir, keyStore);
        loadSeed(HOME.resolve("seed.json"));

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) { keys.load(in, PASSWORD); }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        log("backend ready");
    }

    /** A self-signed certificate for both host names, and a trust store holding it for the app's JVM. */
    static void makeKeys(Path dir, Path keyStore) throws Exception {
        Path trustStore = dir.resolve("truststore.p12"), cert = dir.resolve("backend.pem");
        if (!Files.exists(keyStore)) {
            Files.deleteIfExists(trustStore);
            Files.deleteIfExists(cert);
            keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api-server.example", "-ext", "SAN=dns:api-server.example,dns:app-backend.example",
                    "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit");
        }
        if (!Files.exists(cert)) {
            keytool("-exportcert", "-rfc", "-alias", "backend", "-keystore", keyStore.toString(), "-storepass", "changeit",
                    "-file", cert.toString());
        }
        if (!Files.exists(trustStore)) {
            keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(), "-keystore", trustStore.toString(),
                    "-storetype", "PKCS12", "-storepass", "changeit");
        }
    }

    static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(logFile.toFile())).start();
        if (process.waitFor() != 0) throw new IOException("keytool failed (see " + logFile + "): " + command);
    }

    static void loadSeed(Path file) throws IOException {
        JsonObject seed = new JsonParser().parse(Files.readString(file)).getAsJsonObject();
        for (JsonElement photo : seed.getAsJsonArray("photos")) photos.put(str(photo.getAsJsonObject(), "_id"), photo.getAsJsonObject());
        defaultPhoto = str(seed, "defaultPhoto");
        onboard = seed.getAsJsonObject("onboard");
        media = seed.getAsJsonArray("media");
        for (JsonElement element : seed.getAsJsonArray("collections")) {
            JsonObject c = element.getAsJsonObject();
            Collection collection = new Collection(str(c, "_id"), null, str(c, "name"), str(c, "image"));
            for (JsonElement item : c.getAsJsonArray("affirmations")) {
                JsonObject a = item.getAsJsonObject();
                Affirmation affirmation = new Affirmation(str(a, "_id"), null, str(a, "name"), str(a, "image"),
                        Instant.parse(str(a, "createdAt")));
                affirmation.affirmed = a.get("affirmed").getAsInt();
                affirmations.put(affirmation.id, affirmation);
                collection.affirmations.add(affirmation.id);
            }
            collections.put(collection.id, collection);
        }
    }

    // ---- HTTP ----

    static void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            Path file = HOME.resolve("files").resolve(name);
            if (name.matches("\\w[\\w.-]*") && Files.isRegularFile(file)) {
                send(ex, 200, contentType(name), Files.readAllBytes(file));
                return;
            }
        }
        int code = 200;
        JsonElement answer;
        try {
            synchronized (Backend.class) { answer = route(ex, body); }
        } catch (Failure failure) {
            code = failure.code;
            answer = errors(failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer = errors("Server error: " + e);
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static JsonElement route(HttpExchange ex, String body) {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        switch (method + " " + path) {
            case "POST /user/signup": return signUp(json(body));
            case "POST /user/login": return logIn(json(body));
            case "POST /user": return signIn(json(body));
            case "POST /user/request-password-reset": return requestPasswordReset(json(body));
            case "POST /user/reset-password": return resetPassword(json(body));
            case "GET /user": return userJson(auth(ex));
            case "PUT /user": return putUser(auth(ex), json(body));
            case "GET /onboard": auth(ex); return onboard;
            case "GET /home": auth(ex); return home();
            case "GET /media": auth(ex); return media;
            case "GET /photos": auth(ex); return GSON.toJsonTree(photos.values());
            case "GET /photos/default": auth(ex); return photos.get(defaultPhoto);
            case "GET /collections/my": return myCollections(auth(ex));
            case "POST /collections": return createCollection(auth(ex), json(body));
            case "GET /affirmations/random": return randomAffirmation(auth(ex));
            case "POST /affirmations": return postAffirmation(auth(ex), json(body));
            case "GET /reminders": return reminderList(auth(ex));
            case "POST /reminders": return saveReminder(auth(ex), null, json(body));
        }
        String[] p = path.substring(1).split("/");
        if (p.length == 2) {
            switch (method + " " + p[0]) {
                case "DELETE collections": return deleteCollection(auth(ex), p[1]);
                case "DELETE affirmations": return deleteAffirmation(auth(ex), p[1]);
                case "PUT reminders": return saveReminder(auth(ex), p[1], json(body));
                case "DELETE reminders": return deleteReminder(auth(ex), p[1]);
            }
        }
        if (p.length == 3 && method.equals("GET") && p[0].equals("collections") && p[2].equals("affirmations")) {
            return collectionAffirmations(auth(ex), p[1], query(ex.getRequestURI().getRawQuery()).getOrDefault("sort", "newest"));
        }
        if (p.length == 3 && method.equals("POST") && p[0].equals("affirmations") && p[2].equals("affirmed")) {
            return affirmed(auth(ex), p[1]);
        }
        throw new Failure(404, "Not found: " + method + " " + path);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        log(ex.getRequestHeaders().getFirst("Host") + " " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static synchronized void log(String line) {
        System.out.println(line);
        try {
            Files.writeString(logFile, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("Can't write " + logFile + ": " + e);
        }
    }

    static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".avi")) return "video/x-msvideo";
        return "application/octet-stream";
    }

    static User auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
        User user = users.get(tokens.get(token));
        if (user == null) throw new Failure(401, "Please log in again");
        return user;
    }

    static JsonObject errors(String message) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        o.add("errors", list);
        return o;
    }

    static JsonObject json(String body) {
        if (body.isBlank()) return new JsonObject();
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (JsonParseException ignored) {
        }
        throw new Failure(400, "The body must be a JSON object");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    /** The strings in a list field, or null if the field is absent. */
    static List<String> strings(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonArray()) throw new Failure(400, key + " must be a list");
        List<String> list = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) if (item.isJsonPrimitive()) list.add(item.getAsString());
        return list;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    static String newId(String prefix) { return prefix + "-" + nextId++; }

    static String iso(Instant instant) { return ISO.format(LocalDateTime.ofInstant(instant, ZoneOffset.UTC)); }

    // ---- Users ----

    static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("status", "expired");  // no trial here: it ended before the account was made
        o.addProperty("trialExpiration", iso(u.created.minus(Duration.ofDays(1))));
        o.add("gratitude", GSON.toJsonTree(u.gratitude));
        o.add("manifest", GSON.toJsonTree(u.manifest));
        o.add("growth", GSON.toJsonTree(u.growth));
        return o;
    }

    static JsonObject session(User u) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        String token = "tok-" + HexFormat.of().formatHex(bytes);
        tokens.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", userJson(u));
        return o;
    }

    static User byEmail(String email) {
        for (User u : users.values()) if (u.email.equals(email)) return u;
        return null;
    }

    static JsonObject signUp(JsonObject b) {
        String name = str(b, "name"), email = str(b, "email").toLowerCase(Locale.ROOT), password = str(b, "password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) throw new Failure(400, "Name, email and password are required");
        if (!email.contains("@")) throw new Failure(400, "Email is not valid");
        if (byEmail(email) != null) throw new Failure(409, "An account with this email already exists");
        User u = new User(name, email);
        u.password = password;
        users.put(u.id, u);
        return session(u);
    }

    static JsonObject logIn(JsonObject b) {
        String email = str(b, "email").toLowerCase(Locale.ROOT), password = str(b, "password");
        User u = byEmail(email);
        if (u != null && !password.isEmpty() && password.equals(u.password)) return session(u);
        if (u != null && !password.isEmpty() && password.equals(resetCodes.get(u.email))) {
            JsonObject o = new JsonObject();
            o.addProperty("forcePasswordReset", true);
            return o;
        }
        throw new Failure(401, "Wrong email or password");
    }

    /** Sign-in with the token the sign-in stand-in hands the app: "signin-<device id>". */
    static JsonObject signIn(JsonObject b) {
        String token = str(b, "token");
        if (!token.startsWith("signin-") || token.length() == "signin-".length()) throw new Failure(401, "Sign-in was refused");
        User u = null;
        for (User each : users.values()) if (token.equals(each.signIn)) u = each;
        if (u == null) {
            u = new User("Sign-in user", token + "@sign-in.example");
            u.signIn = token;
            users.put(u.id, u);
        }
        JsonObject o = session(u);
        o.add("status", o.getAsJsonObject("user").get("status"));
        o.add("trialExpiration", o.getAsJsonObject("user").get("trialExpiration"));
        return o;
    }

    static JsonObject requestPasswordReset(JsonObject b) {
        User u = byEmail(str(b, "email").toLowerCase(Locale.ROOT));
        if (u == null) throw new Failure(404, "No account with this email");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        resetCodes.put(u.email, code);
        log("MAIL to=" + u.email + " code=" + code);
        return new JsonObject();
    }

    static JsonObject resetPassword(JsonObject b) {
        User u = byEmail(str(b, "email").toLowerCase(Locale.ROOT));
        String code = str(b, "token"), password = str(b, "password");
        if (u == null || code.isEmpty() || !code.equals(resetCodes.get(u.email))) throw new Failure(400, "The reset code is wrong or was already used");
        if (password.isEmpty()) throw new Failure(400, "Password is required");
        resetCodes.remove(u.email);
        u.password = password;
        return session(u);
    }

    static JsonObject putUser(User u, JsonObject b) {
        List<String> gratitude = strings(b, "gratitude"), manifest = strings(b, "manifest"), growth = strings(b, "growth");
        String name = str(b, "name"), email = str(b, "email").toLowerCase(Locale.ROOT);
        if (!email.isEmpty() && !email.equals(u.email)) {
            if (!email.contains("@")) throw new Failure(400, "Email is not valid");
            if (byEmail(email) != null) throw new Failure(409, "An account with this email already exists");
            String code = resetCodes.remove(u.email);
            if (code != null) resetCodes.put(email, code);
            u.email = email;
        }
        if (!name.isEmpty()) u.name = name;
        if (gratitude != null) u.gratitude = gratitude;
        if (manifest != null) u.manifest = manifest;
        if (growth != null) u.growth = growth;
        return userJson(u);
    }

    // ---- Collections and affirmations ----

    static JsonObject photo(String id) { return photos.getOrDefault(id, photos.get(defaultPhoto)); }

    static String photoId(JsonObject b) { return photos.containsKey(str(b, "image")) ? str(b, "image") : defaultPhoto; }

    static JsonObject collectionJson(Collection c) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", c.id);
        o.addProperty("name", c.name);
        o.add("image", photo(c.photo));
        o.addProperty("affirmationCt", c.affirmations.size());
        return o;
    }

    static JsonObject affirmationJson(Affirmation a, User viewer, String... viewed) {
        JsonArray in = new JsonArray();  // the collection being viewed first, then the viewer's own collections, then discover ones
        for (String id : viewed) in.add(id);
        for (Collection c : collections.values()) if (viewer.id.equals(c.owner) && c.affirmations.contains(a.id) && !List.of(viewed).contains(c.id)) in.add(c.id);
        for (Collection c : collections.values()) if (c.owner == null && c.affirmations.contains(a.id) && !List.of(viewed).contains(c.id)) in.add(c.id);
        JsonObject o = new JsonObject();
        o.addProperty("_id", a.id);
        o.addProperty("name", a.name);
        o.add("image", photo(a.photo));
        o.addProperty("affirmed", a.affirmed);
        o.add("collections", in);
        o.addProperty("createdAt", iso(a.created));
        return o;
    }

    static Collection visibleCollection(User u, String id) {
        Collection c = collections.get(id);
        if (c == null || (c.owner != null && !c.owner.equals(u.id))) throw new Failure(404, "Collection not found");
        return c;
    }

    static Collection ownCollection(User u, String id) {
        if (visibleCollection(u, id).owner == null) throw new Failure(403, "Discover collections can't be changed");
        return collections.get(id);
    }

    static List<Collection> ownCollections(User u, List<String> ids) {
        List<Collection> list = new ArrayList<>();
        if (ids != null) for (String id : ids) list.add(ownCollection(u, id));
        return list;
    }

    static Affirmation visibleAffirmation(User u, String id) {
        Affirmation a = affirmations.get(id);
        if (a == null || (a.owner != null && !a.owner.equals(u.id))) throw new Failure(404, "Affirmation not found");
        return a;
    }

    static JsonObject home() {
        JsonArray list = new JsonArray();
        for (Collection c : collections.values()) if (c.owner == null) list.add(collectionJson(c));
        JsonObject o = new JsonObject();
        o.add("collections", list);
        return o;
    }

    static JsonArray myCollections(User u) {
        JsonArray list = new JsonArray();
        for (Collection c : collections.values()) if (u.id.equals(c.owner)) list.add(collectionJson(c));
        return list;
    }

    static JsonObject createCollection(User u, JsonObject b) {
        String name = str(b, "name");
        if (name.isEmpty()) throw new Failure(400, "The collection needs a name");
        Collection c = new Collection(newId("coll"), u.id, name, photoId(b));
        collections.put(c.id, c);
        return collectionJson(c);
    }

    static JsonObject deleteCollection(User u, String id) {
        collections.remove(ownCollection(u, id).id);
        return new JsonObject();
    }

    static JsonObject collectionAffirmations(User u, String id, String sort) {
        Collection c = visibleCollection(u, id);
        Comparator<Affirmation> newest = Comparator.comparing((Affirmation a) -> a.created).thenComparingLong(a -> a.order).reversed();
        Comparator<Affirmation> order;
        if (sort.equals("newest")) order = newest;
        else if (sort.equals("popular")) order = Comparator.comparingInt((Affirmation a) -> a.affirmed).reversed().thenComparing(newest);
        else throw new Failure(400, "sort must be newest or popular");
        JsonArray list = new JsonArray();
        c.affirmations.stream().map(affirmations::get).sorted(order).forEach(a -> list.add(affirmationJson(a, u, c.id)));
        JsonObject o = new JsonObject();
        o.add("affirmations", list);
        return o;
    }

    static JsonObject randomAffirmation(User u) {
        List<Affirmation> list = new ArrayList<>();
        for (Affirmation a : affirmations.values()) if (a.owner == null || a.owner.equals(u.id)) list.add(a);
        if (list.isEmpty()) throw new Failure(404, "No affirmations yet");
        return affirmationJson(list.get(RANDOM.nextInt(list.size())), u);
    }

    static JsonObject affirmed(User u, String id) {
        Affirmation a = visibleAffirmation(u, id);
        a.affirmed++;
        return affirmationJson(a, u);
    }

    /** Three shapes: {collections, name, image} creates; {_id, collections} adds to more; {_id, removedCollections} removes. */
    static JsonObject postAffirmation(User u, JsonObject b) {
        List<Collection> into = ownCollections(u, strings(b, "collections"));
        List<Collection> out = ownCollections(u, strings(b, "removedCollections"));
        Affirmation a;
        if (b.has("_id")) {
            a = visibleAffirmation(u, str(b, "_id"));
        } else {
            String name = str(b, "name");
            if (name.isEmpty()) throw new Failure(400, "The affirmation needs some text");
            a = new Affirmation(newId("aff"), u.id, name, photoId(b), Instant.now());
            affirmations.put(a.id, a);
        }
        for (Collection c : into) if (!c.affirmations.contains(a.id)) c.affirmations.add(a.id);
        for (Collection c : out) c.affirmations.remove(a.id);
        return affirmationJson(a, u);
    }

    /** The user's own affirmation is deleted; a discover one is only taken out of the user's collections. */
    static JsonObject deleteAffirmation(User u, String id) {
        Affirmation a = visibleAffirmation(u, id);
        if (a.owner != null) affirmations.remove(a.id);
        for (Collection c : collections.values()) if (a.owner != null || u.id.equals(c.owner)) c.affirmations.remove(a.id);
        return new JsonObject();
    }

    // ---- Reminders ----

    static JsonObject reminderJson(Reminder r, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", r.id);
        o.addProperty("numericId", r.numericId);
        o.addProperty("frequency", r.frequency);
        o.addProperty("time", r.time);
        if (r.dayOfWeek != null) o.addProperty("dayOfWeek", r.dayOfWeek);
        if (r.dayOfMonth != null) o.addProperty("dayOfMonth", r.dayOfMonth);
        Affirmation a = affirmations.get(r.affirmationId);
        o.add("affirmation", a != null && (a.owner == null || a.owner.equals(u.id)) ? affirmationJson(a, u) : r.affirmationSent);
        return o;
    }

    static JsonArray reminderList(User u) {
        JsonArray list = new JsonArray();
        for (Reminder r : reminders.values()) if (r.owner.equals(u.id)) list.add(reminderJson(r, u));
        return list;
    }

    static Reminder ownReminder(User u, String id) {
        Reminder r = reminders.get(id);
        if (r == null || !r.owner.equals(u.id)) throw new Failure(404, "Reminder not found");
        return r;
    }

    /** The wall-clock time the app sent ("2024-05-01 7:05:00"), written as 2024-05-01T07:05:00.000Z; no zone conversion. */
    static String wallClock(String time) {
        Matcher m = TIME.matcher(time);
        try {
            if (m.matches()) {
                LocalTime clock = LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                        m.group(4) == null ? 0 : Integer.parseInt(m.group(4)));
                return ISO.format(LocalDateTime.of(LocalDate.parse(m.group(1)), clock));
            }
        } catch (DateTimeException ignored) {
        }
        throw new Failure(400, "time must look like yyyy-MM-dd H:mm:ss");
    }

    static JsonObject saveReminder(User u, String id, JsonObject b) {
        Reminder r = id == null ? new Reminder() : ownReminder(u, id);
        String frequency = str(b, "frequency");
        if (!List.of("daily", "weekly", "monthly").contains(frequency)) throw new Failure(400, "frequency must be daily, weekly or monthly");
        String time = wallClock(str(b, "time"));
        String dayOfWeek = frequency.equals("weekly") ? str(b, "dayOfWeek") : null;
        String dayOfMonth = frequency.equals("monthly") ? str(b, "dayOfMonth") : null;
        if (dayOfWeek != null && dayOfWeek.isEmpty()) throw new Failure(400, "Choose a day of the week");
        if (dayOfMonth != null && !dayOfMonth.matches("[1-9]|[12][0-9]|3[01]")) throw new Failure(400, "Choose a day of the month");
        if (b.get("affirmation") == null || !b.get("affirmation").isJsonObject()) throw new Failure(400, "The reminder needs an affirmation");
        if (id == null) {
            r.id = newId("rem");
            r.owner = u.id;
            r.numericId = nextNumericId++;
            reminders.put(r.id, r);
        }
        r.frequency = frequency;
        r.time = time;
        r.dayOfWeek = dayOfWeek;
        r.dayOfMonth = dayOfMonth;
        r.affirmationSent = b.getAsJsonObject("affirmation");
        r.affirmationId = str(r.affirmationSent, "_id");
        return reminderJson(r, u);
    }

    static JsonObject deleteReminder(User u, String id) {
        reminders.remove(ownReminder(u, id).id);
        return new JsonObject();
    }
}
