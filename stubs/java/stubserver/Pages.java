// Stand-in for the app's server: the plain web pages and placeholder pictures at the URLs it hands out.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import stubserver.StubServer.Raw;

/** HTML pages made from the data, and small solid-colour PNGs (one colour per path). */
final class Pages {
    private static final String[] FEATURES = {"餐饮", "免费WiFi", "可刷卡", "休息区"};

    private final Seed s;
    private final Catalog catalog;

    Pages(Seed s, Catalog catalog) {
        this.s = s;
        this.catalog = catalog;
    }

    /** The base URL itself: the plate-code service page (ProtocolActivity). */
    Raw plateCode() {
        StringBuilder cities = new StringBuilder();
        for (Seed.Province p : s.provinces) {
            for (Seed.City c : p.cityArr) {
                if (c.open == 1) {
                    cities.append(cities.length() == 0 ? "" : "、").append(c.cityName);
                }
            }
        }
        return html(200, s.orderTypes.get("1") + "服务",
                "<p>服务顾问代办新车上牌：选号、验车、领取号牌与行驶证，全程无需本人到场。</p>"
                        + "<p>服务城市：" + esc(cities.toString()) + "</p>"
                        + "<p>点击下方按钮预约，服务顾问会电话与您确认。</p>");
    }

    /** A shop's map, brief, promotion or service page. */
    Raw shop(int shopId, String page) {
        Seed.Shop shop = catalog.shop(shopId);
        if (shop == null) {
            return html(404, "门店不存在", "");
        }
        StringBuilder body = new StringBuilder();
        if (page.equals("map.html")) {
            body.append(p("地址：" + shop.address)).append(p("位置：北纬" + shop.lat + "，东经" + shop.lng));
        } else if (page.equals("brief.html")) {
            body.append(p("营业时间：" + shop.openHour + "-" + shop.closeHour)).append(p("电话：" + shop.tel))
                    .append(p("资质：" + shop.aptitudeName)).append(p("主营品牌：" + String.join("、", catalog.brandNames(shop))));
            for (int bit = 0; bit < FEATURES.length; bit++) {
                if ((shop.feature & 1 << bit) != 0) {
                    body.append(p("免费服务：" + FEATURES[bit]));
                }
            }
        } else if (page.equals("promotion.html")) {
            for (Seed.Promotion promotion : shop.promotions) {
                body.append(p((promotion.promotionTypeId == 1 ? "优惠：" : "活动：") + promotion.promotionTitle));
            }
        } else {
            for (Seed.ServiceClass sc : s.services) {
                for (Seed.Third t : sc.thirdClassArr) {
                    if (shop.thirds.contains(t.thirdClassId)) {
                        body.append(p(sc.secondClassName + "：" + t.thirdClassName));
                    }
                }
            }
        }
        return html(200, shop.name, body.toString());
    }

    /** A car line's page (FindCar.lineUrl). */
    Raw line(int lineId) {
        Seed.Brand brand = catalog.brandOfLine(lineId);
        if (brand == null) {
            return html(404, "车型不存在", "");
        }
        Seed.Line line = Catalog.lineOf(brand, lineId);
        return html(200, brand.brandName + " " + line.lineShowName,
                p("指导价：" + line.price[0] + "-" + line.price[1] + "万元"));
    }

    /** The user's messages (UserInfo.msgUrl); appUpdateMsgToReadFun() marks them all read. */
    Raw messages(Seed.User u) {
        if (u == null) {
            return html(401, "我的消息", p("请先登录"));
        }
        StringBuilder body = new StringBuilder(u.msgs.isEmpty() ? p("暂无消息") : "");
        for (int i = u.msgs.size() - 1; i >= 0; i--) {
            Seed.Msg m = u.msgs.get(i);
            body.append(p((m.read == 0 ? "[未读] " : "") + m.title));
        }
        body.append("<script>function appUpdateMsgToReadFun(){var x=new XMLHttpRequest();"
                + "x.open('POST','/web/user/msg/read',true);x.onload=function(){location.reload();};x.send();}</script>");
        return html(200, "我的消息", body.toString());
    }

    /** The page of a banner, home menu, promotion or tip: the item whose url or link is the path. */
    Raw linked(String path) {
        JsonArray[] lists = {s.banners, s.carBanners, s.home.getAsJsonArray("serviceArr"),
                s.home.getAsJsonArray("specialOffer"), s.home.getAsJsonArray("useCarNews")};
        for (JsonArray list : lists) {
            for (JsonElement e : list) {
                JsonObject item = e.getAsJsonObject();
                if (path.equals(text(item, "url")) || path.equals(text(item, "link"))) {
                    String title = item.has("title") ? text(item, "title") : text(item, "name");
                    return html(200, title, p(item.has("brief") ? text(item, "brief") : text(item, "subtitle")));
                }
            }
        }
        return html(404, "页面不存在", "");
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : "";
    }

    /** A 48x48 PNG of one colour, chosen from the path so that pictures tell apart. */
    Raw png(String path) {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        byte[] row = new byte[1 + 48 * 3];
        for (int x = 0; x < 48; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
            for (int y = 0; y < 48; y++) {
                deflater.write(row);
            }
            deflater.close();
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(48);
            h.writeInt(48);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return new Raw(200, "image/png", out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static String p(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head>"
                + "<body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
