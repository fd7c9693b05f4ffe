// Stand-in for the app's server: service orders, their log, and payments (offline, or online through WeChat).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import static stubserver.StubServer.map;
import static stubserver.StubServer.hex;
import static stubserver.StubServer.page;
import static stubserver.StubServer.randomHex;

/**
 * A user's orders. Status: 1 awaiting acceptance, 2 accepted, 3 in service, 4 awaiting payment,
 * 5 paid, 6 commented, 7 cancelled. Each change adds a log line; reading the order marks it read.
 */
final class Orders {
    static final int PAGE_SIZE = 10;
    private static final String[] CANCEL_REASONS = {"", "暂时不需要了", "家里有事", "选择了其他方式", "其他原因"};

    private final Seed s;
    private final Catalog catalog;
    /** Online payments by prepay id, and the last payment of each order. */
    private final Map<String, Payment> byPrepayId = new HashMap<>();
    private final Map<Integer, Payment> byOrder = new HashMap<>();

    Orders(Seed s, Catalog catalog) {
        this.s = s;
        this.catalog = catalog;
    }

    /** The user's order of that id. */
    private Seed.Order mine(Seed.User u, int orderId) {
        for (Seed.Order o : s.orders) {
            if (o.orderId == orderId && o.userId == u.userId) {
                return o;
            }
        }
        throw ApiError.notFound("订单不存在");
    }

    private static void log(Seed.Order o, String title) {
        o.logs.add(new Seed.Log(title, System.currentTimeMillis() / 1000));
    }

    /** POST /order/: a new order (status 1) of the session's user. */
    Object create(Req r) {
        Seed.User u = r.user();
        Seed.Order o = new Seed.Order();
        o.orderType = r.num("orderType");
        if (catalog.typeName(o.orderType) == null) {
            throw ApiError.bad("请选择服务类型");
        }
        o.shopId = r.num("shopId");
        if (o.shopId != 0) {
            Seed.Shop shop = catalog.shop(o.shopId);
            if (shop == null) {
                throw ApiError.notFound("门店不存在");
            }
            if (!shop.orderTypes.contains(o.orderType)) {
                throw ApiError.bad("该门店不提供此项服务");
            }
        }
        o.customerName = r.str("customerName");
        o.customerSex = r.num("customerSex");
        o.customerTel = r.str("customerTel");
        o.bookDate = r.str("bookDate");
        if (o.customerName.isEmpty() || o.customerSex != 1 && o.customerSex != 2) {
            throw ApiError.bad("请填写联系人和性别");
        }
        if (!o.customerTel.matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式不正确");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        try {
            day.parse(o.bookDate);
        } catch (ParseException e) {
            throw ApiError.bad("预约日期不正确");
        }
        o.provinceId = r.num("provinceId");
        o.cityId = r.num("cityId");
        o.countyId = r.num("countyId");
        catalog.place(o.provinceId, o.cityId, o.countyId);
        o.address = r.str("address");
        o.brandId = r.num("brandId");
        o.lineId = r.num("lineId");
        Seed.Brand brand = catalog.brand(o.brandId);
        if (brand == null || Catalog.lineOf(brand, o.lineId) == null) {
            throw ApiError.bad("请选择车型");
        }
        for (Seed.Order other : s.orders) {
            o.orderId = Math.max(o.orderId, other.orderId);
        }
        o.orderId++;
        o.userId = u.userId;
        o.status = 1;
        o.orderCode = 100000 + StubServer.RANDOM.nextInt(900000);
        o.isRead = 1;
        o.logs = new ArrayList<>();
        log(o, "订单已提交，等待服务顾问接单");
        s.orders.add(o);
        return json(o);
    }

    /** GET /order/: the user's orders, newest first, page by page. */
    Object list(Req r) {
        Seed.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            if (s.orders.get(i).userId == u.userId) {
                list.add(json(s.orders.get(i)));
            }
        }
        return page(list, r.num("page"), PAGE_SIZE);
    }

    /** GET /order/{id}/: the order, which is now read. */
    Object detail(Req r) {
        Seed.Order o = mine(r.user(), r.id);
        Object reply = json(o);
        o.isRead = 1;
        return reply;
    }

    /** PUT /order/{id}/: cancel (status 7, cancel reason 1..4) or comment (status 6, score 1..5, brief). */
    Object update(Req r) {
        Seed.Order o = mine(r.user(), r.id);
        int status = r.num("status");
        if (status == 7) {
            int reason = r.num("cancel");
            if (o.status != 1 && o.status != 2) {
                throw new ApiError(400, 21511, "订单当前不能取消");
            }
            if (reason < 1 || reason > 4) {
                throw ApiError.bad("请选择取消原因");
            }
            o.cancel = reason;
            log(o, "订单已取消（" + CANCEL_REASONS[reason] + "）");
        } else if (status == 6) {
            int score = r.num("score");
            if (o.status != 5) {
                throw new ApiError(400, 21511, "订单当前不能评价");
            }
            if (score < 1 || score > 5) {
                throw ApiError.bad("请为服务打分");
            }
            o.score = score;
            o.brief = r.str("brief");
            log(o, "已评价：" + score + "星");
        } else {
            throw ApiError.bad("不支持的订单状态：" + r.str("status"));
        }
        o.status = status;
        return map("orderId", o.orderId, "status", o.status);
    }

    /** GET /orderlog/: the order's log, newest first. */
    Object logs(Req r) {
        List<Seed.Log> logs = new ArrayList<>(mine(r.user(), r.num("orderId")).logs);
        Collections.reverse(logs);
        return map("list", logs);
    }

    private Map<String, Object> json(Seed.Order o) {
        String[] place = catalog.place(o.provinceId, o.cityId, o.countyId);
        Seed.Brand brand = catalog.brand(o.brandId);
        Seed.Agency agency = null;
        for (Seed.Agency a : s.agencies) {
            if (a.agencyId == o.agencyId) {
                agency = a;
            }
        }
        Seed.Shop shop = catalog.shop(o.shopId);
        return map("orderId", o.orderId, "orderType", o.orderType, "orderTypeName", catalog.typeName(o.orderType),
                "status", o.status, "bookDate", o.bookDate,
                "provinceName", place[0], "cityName", place[1], "countyName", place[2], "address", o.address,
                "lineName", brand.brandName + " " + Catalog.lineOf(brand, o.lineId).lineShowName,
                "fee", o.fee, "orderCode", o.orderCode,
                "agencyAvatar", agency == null ? "" : "/img/agency/" + agency.agencyId + ".png",
                "agencyRealName", agency == null ? "" : agency.realName,
                "agencyServerNum", agency == null ? 0 : agency.serverNum,
                "agencyTel", agency == null ? "" : agency.tel,
                "isRead", o.isRead, "shopId", o.shopId, "shopName", shop == null ? "" : shop.name);
    }

    /**
     * POST /pay/: pays an order awaiting payment, less the coupon. Offline (payWay 2) settles at
     * once; online (payWay 1, payType 1 WeChat) answers a PrePay and stays unsettled until
     * WeChat's notice (POST /pay/notify/).
     */
    Object pay(Req r) {
        Seed.User u = r.user();
        Seed.Order o = mine(u, r.num("orderId"));
        if (o.status != 4) {
            throw new ApiError(400, 21511, "订单不是待支付状态");
        }
        Seed.Coupon coupon = null;
        for (Seed.Coupon c : s.coupons) {
            if (c.couponId == r.num("couponId")) {
                coupon = c;
            }
        }
        if (r.num("couponId") != 0 && (coupon == null || !Accounts.usable(coupon, u) || coupon.type != o.orderType)) {
            throw new ApiError(400, 21513, "优惠券不可用");
        }
        boolean offline = r.num("payWay") == 2;
        if (!offline && (r.num("payWay") != 1 || r.num("payType") != 1)) {
            throw ApiError.bad("请选择支付方式");
        }
        Payment p = new Payment(o, coupon, Math.max(0, o.fee - (coupon == null ? 0 : coupon.amount)));
        byOrder.put(o.orderId, p);
        if (offline) {
            settle(p, "线下支付");
            return map("prepayid", "", "partnerid", "", "noncestr", "", "timestamp", "", "sign", "");
        }
        // The stub makes up the prepay id itself, whereas in WeChat Pay the merchant server gets
        // the prepay id from WeChat when it places the order there.
        String prepayId = "wx" + randomHex(14);
        String nonce = randomHex(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        byPrepayId.put(prepayId, p);
        // The stub signs only noncestr, package, partnerid, prepayid and timestamp, followed by
        // the key. WeChat's app-pay signature also includes appid among the fields, which are
        // sorted by name before the key is appended.
        return map("prepayid", prepayId, "partnerid", s.partnerId, "noncestr", nonce, "timestamp", timestamp,
                "sign", md5("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s.partnerId
                        + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + s.payKey));
    }

    /** GET /pay/: payStatus 1 once the order's last payment is settled; 21514 while it is not. */
    Object payResult(Req r) {
        Seed.Order o = mine(r.user(), r.num("orderId"));
        Payment p = byOrder.get(o.orderId);
        if (p == null) {
            throw ApiError.notFound("没有该订单的支付");
        }
        if (!p.paid) {
            throw new ApiError(400, 21514, "支付结果确认中");
        }
        return map("payStatus", 1);
    }

    /** POST /pay/notify/: WeChat's server tells that the prepay was paid. */
    Object notifyPaid(String prepayId) {
        // The stub's payment notice names only a prepay id and checks no signature. WeChat's own
        // notice is a signed message that the receiver verifies before it treats the order as
        // paid.
        Payment p = byPrepayId.get(prepayId);
        if (p == null) {
            throw ApiError.notFound("预支付不存在");
        }
        if (!p.paid) {
            settle(p, "微信支付");
        }
        return map("orderId", p.order.orderId, "payStatus", 1);
    }

    private void settle(Payment p, String way) {
        p.paid = true;
        if (p.coupon != null) {
            p.coupon.used = 1;
        }
        p.order.status = 5;
        log(p.order, "已支付（" + way + "）" + String.format(Locale.ROOT, "%.2f", p.amount) + "元");
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One payment of an order: the coupon used and the amount left to pay. */
    private static final class Payment {
        final Seed.Order order;
        final Seed.Coupon coupon;
        final float amount;
        boolean paid;

        Payment(Seed.Order order, Seed.Coupon coupon, float amount) {
            this.order = order;
            this.coupon = coupon;
            this.amount = amount;
        }
    }
}
