// Stands in for the app's backend: the in-memory state (seeded from seed.json) and the work behind
// the endpoints of ApiService. Replies are maps that Gson turns into the JSON the app's models read.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Backend {

    /** A refusal the app shows: sent as HTTP 404 with {"msg":..,"success":false}. */
    static final class ApiError extends RuntimeException {
        ApiError(String msg) { super(msg); }
    }

    /** One request: path parameters in order, then query and form fields by wire name. */
    static final class Req {
        final List<String> path = new ArrayList<>();
        final Map<String, String> params = new HashMap<>();
        String p(String k) { return params.get(k); }
        String s(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }
        long l(String k, long def) { String v = s(k); return v.isEmpty() ? def : Long.parseLong(v); }
        long pathLong(int i) { return Long.parseLong(path.get(i)); }
    }

    // ---- seed ----
    static class Seed { JsonObject settings; String tos; List<Cat> categories; List<Filter> filters; List<Deliv> deliveries;
        List<Pay> payments; List<Coupon> coupons; List<Courier> couriers; List<Shop> stores; }
    static class Cat { long id; String slug, name, img; int orderby; List<Sub> subs; }
    static class Sub { long id; String name; }
    static class Filter { String fa, value; }
    static class Deliv { int id; String type, name, desc; long price; int minutes; }
    static class Pay { int id; String type, name, desc, btn; }
    static class Coupon { String code; long value; }
    static class Courier { String name, phone; }
    static class Shop { long id; List<Long> subs; String name, description, address, lat, lng, open, close, img; boolean isOpen;
        float rate; long prepare, minOrder; int discount; List<FoodCat> categories; List<Item> items; }
    static class FoodCat { long id; String name; int orderby; boolean commentBlock; }
    static class Item { long id, cat, price, off; String name, description, img, tags; boolean soldOut, commentBlock; transient Shop shop; }

    // ---- state ----
    static class User { String mobile, referal, name = "", family = "", bdate = "", email = ""; long gender = 1, deposit;
        int notifyMe = 1; final List<Addr> addresses = new ArrayList<>(); }
    static class Addr { int id, isDefault; String latitude, longitude, type, nickname, apartmentName, floor, no, address; }
    static class Comment { Item item; User user; String title, text; int rate, erate; long time; }
    static class Line { Item item; int count; }
    static class Quote { List<Line> lines; Deliv deliv; List<Shop> shops = new ArrayList<>();
        long fee, itemsProfit, storeDiscount, delivery, coupon, total, payable, prepare; }
    static class Order { long id, created, fromDeposit, rest; User user; Quote q; Addr addr; String payType, note = "";
        Map<String, String> descriptions = new LinkedHashMap<>(); int step; boolean rejected; long[] times = new long[STEPS.length];
        Courier courier; Long tid; long rejectedAt; }
    static class Payment { long tid, amount; User user; Order order; boolean paid; }
    static class Tx { User user; long amount, time; String sign, type, description; }

    static final String[] STEPS = {"WAITNING_PAYMENT", "REGISTERED", "ACCEPTED", "PREPARING", "SENT", "DONE"};
    static final String[] STEP_FA = {"در انتظار پرداخت", "ثبت شده", "تایید فروشگاه", "در حال آماده‌سازی", "ارسال شده", "تحویل شده"};
    static final String[] STEP_COLOR = {"FF9800", "2196F3", "3F51B5", "9C27B0", "009688", "4CAF50"};
    static final int PAGE = 10;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZoneId.systemDefault());

    final Seed seed;
    final Map<Long, Shop> shops = new LinkedHashMap<>();
    final Map<Long, Item> items = new LinkedHashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>(), lastCodes = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<Long, Payment> payments = new HashMap<>();
    final List<Tx> txs = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    long nextOrder = 1001, nextTid = 500001;
    int nextAddr = 1;
    String base = "http://127.0.0.1/";

    Backend(String seedJson) {
        seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(seedJson, Seed.class);
        for (Shop s : seed.stores) {
            shops.put(s.id, s);
            for (Item i : s.items) { i.shop = s; items.put(i.id, i); }
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
    static Map<String, Object> ok(String msg, Object data) { return m("msg", msg, "data", data); }
    static Map<String, Object> done(String msg) { return m("msg", msg, "success", true); }
    static long now() { return System.currentTimeMillis() / 1000; }
    static String date(long t) { return t == 0 ? "" : DATE.format(Instant.ofEpochSecond(t)); }
    String img(String name) { return name == null || name.isEmpty() ? null : base + "img/" + name; }
    long setting(String k) { return seed.settings.get(k).getAsLong(); }
    String settingText(String k) { JsonElement e = seed.settings.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    User user(Req r) {
        User u = tokens.get(r.s("token"));
        if (u == null) throw new ApiError("لطفا دوباره وارد حساب کاربری خود شوید");
        return u;
    }
    Shop shop(long id) {
        Shop s = shops.get(id);
        if (s == null) throw new ApiError("فروشگاه پیدا نشد");
        return s;
    }
    Item item(long id) {
        Item i = items.get(id);
        if (i == null) throw new ApiError("کالا پیدا نشد");
        return i;
    }

    // ---- sign-in ----
    synchronized Object signIn(Req r) {
        String mobile = r.s("mobile"), phase = r.s("phase");
        if (!mobile.matches("09\\d{9}")) throw new ApiError("شماره موبایل معتبر نیست");
        if (phase.equals("sms") || phase.equals("voice")) {
            String code = String.format("%05d", random.nextInt(100000));
            pendingCodes.put(mobile, code);
            lastCodes.put(mobile, code);
            System.out.println("[" + phase + "] verification code for " + mobile + ": " + code);
            return done("کد تایید برای " + mobile + " ارسال شد");
        }
        if (!phase.equals("verify")) throw new ApiError("درخواست نامعتبر است");
        String code = pendingCodes.get(mobile);
        if (code == null || !code.equals(r.s("code"))) throw new ApiError("کد تایید وارد شده صحیح نیست");
        pendingCodes.remove(mobile);
        User u = users.computeIfAbsent(mobile, k -> { User n = new User(); n.mobile = k; return n; });
        if (u.referal == null) u.referal = r.s("referal");
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), u);
        return ok("خوش آمدید", token.toString());
    }

    // ---- profile ----
    synchronized Object profile(Req r) {
        User u = user(r);
        return ok("", m("profile", m("name", u.name, "family", u.family, "gender", u.gender, "bdate", u.bdate, "email", u.email,
                "mobile", u.mobile, "notify_me", u.notifyMe, "deposite", u.deposit, "online", 1,
                "online_android", setting("online_android"), "max_store", setting("max_store"),
                "support_start", setting("support_start"), "support_end", setting("support_end"),
                "android_version", settingText("android_version"), "min_android_version", settingText("min_android_version"),
                "referal_desc", settingText("referal_desc"))));
    }

    synchronized Object setProfile(Req r) {
        User u = user(r);
        if (r.s("name").isEmpty()) throw new ApiError("لطفا نام خود را وارد کنید");
        u.name = r.s("name");
        u.gender = r.l("gender", u.gender);
        u.bdate = r.s("bdate");
        u.email = r.s("email");
        u.notifyMe = (int) r.l("notify_me", u.notifyMe);
        return done("اطلاعات شما ذخیره شد");
    }

    // ---- addresses ----
    Map<String, Object> addrJson(Addr a) {
        return m("id", a.id, "latitude", a.latitude, "longitude", a.longitude, "type", a.type, "nickname", a.nickname,
                "apartment_name", a.apartmentName, "floor", a.floor, "no", a.no, "address", a.address, "is_default", a.isDefault);
    }
    Addr addr(User u, long id) {
        for (Addr a : u.addresses) if (a.id == id) return a;
        throw new ApiError("آدرس پیدا نشد");
    }
    synchronized Object addresses(Req r) {
        List<Object> list = new ArrayList<>();
        for (Addr a : user(r).addresses) list.add(addrJson(a));
        return ok("", m("addresses", list));
    }
    void fillAddr(Addr a, Req r) {
        if (r.s("address").isEmpty()) throw new ApiError("لطفا آدرس را وارد کنید");
        Double.parseDouble(r.s("latitude"));
        Double.parseDouble(r.s("longitude"));
        a.latitude = r.s("latitude"); a.longitude = r.s("longitude"); a.type = r.s("type"); a.nickname = r.s("nickname");
        a.apartmentName = r.s("apartment_name"); a.floor = r.s("floor"); a.no = r.s("no"); a.address = r.s("address");
    }
    synchronized Object setAddress(Req r) {
        User u = user(r);
        Addr a = new Addr();
        fillAddr(a, r);
        a.id = nextAddr++;
        a.isDefault = u.addresses.isEmpty() ? 1 : 0;
        u.addresses.add(a);
        return done("آدرس ذخیره شد");
    }
    synchronized Object editAddress(Req r) {
        fillAddr(addr(user(r), r.pathLong(0)), r);
        return done("آدرس ویرایش شد");
    }
    synchronized Object setDefaultAddress(Req r) {
        User u = user(r);
        Addr a = addr(u, r.pathLong(0));
        for (Addr x : u.addresses) x.isDefault = x == a ? 1 : 0;
        return done("آدرس پیش‌فرض تغییر کرد");
    }
    synchronized Object deleteAddress(Req r) {
        User u = user(r);
        Addr a = addr(u, r.pathLong(0));
        u.addresses.remove(a);
        if (a.isDefault == 1 && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = 1;
        return done("آدرس حذف شد");
    }

    // ---- catalogue ----
    synchronized Object categories(Req r) {
        List<Object> list = new ArrayList<>();
        for (Cat c : seed.categories)
            list.add(m("id", c.id, "slug", c.slug, "name", c.name, "has_img", c.img.isEmpty() ? 0 : 1, "orderby", c.orderby, "img", img(c.img)));
        return ok("", list);
    }
    synchronized Object subCategories(Req r) {
        long id = r.pathLong(0);
        for (Cat c : seed.categories)
            if (c.id == id) {
                List<Object> list = new ArrayList<>();
                for (Sub s : c.subs) list.add(m("id", s.id, "name", s.name));
                return ok("", list);
            }
        throw new ApiError("دسته‌بندی پیدا نشد");
    }

    List<Comment> commentsOf(Shop s, Item i) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (i != null ? c.item == i : c.item.shop == s) list.add(0, c);
        return list;
    }
    static float avg(List<Comment> list) {
        float sum = 0;
        for (Comment c : list) sum += c.rate;
        return list.isEmpty() ? 0 : sum / list.size();
    }
    static String rateState(float rate) {
        return rate == 0 ? "" : rate >= 4 ? "عالی" : rate >= 3 ? "خوب" : rate >= 2 ? "متوسط" : "ضعیف";
    }
    float shopRate(Shop s) {
        List<Comment> list = commentsOf(s, null);
        return list.isEmpty() ? s.rate : avg(list);
    }

    Map<String, Object> storeJson(Shop s) {
        float rate = shopRate(s);
        return m("id", s.id, "name", s.name, "max_prepre_time", s.prepare, "description", s.description, "min_order", s.minOrder,
                "address", s.address, "open", s.open, "close", s.close, "temp_close", 0, "img", img(s.img), "rate", rate,
                "rate_state", rateState(rate), "erate", String.valueOf(commentsOf(s, null).size()), "activity", s.isOpen ? 1 : 0,
                "activity_desc", s.isOpen ? "باز است" : "بسته است", "imageLoaded", false);
    }
    List<Object> foodCats(Shop s) {
        List<Object> list = new ArrayList<>();
        for (FoodCat c : s.categories)
            list.add(m("id", c.id, "store_id", s.id, "slug", "cat-" + c.id, "name", c.name, "orderby", c.orderby,
                    "comment_block", c.commentBlock ? 1 : 0, "status", 1));
        return list;
    }
    boolean purchased(User u, Item i) {
        if (u != null)
            for (Order o : orders)
                if (o.user == u && o.step > 0 && !o.rejected)
                    for (Line l : o.q.lines) if (l.item == i) return true;
        return false;
    }
    Map<String, Object> foodJson(Item i, User u) {
        List<Comment> list = commentsOf(null, i);
        boolean commented = false;
        for (Comment c : list) commented |= c.user == u;
        float rate = avg(list);
        return m("id", i.id, "store_id", i.shop.id, "cat_id", i.cat, "name", i.name, "description", i.description,
                "price", i.price, "price_off", i.off > 0 ? i.off : i.price, "tags", i.tags, "status", 1,
                "has_img", i.img == null || i.img.isEmpty() ? 0 : 1, "daily_ranout", i.soldOut ? 1 : 0, "date_created", 0,
                "comment_block", i.commentBlock ? 1 : 0, "img", img(i.img), "store_name", i.shop.name, "additionals", new ArrayList<>(),
                "rate", rate, "rate_state", rateState(rate), "vote", list.size(), "purchased_before", purchased(u, i),
                "commented_before", commented);
    }

    synchronized Object stores(Req r) {
        long sub = r.pathLong(0);
        String filter = r.s("filter");
        List<Shop> list = new ArrayList<>();
        for (Shop s : seed.stores) if (s.subs.contains(sub) && (!filter.equals("open") || s.isOpen)) list.add(s);
        if (filter.equals("rate")) list.sort(Comparator.comparingDouble(s -> -shopRate(s)));
        if (filter.equals("fast")) list.sort(Comparator.comparingLong(s -> s.prepare));
        boolean known = false;
        for (Filter f : seed.filters) known |= f.value.equals(filter);
        List<Object> filters = new ArrayList<>();
        for (Filter f : seed.filters)
            filters.add(m("fa", f.fa, "selected", f.value.equals(filter) || !known && f == seed.filters.get(0) ? 1 : 0, "value", f.value));
        List<Object> out = new ArrayList<>();
        for (Shop s : list) out.add(storeJson(s));
        return ok("", m("stores", out, "activity", filters));
    }

    synchronized Object storeDetail(Req r) {
        Shop s = shop(r.pathLong(0));
        Map<String, Object> store = storeJson(s);
        store.put("vote", commentsOf(s, null).size());
        store.put("discount", s.discount);
        store.put("store_discount_desc", s.discount > 0 ? s.discount + "% تخفیف روی همه سفارش‌ها" : "");
        List<Object> stores = new ArrayList<>();
        stores.add(store);
        return ok("", m("stores", stores, "categories", foodCats(s)));
    }

    synchronized Object items(Req r) {
        Shop s = shop(r.pathLong(0));
        long cat = r.pathLong(1);
        User u = tokens.get(r.s("token"));
        List<Object> list = new ArrayList<>();
        for (Item i : s.items) if (i.cat == cat) list.add(foodJson(i, u));
        return ok("", m("items", list));
    }

    synchronized Object search(Req r) {
        String phrase = r.s("phrase").toLowerCase(), tag = r.s("tag").toLowerCase();
        List<Object> out = new ArrayList<>();
        User u = tokens.get(r.s("token"));
        if (!phrase.isEmpty() || !tag.isEmpty())
            for (Shop s : seed.stores) {
                List<Object> foods = new ArrayList<>();
                for (Item i : s.items)
                    if ((i.name + " " + i.description + " " + i.tags).toLowerCase().contains(phrase) && (i.tags + "").toLowerCase().contains(tag))
                        foods.add(foodJson(i, u));
                boolean named = !phrase.isEmpty() && tag.isEmpty() && (s.name + " " + s.description).toLowerCase().contains(phrase);
                if (foods.isEmpty() && !named) continue;
                Map<String, Object> store = storeJson(s);
                store.put("categories", foodCats(s));
                store.put("foods", foods);
                out.add(store);
            }
        return ok("", m("stores", out, "count", out.size()));
    }

    synchronized Object tos(Req r) { return ok("", seed.tos); }

    // ---- comments ----
    Object commentPage(List<Comment> list, Req r) {
        int[] stars = new int[6];
        for (Comment c : list) stars[Math.max(1, Math.min(5, c.rate))]++;
        int page = (int) Math.max(1, r.l("page", 1));
        List<Object> out = new ArrayList<>();
        for (Comment c : list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE)))
            out.add(m("item_name", c.item.name, "title", c.title, "rate", c.rate, "user_name", c.user.name.isEmpty() ? "کاربر" : c.user.name,
                    "date", date(c.time), "text", c.text));
        return ok("", m("count", out.size(), "offset", (long) (page - 1) * PAGE, "images", new ArrayList<>(),
                "stars", m("1", stars[1], "2", stars[2], "3", stars[3], "4", stars[4], "5", stars[5]), "comments", out, "total", list.size()));
    }
    synchronized Object itemComments(Req r) { return commentPage(commentsOf(null, item(r.pathLong(0))), r); }
    synchronized Object storeComments(Req r) { return commentPage(commentsOf(shop(r.pathLong(0)), null), r); }

    synchronized Object addComment(Req r) {
        Comment c = new Comment();
        c.user = user(r);
        c.item = item(r.l("item_id", 0));
        c.rate = (int) r.l("rate", 0);
        c.erate = (int) r.l("erate", 0);
        if (c.rate < 1 || c.rate > 5) throw new ApiError("لطفا امتیاز خود را مشخص کنید");
        if (c.item.commentBlock) throw new ApiError("ثبت نظر برای این کالا ممکن نیست");
        c.title = r.s("title");
        c.text = r.s("text");
        c.time = now();
        comments.add(c);
        return done("نظر شما ثبت شد");
    }

    // ---- cart and orders ----
    List<Line> decodeCart(String b64) {
        List<Line> lines = new ArrayList<>();
        try {
            String json = new String(Base64.getMimeDecoder().decode(b64.trim()), StandardCharsets.UTF_8);
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonElement id = o.has("item_id") ? o.get("item_id") : o.has("itemId") ? o.get("itemId") : o.get("id");
                Line l = new Line();
                l.item = item(id.getAsLong());
                l.count = o.get("count").getAsInt();
                if (l.count > 0) lines.add(l);
            }
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ApiError("سبد خرید نامعتبر است");
        }
        if (lines.isEmpty()) throw new ApiError("سبد خرید شما خالی است");
        return lines;
    }

    Coupon coupon(String code) {
        for (Coupon c : seed.coupons) if (c.code.equalsIgnoreCase(code.trim())) return c;
        throw new ApiError("کد تخفیف معتبر نیست");
    }

    Quote quote(List<Line> lines, Deliv d, Coupon coupon) {
        Quote q = new Quote();
        q.lines = lines;
        q.deliv = d;
        Map<Shop, Long> sub = new LinkedHashMap<>();
        for (Line l : lines) {
            Item i = l.item;
            if (!i.shop.isOpen) throw new ApiError(i.shop.name + " در حال حاضر بسته است");
            if (i.soldOut) throw new ApiError(i.name + " تمام شده است");
            long unit = i.off > 0 ? i.off : i.price;
            q.fee += unit * l.count;
            q.itemsProfit += (i.price - unit) * l.count;
            sub.merge(i.shop, unit * l.count, Long::sum);
        }
        if (sub.size() > setting("max_store")) throw new ApiError("حداکثر از " + setting("max_store") + " فروشگاه می‌توانید سفارش دهید");
        for (Map.Entry<Shop, Long> e : sub.entrySet()) {
            Shop s = e.getKey();
            if (e.getValue() < s.minOrder) throw new ApiError("حداقل سفارش از " + s.name + " " + s.minOrder + " تومان است");
            q.storeDiscount += e.getValue() * s.discount / 100;
            q.prepare = Math.max(q.prepare, s.prepare);
            q.shops.add(s);
        }
        q.delivery = d.price;
        q.total = q.fee - q.storeDiscount + q.delivery;
        q.coupon = coupon == null ? 0 : coupon.value > 100 ? Math.min(coupon.value, q.total) : q.fee * coupon.value / 100;
        q.payable = Math.max(0, q.total - q.coupon);
        return q;
    }

    synchronized Object cart(Req r) {
        User u = user(r);
        List<Line> lines = decodeCart(r.s("cart"));
        Deliv sel = seed.deliveries.get(0);
        for (Deliv d : seed.deliveries) if (String.valueOf(d.id).equals(r.s("delivery_id"))) sel = d;
        Quote q = quote(lines, sel, null);
        List<Object> addrs = new ArrayList<>();
        for (Addr a : u.addresses) {
            int count = 0;
            for (Order o : orders) if (o.addr == a) count++;
            addrs.add(m("id", a.id, "address", a.address, "is_default", a.isDefault, "count", count));
        }
        List<Object> delivs = new ArrayList<>();
        for (Deliv d : seed.deliveries)
            delivs.add(m("name", d.name, "desc", d.desc, "isSelected", d == sel ? 1 : 0, "price", d.price, "id", d.id, "type", d.type));
        long online = setting("online_android");
        List<Object> pays = new ArrayList<>();
        boolean first = true;
        for (Pay p : seed.payments) {
            int active = p.type.equals("ONLINE") && online != 1 ? 0 : 1;
            pays.add(m("name", p.name, "desc", p.desc, "isSelected", first && active == 1 ? 1 : 0, "isActive", active, "id", p.id,
                    "type", p.type, "btn", p.btn));
            first &= active == 0;
        }
        return ok("", m("addresses", addrs, "deliv", delivs, "payments", pays, "stores_discount_percent", q.storeDiscount,
                "pre_delivery_duration", q.prepare / 60 + sel.minutes,
                "delivery", m("delivery_cost", sel.price, "standard_delivery_name", seed.deliveries.get(0).name, "vip_delivery_name", "",
                        "vip_delivery", 0, "vip_delivery_cost", 0, "deposite", u.deposit, "delivery_type_desc", sel.desc,
                        "delivery_precision", "", "status", 1, "amount", u.deposit, "title", "نحوه ارسال و پرداخت", "deliv", u.deposit),
                "delivery_cost", sel.price, "payment", m("online", online, "cod", 1, "status", 1), "coupon_amount", 0,
                "total_fee", q.fee, "your_profit", q.itemsProfit + q.storeDiscount, "total", q.total, "total_payable", q.payable));
    }

    synchronized Object validateCoupon(Req r) {
        user(r);
        return ok("کد تخفیف اعمال شد", coupon(r.path.get(0)).value);
    }

    synchronized Object addToCart(Req r) {
        User u = user(r);
        List<Line> lines = decodeCart(r.s("orders"));
        Deliv deliv = null;
        for (Deliv d : seed.deliveries) if (d.type.equalsIgnoreCase(r.s("delivery_type"))) deliv = d;
        if (deliv == null) throw new ApiError("لطفا نحوه ارسال را انتخاب کنید");
        String payType = r.s("payment_type").toUpperCase();
        boolean known = false;
        for (Pay p : seed.payments) known |= p.type.equals(payType);
        if (!known) throw new ApiError("لطفا نحوه پرداخت را انتخاب کنید");
        Quote q = quote(lines, deliv, r.s("coupon").isEmpty() ? null : coupon(r.s("coupon")));
        Order o = new Order();
        if (!deliv.type.equals("PICKUP")) o.addr = addr(u, r.l("address_id", 0));
        o.id = nextOrder++;
        o.user = u;
        o.q = q;
        o.created = now();
        o.times[0] = o.created;
        o.fromDeposit = r.l("use_deposite", 0) == 1 ? Math.min(u.deposit, q.payable) : 0;
        o.rest = q.payable - o.fromDeposit;
        o.payType = o.rest == 0 ? "DEPOSIT" : payType;
        try {
            String json = new String(Base64.getMimeDecoder().decode(r.s("descriptions")), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet())
                o.descriptions.put(e.getKey(), e.getValue().getAsString());
        } catch (RuntimeException ignore) {
        }
        orders.add(o);
        System.out.println("[order] #" + o.id + " from " + u.mobile + ": " + q.lines.size() + " lines, payable " + q.payable
                + " (" + o.payType + "), notes " + o.descriptions);
        if (o.payType.equals("ONLINE")) {
            o.tid = newPayment(u, o.rest, o);
            return ok("در حال انتقال به درگاه پرداخت", m("url", base + "pay", "data", o.tid));
        }
        settle(o);
        return ok("سفارش شما با شماره " + o.id + " ثبت شد", m("url", null, "data", null));
    }

    /** The order is paid (or needs no online payment): the deposit part is debited and it moves to REGISTERED. */
    void settle(Order o) {
        long debit = Math.min(o.fromDeposit, o.user.deposit);
        if (debit > 0) tx(o.user, debit, "-", "پرداخت سفارش", "پرداخت سفارش شماره " + o.id + " از کیف پول");
        o.fromDeposit = debit;
        o.step = 1;
        o.times[1] = now();
    }

    void tx(User u, long amount, String sign, String type, String description) {
        Tx t = new Tx();
        t.user = u; t.amount = amount; t.sign = sign; t.type = type; t.description = description; t.time = now();
        u.deposit += sign.equals("+") ? amount : -amount;
        txs.add(0, t);
    }

    long newPayment(User u, long amount, Order o) {
        Payment p = new Payment();
        p.tid = nextTid++;
        p.user = u; p.amount = amount; p.order = o;
        payments.put(p.tid, p);
        return p.tid;
    }

    boolean open(Order o) { return !o.rejected && o.step < 5; }
    String storeNames(Order o) {
        StringBuilder b = new StringBuilder();
        for (Shop s : o.q.shops) b.append(b.length() == 0 ? "" : "، ").append(s.name);
        return b.toString();
    }
    String code(Order o) { return o.rejected ? "REJECTED" : STEPS[o.step]; }

    synchronized Object orders(Req r) {
        User u = user(r);
        List<Object> processing = new ArrayList<>(), finished = new ArrayList<>();
        for (int k = orders.size() - 1; k >= 0; k--) {
            Order o = orders.get(k);
            if (o.user != u) continue;
            if (open(o)) processing.add(m("id", o.id, "status", STEP_FA[o.step], "store_names", storeNames(o), "status_color", STEP_COLOR[o.step]));
            else finished.add(m("id", o.id, "status", o.rejected ? "لغو شده" : STEP_FA[5], "date_created", o.created,
                    "store_names", storeNames(o), "status_color", o.rejected ? "F44336" : STEP_COLOR[5], "date_", date(o.created)));
        }
        int page = (int) Math.max(1, r.l("page", 1));
        List<Object> done = finished.subList(Math.min(finished.size(), (page - 1) * PAGE), Math.min(finished.size(), page * PAGE));
        return ok("", m("processing_orders", processing, "done_orders", new ArrayList<>(done)));
    }

    Order order(User u, long id) {
        Order found = null;
        for (Order o : orders) if (o.user == u && (id == 0 ? open(o) : o.id == id)) found = o;
        if (found == null && id != 0) throw new ApiError("سفارش پیدا نشد");
        return found;
    }
    Map<String, Object> latLng(String lat, String lng) { return m("latitude", lat, "longitude", lng); }

    synchronized Object orderDetail(Req r) {
        Order o = order(user(r), r.pathLong(0));
        if (o == null) return ok("سفارش فعالی ندارید", null);
        List<Object> stores = new ArrayList<>(), pins = new ArrayList<>();
        for (Shop s : o.q.shops) {
            List<Object> lines = new ArrayList<>();
            for (Line l : o.q.lines)
                if (l.item.shop == s)
                    lines.add(m("name", l.item.name, "description", l.item.description, "count", l.count, "price", l.item.off > 0 ? l.item.off : l.item.price));
            stores.add(m("store_name", s.name, "items", lines));
            pins.add(m("latitude", s.lat, "longitude", s.lng, "store_name", s.name, "store_pin", img("pin.png")));
        }
        Shop first = o.q.shops.get(0);
        long discount = o.q.storeDiscount + o.q.coupon;
        Map<String, Object> order = m("order_id", o.id, "title", "سفارش از " + storeNames(o), "status", code(o), "note", o.note,
                "payment_method", o.payType, "price", o.q.delivery, "total", o.q.fee, "discount", discount,
                "service_fee", setting("service_fee"), "recipient_name", o.user.name, "elapsed_seconds", now() - o.created,
                "max_delivery_seconds", o.q.prepare + o.q.deliv.minutes * 60L,
                "payment_url", o.step == 0 && !o.rejected ? base + "pay?tid=" + o.tid : null, "total_fee", o.q.fee,
                "address", o.addr == null ? first.address : o.addr.address, "stores", stores);
        return ok("", m("order", order, "store_info", m("stores", pins,
                "location", o.addr == null ? latLng(first.lat, first.lng) : latLng(o.addr.latitude, o.addr.longitude),
                "store", latLng(first.lat, first.lng))));
    }

    synchronized Object track(Req r) {
        Order o = order(user(r), r.pathLong(0));
        if (o == null) throw new ApiError("سفارش پیدا نشد");
        boolean pickup = o.q.deliv.type.equals("PICKUP");
        List<Object> statuses = new ArrayList<>();
        // The courier's order gets the timeline of the steps reached; an order without the map ("P") every step, coloured.
        for (int i = o.step == 0 ? 0 : 1; i < (pickup ? STEPS.length : o.step + 1); i++) {
            boolean reached = i <= o.step;
            statuses.add(m("id", i, "status", pickup && i == 4 ? "آماده تحویل" : STEP_FA[i], "bgcolor", reached ? "#" + STEP_COLOR[i] : "#EEEEEE",
                    "color", reached ? "#FFFFFF" : "#9E9E9E", "date_created", date(o.times[i])));
        }
        if (o.rejected) statuses.add(m("id", STEPS.length, "status", "لغو شده", "bgcolor", "#F44336", "color", "#FFFFFF", "date_created", date(o.rejectedAt)));
        Shop s = o.q.shops.get(0);
        Map<String, Object> loc = latLng(null, null);
        if (o.courier != null && o.addr != null && o.step == 4) {
            double lat = (Double.parseDouble(s.lat) + Double.parseDouble(o.addr.latitude)) / 2;
            double lng = (Double.parseDouble(s.lng) + Double.parseDouble(o.addr.longitude)) / 2;
            loc = latLng(String.valueOf(lat), String.valueOf(lng));
        }
        return ok("", m("title", "سفارش از " + storeNames(o), "phone", o.courier == null ? "" : o.courier.phone,
                "courier_name", o.courier == null ? "" : o.courier.name, "rate", "", "delivery_status", pickup ? "P" : "S",
                "order_status", code(o), "elapsed_seconds", now() - o.created, "step", o.step, "location", loc, "statuses", statuses));
    }

    // ---- deposit, transactions, bank ----
    synchronized Object increaseDeposit(Req r) {
        User u = user(r);
        long amount = r.l("amount", 0);
        if (amount < setting("min_charge")) throw new ApiError("حداقل مبلغ شارژ " + setting("min_charge") + " تومان است");
        return ok("در حال انتقال به درگاه پرداخت", m("url", base + "pay", "tid", newPayment(u, amount, null)));
    }

    synchronized Object transactions(Req r) {
        User u = user(r);
        boolean receives = r.l("only_recieves", 0) == 1;
        List<Tx> list = new ArrayList<>();
        for (Tx t : txs) if (t.user == u && (!receives || t.sign.equals("+"))) list.add(t);
        int page = (int) Math.max(1, r.l("page", 1));
        List<Object> out = new ArrayList<>();
        for (Tx t : list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE)))
            out.add(m("amount", t.amount, "date", date(t.time), "description", t.description, "type", t.type, "sign", t.sign));
        return ok("", out);
    }

    /** The bank's page: where it sends the browser back to (the app's detal:// link with the status). */
    synchronized String payRedirect(String tid) {
        Payment p = null;
        try { p = payments.get(Long.parseLong(tid.trim())); } catch (RuntimeException ignore) { }
        boolean deposit = p == null || p.order == null;
        String msg = p == null ? "تراکنش پیدا نشد" : !p.paid ? "پرداخت انجام نشد" : deposit ? "حساب شما " + p.amount + " تومان شارژ شد"
                : "سفارش شماره " + p.order.id + " پرداخت شد";
        String link = (deposit ? "detal://payment" : "detal://order") + "?status=" + (p != null && p.paid ? 1 : 0)
                + "&message=" + java.net.URLEncoder.encode(msg, StandardCharsets.UTF_8).replace("+", "%20");
        return p == null ? link : link + "&tid=" + p.tid;
    }

    // ---- test and console hooks ----
    synchronized boolean markPaid(long tid) {
        Payment p = payments.get(tid);
        if (p == null || p.paid || p.order != null && p.order.rejected) return false;
        p.paid = true;
        if (p.order == null) tx(p.user, p.amount, "+", "شارژ حساب", "افزایش اعتبار از درگاه بانکی");
        else settle(p.order);
        return true;
    }

    synchronized String advanceOrder(long id) {
        for (Order o : orders)
            if (o.id == id) {
                if (o.step > 0 && open(o)) {
                    o.step++;
                    o.times[o.step] = now();
                    if (o.step == 4 && !o.q.deliv.type.equals("PICKUP")) o.courier = seed.couriers.get((int) (o.id % seed.couriers.size()));
                }
                return code(o);
            }
        return null;
    }

    synchronized String rejectOrder(long id) {
        for (Order o : orders)
            if (o.id == id) {
                if (open(o)) {
                    o.rejected = true;
                    o.note = "سفارش شما توسط فروشگاه لغو شد";
                    o.rejectedAt = now();
                    long back = o.step > 0 ? o.fromDeposit + (o.payType.equals("ONLINE") ? o.rest : 0) : 0;
                    if (back > 0) tx(o.user, back, "+", "بازگشت وجه", "بازگشت مبلغ سفارش شماره " + o.id);
                }
                return code(o);
            }
        return null;
    }

    synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    synchronized void setting(String k, String v) { seed.settings.addProperty(k, v); }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
}
