/*
 * Stand-in, not the real thing: a small HTTP server on 127.0.0.1 that stands in for the app's own
 * server (the calls in src/main/java/api: CarApi, ConfigApi, HomeApi, MemberApi, MessageApi,
 * ReservationApi, SessionApi, SkbApi) and for the map search server (MapSearchApi: poi/word and
 * address/word), neither of which can be reached here.
 *
 * Every answer is computed from the data in StubData, seeded from seed.json: car searches filter
 * the seeded cars by station, distance, dates and conditions; the session comes from the
 * X-User-Session header (seeded tokens are logged in; session clear logs out); reservations change
 * state with the key operations (use start, extension, end); member data and terminal ids are kept;
 * the map search filters the seeded places by the word given; the web login page turns an RP cookie
 * of the sign-in stand-in (stubs/signin) into a session; the service's own pages that the white
 * list names (the seed's "pages") are served as plain pages with their titles. API answers have the
 * ApiResponse shape: code, message, status (non-null means an error, 403 means not logged in) and
 * data.
 *
 * Run: stubs/run-server.sh [port] (default 18080). In a test: AppServerStub.start(port) and stop().
 */
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import server.StubData.Business;
import server.StubData.Car;
import server.StubData.Fee;
import server.StubData.Member;
import server.StubData.Pack;
import server.StubData.Place;
import server.StubData.RentalFee;
import server.StubData.RentalPlan;
import server.StubData.RentalShop;
import server.StubData.Reservation;
import server.StubData.Session;
import server.StubData.Station;

import static server.StubData.bool;
import static server.StubData.fmt;
import static server.StubData.parseTime;
import static server.StubData.str;

public final class AppServerStub {

    public static final int DEFAULT_PORT = 18080;

    /** Result codes the app knows (ApiResultCode); the error ones here are the stand-in's own. */
    static final String OK = "i.dcs.xxx.xxx.0000", ERR_INPUT = "e.dcs.xxx.xxx.0400", ERR_AUTH = "e.dcs.xxx.xxx.0403",
            ERR_NOT_FOUND = "e.dcs.xxx.xxx.0404", ERR_CONFLICT = "e.dcs.xxx.xxx.0409",
            SKB_RESERVE_INFO = "w.dcs.pay.xxx.2189", SKB_LINK = "w.dcs.pay.xxx.2193";

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static AppServerStub running;
    private static Clock clock = Clock.systemDefaultZone();

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubData data;
    private final List<Route> routes = new ArrayList<>();

    // ---------------------------------------------------------------- start, stop

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port) with fresh seed data; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new AppServerStub(port);
        return running.server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** "http://127.0.0.1:PORT/" of the running stand-in. */
    public static synchronized String baseUrl() {
        if (running == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    /** The registration id (push token) kept for a terminal id by the running stand-in, or null. */
    public static synchronized String registrationOf(String terminalId) {
        if (running == null) throw new IllegalStateException("not started");
        return running.data.terminals.get(terminalId);
    }

    /** The key box log that the app uploaded from its log files for a reservation, as text ("" for none). */
    public static synchronized String uploadedLog(String reservationId) {
        if (running == null) throw new IllegalStateException("not started");
        Reservation x = running.data.reservations.get(reservationId);
        synchronized (x.appLog) { return x.appLog.toString(); }
    }

    /** The key box logs that the app handed on for a reservation, in their order. */
    public static synchronized List<byte[]> keyBoxLogs(String reservationId) {
        if (running == null) throw new IllegalStateException("not started");
        Reservation x = running.data.reservations.get(reservationId);
        synchronized (x.keyBoxLogs) { return new ArrayList<>(x.keyBoxLogs); }
    }

    /** The clock that the next start() uses (for tests that need fixed times). */
    public static synchronized void setClock(Clock c) {
        clock = c;
    }

    /**
     * Changes one of the running stand-in's app settings (the "app" part of seed.json, such as
     * requiredVersion or privacyPolicyVersion), as the server's operators do.
     */
    public static synchronized void setAppSetting(String key, Object value) {
        if (running == null) throw new IllegalStateException("not started");
        running.data.app.put(key, value);
    }

    /**
     * Puts the running stand-in under maintenance from now on for the given minutes (as the
     * "maintenance" part of seed.json does): meanwhile its status file answers with httpStatus (503
     * when the service is stopped, 403 when the app is refused) and its error page file names the
     * sorry page.
     */
    public static synchronized void setMaintenance(int minutes, int httpStatus) {
        if (running == null) throw new IllegalStateException("not started");
        StubData data = running.data;
        data.maintenance = obj("startMinutes", (int) Duration.between(data.seededAt, data.now()).toMinutes(),
                "minutes", minutes, "status", httpStatus);
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(AppServerStub::stop));
        System.err.println("[stub] app server and map search stand-in on http://127.0.0.1:" + port + "/");
    }

    @SuppressWarnings("unchecked")
    private AppServerStub(int port) throws IOException {
        try (InputStream in = AppServerStub.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("/server/seed.json is not on the class path");
            data = new StubData((Map<String, Object>) JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)), clock);
        }
        addRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/login", this::login);
        server.start();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    record Req(Map<String, String> vars, Map<String, String> query, Map<String, Object> body, String session, String host) {
        String q(String name) {
            return query.get(name);
        }
    }

    record Reply(int http, Object body) {}

    /** A plain page of the service's own, answered as HTML. */
    record Page(String title) {}

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, String[] parts, Handler handler) {}

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) {
        int http = 500;
        Object body;
        String path = ex.getRequestURI().getRawPath();
        try {
            List<String> segments = new ArrayList<>();
            for (String s : path.split("/")) if (!s.isEmpty()) segments.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (kv.isEmpty()) continue;
                    query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Map<String, Object> json = new HashMap<>();
            Reply reply = null;
            if (!text.isEmpty()) {
                Object parsed;
                try {
                    parsed = JSON.fromJson(text);
                } catch (IOException | RuntimeException e) {
                    parsed = null;
                }
                if (parsed instanceof Map<?, ?> m) json = (Map<String, Object>) m;
                else reply = new Reply(400, base(400, ERR_INPUT, "body is not a JSON object"));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + server.getAddress().getPort();
            if (reply == null) {
                synchronized (data) {
                    reply = dispatch(ex.getRequestMethod(), segments, query, json,
                            ex.getRequestHeaders().getFirst("X-User-Session"), host);
                }
            }
            http = reply.http();
            body = reply.body();
        } catch (Exception e) {
            body = base(500, "e.dcs.xxx.xxx.0500", String.valueOf(e));
        }
        try {
            byte[] out = (body instanceof Page page
                    ? "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.title() + "</title></head><body><h1>"
                            + page.title() + "</h1></body></html>"
                    : JSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (body instanceof Page ? "text/html" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
        System.err.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + http);
    }

    private Reply dispatch(String method, List<String> segments, Map<String, String> query, Map<String, Object> body,
                           String session, String host) throws Exception {
        boolean pathMatched = false;
        for (Route route : routes) {
            if (route.parts().length != segments.size()) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < route.parts().length && ok; i++) {
                String p = route.parts()[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), segments.get(i));
                else ok = p.equals(segments.get(i));
            }
            if (!ok) continue;
            pathMatched = true;
            if (!route.method().equals(method)) continue;
            try {
                Object result = route.handler().handle(new Req(vars, query, body, session, host));
                return result instanceof Reply r ? r : new Reply(200, result);
            } catch (IllegalArgumentException | ClassCastException e) {
                return new Reply(200, error(400, ERR_INPUT, e.getMessage() == null ? "bad request" : e.getMessage()));
            }
        }
        // the white list's pages ("*" matches any rest of the path)
        if (!pathMatched && method.equals("GET")) {
            String path = "/" + String.join("/", segments);
            for (Map<String, Object> page : data.pages) {
                if (path.matches(Pattern.quote(str(page, "path")).replace("*", "\\E.*\\Q"))) return new Reply(200, new Page(str(page, "title")));
            }
        }
        return pathMatched ? new Reply(405, base(405, ERR_INPUT, "method not allowed"))
                : new Reply(404, base(404, ERR_NOT_FOUND, "no such path: /" + String.join("/", segments)));
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // CarApi
        route("POST", "api/app/car", this::carList);
        route("POST", "api/app/nearby/car", this::nearbyCars);
        route("POST", "api/app/quanorex/reservation/calculation", this::quanorexCalculation);
        route("POST", "api/app/rentalcar/reservation/calculation", this::rentalCalculation);
        route("POST", "api/app/rentalcar/car/list/{officeCode}", this::rentalPlanList);
        route("POST", "api/app/rentalcar/car/{planCode}", this::rentalPlanDetail);
        route("GET", "api/app/quanorex/car/{stationNumber}/{carNumber}", this::quanorexCarDetail);
        route("GET", "api/app/b2c/car", this::b2cCarDetail);
        // HomeApi
        route("POST", "api/app/home/cars", this::home);
        // MemberApi
        route("POST", "api/app/users/member/update", this::updateMember);
        route("POST", "api/app/users/member/register", this::registerMember);
        route("POST", "api/app/user/daccount", this::account);
        route("GET", "api/app/user/point", this::point);
        route("POST", "api/app/users/member/terminalregistid", this::registerTerminalId);
        route("GET", "api/app/users/member/detail", this::memberDetail);
        // MessageApi
        route("GET", "api/app/message/list", this::messageList);
        // ReservationApi
        route("GET", "api/app/reservation/select", this::reservationSelect);
        route("GET", "api/app/b2c/reservation/{reservationId}", this::reservationDetail);
        route("GET", "api/app/reservation/quanorex/{reservationId}", this::reservationQuanorexDetail);
        route("POST", "api/app/reservation/status", this::reservationStatus);
        // SessionApi
        route("DELETE", "api/app/session/clear", this::sessionClear);
        route("POST", "api/app/session/registration", this::sessionRegistration);
        route("GET", "api/app/login/status", this::loginStatus);
        // SkbApi
        route("POST", "api/app/b2c/skb/log_upload", r -> skbLog(r, false));
        route("POST", "api/app/b2c/skb/temporary/log_upload", r -> skbLog(r, true));
        route("POST", "api/app/b2c/skb/operate_skb_key", this::skbOperateKey);
        route("POST", "api/app/b2c/skb/time_synchronized", this::skbTimeSync);
        // ConfigApi (files, not wrapped in ApiResponse)
        route("GET", "app/remoteAppConfig.json", this::remoteAppConfig);
        route("GET", "app/japaneseEraNameList.json", r -> obj("japaneseEraNameArray", data.eras));
        route("GET", "app/detailSearchLayout.json", this::detailSearchLayout);
        route("GET", "app/chokunoriLongPlanTips.json", r -> data.longPlanTips);
        route("GET", "app/errorPage.json", r -> obj("errorPagePath", inMaintenance() ? str(data.app, "sorryPage") : null));
        route("GET", "static/quanorex/unreservable_info.json", this::unreservableInfo);
        route("GET", "service/dr0090/status.json", r -> inMaintenance()
                ? new Reply(maintenanceStatus(), obj("status", "maintenance")) : obj("status", "ok"));
        route("GET", "portal/notices.json", this::notices);
        route("GET", str(data.paths, "whitelist"), this::whiteList);
        route("GET", str(data.paths, "campaignHomeBanner"), this::campaignBanner);
        // MapSearchApi
        route("GET", "zmaps/api/apicore/core/v1_0/poi/word", this::mapPoiWord);
        route("GET", "zmaps/api/apicore/core/v1_0/address/word", this::mapAddressWord);
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The BaseResponse part: code, message, status. */
    static Map<String, Object> base(Integer status, String code, String message) {
        return obj("code", code, "message", message, "status", status);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = base(null, OK, "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> error(int status, String code, String message) {
        Map<String, Object> m = base(status, code, message);
        m.put("data", null);
        return m;
    }

    static Map<String, Object> notLoggedIn() {
        return error(403, ERR_AUTH, "not logged in");
    }

    private Member member(Req r) {
        Session s = r.session() == null ? null : data.sessions.get(r.session());
        return s == null ? null : data.members.get(s.member);
    }

    private String absolute(Req r, String relative) {
        if (relative == null || relative.contains("://")) return relative;
        return "http://" + r.host() + "/" + (relative.startsWith("/") ? relative.substring(1) : relative);
    }

    private static String need(Map<String, Object> m, String key) {
        String v = str(m, key);
        if (v == null || v.isBlank()) throw new IllegalArgumentException(key + " is required");
        return v;
    }

    private static double needDouble(Map<String, Object> m, String key) {
        try {
            return Double.parseDouble(need(m, key));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(key + " is not a number");
        }
    }

    private static LocalDateTime needTime(Object value, String key) {
        LocalDateTime t = parseTime(value);
        if (t == null) throw new IllegalArgumentException(key + " is missing or not a date-time");
        return t;
    }

    private static Integer intOrNull(Object v) {
        if (v instanceof Number n) return n.intValue();
        if (v instanceof String s && !s.isBlank()) return Integer.parseInt(s.trim());
        return null;
    }

    /**
     * A search range, given in kilometres (the home map's fixed "30", the remote configuration's
     * nearby range, also the nearby circle's radius), in metres; 0 or absent means no limit.
     */
    private static double range(Object v) {
        if (v == null || v.toString().isBlank()) return 0;
        try {
            return Double.parseDouble(v.toString().trim()) * 1000;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("searchRange is not a number");
        }
    }

    // ---------------------------------------------------------------- car searches

    /** The car conditions the searches share: tags (all or any), classes, operators, minimum seats, smoking. */
    record Conditions(List<Integer> tags, boolean allTags, List<String> classes, List<String> operators, Integer capacity,
                      Boolean smokable) {
        boolean matches(Car c, Business b) {
            if (tags != null && !tags.isEmpty()) {
                boolean hit = allTags ? c.tags().containsAll(tags) : tags.stream().anyMatch(c.tags()::contains);
                if (!hit) return false;
            }
            if (classes != null && !classes.isEmpty() && !classes.contains(c.classCode())) return false;
            if (!operators.isEmpty() && !operators.contains(b.code())) return false;
            if (capacity != null && c.capacity() < capacity) return false;
            return smokable == null || !smokable || c.smoking();
        }
    }

    @SuppressWarnings("unchecked")
    private static Conditions conditions(Map<String, Object> body) {
        List<Integer> tags = new ArrayList<>();
        if (body.get("tagNumberList") instanceof List<?> l) for (Object o : l) tags.add(intOrNull(o));
        if (body.get("carTagInfos") instanceof List<?> l) for (Object o : l) tags.add(intOrNull(((Map<String, Object>) o).get("tagNumber")));
        List<String> classes = new ArrayList<>(), operators = new ArrayList<>();
        Integer capacity = intOrNull(body.get("capacity"));
        Boolean smokable = body.get("smokableFlag") instanceof Boolean b ? b : null;
        if (body.get("carTypeClassCodeInfos") instanceof List<?> l) {
            for (Object o : l) classes.add(str((Map<String, Object>) o, "carTypeClassCode"));
        }
        if (body.get("b2cSearchCondition") instanceof Map<?, ?> m) {
            Map<String, Object> c = (Map<String, Object>) m;
            // the app fills it with the ticked operators' codes (DetailSearchViewModel.buildSearchCondition)
            if (c.get("carTypeClassCodeList") instanceof List<?> l) for (Object o : l) operators.add(String.valueOf(o));
            if (c.get("capacity") != null) capacity = intOrNull(c.get("capacity"));
            if (c.get("smokableFlag") instanceof Boolean b) smokable = b;
        }
        return new Conditions(tags, Boolean.TRUE.equals(body.get("tagSearchAndFlag")), classes, operators, capacity, smokable);
    }

    /** Cars within range of the point that meet the conditions, nearest first. */
    private List<Car> carsNear(double lat, double lon, double range, Conditions cond) {
        List<Car> out = new ArrayList<>();
        for (Car c : data.cars.values()) {
            Station s = data.stationOf(c);
            if (range > 0 && StubData.distanceMeters(lat, lon, s.lat(), s.lon()) > range) continue;
            if (cond.matches(c, data.businessOf(c))) out.add(c);
        }
        out.sort(Comparator.comparingDouble(c -> StubData.distanceMeters(lat, lon, data.stationOf(c).lat(), data.stationOf(c).lon())));
        return out;
    }

    private Object carList(Req r) {
        Map<String, Object> b = r.body();
        double lat = needDouble(b, "latitude"), lon = needDouble(b, "longitude"), range = range(b.get("searchRange"));
        String type = b.get("serviceTypeCode") == null ? "0" : str(b, "serviceTypeCode");   // SearchServiceType
        Conditions cond = conditions(b);
        List<Object[]> found = new ArrayList<>();     // {distance, item}
        if (!"3".equals(type)) {
            for (Car c : carsNear(lat, lon, range, cond)) {
                Station s = data.stationOf(c);
                Business biz = data.businessOf(c);
                found.add(new Object[]{StubData.distanceMeters(lat, lon, s.lat(), s.lon()), obj(
                        "serviceTypeCode", biz.quanorex() ? "1" : "3", "b2cCarshareBusinessPersonCode", biz.code(),
                        "carId", c.number(), "carImageUrlList", List.of(c.image()), "carType", c.typeName(),
                        "latitude", s.lat(), "longitude", s.lon(),
                        "planInfo", obj("fee", data.feeClasses.get(c.feeClass()).unitFee()),
                        "nickname", c.nickname(), "stationNumber", s.number(), "station", s.name(),
                        "providerLogoImageUrl", biz.logo())});
            }
        }
        if ("0".equals(type) || "3".equals(type) || "6".equals(type)) {
            for (RentalShop shop : data.shops.values()) {
                double d = StubData.distanceMeters(lat, lon, shop.lat(), shop.lon());
                if (range > 0 && d > range) continue;
                for (RentalPlan p : shop.plans()) {
                    if (!cond.tags().isEmpty()) continue;                       // rental plans carry no tags
                    if (!cond.classes().isEmpty() && !cond.classes().contains(p.classCode())) continue;
                    if (cond.capacity() != null && (p.maxCapacity() == null ? p.minCapacity() : p.maxCapacity()) < cond.capacity()) continue;
                    if (Boolean.TRUE.equals(cond.smokable()) && !p.smoking()) continue;
                    int cheapest = p.fees().stream().filter(f -> !f.overFlag()).mapToInt(RentalFee::fee).min().orElse(0);
                    found.add(new Object[]{d, obj("serviceTypeCode", "2", "b2cCarshareBusinessPersonCode", null,
                            "carId", p.code(), "carImageUrlList", p.image() == null ? null : List.of(p.image()),
                            "carType", p.className(), "latitude", shop.lat(), "longitude", shop.lon(),
                            "planInfo", obj("fee", cheapest), "nickname", p.name(), "stationNumber", shop.code(),
                            "station", shop.name(), "providerLogoImageUrl", shop.icon())});
                }
            }
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        int offset = b.get("fetchOffset") == null ? 0 : intOrNull(b.get("fetchOffset"));
        int max = b.get("maxFetchLength") == null ? Integer.MAX_VALUE : intOrNull(b.get("maxFetchLength"));
        List<Object> items = new ArrayList<>();
        for (int i = Math.max(0, offset); i < found.size() && items.size() < max; i++) items.add(found.get(i)[1]);
        return ok(obj("carInfoList", items));
    }

    private List<Object> busyList(Car car, LocalDateTime from, LocalDateTime to) {
        List<Object> out = new ArrayList<>();
        for (LocalDateTime[] b : data.busy(car, from, to, null)) {
            if (from == null && !b[1].isAfter(data.now())) continue;    // without a window: coming ones only
            out.add(obj("beginDatetime", fmt(b[0]), "endDatetime", fmt(b[1])));
        }
        return out;
    }

    private Object nearbyCars(Req r) {
        Map<String, Object> b = r.body();
        double lat = needDouble(b, "latitude"), lon = needDouble(b, "longitude"), range = range(b.get("searchRange"));
        LocalDateTime from = parseTime(b.get("startDatePlan")), to = parseTime(b.get("returnDatePlan"));
        boolean withPeriod = from != null && to != null;
        if (withPeriod && !from.isBefore(to)) throw new IllegalArgumentException("returnDatePlan must be after startDatePlan");
        boolean availableOnly = withPeriod && !Boolean.FALSE.equals(b.get("isReservationAvailable"));
        Integer max = intOrNull(b.get("maxFetchLength"));
        List<Object> items = new ArrayList<>();
        for (Car c : carsNear(lat, lon, range, conditions(b))) {
            if (max != null && items.size() >= max) break;
            boolean free = withPeriod && data.available(c, from, to);
            if (availableOnly && !free) continue;
            Station s = data.stationOf(c);
            Business biz = data.businessOf(c);
            Fee fee = withPeriod ? data.fee(c, from, to, false) : null;
            items.add(obj("b2cCarshareBusinessPersonCode", biz.code(), "carId", c.number(), "carType", c.typeName(),
                    "stationNumber", s.number(), "station", s.name(), "carImageUrl", c.image(),
                    "providerLogoImageUrl", biz.logo(), "latitude", s.lat(), "longitude", s.lon(),
                    "carReservationStatus", fee == null ? null : obj("feeTotal", fee.total(), "reservationStatusCode", free ? "0" : "1"),
                    "feeInfo", fee == null ? null : obj("code", fee.pack() == null ? "0" : "1", "fee", fee.total()),
                    "carDetailInfo", obj("code", c.classCode(), "capacity", c.capacity(), "smokingAvailability", c.smoking(),
                            "reservationInfoList", busyList(c, from, to), "maxLendingPeriodCode", c.maxLendingPeriodCode())));
        }
        return ok(obj("carInfoList", items));
    }

    private Object home(Req r) {
        Map<String, Object> b = r.body();
        need(b, "searchCode");
        double lat = needDouble(b, "latitude"), lon = needDouble(b, "longitude"), range = range(b.get("searchRange"));
        Member m = member(r);
        List<Object> cars = new ArrayList<>();
        for (Car c : carsNear(lat, lon, range, conditions(b))) {
            Station s = data.stationOf(c);
            Business biz = data.businessOf(c);
            StubData.FeeClass f = data.feeClasses.get(c.feeClass());
            List<Object> tags = new ArrayList<>();
            for (int t : c.tags()) tags.add(obj("tagNumber", t));
            cars.add(obj("typeCode", biz.quanorex() ? "1" : "3", "businessPersonCode", biz.code(),
                    "businessPersonName", biz.name(), "carNumber", c.number(), "carTypeNumber", c.typeNumber(),
                    "carTypeClassCode", c.classCode(), "carTypeClassName", c.className(), "carTypeName", c.typeName(),
                    "carImageUrl", c.image(), "carTagInfos", tags, "latitude", s.lat(), "longitude", s.lon(),
                    "nearestStationName", s.nearest(), "nearestStationDistance", s.nearestDistance(),
                    "stationNumber", s.number(), "stationName", s.name(), "summariedStationNumber", null,
                    "summariedStationName", null, "smokingAvailability", c.smoking() ? "0" : "1", "capacity", c.capacity(),
                    "planName", f.unitMinutes() + "分", "fee", f.unitFee(), "couponValidFlag", c.coupon(),
                    "favoriteRegistrationFlag", m != null && m.favorites.contains(c.number()), "logoImageUrl", biz.logo()));
        }
        Object reservation = null, memberInfo = null;
        if (m != null) {
            List<Reservation> mine = activeReservations(m);
            if (!mine.isEmpty()) {
                Reservation x = mine.get(0);
                Car c = data.cars.get(x.car);
                reservation = obj("reservationId", x.id, "reservationStatus", x.status,
                        "businessPersonName", data.businessOf(c).name(), "carName", c.typeName(), "carNumber", c.number(),
                        "startDatePlan", fmt(x.start), "returnDatePlan", fmt(x.end),
                        "departureStationName", data.stationOf(c).name(), "returnStationName", data.stations.get(x.returnStation).name(),
                        "departureStationCode", c.station(), "returnStationCode", x.returnStation,
                        "nightPackUsageExist", x.nightPack ? "3" : "0", "numberPlateInfo", c.plate(), "reservationCount", mine.size());
            }
            boolean history = data.reservations.values().stream().anyMatch(x -> x.member.equals(m.no) && !data.active(x));
            memberInfo = obj("driverLicenseAddress", m.licenseAddress,
                    "messageUnreadFlag", m.messages.stream().anyMatch(x -> !bool(x, "read")),
                    "campaignUnreadFlag", m.campaignUnread, "historyFlag", history, "userExaminationStatus", m.examination,
                    "imageMatchJudgmentExaminationNgFlag", false);
        }
        return ok(obj("carInfos", cars, "reservationInfo", reservation, "memberInfo", memberInfo));
    }

    private List<Reservation> activeReservations(Member m) {
        List<Reservation> out = new ArrayList<>();
        for (Reservation x : data.reservations.values()) if (x.member.equals(m.no) && data.active(x)) out.add(x);
        out.sort(Comparator.comparing((Reservation x) -> x.start));
        return out;
    }

    // ---------------------------------------------------------------- car details and fees

    private List<Object> feeList(Car c) {
        StubData.FeeClass f = data.feeClasses.get(c.feeClass());
        List<Object> out = new ArrayList<>();
        out.add(obj("planName", f.unitMinutes() + "分", "fee", f.unitFee()));
        for (Pack p : f.packs()) out.add(obj("planName", p.name(), "fee", p.fee()));
        if (f.night() != null) out.add(obj("planName", f.night().name(), "fee", f.night().fee()));
        return out;
    }

    private Object quanorexCarDetail(Req r) {
        Car c = data.cars.get(r.vars().get("carNumber"));
        if (c == null || !c.station().equals(r.vars().get("stationNumber")) || !data.businessOf(c).quanorex()) {
            return error(404, ERR_NOT_FOUND, "no such car at that station");
        }
        LocalDateTime from = parseTime(r.q("searchDateBegin")), to = parseTime(r.q("searchDateEnd"));
        return ok(obj("carInfo", obj("stationNumber", c.station(), "providerLogoUrl", data.businessOf(c).logo(),
                "carTypeName", c.typeName(), "carTypeClassName", c.className(), "carTypeClassCode", c.classCode(),
                "capacity", c.capacity(), "oilType", c.oil(), "imageUrl", c.image(), "feeInfoList", feeList(c),
                "reservationInfoList", busyList(c, from != null && to != null ? from : null, to))));
    }

    private Object b2cCarDetail(Req r) {
        Car c = data.cars.get(r.q("carNumber"));
        String station = r.q("stationNumber"), biz = r.q("b2cCarShareBusinessPersonCode");
        if (c == null || (station != null && !station.equals(c.station()))
                || (biz != null && !biz.equals(data.businessOf(c).code()))) {
            return error(404, ERR_NOT_FOUND, "no such car");
        }
        LocalDateTime from = parseTime(r.q("searchStartDate")), to = parseTime(r.q("searchEndDate"));
        Station s = data.stationOf(c);
        return ok(obj("carDetailInfo", obj("stationNumber", s.number(), "businessPersonLogoUrl", data.businessOf(c).logo(),
                        "carTypeName", c.typeName(), "carTypeClassName", c.className(), "carTypeClassCode", c.classCode(),
                        "capacity", c.capacity(), "oilType", c.oil(), "imageUrl", c.image(), "feeInfoList", feeList(c),
                        "reservationInfoList", busyList(c, from != null && to != null ? from : null, to),
                        "numberPlateInfo", c.plate(), "smokingAvailability", c.smoking(),
                        "maxLendingPeriodCode", c.maxLendingPeriodCode()),
                "stationInfo", obj("address", s.address(), "stationFullName", data.businessOf(c).name() + " " + s.name(),
                        "latitude", s.lat(), "longitude", s.lon())));
    }

    private Object quanorexCalculation(Req r) {
        Map<String, Object> b = r.body();
        LocalDateTime from = needTime(b.get("startDatePlan"), "startDatePlan"), to = needTime(b.get("returnDatePlan"), "returnDatePlan");
        if (!from.isBefore(to)) throw new IllegalArgumentException("returnDatePlan must be after startDatePlan");
        String cls = str(b, "carClassCode"), type = str(b, "carTypeName");
        for (Car c : data.cars.values()) {
            if (!data.businessOf(c).quanorex() || (cls != null && !cls.equals(c.classCode()))
                    || (type != null && !type.equals(c.typeName()))) continue;
            Fee fee = data.fee(c, from, to, Boolean.TRUE.equals(b.get("nightPackUserFlag")));
            return ok(obj("feeInfo", obj("fee", fee.total()), "basicFeeInfo", obj("basicFee", fee.basic())));
        }
        return error(404, ERR_NOT_FOUND, "no car of that class and type");
    }

    private Object rentalCalculation(Req r) {
        Map<String, Object> b = r.body();
        RentalPlan plan = data.plan(need(b, "planCode"));
        RentalShop from = data.shops.get(need(b, "dprtrSalesOfficeCode")), back = data.shops.get(need(b, "returnSalesOfficeCode"));
        if (plan == null || from == null || back == null || !from.plans().contains(plan)) {
            return error(404, ERR_NOT_FOUND, "no such plan at that office");
        }
        LocalDateTime start = needTime(b.get("startAtPlans"), "startAtPlans"), end = needTime(b.get("returnAtPlans"), "returnAtPlans");
        if (!start.isBefore(end)) throw new IllegalArgumentException("returnAtPlans must be after startAtPlans");
        int[] fee = StubData.rentalFee(plan, start, end);
        return ok(obj("feeInfo", obj("fee", fee[0]), "basicFeeInfo", obj("basicFee", fee[1], "planFee", fee[0])));
    }

    private Object rentalPlanList(Req r) {
        RentalShop shop = data.shops.get(r.vars().get("officeCode"));
        if (shop == null) return error(404, ERR_NOT_FOUND, "no such office");
        Map<String, Object> b = r.body();
        LocalDateTime start = needTime(b.get("departureDate"), "departureDate"), end = needTime(b.get("returnDate"), "returnDate");
        if (!start.isBefore(end)) throw new IllegalArgumentException("returnDate must be after departureDate");
        List<Object> plans = null;
        if (!Boolean.FALSE.equals(b.get("getPlanFlag"))) {
            plans = new ArrayList<>();
            for (RentalPlan p : shop.plans()) {
                plans.add(obj("planCode", p.code(), "planName", p.name(), "carClassCode", p.classCode(),
                        "carClassName", p.className(), "carClassImageUrl", p.image(), "imageCaption", p.caption(),
                        "planPriceDefault", String.valueOf(StubData.rentalFee(p, start, end)[0])));
            }
        }
        return ok(obj("rentalcarShopInfo", obj("companyCode", shop.company(), "companyName", shop.companyName(),
                "shopCode", shop.code(), "shopName", shop.name(), "iconUrl", shop.icon(), "planInfoList", plans)));
    }

    private Object rentalPlanDetail(Req r) {
        RentalPlan p = data.plan(r.vars().get("planCode"));
        if (p == null) return error(404, ERR_NOT_FOUND, "no such plan");
        RentalShop shop = data.shopOf(p);
        List<Object> fees = new ArrayList<>();
        for (RentalFee f : p.fees()) {
            fees.add(obj("typeCode", f.typeCode(), "unitNumber", f.unitNumber(), "overFlag", f.overFlag(), "fee", f.fee()));
        }
        return ok(obj("rentalcarPlanDetailInfo", obj("rentalcarCompanyNo", shop.company(),
                "rentalcarCompanyname", shop.companyName(), "salesOfficeNo", shop.code(), "salesOfficeName", shop.name(),
                "planCode", p.code(), "planName", p.name(), "timeFeeInfos", fees, "carClassNo", p.classCode(),
                "imageCaption", p.caption(), "minCapacityNumber", p.minCapacity(), "maxCapacityNumber", p.maxCapacity(),
                "noSmokeSmokingCode", p.smoking() ? "0" : "1", "carClassImageUrl", p.image(),
                "planDescriptionText", p.description())));
    }

    // ---------------------------------------------------------------- reservations

    private Reservation ownReservation(Member m, String id) {
        Reservation x = id == null ? null : data.reservations.get(id);
        return x != null && x.member.equals(m.no) ? x : null;
    }

    private Object reservationStatus(Req r) {
        Map<String, Object> b = r.body();
        LocalDateTime from = needTime(b.get("startDatePlan"), "startDatePlan"), to = needTime(b.get("returnDatePlan"), "returnDatePlan");
        if (!(b.get("carIdInfo") instanceof List<?> infos)) throw new IllegalArgumentException("carIdInfo is required");
        boolean periodOk = from.isBefore(to) && !to.isBefore(data.now());
        List<Object> out = new ArrayList<>();
        for (Object o : infos) {
            @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) o;
            String planCode = str(info, "planCode"), status;
            Integer total = null;
            if (planCode != null) {
                RentalPlan plan = data.plan(planCode);
                RentalShop shop = plan == null ? null : data.shopOf(plan);
                String office = str(info, "departureSalesOfficeCode");
                status = plan == null || (office != null && !office.equals(shop.code())) ? "2" : periodOk ? "0" : "1";
                if (plan != null && from.isBefore(to)) total = StubData.rentalFee(plan, from, to)[0];
            } else {
                Car c = data.cars.get(str(info, "carModelNumber"));
                String station = str(info, "stationNumber"), biz = str(info, "b2cCarshareBusinessPersonCode");
                if (c == null || (station != null && !station.equals(c.station()))
                        || (biz != null && !biz.equals(data.businessOf(c).code()))) {
                    status = "2";
                } else {
                    status = periodOk && data.available(c, from, to) ? "0" : "1";
                    if (from.isBefore(to)) total = data.fee(c, from, to, false).total();
                }
            }
            out.add(obj("usageTypeCode", need(info, "usageTypeCode"), "stationNumber", str(info, "stationNumber"),
                    "b2cCarshareBusinessPersonCode", str(info, "b2cCarshareBusinessPersonCode"),
                    "carNumber", str(info, "carModelNumber"), "feeTotal", total, "planCode", planCode,
                    "reservationStatusCode", status));
        }
        return ok(obj("carReservationStatus", out));
    }

    private Object reservationSelect(Req r) {
        Member m = member(r);
        if (m == null) return notLoggedIn();
        Reservation x = ownReservation(m, r.q("rsrvId"));
        if (x == null) return base(404, ERR_NOT_FOUND, "no such reservation");
        Car c = data.cars.get(x.car);
        Map<String, Object> out = base(null, OK, "");
        out.put("rsrvBscInf", obj("rsrvStsCd", x.status, "startAtPlns", fmt(x.start), "rtrnAtPlns", fmt(x.end)));
        out.put("rsrvDetailB2c", obj("b2cBsnssPrsnCd", data.businessOf(c).code(), "dprtrSttnCd", c.station(),
                "carCd", c.number(), "allwncOpCd", data.allowedOperations(x)));
        return out;
    }

    private Map<String, Object> reservationInfo(Reservation x, Fee planned, Integer actual) {
        return obj("reservationId", x.id, "reserverDQuanoRexUserId", x.member, "reservationTypeCode", "1",
                "reservationStatusCode", x.status, "startDatePlan", fmt(x.start), "returnDatePlan", fmt(x.end),
                "useTimePlan", (int) Duration.between(x.start, x.end).toMinutes(), "paymentPlan", planned.total(),
                "paymentActual", actual, "paymentConfirmDate", fmt(x.returnedAt), "cancelFee", null, "cancelDate", null,
                "reservationReceptionAt", fmt(x.reservedAt));
    }

    private Object reservationDetail(Req r) {
        Member m = member(r);
        if (m == null) return notLoggedIn();
        Reservation x = ownReservation(m, r.vars().get("reservationId"));
        Car c = x == null ? null : data.cars.get(x.car);
        if (c == null || data.businessOf(c).quanorex()) return error(404, ERR_NOT_FOUND, "no such reservation");
        Business biz = data.businessOf(c);
        Fee planned = data.fee(c, x.start, x.end, x.nightPack);
        boolean done = x.returnedAt != null;
        // Time is charged from the earlier of the planned and actual start up to the return, at most
        // the planned end; the time past the planned end is charged as an additional fee.
        LocalDateTime chargeFrom = done && x.startedAt.isBefore(x.start) ? x.startedAt : x.start;
        Fee used = done ? data.fee(c, chargeFrom, x.returnedAt.isAfter(x.end) ? x.end
                : x.returnedAt.isAfter(chargeFrom) ? x.returnedAt : chargeFrom.plusSeconds(1), x.nightPack) : null;
        int timeAdd = done ? data.overtimeFee(c, x.end, x.returnedAt) : 0;
        int distance = done ? data.distanceFee(c, x.usageDistance) : 0;
        int timeFee = done ? used.total() : 0, total = timeFee + timeAdd + distance;
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.putAll(obj("b2cBusinessPersonCode", biz.code(), "firstReservationDate", x.reservedAt.toLocalDate().toString(),
                "partnerMemberId", "P" + m.no, "partnerReserveId", "P" + x.id, "reserveAt", fmt(x.reservedAt),
                "cancelAt", null, "addFeeOccerDate", timeAdd > 0 ? fmt(x.returnedAt) : null, "carCode", c.number(),
                "carName", c.typeName(), "departureStationCode", c.station(), "departureStationName", data.stationOf(c).name(),
                "returnStationCode", x.returnStation, "returnStationName", data.stations.get(x.returnStation).name()));
        detail.putAll(obj("feeTotalPlans", planned.total(), "usageFeePlans", planned.total(), "timeFeePlans", planned.total(),
                "distanceFeePlans", 0, "timeAddFeePlans", 0, "addFeeTotalPlans", 0, "taxationAddFeePlans", 0,
                "notTaxationAddFeePlans", 0, "discountFeePlans", 0,
                "nightPackUsageExistCodePlans", planned.night() ? "3" : "0", "timeFeePackInfoPlans", packInfo(planned),
                "addFeeDetailPlans", List.of(), "discountFeeDetailPlans", List.of()));
        detail.putAll(obj("feeTotal", total, "usageFee", timeFee + distance, "timeFee", timeFee, "distanceFee", distance,
                "timeAddFee", timeAdd, "addFeeTotal", timeAdd, "taxationAddFee", timeAdd, "notTaxationAddFee", 0,
                "discountFee", 0, "nightPackUsageExistCode", done && used.night() ? "3" : "0",
                "timeFeePackInfo", done ? packInfo(used) : List.of(),
                "addFeeDetail", timeAdd > 0 ? List.of(obj("feeName", "延長料金", "fee", timeAdd, "addFeeKubunCode", "1")) : List.of(),
                "discountFeeDetail", List.of()));
        detail.putAll(obj("startAtAchievement", fmt(x.startedAt), "returnAtAchievement", fmt(x.returnedAt),
                "usageTimeAchievement", done ? (int) Duration.between(x.startedAt, x.returnedAt).toMinutes() : null,
                "chargeTargetTime", done ? (int) Duration.between(x.startedAt, x.returnedAt).toMinutes() : null,
                "usageDistance", done ? x.usageDistance : null, "allowanceOpCode", data.allowedOperations(x),
                "usageAchievementMonth", done ? x.returnedAt.toLocalDate().toString().substring(0, 7) : null,
                "feeFixedNotificationDoneFlag", done, "postpayTargetFlag", "0", "postpaySetCompleteAt", null,
                "usageDpointNumberMax", Math.min(m.points, planned.total()), "usageDpointNumberPlans", 0,
                "usageDpointNumberAchievement", done ? 0 : null, "couponDiscountMax", null, "couponDiscountAmount", null,
                "extendableDate", data.inUse(x) ? fmt(data.extendableUntil(x)) : null));
        return ok(obj("code", OK, "message", "", "reservationInfo", reservationInfo(x, planned, done ? total : null),
                "reserveSettlementInfo", obj("settlementMethodCode", "1", "selectionCreditCardTypeCode", m.cardType,
                        "selectionCreditCardTypeCreditLimitOverCode", null, "selectionCreditCardNumber", m.cardNumber,
                        "selectionCreditCardNumberCreditLimitOver", null, "settlementAmountMain", done ? total : planned.total(),
                        "settlementAmountCreditLimitOver", null, "settlementAmountCvsPayment", null),
                "reservationDetailB2c", detail, "usageCouponInfo", null,
                "carDetailB2c", obj("businessPersonId", biz.code(), "businessPersonName", biz.name(),
                        "businessPersonAddress", null, "businessPersonPhoneNumber", biz.phone(), "businessPersonMemo", null),
                "quanorexChangeJudgementResultCode", null));
    }

    private static List<Object> packInfo(Fee fee) {
        return fee.pack() == null ? List.of() : List.of(obj("feeName", fee.pack().name(), "fee", fee.pack().fee(), "usageTimes", fee.packCount()));
    }

    private Object reservationQuanorexDetail(Req r) {
        Member m = member(r);
        if (m == null) return notLoggedIn();
        Reservation x = ownReservation(m, r.vars().get("reservationId"));
        Car c = x == null ? null : data.cars.get(x.car);
        if (c == null || !data.businessOf(c).quanorex()) return error(404, ERR_NOT_FOUND, "no such reservation");
        Fee planned = data.fee(c, x.start, x.end, x.nightPack);
        Integer actual = x.returnedAt == null ? null : data.fee(c, x.startedAt.isBefore(x.start) ? x.startedAt : x.start,
                x.returnedAt.isAfter(x.end) ? x.end : x.returnedAt, x.nightPack).total() + data.overtimeFee(c, x.end, x.returnedAt);
        return ok(obj("reservationInfo", reservationInfo(x, planned, actual), "reservationDetailQuanorex",
                obj("quanorexStationNumber", c.station(), "quanorexCarNumber", c.number(),
                        "extendableDate", data.inUse(x) ? fmt(data.extendableUntil(x)) : null)));
    }

    // ---------------------------------------------------------------- smart key (SKB)

    /**
     * Finds the caller's reservation on a smart-key car, or returns the error answer; the id is the
     * reservation's own or the partner's reserve id that the key operation gave ("P" and the id).
     */
    private Object skbReservation(Req r) {
        Member m = member(r);
        if (m == null) return notLoggedIn();
        String id = need(r.body(), "rsrvId");
        if (id.startsWith("P") && data.reservations.containsKey(id.substring(1))) id = id.substring(1);
        Reservation x = ownReservation(m, id);
        if (x == null || !data.businessOf(data.cars.get(x.car)).smartKey()) {
            return base(400, SKB_LINK, "no smart-key reservation with that id");
        }
        return x;
    }

    private Object skbOperateKey(Req r) throws Exception {
        Object found = skbReservation(r);
        if (!(found instanceof Reservation x)) return found;
        String op = need(r.body(), "oprtnKbn");            // SkbOperationType: 1 get key, 2 end use, 3 extend
        LocalDateTime now = data.now();
        switch (op) {
            case "1" -> {
                if (StubData.RESERVED.equals(x.status)) {
                    if (!data.allowedOperations(x).contains(StubData.USE_START)) {
                        return base(400, SKB_RESERVE_INFO, "use can start from " + fmt(x.start.minusMinutes(data.appInt("useStartLeadMinutes"))));
                    }
                    x.status = StubData.IN_USE;
                    x.startedAt = now;
                } else if (!data.inUse(x)) {
                    return base(400, SKB_RESERVE_INFO, "reservation is " + x.status);
                }
            }
            case "3" -> {
                if (!data.inUse(x)) return base(400, SKB_RESERVE_INFO, "reservation is not in use");
                LocalDateTime until = data.extendableUntil(x), next = x.end.plusMinutes(data.appInt("extendMinutes"));
                if (!until.isAfter(x.end)) return base(400, SKB_RESERVE_INFO, "reservation can't be extended");
                x.end = next.isAfter(until) ? until : next;
                x.extendCount++;
                x.status = StubData.EXTENDED;
            }
            case "2" -> {
                if (!data.inUse(x)) return base(400, SKB_RESERVE_INFO, "reservation is not in use");
                x.status = StubData.RETURNED;
                x.returnedAt = now;
            }
            default -> throw new IllegalArgumentException("oprtnKbn must be 1, 2 or 3");
        }
        Map<String, Object> out = base(null, OK, "");
        if (data.inUse(x)) {
            Car c = data.cars.get(x.car);
            // The one-time key is for the car's key box only: the user's token (the phone gives it
            // the box as its user id), the user's key, the reservation, the key's end and the
            // partner's id, in 16-byte blocks, encrypted with the key the box was made with.
            byte[] userKey = userKey(x, str(r.body(), "token"));
            byte[] plain = new byte[80];
            put(plain, 0, str(r.body(), "token"));
            System.arraycopy(userKey, 0, plain, 16, 16);
            put(plain, 32, x.id);
            put(plain, 48, DateTimeFormatter.ofPattern("yyyyMMddHHmm").format(x.end));
            put(plain, 64, "P" + x.id);
            x.lastKey = Base64.getEncoder().encodeToString(aes(boxKey(c.number()), plain));
            out.put("oneTimeKeyInfo", obj("prtnrRsrvId", "P" + x.id, "oneTimeKey", x.lastKey,
                    "srvcUUId", UUID.nameUUIDFromBytes(c.number().getBytes(StandardCharsets.UTF_8)).toString(),
                    "bleDvcNm", "SKB-" + c.number(), "userEncryptKey", Base64.getEncoder().encodeToString(userKey),
                    "skbVersion", "1", "skbKeyExprDt", fmt(x.end),
                    "skbKeyRmnTm", (int) Math.max(0, Duration.between(now, x.end).toMinutes())));
        }
        out.put("prtnrRsrvId", "P" + x.id);
        out.put("rsrvStrtDt", fmt(x.startedAt != null ? x.startedAt : x.start));
        out.put("useEndDt", fmt(x.returnedAt != null ? x.returnedAt : x.end));
        out.put("dstRespCode", "0");
        return out;
    }

    private Object skbLog(Req r, boolean temporary) {
        Object found = skbReservation(r);
        if (!(found instanceof Reservation x)) return found;
        // the log comes Base64-encoded (the key box's own with line breaks); it is kept as uploaded
        byte[] log = Base64.getMimeDecoder().decode(need(r.body(), "postData"));
        // a box uploads its log after the door moved, so the log of a use that has ended is kept too
        if (!temporary && x.startedAt == null) return base(400, SKB_RESERVE_INFO, "reservation's use has not started");
        if (temporary) {
            synchronized (x.appLog) { x.appLog.append(new String(log, StandardCharsets.UTF_8)); }
        } else {
            synchronized (x.keyBoxLogs) { x.keyBoxLogs.add(log); }
        }
        Map<String, Object> out = base(null, OK, "");
        out.put("dstRespCode", "0");
        return out;
    }

    private Object skbTimeSync(Req r) {
        Object found = skbReservation(r);
        if (!(found instanceof Reservation x)) return found;
        // the key box's request for the time (Base64, with line breaks) must be there
        if (Base64.getMimeDecoder().decode(need(r.body(), "postData")).length == 0) throw new IllegalArgumentException("postData is empty");
        if (!data.active(x)) return base(400, SKB_RESERVE_INFO, "reservation is " + x.status);
        Map<String, Object> out = base(null, OK, "");
        // the server's time in the 16 bytes that the SDK hands the box (KeyController.sendChallenge)
        out.put("serverTimeData", Base64.getEncoder().encodeToString(
                DateTimeFormatter.ofPattern("yyyyMMddHHmmssSS").format(data.now()).getBytes(StandardCharsets.UTF_8)));
        out.put("dstRespCode", "0");
        return out;
    }

    /** The AES key a car's key box was made with (the box stand-in holds the same). */
    public static byte[] boxKey(String carNumber) throws Exception {
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(("skb-box|" + carNumber).getBytes(StandardCharsets.UTF_8)), 16);
    }

    /** The key the box encrypts the session key with for this user and reservation. */
    private static byte[] userKey(Reservation x, String token) throws Exception {
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest((x.member + "|" + x.id + "|" + token).getBytes(StandardCharsets.UTF_8)), 16);
    }

    private static byte[] aes(byte[] key, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(plain);
    }

    /** Writes the text's ASCII into the 16-byte block at offset (cut, or zero-padded). */
    private static void put(byte[] block, int offset, String text) {
        byte[] b = (text == null ? "" : text).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, block, offset, Math.min(16, b.length));
    }

    // ---------------------------------------------------------------- members, messages, sessions

    @SuppressWarnings("unchecked")
    private static Map<String, Object> idmOf(Map<String, Object> body) {
        if (!(body.get("idmInf") instanceof Map<?, ?> idm)) throw new IllegalArgumentException("idmInf is required");
        Map<String, Object> i = (Map<String, Object>) idm;
        return obj("imei", need(i, "imei"), "idmVl", need(i, "idmVl"),
                "idmTp", i.get("idmTp") == null ? "AUTO" : str(i, "idmTp"), "cardState", str(i, "dpntCrdRyoikiIseSts"));
    }

    private static void keepTerminal(Member m, String imei) {
        if (!m.terminalIds.contains(imei)) m.terminalIds.add(imei);
    }

    private Object registerMember(Req r) {
        Member m = member(r);
        if (m == null) return base(403, ERR_AUTH, "not logged in");
        Map<String, Object> idm = idmOf(r.body());
        if (m.idm != null) return base(409, ERR_CONFLICT, "an IDm is already registered; update it instead");
        m.idm = idm;
        m.infoVersion++;
        keepTerminal(m, str(idm, "imei"));
        return base(null, OK, "");
    }

    private Object updateMember(Req r) {
        Member m = member(r);
        if (m == null) return base(403, ERR_AUTH, "not logged in");
        Map<String, Object> idm = idmOf(r.body());
        Integer version = intOrNull(r.body().get("mbrBscInfVrsnNo"));
        if (version != null && version != m.infoVersion) {
            return base(409, ERR_CONFLICT, "member data is at version " + m.infoVersion + ", not " + version);
        }
        m.idm = idm;
        m.infoVersion++;
        keepTerminal(m, str(idm, "imei"));
        return base(null, OK, "");
    }

    private Object memberDetail(Req r) {
        Member m = member(r);
        if (m == null) return base(403, ERR_AUTH, "not logged in");
        List<Object> idms = m.idm == null ? List.of()
                : List.of(obj("idmTp", str(m.idm, "idmTp"), "imei", str(m.idm, "imei"), "idmVl", str(m.idm, "idmVl")));
        Map<String, Object> out = base(null, OK, "");
        out.put("mbrInfDetails", List.of(obj("idmInfs", idms, "mbrBscInfVrsnNo", m.infoVersion)));
        return out;
    }

    private Object account(Req r) {
        Member m = member(r);
        if (m == null) return notLoggedIn();
        need(r.body(), "noMaskStatusCookie");
        return ok(obj("userInfo", obj("dAccountId", m.dAccountId)));
    }

    private Object point(Req r) {
        Member m = member(r);
        if (m == null) return notLoggedIn();
        return ok(obj("dPointClubMemberFlag", m.clubMember, "pointDisplayFlag", m.pointDisplay, "availableDPoint", m.points));
    }

    private Object registerTerminalId(Req r) {
        String registration = need(r.body(), "registrationId");
        String id = str(r.body(), "trmnlIdntfctnNo");
        for (int n = data.terminals.size() + 1; id == null || id.isBlank(); n++) {
            if (!data.terminals.containsKey(String.format("TRM%06d", n))) id = String.format("TRM%06d", n);
        }
        data.terminals.put(id, registration);
        Member m = member(r);
        if (m != null) {
            keepTerminal(m, id);
            m.registrationIds.remove(registration);
            m.registrationIds.add(registration);
        }
        Map<String, Object> out = base(null, OK, "");
        out.put("trmnlIdntfctnNo", id);
        return out;
    }

    private Object messageList(Req r) {
        Member m = member(r);
        if (m == null) return base(403, ERR_AUTH, "not logged in");
        int news = 0, messages = 0;
        for (Map<String, Object> x : m.messages) {
            if (bool(x, "read")) continue;
            if ("news".equals(str(x, "kind"))) news++;
            else messages++;
        }
        Map<String, Object> out = base(null, OK, "");
        out.put("ftchRslt", obj("newsUnrdCount", news, "msgUnrdCount", messages, "ttl", news + messages));
        return out;
    }

    private Object sessionClear(Req r) {
        data.sessions.remove(r.session());
        return ok(null);
    }

    private Object sessionRegistration(Req r) {
        Session s = r.session() == null ? null : data.sessions.get(r.session());
        if (s == null) return notLoggedIn();
        String suffix = need(r.body(), "suffixName");
        if (!r.body().containsKey("registrationSessionMap")) throw new IllegalArgumentException("registrationSessionMap is required");
        s.registered.put(suffix, r.body().get("registrationSessionMap"));
        return ok(obj("suffixName", suffix, "registeredNames", new ArrayList<>(s.registered.keySet())));
    }

    private Object loginStatus(Req r) {
        Member m = member(r);
        return ok(obj("dQuanoRexLoginFlag", m != null, "dMarketLoginFlag", m != null && m.marketLinked,
                "dQuanoRexUserStatus", m == null ? null : m.userStatus));
    }

    /**
     * The web login page (ServiceUrls.loginUrl): an RP cookie the sign-in stand-in gave starts a
     * session for its member, set as the dcstext cookie, and the page goes on to the top; without
     * one the page stays a guest's (403).
     */
    private void login(HttpExchange ex) throws IOException {
        if (!"/login".equals(ex.getRequestURI().getPath())) {
            handle(ex);
            return;
        }
        String member = null;
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith("g_smt_pasrp=")) member = signin.SignInServerStub.memberOf(cookie.substring(12));
        }
        if (member == null) {
            ex.sendResponseHeaders(403, -1);
        } else {
            String token = "stub-session-" + UUID.randomUUID();
            synchronized (data) {
                data.sessions.put(token, new Session(token, member));
            }
            ex.getResponseHeaders().add("Set-Cookie", "dcstext=" + token + "; path=/");
            ex.getResponseHeaders().set("Location", "/");
            ex.sendResponseHeaders(302, -1);
        }
        ex.close();
        System.err.println("[stub] " + ex.getRequestMethod() + " /login -> " + (member == null ? 403 : 302));
    }

    // ---------------------------------------------------------------- configuration files

    private boolean inMaintenance() {
        Map<String, Object> maintenance = data.maintenance;
        if (maintenance == null) return false;
        LocalDateTime from = data.seededAt.plusMinutes(StubData.num(maintenance, "startMinutes"));
        LocalDateTime now = data.now();
        return !now.isBefore(from) && now.isBefore(from.plusMinutes(StubData.num(maintenance, "minutes")));
    }

    /** The HTTP status the status file answers with during the maintenance: its "status", else 503. */
    private int maintenanceStatus() {
        Map<String, Object> maintenance = data.maintenance;
        return maintenance == null || maintenance.get("status") == null ? 503 : StubData.num(maintenance, "status");
    }

    private Object remoteAppConfig(Req r) {
        Map<String, Object> a = data.app;
        List<Object> operators = new ArrayList<>(), modals = new ArrayList<>();
        for (Business b : data.businesses.values()) {
            operators.add(obj("code", b.code(), "name", b.name(), "image", b.logo()));
            if (b.returnConfirmation()) {
                modals.add(obj("businessPersonCode", b.code(),
                        "beforeReturn", obj("title", b.name() + "の返却", "confirm", "返却する", "contentImages", List.of(b.logo())),
                        "afterReturn", obj("contentImages", List.of(b.logo()))));
            }
        }
        return obj("requiredVersion", obj("android", str(a, "requiredVersion")),
                "applicationPrivacyPolicy", obj("android", str(a, "privacyPolicyVersion")),
                "search", obj("defaultIntervalMinutes", data.appInt("searchIntervalMinutes"),
                        "nearby", obj("range", str(a, "nearbyRange"), "displayCircleRadius", Integer.parseInt(str(a, "nearbyRange")),
                                "count", data.appInt("nearbyCount"), "defaultAvailable", true)),
                "skb", obj("logUpload", bool(a, "skbLogUpload")),
                "storeReview", obj("reservationCount", data.appInt("storeReviewCount")),
                "supportPhoneNumber", obj("businessPersonSupportCenter", str(a, "supportPhone")),
                "returnConfirmationModals", modals, "lectureModals", a.getOrDefault("lectureModals", List.of()), "businessOperators", operators,
                "clearImageCache", str(a, "clearImageCache"));
    }

    private Object detailSearchLayout(Req r) {
        List<Object> easy = new ArrayList<>(), capacity = new ArrayList<>(), operators = new ArrayList<>();
        for (Map<String, Object> t : data.tags) {
            easy.add(obj("no", StubData.num(t, "no"), "title", str(t, "title"), "subtitle", str(t, "subtitle"),
                    "tag", StubData.num(t, "no"), "check", false));
        }
        data.cars.values().stream().map(Car::capacity).distinct().sorted()
                .forEach(n -> capacity.add(obj("num", n, "check", false)));
        int no = 1;
        for (Business b : data.businesses.values()) {
            operators.add(obj("no", no++, "name", b.name(), "code", List.of(b.code()), "icon", b.logo(), "check", true));
        }
        return obj("quanorex", obj("title", "カーシェア", "check", true,
                        "easySearch", obj("title", "かんたん検索", "icon", "images/icon/easy.png", "column", 2, "items", easy),
                        "capacity", obj("title", "乗車人数", "icon", "images/icon/capacity.png", "open", false, "column", 4,
                                "numberOfSelectable", 1, "items", capacity),
                        "businessOperator", obj("title", "事業者", "icon", "images/icon/operator.png", "open", false,
                                "column", 2, "items", operators)),
                "rentacar", obj("title", "レンタカー", "check", !data.shops.isEmpty()));
    }

    private Object unreservableInfo(Req r) {
        Map<String, List<Object>> byBusiness = new LinkedHashMap<>();
        for (StubData.Blockage b : data.blockages) {
            if (!b.end().isAfter(data.now())) continue;
            byBusiness.computeIfAbsent(b.business(), k -> new ArrayList<>())
                    .add(obj("beginDatetime", fmt(b.begin()), "endDatetime", fmt(b.end()), "message", b.message()));
        }
        List<Object> out = new ArrayList<>();
        byBusiness.forEach((code, dates) -> out.add(obj("b2cProviderCode", code, "blockageDates", dates)));
        return obj("unreservableInfos", out);
    }

    private Object notices(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : data.notices) {
            out.add(obj("id", str(n, "id"), "title", str(n, "title"), "category_id", StubData.num(n, "category"),
                    "date", DateTimeFormatter.ofPattern("yyyy.MM.dd").format(data.seededAt.minusDays(StubData.num(n, "daysAgo"))),
                    "revision", StubData.num(n, "revision"), "url", absolute(r, str(n, "page"))));
        }
        return obj("notices", out);
    }

    private Object whiteList(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String type : List.of("navigation", "navigationWithHeader", "modal", "modalWithHeader", "sameScreen")) {
            List<Object> rules = new ArrayList<>();
            for (Map<String, Object> p : data.pages) if (type.equals(str(p, "type"))) rules.add(r.host() + str(p, "path"));
            out.put(type, rules);
        }
        List<Object> pages = new ArrayList<>();
        for (Map<String, Object> p : data.pages) {
            pages.add(obj("url", absolute(r, str(p, "path").replace("*", "")), "title", str(p, "title"), "screenId", str(p, "screenId")));
        }
        out.put("pageList", pages);
        return out;
    }

    private Object campaignBanner(Req r) {
        LocalDateTime now = data.now();
        Map<String, Object> best = null;
        LocalDateTime bestStart = null;
        for (Map<String, Object> c : data.campaigns) {
            LocalDateTime start = data.seededAt.plusMinutes(StubData.num(c, "startMinutes"));
            LocalDateTime end = start.plusMinutes(StubData.num(c, "minutes"));
            if (!end.isAfter(now)) continue;                       // over: never shown
            boolean current = !start.isAfter(now);
            if (best == null || (current && bestStart.isAfter(now)) || (current == !bestStart.isAfter(now) && start.isBefore(bestStart))) {
                best = c;
                bestStart = start;
            }
        }
        if (best == null) return new Reply(404, obj("message", "no campaign"));
        DateTimeFormatter iso = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        return obj("startDate", iso.format(bestStart.atZone(data.clock.getZone())),
                "endDate", iso.format(bestStart.plusMinutes(StubData.num(best, "minutes")).atZone(data.clock.getZone())),
                "url", absolute(r, str(best, "page")),
                "bannerImage", obj("url", absolute(r, str(best, "image")), "width", StubData.num(best, "width"),
                        "height", StubData.num(best, "height")));
    }

    // ---------------------------------------------------------------- map search

    private static String normalize(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFKC).toLowerCase().replaceAll("\\s", "");
    }

    /** "0,10" (offset,count) or "10" (count). */
    private static int[] limit(String v, int defaultCount) {
        if (v == null || v.isBlank()) return new int[]{0, defaultCount};
        String[] p = v.split(",");
        try {
            return p.length == 2 ? new int[]{Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim())}
                    : new int[]{0, Integer.parseInt(p[0].trim())};
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("limit is not 'offset,count'");
        }
    }

    /** A point in the datum asked for (TOKYO: the old Japanese datum, else WGS 84) and unit (dec or ms). */
    private static Map<String, Object> point(Place p, String datum, String unit) {
        double lat = p.lat(), lon = p.lon();
        if ("TOKYO".equalsIgnoreCase(datum)) {          // the usual first-order shift from WGS 84
            double tokyoLat = lat + 0.00010696 * lat - 0.000017467 * lon - 0.0046020;
            lon = lon + 0.000046047 * lat + 0.000083049 * lon - 0.010041;
            lat = tokyoLat;
        }
        if ("ms".equalsIgnoreCase(unit)) {
            lat = Math.round(lat * 3_600_000);
            lon = Math.round(lon * 3_600_000);
        }
        return obj("lat", lat, "lon", lon);
    }

    private Object mapSearch(Req r, String kind) {
        String word = normalize(r.q("word"));
        if (word.isEmpty()) return new Reply(400, obj("status", obj("code", "4001", "text", "word is required"), "item", List.of()));
        int[] lim = limit(r.q("limit"), 10);
        List<String> genres = new ArrayList<>();
        if (r.q("genrecode") != null) for (String g : r.q("genrecode").split(",")) if (!g.isBlank()) genres.add(g.trim());
        boolean prefixOnly = "0".equals(r.q("ambiguoussearch"));
        List<Place> hits = new ArrayList<>();
        for (Place p : data.places) {
            if (!p.kind().equals(kind)) continue;
            if (!genres.isEmpty() && (p.genre() == null || genres.stream().noneMatch(p.genre()::startsWith))) continue;
            String name = normalize(p.name());
            boolean hit = prefixOnly ? name.startsWith(word) : name.contains(word) || normalize(p.address()).contains(word);
            if (hit) hits.add(p);
        }
        hits.sort(Comparator.comparing((Place p) -> !normalize(p.name()).startsWith(word)).thenComparing(p -> p.name().length()));
        List<Object> items = new ArrayList<>();
        for (int i = Math.max(0, lim[0]); i < hits.size() && items.size() < lim[1]; i++) {
            Place p = hits.get(i);
            Map<String, Object> item = obj("text", p.name(), "point", point(p, r.q("datum"), r.q("llunit")));
            if (kind.equals("poi")) item.put("addressText", p.address() == null ? "" : p.address());
            items.add(item);
        }
        return obj("status", obj("code", "0000", "text", items.isEmpty() ? "no hit" : "OK"), "item", items);
    }

    private Object mapPoiWord(Req r) {
        return mapSearch(r, "poi");
    }

    private Object mapAddressWord(Req r) {
        return mapSearch(r, "address");
    }
}
