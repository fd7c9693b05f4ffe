// Stand-in for the app's server: the data it keeps in memory, read from stubs/data/stubserver/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data, as Gson reads it from the seed file (field names are the file's keys).
 * Paths of pictures and pages ("/img/...", "/web/...") are kept relative; replies get the base URL.
 */
final class Seed {
    List<Province> provinces;
    List<ServiceClass> services;
    List<Brand> brands;
    JsonArray conditions;
    List<Shop> shops;
    /** Banners carry a title (for their pages) beside the pic and url the app reads. */
    JsonArray banners;
    JsonArray carBanners;
    JsonObject home;
    /** Order and coupon type -> name. */
    Map<String, String> orderTypes;
    List<Agency> agencies;
    List<User> users;
    List<Order> orders;
    List<Coupon> coupons;
    String partnerId;
    String payKey;

    static final class Province {
        int provinceId;
        String provinceName;
        List<City> cityArr;
    }

    static final class City {
        int cityId;
        String cityName;
        /** Initial letter of the name, the group of the open-city list. */
        String letter;
        int open;
        List<County> countyArr;
    }

    static final class County {
        int countyId;
        String countyName;
    }

    static final class ServiceClass {
        int secondClassId;
        String secondClassName;
        List<Third> thirdClassArr;
    }

    static final class Third {
        int thirdClassId;
        String thirdClassName;
    }

    static final class Brand {
        int brandId;
        String brandName;
        String letter;
        /** Country key of the "c" line condition. */
        int country;
        int hot;
        List<Firm> firmInfo;
    }

    static final class Firm {
        String firmName;
        List<Line> lineList;
    }

    static final class Line {
        int lineId;
        String lineShowName;
        /** Lowest and highest price, in 10 000 yuan. */
        double[] price;
        /** Body type, the "l" line condition. */
        int level;
    }

    static final class Shop {
        int shopId;
        int cityId;
        String name;
        int isElite;
        int isApprove;
        int isHasCertificate;
        String aptitudeName;
        int openYear;
        String tel;
        String address;
        double lat;
        double lng;
        String openHour;
        String closeHour;
        int feature;
        int shopPicCount;
        List<Integer> brands;
        /** Third-class service ids the shop offers. */
        List<Integer> thirds;
        List<Promotion> promotions;
        /** Order types that can be booked at the shop (none: no booking). */
        List<Integer> orderTypes;
    }

    static final class Promotion {
        int promotionTypeId;
        String promotionTitle;
    }

    static final class Agency {
        int agencyId;
        String realName;
        String tel;
        int serverNum;
    }

    static final class User {
        int userId;
        String phone;
        String userCode;
        int brandId;
        int lineId;
        List<Integer> follows;
        List<Msg> msgs;
    }

    static final class Msg {
        String title;
        long time;
        int read;
    }

    static final class Order {
        int orderId;
        int userId;
        int shopId;
        int orderType;
        int status;
        String bookDate;
        int provinceId;
        int cityId;
        int countyId;
        String address;
        int brandId;
        int lineId;
        String customerName;
        int customerSex;
        String customerTel;
        float fee;
        int orderCode;
        int agencyId;
        int isRead;
        int cancel;
        int score;
        String brief;
        /** Oldest first. */
        List<Log> logs;
    }

    static final class Log {
        String title;
        long addTime;

        Log(String title, long addTime) {
            this.title = title;
            this.addTime = addTime;
        }
    }

    static final class Coupon {
        int couponId;
        int userId;
        int type;
        float amount;
        /** Epoch seconds. */
        long endTime;
        int used;
    }
}
