/*
 * Stand-in for the business server that the app talks to (not the real server): the services of the other
 * hosts, served on the same port and answering from the stored rows: login (password and gesture), SMS codes
 * and password reset, user sync (saveUserInfo), payment (orders stay unpaid until a test calls
 * StubServer.markPaid), the taxi camera gateway, the vehicle-monitoring platform, exam booking (aycypx),
 * the provincial look-ups (amx) and the static agreement/privacy pages.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static stubserver.Procedures.fail;
import static stubserver.Procedures.map;
import static stubserver.StubServer.Answer;
import static stubserver.StubServer.Req;

final class Services {
    private final Store st;
    private final Procedures users;

    Services(Store st) { this.st = st; this.users = new Procedures(st); }

    Answer route(Req q) {
        String s = q.path;
        if (s.endsWith("/loginByGesture.do")) return gestureLogin(q);
        if (s.endsWith("/oa/login.do")) return passwordLogin(q);
        if (s.endsWith("/sms/appcode.do")) return smsCode(q);
        if (s.endsWith("/sms/driverPwdReset.do")) return pwdReset(q);
        if (s.endsWith("/user/saveUserInfo")) return saveUserInfo(q);
        if (s.endsWith("/pay/sendPayRequest.do")) return sendPay(q);
        if (s.endsWith("/pay/queryPay.do")) return queryPay(q);
        if (s.endsWith("/pay/push/payInfo.do")) return payInfo(q);
        if (s.endsWith("/basic/take/photo")) return takePhoto(q);
        if (s.endsWith("/basic/queryRealTimePic")) return realTimePics(q);
        if (s.contains("/photoURL/")) return photo(s.substring(s.indexOf("/photoURL/") + 10));
        if (s.endsWith("/sys/getToken.do")) return token();
        if (s.endsWith("/business/query/deviceRealInfo.do")) return deviceRealInfo(q);
        if (s.endsWith("/aycypx/admin/getStudentDossier.do")) return dossier(q);
        if (s.endsWith("/aycypx/admin/getExaminationPlan.do")) return plans(q);
        if (s.endsWith("/aycypx/admin/reservationExamination.do")) return reserve(q);
        if (s.endsWith("/aycypx/admin/cancleReservationExamination.do")) return cancelReservation(q);
        if (s.contains("/amx/")) return amx(q, s.substring(s.indexOf("/amx/") + 5));
        if (s.endsWith(".html")) return page(s.substring(s.lastIndexOf('/') + 1));
        return null;
    }

    static Answer json(Object o) { return Answer.json(o); }

    // ---------------------------------------------------------------- login (section 3.12)
    Map<String, Object> record(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"userName", "drvName", "account", "ssks", "authority", "zwjb", "sysName", "password", "gesture",
                "qxitem", "btnAuthority", "tel", "yhlx"}) m.put(k, Store.s(u, k));
        // the stored password is the encoded one the app sends (CryptoUtil: Base64 of the UTF-8 bytes)
        m.put("password", Store.s(u, "pwdEnc").isEmpty() ? Base64.getEncoder().encodeToString(Store.s(u, "password").getBytes(StandardCharsets.UTF_8)) : Store.s(u, "pwdEnc"));
        return m;
    }

    Answer loggedIn(Map<String, Object> u) {
        return json(map("status", "success", "result", record(u)))
                .header("Set-Cookie", "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "").toUpperCase() + "; Path=/");
    }

    Answer passwordLogin(Req q) {
        Map<String, Object> u = users.user(q.param("username"));
        String pwd = q.param("password");
        if (u == null || pwd.isEmpty() || !(pwd.equals(Store.s(u, "password")) || pwd.equals(Store.s(u, "pwdEnc")))) return json(fail("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef"));
        return loggedIn(u);
    }

    Answer gestureLogin(Req q) {
        Map<String, Object> u = users.user(q.param("username"));
        if (u == null) return json(fail("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef"));
        String g = q.param("gesture");
        if (g.isEmpty() || !g.equals(Store.s(u, "gesture"))) return json(fail("\u624b\u52bf\u5bc6\u7801\u9519\u8bef"));
        return loggedIn(u);
    }

    // ---------------------------------------------------------------- SMS, password reset, user sync (section 3.11, section 3.13)
    Answer smsCode(Req q) {
        String mobile = q.param("dests").trim();
        if (!mobile.matches("1\\d{10}")) return Answer.text(StubServer.JSON, "");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        Map<String, Object> row = st.first("SmsCode", "mobile", mobile);
        if (row == null) row = st.insert("SmsCode", map("mobile", mobile));
        Store.set(row, "code", code);
        Store.set(row, "sendTime", Store.now());
        return Answer.text(StubServer.JSON, code);
    }

    Answer pwdReset(Req q) {
        Map<String, Object> u = st.first(Procedures.USERS, "account", q.param("cardId"));
        if (u == null) return json(fail("\u8be5\u8eab\u4efd\u8bc1\u53f7\u672a\u6ce8\u518c"));
        Map<String, Object> sms = st.first("SmsCode", "mobile", Store.s(u, "tel"));
        if (sms == null || q.param("validateCode").isEmpty() || !q.param("validateCode").equals(Store.s(sms, "code"))) return json(fail("\u9a8c\u8bc1\u7801\u9519\u8bef"));
        return json(map("status", "success", "result", Store.s(u, "account")));
    }

    Answer saveUserInfo(Req q) {
        JsonObject p;
        try { p = q.param("param").isEmpty() ? q.json : JsonParser.parseString(q.param("param")).getAsJsonObject(); }
        catch (RuntimeException e) { return json(fail("param format error")); }
        if (p == null || Procedures.p(p, "cardID").isEmpty()) return json(fail("cardID is empty"));
        String card = Procedures.p(p, "cardID");
        Map<String, Object> u = st.first(Procedures.USERS, "account", card);
        if (u == null) u = st.insert(Procedures.USERS, map("account", card, "userName", card, "sysName", "\u9053\u8def\u8fd0\u8f93\u4ece\u4e1a\u4eba\u5458\u670d\u52a1", "authority", "\u9a7e\u9a76\u5458",
                "qxitem", Procedures.bits(150), "btnAuthority", Procedures.bits(1020, 981), "yhlx", "\u4e2a\u4eba", "gesture", ""));
        String[][] cols = {{"driverName", "drvName"}, {"pwd", "password"}, {"gesture", "gesture"}, {"tel", "tel"},
                {"model", "model"}, {"sdk", "sdk"}, {"release", "release"}};
        for (String[] c : cols) if (!Procedures.p(p, c[0]).isEmpty()) Store.set(u, c[1], Procedures.p(p, c[0]));
        return json(map("status", "success"));
    }

    // ---------------------------------------------------------------- payment (section 3.16)
    Answer sendPay(Req q) {
        String card = q.param("idCard");
        if (card.isEmpty()) return json(map("state", "failed", "error", "\u7f3a\u5c11\u8eab\u4efd\u8bc1\u53f7"));
        boolean taxi = q.path.contains("/zzsq/");
        String table = taxi ? "RFPxKsf" : "RFPxKsf_Yz";
        List<Map<String, Object>> unpaid = new ArrayList<>();
        for (Map<String, Object> r : st.find(table, "SfZh", card)) if (Store.s(r, "SfSjBh").isEmpty()) unpaid.add(r);
        double amount = 0;
        for (Map<String, Object> r : unpaid) amount += Store.integer(Store.get(r, taxi ? "Je" : "JfZe"), 0);
        if (!taxi && unpaid.isEmpty()) {
            Map<String, Object> due = st.first("RFV_PxXy_KhyDsf", "SfZh", card);
            if (due == null) return json(map("state", "failed", "error", "\u6ca1\u6709\u5f85\u7f34\u8d39\u9879\u76ee"));
            String je = q.param("itemId").isEmpty() ? Store.s(due, "Je") : q.param("itemId");
            unpaid.add(st.insert(table, map("SjName", Store.s(due, "SjName"), "PxZh", Store.s(due, "PxZh"), "SfZh", card, "KsKm", Store.s(due, "KsKm"),
                    "KsLx", Store.s(due, "KsKm"), "JfZe", Store.number(new java.math.BigDecimal(je.matches("\\d+(\\.\\d+)?") ? je : "0")),
                    "PxLb", Store.s(due, "CyLb"), "Zt", "0")));
            amount = Store.integer(Store.get(unpaid.get(0), "JfZe"), 0);
        }
        if (unpaid.isEmpty()) return json(map("state", "failed", "error", "\u6ca1\u6709\u5f85\u7f34\u8d39\u9879\u76ee"));
        String order = "PAY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ThreadLocalRandom.current().nextInt(1000));
        for (Map<String, Object> r : unpaid) Store.set(r, "OrderNo", order);
        st.insert("PayOrder", map("order_no", order, "idCard", card, "amount", amount, "pxzh", q.param("pxzh"), "trainId", q.param("trainId"),
                "pxZt", q.param("pxZt"), "feeTable", table, "paid", "0", "createTime", Store.now(), "payTime", ""));
        return json(map("state", "success", "qrcode", Base64.getEncoder().encodeToString(Images.png("weixin://pay/" + order, 84)), "order_no", order));
    }

    String orderNo(Req q) {
        if (!q.param("order_no").isEmpty()) return q.param("order_no");
        try {
            JsonObject jo = JsonParser.parseString(q.param("jo")).getAsJsonObject();
            return Procedures.p(jo.getAsJsonObject("params"), "order_no");
        } catch (RuntimeException e) { return ""; }
    }

    Answer queryPay(Req q) {
        Map<String, Object> o = st.first("PayOrder", "order_no", orderNo(q));
        if (o == null) return json(map("return_code", 2, "return_msg", "\u8ba2\u5355\u4e0d\u5b58\u5728"));
        boolean paid = "1".equals(Store.s(o, "paid"));
        return json(map("return_code", paid ? 0 : 1, "return_msg", paid ? "\u652f\u4ed8\u6210\u529f" : "\u672a\u652f\u4ed8", "order_no", Store.s(o, "order_no")));
    }

    Answer payInfo(Req q) {
        Map<String, Object> o = st.first("PayOrder", "order_no", orderNo(q));
        if (o == null) return json(fail("\u8ba2\u5355\u4e0d\u5b58\u5728"));
        Store.set(o, "pushTime", Store.now());
        return json(map("status", "success", "paid", Store.s(o, "paid")));
    }

    // ---------------------------------------------------------------- taxi camera gateway (section 3.15)
    Map<String, Object> vehicle(String plate) {
        Map<String, Object> v = st.first("VehicleGps", "Cph", plate);
        if (v == null && !plate.startsWith("\u8c6b")) v = st.first("VehicleGps", "Cph", "\u8c6b" + plate);
        if (v == null && plate.startsWith("\u8c6b")) v = st.first("VehicleGps", "Cph", plate.substring(1));
        return v;
    }

    Answer takePhoto(Req q) {
        Map<String, Object> v = vehicle(q.param("vehicleNo"));
        if (v == null) return json(map("resultMessage", "{\"success\":\"false\",\"msg\":\"\u8f66\u8f86\u4e0d\u5728\u7ebf\"}", "msg", "\u8f66\u8f86\u4e0d\u5728\u7ebf"));
        Map<String, Object> a = map("vehicleNo", Store.s(v, "Cph"), "lat", Store.get(v, "lat"), "lng", Store.get(v, "lng"), "gpsTime", Store.s(v, "gpsTime"));
        if ("1".equals(q.param("istake"))) {
            String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            for (String ch : q.param("channels").split(",")) {
                if (ch.trim().isEmpty()) continue;
                Map<String, Object> stored = st.first("TaxiPhoto", "vehicleNo", Store.s(v, "Cph"), "channel", ch.trim());
                if (stored == null) continue;
                st.insert("TaxiPhoto", map("vehicleNo", Store.s(v, "Cph"), "channel", ch.trim(), "takeTime", Store.now(),
                        "mediaUrl", Store.s(v, "Cph").replaceAll("[^A-Za-z0-9]", "") + "_" + ch.trim() + "_" + stamp + ".jpg", "data", Store.s(stored, "data")));
            }
        }
        a.put("resultMessage", "{\"success\":\"true\"}");
        return json(a);
    }

    Answer realTimePics(Req q) {
        Map<String, Object> v = vehicle(q.param("vehicleNo"));
        List<Object> media = new ArrayList<>();
        if (v != null) for (Map<String, Object> p : st.find("TaxiPhoto", "vehicleNo", Store.s(v, "Cph"))) {
            String t = Store.s(p, "takeTime");
            if (!q.param("startDate").isEmpty() && t.compareTo(q.param("startDate")) < 0) continue;
            if (!q.param("endDate").isEmpty() && t.compareTo(q.param("endDate")) > 0) continue;
            media.add(map("mediaUrl", Store.s(p, "mediaUrl"), "channel", Store.s(p, "channel"), "takeTime", t));
        }
        return json(map("vehicleNo", q.param("vehicleNo"), "mediaInfos", media));
    }

    Answer photo(String mediaUrl) {
        Map<String, Object> p = st.first("TaxiPhoto", "mediaUrl", mediaUrl);
        if (p == null) return json(fail("\u7167\u7247\u4e0d\u5b58\u5728")).status(404);
        Answer a = new Answer();
        a.type = "image/png";
        a.body = Base64.getDecoder().decode(Store.s(p, "data"));
        return a;
    }

    // ---------------------------------------------------------------- vehicle monitoring (section 3.14)
    Answer token() {
        String t = UUID.randomUUID().toString().replace("-", "");
        st.insert("MonitorToken", map("token", t, "createTime", Store.now()));
        return json(map("status", "success", "data", t)).header("Set-Cookie", "JSESSIONID=" + t.substring(0, 16).toUpperCase() + "; Path=/");
    }

    Answer deviceRealInfo(Req q) {
        if (st.first("MonitorToken", "token", q.param("token")) == null) return json(fail("token\u65e0\u6548\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6"));
        Map<String, Object> v = vehicle(q.param("keyWord"));
        if (v == null) return json(StubServer.failed("\u6ca1\u6709\u67e5\u8be2\u5230\u8f66\u8f86\u5b9e\u65f6\u4fe1\u606f"));
        return json(StubServer.success(Collections.singletonList(map("vehicleNo", Store.s(v, "Cph"), "latitude", Store.get(v, "lat"),
                "longitude", Store.get(v, "lng"), "sendTime", Store.s(v, "gpsTime"), "speed", Store.get(v, "speed")))));
    }

    // ---------------------------------------------------------------- exam booking (section 3.17)
    static Map<String, Object> msg(String m) { return map("status", "failed", "msg", m); }

    Answer dossier(Req q) {
        Map<String, Object> r = q.param("pxzh").isEmpty() ? st.first("RFV_Train_Test", "SfZh", q.param("SfZh"))
                : st.first("RFV_Train_Test", "SfZh", q.param("SfZh"), "PxZh", q.param("pxzh"));
        if (r == null) return json(msg("\u672a\u627e\u5230\u5b66\u5458\u6863\u6848"));
        return json(StubServer.success(Collections.singletonList(map("studentId", Store.s(r, "studentId"), "name", Store.s(r, "SjName")))));
    }

    Answer plans(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : st.source("ExamPlan")) {
            String day = Store.s(p, "examBegTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!q.param("caseNo").isEmpty() && !q.param("caseNo").equals(Store.s(p, "caseNo"))) continue;
            if (!q.param("type").isEmpty() && !q.param("type").equals(Store.s(p, "type"))) continue;
            if (!q.param("begnDate").isEmpty() && day.compareTo(q.param("begnDate")) < 0) continue;
            if (!q.param("endDate").isEmpty() && day.compareTo(q.param("endDate")) > 0) continue;
            out.add(map("planNo", Store.s(p, "planNo"), "fieldName", Store.s(p, "fieldName"), "examBegTime", Store.s(p, "examBegTime"),
                    "examEndTime", Store.s(p, "examEndTime"), "planNum", Store.s(p, "planNum"), "reservationNum", Store.integer(Store.get(p, "reservationNum"), 0),
                    "subject", Store.s(p, "subject"), "caseNo", Store.s(p, "caseNo"), "type", Store.s(p, "type")));
        }
        return json(out.isEmpty() ? msg("\u6ca1\u6709\u53ef\u9884\u7ea6\u7684\u8003\u8bd5\u8ba1\u5212") : StubServer.success(out));
    }

    Answer reserve(Req q) {
        Map<String, Object> plan = st.first("ExamPlan", "planNo", q.param("planNo"));
        if (plan == null) return json(msg("\u8003\u8bd5\u8ba1\u5212\u4e0d\u5b58\u5728"));
        if (st.first("RFV_Train_Test", "studentId", q.param("studentId")) == null) return json(msg("\u5b66\u5458\u4e0d\u5b58\u5728"));
        if (st.first("ExamReservation", "studentId", q.param("studentId"), "planNo", q.param("planNo")) != null) return json(msg("\u5df2\u9884\u7ea6\u8be5\u8003\u8bd5\u8ba1\u5212"));
        int n = Store.integer(Store.get(plan, "reservationNum"), 0);
        if (n >= Store.integer(Store.get(plan, "planNum"), 0)) return json(msg("\u8be5\u8003\u8bd5\u8ba1\u5212\u9884\u7ea6\u4eba\u6570\u5df2\u6ee1"));
        String no = st.newNo("YY");
        st.insert("ExamReservation", map("reservation_no", no, "studentId", q.param("studentId"), "planNo", q.param("planNo"), "createTime", Store.now()));
        Store.set(plan, "reservationNum", (long) n + 1);
        return json(map("status", "success", "data", map("reservation_no", no)));
    }

    Answer cancelReservation(Req q) {
        Map<String, Object> r = st.first("ExamReservation", "reservation_no", q.param("reservationNo"), "studentId", q.param("studentId"));
        if (r == null) return json(msg("\u9884\u7ea6\u8bb0\u5f55\u4e0d\u5b58\u5728"));
        st.table("ExamReservation").rows.remove(r);
        Map<String, Object> plan = st.first("ExamPlan", "planNo", Store.s(r, "planNo"));
        if (plan != null) Store.set(plan, "reservationNum", (long) Math.max(0, Store.integer(Store.get(plan, "reservationNum"), 0) - 1));
        return json(map("status", "success", "msg", "\u53d6\u6d88\u6210\u529f"));
    }

    // ---------------------------------------------------------------- provincial look-ups (section 3.18) and static pages
    Answer amx(Req q, String rest) {
        String tail = rest.contains("/") ? rest.substring(rest.indexOf('/') + 1) : rest;
        String table;
        String[] keys;
        switch (tail) {
            case "cert": table = "amx_cert"; keys = new String[]{"SFZH", "XM"}; break;
            case "hyt/owner": table = "amx_owner"; keys = new String[]{"YHMC", "JYXKZH"}; break;
            case "kyt/vehicle": table = "amx_kyt_vehicle"; keys = new String[]{"CPH", "DLYSZH"}; break;
            case "hyt/vehicle": table = "amx_hyt_vehicle"; keys = new String[]{"CPH", "DLYSZH"}; break;
            default: return null;
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : st.source(table)) {
            boolean ok = true;
            for (String k : keys) {
                String want = q.param(k).trim();
                if (want.isEmpty()) continue;
                String have = Store.s(r, k);
                ok &= k.equals("CPH") ? have.contains(want) || want.contains(have) && !have.isEmpty() : have.equalsIgnoreCase(want);
            }
            if (ok) out.add(r);
        }
        return json(out.isEmpty() ? StubServer.failed("\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e") : StubServer.success(out));
    }

    Answer page(String name) {
        Map<String, Object> p = st.first("StaticPage", "name", name);
        if (p == null) return null;
        return Answer.text("text/html;charset=UTF-8", Store.s(p, "html"));
    }
}
