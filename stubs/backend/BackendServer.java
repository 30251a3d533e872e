// Stand-in for the app's own servers (the hosts in Const: staff.example, billing.example,
// region.example and images.example), which can't be reached here. A small working server on
// 127.0.0.1: the JVM's proxy setting (http.proxyHost/http.proxyPort) points the app's requests at
// it. Its data starts from seed.json beside this file and lives in db while it runs.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

    /** A refusal of the request: replied with status 1 and its message. */
    private static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String msg) {
            super(msg);
        }
    }

    /** The live data: teachers, codes, diseases, auths, authCodes, cases, orders. */
    public final JsonObject db;
    private final HttpServer server;
    private final Random random = new Random();

    private BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        // Order times are seeded as "dd HH:mm": they are put in the current month.
        String month = new SimpleDateFormat("yyyy-MM-").format(new Date());
        for (JsonObject o : list("orders")) {
            o.addProperty("addOrderTime", month + str(o, "addOrderTime"));
            o.addProperty("serviceTime", month + str(o, "serviceTime"));
            float total = 0;
            for (JsonElement u : o.getAsJsonArray("diseaseUuids")) {
                total += find("diseases", "uuid", u.getAsString()).get("servicePrice").getAsFloat();
            }
            o.addProperty("totalPrice", total);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return str(db.getAsJsonObject("codes"), phone);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.endsWith(".html")) {
                Map<String, String> p = form(ex);
                JsonObject reply = new JsonObject();
                JsonElement data;
                try {
                    data = api(path, p);
                    reply.addProperty("status", 0);
                    reply.addProperty("msg", "成功");
                } catch (Refusal r) {
                    data = JsonNull.INSTANCE;
                    reply.addProperty("status", 1);
                    reply.addProperty("msg", r.getMessage());
                }
                if (data == null) {
                    send(ex, 404, null, null);
                    return;
                }
                if (!data.isJsonNull()) {
                    reply.add("data", data);
                }
                send(ex, 200, "application/json; charset=UTF-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                InputStream in = path.length() > 1 && path.indexOf('/', 1) < 0 && !path.contains("..")
                        ? BackendServer.class.getResourceAsStream("/backend/img" + path) : null;
                if (in == null) {
                    send(ex, 404, null, null);
                } else {
                    try (InputStream i = in) {
                        send(ex, 200, "image/png", readAll(i));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, null, null);
        } finally {
            ex.close();
        }
    }

    /** Answers one endpoint: the reply's data (JsonNull for none), or null for an unknown path. */
    private JsonElement api(String path, Map<String, String> p) {
        switch (path) {
            case "/skillTeacher/teacherSendCheckNum.html": {
                JsonObject t = known("teachers", "phone", p.get("tPhone"), "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                db.getAsJsonObject("codes").addProperty(str(t, "phone"), code);
                System.out.println("短信验证码 " + str(t, "phone") + ": " + code);
                return JsonNull.INSTANCE;
            }
            case "/skillTeacher/teacherCheck.html": {
                JsonObject t = find("teachers", "phone", p.get("tPhone"));
                String code = p.get("tPhone") == null ? null : lastCode(p.get("tPhone"));
                if (t == null || code == null || !code.equals(p.get("checkNum"))) {
                    throw new Refusal("验证码错误");
                }
                return user(t);
            }
            case "/skillTeacher/login.html": {
                JsonObject t = find("teachers", "phone", p.get("tPhone"));
                if (t == null || !str(t, "password").equals(p.get("password"))) {
                    throw new Refusal("账号或密码错误");
                }
                return user(t);
            }
            case "/skillTeacher/updateOnline.html": {
                JsonObject t = teacher(p.get("tUuid"));
                String on = p.get("ifOnline");
                if (!"0".equals(on) && !"1".equals(on)) {
                    throw new Refusal("在线状态错误");
                }
                t.addProperty("ifOnline", Integer.parseInt(on));
                return JsonNull.INSTANCE;
            }
            case "/skillTeacher/updateLocation.html": {
                JsonObject t = teacher(p.get("tUuid"));
                try {
                    t.addProperty("longitude", Double.parseDouble(need(p, "longitude", "位置信息错误")));
                    t.addProperty("latitude", Double.parseDouble(need(p, "latitude", "位置信息错误")));
                } catch (NumberFormatException e) {
                    throw new Refusal("位置信息错误");
                }
                t.addProperty("cityCode", p.get("cityCode"));
                t.addProperty("address", p.get("address"));
                return JsonNull.INSTANCE;
            }
            case "/userServiceOrder/findByTeacherUuid.html": {
                String tUuid = str(teacher(p.get("tUuid")), "uuid");
                String mon = need(p, "monNum", "月份错误");
                String s = String.valueOf(p.get("orderStatus"));
                List<Integer> wanted = new ArrayList<>();
                switch (s) {
                    case "WAIT_SERVICE": wanted.add(1); break;
                    case "PAY_FAIL": wanted.add(2); break;
                    case "CANALE": wanted.add(3); break;
                    case "FINISH": wanted.add(4); wanted.add(6); break;
                    default: throw new Refusal("订单状态参数错误");
                }
                JsonArray out = new JsonArray();
                for (JsonObject o : list("orders")) {
                    if (tUuid.equals(str(o, "skillTeacherUuid")) && str(o, "addOrderTime").substring(5, 7).equals(mon)
                            && wanted.contains(o.get("orderStatus").getAsInt())) {
                        out.add(o.deepCopy());
                    }
                }
                return out;
            }
            case "/userServiceOrder/startService.html":
                return move(p, 1, 5);
            case "/userServiceOrder/endService.html":
                return move(p, 5, 6);
            case "/disease/findByOrderUuid.html": {
                JsonObject o = known("orders", "uuid", p.get("serviceOrderUuid"), "订单不存在");
                JsonArray out = new JsonArray();
                for (JsonElement u : o.getAsJsonArray("diseaseUuids")) {
                    out.add(find("diseases", "uuid", u.getAsString()).deepCopy());
                }
                return out;
            }
            case "/disease/findNoAuthDisease.html":
            case "/disease/findAuthDisease.html": {
                String tUuid = str(teacher(p.get("skillTeacherUuid")), "uuid");
                boolean certified = path.equals("/disease/findAuthDisease.html");
                JsonArray out = new JsonArray();
                for (JsonObject d : list("diseases")) {
                    boolean has = certified ? hasAuth(tUuid, str(d, "uuid"), 1) : hasAuth(tUuid, str(d, "uuid"), 0, 1);
                    if (has == certified) {
                        out.add(d.deepCopy());
                    }
                }
                return out;
            }
            case "/diseaseAuth/findLodingAuth.html":
                return mine("auths", "teacherUuid", "authStatus", p.get("skillTeacherUuid"), 0);
            case "/diseaseAuth/findFailAuth.html":
                return mine("auths", "teacherUuid", "authStatus", p.get("skillTeacherUuid"), 2);
            case "/diseaseAuth/addDiseaseAuth.html": {
                JsonObject t = teacher(p.get("teacherUuid"));
                JsonObject a = new JsonObject();
                a.addProperty("uuid", UUID.randomUUID().toString());
                a.addProperty("teacherUuid", str(t, "uuid"));
                a.addProperty("teacherName", p.containsKey("teacherName") ? p.get("teacherName") : str(t, "name"));
                setAuth(a, p);
                db.getAsJsonArray("auths").add(a);
                return JsonNull.INSTANCE;
            }
            case "/diseaseAuth/updateDiseaseAuth.html": {
                JsonObject a = find("auths", "uuid", p.get("diseaseAuthUuid"));
                if (a == null || a.get("authStatus").getAsInt() != 2) {
                    throw new Refusal("该认证申请不可修改");
                }
                setAuth(a, p);
                a.remove("failReason");
                return JsonNull.INSTANCE;
            }
            case "/authCode/findByCode.html":
                return known("authCodes", "code", p.get("diseaseAuthCode"), "认证码不存在").deepCopy();
            case "/skillTeacherCase/findCase.html":
                return mine("cases", "skillTeacherUuid", "checkStatus", p.get("skillTeacherUuid"), 1);
            case "/skillTeacherCase/findLoadingCase.html":
                return mine("cases", "skillTeacherUuid", "checkStatus", p.get("skillTeacherUuid"), 0);
            case "/skillTeacherCase/findFailCase.html":
                return mine("cases", "skillTeacherUuid", "checkStatus", p.get("skillTeacherUuid"), 2);
            case "/skillTeacherCase/addCase.html": {
                JsonObject t = teacher(p.get("skillTeacherUuid"));
                JsonObject c = new JsonObject();
                c.addProperty("uuid", UUID.randomUUID().toString());
                c.addProperty("skillTeacherUuid", str(t, "uuid"));
                c.addProperty("skillTeacherName", p.containsKey("skillTeacherName") ? p.get("skillTeacherName") : str(t, "name"));
                c.addProperty("ifSelected", 0);
                c.addProperty("shareCount", 0);
                setCase(c, p);
                db.getAsJsonArray("cases").add(c);
                JsonArray out = new JsonArray();
                out.add(c.deepCopy());
                return out;
            }
            case "/skillTeacherCase/updateCase.html":
                setCase(known("cases", "uuid", p.get("caseUuid"), "案例不存在"), p);
                return JsonNull.INSTANCE;
            case "/skillTeacherCase/shareCaseSuccess.html": {
                JsonObject c = known("cases", "uuid", p.get("caseUuid"), "案例不存在");
                c.addProperty("shareCount", c.get("shareCount").getAsInt() + 1);
                return JsonNull.INSTANCE;
            }
            default:
                return null;
        }
    }

    /** The user as login returns it (without the password). */
    private static JsonObject user(JsonObject t) {
        JsonObject u = t.deepCopy();
        u.remove("password");
        return u;
    }

    /** The technician with this uuid; refused when unknown. */
    private JsonObject teacher(String uuid) {
        return known("teachers", "uuid", uuid, "用户不存在，请重新登录");
    }

    /** Moves the technician's order orderNo from one status to the next. */
    private JsonElement move(Map<String, String> p, int from, int to) {
        String tUuid = str(teacher(p.get("tUuid")), "uuid");
        JsonObject o = find("orders", "serverOrderId", p.get("orderNo"));
        if (o == null || !tUuid.equals(str(o, "skillTeacherUuid"))) {
            throw new Refusal("订单不存在");
        }
        if (o.get("orderStatus").getAsInt() != from) {
            throw new Refusal("订单状态不允许此操作");
        }
        o.addProperty("orderStatus", to);
        return JsonNull.INSTANCE;
    }

    private boolean hasAuth(String tUuid, String diseaseUuid, int... statuses) {
        for (JsonObject a : list("auths")) {
            if (tUuid.equals(str(a, "teacherUuid")) && diseaseUuid.equals(str(a, "diseaseUuid"))) {
                for (int s : statuses) {
                    if (a.get("authStatus").getAsInt() == s) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Fills an application from the params sent and makes it pending. */
    private void setAuth(JsonObject a, Map<String, String> p) {
        JsonObject d = known("diseases", "uuid", p.get("diseaseUuid"), "项目不存在");
        if (hasAuth(str(a, "teacherUuid"), str(d, "uuid"), 0, 1)) {
            throw new Refusal("该项目已申请认证");
        }
        String type = p.get("authType");
        if ("1".equals(type)) {
            a.addProperty("interviewer", need(p, "interviewer", "请填写面试官"));
            a.remove("videoName");
        } else if ("2".equals(type)) {
            a.addProperty("videoName", need(p, "videoName", "请上传认证视频"));
            a.remove("interviewer");
        } else {
            throw new Refusal("认证方式错误");
        }
        a.addProperty("authType", Integer.parseInt(type));
        a.addProperty("diseaseUuid", str(d, "uuid"));
        a.addProperty("diseaseName", p.containsKey("diseaseName") ? p.get("diseaseName") : str(d, "diseaseName"));
        a.addProperty("diseaseIcon", p.containsKey("diseaseIcon") ? p.get("diseaseIcon") : str(d, "diseaseIconUrl"));
        a.addProperty("authStatus", 0);
    }

    /** The technician's records (applications or cases) whose status field has this value. */
    private JsonArray mine(String name, String teacherKey, String statusKey, String tUuid, int status) {
        String uuid = str(teacher(tUuid), "uuid");
        JsonArray out = new JsonArray();
        for (JsonObject o : list(name)) {
            if (uuid.equals(str(o, teacherKey)) && o.get(statusKey).getAsInt() == status) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** Fills a case from the params sent and puts it under review. */
    private void setCase(JsonObject c, Map<String, String> p) {
        c.addProperty("beforeCure", need(p, "beforeCure", "请填写治疗前的情况"));
        c.addProperty("afterCure", need(p, "afterCure", "请填写治疗后的情况"));
        c.addProperty("diseaseName", p.get("diseaseName"));
        c.addProperty("diseaseUuid", p.get("diseaseUuid"));
        c.addProperty("checkStatus", 0);
        c.remove("failReason");
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** Like find, but refused with msg when there is none. */
    private JsonObject known(String name, String key, String value, String msg) {
        JsonObject o = find(name, key, value);
        if (o == null) {
            throw new Refusal(msg);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(Map<String, String> p, String name, String msg) {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(msg);
        }
        return v;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
