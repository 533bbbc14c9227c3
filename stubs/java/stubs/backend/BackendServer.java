// A stand-in for the app's backend, which can't be had here; it is not the real service.
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves every path of ApiService on 127.0.0.1 from state held in memory, seeded from
 * /backend-data.json on the class path. Every answer is HTTP 200 with {code, msg, data}.
 * The form-encoded calls (a1/b1, a1/b2, lu/i1, lu/lu1) are read. The JSON calls are
 * RSA-encrypted with a key whose private half does not exist, so their bodies are ignored and
 * they are answered from the path and the current user (the one the last login made).
 */
public final class BackendServer {
    private static final int FAIL = 1;
    private static final int TOKEN = 2;
    private static final String LUCKY_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>幸运抽奖</title></head><body>"
            + "<h3>幸运抽奖</h3><p>看完一段视频即可参与本期抽奖。</p>"
            + "<button id=\"join\" onclick=\"window.hebapp.joinClick('1')\">立即参与</button></body></html>";

    private final HttpServer server;
    private final JSONArray idioms;
    private final JSONArray skins;
    private final JSONArray team;
    private final List<String[]> feedback = new ArrayList<>();
    private final Set<String> lucky = new HashSet<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private volatile boolean adsOn = !"0".equals(System.getProperty("stub.ads", "1"));
    private User user;
    private int nextUserId = 10001;
    private int nextIdiom;

    private static final class User {
        final String id;
        int golden;
        int grade = 1;
        int progress;
        int streak;
        String parentId;
        LocalDate lastCheckIn;
        boolean upperBound;

        User(String id) {
            this.id = id;
        }
    }

    /** Thrown by a route to answer with a non-200 code. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        JSONObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        idioms = seed.getJSONArray("idioms");
        skins = seed.getJSONArray("skins");
        team = seed.getJSONArray("team");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void setAdsOn(boolean on) {
        adsOn = on;
    }

    /** Runs the server by hand: an optional port (default a free one); prints the base URL. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("GET".equals(ex.getRequestMethod()) && path.equals("lucky.html")) {
            send(ex, "text/html; charset=UTF-8", LUCKY_PAGE);
            return;
        }
        JSONObject res = new JSONObject(true);
        try {
            Object data = route(path, body);
            res.put("code", 200);
            res.put("msg", "success");
            res.put("data", data);
        } catch (Fail f) {
            res.put("code", f.code);
            res.put("msg", f.getMessage());
            res.put("data", null);
        }
        send(ex, "application/json; charset=UTF-8", JSON.toJSONString(res, SerializerFeature.WriteMapNullValue));
    }

    private Object route(String path, byte[] body) {
        switch (path) {
            case "system/a1/b1":
                return obj("r1", adsOn ? 1 : 0, "r2", "");
            case "system/a1/b2": {
                Map<String, String> f = form(body);
                String content = f.getOrDefault("p1", "").trim();
                String contact = f.getOrDefault("p2", "").trim();
                if (content.isEmpty() || contact.isEmpty()) throw new Fail(FAIL, "请填写反馈内容和联系方式");
                feedback.add(new String[]{content, contact});
                return "ok";
            }
            case "system/lu/lu1":
                return baseUrl() + "lucky.html";
            case "system/lu/i1": {
                Map<String, String> f = form(body);
                String id = f.getOrDefault("luckyId", "");
                if (id.isEmpty()) throw new Fail(FAIL, "活动不存在");
                if (!lucky.add(f.get("userId") + ":" + id)) throw new Fail(FAIL, "已参与");
                return "ok";
            }
            case "chengyu/user/login":
                user = new User(String.valueOf(nextUserId++));
                return user.id;
            case "chengyu/user/userinfo": {
                User u = me();
                return obj("golden", u.golden, "grade", u.grade, "progress", u.progress, "parentId", u.parentId);
            }
            case "chengyu/skin/idiom":
                return idioms.get(nextIdiom++ % idioms.size());
            case "chengyu/guess/putAnswerLog":
                me().golden += 100;
                return "ok";
            case "chengyu/guess/c":
            case "chengyu/guess/aad":
                counts.merge(path, 1, Integer::sum);
                return "ok";
            case "chengyu/guess/checkIn":
                return checkIn(me());
            case "chengyu/guess/checkInLog": {
                User u = me();
                LocalDate today = LocalDate.now();
                if (today.equals(u.lastCheckIn)) throw new Fail(FAIL, "今日已签到");
                u.streak = today.minusDays(1).equals(u.lastCheckIn) ? u.streak + 1 : 1;
                u.lastCheckIn = today;
                return checkIn(u);
            }
            case "chengyu/guess/u": {
                User u = me();
                if (u.golden < u.grade * 100000) throw new Fail(FAIL, "积分不足");
                u.grade++;
                return "ok";
            }
            case "chengyu/skin/activeInsert":
                me().progress += 10;
                return 10;
            case "chengyu/skin/pifus":
                return page(skins);
            case "chengyu/skin/skinbanner":
                return new JSONArray();
            case "chengyu/user/nextLevel":
                me();
                return page(team);
            case "chengyu/user/upper":
                me().upperBound = true;
                return 1;
            case "chengyu/guess/shop":
                return page(new JSONArray());
            case "chengyu/guess/lottery":
                return new JSONObject();
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    private User me() {
        if (user == null) throw new Fail(TOKEN, "token错误，请先登录");
        return user;
    }

    private static JSONObject checkIn(User u) {
        return obj("count", u.streak, "day", u.lastCheckIn == null ? "" : u.lastCheckIn.toString());
    }

    private static JSONObject page(JSONArray rows) {
        return obj("totalRows", rows.size(), "firstPage", true, "lastPage", true, "pageList", rows);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : new String(body, UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            m.put(URLDecoder.decode(k, UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
