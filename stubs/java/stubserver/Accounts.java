// Stand-in for the app's server: SMS codes, logins and sessions, users, their car, follows, coupons and messages.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import static stubserver.StubServer.map;
import static stubserver.StubServer.randomHex;

/** Users and what belongs to them, found from the session cookie "sid". */
final class Accounts {
    private final Seed s;
    private final Catalog catalog;
    /** Phone -> SMS code waiting to be used. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Session id -> user id. */
    private final Map<String, Integer> sessions = new HashMap<>();

    Accounts(Seed s, Catalog catalog) {
        this.s = s;
        this.catalog = catalog;
    }

    Seed.User bySession(String sid) {
        Integer userId = sid == null ? null : sessions.get(sid);
        for (Seed.User u : s.users) {
            if (userId != null && u.userId == userId) {
                return u;
            }
        }
        return null;
    }

    String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** POST /smscode/: makes a code for the phone; the "SMS" is the server's log line. */
    Object sendCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", StubServer.RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stubserver] SMS to " + phone + ": 验证码 " + code);
        return map("phone", phone);
    }

    /** POST /user/: checks the code sent to the phone, creates the user if new, opens a session. */
    Object login(String phone, String code) {
        checkPhone(phone);
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new ApiError(400, 10111, "验证码错误");
        }
        smsCodes.remove(phone);
        Seed.User user = null;
        for (Seed.User u : s.users) {
            if (u.phone.equals(phone)) {
                user = u;
            }
        }
        if (user == null) {
            user = new Seed.User();
            for (Seed.User u : s.users) {
                user.userId = Math.max(user.userId, u.userId);
            }
            user.userId++;
            user.phone = phone;
            user.userCode = "csh" + randomHex(4);
            user.follows = new ArrayList<>();
            user.msgs = new ArrayList<>();
            s.users.add(user);
        }
        String sid = randomHex(16);
        sessions.put(sid, user.userId);
        List<Object> cookie = new ArrayList<>();
        cookie.add(map("key", "sid", "value", sid));
        return map("userId", user.userId, "userCode", user.userCode, "cookie", cookie);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式不正确");
        }
    }

    /** The session's user, who must be the one of the path. */
    private static Seed.User self(Req r) {
        Seed.User u = r.user();
        if (u.userId != r.id) {
            throw ApiError.notFound("用户不存在");
        }
        return u;
    }

    /** GET /user/{id}/: UserInfo. */
    Object info(Req r) {
        Seed.User u = self(r);
        Seed.Brand brand = catalog.brand(u.brandId);
        Seed.Line line = brand == null ? null : Catalog.lineOf(brand, u.lineId);
        int unreadMsg = 0;
        for (Seed.Msg m : u.msgs) {
            if (m.read == 0) {
                unreadMsg = 1;
            }
        }
        int unreadOrder = 0;
        for (Seed.Order o : s.orders) {
            if (o.userId == u.userId && o.isRead == 0) {
                unreadOrder = 1;
            }
        }
        return map("phone", u.phone, "brandPic", brand == null ? "" : Catalog.brandPic(brand.brandId),
                "brandName", brand == null ? "" : brand.brandName, "lineName", line == null ? "" : line.lineShowName,
                "brandId", u.brandId, "lineId", u.lineId, "isHasMsg", unreadMsg, "isHasOrderMsg", unreadOrder,
                "msgUrl", "/web/user/msg.html");
    }

    /** PUT /user/{id}/: saves the user's car (a line of the brand). */
    Object saveCar(Req r) {
        Seed.User u = self(r);
        Seed.Brand brand = catalog.brand(r.num("brandId"));
        if (brand == null || Catalog.lineOf(brand, r.num("lineId")) == null) {
            throw ApiError.bad("车型不正确");
        }
        u.brandId = brand.brandId;
        u.lineId = r.num("lineId");
        return map("brandId", u.brandId, "lineId", u.lineId);
    }

    /** GET /collect/: ShopList of the shops the user follows, nearest first. */
    Object follows(Req r) {
        List<Seed.Shop> shops = new ArrayList<>();
        for (int shopId : r.user().follows) {
            shops.add(catalog.shop(shopId));
        }
        Catalog.sortByDistance(shops, r.dbl("latitude"), r.dbl("longitude"));
        return catalog.shopPage(shops, r);
    }

    /** POST /collect/ follows the shop, DELETE /collect/ stops following it. */
    Object follow(Req r, boolean on) {
        Seed.User u = r.user();
        int shopId = r.num("shopId");
        if (catalog.shop(shopId) == null) {
            throw ApiError.notFound("门店不存在");
        }
        u.follows.remove(Integer.valueOf(shopId));
        if (on) {
            u.follows.add(0, shopId);
        }
        return map("shopId", shopId, "isCollect", on ? 1 : 0);
    }

    /** GET /coupon/: the user's unused coupons still valid, of the type (0 = all). */
    Object coupons(Req r) {
        Seed.User u = r.user();
        int type = r.num("type");
        List<Object> list = new ArrayList<>();
        for (Seed.Coupon c : s.coupons) {
            if (usable(c, u) && (type == 0 || c.type == type)) {
                list.add(map("couponId", c.couponId, "type", c.type, "amount", c.amount, "phone", u.phone, "endTime", c.endTime));
            }
        }
        return map("count", list.size(), "list", list);
    }

    static boolean usable(Seed.Coupon c, Seed.User u) {
        return c.userId == u.userId && c.used == 0 && c.endTime > System.currentTimeMillis() / 1000;
    }

    /** POST /web/user/msg/read (the messages page's appUpdateMsgToReadFun): marks all read. */
    Object readMessages(Seed.User u) {
        for (Seed.Msg m : u.msgs) {
            m.read = 1;
        }
        return map("isHasMsg", 0);
    }
}
