/*
 * Stand-in, not the real thing: the in-memory data behind AppServerStub, which stands in for the
 * app's own server (src/main/java/api: CarApi, ConfigApi, HomeApi, MemberApi, MessageApi,
 * ReservationApi, SessionApi, SkbApi) and for the map search server (MapSearchApi). It holds the
 * stations, cars, rental plans, members, sessions and reservations read from seed.json, and
 * computes fees, availability and reservation states from them.
 */
package server;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubData {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Reservation states, as ReservationStatusCode in the app names them. */
    static final String RESERVED = "00", IN_USE = "10", EXTENDED = "11", RETURNED = "32", USE_START = "40";

    record Business(String code, String name, String logo, boolean quanorex, boolean smartKey, String phone,
            boolean returnConfirmation) {}
    record Station(String number, String business, String name, String address, double lat, double lon,
                   String nearest, int nearestDistance) {}
    record Pack(String name, int minutes, int fee) {}
    record FeeClass(int unitMinutes, int unitFee, int perKm, List<Pack> packs, Pack night) {}
    record Car(String number, String station, String typeName, String typeNumber, String classCode, String className,
               int capacity, boolean smoking, String oil, String feeClass, List<Integer> tags, String plate,
               String nickname, int maxLendingPeriodCode, boolean coupon, String image) {}
    record RentalFee(String typeCode, int unitNumber, boolean overFlag, int fee) {}
    record RentalPlan(String code, String name, String classCode, String className, String image, String caption,
                      int minCapacity, Integer maxCapacity, boolean smoking, String description, List<RentalFee> fees) {}
    record RentalShop(String company, String companyName, String code, String name, String icon, double lat,
                      double lon, List<RentalPlan> plans) {}
    record Place(String kind, String name, String address, double lat, double lon, String genre) {}
    record Blockage(String business, LocalDateTime begin, LocalDateTime end, String message) {}
    /** A fee for one period: the total, the same without packs, and the pack used (or null). */
    record Fee(int total, int basic, Pack pack, int packCount, boolean night) {}

    static final class Member {
        String no, dAccountId, licenseAddress, examination, userStatus, cardType, cardNumber;
        boolean marketLinked, clubMember, pointDisplay, campaignUnread;
        int points, infoVersion;
        Map<String, Object> idm;              // imei, idmVl, idmTp, cardState; null until registered
        final List<String> terminalIds = new ArrayList<>();
        final List<String> registrationIds = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Set<String> favorites = new HashSet<>();
    }

    static final class Session {
        final String token, member;
        final Map<String, Object> registered = new LinkedHashMap<>();   // suffixName -> session map
        Session(String token, String member) { this.token = token; this.member = member; }
    }

    static final class Reservation {
        String id, member, car, status, returnStation;
        LocalDateTime start, end, bookedEnd, reservedAt, startedAt, returnedAt;
        int extendCount, usageDistance;
        /** The key box logs of the reservation as uploaded: the app's log files (text) and the box's own (bytes). */
        final StringBuilder appLog = new StringBuilder();
        final List<byte[]> keyBoxLogs = new ArrayList<>();
        boolean nightPack;
        String lastKey;
    }

    final Map<String, Object> app, paths, longPlanTips;
    /** startMinutes, minutes and the HTTP status the status file answers with meanwhile; null: none. */
    volatile Map<String, Object> maintenance;
    final Map<String, Business> businesses = new LinkedHashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, FeeClass> feeClasses = new LinkedHashMap<>();
    final Map<String, Car> cars = new LinkedHashMap<>();
    final Map<String, RentalShop> shops = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Reservation> reservations = new LinkedHashMap<>();
    final Map<String, String> terminals = new LinkedHashMap<>();      // terminal id -> registration id
    final List<Map<String, Object>> tags, notices, eras, campaigns, pages;
    final List<Place> places = new ArrayList<>();
    final List<Blockage> blockages = new ArrayList<>();
    final LocalDateTime seededAt;
    final Clock clock;

    @SuppressWarnings("unchecked")
    StubData(Map<String, Object> seed, Clock clock) {
        this.clock = clock;
        seededAt = LocalDateTime.now(clock).truncatedTo(ChronoUnit.MINUTES);
        app = (Map<String, Object>) seed.get("app");
        paths = (Map<String, Object>) seed.get("paths");
        maintenance = (Map<String, Object>) seed.get("maintenance");
        longPlanTips = (Map<String, Object>) seed.get("longPlanTips");
        tags = list(seed, "tags");
        notices = list(seed, "notices");
        eras = list(seed, "eras");
        campaigns = list(seed, "campaigns");
        pages = list(seed, "pages");
        for (Map<String, Object> b : list(seed, "businesses")) {
            businesses.put(str(b, "code"), new Business(str(b, "code"), str(b, "name"), str(b, "logo"),
                    bool(b, "quanorex"), bool(b, "smartKey"), str(b, "phone"), bool(b, "returnConfirmation")));
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("feeClasses")).entrySet()) {
            Map<String, Object> f = (Map<String, Object>) e.getValue();
            List<Pack> packs = new ArrayList<>();
            for (Map<String, Object> p : list(f, "packs")) packs.add(pack(p));
            feeClasses.put(e.getKey(), new FeeClass(num(f, "unitMinutes"), num(f, "unitFee"), num(f, "perKm"), packs,
                    f.get("night") == null ? null : pack((Map<String, Object>) f.get("night"))));
        }
        for (Map<String, Object> s : list(seed, "stations")) {
            stations.put(str(s, "number"), new Station(str(s, "number"), str(s, "business"), str(s, "name"),
                    str(s, "address"), dbl(s, "lat"), dbl(s, "lon"), str(s, "nearest"), num(s, "nearestDistance")));
        }
        for (Map<String, Object> c : list(seed, "cars")) {
            List<Integer> t = new ArrayList<>();
            for (Object o : (List<Object>) c.get("tags")) t.add(((Number) o).intValue());
            cars.put(str(c, "number"), new Car(str(c, "number"), str(c, "station"), str(c, "typeName"),
                    str(c, "typeNumber"), str(c, "classCode"), str(c, "className"), num(c, "capacity"),
                    bool(c, "smoking"), str(c, "oil"), str(c, "feeClass"), t, str(c, "plate"), str(c, "nickname"),
                    num(c, "maxLendingPeriodCode"), bool(c, "coupon"), str(c, "image")));
        }
        for (Map<String, Object> s : list(seed, "rentalShops")) {
            List<RentalPlan> plans = new ArrayList<>();
            for (Map<String, Object> p : list(s, "plans")) {
                List<RentalFee> fees = new ArrayList<>();
                for (Map<String, Object> f : list(p, "fees")) {
                    fees.add(new RentalFee(str(f, "typeCode"), num(f, "unitNumber"), bool(f, "overFlag"), num(f, "fee")));
                }
                plans.add(new RentalPlan(str(p, "code"), str(p, "name"), str(p, "classCode"), str(p, "className"),
                        str(p, "image"), str(p, "caption"), num(p, "minCapacity"),
                        p.get("maxCapacity") == null ? null : num(p, "maxCapacity"), bool(p, "smoking"),
                        str(p, "description"), fees));
            }
            shops.put(str(s, "code"), new RentalShop(str(s, "company"), str(s, "companyName"), str(s, "code"),
                    str(s, "name"), str(s, "icon"), dbl(s, "lat"), dbl(s, "lon"), plans));
        }
        for (Map<String, Object> m : list(seed, "members")) {
            Member x = new Member();
            x.no = str(m, "no");
            x.dAccountId = str(m, "dAccountId");
            x.licenseAddress = str(m, "licenseAddress");
            x.examination = str(m, "examination");
            x.userStatus = str(m, "userStatus");
            x.marketLinked = bool(m, "marketLinked");
            x.clubMember = bool(m, "clubMember");
            x.pointDisplay = bool(m, "pointDisplay");
            x.campaignUnread = bool(m, "campaignUnread");
            x.points = num(m, "points");
            x.infoVersion = num(m, "infoVersion");
            Map<String, Object> card = (Map<String, Object>) m.get("card");
            x.cardType = str(card, "type");
            x.cardNumber = str(card, "number");
            x.idm = m.get("idm") == null ? null : new LinkedHashMap<>((Map<String, Object>) m.get("idm"));
            if (x.idm != null) x.terminalIds.add(str(x.idm, "imei"));
            for (Map<String, Object> msg : list(m, "messages")) x.messages.add(new LinkedHashMap<>(msg));
            for (Object f : (List<Object>) m.get("favorites")) x.favorites.add((String) f);
            members.put(x.no, x);
            for (Object token : (List<Object>) m.get("sessions")) sessions.put((String) token, new Session((String) token, x.no));
        }
        for (Map<String, Object> r : list(seed, "reservations")) {
            Reservation x = new Reservation();
            x.id = str(r, "id");
            x.member = str(r, "member");
            x.car = str(r, "car");
            x.returnStation = cars.get(x.car).station();
            x.status = str(r, "status");
            x.start = seededAt.plusMinutes(num(r, "startMinutes"));
            x.end = x.start.plusMinutes(num(r, "minutes"));
            x.bookedEnd = x.end;
            x.reservedAt = (x.start.isBefore(seededAt) ? x.start : seededAt).minusDays(3);
            if (!RESERVED.equals(x.status)) x.startedAt = x.start;
            if (RETURNED.equals(x.status)) x.returnedAt = x.end;
            x.usageDistance = r.get("distance") == null ? 0 : num(r, "distance");
            reservations.put(x.id, x);
        }
        for (Map<String, Object> b : list(seed, "blockages")) {
            LocalDateTime begin = seededAt.plusMinutes(num(b, "startMinutes"));
            blockages.add(new Blockage(str(b, "business"), begin, begin.plusMinutes(num(b, "minutes")), str(b, "message")));
        }
        for (Map<String, Object> p : list(seed, "places")) {
            places.add(new Place(str(p, "kind"), str(p, "name"), str(p, "address"), dbl(p, "lat"), dbl(p, "lon"),
                    str(p, "genre")));
        }
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS);
    }

    int appInt(String key) {
        return num(app, key);
    }

    Business businessOf(Car car) {
        return businesses.get(stations.get(car.station()).business());
    }

    Station stationOf(Car car) {
        return stations.get(car.station());
    }

    boolean active(Reservation r) {
        return RESERVED.equals(r.status) || IN_USE.equals(r.status) || EXTENDED.equals(r.status);
    }

    boolean inUse(Reservation r) {
        return IN_USE.equals(r.status) || EXTENDED.equals(r.status);
    }

    /** Periods in which the car can't be taken that overlap [from, to), or all of them when from is null. */
    List<LocalDateTime[]> busy(Car car, LocalDateTime from, LocalDateTime to, String exceptReservation) {
        List<LocalDateTime[]> out = new ArrayList<>();
        for (Reservation r : reservations.values()) {
            if (!r.car.equals(car.number()) || !active(r) || r.id.equals(exceptReservation)) continue;
            if (from == null || overlaps(r.start, r.end, from, to)) out.add(new LocalDateTime[]{r.start, r.end});
        }
        String business = stationOf(car).business();
        for (Blockage b : blockages) {
            if (!b.business().equals(business)) continue;
            if (from == null || overlaps(b.begin(), b.end(), from, to)) out.add(new LocalDateTime[]{b.begin(), b.end()});
        }
        out.sort((a, b) -> a[0].compareTo(b[0]));
        return out;
    }

    boolean available(Car car, LocalDateTime from, LocalDateTime to) {
        return from != null && to != null && from.isBefore(to) && busy(car, from, to, null).isEmpty();
    }

    static boolean overlaps(LocalDateTime aFrom, LocalDateTime aTo, LocalDateTime bFrom, LocalDateTime bTo) {
        return aFrom.isBefore(bTo) && bFrom.isBefore(aTo);
    }

    /** Car-share fee: time units, the cheapest mix with one kind of pack, or the night pack when asked for. */
    Fee fee(Car car, LocalDateTime from, LocalDateTime to, boolean nightPackWanted) {
        FeeClass f = feeClasses.get(car.feeClass());
        int minutes = (int) Math.max(0, (Duration.between(from, to).getSeconds() + 59) / 60);   // started minutes count
        int basic = units(minutes, f.unitMinutes()) * f.unitFee();
        Fee best = new Fee(basic, basic, null, 0, false);
        for (Pack p : f.packs()) {
            int count = minutes / p.minutes();
            int rest = minutes - count * p.minutes();
            int restFee = units(rest, f.unitMinutes()) * f.unitFee();
            if (rest > 0 && p.fee() < restFee) {     // one more pack is cheaper than the remaining units
                count++;
                restFee = 0;
            }
            int total = count * p.fee() + restFee;
            if (count > 0 && total < best.total()) best = new Fee(total, basic, p, count, false);
        }
        if (nightPackWanted && f.night() != null && isNight(from, to) && f.night().fee() < best.total()) {
            best = new Fee(f.night().fee(), basic, f.night(), 1, true);
        }
        return best;
    }

    /** A night pack covers a period starting at 18:00 or later and ending by 09:00 the next morning. */
    static boolean isNight(LocalDateTime from, LocalDateTime to) {
        LocalDateTime nightStart = from.getHour() < 9 ? from.toLocalDate().minusDays(1).atTime(18, 0) : from.toLocalDate().atTime(18, 0);
        return !from.isBefore(nightStart) && !to.isAfter(nightStart.plusHours(15));
    }

    /** Fee for the time beyond the planned return, in plain time units. */
    int overtimeFee(Car car, LocalDateTime plannedEnd, LocalDateTime actualEnd) {
        FeeClass f = feeClasses.get(car.feeClass());
        int over = (int) Math.max(0, Duration.between(plannedEnd, actualEnd).toMinutes());
        return units(over, f.unitMinutes()) * f.unitFee();
    }

    int distanceFee(Car car, int km) {
        return feeClasses.get(car.feeClass()).perKm() * km;
    }

    /** Rental fee: the smallest base block that covers the hours, else the largest one plus extra hours. */
    static int[] rentalFee(RentalPlan plan, LocalDateTime from, LocalDateTime to) {
        int hours = Math.max(1, units((int) Duration.between(from, to).toMinutes(), 60));
        RentalFee largest = null, over = null, fit = null;
        for (RentalFee f : plan.fees()) {
            if (f.overFlag()) { over = f; continue; }
            if (largest == null || f.unitNumber() > largest.unitNumber()) largest = f;
            if (f.unitNumber() >= hours && (fit == null || f.unitNumber() < fit.unitNumber())) fit = f;
        }
        if (fit != null) return new int[]{fit.fee(), fit.fee(), 0};
        int extra = over == null ? 0 : units(hours - largest.unitNumber(), over.unitNumber()) * over.fee();
        return new int[]{largest.fee() + extra, largest.fee(), extra};
    }

    RentalPlan plan(String code) {
        for (RentalShop s : shops.values()) for (RentalPlan p : s.plans()) if (p.code().equals(code)) return p;
        return null;
    }

    RentalShop shopOf(RentalPlan plan) {
        for (RentalShop s : shops.values()) if (s.plans().contains(plan)) return s;
        return null;
    }

    /** Latest time the reservation could run to: the next use of the car or the extension limit. */
    LocalDateTime extendableUntil(Reservation r) {
        LocalDateTime limit = r.bookedEnd.plusMinutes(appInt("maxExtendMinutes"));
        if (limit.isBefore(r.end)) limit = r.end;
        for (LocalDateTime[] b : busy(cars.get(r.car), r.end, limit, r.id)) {
            if (b[0].isBefore(limit)) limit = b[0].isBefore(r.end) ? r.end : b[0];
        }
        return limit;
    }

    /** Operations the app may do now, in ReservationStatusCode values: "40" use start, "11" extend. */
    List<String> allowedOperations(Reservation r) {
        List<String> ops = new ArrayList<>();
        LocalDateTime now = now();
        if (RESERVED.equals(r.status) && !now.isBefore(r.start.minusMinutes(appInt("useStartLeadMinutes")))
                && now.isBefore(r.end)) {
            ops.add(USE_START);
        }
        if (inUse(r) && extendableUntil(r).isAfter(r.end)) ops.add(EXTENDED);
        return ops;
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Reads "2024-05-01T10:00", "2024-05-01 10:00:00", "2024/05/01 10:00" or a bare date; null if absent or bad. */
    static LocalDateTime parseTime(Object value) {
        if (!(value instanceof String s) || s.isBlank()) return null;
        s = s.trim().replace('/', '-').replace(' ', 'T');
        try {
            return s.length() == 10 ? java.time.LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fmt(LocalDateTime t) {
        return t == null ? null : ISO.format(t);
    }

    static int units(int minutes, int unit) {
        return (minutes + unit - 1) / unit;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return v == null ? null : v.toString();
    }

    static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number n ? n.intValue() : Integer.parseInt(v.toString().trim());
    }

    static double dbl(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number n ? n.doubleValue() : Double.parseDouble(v.toString().trim());
    }

    static boolean bool(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Boolean b ? b : v != null && Boolean.parseBoolean(v.toString());
    }

    private static Pack pack(Map<String, Object> p) {
        return new Pack(str(p, "name"), p.get("minutes") == null ? 0 : num(p, "minutes"), num(p, "fee"));
    }
}
