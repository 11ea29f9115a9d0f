// Stand-in backend store: the in-memory state of the stand-in REST backend, started from seed.json.
package com.calrerex.merchantedition.backend;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Accounts, tokens, SMS codes, generic records keyed by kind, likes, collects and uploads. All
 * public methods are synchronized on the store (the server handles each request under the same
 * lock), so tests may call them while the server runs.
 */
public final class Store {

    /** One account. state: null = not applied yet, 0 rejected, 1 approved, 3 under review. */
    public static final class Account {
        public String id;
        public String acc;
        /** md5hex(password), lower case. */
        public String pwd;
        public String nickname;
        public String avatar = "";
        public String introduce = "";
        public int vip;
        public String expire = "";
        public Integer state;
        public Integer role;
        public String rejectMsg;
        public String imToken;
        public String birthday = "";
        public String provinceId = "";
        public String cityId = "";
        public String areaId = "";
        public String address = "";
        public String lng = "";
        public String lat = "";
        public String mobile = "";
        /** Shop / maker name from the merchant application. */
        public String name = "";
        public String alias = "";
        public String contactName = "";
        public String license = "";
        public String speciality = "";
        public String transportTool = "";
        public List<String> img = new ArrayList<>();
        /** Paid tops of the personal listing (0 = not topped). */
        public int top;
        public String createTime;
    }

    /** State given to new and edited posts (1 shown at once; 3 = waits for {@link #setRecordState}). */
    public int newContentState = 1;
    /** Prices by pay item ("vip", "top/agency", "issue/recruit", ...); missing ones cost 9.9. */
    public final Map<String, String> prices = new LinkedHashMap<>();

    public int versionCode = 1;
    public String versionName = "1.0";
    public int versionState = 0;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> tokenIds = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The gap's x in the last captcha picture of each phone, until a slide uses it. */
    final Map<String, Integer> captchaGaps = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    final Set<String> likes = new HashSet<>();
    final Set<String> collects = new HashSet<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<String, String> uploadTypes = new LinkedHashMap<>();
    private long nextId = 10001;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keyPair;

    public Store() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keyPair = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ seed

    /** A store filled from seed.json (class path resource beside this class, or the source file). */
    @SuppressWarnings("unchecked")
    public static Store fromSeed() {
        Store s = new Store();
        String json = null;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) json = new String(Backend.readAll(in), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
        }
        if (json == null) {
            for (String p : new String[]{System.getProperty("backend.seed", ""),
                    "stubs/backend/com/calrerex/merchantedition/backend/seed.json"}) {
                File f = new File(p);
                if (!p.isEmpty() && f.isFile()) {
                    try {
                        json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {
                    }
                    break;
                }
            }
        }
        if (json != null) s.load(json);
        return s;
    }

    @SuppressWarnings("unchecked")
    synchronized void load(String json) {
        Map<String, Object> seed = Backend.GSON.fromJson(json,
                new TypeToken<LinkedHashMap<String, Object>>() {
                }.getType());
        List<Map<String, Object>> accs = (List<Map<String, Object>>) seed.get("accounts");
        if (accs != null) {
            for (Map<String, Object> a : accs) {
                Account ac = createAccount(str(a.get("acc")), str(a.get("password")),
                        intOrNull(a.get("state")), intOrNull(a.get("role")), intOr(a.get("vip"), 0));
                if (a.get("nickname") != null) ac.nickname = str(a.get("nickname"));
                if (a.get("name") != null) ac.name = str(a.get("name"));
                if (a.get("introduce") != null) ac.introduce = str(a.get("introduce"));
                if (a.get("address") != null) ac.address = str(a.get("address"));
                if (a.get("mobile") != null) ac.mobile = str(a.get("mobile"));
                if (a.get("expire") != null) ac.expire = str(a.get("expire"));
                if (a.get("rejectMsg") != null) ac.rejectMsg = str(a.get("rejectMsg"));
                if (a.get("provinceId") != null) ac.provinceId = str(a.get("provinceId"));
                if (a.get("cityId") != null) ac.cityId = str(a.get("cityId"));
                if (a.get("areaId") != null) ac.areaId = str(a.get("areaId"));
                if (a.get("lng") != null) ac.lng = str(a.get("lng"));
                if (a.get("lat") != null) ac.lat = str(a.get("lat"));
                if (a.get("id") != null) {
                    accounts.remove(ac.id);
                    ac.id = str(a.get("id"));
                    accounts.put(ac.id, ac);
                }
            }
        }
        Map<String, Object> recs = (Map<String, Object>) seed.get("records");
        if (recs != null) {
            for (Map.Entry<String, Object> e : recs.entrySet()) {
                for (Map<String, Object> row : (List<Map<String, Object>>) e.getValue()) {
                    addRecord(e.getKey(), normalize(row));
                }
            }
        }
        Map<String, Object> pr = (Map<String, Object>) seed.get("prices");
        if (pr != null) for (Map.Entry<String, Object> e : pr.entrySet()) prices.put(e.getKey(), str(e.getValue()));
        Object v = seed.get("versionCode");
        if (v != null) versionCode = intOr(v, 1);
        if (seed.get("versionName") != null) versionName = str(seed.get("versionName"));
    }

    /** Whole numbers from the seed (Gson reads them as Double) become Integer; ids stay strings. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> normalize(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            m.put(e.getKey(), normalizeValue(e.getValue()));
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Object normalizeValue(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return (int) d;
        } else if (v instanceof Map) {
            return normalize((Map<String, Object>) v);
        } else if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(normalizeValue(o));
            return l;
        }
        return v;
    }

    // ------------------------------------------------------------------ accounts (tests' API)

    /**
     * Creates an account. state: null (not applied), 0 rejected, 1 approved, 3 under review;
     * role 11/12/13 or null.
     */
    public synchronized Account createAccount(String phone, String password, Integer state, Integer role, int vip) {
        if (account(phone) != null) throw new IllegalArgumentException("phone already registered: " + phone);
        Account a = new Account();
        a.id = newId();
        // The IM token names its user first, as the IM stand-in reads it.
        a.imToken = a.id + ":" + UUID.randomUUID();
        a.acc = phone;
        a.mobile = phone;
        a.pwd = md5(password == null ? "" : password);
        a.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        a.state = state;
        a.role = role;
        a.vip = vip;
        if (vip != 0) a.expire = "2099-12-31";
        if (state != null && state == 0) a.rejectMsg = "资料不完整，请重新提交";
        a.createTime = now();
        accounts.put(a.id, a);
        return a;
    }

    public Account createAccount(String phone, String password) {
        return createAccount(phone, password, null, null, 0);
    }

    public synchronized Account account(String phone) {
        for (Account a : accounts.values()) {
            if (a.acc.equals(phone)) return a;
        }
        return null;
    }

    public synchronized Account accountById(String id) {
        return id == null ? null : accounts.get(id);
    }

    /** The last SMS code sent to a phone (null if none). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Where the gap of the phone's captcha stands (picture pixels; null if none). */
    public synchronized Integer captchaGap(String phone) {
        return captchaGaps.get(phone);
    }

    /** Approves the phone's application: state 1. */
    public synchronized void approve(String phone) {
        Account a = must(phone);
        a.state = 1;
        a.rejectMsg = null;
        if (a.role == null) a.role = 11;
    }

    /** Rejects the phone's application: state 0 with the reason. */
    public synchronized void reject(String phone, String reason) {
        Account a = must(phone);
        a.state = 0;
        a.rejectMsg = reason;
    }

    public synchronized void setVersion(int versionCode, String versionName, int state) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.versionState = state;
    }

    public synchronized void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** Logs the phone in without the app (a token for test requests). */
    public synchronized String issueToken(String phone) {
        return login(must(phone));
    }

    /** Adds a system message (msg/v1/items, msg/v1/count) for a phone. */
    public synchronized Map<String, Object> addSystemMessage(String phone, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", must(phone).id);
        m.put("title", title);
        m.put("content", content);
        m.put("state", 0);
        return addRecord("message", m);
    }

    private Account must(String phone) {
        Account a = account(phone);
        if (a == null) throw new IllegalArgumentException("no account " + phone);
        return a;
    }

    // ------------------------------------------------------------------ records (tests' API)

    /** The live list of records of a kind (created empty on first use). */
    public synchronized List<Map<String, Object>> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Adds a record; gives it a string id (unless it has one) and a createTime. */
    public synchronized Map<String, Object> addRecord(String kind, Map<String, Object> row) {
        if (row.get("id") == null) row.put("id", newId());
        else row.put("id", str(row.get("id")));
        try {
            long n = Long.parseLong(str(row.get("id")));
            if (n >= nextId && n < 100000) nextId = n + 1;
        } catch (NumberFormatException ignored) {
        }
        if (!row.containsKey("createTime")) row.put("createTime", now());
        records(kind).add(row);
        return row;
    }

    public synchronized Map<String, Object> record(String kind, String id) {
        if (id == null) return null;
        for (Map<String, Object> r : records(kind)) {
            if (id.equals(str(r.get("id")))) return r;
        }
        return null;
    }

    /** Reviews a post: state 1 approved, 0 rejected with the reason, 3 pending. */
    public synchronized void setRecordState(String kind, String id, int state, String rejectMsg) {
        Map<String, Object> r = record(kind, id);
        if (r == null) throw new IllegalArgumentException("no " + kind + " " + id);
        r.put("state", state);
        r.put("rejectMsg", state == 0 ? rejectMsg : null);
    }

    synchronized String price(String item) {
        String p = prices.get(item);
        return p == null ? "9.9" : p;
    }

    // ------------------------------------------------------------------ internals used by the routes

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** Decrypts Base64(RSA/ECB/PKCS1Padding(text)); null when it does not decrypt. */
    String decrypt(String b64) {
        if (b64 == null) return null;
        try {
            String clean = b64.trim().replace(' ', '+').replaceAll("\\s", "");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(clean);
            } catch (IllegalArgumentException e) {
                bytes = Base64.getUrlDecoder().decode(clean);
            }
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Issues a new token + tokenId for the account. */
    synchronized String login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String tokenId = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        tokenIds.put(tokenId, a.id);
        lastTokenId.put(token, tokenId);
        return token;
    }

    final Map<String, String> lastTokenId = new LinkedHashMap<>();

    synchronized Account userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    synchronized void logout(String token) {
        tokens.remove(token);
        String tid = lastTokenId.remove(token);
        if (tid != null) tokenIds.remove(tid);
    }

    /** Sends (prints and keeps) a new random 6-digit code. */
    synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
        System.out.flush();
        return code;
    }

    synchronized boolean checkSms(String phone, String code, boolean consume) {
        String c = smsCodes.get(phone);
        boolean ok = c != null && c.equals(code == null ? null : code.trim());
        if (ok && consume) smsCodes.remove(phone);
        return ok;
    }

    /** A slide to x of a picture shown width wide meets the kept gap within a few pixels (one try). */
    synchronized boolean slid(String phone, String x, String width) {
        Integer gap = captchaGaps.remove(phone);
        try {
            return gap != null && Math.abs(Double.parseDouble(x) * Captcha.W / Double.parseDouble(width) - gap) <= 4;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Keeps an upload; returns its server path "/upload/<id>.<ext>". */
    synchronized String saveUpload(Backend.Upload u) {
        String ext = "";
        String fn = u.fileName == null ? "" : u.fileName;
        int dot = fn.lastIndexOf('.');
        if (dot >= 0 && fn.length() - dot <= 6) ext = fn.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        if (ext.isEmpty()) ext = u.contentType != null && u.contentType.contains("png") ? ".png" : ".jpg";
        String path = "/upload/" + newId() + ext.toLowerCase();
        uploads.put(path, u.bytes);
        uploadTypes.put(path, u.contentType);
        return path;
    }

    /** The upload at a path, or the static pages (/yh, /fw, protocol pages), else null. */
    synchronized Backend.Raw serveFile(String path) {
        byte[] b = uploads.get("/" + path);
        if (b != null) {
            String t = uploadTypes.get("/" + path);
            if (t == null || t.isEmpty() || t.startsWith("application/octet")) t = guessType(path);
            return Backend.raw(t, b);
        }
        if (path.startsWith("static/")) {
            return Backend.raw("image/png", placeholder(path));
        }
        Map<String, Object> page = null;
        for (Map<String, Object> p : records("page")) {
            if (("/" + path).equals(p.get("path")) || path.equals(p.get("path"))) page = p;
        }
        if (page != null) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get("title") + "</title></head><body><h3>"
                    + page.get("title") + "</h3><p>" + page.get("content") + "</p></body></html>";
            return Backend.raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** A plain coloured PNG for the seed's /static/... pictures (colour from the name). */
    private static byte[] placeholder(String path) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 120,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            int h = path.hashCode();
            g.setColor(new java.awt.Color(100 + (h & 0x7f), 100 + ((h >> 8) & 0x7f), 100 + ((h >> 16) & 0x7f)));
            g.fillRect(0, 0, 160, 120);
            g.dispose();
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private static String guessType(String p) {
        String l = p.toLowerCase();
        if (l.endsWith(".png")) return "image/png";
        if (l.endsWith(".gif")) return "image/gif";
        if (l.endsWith(".webp")) return "image/webp";
        if (l.endsWith(".mp4")) return "video/mp4";
        return "image/jpeg";
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double) {
            double d = (Double) o;
            if (d == Math.rint(d)) return String.valueOf((long) d);
        }
        return String.valueOf(o);
    }

    static Integer intOrNull(Object o) {
        if (o == null) return null;
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return (int) Double.parseDouble(o.toString());
        } catch (Exception e) {
            return null;
        }
    }

    static int intOr(Object o, int def) {
        Integer i = intOrNull(o);
        return i == null ? def : i;
    }
}
