/*
 * Stand-in for the business server that the app talks to (not the real server): the stored procedures of
 * submit2.do (jo={"name":..,"params":{..}}). Each one changes the stored rows by one rule (server.md section 3, section 4, section 6)
 * and answers {"status":"success","result":[..recordset rows.., {"sBackValue":..,"sRet":..}]} or
 * {"status":"failed","reason":..}. A name without a rule answers failed "unknown procedure <name>" (in Chinese).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Procedures {
    static final String USERS = "RFUser";

    /** An approval business: its table, key column and the ZtIdx of its \u53d7\u7406 / \u627f\u529e / \u529e\u7ed3 to-do lists (section 4.1). */
    static final class Biz {
        final String table, key; final int[] states;
        Biz(String table, String key, int... states) { this.table = table; this.key = key; this.states = states; }
    }

    static final Biz WYCL = new Biz("RFWyClxx", "Cph", 3, 4, 5), DRV = new Biz("RFPXXY", "PxZh", 7, 10, 11),
            GT = new Biz("RFQyDl_Gt", "Cph", 1, 2, 3), BG = new Biz("RFWyQyBg", "Xh", 0, 21, 22),
            YZ = new Biz("RFPxXy_Yz", "PxZh", 8, 21, 22), XY = new Biz("RFClxx", "Cph", 5, 6, 7);
    static final String[] STAGE = {"\u53d7\u7406", "\u627f\u529e", "\u529e\u7ed3"}, PREFIX = {"Sl", "Cb", "Bj"}, AGREE = {"\u540c\u610f\u53d7\u7406", "\u5efa\u8bae\u8bb8\u53ef", "\u540c\u610f\u8bb8\u53ef"};
    /** procedure name \u2192 {Biz, stage index, batch parameter or null}. */
    static final Map<String, Object[]> APPROVALS = new LinkedHashMap<>();

    static {
        approval(WYCL, "CphAll", "up_WyCl_XkSlSp", "up_WyCl_XkCbSp", "up_WyCl_XkFzrSp", "up_WyCl_XkSl_PlSp", "up_WyCl_XkCb_PlSp", "up_WyCl_XkFzrSp_Pl");
        approval(DRV, "PxZhAll", "up_Drv_XkSlSp", "up_Drv_XkCbSp", "up_Drv_XkFzrSp", "up_Drv_XkSl_PlSp", "up_Drv_XkCb_PlSp", "up_Drv_XkFzr_PlSp");
        approval(GT, "CphAll", "up_JyXkGt_XkSlSp", "up_JyXkGt_XkCbSp", "up_JyXkGt_XkBjSp", "up_JyXkGt_XkSl_PlSp", "up_JyXkGt_XkCb_PlSp", "up_JyXkGt_XkBj_PlSp");
        approval(BG, "XhAll", null, null, null, "up_WyJyBg_XkSl_PlSp", "up_WyJyBg_XkCb_PlSp", "up_WyJyBg_XkBj_PlSp");
        approval(YZ, "PxZhAll", "up_YzDrv_XkSlSp", "up_YzDrv_XkCbSp", "up_YzDrv_XkFzrSp", "up_YzDrv_XkSl_PlSp", "up_YzDrv_XkCb_PlSp", "up_YzDrv_XkFzr_PlSp");
        approval(XY, "CphAll", null, null, null, "up_XyCl_XkSl_PlSp", "up_XyCl_XkCb_PlSp", "up_XyCl_XkBj_PlSp");
    }

    private static void approval(Biz b, String batchParam, String... names) {
        for (int i = 0; i < 6; i++) if (names[i] != null) APPROVALS.put(names[i], new Object[]{b, i % 3, i < 3 ? null : batchParam});
    }

    /** Names of every procedure with a rule (approvals included). */
    static final List<String> OTHERS = Arrays.asList("up_Register2", "up_Sys_YhZx", "up_UserResetPwd", "up_Driver_ZxSq",
            "up_DrvZgz_BzSq", "up_DrvZgz_HzSq", "up_YzDrv_BHzSq", "up_ClWxJyBaSq", "up_WyCl_SySq", "up_WyCl_Wj", "up_XyCl_Wj_New",
            "up_XyCl_Sy", "up_PxXyKsYy", "up_PxXy_KsYy_Yz", "up_PxXyKsYyDel", "up_PxXy_KsYyQx_Yz", "up_PxXyKsYyJc",
            "up_PxXyKsSfJc", "up_PxKs_JfSq_JfWc_Yz", "up_PxKs_JfWc", "up_PxXyCjCx2", "up_YzDrvMnKs_MakeSj", "up_FinExam_Yz",
            "up_PxBmToOld", "up_PxBmToOld_KHW", "up_PxBm2", "up_ShowProgress_App", "up_ShowProgress_YzDrv", "up_GetRevInfo",
            "up_OA_SwKyBl", "up_OA_GetKyBlYj", "up_OA_SwKsBl", "up_OA_GetKsBlYj", "up_OA_SwPy_Ld", "up_OA_GetNbYj", "up_OA_SwNb");

    private final Store st;

    Procedures(Store st) { this.st = st; }

    // ---------------------------------------------------------------- answers
    static Map<String, Object> fail(String reason) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "failed");
        m.put("reason", reason);
        return m;
    }

    static Map<String, Object> ok(String back) { return okRows(Collections.emptyList(), back); }

    static Map<String, Object> okRows(List<Map<String, Object>> rows, String back) {
        List<Object> result = new ArrayList<>(rows);
        result.add(map("sBackValue", back, "sRet", "0"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("result", result);
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A parameter by name, case-insensitively; "" when absent. */
    static String p(JsonObject params, String name) {
        if (params == null) return "";
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getKey().equalsIgnoreCase(name)) continue;
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) return "";
            return v.isJsonPrimitive() ? v.getAsString().trim() : v.toString();
        }
        return "";
    }

    /** All parameters except the output ones, as a row. */
    static Map<String, Object> values(JsonObject params, String... skip) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<String> sk = new ArrayList<>(Arrays.asList("sBackValue", "sRet"));
        sk.addAll(Arrays.asList(skip));
        outer:
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            for (String s : sk) if (s.equalsIgnoreCase(e.getKey())) continue outer;
            m.put(e.getKey(), Store.plain(e.getValue()));
        }
        return m;
    }

    static List<String> split(String all) {
        List<String> out = new ArrayList<>();
        for (String s : all.split("[|,\uff0c;\uff1b\u3001]")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    Map<String, Object> user(String nameOrAccount) {
        Map<String, Object> u = st.first(USERS, "account", nameOrAccount);
        return u != null ? u : st.first(USERS, "userName", nameOrAccount);
    }

    // ---------------------------------------------------------------- dispatch
    Map<String, Object> call(String name, JsonObject p) {
        if (p == null) p = new JsonObject();
        Object[] ap = APPROVALS.get(name);
        if (ap != null) return approve((Biz) ap[0], (Integer) ap[1], (String) ap[2], p);
        switch (name) {
            case "up_Register2": return register(p);
            case "up_Sys_YhZx": return deregister(p);
            case "up_UserResetPwd": return resetPwd(p);
            case "up_Driver_ZxSq": return certRequest("RFDriver_QzZx", "SfZh", p(p, "SfZh"), null, p);
            case "up_DrvZgz_BzSq": return certRequest("RFDriver_BHz", "ZgZh", p(p, "ZgZh"), "\u8865\u8bc1", p);
            case "up_DrvZgz_HzSq": return certRequest("RFDriver_BHz", "ZgZh", p(p, "ZgZh"), "\u6362\u8bc1", p);
            case "up_YzDrv_BHzSq": return roadCertRequest(p);
            case "up_ClWxJyBaSq": return filing(p);
            case "up_WyCl_SySq": return onlineAnnual(p);
            case "up_WyCl_Wj": return onlineOutside(p);
            case "up_XyCl_Wj_New": return taxiMeter(p);
            case "up_XyCl_Sy": return taxiAnnual(p);
            case "up_PxXyKsYy": return bookSession(p);
            case "up_PxXyKsYyDel": return cancelSession(p);
            case "up_PxXyKsYyJc": return hasBooking(p);
            case "up_PxXy_KsYy_Yz": return bookPlan(p);
            case "up_PxXy_KsYyQx_Yz": return cancelPlan(p);
            case "up_PxXyKsSfJc": return feeDue(p);
            case "up_PxKs_JfSq_JfWc_Yz": return feePaid("RFPxKsf_Yz", p);
            case "up_PxKs_JfWc": return feePaid("RFPxKsf", p);
            case "up_PxXyCjCx2": return taxiScore(p);
            case "up_YzDrvMnKs_MakeSj": return makePaper(p);
            case "up_FinExam_Yz": return gradePaper(p);
            case "up_PxBmToOld": return withdraw("RFPXXY", p(p, "sSfZh"), null, p(p, "sZxr"));
            case "up_PxBmToOld_KHW": return withdraw("RFPxXy_Yz", p(p, "sSfZh"), p(p, "sPxLb"), p(p, "sZxr"));
            case "up_PxBm2": return taxiApplication(p);
            case "up_ShowProgress_App": return progress("RFPXXY", p(p, "card_id"), 12);
            case "up_ShowProgress_YzDrv": return driverProgress(p(p, "card_id"));
            case "up_GetRevInfo": return revInfo(p(p, "username"));
            case "up_OA_GetKyBlYj": return opinion(p(p, "sCyrAll"), "\u8bf7%s\u534f\u52a9\u529e\u7406\u3002", "\u5df2\u529e\u7406\u3002");
            case "up_OA_GetKsBlYj": return opinion(p(p, "sCyrAll"), "\u8bf7%s\u9605\u529e\u3002", "\u5df2\u9605\u3002");
            case "up_OA_GetNbYj": return opinion(p(p, "sCyrAll"), "\u8bf7%s\u9605\u793a\u3002", "\u5df2\u9605\u3002");
            case "up_OA_SwKyBl": return clerkHandle(p);
            case "up_OA_SwKsBl": return departmentHandle(p);
            case "up_OA_SwPy_Ld": return leaderSign(p);
            case "up_OA_SwNb": return propose(p);
            default: return fail("\u672a\u77e5\u8fc7\u7a0b " + name);
        }
    }

    // ---------------------------------------------------------------- approvals (section 4.1)
    Map<String, Object> approve(Biz b, int stage, String batchParam, JsonObject p) {
        int want = b.states[stage], next = stage < 2 ? b.states[stage + 1] : b.states[2] + 1;
        String spJg = batchParam == null ? p(p, "SpJg") : "";
        if (spJg.isEmpty()) spJg = AGREE[stage];
        boolean reject = spJg.contains("\u9a73\u56de") || spJg.contains("\u4e0d\u540c\u610f");
        String spNr = p(p, "SpNr"), lrr = p(p, "Lrr");
        List<String> ids = batchParam == null ? Collections.singletonList(p(p, b.key)) : split(p(p, batchParam));
        if (ids.isEmpty() || ids.get(0).isEmpty()) return fail("\u7f3a\u5c11\u53c2\u6570 " + (batchParam == null ? b.key : batchParam));
        int done = 0;
        List<String> skipped = new ArrayList<>();
        for (String id : ids) {
            List<Map<String, Object>> rows = st.find(b.table, b.key, id);
            if (rows.isEmpty()) {
                if (batchParam == null) return fail("\u672a\u627e\u5230\u8bb0\u5f55 " + id);
                skipped.add(id); continue;
            }
            boolean any = false;
            for (Map<String, Object> r : rows) {
                if (Store.integer(Store.get(r, "ZtIdx"), Integer.MIN_VALUE) != want) continue;
                any = true;
                String pre = PREFIX[stage], today = Store.now();
                Store.set(r, "ZtIdx", (long) (reject ? -1 : next));
                Store.set(r, "SpJg", spJg);
                Store.set(r, "SpNr", spNr);
                Store.set(r, "SpRq", today);
                Store.set(r, pre + "SpJg", spJg);
                Store.set(r, pre + "Spr", lrr);
                Store.set(r, pre + "SpRq", today);
                Store.set(r, pre + "SpNr", spNr.isEmpty() ? spJg : spNr);
                if (Store.colName(r, pre + "SprD") != null) {
                    Store.set(r, pre + "SprD", lrr);
                    Store.set(r, pre + "SpRqD", today);
                    Store.set(r, pre + "SpNrD", spNr.isEmpty() ? spJg : spNr);
                }
            }
            if (any) done++;
            else if (batchParam == null) return fail("\u8bb0\u5f55 " + id + " \u5f53\u524d\u72b6\u6001(ZtIdx=" + Store.s(rows.get(0), "ZtIdx") + ")\u4e0d\u5728\u5f85" + STAGE[stage] + "\u73af\u8282");
            else skipped.add(id);
        }
        if (done == 0) return fail("\u6ca1\u6709\u5904\u4e8e\u5f85" + STAGE[stage] + "\u72b6\u6001\u7684\u8bb0\u5f55: " + String.join(",", skipped));
        if (batchParam != null) return ok((reject ? "\u5df2\u9a73\u56de" : "\u5ba1\u6279\u6210\u529f") + "\uff0c\u5171" + done + "\u6761" + (skipped.isEmpty() ? "" : "\uff0c\u672a\u5904\u7406: " + String.join(",", skipped)));
        return ok(reject ? "\u5df2\u9a73\u56de" : "\u5ba1\u6279\u6210\u529f");
    }

    // ---------------------------------------------------------------- accounts (section 4.3)
    static String bits(int n, int... ones) {
        char[] c = new char[n];
        Arrays.fill(c, '0');
        for (int i : ones) if (i >= 1 && i <= n) c[i - 1] = '1';
        return new String(c);
    }

    Map<String, Object> register(JsonObject p) {
        String card = p(p, "sCardID").isEmpty() ? p(p, "sYhZh") : p(p, "sCardID");
        if (card.isEmpty()) return fail("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        String name = p(p, "sDrvName"), tel = p(p, "sTel"), pwd = p(p, "sPwd"), yhlx = p(p, "sYhLx");
        Map<String, Object> reg = null;
        for (Map<String, Object> r : st.find("RFRegInfo", "cardID", card)) if (!"\u6ce8\u9500\u6210\u529f".equals(Store.s(r, "Zt"))) reg = r;
        boolean isNew = reg == null;
        if (!yhlx.isEmpty() && !isNew) return fail("\u8be5\u8eab\u4efd\u8bc1\u53f7\u5df2\u6ce8\u518c");
        if (isNew && (name.isEmpty() || pwd.isEmpty())) return fail("\u59d3\u540d\u548c\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        if (isNew) {
            reg = st.insert("RFRegInfo", map("cardID", card, "yhzh", p(p, "sYhZh").isEmpty() ? card : p(p, "sYhZh"), "drvName", name,
                    "tel", tel, "YhLx", yhlx, "Zt", "\u6ce8\u518c\u6210\u529f", "RegRq", Store.now()));
        } else {
            if (!name.isEmpty()) Store.set(reg, "drvName", name);
            if (!tel.isEmpty()) Store.set(reg, "tel", tel);
            Store.set(reg, "XgRq", Store.now());
        }
        for (String k : new String[]{"sModel", "sSdk", "sRelease"}) if (!p(p, k).isEmpty()) Store.set(reg, k.substring(1), p(p, k));
        Map<String, Object> u = st.first(USERS, "account", card);
        if (u == null) {
            st.insert(USERS, map("userName", card, "drvName", name, "account", card, "password", "", "pwdEnc", pwd, "gesture", "",
                    "ssks", "", "authority", "\u9a7e\u9a76\u5458", "zwjb", "", "sysName", "\u9053\u8def\u8fd0\u8f93\u4ece\u4e1a\u4eba\u5458\u670d\u52a1", "qxitem", bits(150),
                    "btnAuthority", bits(1020, 981), "tel", tel, "yhlx", yhlx.isEmpty() ? "\u4e2a\u4eba" : yhlx));
        } else {
            if (!name.isEmpty()) Store.set(u, "drvName", name);
            if (!tel.isEmpty()) Store.set(u, "tel", tel);
            if (!pwd.isEmpty() && !pwd.equals(Store.s(u, "pwdEnc"))) { Store.set(u, "pwdEnc", pwd); Store.set(u, "password", ""); }
        }
        return ok(isNew ? "\u6ce8\u518c\u6210\u529f" : "\u4fee\u6539\u6210\u529f");
    }

    Map<String, Object> deregister(JsonObject p) {
        String who = p(p, "YhMc");
        Map<String, Object> u = user(who);
        if (u == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728: " + who);
        if ("\u7cfb\u7edf\u7ba1\u7406".equals(Store.s(u, "userName"))) return fail("\u7cfb\u7edf\u7ba1\u7406\u8d26\u53f7\u4e0d\u80fd\u6ce8\u9500");
        st.table(USERS).rows.remove(u);
        for (Map<String, Object> r : st.find("RFRegInfo", "cardID", Store.s(u, "account"))) { Store.set(r, "Zt", "\u6ce8\u9500\u6210\u529f"); Store.set(r, "ZxRq", Store.now()); }
        return ok("\u6ce8\u9500\u6210\u529f");
    }

    Map<String, Object> resetPwd(JsonObject p) {
        Map<String, Object> u = user(p(p, "sUserName"));
        if (u == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
        if (!p(p, "sNewPwd").equals(p(p, "sReNewpwd"))) return fail("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
        if (p(p, "sNewPwd").isEmpty()) return fail("\u65b0\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        if (!p(p, "sTel").isEmpty() && !p(p, "sTel").equals(Store.s(u, "tel"))) return fail("\u624b\u673a\u53f7\u4e0e\u6ce8\u518c\u4fe1\u606f\u4e0d\u7b26");
        Store.set(u, "pwdEnc", p(p, "sNewPwd"));
        Store.set(u, "password", "");
        return ok("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f");
    }

    // ---------------------------------------------------------------- driver self-service (section 4.2)
    /** Cancellation (RFDriver_QzZx) or re-issue/renewal (RFDriver_BHz) of a qualification certificate held in RFDriver. */
    Map<String, Object> certRequest(String table, String keyCol, String key, String lx, JsonObject p) {
        if (key.isEmpty()) return fail("\u7f3a\u5c11\u53c2\u6570 " + keyCol);
        Map<String, Object> cert = st.first("RFDriver", keyCol, key);
        if (cert == null) return fail("\u672a\u67e5\u8be2\u5230\u4ece\u4e1a\u8d44\u683c\u8bc1\u4fe1\u606f: " + key);
        Map<String, Object> row = null;
        for (Map<String, Object> r : st.find(table, keyCol, key)) if (Store.integer(Store.get(r, "ZtIdx"), 0) == 0 && (lx == null || lx.equals(Store.s(r, "Lx")))) row = r;
        if (row == null) row = st.insert(table, map("Xh", st.newNo(lx == null ? "ZX" : "BH"), "ZtIdx", 0L));
        for (Map.Entry<String, Object> e : values(p).entrySet()) if (!e.getKey().equalsIgnoreCase("CyZgLb")) Store.set(row, e.getKey(), e.getValue());
        Store.set(row, "SfZh", Store.s(cert, "SfZh"));
        Store.set(row, "ZgZh", Store.s(cert, "ZgZh"));
        Store.set(row, "SjName", Store.s(cert, "SjName"));
        Store.set(row, "CyZgLb", Store.s(cert, "CyZgLb"));
        if (lx != null) { Store.set(row, "Lx", lx); Store.set(row, "CyZgLbNew", p(p, "CyZgLb").isEmpty() ? Store.s(cert, "CyZgLb") : p(p, "CyZgLb")); }
        Store.set(row, "SqRq", Store.now());
        return ok(Store.s(row, "Xh"));
    }

    Map<String, Object> roadCertRequest(JsonObject p) {
        if (p(p, "SfZh").isEmpty()) return fail("\u7f3a\u5c11\u53c2\u6570 SfZh");
        Map<String, Object> row = null;
        for (Map<String, Object> r : st.find("RFYzDriver_BHz", "SfZh", p(p, "SfZh"), "SqLx", p(p, "SqLx"))) if (Store.integer(Store.get(r, "ZtIdx"), 0) == 0) row = r;
        if (row == null) row = st.insert("RFYzDriver_BHz", map("Xh", st.newNo("BH"), "ZtIdx", 0L));
        for (Map.Entry<String, Object> e : values(p).entrySet()) Store.set(row, e.getKey(), e.getValue());
        Store.set(row, "SqRq", Store.now());
        return ok(Store.s(row, "Xh"));
    }

    Map<String, Object> filing(JsonObject p) {
        String xh = p(p, "Xh");
        Map<String, Object> row = xh.isEmpty() ? null : st.first("RFClWxJyBa", "Xh", xh);
        if (row == null) {
            row = st.insert("RFClWxJyBa", map("Xh", xh.isEmpty() ? st.newNo("BA") : xh, "ZtIdx", "0", "LrRq", Store.now()));
        } else if ("1".equals(Store.s(row, "ZtIdx"))) {
            // an approved filing is not edited; a change (BaLb 1), suspension (8) or cancellation (9) of it is a new filing
            if (Store.integer(p(p, "BaLb"), 0) == 0) return fail("\u5907\u6848\u5df2\u5ba1\u6838\u901a\u8fc7\uff0c\u4e0d\u80fd\u4fee\u6539");
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.remove("Lsh");
            copy.putAll(map("Xh", st.newNo("BA"), "ZtIdx", "0", "LrRq", Store.now()));
            row = st.insert("RFClWxJyBa", copy);
        }
        for (Map.Entry<String, Object> e : values(p, "Xh").entrySet()) Store.set(row, e.getKey(), e.getValue());
        return ok(Store.s(row, "Xh"));
    }

    // ---------------------------------------------------------------- inspections (section 4.1)
    Map<String, Object> onlineAnnual(JsonObject p) {
        Map<String, Object> row = null;
        for (Map<String, Object> r : st.find("RFWyCl_Sy", "Cph", p(p, "Cph"))) if (Store.integer(Store.get(r, "ZtIdx"), 0) == 0) row = r;
        if (row == null) return fail("\u8f66\u8f86 " + p(p, "Cph") + " \u6ca1\u6709\u5f85\u5ba1\u9a8c\u8bb0\u5f55");
        for (String k : new String[]{"BxZl", "BxQsRq", "BxZzRq", "ZgZh", "Lrr"}) Store.set(row, k, p(p, k));
        Map<String, Object> drv = st.first("RFDriver", "ZgZh", p(p, "ZgZh"));
        if (drv != null) for (String k : new String[]{"SjName", "SfZh", "LxDh"}) Store.set(row, k, Store.s(drv, k));
        Store.set(row, "ZtIdx", 1L);
        Store.set(row, "SyRq", Store.now());
        return ok(Store.s(row, "Xh"));
    }

    Map<String, Object> onlineOutside(JsonObject p) {
        Map<String, Object> car = st.first("RFWyClxx", "Cph", p(p, "Cph"));
        if (car == null) car = st.first("RFWyClxx", "Cjh", p(p, "Cjh"));
        if (car == null) return fail("\u672a\u627e\u5230\u8f66\u8f86 " + p(p, "Cph") + p(p, "Cjh"));
        if (p(p, "WjJg").isEmpty()) return fail("\u5916\u68c0\u7ed3\u679c\u4e0d\u80fd\u4e3a\u7a7a");
        for (String k : new String[]{"ClDjRq", "ZdXh", "ZdBh", "RFIdCode", "Sim", "TxYys", "WjJg"}) if (!p(p, k).isEmpty()) Store.set(car, k, p(p, k));
        Store.set(car, "ClSyRq", Store.now());
        Map<String, Object> rec = values(p);
        rec.put("Xh", st.newNo("WJ"));
        rec.put("Cph", Store.s(car, "Cph"));
        rec.put("Cjh", Store.s(car, "Cjh"));
        rec.put("ClSyRq", Store.now());
        st.insert("RFWyCl_Wj", rec);
        return ok(Store.s(car, "Cjh"));
    }

    Map<String, Object> taxiMeter(JsonObject p) {
        Map<String, Object> row = null;
        for (Map<String, Object> r : st.find("RFClGxSq", "Jyq_Bh", p(p, "Jyq_Bh"))) {
            int z = Store.integer(Store.get(r, "ZtIdx"), 0);
            if (z == 2 || z == 3) row = r;
        }
        if (row == null) return fail("\u7ecf\u8425\u6743\u53f7 " + p(p, "Jyq_Bh") + " \u6ca1\u6709\u5f85\u5916\u68c0\u7684\u8f66\u8f86\u66f4\u65b0\u7533\u8bf7");
        for (Map.Entry<String, Object> e : values(p, "Jyq_Bh").entrySet()) Store.set(row, e.getKey(), e.getValue());
        Store.set(row, "ZtIdx", 4L);
        Store.set(row, "WjRq", Store.now());
        return ok(Store.s(row, "Xh"));
    }

    Map<String, Object> taxiAnnual(JsonObject p) {
        Map<String, Object> zq = st.first("RFXyCl_SyZq", "ZtIdx", "1");
        String year = zq == null ? Store.today().substring(0, 4) : Store.s(zq, "SyYear");
        Map<String, Object> car = st.first("RFClxx", "Jyq_Bh", p(p, "Jyq_Bh"));
        Map<String, Object> row = st.first("RFXyCl_Sy", "Jyq_Bh", p(p, "Jyq_Bh"), "SyYear", year);
        if (row == null) {
            if (car == null) return fail("\u672a\u627e\u5230\u7ecf\u8425\u6743\u53f7 " + p(p, "Jyq_Bh"));
            row = st.insert("RFXyCl_Sy", map("Xh", st.newNo("SY"), "Jyq_Bh", p(p, "Jyq_Bh"), "Cph", Store.s(car, "Cph"), "QyJc", Store.s(car, "QyJc"), "SyYear", year));
        }
        for (String k : new String[]{"ClSyBz", "ClSyRq", "SfBzt", "Lrr"}) Store.set(row, k, p(p, k));
        return ok(Store.s(row, "Xh"));
    }

    // ---------------------------------------------------------------- exams, bookings, fees (section 4.2)
    Map<String, Object> bookSession(JsonObject p) {
        String card = p(p, "Card_id");
        Map<String, Object> s = st.first("RFV_PxKsJlList", "Lsh", p(p, "sKsCcLsh"));
        if (s == null) return fail("\u8003\u8bd5\u573a\u6b21\u4e0d\u5b58\u5728: " + p(p, "sKsCcLsh"));
        for (Map<String, Object> b : st.find("RFPxXyYyDj", "SfZh", card, "SfDel", "0"))
            if (Store.s(b, "KsOrder").compareTo(Store.today()) >= 0) return ok("\u60a8\u5df2\u9884\u7ea6\u8003\u8bd5\uff0c\u8bf7\u52ff\u91cd\u590d\u9884\u7ea6");
        if (Store.integer(Store.get(s, "YyRs"), 0) >= Store.integer(Store.get(s, "KsRs"), 0)) return ok("\u8be5\u573a\u6b21\u9884\u7ea6\u4eba\u6570\u5df2\u6ee1");
        st.insert("RFPxXyYyDj", map("SfZh", card, "KsCcLsh", Store.get(s, "Lsh"), "KsOrder", Store.s(s, "KsOrder"), "KsRq", Store.s(s, "KsRq"),
                "KsDd", Store.s(s, "KsDd"), "SfDel", "0", "LrRq", Store.now()));
        Store.set(s, "YyRs", (long) Store.integer(Store.get(s, "YyRs"), 0) + 1);
        return ok("\u9884\u7ea6\u6210\u529f");
    }

    Map<String, Object> cancelSession(JsonObject p) {
        Map<String, Object> b = st.first("RFPxXyYyDj", "Lsh", p(p, "sYyKsLsh"), "SfZh", p(p, "Card_id"), "SfDel", "0");
        if (b == null) return fail("\u6ca1\u6709\u627e\u5230\u9884\u7ea6\u8bb0\u5f55");
        Store.set(b, "SfDel", "1");
        Map<String, Object> s = st.first("RFV_PxKsJlList", "KsOrder", Store.s(b, "KsOrder"));
        if (s != null) Store.set(s, "YyRs", (long) Math.max(0, Store.integer(Store.get(s, "YyRs"), 0) - 1));
        return ok("\u53d6\u6d88\u9884\u7ea6\u6210\u529f");
    }

    /** The client reads result[1].sBackValue: the booking row (or an empty one) comes first. */
    Map<String, Object> hasBooking(JsonObject p) {
        for (Map<String, Object> b : st.find("RFPxXyYyDj", "SfZh", p(p, "Card_id"), "SfDel", "0"))
            if (Store.s(b, "KsOrder").compareTo(Store.today()) >= 0)
                return okRows(Collections.singletonList(map("KsOrder", Store.s(b, "KsOrder"))), "\u60a8\u5df2\u9884\u7ea6" + Store.s(b, "KsOrder") + "\u7684\u8003\u8bd5\uff0c<br>\u8bf7\u52ff\u91cd\u590d\u9884\u7ea6");
        return okRows(Collections.singletonList(map("KsOrder", "")), "0");
    }

    Map<String, Object> bookPlan(JsonObject p) {
        String sfzh = p(p, "SfZh");
        Map<String, Object> tt = st.first("RFV_Train_Test", "SfZh", sfzh);
        if (tt == null) return fail("\u672a\u627e\u5230\u57f9\u8bad\u6863\u6848: " + sfzh);
        for (Map<String, Object> r : st.find("RFPxXyYz_Yy", "SfZh", sfzh, "ZtIdx", "1"))
            if (Store.s(r, "JhBh").equals(p(p, "JhBh")) || Store.s(r, "KsYyBh").equals(p(p, "KsYyBh"))) return ok("\u60a8\u5df2\u9884\u7ea6\u8be5\u8003\u8bd5\u8ba1\u5212");
        Map<String, Object> row = values(p);
        for (String k : new String[]{"studentId", "PxLbDm", "PxQhAy", "PxZh", "CyLb", "PxLb"}) row.put(k, Store.s(tt, k));
        row.put("KsKm", p(p, "JhSm"));
        row.put("ZtIdx", 1L);
        row.put("LrRq", Store.now());
        st.insert("RFPxXyYz_Yy", row);
        return ok("\u9884\u7ea6\u6210\u529f");
    }

    Map<String, Object> cancelPlan(JsonObject p) {
        Map<String, Object> r = st.first("RFPxXyYz_Yy", "SfZh", p(p, "SfZh"), "KsYyBh", p(p, "KsYyBh"), "ZtIdx", "1");
        if (r == null) return fail("\u6ca1\u6709\u627e\u5230\u9884\u7ea6\u8bb0\u5f55");
        Store.set(r, "ZtIdx", 0L);
        Store.set(r, "QxRq", Store.now());
        Map<String, Object> res = st.first("ExamReservation", "reservation_no", p(p, "KsYyBh"));
        if (res != null) {
            st.table("ExamReservation").rows.remove(res);
            Map<String, Object> plan = st.first("ExamPlan", "planNo", Store.s(res, "planNo"));
            if (plan != null) Store.set(plan, "reservationNum", (long) Math.max(0, Store.integer(Store.get(plan, "reservationNum"), 0) - 1));
        }
        return ok("\u53d6\u6d88\u9884\u7ea6\u6210\u529f");
    }

    Map<String, Object> feeDue(JsonObject p) {
        double sum = 0;
        for (Map<String, Object> r : st.find("RFPxKsf", "SfZh", p(p, "Card_id"))) if (Store.s(r, "SfSjBh").isEmpty()) sum += Store.integer(Store.get(r, "Je"), 0);
        return ok(Store.str(sum));
    }

    Map<String, Object> feePaid(String table, JsonObject p) {
        String order = p(p, "OrderNo");
        Map<String, Object> o = st.first("PayOrder", "order_no", order);
        if (o == null || !"1".equals(Store.s(o, "paid"))) return fail("\u8ba2\u5355\u5c1a\u672a\u652f\u4ed8: " + order);
        List<Map<String, Object>> rows = order.isEmpty() ? Collections.emptyList() : st.find(table, "OrderNo", order);
        if (rows.isEmpty()) return fail("\u8ba2\u5355\u4e0d\u5b58\u5728: " + order);
        for (Map<String, Object> r : rows) {
            Store.set(r, "SfSjBh", p(p, "SfSjBh").isEmpty() ? order : p(p, "SfSjBh"));
            Store.set(r, "SfSj", Store.now());
            Store.set(r, "SfRq", Store.today());
            Store.set(r, "Sfr", "\u7f51\u4e0a\u652f\u4ed8");
            if (Store.colName(r, "Zt") != null) Store.set(r, "Zt", "1");
        }
        return ok("\u7f34\u8d39\u6210\u529f");
    }

    Map<String, Object> taxiScore(JsonObject p) {
        List<Map<String, Object>> rows = st.query("RFPxksCjJl", Where.compare(r -> Store.get(r, "SfZh"), "=", r -> p(p, "card_id")), "KsRq desc, Lsh desc", "*");
        if (rows.isEmpty()) return fail("\u6ca1\u6709\u67e5\u8be2\u5230\u6210\u7ee9");
        Map<String, Object> last = rows.get(0);
        int gg = Store.integer(Store.get(last, "GgKmCj"), 0), qy = Store.integer(Store.get(last, "QrKmCj"), 0);
        boolean pass = gg >= 90 && qy >= 90;
        String notice = pass ? "\u606d\u559c\u60a8\u8003\u8bd5\u5408\u683c\uff01<br>\u8bf7\u4e8e" + Store.s(last, "KsRq") + "\u8d7730\u65e5\u5185\u6301\u8eab\u4efd\u8bc1\u5230\u7a97\u53e3\u9886\u53d6\u4ece\u4e1a\u8d44\u683c\u8bc1\u3002"
                : "\u60a8\u7684\u8003\u8bd5\u6210\u7ee9\u4e0d\u5408\u683c\u3002<br>\u516c\u5171\u79d1\u76ee\u3001\u533a\u57df\u79d1\u76ee\u5747\u9700\u8fbe\u523090\u5206\u3002<br>\u8bf7\u91cd\u65b0\u9884\u7ea6\u8003\u8bd5\u3002";
        return okRows(Arrays.asList(map("SfHg", pass ? "1" : "0"), map("Grades", "\u516c\u5171\u79d1\u76ee\uff1a" + gg + "\u5206  \u533a\u57df\u79d1\u76ee\uff1a" + qy + "\u5206"),
                map("KsRq", Store.s(last, "KsRq"), "PxLb", Store.s(last, "PxLb"))), notice);
    }

    Map<String, Object> makePaper(JsonObject p) {
        String sfzh = p(p, "SfZh");
        if (sfzh.isEmpty()) return fail("\u7f3a\u5c11\u53c2\u6570 SfZh");
        List<Map<String, Object>> bank = st.source("RFMnKs_Tk");
        if (bank == null || bank.isEmpty()) return fail("\u9898\u5e93\u4e3a\u7a7a");
        st.tableOrCreate("RFPxMnKs_Yz").rows.removeAll(st.find("RFPxMnKs_Yz", "SfZh", sfzh));
        for (Map<String, Object> q : bank) {
            Map<String, Object> r = new LinkedHashMap<>(q);
            r.remove("Lsh");
            r.put("SjBh", sfzh);
            r.put("SfZh", sfzh);
            r.put("KsDa", "");
            st.insert("RFPxMnKs_Yz", r);
        }
        return ok(sfzh);
    }

    static String norm(String a) {
        char[] c = a.replaceAll("[^A-Za-z0-9\u5bf9\u9519\u221a\u00d7]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    Map<String, Object> gradePaper(JsonObject p) {
        List<Map<String, Object>> paper = st.find("RFPxMnKs_Yz", "SjBh", p(p, "SjBh"));
        if (paper.isEmpty()) return fail("\u6ca1\u6709\u627e\u5230\u8bd5\u5377 " + p(p, "SjBh"));
        Map<String, String> answers = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(p(p, "KsQk")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                answers.put(Store.str(Store.plain(o.get("m"))), o.has("n") ? Store.str(Store.plain(o.get("n"))) : "");
            }
        } catch (RuntimeException ex) { return fail("\u7b54\u9898\u60c5\u51b5\u683c\u5f0f\u9519\u8bef: " + ex.getMessage()); }
        int score = 0, total = 0;
        for (Map<String, Object> q : paper) {
            int w = Store.integer(Store.get(q, "Fz"), 10);
            total += w;
            String a = answers.getOrDefault(Store.s(q, "Id"), "");
            Store.set(q, "KsDa", a);
            if (!a.isEmpty() && norm(a).equals(norm(Store.s(q, "TmDa")))) score += w;
        }
        boolean pass = total > 0 && score * 100 >= total * 90;
        return okRows(Collections.singletonList(map("KsCj", score)), pass ? "\u606d\u559c\u4f60\uff0c\u4f60\u7684\u6a21\u62df\u8003\u8bd5\u6210\u7ee9\u5408\u683c\uff01" : "\u5bf9\u4e0d\u8d77\uff0c\u4f60\u7684\u6a21\u62df\u8003\u8bd5\u6210\u7ee9\u4e0d\u5408\u683c\uff01");
    }

    // ---------------------------------------------------------------- applications (section 3.9, section 4.2)
    Map<String, Object> withdraw(String table, String sfzh, String pxLb, String who) {
        List<Map<String, Object>> rows = pxLb == null || pxLb.isEmpty() ? st.find(table, "SfZh", sfzh) : st.find(table, "SfZh", sfzh, "PxLb", pxLb);
        if (rows.isEmpty()) return fail("\u6ca1\u6709\u53ef\u64a4\u9500\u7684\u7533\u8bf7");
        for (Map<String, Object> r : rows) {
            st.table(table).rows.remove(r);
            Map<String, Object> old = new LinkedHashMap<>(r);
            old.put("Zxr", who);
            old.put("ZxRq", Store.now());
            st.insert(table + "_Old", old);
        }
        return ok("\u64a4\u9500\u7533\u8bf7\u6210\u529f");
    }

    Map<String, Object> taxiApplication(JsonObject p) {
        String sfzh = p(p, "card_id");
        if (sfzh.isEmpty()) return fail("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        String[][] names = {{"driver_name", "SjName"}, {"card_id", "SfZh"}, {"degree", "WhCd"}, {"nation", "Mz"}, {"political", "ZzMm"},
                {"job", "GqZy"}, {"household_address", "Hj"}, {"train_type", "PxLb"}, {"address", "SjZz"}, {"tel", "LxDh"},
                {"doc_number", "JsZh"}, {"driving_type", "ZjCx"}, {"license_date", "JzRq"}, {"train_type", "CyLb"},
                {"recipient", "recipient"}, {"recMobile", "recMobile"}, {"mailAddress", "mailAddress"}};
        Map<String, Object> row = null;
        for (Map<String, Object> r : st.find("RFPXXY", "SfZh", sfzh)) if (Store.integer(Store.get(r, "ZtIdx"), 0) <= 0) row = r;
        if (row == null) {
            if (!st.find("RFPXXY", "SfZh", sfzh).isEmpty()) return fail("\u4f60\u7684\u7533\u62a5\u4fe1\u606f\u5df2\u7ecf\u63d0\u4ea4\u5ba1\u6838\uff0c\u4e0d\u80fd\u8fdb\u884c\u4fee\u6539\uff01");
            String no = st.newNo("XY");
            row = st.insert("RFPXXY", map("PxZh", no, "Xh", no, "ZtIdx", 0L, "BmRq", Store.now()));
        }
        for (String[] n : names) if (!p(p, n[0]).isEmpty()) Store.set(row, n[1], p(p, n[0]));
        Store.set(row, "GgZgZh", "\u5df2\u53d6\u5f97".equals(p(p, "qualification")) ? p(p, "qualification") : "");
        Store.set(row, "Lrr", sfzh);
        return ok(Store.s(row, "PxZh"));
    }

    Map<String, Object> progress(String table, String sfzh, int licensed) {
        Map<String, Object> app = st.first(table, "SfZh", sfzh);
        if (app == null) return fail("\u6ca1\u6709\u67e5\u8be2\u5230\u7533\u8bf7\u8bb0\u5f55");
        int z = Store.integer(Store.get(app, "ZtIdx"), 0);
        String[] steps = {"\u6ce8\u518c", "\u7533\u8bf7", "\u9884\u5ba1", "\u521d\u5ba1", "\u7f34\u8d39", "\u9884\u7ea6", "\u8003\u8bd5", "\u8bb8\u53ef", "\u53d1\u8bc1"};
        int[] need = {Integer.MIN_VALUE, 0, 1, 2, 3, 5, 6, licensed, licensed + 1};
        List<Map<String, Object>> seq = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            boolean done = z >= need[i] || i == 0;
            seq.add(map("date", done && i <= 1 ? Store.s(app, "BmRq") : "", "step", steps[i], "state", done ? "1" : "0",
                    "icon", z < 0 && i == 2 ? "red" : done || z < 0 && i < 2 ? "green" : "grey", "SpSm", z < 0 && i == 2 ? "\u5df2\u9a73\u56de\uff1a" + Store.s(app, "SpNr") : ""));
        }
        return okRows(Collections.singletonList(map("sequence", seq)), String.valueOf(z));
    }

    /** 道路运政 progress: only the steps the application has reached, named as the app lists them for its PxLb (危运 trains instead of paying for and booking the exam). */
    Map<String, Object> driverProgress(String sfzh) {
        Map<String, Object> app = st.first("RFPxXy_Yz", "SfZh", sfzh);
        if (app == null) return fail("\u6ca1\u6709\u67e5\u8be2\u5230\u7533\u8bf7\u8bb0\u5f55");
        int z = Store.integer(Store.get(app, "ZtIdx"), 0);
        boolean danger = "\u5371\u8fd0".equals(Store.s(app, "PxLb"));
        String[] steps = danger
                ? new String[]{"\u7528\u6237\u6ce8\u518c", "\u4ece\u4e1a\u8d44\u683c\u7533\u8bf7", "\u6750\u6599\u9884\u5ba1", "\u8d44\u683c\u521d\u5ba1", "\u57f9\u8bad\u5b66\u4e60", "\u8003\u8bd5\u5408\u683c", "\u884c\u653f\u8bb8\u53ef\u5ba1\u6279", "\u8bb8\u53ef\u53d1\u8bc1"}
                : new String[]{"\u7528\u6237\u6ce8\u518c", "\u4ece\u4e1a\u8d44\u683c\u7533\u8bf7", "\u6750\u6599\u9884\u5ba1", "\u8d44\u683c\u521d\u5ba1", "\u8003\u8bd5\u8d39\u4ea4\u7eb3", "\u9884\u7ea6\u8003\u8bd5", "\u8003\u8bd5\u5408\u683c", "\u884c\u653f\u8bb8\u53ef\u5ba1\u6279", "\u8bb8\u53ef\u53d1\u8bc1"};
        int[] need = danger ? new int[]{Integer.MIN_VALUE, 0, 1, 2, 3, 6, 23, 24} : new int[]{Integer.MIN_VALUE, 0, 1, 2, 3, 5, 6, 23, 24};
        List<Map<String, Object>> seq = new ArrayList<>();
        for (int i = 0; i < steps.length && (z >= need[i] || z < 0 && i <= 2); i++) {
            boolean done = z >= need[i] || i < 2;
            seq.add(map("date", i <= 1 ? Store.s(app, "BmRq") : "", "step", steps[i], "state", done ? "1" : "0",
                    "icon", done ? "green" : "red", "SpSm", z < 0 && i == 2 ? "\u5df2\u9a73\u56de\uff1a" + Store.s(app, "SpNr") : ""));
        }
        return okRows(Collections.singletonList(map("sequence", seq)), String.valueOf(z));
    }

    Map<String, Object> revInfo(String username) {
        Map<String, Object> u = user(username);
        String ks = u == null ? "" : Store.s(u, "ssks");
        boolean fg = u != null && Store.s(u, "zwjb").contains("\u5206\u7ba1");
        long nb = st.find("RFSwDj", "ZtIdx", "1").size();
        long ld = st.find("RFSwCb", "Lx", "LdQp", "Cbr", username, "ZtIdx", "0").size();
        Map<String, Object> json = map("RFV_SWDJ_NB", cnt(nb), "RFV_SWDJ_LDPY", cnt(fg ? 0 : ld), "RFV_SWDJ_FGLDPY", cnt(fg ? ld : 0),
                "RFV_SWDJ_KSCB", cnt(ks.isEmpty() ? 0 : st.find("RFSwCb", "Lx", "KsCb", "CbRSsKs", ks, "ZtIdx", "0").size()),
                "RFV_SWDJ_KSLB", cnt(st.find("RFSwCb", "Lx", "KyBl", "Cbr", username, "ZtIdx", "0").size()));
        return okRows(Collections.singletonList(map("JSONResult", json)), "");
    }

    private static List<Object> cnt(long n) { return Collections.singletonList(map("iCount", n)); }

    // ---------------------------------------------------------------- office documents (section 4.4)
    Map<String, Object> opinion(String names, String withNames, String none) {
        List<String> l = split(names);
        return ok(l.isEmpty() ? none : String.format(withNames, String.join("\u3001", l)));
    }

    /** Closes the caller's open task of a document; null when there is none. */
    private Map<String, Object> closeTask(String wjbh, String lx, String col, String who, String opinion) {
        Map<String, Object> t = st.first("RFSwCb", "WjBh", wjbh, "Lx", lx, col, who, "ZtIdx", "0");
        if (t == null) return null;
        Store.set(t, "ZtIdx", 1L);
        Store.set(t, "BlRq", Store.now());
        Store.set(t, "BlYj", opinion);
        return t;
    }

    private void openTask(String wjbh, String lx, String cbr, String ks) {
        if (st.first("RFSwCb", "WjBh", wjbh, "Lx", lx, "Cbr", cbr, "CbRSsKs", ks, "ZtIdx", "0") == null)
            st.insert("RFSwCb", map("WjBh", wjbh, "Lx", lx, "Cbr", cbr, "CbRSsKs", ks, "ZtIdx", 0L, "CbRq", Store.now()));
    }

    Map<String, Object> clerkHandle(JsonObject p) {
        String wjbh = p(p, "WjBh"), lrr = p(p, "Lrr");
        Map<String, Object> doc = st.first("RFSwDj", "WjBh", wjbh);
        if (doc == null) return fail("\u6587\u4ef6\u4e0d\u5b58\u5728: " + wjbh);
        if (closeTask(wjbh, "KyBl", "Cbr", lrr, p(p, "BlNr")) == null) return fail(lrr + " \u6ca1\u6709\u8be5\u6587\u4ef6\u7684\u5f85\u529e\u7406\u4efb\u52a1");
        Store.set(doc, "KyBlQk", p(p, "BlNr"));
        Store.set(doc, "KyBlr", lrr);
        Store.set(doc, "KyBlRq", Store.now());
        List<String> depts = split(p(p, "CyKs"));
        for (String d : depts) openTask(wjbh, "KsCb", "", d);
        if (depts.isEmpty()) { Store.set(doc, "ZtIdx", 3L); Store.set(doc, "Zt", "\u5df2\u529e\u7ed3"); Store.set(doc, "BjRq", Store.now()); }
        else Store.set(doc, "Zt", "\u79d1\u5ba4\u627f\u529e\u4e2d");
        return ok(wjbh);
    }

    Map<String, Object> departmentHandle(JsonObject p) {
        String wjbh = p(p, "WjBh"), lrr = p(p, "Lrr"), blfs = p(p, "BlFs");
        Map<String, Object> doc = st.first("RFSwDj", "WjBh", wjbh);
        if (doc == null) return fail("\u6587\u4ef6\u4e0d\u5b58\u5728: " + wjbh);
        Map<String, Object> u = user(lrr);
        String ks = u == null ? "" : Store.s(u, "ssks");
        List<String> people = split(p(p, "JsrAll"));
        if (blfs.contains("\u4ea4\u79d1\u5ba4\u4eba\u5458") && people.isEmpty()) return fail("\u8bf7\u9009\u62e9\u529e\u7406\u4eba\u5458");
        if (closeTask(wjbh, "KsCb", "CbRSsKs", ks, p(p, "KsBlYj")) == null) return fail(ks + " \u6ca1\u6709\u8be5\u6587\u4ef6\u7684\u5f85\u529e\u7406\u4efb\u52a1");
        Store.set(doc, "KsBlr", lrr);
        Store.set(doc, "KsBlYj", p(p, "KsBlYj"));
        if (blfs.contains("\u9000\u56de")) Store.set(doc, "Zt", "\u5df2\u9000\u56de");
        else if (blfs.contains("\u4ea4\u79d1\u5ba4\u4eba\u5458")) {
            for (String n : people) openTask(wjbh, "KyBl", n, ks);
            Store.set(doc, "Zt", "\u79d1\u5458\u529e\u7406\u4e2d");
        } else Store.set(doc, "Zt", "\u79d1\u5ba4\u5df2\u9605");
        return ok(wjbh);
    }

    Map<String, Object> leaderSign(JsonObject p) {
        String wjbh = p(p, "sWjBh"), lrr = p(p, "Lrr"), text = p(p, "sPyNr");
        Map<String, Object> doc = st.first("RFSwDj", "WjBh", wjbh);
        if (doc == null) return fail("\u6587\u4ef6\u4e0d\u5b58\u5728: " + wjbh);
        if (closeTask(wjbh, "LdQp", "Cbr", lrr, text) == null) return fail(lrr + " \u6ca1\u6709\u8be5\u6587\u4ef6\u7684\u5f85\u7b7e\u6279\u4efb\u52a1");
        Map<String, Object> u = user(lrr);
        if (u != null && Store.s(u, "zwjb").contains("\u5206\u7ba1")) {
            // one entry a deputy, each ending in its time "HH:mm": the detail screens split the entries after the colon's two digits
            String before = Store.s(doc, "FgLdPyYj");
            Store.set(doc, "FgLdPyYj", (before.isEmpty() ? "" : before + " ") + text + " " + lrr + " " + Store.now().substring(0, 16));
            Store.set(doc, "FgLdPyRq", Store.now()); Store.set(doc, "FgLdPyr", lrr);
            for (int k = 1; k <= 6; k++) {
                String who = Store.s(doc, "FgLd" + k);
                if (who.isEmpty() || who.equals(lrr)) { Store.set(doc, "FgLd" + k, lrr); Store.set(doc, "FgLdYj" + k, text); break; }
            }
        } else { Store.set(doc, "LdPyYj", text); Store.set(doc, "LdPyR", lrr); Store.set(doc, "LdPyRq", Store.now()); }
        List<String> next = split(p(p, "sJsrAll"));
        for (String n : next) openTask(wjbh, "LdQp", n, "");
        Store.set(doc, "Zt", next.isEmpty() ? "\u9886\u5bfc\u5df2\u6279\u793a" : "\u5206\u7ba1\u9886\u5bfc\u7b7e\u6279\u4e2d");
        Map<String, Object> out = ok(wjbh);
        Map<String, Object> pic = st.first("RFTxl", "Xm", lrr);
        if (pic != null && !Store.s(pic, "Pic").isEmpty()) out.put("data", Collections.singletonList(map("Pic", Store.s(pic, "Pic"))));
        return out;
    }

    /** 来文拟办: the proposal of a document waiting for one (ZtIdx 1), passed to the leaders who sign it. */
    Map<String, Object> propose(JsonObject p) {
        String wjbh = p(p, "sWjBh"), lrr = p(p, "Lrr");
        Map<String, Object> doc = st.first("RFSwDj", "WjBh", wjbh, "ZtIdx", "1");
        if (doc == null) return fail("\u6ca1\u6709\u8be5\u6587\u4ef6\u7684\u5f85\u62df\u529e\u4efb\u52a1: " + wjbh);
        Store.set(doc, "NbYj", p(p, "sPyNr"));
        Store.set(doc, "NbR", lrr);
        Store.set(doc, "NbRq", Store.now().substring(0, 10));
        Store.set(doc, "ZtIdx", 2L);
        Store.set(doc, "Zt", "\u9886\u5bfc\u7b7e\u6279\u4e2d");
        for (String n : split(p(p, "sJsrAll"))) openTask(wjbh, "LdQp", n, "");
        return ok(wjbh);
    }

    /** Every procedure with a rule, for the README/report. */
    static List<String> names() {
        List<String> l = new ArrayList<>(OTHERS);
        l.addAll(APPROVALS.keySet());
        return l;
    }
}
