// Stand-in backend routes: user-server endpoints (key, login, register, codes, tokens, profile edits).
package com.calrerex.merchantedition.backend;

import com.calrerex.merchantedition.backend.Backend.ApiError;
import com.calrerex.merchantedition.backend.Backend.Req;
import com.calrerex.merchantedition.backend.Store.Account;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {
    private static final String U = "wjt/user-server/";
    private static final String M = "wjt/merchant-server/";

    private Routes() {
    }

    static void register(Backend b, Store s) {
        // ---------------------------------------------------------------- start-up and session
        b.on(U + "nk/user/v1/key", r -> s.publicKey());

        b.on(U + "nk/user/v1/p_login", r -> {
            checkType(r);
            Account a = s.account(r.need("acc"));
            String md5 = s.decrypt(r.need("pwd"));
            if (md5 == null) throw new ApiError(400, "密码解析失败，请重新获取密钥");
            if (a == null || !a.pwd.equalsIgnoreCase(md5.trim())) throw new ApiError(400, "账号或密码错误");
            return session(s, a, s.login(a));
        });

        b.on(U + "yk/user/v1/info", r -> session(s, r.me(), r.token));

        b.on(U + "nk/user/v1/refresh/token", r -> {
            String mark = s.decrypt(r.need("mark"));
            if (mark == null || !mark.contains(",")) throw new ApiError(401, "登录信息无效，请重新登录");
            int i = mark.indexOf(',');
            String tokenId = mark.substring(0, i).trim();
            String time = mark.substring(i + 1).trim();
            String id = s.tokenIds.get(tokenId);
            Account a = s.accountById(id);
            if (a == null) throw new ApiError(401, "登录信息已失效，请重新登录");
            try {
                long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
                // A day either way: the app formats the time in its own time zone.
                if (Math.abs(System.currentTimeMillis() - t) > 24L * 60 * 60 * 1000) {
                    throw new ApiError(401, "请求已过期，请重新登录");
                }
            } catch (java.text.ParseException e) {
                throw new ApiError(401, "登录信息无效，请重新登录");
            }
            return session(s, a, s.login(a));
        });

        b.on(U + "yk/user/v1/logout", r -> {
            s.logout(r.token);
            return "退出成功";
        });

        b.on(U + "yk/user/v1/version", r -> map("versionCode", s.versionCode, "versionName", s.versionName,
                "state", s.versionState));

        b.on(U + "yk/msg/v1/count", r -> {
            int n = 0;
            for (Map<String, Object> m : s.records("message")) {
                if (r.me().id.equals(m.get("userId")) && Store.intOr(m.get("state"), 0) == 0) n++;
            }
            return map("count", n);
        });

        // ---------------------------------------------------------------- register / codes / passwords
        b.on(U + "nk/user/v1/captcha", r -> Captcha.make(s, r.need("phone").trim()));

        b.on(U + "nk/user/v1/register_code", r -> {
            String phone = phone(r.need("phone"));
            if (!s.slid(phone, r.str("x"), r.str("width"))) throw new ApiError(400, "拼图未对准，请重新验证");
            if (s.account(phone) != null) throw new ApiError(400, "该手机号已注册");
            s.sendSms(phone);
            return map();
        });

        b.on(U + "nk/user/v1/code", r -> {
            String phone = phone(r.need("phone"));
            if (!s.slid(phone, r.str("x"), r.str("width"))) throw new ApiError(400, "拼图未对准，请重新验证");
            if (s.account(phone) == null) throw new ApiError(400, "该手机号未注册");
            s.sendSms(phone);
            return map();
        });

        b.on(U + "nk/user/v1/register", r -> {
            String phone = phone(r.need("acc"));
            if (s.account(phone) != null) throw new ApiError(400, "该手机号已注册");
            if (!s.checkSms(phone, r.need("code"), false)) throw new ApiError(400, "验证码错误");
            String md5 = s.decrypt(r.need("pwd"));
            if (md5 == null) throw new ApiError(400, "密码解析失败，请重新获取密钥");
            s.checkSms(phone, r.str("code"), true);
            Account a = s.createAccount(phone, "");
            a.pwd = md5.trim().toLowerCase();
            return session(s, a, s.login(a));
        });

        b.on(U + "nk/user/v1/c_login", r -> {
            String phone = r.need("acc");
            Account a = s.account(phone);
            if (a == null) throw new ApiError(400, "该手机号未注册");
            if (!s.checkSms(phone, r.need("code"), true)) throw new ApiError(400, "验证码错误");
            return session(s, a, s.login(a));
        });

        b.on(U + "nk/user/v1/check/code", r -> {
            if (!s.checkSms(r.need("phone"), r.need("code"), false)) throw new ApiError(400, "验证码错误");
            return "验证成功";
        });

        b.on(U + "nk/user/v1/edit/pwd", r -> {
            String phone = r.need("acc");
            Account a = s.account(phone);
            if (a == null) throw new ApiError(400, "该手机号未注册");
            String plain = s.decrypt(r.need("pwd"));
            if (plain == null) throw new ApiError(400, "密码解析失败，请重新获取密钥");
            if (!s.checkSms(phone, r.need("code"), true)) throw new ApiError(400, "验证码错误");
            // The app sends the new password without MD5 here (it does hash on login).
            a.pwd = Store.md5(plain);
            return map();
        });

        // SMS to the logged-in user's own phone (account cancel, change phone).
        b.on(U + "yk/user/v1/code", r -> {
            s.sendSms(r.me().acc);
            return map();
        });
        b.on(U + "yk/user/v1/check/code", r -> {
            if (!s.checkSms(r.me().acc, r.need("code"), false)) throw new ApiError(400, "验证码错误");
            return "验证成功";
        });
        b.on(U + "yk/user/v1/acc_code", r -> {
            String phone = phone(r.need("acc"));
            if (!s.checkSms(r.me().acc, r.need("code"), true)) throw new ApiError(400, "验证码错误");
            if (s.account(phone) != null) throw new ApiError(400, "该手机号已注册");
            s.sendSms(phone);
            return map();
        });
        b.on(U + "yk/user/v1/edit/acc", r -> {
            String phone = phone(r.need("acc"));
            if (s.account(phone) != null && s.account(phone) != r.me()) throw new ApiError(400, "该手机号已注册");
            if (!s.checkSms(phone, r.need("code"), true)) throw new ApiError(400, "验证码错误");
            r.me().acc = phone;
            return "修改成功";
        });
        b.on(U + "yk/user/v1/cancel", r -> {
            Account a = r.me();
            if (!s.checkSms(a.acc, r.need("code"), true)) throw new ApiError(400, "验证码错误");
            s.accounts.remove(a.id);
            s.tokens.values().removeIf(a.id::equals);
            s.tokenIds.values().removeIf(a.id::equals);
            return "注销成功";
        });

        // ---------------------------------------------------------------- profile edits (my centre)
        b.on(U + "yk/user/v1/edit/mobile", r -> {
            r.me().mobile = phone(r.need("mobile"));
            return "修改成功";
        });
        b.on(U + "yk/user/v1/edit/nickname", r -> {
            r.me().nickname = r.need("nickname");
            return "修改成功";
        });
        b.on(U + "yk/user/v1/edit/birthday", r -> {
            r.me().birthday = r.need("birthday");
            return "修改成功";
        });
        b.on(U + "yk/user/v1/edit/introduce", r -> {
            r.me().introduce = r.str("introduce", "");
            return "修改成功";
        });
        b.on(U + "yk/user/v1/edit/prefecture", r -> {
            Account a = r.me();
            a.provinceId = r.need("provinceId");
            a.cityId = r.str("cityId", "");
            a.areaId = r.str("areaId", "");
            return "修改成功";
        });
        b.on(U + "yk/user/v1/edit/address", r -> {
            Account a = r.me();
            a.address = r.need("address");
            a.lng = r.str("lng", "");
            a.lat = r.str("lat", "");
            return "修改成功";
        });
        b.on(U + "yk/user/v1/edit/avatar", r -> {
            List<Backend.Upload> f = r.files("file");
            if (f.isEmpty()) throw new ApiError(400, "请选择头像");
            r.me().avatar = s.saveUpload(f.get(0));
            return r.me().avatar;
        });
        b.on(U + "yk/user/v1/merchant/info", r -> personInfo(s, r.me()));
        b.on(M + "yk/merchant/v1/edit/img", r -> {
            List<Backend.Upload> f = r.files("file");
            if (f.isEmpty()) f = r.files("files");
            if (f.isEmpty()) throw new ApiError(400, "请选择图片");
            if (r.me().img.size() >= 3) throw new ApiError(400, "最多上传3张图片");
            String p = s.saveUpload(f.get(0));
            r.me().img.add(p);
            return p;
        });
        b.on(M + "yk/merchant/v1/del/img", r -> {
            int i = r.integer("index", -1);
            if (i < 0 || i >= r.me().img.size()) throw new ApiError(400, "图片不存在");
            r.me().img.remove(i);
            return "删除成功";
        });
        b.on(M + "yk/merchant/v1/edit/speciality", r -> {
            r.me().speciality = r.need("speciality");
            return "修改成功";
        });
        b.on(M + "yk/merchant/v1/edit/transport/tool", r -> {
            r.me().transportTool = r.need("transportTool");
            return "修改成功";
        });

        // ---------------------------------------------------------------- regions, merchant application
        for (String base : new String[]{M + "nk/prefecture/v1/"}) {
            b.on(base + "province", r -> regions(s, "province", null, null));
            b.on(base + "city", r -> regions(s, "city", "provinceId", r.need("provinceId")));
            b.on(base + "county", r -> regions(s, "county", "cityId", r.need("cityId")));
        }

        b.on(M + "yk/user/v1/merchant/apply", r -> {
            Account a = r.me();
            int role = r.integer("role", 0);
            if (role != 11 && role != 12 && role != 13) throw new ApiError(400, "请选择身份");
            a.role = role;
            a.name = r.str("companyName", "");
            a.alias = r.str("alias", "");
            a.contactName = r.str("name", "");
            if (r.str("mobile") != null) a.mobile = r.str("mobile");
            a.provinceId = r.str("provinceId", "");
            a.cityId = r.str("cityId", "");
            a.areaId = r.str("areaId", "");
            a.address = r.str("address", "");
            a.lng = r.str("longitude", "");
            a.lat = r.str("latitude", "");
            a.introduce = r.str("introduce", "");
            if (!a.name.isEmpty()) a.nickname = a.name;
            List<Backend.Upload> head = r.files("file");
            if (!head.isEmpty()) a.avatar = s.saveUpload(head.get(0));
            List<Backend.Upload> lic = r.files("licenseFile");
            if (!lic.isEmpty()) a.license = s.saveUpload(lic.get(0));
            a.img.clear();
            for (Backend.Upload u : r.files("files")) {
                if (a.img.size() < 3) a.img.add(s.saveUpload(u));
            }
            a.state = 3;
            a.rejectMsg = null;
            return "提交成功";
        });

        Content.register(b, s);
    }

    // -------------------------------------------------------------------- shapes

    /** The login / UserInfos object. */
    static Map<String, Object> session(Store s, Account a, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("acc", a.acc);
        m.put("token", token);
        m.put("tokenId", token == null ? null : s.lastTokenId.get(token));
        m.put("id", a.id);
        m.put("nickname", a.nickname);
        m.put("vip", a.vip);
        m.put("expire", a.expire);
        m.put("imToken", a.imToken);
        m.put("avatar", a.avatar);
        m.put("introduce", a.introduce);
        if (a.state != null) {
            m.put("state", a.state);
            m.put("rejectMsg", a.state == 0 ? a.rejectMsg : null);
        }
        m.put("role", a.role == null ? 0 : a.role);
        return m;
    }

    /** PersonInfoModel for user/v1/merchant/info. */
    static Map<String, Object> personInfo(Store s, Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("userId", a.id);
        m.put("avatar", a.avatar);
        m.put("nickname", a.nickname);
        m.put("name", a.name.isEmpty() ? a.nickname : a.name);
        m.put("birthday", a.birthday);
        m.put("prefecture", prefecture(s, a));
        m.put("provinceId", a.provinceId);
        m.put("cityId", a.cityId);
        m.put("areaId", a.areaId);
        m.put("address", a.address);
        m.put("mobile", a.mobile);
        m.put("introduce", a.introduce);
        m.put("number", a.top);
        m.put("role", a.role == null ? 0 : a.role);
        m.put("vip", a.vip);
        m.put("speciality", a.speciality);
        m.put("transportTool", a.transportTool);
        m.put("img", new ArrayList<>(a.img));
        return m;
    }

    /** "省 市 区" text of the account's region ids. */
    static String prefecture(Store s, Account a) {
        StringBuilder sb = new StringBuilder();
        for (String[] k : new String[][]{{"province", a.provinceId}, {"city", a.cityId}, {"county", a.areaId}}) {
            Map<String, Object> r = s.record(k[0], k[1]);
            if (r != null) sb.append(sb.length() > 0 ? " " : "").append(r.get("name"));
        }
        return sb.toString();
    }

    private static List<Map<String, Object>> regions(Store s, String kind, String parentKey, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.records(kind)) {
            if (parentKey == null || parent.equals(Store.str(r.get(parentKey)))) {
                out.add(map("id", r.get("id"), "name", r.get("name")));
            }
        }
        return out;
    }

    private static void checkType(Req r) {
        String t = r.str("type");
        if (t != null && !t.isEmpty() && !"2".equals(t.trim())) throw new ApiError(400, "账号类型不正确");
    }

    private static String phone(String p) {
        p = p.trim();
        if (!p.matches("1\\d{10}")) throw new ApiError(400, "手机号码输入不正确");
        return p;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
