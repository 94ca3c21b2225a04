// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static replacement.server.Store.array;
import static replacement.server.Store.n;
import static replacement.server.Store.num;
import static replacement.server.Store.obj;
import static replacement.server.Store.page;
import static replacement.server.Store.pick;
import static replacement.server.Store.reply;
import static replacement.server.Store.s;

/**
 * Replacement server for the app's backend: the points mall (goods, exchanges that deduct points),
 * the points total and history, points tasks and the daily sign-in (which awards points).
 */
final class ShopOps {

    private ShopOps() {
    }

    static void register(Map<String, ReplacementServer.Op> ops) {
        ops.put("getIntegralGoodsList", ShopOps::getIntegralGoodsList);
        ops.put("getTotalIntegral", ShopOps::getTotalIntegral);
        ops.put("getIntegralGoodsDetails", ShopOps::getIntegralGoodsDetails);
        ops.put("comfirmExchange", ShopOps::comfirmExchange);
        ops.put("getExchangeList", ShopOps::getExchangeList);
        ops.put("getExchangeDetails", ShopOps::getExchangeDetails);
        ops.put("getIntegralDetails", ShopOps::getIntegralDetails);
        ops.put("getIntegralTasks", ShopOps::getIntegralTasks);
        ops.put("getSignInList", ShopOps::getSignInList);
    }

    /** goods_type_id "" = all types; points from min_integral (inclusive) to max_integral (exclusive, "" = no limit). */
    static JsonObject getIntegralGoodsList(Store st, JsonObject req) {
        int min = num(s(req, "min_integral"), 0);
        int max = num(s(req, "max_integral"), Integer.MAX_VALUE);
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject g : st.where("goods", "goods_type_id", s(req, "goods_type_id"))) {
            int points = n(g, "exchange_integral");
            if (points >= min && points < max) {
                items.add(pick(g, "goods_id", "goods_name", "goods_img_url", "exchange_integral"));
            }
        }
        JsonObject u = st.user(s(req, "user_id"));
        return page(reply("200", "rule_content", s(st.db.getAsJsonObject("mall"), "rule_content"),
                "user_total_integral", s(u, "score")), req, "listmap", items);
    }

    static JsonObject getTotalIntegral(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "user_id"));
        return u == null ? reply("300") : reply("200", "user_total_integral", s(u, "score"));
    }

    static JsonObject getIntegralGoodsDetails(Store st, JsonObject req) {
        JsonObject g = st.find("goods", "goods_id", s(req, "goods_id"));
        if (g == null) {
            return reply("300", "goods_details_list", new JsonArray());
        }
        List<JsonObject> one = Collections.singletonList(pick(g, "goods_id", "goods_name", "goods_img_url",
                "exchange_integral", "exchange_explain", "goods_details"));
        return reply("200", "goods_details_list", array(one));
    }

    /** Costs exchange_num x the goods' points; "400" when the user has not enough. */
    static JsonObject comfirmExchange(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "user_id"));
        JsonObject g = st.find("goods", "goods_id", s(req, "goods_id"));
        int count = num(s(req, "exchange_num"), 0);
        if (u == null || g == null || count <= 0 || s(req, "address").isEmpty()) {
            return reply("300");
        }
        int cost = count * n(g, "exchange_integral");
        if (n(u, "score") < cost) {
            return reply("400");
        }
        st.points(u, cost, "2", "兑换" + s(g, "goods_name"));
        st.list("exchanges").add(obj("exchange_id", st.newId(), "user_id", s(u, "userid"),
                "exchange_goods_name", s(g, "goods_name"), "exchange_goods_img", s(g, "goods_img_url"),
                "exchange_goods_integral", s(g, "exchange_integral"), "exchange_goods_num", String.valueOf(count),
                "exchange_goods_details", s(g, "goods_details"), "exchange_time", Store.now(),
                "exchange_process", "unprocess", "address", s(req, "address")));
        return reply("200", "user_total_integral", s(u, "score"));
    }

    /** Newest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        Collections.reverse(items);
        return items;
    }

    static JsonObject getExchangeList(Store st, JsonObject req) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject e : newestFirst(st.where("exchanges", "user_id", s(req, "user_id")))) {
            items.add(pick(e, "exchange_id", "exchange_goods_name", "exchange_goods_img", "exchange_goods_integral"));
        }
        return page(reply("200"), req, "listmap", s(req, "user_id").isEmpty() ? new ArrayList<JsonObject>() : items);
    }

    static JsonObject getExchangeDetails(Store st, JsonObject req) {
        JsonObject e = st.find("exchanges", "exchange_id", s(req, "exchange_id"));
        if (e == null) {
            return reply("300", "listmap", new JsonArray());
        }
        return reply("200", "listmap", array(Collections.singletonList(pick(e, "exchange_goods_details",
                "exchange_goods_num", "exchange_goods_integral", "exchange_time", "exchange_process"))));
    }

    /** select_type "0" all, "1" gains, "2" spendings; newest first. */
    static JsonObject getIntegralDetails(Store st, JsonObject req) {
        String type = s(req, "select_type");
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject h : newestFirst(st.where("pointsHistory", "user_id", s(req, "user_id")))) {
            if ("0".equals(type) || type.isEmpty() || type.equals(s(h, "type"))) {
                items.add(pick(h, "type", "integral", "left_title", "create_time", "surplus_total_integral"));
            }
        }
        return page(reply("200"), req, "listmap", s(req, "user_id").isEmpty() ? new ArrayList<JsonObject>() : items);
    }

    /**
     * Tasks "1" complete the profile (done when ID number and address are set), "2" sign in today,
     * "3" post a photo today, "4" earn quiz points today.
     */
    static JsonObject getIntegralTasks(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "user_id"));
        if (u == null) {
            return reply("300", "listmap", new JsonArray());
        }
        String id = s(u, "userid");
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject t : Store.objects(st.list("tasks"))) {
            boolean done;
            switch (s(t, "task_type")) {
                case "1":
                    done = !s(u, "idNumber").isEmpty() && !s(u, "address").isEmpty();
                    break;
                case "2":
                    done = signedToday(st, id);
                    break;
                case "3":
                    done = false;
                    for (JsonObject photo : st.where("photos", "userId", id)) {
                        done |= s(photo, "createTime").startsWith(Store.today());
                    }
                    break;
                case "4":
                    done = false;
                    for (JsonObject award : st.where("quizAwards", "userId", id)) {
                        done |= s(award, "date").equals(Store.today());
                    }
                    break;
                default:
                    done = false;
            }
            JsonObject item = pick(t, "task_type");
            item.addProperty("task_isFinished", done ? "1" : "0");
            items.add(item);
        }
        return reply("200", "listmap", array(items));
    }

    private static boolean signedToday(Store st, String userId) {
        for (JsonObject r : st.where("signIns", "user_id", userId)) {
            if (s(r, "sign_in_time").startsWith(Store.today())) {
                return true;
            }
        }
        return false;
    }

    /**
     * sign_in_type "1" signs in: "200" (points awarded) or "400" when already signed today.
     * "0" only reads: "400" when signed today, else "500" (marks only). The reply lists the user's
     * sign-in days under sigin_in_record.
     */
    static JsonObject getSignInList(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "user_id"));
        if (u == null) {
            return reply("300", "sigin_in_record", new JsonArray());
        }
        String id = s(u, "userid");
        String result;
        if (signedToday(st, id)) {
            result = "400";
        } else if ("1".equals(s(req, "sign_in_type"))) {
            st.list("signIns").add(obj("user_id", id, "sign_in_time", Store.now()));
            st.points(u, n(st.db.getAsJsonObject("awards"), "signIn"), "1", "1");
            result = "200";
        } else {
            result = "500";
        }
        List<JsonObject> records = new ArrayList<JsonObject>();
        for (JsonObject r : st.where("signIns", "user_id", id)) {
            records.add(pick(r, "sign_in_time"));
        }
        return reply(result, "sigin_in_record", array(records));
    }
}
