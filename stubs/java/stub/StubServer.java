// Stand-in for the app's server (ngskapi): the tests and the start command run it on 127.0.0.1.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server (ngskapi): answers the five calls the app makes, from the users
 * and road works in a data file (stubs/data.json). It makes and remembers OTPs, registers devices
 * and keeps the records synced to it. Listens on 127.0.0.1 only.
 *
 * Run on its own: java ... stub.StubServer [port]  (port 0 picks a free one; default 8089)
 */
public class StubServer {
    public static final String API = "/ngskapi/api/";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray users;
    private final JsonArray works;
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Set<String>> devices = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final HttpServer server;

    public StubServer(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        users = data.getAsJsonArray("users");
        works = data.getAsJsonArray("works");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API, this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base the app's ngsk.api.base setting takes. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    /** The OTP last sent to this mobile number, as the officer would read it from the SMS. */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    public synchronized List<JsonObject> records() {
        return new ArrayList<>(records);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(API.length()).split("/");
        Object answer;
        int code = 200;
        try {
            switch (path[0]) {
                case "verifyMobile":
                    answer = verifyMobile(path[1], path.length > 2 ? path[2] : "");
                    break;
                case "RegisterUser":
                    answer = registerUser(body(exchange));
                    break;
                case "GetUserdetails":
                    answer = userDetails(path.length > 1 ? path[1] : "");
                    break;
                case "GetRoadTransDetails":
                    answer = roadDetails(path.length > 1 ? path[1] : "");
                    break;
                case "InsertRoadDataDetails":
                    answer = insertRecord(body(exchange));
                    break;
                default:
                    code = 404;
                    answer = message(false, 404, "Unknown call " + path[0]);
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = message(false, 400, "Bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject user(String userId) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("ud_user_id").getAsString().equalsIgnoreCase(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject message(boolean status, int statusCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        return o;
    }

    private synchronized JsonObject verifyMobile(String mobile, String userId) {
        JsonObject user = user(userId);
        if (user == null || !text(user, "ud_mobile_no").equals(mobile)) {
            return message(false, 404, "User ID and mobile number are not registered together");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        JsonObject o = message(true, 402, "OTP sent to " + mobile);
        o.addProperty("otp", otp);
        return o;
    }

    private synchronized JsonObject registerUser(JsonObject request) {
        JsonObject user = user(text(request, "ud_user_id"));
        if (user == null || !text(user, "ud_mobile_no").equals(text(request, "ud_mobile_no"))) {
            return message(false, 1, "User not found for this mobile number");
        }
        String mac = text(request, "mac_address");
        Set<String> known = devices.computeIfAbsent(text(user, "ud_user_id"), k -> new HashSet<>());
        if (!known.add(mac)) {
            return message(false, 2, "Device already registered");
        }
        return message(true, 0, "Registered successfully");
    }

    private JsonObject userDetails(String userId) {
        JsonObject user = user(userId);
        JsonObject o = new JsonObject();
        if (user == null) {
            JsonObject none = new JsonObject();
            none.addProperty("statusCode", "400");
            o.addProperty("status", "false");
            o.addProperty("statusCode", "400");
            o.add("userDetailsModel", none);
        } else {
            o.addProperty("status", "true");
            o.addProperty("statusCode", "200");
            o.add("userDetailsModel", user.deepCopy());
        }
        return o;
    }

    private JsonObject roadDetails(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : works) {
            if (text(e.getAsJsonObject(), "UserID").equalsIgnoreCase(userId)) {
                list.add(e.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("RoadTransportDataList", list);
        return o;
    }

    private synchronized JsonObject insertRecord(JsonObject record) {
        if (user(text(record, "UserID")) == null) {
            return message(false, 3, "Failed: unknown user " + text(record, "UserID"));
        }
        for (JsonObject r : records) {
            if (text(r, "id").equals(text(record, "id")) && text(r, "macadrress").equals(text(record, "macadrress"))) {
                return message(false, 201, "duplicate record");
            }
        }
        records.add(record);
        return message(true, 200, "Inserted Successfully");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("ngsk.stub.port", 8089);
        StubServer stub = new StubServer(port, System.getProperty("ngsk.stub.data", "stubs/data.json")).start();
        System.out.println("NGSK stub server at " + stub.base());
    }
}
