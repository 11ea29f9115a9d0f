// Stand-in backend routes: merchant-server content (posts, lists, details, likes, comments, collects, pay, messages).
package com.calrerex.merchantedition.backend;

import com.calrerex.merchantedition.backend.Backend.ApiError;
import com.calrerex.merchantedition.backend.Backend.Req;
import com.calrerex.merchantedition.backend.Store.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.calrerex.merchantedition.backend.Routes.map;

/**
 * Records are kept by kind ("dynamic", "machine", "parts", "agency", "accessory", "mill", "lease",
 * "news", "brand", "firm", "agent", "recruit", "provider", "message", "banner", ...). Every id is a
 * string; images are a list of server paths ("/upload/..."); likes and collects are per user.
 */
final class Content {
    private static final String M = "wjt/merchant-server/";
    private static final String MY = M + "yk/";

    private final Store s;

    private Content(Store s) {
        this.s = s;
    }

    static void register(Backend b, Store s) {
        new Content(s).routes(b);
    }

    private void routes(Backend b) {
        // ---------------------------------------------------------------- circle (dynamic)
        b.on(MY + "dynamic/v1/issue", r -> issue(r, "dynamic"));
        b.on(MY + "dynamic/v1/edit", r -> edit(r, "dynamic"));
        b.on(MY + "dynamic/v1/del", r -> del(r, "dynamic"));
        b.on(MY + "dynamic/v1/own/items", r -> page(r, mine("dynamic", r), x -> own(x)));
        b.on(MY + "dynamic/v1/own/info", r -> ownDetail(r, "dynamic"));
        b.on(MY + "dynamic/v1/items", r -> page(r, select("dynamic", x -> state(x) == 1), x -> post("dynamic", x, r)));
        b.on(MY + "dynamic/v1/msg/items", r -> page(r, select("dynamic",
                x -> state(x) == 1 && r.need("userId").equals(x.get("userId"))), x -> post("dynamic", x, r)));
        b.on(MY + "dynamic/v1/details", r -> {
            Map<String, Object> v = post("dynamic", need("dynamic", r.need("id")), r);
            v.put("commentCount", String.valueOf(v.get("commentCount")));
            return v;
        });
        b.on(MY + "dynamic/v1/like", r -> like(r, "dynamic", "id"));
        comments(b, "dynamic", MY + "dynamic/v1/", "dynamicId");
        b.on(MY + "dynamic/v1/comment/del", r -> {
            Map<String, Object> c = need("comment", r.need("id"));
            Map<String, Object> t = s.record(str(c.get("target")), str(c.get("targetId")));
            if (!r.me().id.equals(c.get("userId")) && (t == null || !r.me().id.equals(t.get("userId")))) {
                throw new ApiError(403, "只能删除自己的评论");
            }
            s.records("comment").remove(c);
            return "删除成功";
        });
        b.on(MY + "dynamic/v1/comment/own/count", r -> String.valueOf(ownComments(r.me()).stream()
                .filter(c -> Store.intOr(c.get("read"), 0) == 0).count()));
        b.on(MY + "dynamic/v1/comment/own/items", r -> {
            List<Map<String, Object>> l = ownComments(r.me());
            Map<String, Object> p = page(r, l, c -> {
                Map<String, Object> v = commentView(c, r.me());
                Map<String, Object> d = s.record("dynamic", str(c.get("targetId")));
                v.put("dynamicId", c.get("targetId"));
                v.put("dynamicContent", d == null ? "" : d.get("content"));
                v.put("dynamicImg", d == null ? "" : first(d));
                return v;
            });
            for (Map<String, Object> c : l) c.put("read", 1);
            return p;
        });

        // ---------------------------------------------------------------- used machines / parts (mall) and agency ads
        for (String k : new String[]{"machine", "parts", "agency"}) {
            b.on(MY + k + "/v1/issue", r -> issue(r, k));
            b.on(MY + k + "/v1/edit", r -> edit(r, k));
            b.on(MY + k + "/v1/del", r -> del(r, k));
            b.on(MY + k + "/v1/own/items", r -> page(r, mine(k, r), this::own));
            b.on(MY + k + "/v1/own/info", r -> ownDetail(r, k));
            b.on(MY + k + "/v1/details", r -> detail(k, need(k, r.need("id")), r));
        }
        for (String k : new String[]{"machine", "parts"}) {
            b.on(MY + k + "/v1/items", r -> page(r, select(k, x -> state(x) == 1 && match(x, r.str("msg"))),
                    x -> row(k, x, r)));
        }
        b.on(MY + "agency/v1/items", r -> page(r, select("agency", x -> state(x) == 1 && match(x, r.str("msg"))),
                x -> row("agency", x, r)));

        // ---------------------------------------------------------------- home lists
        b.on(MY + "accessory/v1/items", r -> page(r, select("accessory", x -> match(x, r.str("msg"))),
                x -> row("accessory", x, r)));
        b.on(MY + "accessory/v1/item", r -> {
            List<Map<String, Object>> l = select("accessory", x -> true);
            return l.isEmpty() ? null : row("accessory", l.get(0), r);
        });
        b.on(MY + "accessory/v1/details", r -> detail("accessory", need("accessory", r.need("id")), r));
        b.on(MY + "lease/v1/items", r -> {
            int type = r.integer("type", 0);
            return page(r, select("lease", x -> (type == 0 || Store.intOr(x.get("type"), 0) == type)
                    && match(x, r.str("msg"))), x -> row("lease", x, r));
        });
        b.on(MY + "lease/v1/details", r -> detail("lease", need("lease", r.need("id")), r));
        b.on(MY + "lease/v1/like", r -> like(r, "lease", "id"));
        comments(b, "lease", MY + "lease/v1/", "id");
        b.on(MY + "news/v1/items", r -> page(r, select("news", x -> true), x -> row("news", x, r)));
        b.on(MY + "news/v1/details", r -> detail("news", need("news", r.need("id")), r));
        b.on(MY + "news/v1/like", r -> like(r, "news", "id"));
        comments(b, "news", MY + "news/v1/", "newsId");
        b.on(MY + "agent/v1/items", r -> page(r, select("agent", x -> match(x, r.str("msg"))), x -> row("agent", x, r)));
        b.on(MY + "agent/v1/details", r -> detail("agent", need("agent", r.need("id")), r));
        b.on(MY + "agent/v1/like", r -> like(r, "agent", "id"));
        comments(b, "agent", MY + "agent/v1/", "id");
        b.on(MY + "banner/v1/list", r -> {
            String site = r.str("site"), type = r.str("type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : s.records("banner")) {
                if ((site == null || site.equals(str(x.get("site"))))
                        && (type == null || x.get("type") == null || type.equals(str(x.get("type"))))) {
                    out.add(new LinkedHashMap<>(x));
                }
            }
            return out;
        });
        b.on(MY + "banner/v1/market", r -> map("banner", s.records("banner").stream()
                        .filter(x -> "market".equals(str(x.get("site")))).toArray(),
                "machine", select("machine", x -> state(x) == 1).stream().limit(4).map(x -> row("machine", x, r)).toArray(),
                "parts", select("parts", x -> state(x) == 1).stream().limit(4).map(x -> row("parts", x, r)).toArray()));
        b.on(M + "nk/word/v1/rand", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String t = r.str("type");
            for (Map<String, Object> x : s.records("word")) {
                if (t == null || x.get("type") == null || t.equals(str(x.get("type")))) out.add(new LinkedHashMap<>(x));
            }
            Collections.shuffle(out);
            return out;
        });

        // merchants (approved accounts)
        b.on(MY + "merchant/v1/accessory/items", r -> {
            int mr = r.integer("merchantRole", 0);
            return page(r, merchants(a -> (a.role == 11 || a.role == 13) && (mr == 0 || a.role == mr)),
                    x -> merchantRow(x, r));
        });
        b.on(MY + "merchant/v1/manufacturer/items", r -> page(r, merchants(a -> a.role == 12), x -> merchantRow(x, r)));
        b.on(MY + "merchant/v1/details", r -> {
            Account a = s.accountById(r.need("userId"));
            if (a == null) throw new ApiError(404, "商家不存在");
            Map<String, Object> m = merchantRow(a, r);
            m.put("introduceImg", new ArrayList<>(a.img));
            m.put("img", new ArrayList<>(a.img));
            m.put("collect", s.collects.contains("merchant:" + a.id + ":" + r.me().id) ? 1 : 0);
            m.put("speciality", a.speciality);
            m.put("transportTool", a.transportTool);
            return m;
        });
        b.on(MY + "merchant/v1/collect", r -> {
            // 我的收藏 un-collects every row here, providers too: state 0 drops whichever the id names.
            String id = r.need("id");
            if (r.integer("state", 1) == 0 && findProvider(id) != null) return collect(r, "provider", true);
            return collect(r, "merchant", s.accountById(id) != null);
        });
        b.on(MY + "merchant/v1/collect/accessory/items", r -> page(r,
                merchants(a -> s.collects.contains("merchant:" + a.id + ":" + r.me().id)), x -> collectRow(x, r)));

        // providers (service people of the other editions) and their appraisals
        b.on(MY + "provider/v1/items", r -> {
            int role = r.integer("role", 0);
            return page(r, select("provider", x -> (role == 0 || Store.intOr(x.get("role"), 0) == role)
                    && match(x, r.str("msg"))), x -> providerRow(x, r));
        });
        b.on(MY + "provider/v1/details", r -> {
            Map<String, Object> p = provider(r.need("userId"));
            Map<String, Object> v = providerRow(p, r);
            v.put("collect", s.collects.contains("provider:" + p.get("userId") + ":" + r.me().id) ? 1 : 0);
            return v;
        });
        b.on(MY + "provider/v1/collect", r -> collect(r, "provider", findProvider(r.need("id")) != null));
        b.on(MY + "provider/v1/collect/items", r -> {
            int role = r.integer("role", 0);
            return page(r, select("provider", x -> (role == 0 || Store.intOr(x.get("role"), 0) == role)
                    && s.collects.contains("provider:" + x.get("userId") + ":" + r.me().id)), x -> providerRow(x, r));
        });
        b.on(MY + "provider/v1/appraise/items", r -> {
            String uid = r.need("userId");
            return commentPage(r, c -> "provider".equals(c.get("target")) && uid.equals(c.get("targetId")));
        });
        b.on(MY + "provider/v1/appraise", r -> {
            provider(r.need("userId"));
            return addComment(r, "provider", r.need("userId"));
        });
        b.on(MY + "ro/v1/record/items", r -> page(r, select("order",
                x -> r.need("userId").equals(x.get("providerId")) && state(x) == 4), x -> new LinkedHashMap<>(x)));

        // ---------------------------------------------------------------- catalogue (mill, brand, firm, wj)
        b.on(MY + "mill/v1/type/items", r -> listOf("millType"));
        b.on(MY + "mill/v1/items", r -> {
            String type = r.str("id");
            return page(r, select("mill", x -> state(x) == 1 && (type == null || type.isEmpty()
                    || type.equals(str(x.get("typeId"))))), x -> row("mill", x, r));
        });
        b.on(MY + "mill/v1/details", r -> detail("mill", need("mill", r.need("id")), r));
        b.on(MY + "mill/v1/like", r -> like(r, "mill", "id"));
        b.on(MY + "mill/v1/add", r -> {
            if (s.record("millType", r.need("typeId")) == null) throw new ApiError(400, "分类不存在");
            Map<String, Object> m = fields(r);
            m.put("userId", r.me().id);
            m.put("state", 1);
            m.put("img", saveFiles(r));
            m.put("likesCount", 0);
            m.put("address", m.getOrDefault("address", prefectureText(m)));
            return str(s.addRecord("mill", m).get("id"));
        });
        comments(b, "mill", MY + "mill/v1/", "id");

        b.on(MY + "brand/v1/page", r -> page(r, select("brand", x -> true), x -> row("brand", x, r)));
        b.on(MY + "brand/v1/parts/type", r -> listOf("brandType"));
        b.on(MY + "brand/v1/items", r -> {
            String t = r.str("typeId");
            return page(r, select("brand", x -> (t == null || t.isEmpty() || x.get("typeId") == null
                    || t.equals(str(x.get("typeId")))) && match(x, r.str("msg"))), x -> row("brand", x, r));
        });
        b.on(MY + "brand/v1/details", r -> detail("brand", need("brand", r.need("brandId")), r));
        b.on(MY + "brand/v1/parts/details", r -> {
            String name = r.str("partsName", "");
            String brandId = r.str("brandId");
            List<Map<String, Object>> items = select("brandParts", x -> (brandId == null
                    || brandId.equals(str(x.get("brandId")))) && (name.isEmpty() || str(x.get("partsName")).contains(name)));
            Collections.reverse(items);
            return map("items", copyAll(items));
        });
        b.on(MY + "brand/v1/like", r -> like(r, "brand", "id"));
        comments(b, "brand", MY + "brand/v1/", "id");

        b.on(MY + "wj/v1/items", r -> {
            String brandId = r.str("brandId");
            return page(r, select("wj", x -> (brandId == null || brandId.isEmpty() || brandId.equals(str(x.get("brandId"))))
                    && match(x, r.str("msg"))), x -> row("wj", x, r));
        });
        b.on(MY + "wj/v1/details", r -> detail("wj", need("wj", r.need("id")), r));
        b.on(MY + "wja/v1/types", r -> {
            String id = r.str("id");
            List<Map<String, Object>> l = select("wjaType", x -> id == null || id.isEmpty() || id.equals(str(x.get("wjId"))));
            Collections.reverse(l);
            return map("list", copyAll(l));
        });
        b.on(MY + "wja/v1/atlas", r -> {
            Map<String, Object> t = need("wjaType", r.need("typeId"));
            return map("id", t.get("id"), "name", t.get("name"), "img", imgs(t));
        });

        b.on(MY + "firm/v1/items", r -> page(r, select("firm", x -> match(x, r.str("msg"))), x -> row("firm", x, r)));
        b.on(MY + "firm/v1/details", r -> {
            Map<String, Object> f = need("firm", r.need("id"));
            Map<String, Object> v = detail("firm", f, r);
            v.put("memberTypes", copyAll(select("memberType", x -> true, false)));
            Map<String, Object> apply = findOne("firmApply", x -> f.get("id").equals(x.get("firmId"))
                    && r.me().id.equals(x.get("userId")));
            v.put("applyState", apply == null ? 0 : 1);
            Map<String, Object> mem = findOne("firmMember", x -> f.get("id").equals(x.get("firmId"))
                    && r.me().id.equals(x.get("userId")));
            v.put("joinState", mem == null ? 0 : state(mem) == 1 ? 1 : 3);
            v.put("memberType", mem == null ? "" : mem.get("typeId"));
            v.put("memberName", mem == null ? "" : mem.get("name"));
            v.put("memberId", mem == null ? "" : mem.get("id"));
            return v;
        });
        b.on(MY + "firm/v1/like", r -> like(r, "firm", "id"));
        comments(b, "firm", MY + "firm/v1/", "id");
        b.on(MY + "firm/v1/member/items", r -> {
            String firm = r.need("firmId"), type = r.str("typeId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : select("firmMember", x -> firm.equals(x.get("firmId")) && state(x) == 1
                    && (type == null || type.isEmpty() || type.equals(str(x.get("typeId")))), false)) {
                out.add(map("id", x.get("id"), "name", x.get("name"), "userId", x.get("userId"), "typeId", x.get("typeId")));
            }
            return out;
        });
        b.on(MY + "firm/v1/member/msg/items", r -> {
            String mid = r.need("memberId");
            List<Map<String, Object>> l = copyAll(select("memberMsg", x -> mid.equals(str(x.get("memberId"))), false));
            for (Map<String, Object> x : l) x.putIfAbsent("companyName", x.get("name"));
            return l;
        });
        b.on(MY + "firm/v1/member/info", r -> {
            Map<String, Object> m = need("memberMsg", r.need("msgId"));
            Map<String, Object> v = detail("memberMsg", m, r);
            v.put("commentCount", commentCount("memberMsg", str(m.get("id"))));
            return v;
        });
        b.on(MY + "firm/v1/member/apply", r -> {
            Map<String, Object> f = need("firm", r.need("firmId"));
            Map<String, Object> m = fields(r);
            m.put("userId", r.me().id);
            m.put("firmId", f.get("id"));
            return str(s.addRecord("firmApply", m).get("id"));
        });
        b.on(MY + "firm/v1/member/add", r -> {
            Map<String, Object> f = need("firm", r.need("firmId"));
            String mid = r.str("memberId", "");
            List<String> files = saveFiles(r);
            // A company (memberMsg) of the form; with memberId it goes to that membership of the user.
            Map<String, Object> msg = map("name", r.str("companyName", r.str("name", "")), "title", r.str("companyName", ""),
                    "content", r.str("content", ""), "phone", r.str("phone", ""), "img", files, "likesCount", 0);
            if (!mid.isEmpty()) {
                Map<String, Object> mem = need("firmMember", mid);
                if (!r.me().id.equals(mem.get("userId"))) throw new ApiError(403, "只能为自己的会员添加公司");
                msg.put("memberId", mid);
                return str(s.addRecord("memberMsg", msg).get("id"));
            }
            Map<String, Object> m = fields(r);
            m.remove("memberId");
            m.put("userId", r.me().id);
            m.put("firmId", f.get("id"));
            if (!m.containsKey("typeId") && m.containsKey("type")) m.put("typeId", m.get("type"));
            if (!m.containsKey("name")) m.put("name", m.getOrDefault("companyName", r.me().name));
            m.put("img", files);
            m.put("state", s.newContentState == 1 ? 1 : 3);
            String id = str(s.addRecord("firmMember", m).get("id"));
            if (r.str("companyName") != null) {
                msg.put("memberId", id);
                s.addRecord("memberMsg", msg);
            }
            return id;
        });
        b.on(MY + "firm/v1/member/comment/items", r -> {
            String id = r.need("id");
            return commentPage(r, c -> "memberMsg".equals(c.get("target")) && id.equals(c.get("targetId")));
        });
        b.on(MY + "firm/v1/member/comment", r -> addComment(r, "memberMsg", str(need("memberMsg", r.need("id")).get("id"))));
        b.on(MY + "firm/v1/member/comment/like", r -> likeComment(r, r.need("commentId")));

        // ---------------------------------------------------------------- jobs
        b.on(MY + "recruit/v1/issue", r -> {
            Map<String, Object> m = fields(r);
            r.need("jobName");
            m.put("userId", r.me().id);
            m.put("salaryMsg", r.str("salary", ""));
            m.put("phone", r.str("mobile", r.me().mobile));
            m.put("state", 1);
            return str(s.addRecord("recruit", m).get("id"));
        });
        b.on(MY + "recruit/v1/items", r -> {
            String uid = r.str("userId", "");
            return page(r, select("recruit", x -> uid.isEmpty() || uid.equals(x.get("userId"))), this::job);
        });
        b.on(MY + "recruit/v1/details", r -> job(need("recruit", r.need("id"))));

        // ---------------------------------------------------------------- my centre: messages, feedback, orders
        b.on("wjt/user-server/yk/msg/v1/items", r -> page(r, select("message", x -> r.me().id.equals(x.get("userId"))),
                x -> new LinkedHashMap<>(x)));
        b.on("wjt/user-server/yk/msg/v1/read", r -> {
            Map<String, Object> m = need("message", r.need("id"));
            m.put("state", 1);
            return "已读";
        });
        for (String p : new String[]{MY + "user/v1/feedback", MY + "user/v1/data/feedback", "wjt/user-server/yk/user/v1/data/feedback"}) {
            b.on(p, r -> {
                Map<String, Object> m = fields(r);
                m.put("userId", r.me().id);
                m.put("img", saveFiles(r));
                m.put("kind", p.contains("data") ? "data" : "app");
                m.put("targetId", r.str("id"));
                s.addRecord("feedback", m);
                return "反馈成功";
            });
        }
        b.on(MY + "user/v1/search/feedback", r -> {
            Map<String, Object> m = fields(r);
            m.put("userId", r.me().id);
            m.put("kind", "search");
            s.addRecord("feedback", m);
            return "反馈成功";
        });
        b.on(MY + "ro/v1/items", r -> {
            int st = r.integer("state", -1);
            return page(r, select("order", x -> r.me().id.equals(x.get("userId")) && (st < 0 || state(x) == st)),
                    x -> new LinkedHashMap<>(x));
        });
        b.on(MY + "ro/v1/details", r -> new LinkedHashMap<>(myOrder(r)));
        b.on(MY + "ro/v1/accept", r -> orderState(myOrder(r), 3, 1, null));
        b.on(MY + "ro/v1/refuse", r -> orderState(myOrder(r), 3, 0, r.str("msg", "")));
        b.on(MY + "ro/v1/reply", r -> {
            myOrder(r).put("reply", r.need("content"));
            return "回复成功";
        });
        b.on(MY + "ro/v1/complete", r -> {
            Map<String, Object> o = myOrder(r);
            o.put("completeImg", saveFiles(r));
            o.put("completeContent", r.str("content", ""));
            return orderState(o, 1, 4, null);
        });

        // ---------------------------------------------------------------- payments (WeChat stand-in: orders stay unpaid)
        String[][] prices = {{"inquiry/price", "inquiry"}, {"issue/recruit/price", "issue/recruit"},
                {"vip/price", "vip"}, {"issue/agency/price", "issue/agency"}, {"top/agency/price", "top/agency"},
                {"top/machine/price", "top/machine"}, {"top/parts/price", "top/parts"},
                {"top/personal/price", "top/personal"}, {"issue/lease/price", "issue/lease"}};
        for (String[] p : prices) {
            b.on(MY + "payment/v1/" + p[0], r -> map("amount", s.price(p[1])));
        }
        for (String p : new String[]{"top/agency", "top/parts", "top/machine", "top/personal", "vip", "inquiry",
                "issue/recruit", "issue/lease", "issue/agency"}) {
            b.on(MY + "payment/v1/pay/" + p, r -> {
                String id = r.str("id");
                String kind = p.endsWith("agency") ? "agency" : p.endsWith("parts") ? "parts"
                        : p.endsWith("machine") ? "machine" : null;
                if (kind != null) need(kind, r.need("id"));
                Map<String, Object> pay = s.addRecord("payment", map("userId", r.me().id, "item", p, "targetId", id,
                        "amount", s.price(p), "state", 0));
                long ts = System.currentTimeMillis() / 1000;
                // The prepayid here comes from the local payment id, and the sign is an
                // upper-cased MD5 of a fixed text plus that id. WeChat Pay's app order differs on
                // both points: the prepayid comes from WeChat's unified-order call, and the sign
                // is computed over all the order fields together with the merchant key.
                Map<String, Object> order = map("appid", "wx0000000000000000", "partnerid", "1900000000",
                        "prepayid", "wx" + pay.get("id"), "package", "Sign=WXPay",
                        "noncestr", Store.md5(String.valueOf(pay.get("id")) + ts).substring(0, 16),
                        "timestamp", String.valueOf(ts), "sign", Store.md5("stand-in" + pay.get("id")).toUpperCase());
                return Backend.GSON.toJson(order);
            });
        }
    }

    // ==================================================================== helpers: records

    static String str(Object o) {
        return Store.str(o);
    }

    private static int state(Map<String, Object> x) {
        return Store.intOr(x.get("state"), 1);
    }

    private Map<String, Object> need(String kind, String id) {
        Map<String, Object> r = s.record(kind, id);
        if (r == null) throw new ApiError(404, "内容不存在或已删除");
        return r;
    }

    private Map<String, Object> findOne(String kind, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> x : s.records(kind)) if (p.test(x)) return x;
        return null;
    }

    /** Matching records, newest first (topped ones before the rest). */
    private List<Map<String, Object>> select(String kind, Predicate<Map<String, Object>> p) {
        return select(kind, p, true);
    }

    private List<Map<String, Object>> select(String kind, Predicate<Map<String, Object>> p, boolean newestFirst) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : s.records(kind)) if (p.test(x)) out.add(x);
        if (newestFirst) {
            Collections.reverse(out);
            out.sort((a, c) -> Store.intOr(c.get("top"), 0) - Store.intOr(a.get("top"), 0));
        }
        return out;
    }

    private List<Map<String, Object>> mine(String kind, Req r) {
        return select(kind, x -> r.me().id.equals(x.get("userId")));
    }

    private List<Map<String, Object>> listOf(String kind) {
        return copyAll(select(kind, x -> true, false));
    }

    private static List<Map<String, Object>> copyAll(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) out.add(new LinkedHashMap<>(x));
        return out;
    }

    /** Free-text search over the text fields (msg empty = all). */
    private static boolean match(Map<String, Object> x, String msg) {
        if (msg == null || msg.trim().isEmpty()) return true;
        for (Object v : x.values()) if (v instanceof String && ((String) v).contains(msg.trim())) return true;
        return false;
    }

    /** {pageNum, pageSize, pages, total, list}; pageNum from 1; past the end list is []. */
    private static <T> Map<String, Object> page(Req r, List<T> rows, Function<T, Map<String, Object>> view) {
        int num = Math.max(1, r.integer("pageNum", 1));
        int size = Math.max(1, r.integer("pageSize", 10));
        int total = rows.size();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (num - 1) * size; i < Math.min(total, num * size); i++) list.add(view.apply(rows.get(i)));
        return map("pageNum", num, "pageSize", size, "pages", (total + size - 1) / size, "total", total, "list", list);
    }

    /** Text params of the request (minus paging) as a record. */
    private static Map<String, Object> fields(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("pageNum") && !e.getKey().equals("pageSize")) m.put(e.getKey(), e.getValue());
        }
        m.remove("id");
        return m;
    }

    /** Every uploaded file of the request, kept; their paths. */
    private List<String> saveFiles(Req r) {
        List<String> out = new ArrayList<>();
        for (List<Backend.Upload> l : r.files.values()) for (Backend.Upload u : l) out.add(s.saveUpload(u));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> imgs(Map<String, Object> x) {
        Object o = x.get("img");
        List<String> out = new ArrayList<>();
        if (o instanceof List) for (Object i : (List<Object>) o) out.add(String.valueOf(i));
        else if (o instanceof String && !((String) o).isEmpty()) out.add((String) o);
        return out;
    }

    private static String first(Map<String, Object> x) {
        List<String> l = imgs(x);
        return l.isEmpty() ? "" : l.get(0);
    }

    private String prefectureText(Map<String, Object> m) {
        Account tmp = new Account();
        tmp.provinceId = str(m.get("provinceId"));
        tmp.cityId = str(m.get("cityId"));
        tmp.areaId = str(m.get("areaId"));
        return Routes.prefecture(s, tmp);
    }

    // ==================================================================== issue / edit / delete

    private String issue(Req r, String kind) {
        Account me = r.me();
        Map<String, Object> m = fields(r);
        if ("dynamic".equals(kind) && str(m.getOrDefault("content", "")).trim().isEmpty() && r.files.isEmpty()) {
            throw new ApiError(400, "请输入内容");
        }
        m.put("userId", me.id);
        m.put("img", saveFiles(r));
        m.put("state", s.newContentState);
        m.put("rejectMsg", null);
        m.put("likesCount", 0);
        m.put("top", 0);
        m.putIfAbsent("address", me.address);
        if ("agency".equals(kind)) {
            m.putIfAbsent("storeName", me.name.isEmpty() ? me.nickname : me.name);
            m.putIfAbsent("mobile", me.mobile);
        }
        return str(s.addRecord(kind, m).get("id"));
    }

    private String edit(Req r, String kind) {
        Map<String, Object> x = need(kind, r.need("id"));
        if (!r.me().id.equals(x.get("userId"))) throw new ApiError(403, "无权修改他人发布的内容");
        x.putAll(fields(r));
        List<String> keep = new ArrayList<>();
        // Existing images the app sends back as text parts (img/oldImg/urls) are kept, new files added.
        for (String k : new String[]{"img", "oldImg", "imgs", "urls"}) {
            String v = r.str(k);
            if (v != null) for (String p : v.split(",")) if (!p.trim().isEmpty()) keep.add(p.trim());
        }
        List<String> files = saveFiles(r);
        if (!files.isEmpty() || !keep.isEmpty()) {
            keep.addAll(files);
            x.put("img", keep);
        } else {
            x.put("img", imgs(x));
        }
        x.put("state", s.newContentState);
        x.put("rejectMsg", null);
        return str(x.get("id"));
    }

    private String del(Req r, String kind) {
        Map<String, Object> x = need(kind, r.need("id"));
        if (!r.me().id.equals(x.get("userId"))) throw new ApiError(403, "无权删除他人发布的内容");
        s.records(kind).remove(x);
        s.records("comment").removeIf(c -> kind.equals(c.get("target")) && x.get("id").equals(c.get("targetId")));
        return "删除成功";
    }

    // ==================================================================== views

    /** Author fields from the account (userId), kept current with profile edits. */
    private void author(Map<String, Object> v) {
        Account a = s.accountById(str(v.get("userId")));
        if (a != null) {
            v.put("avatar", a.avatar);
            v.put("nickname", a.nickname);
            v.put("nickName", a.nickname);
            v.put("role", String.valueOf(a.role == null ? 0 : a.role));
        } else {
            v.putIfAbsent("avatar", "");
            v.putIfAbsent("nickname", str(v.getOrDefault("nickName", "")));
            v.putIfAbsent("nickName", v.get("nickname"));
        }
    }

    private void social(String kind, Map<String, Object> v, Req r) {
        String id = str(v.get("id"));
        v.put("likesCount", Store.intOr(v.get("likesCount"), 0));
        v.put("likeState", r.user != null && s.likes.contains(kind + ":" + id + ":" + r.user.id) ? 1 : 0);
        v.put("commentCount", commentCount(kind, id));
    }

    /** A circle post (CommentModel / DynamicBean row). */
    private Map<String, Object> post(String kind, Map<String, Object> x, Req r) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        author(v);
        v.put("img", imgs(x));
        v.putIfAbsent("address", "");
        social(kind, v, r);
        return v;
    }

    /** A row of the user's own posts (TrendsModel). */
    private Map<String, Object> own(Map<String, Object> x) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        author(v);
        v.put("img", imgs(x));
        v.put("state", state(x));
        v.put("paymentState", state(x) == 1 && Store.intOr(x.get("top"), 0) == 0 ? 1 : 0);
        v.putIfAbsent("content", "");
        return v;
    }

    private Map<String, Object> ownDetail(Req r, String kind) {
        Map<String, Object> x = need(kind, r.need("id"));
        if (!r.me().id.equals(x.get("userId"))) throw new ApiError(403, "无权查看");
        Map<String, Object> v = own(x);
        social(kind, v, r);
        return v;
    }

    /** A list row: img as one path (the first image), images too as "imgs". */
    private Map<String, Object> row(String kind, Map<String, Object> x, Req r) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        if (v.containsKey("userId")) author(v);
        v.put("imgs", imgs(x));
        v.put("img", first(x));
        social(kind, v, r);
        return v;
    }

    /** A detail object: img as a list. */
    private Map<String, Object> detail(String kind, Map<String, Object> x, Req r) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        if (v.containsKey("userId")) author(v);
        v.put("img", imgs(x));
        social(kind, v, r);
        // providers are collected by provider/v1/collect, parts and agents by the shop (merchant/v1/collect)
        String key = ("provider".equals(kind) ? "provider:" + x.get("userId")
                : "accessory".equals(kind) || "agency".equals(kind) ? "merchant:" + x.get("userId")
                : kind + ":" + x.get("id")) + ":";
        v.put("collect", r.user != null && s.collects.contains(key + r.user.id) ? 1 : 0);
        return v;
    }

    private Map<String, Object> job(Map<String, Object> x) {
        Account a = s.accountById(str(x.get("userId")));
        return map("id", x.get("id"), "jobName", str(x.getOrDefault("jobName", "")),
                "salaryMsg", str(x.getOrDefault("salaryMsg", "")), "content", str(x.getOrDefault("content", "")),
                "address", str(x.getOrDefault("address", "")),
                "nickName", a != null ? a.nickname : str(x.getOrDefault("nickName", "")),
                "userId", str(x.get("userId")), "phone", str(x.getOrDefault("phone", "")),
                "time", str(x.get("createTime")), "provinceId", x.get("provinceId"), "cityId", x.get("cityId"),
                "areaId", x.get("areaId"));
    }

    // ==================================================================== merchants / providers / collects

    private List<Account> merchants(Predicate<Account> p) {
        List<Account> out = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (a.state != null && a.state == 1 && a.role != null && p.test(a)) out.add(a);
        }
        Collections.reverse(out);
        return out;
    }

    private Map<String, Object> merchantRow(Account a, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("userId", a.id);
        m.put("img", a.img.isEmpty() ? a.avatar : a.img.get(0));
        m.put("avatar", a.avatar);
        m.put("name", a.name.isEmpty() ? a.nickname : a.name);
        m.put("nickname", a.nickname);
        m.put("introduce", a.introduce);
        m.put("address", (Routes.prefecture(s, a) + " " + a.address).trim());
        m.put("mobile", a.mobile);
        m.put("role", a.role);
        m.put("state", a.role != null && a.role == 13 ? 1 : 0);
        m.put("distance", distance(r, a.lng, a.lat));
        return m;
    }

    private Map<String, Object> collectRow(Account a, Req r) {
        Map<String, Object> m = merchantRow(a, r);
        m.put("roleTag", a.role == 11 ? "配件店" : a.role == 12 ? "配件生产厂家" : "代理商配件部");
        m.put("otherTag", "");
        m.put("distance", km((Double) m.get("distance")));
        return m;
    }

    private Map<String, Object> findProvider(String userId) {
        return findOne("provider", x -> userId.equals(str(x.get("userId"))) || userId.equals(str(x.get("id"))));
    }

    private Map<String, Object> provider(String userId) {
        Map<String, Object> p = findProvider(userId);
        if (p == null) throw new ApiError(404, "服务商不存在");
        return p;
    }

    private Map<String, Object> providerRow(Map<String, Object> x, Req r) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        v.put("img", imgs(x));
        v.putIfAbsent("userId", x.get("id"));
        v.putIfAbsent("nickName", x.get("nickname"));
        v.putIfAbsent("name", x.get("nickname"));
        v.put("distance", km(distance(r, str(x.get("lng")), str(x.get("lat")))));
        v.put("appraiseCount", commentCount("provider", str(v.get("userId"))));
        return v;
    }

    /** Kilometres (1 decimal) from the request's lng/lat (else the user's) to the point; 0 when unknown. */
    private static double distance(Req r, String lng, String lat) {
        try {
            double lo1 = Double.parseDouble(r.str("lng", r.user == null ? "" : r.user.lng));
            double la1 = Double.parseDouble(r.str("lat", r.user == null ? "" : r.user.lat));
            double lo2 = Double.parseDouble(lng), la2 = Double.parseDouble(lat);
            double p = Math.PI / 180;
            double a = 0.5 - Math.cos((la2 - la1) * p) / 2
                    + Math.cos(la1 * p) * Math.cos(la2 * p) * (1 - Math.cos((lo2 - lo1) * p)) / 2;
            return Math.round(12742 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Distance as text; "0" when unknown. */
    private static String km(double d) {
        return d == 0 ? "0" : String.valueOf(d);
    }

    private String collect(Req r, String kind, boolean exists) {
        if (!exists) throw new ApiError(404, "收藏对象不存在");
        String key = kind + ":" + r.need("id") + ":" + r.me().id;
        if (r.integer("state", 1) == 1) {
            s.collects.add(key);
            return "收藏成功";
        }
        s.collects.remove(key);
        return "取消收藏成功";
    }

    // ==================================================================== likes / comments

    private String like(Req r, String kind, String idParam) {
        Map<String, Object> x = need(kind, r.need(idParam));
        String key = kind + ":" + x.get("id") + ":" + r.me().id;
        int n = Store.intOr(x.get("likesCount"), 0);
        if (r.integer("state", 1) == 1) {
            if (s.likes.add(key)) x.put("likesCount", n + 1);
            return "点赞成功";
        }
        if (s.likes.remove(key)) x.put("likesCount", Math.max(0, n - 1));
        return "取消点赞成功";
    }

    private int commentCount(String kind, String id) {
        int n = 0;
        for (Map<String, Object> c : s.records("comment")) {
            if (kind.equals(c.get("target")) && id.equals(c.get("targetId"))) n++;
        }
        return n;
    }

    /**
     * comment/items (by the given id parameter), comment (id = target), comment/reply (id = comment, a
     * reply by the target's publisher), comment/like.
     */
    private void comments(Backend b, String kind, String base, String listParam) {
        b.on(base + "comment/items", r -> {
            String id = r.str(listParam, r.str("id"));
            if (id == null) throw new ApiError(400, "参数" + listParam + "不能为空");
            return commentPage(r, c -> kind.equals(c.get("target")) && id.equals(c.get("targetId")));
        });
        b.on(base + "comment", r -> addComment(r, kind, str(need(kind, r.need("id")).get("id"))));
        b.on(base + "comment/reply", r -> reply(r, need("comment", r.need("id")), kind));
        b.on(base + "comment/like", r -> likeComment(r, r.str("id", r.str("commentId"))));
    }

    private Map<String, Object> commentPage(Req r, Predicate<Map<String, Object>> p) {
        return page(r, select("comment", p), c -> commentView(c, r.user));
    }

    private Map<String, Object> commentView(Map<String, Object> c, Account viewer) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        author(v);
        v.put("time", c.get("createTime"));
        v.put("likesCount", Store.intOr(c.get("likesCount"), 0));
        v.put("likeState", viewer != null && s.likes.contains("comment:" + c.get("id") + ":" + viewer.id) ? 1 : 0);
        v.put("state", c.get("reply") == null ? null : 1);
        return v;
    }

    private String addComment(Req r, String kind, String targetId) {
        String content = r.need("content");
        Map<String, Object> c = map("target", kind, "targetId", targetId, "userId", r.me().id, "content", content,
                "likesCount", 0, "reply", null, "read", 0);
        return str(s.addRecord("comment", c).get("id"));
    }

    private String reply(Req r, Map<String, Object> c, String kind) {
        Map<String, Object> t = s.record(str(c.get("target")), str(c.get("targetId")));
        if (t != null && t.get("userId") != null && !r.me().id.equals(t.get("userId"))) {
            throw new ApiError(403, "不能回复他人的评论");
        }
        if (c.get("reply") != null) throw new ApiError(400, "该评论已回复");
        c.put("reply", r.need("content"));
        c.put("replyTime", Store.now());
        return "回复成功";
    }

    private String likeComment(Req r, String id) {
        if (id == null) throw new ApiError(400, "参数id不能为空");
        Map<String, Object> c = need("comment", id);
        String key = "comment:" + c.get("id") + ":" + r.me().id;
        int n = Store.intOr(c.get("likesCount"), 0);
        if (r.integer("state", 1) == 1) {
            if (s.likes.add(key)) c.put("likesCount", n + 1);
            return "点赞成功";
        }
        if (s.likes.remove(key)) c.put("likesCount", Math.max(0, n - 1));
        return "取消点赞成功";
    }

    /** Comments on the user's circle posts by other users, newest first. */
    private List<Map<String, Object>> ownComments(Account me) {
        return select("comment", c -> {
            if (!"dynamic".equals(c.get("target")) || me.id.equals(c.get("userId"))) return false;
            Map<String, Object> d = s.record("dynamic", str(c.get("targetId")));
            return d != null && me.id.equals(d.get("userId"));
        });
    }

    // ==================================================================== repair orders

    private Map<String, Object> myOrder(Req r) {
        Map<String, Object> o = need("order", r.need("orderId"));
        if (!r.me().id.equals(o.get("userId"))) throw new ApiError(403, "无权操作该订单");
        return o;
    }

    private String orderState(Map<String, Object> o, int from, int to, String msg) {
        if (state(o) != from) throw new ApiError(400, "订单状态已变更");
        o.put("state", to);
        if (msg != null) o.put("rejectMsg", msg);
        return "操作成功";
    }
}
