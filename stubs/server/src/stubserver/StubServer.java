// Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 that answers
// every path of SourceAPI under /taxi/ and serves files under /fileUpload/. Its data comes from
// seed.json (beside this class on the class path); record dates there are days before the day the
// server starts. Start it alone with: mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers the app's /taxi/ calls with JSON built from seed.json, counting record days back from
 * the date the server starts. Each request is counted, then, under the object's lock, failed once
 * if failNext named its path, refused with code 505 unless it is the login path or carries a token
 * that login issued, or passed by route to a handler chosen by path. ApiError and
 * IllegalArgumentException become a JSON code and message, still sent with HTTP status 200.
 * Uploads go to a temporary folder, which /fileUpload/ checks before bundled class-path files.
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final JsonObject seed;
    private final LocalDate today = LocalDate.now();
    private final Path uploads;
    /** token -> account */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<JsonObject> meetings = new ArrayList<>();
    public final List<Integer> pushed = new ArrayList<>();
    private final Map<String, Integer> requests = new HashMap<>();
    private final Set<String> failing = new LinkedHashSet<>();
    private int nextMessageId = 1;

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/");
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        uploads = Files.createTempDirectory("stubserver-uploads");
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("id", nextMessageId++);
            m.addProperty("createTime", at(m.get("daysAgo").getAsInt(), "09:00"));
            messages.add(m);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/taxi/", this::api);
        http.createContext("/fileUpload/", this::file);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** How many times a path was asked for. */
    public synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** Answers the next request for the path with a server error. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** Ends every session, as the real server does when a token expires. */
    public synchronized void revokeAll() {
        sessions.clear();
    }

    // ---- records ----

    private long at(int daysAgo, String time) {
        return at(today.minusDays(daysAgo), time);
    }

    private static long at(LocalDate date, String time) {
        return date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A record's day: daysAgo days (and yearsAgo years, where given) before today. */
    private LocalDate date(JsonObject r) {
        return today.minusYears(r.has("yearsAgo") ? r.get("yearsAgo").getAsInt() : 0).minusDays(r.get("daysAgo").getAsInt());
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject driver(int id) {
        for (JsonObject d : list("drivers")) {
            if (d.get("id").getAsInt() == id) {
                return d;
            }
        }
        throw new IllegalStateException("no driver " + id);
    }

    private String companyName(int id) {
        for (JsonObject c : list("companies")) {
            if (c.get("id").getAsInt() == id) {
                return c.get("name").getAsString();
            }
        }
        return null;
    }

    /** The companies a request covers: the one named, else the account's own, else all. */
    private List<JsonObject> companies(Integer companyId, JsonObject account) {
        Integer only = companyId != null ? companyId : account.has("companyId") ? account.get("companyId").getAsInt() : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("companies")) {
            if (only == null || c.get("id").getAsInt() == only) {
                out.add(c);
            }
        }
        return out;
    }

    private List<JsonObject> drivers(int companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list("drivers")) {
            if (d.get("companyId").getAsInt() == companyId) {
                out.add(d);
            }
        }
        return out;
    }

    /** day: 1 today, 2 yesterday, 3 the 7 days before today, 4 the 30 days before today. */
    private static boolean inDay(int daysAgo, int day) {
        switch (day) {
            case 1: return daysAgo == 0;
            case 2: return daysAgo == 1;
            case 3: return daysAgo >= 1 && daysAgo <= 7;
            case 4: return daysAgo >= 1 && daysAgo <= 30;
            default: throw new IllegalArgumentException("时间参数错误");
        }
    }

    /** Records of the given kind in the period, keyed by driver id (the latest one each). */
    private Map<Integer, JsonObject> recordsIn(String kind, int day, Integer year) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject r : list(kind)) {
            boolean in = year != null ? date(r).getYear() == year : inDay(r.get("daysAgo").getAsInt(), day);
            JsonObject kept = out.get(r.get("driverId").getAsInt());
            if (in && (kept == null || when(r) > when(kept))) {
                out.put(r.get("driverId").getAsInt(), r);
            }
        }
        return out;
    }

    /** When a record was made: its day at its time, or at its sign-in time. */
    private long when(JsonObject r) {
        return at(date(r), r.has("time") ? r.get("time").getAsString() : r.get("in").getAsString());
    }

    // ---- HTTP ----

    private void file(HttpExchange ex) throws IOException {
        String rel = ex.getRequestURI().getPath().substring("/fileUpload/".length());
        Path uploaded = uploads.resolve(rel).normalize();
        byte[] body = null;
        if (uploaded.startsWith(uploads) && Files.isRegularFile(uploaded)) {
            body = Files.readAllBytes(uploaded);
        } else if (!rel.contains("..")) {
            try (InputStream in = StubServer.class.getResourceAsStream("files/" + rel)) {
                body = in == null ? null : in.readAllBytes();
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/taxi/".length());
        synchronized (this) {
            requests.merge(path, 1, Integer::sum);
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        Object reply;
        try {
            synchronized (this) {
                if (failing.remove(path)) {
                    throw new ApiError(500, "服务器繁忙");
                }
                reply = route(path, ex, raw);
            }
        } catch (ApiError e) {
            reply = result(e.code, e.getMessage(), null);
        } catch (IllegalArgumentException e) {
            reply = result(400, e.getMessage(), null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> ok(Object data) {
        return result(200, "操作成功", data);
    }

    private static Map<String, Object> bool(boolean value) {
        return ok(Collections.singletonMap("result", value));
    }

    private static Integer intParam(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("参数格式错误：" + key);
        }
    }

    private static int required(JsonObject body, String key) {
        Integer v = intParam(body, key);
        if (v == null) {
            throw new IllegalArgumentException("缺少参数：" + key);
        }
        return v;
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** pageNumber/pageSize when given, else the whole list. */
    private static <T> List<T> page(List<T> all, JsonObject body) {
        Integer number = intParam(body, "pageNumber");
        Integer size = intParam(body, "pageSize");
        if (number == null || size == null) {
            return all;
        }
        int from = Math.min(all.size(), Math.max(0, (number - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Object route(String path, HttpExchange ex, byte[] raw) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = raw.length > 0 && contentType != null && contentType.contains("json")
                ? new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        if (path.equals("app/admin/info/login")) {
            return login(body);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject account = token == null ? null : sessions.get(token);
        if (account == null) {
            throw new ApiError(505, "登录已失效，请重新登录");
        }
        String[] parts = path.split("/");
        String last = parts[parts.length - 1];
        switch (path.startsWith("app/admin/deleteMessage/") ? "app/admin/deleteMessage"
                : path.startsWith("app/admin/pushMessage/") ? "app/admin/pushMessage" : path) {
            case "app/admin/info/loginOut":
                sessions.remove(token);
                return bool(true);
            case "app/admin/info/modifyPass": return modifyPass(account, body);
            case "app/admin/info/index": return index(account);
            case "app/admin/info/find": return ok(companies(null, account));
            case "app/admin/sign/page": return countList(account, body, "signs", "upCount", "unUpCount", required(body, "day"), null);
            case "app/admin/study/page": return countList(account, body, "studies", "upCount", "unUpCount", required(body, "day"), null);
            case "app/admin/hygienism/list": return countList(account, body, "hygiene", "count", "unCount", required(body, "day"), null);
            case "app/admin/health/list": return countList(account, body, "health", "upCount", "unUpCount", 0, required(body, "year"));
            case "app/admin/sign/detailPage": return ok(page(detail(body, "signs", required(body, "day"), null, required(body, "type") == 1), body));
            case "app/admin/study/detailPage": return ok(page(detail(body, "studies", required(body, "day"), null, required(body, "type") == 1), body));
            case "app/admin/hygienism/detailPage": return ok(page(detail(body, "hygiene", required(body, "day"), null, required(body, "type") == 1), body));
            case "app/admin/health/detailList": return ok(page(detail(body, "health", 0, required(body, "year"), required(body, "type") == 1), body));
            case "app/admin/supervise/list": return perCompany(account, "complaints");
            case "app/admin/request/list": return perCompany(account, "repairs");
            case "app/admin/supervise/detailPage": return ok(Collections.singletonMap("list", page(complaints(required(body, "companyId")), body)));
            case "app/admin/request/detailPage": return ok(Collections.singletonMap("list", page(repairs(required(body, "companyId")), body)));
            case "app/admin/message/page":
            case "app/admin/listMessage":
                return ok(Collections.singletonMap("list", page(messagesNewestFirst(), body)));
            case "app/admin/message/save":
            case "app/admin/saveMessage":
                return saveMessage(body);
            case "app/admin/editMessage": return editMessage(body);
            case "app/admin/deleteMessage": return bool(messages.remove(message(last)));
            case "app/admin/pushMessage":
                pushed.add(message(last).get("id").getAsInt());
                return bool(true);
            case "app/admin/meet/save": return saveMeeting(account, body);
            case "common/uploadFile": return upload(contentType, raw);
            case "app/admin/report/statisticsReport": return report(body, "trips", "totalMileage", "totalTrips");
            case "app/admin/report/studyReport": return report(body, "studies", "studyTotal", "studyCount");
            case "app/admin/report/messageReport": return report(body, "messages", "messageTotal", "messageRead");
            case "app/admin/data": return adminData();
            case "app/admin/version/get": return version(ex);
            default: throw new ApiError(400, "接口不存在：" + path);
        }
    }

    private Object login(JsonObject body) {
        String phone = text(body, "phone");
        String password = text(body, "password");
        if (phone.isEmpty() || password.isEmpty()) {
            throw new IllegalArgumentException("请输入账号和密码");
        }
        for (JsonObject a : list("accounts")) {
            if (a.get("phone").getAsString().equals(phone) && a.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, a);
                JsonObject user = a.deepCopy();
                user.remove("password");
                user.addProperty("token", token);
                if (a.has("companyId")) {
                    user.addProperty("companyName", companyName(a.get("companyId").getAsInt()));
                }
                return ok(user);
            }
        }
        throw new IllegalArgumentException("账号或密码错误");
    }

    private Object modifyPass(JsonObject account, JsonObject body) {
        String old = text(body, "oldPassWord");
        String pass = text(body, "newPassWord");
        if (old.isEmpty() || pass.isEmpty()) {
            throw new IllegalArgumentException("密码不能为空");
        }
        if (!account.get("password").getAsString().equals(old)) {
            throw new IllegalArgumentException("原密码错误");
        }
        if (!pass.equals(text(body, "newPassWord2"))) {
            throw new IllegalArgumentException("两次输入的新密码不一致");
        }
        account.addProperty("password", pass);
        return bool(true);
    }

    private Object index(JsonObject account) {
        int drivers = 0;
        List<JsonObject> companies = companies(null, account);
        for (JsonObject c : companies) {
            drivers += drivers(c.get("id").getAsInt()).size();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("company", companies.size());
        data.put("drivers", drivers);
        return ok(data);
    }

    /** Per company: drivers with a record in the period, and those without. */
    private Object countList(JsonObject account, JsonObject body, String kind, String upKey, String unKey, int day, Integer year) {
        Map<Integer, JsonObject> records = recordsIn(kind, day, year);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : companies(intParam(body, "companyId"), account)) {
            int up = 0;
            List<JsonObject> drivers = drivers(c.get("id").getAsInt());
            for (JsonObject d : drivers) {
                if (records.containsKey(d.get("id").getAsInt())) {
                    up++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("companyId", c.get("id").getAsInt());
            row.put("companyName", c.get("name").getAsString());
            row.put(upKey, up);
            row.put(unKey, drivers.size() - up);
            out.add(row);
        }
        return ok(out);
    }

    /** The drivers of one company with a record in the period (done), or without one. */
    private List<Map<String, Object>> detail(JsonObject body, String kind, int day, Integer year, boolean done) {
        Map<Integer, JsonObject> records = recordsIn(kind, day, year);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject d : drivers(required(body, "companyId"))) {
            JsonObject r = records.get(d.get("id").getAsInt());
            if ((r != null) != done) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("driverName", d.get("name").getAsString());
            if (r != null) {
                row.put("createTime", when(r));
                if (r.has("in")) {
                    row.put("inTime", at(date(r), r.get("in").getAsString()));
                }
                if (r.has("out")) {
                    row.put("outTime", at(date(r), r.get("out").getAsString()));
                }
            }
            out.add(row);
        }
        return out;
    }

    private Object perCompany(JsonObject account, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : companies(null, account)) {
            int id = c.get("id").getAsInt();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("companyId", id);
            row.put("companyName", c.get("name").getAsString());
            row.put("count", kind.equals("complaints") ? complaints(id).size() : repairs(id).size());
            out.add(row);
        }
        return ok(out);
    }

    private List<Map<String, Object>> complaints(int companyId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject r : list("complaints")) {
            JsonObject d = driver(r.get("driverId").getAsInt());
            if (d.get("companyId").getAsInt() == companyId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("driverName", d.get("name").getAsString());
                row.put("companyName", companyName(companyId));
                row.put("content", r.get("content").getAsString());
                row.put("auditContent", r.get("auditContent").getAsString());
                row.put("auditName", r.get("auditName").getAsString());
                row.put("auditTime", at(r.get("daysAgo").getAsInt(), "16:00"));
                out.add(row);
            }
        }
        return out;
    }

    private List<Map<String, Object>> repairs(int companyId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject r : list("repairs")) {
            JsonObject d = driver(r.get("driverId").getAsInt());
            if (d.get("companyId").getAsInt() == companyId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("carNo", d.get("carNo").getAsString());
                row.put("companyName", companyName(companyId));
                row.put("repairReason", r.get("reason").getAsString());
                row.put("createTime", at(r.get("daysAgo").getAsInt(), "10:00"));
                row.put("files", r.get("files").getAsString());
                out.add(row);
            }
        }
        return out;
    }

    private List<JsonObject> messagesNewestFirst() {
        List<JsonObject> out = new ArrayList<>(messages);
        out.sort((a, b) -> a.get("createTime").getAsLong() != b.get("createTime").getAsLong()
                ? Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong())
                : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return out;
    }

    private JsonObject message(String id) {
        for (JsonObject m : messages) {
            if (m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        throw new IllegalArgumentException("消息不存在");
    }

    private Object saveMessage(JsonObject body) {
        String content = text(body, "content");
        if (content.isEmpty()) {
            throw new IllegalArgumentException("消息内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId++);
        m.addProperty("content", content);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("daysAgo", 0);
        m.addProperty("read", false);
        messages.add(m);
        return bool(true);
    }

    private Object editMessage(JsonObject body) {
        JsonObject m = message(String.valueOf(required(body, "id")));
        String content = text(body, "content");
        if (content.isEmpty()) {
            throw new IllegalArgumentException("消息内容不能为空");
        }
        m.addProperty("content", content);
        return bool(true);
    }

    private Object saveMeeting(JsonObject account, JsonObject body) throws IOException {
        String[][] fields = {{"title", "会议主题"}, {"address", "会议地点"}, {"relevantMan", "参会人员"},
                {"content", "会议内容"}, {"meetStand", "会议要求"}, {"start", "开始时间"}, {"end", "结束时间"}};
        for (String[] f : fields) {
            if (text(body, f[0]).isEmpty()) {
                throw new IllegalArgumentException("请输入" + f[1]);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            if (!format.parse(text(body, "end")).after(format.parse(text(body, "start")))) {
                throw new IllegalArgumentException("结束时间必须晚于开始时间");
            }
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("时间格式错误");
        }
        int type = required(body, "type");
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("会议类型错误");
        }
        JsonObject meeting = body.deepCopy();
        if (!meeting.has("companyId") && account.has("companyId")) {
            meeting.add("companyId", account.get("companyId"));
        }
        meetings.add(meeting);
        return bool(true);
    }

    /** Stores the multipart "file" part and returns the path /fileUpload/ serves it under. */
    private Object upload(String contentType, byte[] raw) throws IOException {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new IllegalArgumentException("请选择文件");
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String marker = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(marker))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String headers = new String(part.substring(0, headerEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            int f = headers.indexOf("filename=\"");
            String name = f < 0 ? "file" : headers.substring(f + 10, headers.indexOf('"', f + 10));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String rel = "upload/" + UUID.randomUUID() + "-" + Path.of(name).getFileName();
            Path target = uploads.resolve(rel);
            Files.createDirectories(target.getParent());
            Files.write(target, content.getBytes(StandardCharsets.ISO_8859_1));
            return ok(rel);
        }
        throw new IllegalArgumentException("请选择文件");
    }

    /**
     * type 2: this week (today and the 6 days before) against the 7 days before it; type 3: the
     * same with 30 days. Each list has one value per day, keyed by its date; with no records in
     * either period both lists are empty.
     */
    private Object report(JsonObject body, String kind, String totalKey, String countKey) {
        int type = required(body, "type");
        if (type != 2 && type != 3) {
            throw new IllegalArgumentException("报表类型错误");
        }
        int days = type == 2 ? 7 : 30;
        List<JsonObject> records = kind.equals("messages") ? messages : list(kind);
        double[] values = new double[days * 2];
        double total = 0;
        int count = 0;
        boolean any = false;
        for (JsonObject r : records) {
            int daysAgo = r.get("daysAgo").getAsInt();
            if (daysAgo >= days * 2) {
                continue;
            }
            any = true;
            double value = kind.equals("trips") ? r.get("mileage").getAsDouble() : 1;
            values[daysAgo] += value;
            if (daysAgo < days) {
                total += value;
                if (!kind.equals("messages") || r.get("read").getAsBoolean()) {
                    count++;
                }
            }
        }
        if (kind.equals("studies")) {
            // each driver is set one study task a day
            total = list("drivers").size() * days;
        }
        List<Map<String, String>> lastTime = new ArrayList<>();
        List<Map<String, String>> thisTime = new ArrayList<>();
        for (int i = days - 1; i >= 0 && any; i--) {
            lastTime.add(point(i + days, values[i + days]));
            thisTime.add(point(i, values[i]));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(totalKey, (int) total);
        data.put(countKey, count);
        data.put("lastTime", lastTime);
        data.put("thisTime", thisTime);
        return ok(data);
    }

    private Map<String, String> point(int daysAgo, double value) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("key", today.minusDays(daysAgo).toString());
        p.put("value", String.valueOf((int) value));
        return p;
    }

    private Object adminData() {
        Map<Integer, JsonObject> signs = recordsIn("signs", 1, null);
        int signedOut = 0;
        for (JsonObject s : signs.values()) {
            if (s.has("out")) {
                signedOut++;
            }
        }
        double mile = 0;
        for (JsonObject t : list("trips")) {
            if (t.get("daysAgo").getAsInt() == 0) {
                mile += t.get("mileage").getAsDouble();
            }
        }
        Set<Integer> studied = new LinkedHashSet<>();
        for (JsonObject s : list("studies")) {
            if (s.get("daysAgo").getAsInt() == 0) {
                studied.add(s.get("driverId").getAsInt());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalMile", mile);
        data.put("driverSignIn", signs.size());
        data.put("driverSingOut", signedOut);
        data.put("driverStudy", studied.size());
        data.put("driverUnStudy", list("drivers").size() - studied.size());
        data.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return ok(data);
    }

    private Object version(HttpExchange ex) {
        JsonObject v = seed.getAsJsonObject("version").deepCopy();
        String host = ex.getRequestHeaders().getFirst("Host");
        v.addProperty("url", "http://" + host + "/fileUpload/" + v.remove("file").getAsString());
        return ok(v);
    }
}
