// Stand-in for the app's server: shops, cars, cities and services, filtered and paged per request.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import static stubserver.StubServer.map;
import static stubserver.StubServer.page;

/** The public catalogue: lookups by id and the replies built from them. */
final class Catalog {
    /** Shops per page of GET /shop/ and GET /collect/. */
    static final int SHOP_PAGE_SIZE = 10;
    /** Cars per page of GET /line/ when the request names no ps. */
    static final int LINE_PAGE_SIZE = 12;

    private final Seed s;

    Catalog(Seed s) {
        this.s = s;
    }

    Seed.Shop shop(int shopId) {
        for (Seed.Shop shop : s.shops) {
            if (shop.shopId == shopId) {
                return shop;
            }
        }
        return null;
    }

    Seed.Brand brand(int brandId) {
        for (Seed.Brand b : s.brands) {
            if (b.brandId == brandId) {
                return b;
            }
        }
        return null;
    }

    /** The brand that makes the line, or null. */
    Seed.Brand brandOfLine(int lineId) {
        for (Seed.Brand b : s.brands) {
            if (lineOf(b, lineId) != null) {
                return b;
            }
        }
        return null;
    }

    /** The brand's line of that id, or null. */
    static Seed.Line lineOf(Seed.Brand b, int lineId) {
        for (Seed.Firm f : b.firmInfo) {
            for (Seed.Line l : f.lineList) {
                if (l.lineId == lineId) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Name of an order or coupon type, or null for an unknown type. */
    String typeName(int type) {
        return s.orderTypes.get(String.valueOf(type));
    }

    /** Province, city and county names of the three ids; an error unless the county lies in the city in the province. */
    String[] place(int provinceId, int cityId, int countyId) {
        for (Seed.Province p : s.provinces) {
            for (Seed.City c : p.cityArr) {
                for (Seed.County county : c.countyArr) {
                    if (p.provinceId == provinceId && c.cityId == cityId && county.countyId == countyId) {
                        return new String[]{p.provinceName, c.cityName, county.countyName};
                    }
                }
            }
        }
        throw ApiError.bad("省市区不正确");
    }

    /** GET /service/all/: FilterList, entry 0 and each thirdClassArr[0] being "all" (id 0). */
    Object services() {
        List<Object> list = new ArrayList<>();
        List<Object> allThirds = new ArrayList<>();
        allThirds.add(map("secondClassId", 0, "thirdClassId", 0, "thirdClassName", "全部"));
        list.add(map("secondClassId", 0, "secondClassName", "全部", "thirdClassArr", allThirds));
        for (Seed.ServiceClass sc : s.services) {
            List<Object> thirds = new ArrayList<>();
            thirds.add(map("secondClassId", sc.secondClassId, "thirdClassId", 0, "thirdClassName", "全部"));
            for (Seed.Third t : sc.thirdClassArr) {
                thirds.add(map("secondClassId", sc.secondClassId, "thirdClassId", t.thirdClassId, "thirdClassName", t.thirdClassName));
            }
            list.add(map("secondClassId", sc.secondClassId, "secondClassName", sc.secondClassName, "thirdClassArr", thirds));
        }
        return map("list", list);
    }

    /** GET /brand/all/: {list:{hot:[CarBrand], A:[..], ...}}. */
    Object brands() {
        List<Object> hot = new ArrayList<>();
        Map<String, List<Object>> letters = new TreeMap<>();
        for (Seed.Brand b : s.brands) {
            Object carBrand = carBrand(b);
            if (b.hot == 1) {
                hot.add(carBrand);
            }
            if (!letters.containsKey(b.letter)) {
                letters.put(b.letter, new ArrayList<Object>());
            }
            letters.get(b.letter).add(carBrand);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("hot", hot);
        list.putAll(letters);
        return map("list", list);
    }

    private Object carBrand(Seed.Brand b) {
        List<Object> firms = new ArrayList<>();
        for (Seed.Firm f : b.firmInfo) {
            List<Object> lines = new ArrayList<>();
            for (Seed.Line l : f.lineList) {
                lines.add(map("lineId", l.lineId, "lineShowName", l.lineShowName));
            }
            firms.add(map("firmName", f.firmName, "lineList", lines));
        }
        return map("brandId", b.brandId, "brandPicUrl", brandPic(b.brandId), "brandName", b.brandName, "firmInfo", firms);
    }

    static String brandPic(int brandId) {
        return "/img/brand/" + brandId + ".png";
    }

    /** GET /line/: cars for sale matching the condition keys c, p, l and b, page n of size ps. */
    Object lines(Req r) {
        List<Object> found = new ArrayList<>();
        List<Object> recommend = new ArrayList<>();
        for (Seed.Brand b : s.brands) {
            for (Seed.Firm f : b.firmInfo) {
                for (Seed.Line l : f.lineList) {
                    if (matches(r, b, l)) {
                        found.add(findCar(b, l));
                    }
                }
            }
            // the first line of each hot brand, shown when nothing matches
            if (b.hot == 1 && recommend.size() < 4) {
                recommend.add(findCar(b, b.firmInfo.get(0).lineList.get(0)));
            }
        }
        Map<String, Object> reply = page(found, r.num("n"), r.num("ps") > 0 ? r.num("ps") : LINE_PAGE_SIZE);
        reply.put("count", found.size());
        reply.put("recommendList", recommend);
        return reply;
    }

    private static boolean matches(Req r, Seed.Brand b, Seed.Line l) {
        String price = r.str("p");
        if (!price.isEmpty()) {
            String[] range = price.split("-");
            if (range.length != 2 || !range[0].matches("\\d+") || !range[1].matches("\\d+")) {
                throw ApiError.bad("价格条件不正确：" + price);
            }
            // the line's price range meets the asked one (upper bound 0: none)
            int low = Integer.parseInt(range[0]);
            int high = Integer.parseInt(range[1]);
            if (l.price[1] < low || high != 0 && l.price[0] >= high) {
                return false;
            }
        }
        return (r.str("c").isEmpty() || r.str("c").equals(String.valueOf(b.country)))
                && (r.str("l").isEmpty() || r.str("l").equals(String.valueOf(l.level)))
                && (r.str("b").isEmpty() || r.str("b").equals(String.valueOf(b.brandId)));
    }

    private static Object findCar(Seed.Brand b, Seed.Line l) {
        return map("lineId", l.lineId, "litPic", "/img/line/" + l.lineId + ".png",
                "showName", b.brandName + " " + l.lineShowName,
                "showPrice", plain(l.price[0]) + "-" + plain(l.price[1]) + "万",
                "brandPic", brandPic(b.brandId), "lineUrl", "/web/line/" + l.lineId + ".html");
    }

    private static String plain(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /**
     * GET /shop/: the shops of the chosen city (myCityId, else cityId) offering the service class,
     * brand and line asked (0 = all), nearest first, page by page; or the shops of shopIdArr[i].
     */
    Object shops(Req r) {
        List<Seed.Shop> found = new ArrayList<>();
        for (int i = 0; r.params.containsKey("shopIdArr[" + i + "]"); i++) {
            Seed.Shop shop = shop(r.num("shopIdArr[" + i + "]"));
            if (shop != null) {
                found.add(shop);
            }
        }
        if (found.isEmpty()) {
            int cityId = r.num("myCityId") != 0 ? r.num("myCityId") : r.num("cityId");
            int second = r.num("secondClassId");
            int third = r.num("thirdClassId");
            int brandId = r.num("brandId");
            int lineId = r.num("lineId");
            Seed.Brand lineMaker = brandOfLine(lineId);
            for (Seed.Shop shop : s.shops) {
                if (shop.cityId == cityId
                        && (second == 0 || offersClass(shop, second))
                        && (third == 0 || shop.thirds.contains(third))
                        && (brandId == 0 || shop.brands.contains(brandId))
                        && (lineId == 0 || lineMaker != null && shop.brands.contains(lineMaker.brandId))) {
                    found.add(shop);
                }
            }
            sortByDistance(found, r.dbl("latitude"), r.dbl("longitude"));
        }
        return shopPage(found, r);
    }

    /** ShopList of one page of the shops, distances from the request's latitude and longitude. */
    Object shopPage(List<Seed.Shop> shops, Req r) {
        double lat = r.dbl("latitude");
        double lng = r.dbl("longitude");
        List<Object> items = new ArrayList<>();
        for (Seed.Shop shop : shops) {
            items.add(map("shopId", shop.shopId, "isElite", shop.isElite, "name", shop.name,
                    "smallPic", "/img/shop/" + shop.shopId + ".png", "openYearStr", openYears(shop),
                    "aptitudeName", shop.aptitudeName, "isApprove", shop.isApprove,
                    "shopBrandArr", brandNames(shop), "distance", distance(shop, lat, lng),
                    "promotionArr", shop.promotions, "isHasCertificate", shop.isHasCertificate));
        }
        return page(items, r.num("page"), SHOP_PAGE_SIZE);
    }

    static void sortByDistance(List<Seed.Shop> shops, final double lat, final double lng) {
        if (lat != 0 || lng != 0) {
            Collections.sort(shops, new DistanceOrder(lat, lng));
        }
    }

    /** GET /shop/{id}/: ShopDetail; isCollect for the session's user. */
    Object shopDetail(int shopId, Seed.User user) {
        Seed.Shop shop = shop(shopId);
        if (shop == null) {
            throw ApiError.notFound("门店不存在");
        }
        List<Object> services = new ArrayList<>();
        for (Seed.ServiceClass sc : s.services) {
            List<String> names = new ArrayList<>();
            for (Seed.Third t : sc.thirdClassArr) {
                if (shop.thirds.contains(t.thirdClassId)) {
                    names.add(t.thirdClassName);
                }
            }
            if (!names.isEmpty()) {
                services.add(map("secondClassName", sc.secondClassName, "secondClassId", sc.secondClassId, "thirdClassArr", names));
            }
        }
        List<Object> orderTypes = new ArrayList<>();
        for (int type : shop.orderTypes) {
            orderTypes.add(map("orderType", type, "orderTypeName", typeName(type)));
        }
        String web = "/web/shop/" + shopId + "/";
        return map("shopId", shopId, "name", shop.name, "bigPic", "/img/shop/" + shopId + "_big.png",
                "tel", shop.tel, "isApprove", shop.isApprove, "aptitudeName", shop.aptitudeName,
                "openYearStr", openYears(shop), "openHour", shop.openHour, "closeHour", shop.closeHour,
                "address", shop.address, "feature", shop.feature, "addOrder", orderTypes.isEmpty() ? 0 : 1,
                "isElite", shop.isElite, "shopPicCount", shop.shopPicCount,
                "isCollect", user != null && user.follows.contains(shopId) ? 1 : 0,
                "mapUrl", web + "map.html", "briefUrl", web + "brief.html",
                "promotionUrl", web + "promotion.html", "serviceUrl", web + "service.html",
                "shopServiceArr", services, "promotionArr", shop.promotions,
                "shopBrandArr", brandNames(shop), "orderTypeArr", orderTypes);
    }

    private boolean offersClass(Seed.Shop shop, int secondClassId) {
        for (Seed.ServiceClass sc : s.services) {
            for (Seed.Third t : sc.thirdClassArr) {
                if (sc.secondClassId == secondClassId && shop.thirds.contains(t.thirdClassId)) {
                    return true;
                }
            }
        }
        return false;
    }

    List<String> brandNames(Seed.Shop shop) {
        List<String> names = new ArrayList<>();
        for (int brandId : shop.brands) {
            names.add(brand(brandId).brandName);
        }
        return names;
    }

    private static String openYears(Seed.Shop shop) {
        int years = Calendar.getInstance().get(Calendar.YEAR) - shop.openYear;
        return "开店" + Math.max(years, 1) + "年";
    }

    /** Distance text ("850m", "3.2km"); empty when the request has no location. */
    private static String distance(Seed.Shop shop, double lat, double lng) {
        if (lat == 0 && lng == 0) {
            return "";
        }
        double m = meters(shop, lat, lng);
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
    }

    /** Great-circle distance in metres. */
    static double meters(Seed.Shop shop, double lat, double lng) {
        double dLat = Math.toRadians(shop.lat - lat);
        double dLng = Math.toRadians(shop.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(shop.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** GET /city/open/: open cities grouped by initial letter. */
    Object openCities() {
        Map<String, List<Object>> letters = new TreeMap<>();
        for (Seed.Province p : s.provinces) {
            for (Seed.City c : p.cityArr) {
                if (c.open == 1) {
                    if (!letters.containsKey(c.letter)) {
                        letters.put(c.letter, new ArrayList<Object>());
                    }
                    letters.get(c.letter).add(map("cityId", c.cityId, "cityName", c.cityName));
                }
            }
        }
        return map("list", letters);
    }

    /** GET /city/location/: the open city of the located city name ("北京市" or "北京"); 21510 if none. */
    Object locate(String cityName) {
        String name = cityName.endsWith("市") ? cityName.substring(0, cityName.length() - 1) : cityName;
        for (Seed.Province p : s.provinces) {
            for (Seed.City c : p.cityArr) {
                if (c.open == 1 && c.cityName.equals(name)) {
                    return map("cityId", c.cityId, "cityName", c.cityName);
                }
            }
        }
        throw new ApiError(400, 21510, "您所在的城市暂未开通服务");
    }

    /** GET /city/agency/: the province/city/county tree of the open cities. */
    Object agencies() {
        List<Object> provinces = new ArrayList<>();
        for (Seed.Province p : s.provinces) {
            List<Object> cities = new ArrayList<>();
            for (Seed.City c : p.cityArr) {
                if (c.open == 1) {
                    cities.add(map("cityId", c.cityId, "cityName", c.cityName, "countyArr", c.countyArr));
                }
            }
            if (!cities.isEmpty()) {
                provinces.add(map("provinceId", p.provinceId, "provinceName", p.provinceName, "cityArr", cities));
            }
        }
        return map("list", provinces);
    }

    /** Nearest shop first. */
    private static final class DistanceOrder implements Comparator<Seed.Shop> {
        private final double lat;
        private final double lng;

        DistanceOrder(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public int compare(Seed.Shop a, Seed.Shop b) {
            return Double.compare(meters(a, lat, lng), meters(b, lat, lng));
        }
    }
}
