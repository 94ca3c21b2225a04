// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonObject;

import java.util.Map;

import static replacement.server.Store.any;
import static replacement.server.Store.obj;
import static replacement.server.Store.reply;
import static replacement.server.Store.s;

/**
 * Replacement server for the app's backend: account operations (login, register, verification
 * codes, password, phone, community, address, avatar, nickname, ID number) and the version check.
 * Verification codes are made per request and kept per purpose and number; the request each one
 * guards (register, setUserPhone, modifyResetPsw) is refused unless it carries the code issued for
 * its number. The code is also returned, standing in for the text message, which cannot be sent here.
 */
final class AccountOps {

    private AccountOps() {
    }

    static void register(Map<String, ReplacementServer.Op> ops) {
        ops.put("login", AccountOps::login);
        ops.put("register", AccountOps::registerUser);
        ops.put("getMesssageCode", AccountOps::getMesssageCode);
        ops.put("getPhoneUsed", AccountOps::getPhoneUsed);
        ops.put("setUserPhone", AccountOps::setUserPhone);
        ops.put("getToResetPsw", AccountOps::getToResetPsw);
        ops.put("modifyResetPsw", AccountOps::modifyResetPsw);
        ops.put("modifypasswordInfo", AccountOps::modifypasswordInfo);
        ops.put("setUserAddress", AccountOps::setUserAddress);
        ops.put("setUserCommunitys", AccountOps::setUserCommunitys);
        ops.put("setHeadImg", AccountOps::setHeadImg);
        ops.put("setUserNname", (st, req) -> setField(st, req, "nickname", s(req, "nickname")));
        ops.put("setUserIdNumber", (st, req) -> setField(st, req, "idNumber", s(req, "idNumber")));
        ops.put("checkVersion", (st, req) -> {
            JsonObject v = st.db.getAsJsonObject("version");
            JsonObject res = reply("200", "versionName", s(v, "versionName"));
            res.addProperty("versionCode", Store.n(v, "versionCode"));
            return res;
        });
    }

    private static boolean isPhone(String phone) {
        return phone.matches("\\d{11}");
    }

    /** login_name/pwd (the unused JSON form sends loginName/password). */
    static JsonObject login(Store st, JsonObject req) {
        JsonObject u = st.userByPhone(any(req, "login_name", "loginName"));
        if (u == null || !s(u, "pwd").equals(any(req, "pwd", "password"))) {
            return reply("300");
        }
        if ("1".equals(s(u, "deleted"))) {
            return reply("400");
        }
        JsonObject res = reply("200");
        for (String k : new String[]{"userid", "header_url", "nickname", "score", "community", "address",
                "communitys", "communitysName", "idNumber"}) {
            res.addProperty(k, s(u, k));
        }
        res.addProperty("activeCount", String.valueOf(st.where("signUps", "userId", s(u, "userid")).size()));
        return res;
    }

    static JsonObject registerUser(Store st, JsonObject req) {
        String phone = s(req, "cellphone");
        if (!isPhone(phone) || st.userByPhone(phone) != null || s(req, "password").isEmpty()
                || s(req, "user_name").isEmpty() || !st.codeHolds("register", phone, s(req, "reg_code"))) {
            return reply("300");
        }
        String head = "";
        if (!s(req, "head_img").isEmpty()) {
            head = st.saveImage(s(req, "head_img"));
            if (head == null) {
                return reply("300");
            }
        }
        JsonObject community = ColumnOps.dictNode(st, "id", s(req, "communitys"));
        String communityName = community == null ? "" : s(community, "name");
        JsonObject u = obj("userid", st.newId(), "login_name", phone, "pwd", s(req, "password"),
                "nickname", s(req, "user_name"), "header_url", head, "score", "0", "community", communityName,
                "address", s(req, "details_address"), "communitys", s(req, "communitys"),
                "communitysName", communityName, "idNumber", s(req, "id_number"), "deleted", "0");
        st.list("users").add(u);
        st.points(u, Store.n(st.db.getAsJsonObject("awards"), "register"), "1", "0");
        return reply("200");
    }

    /** Code for registering: "301" when the number is taken; the reason the app shows is the code (no SMS). */
    static JsonObject getMesssageCode(Store st, JsonObject req) {
        String phone = s(req, "cellphone");
        if (st.userByPhone(phone) != null) {
            return reply("301");
        }
        if (!isPhone(phone)) {
            return reply("300");
        }
        String code = st.newCode("register", phone);
        return reply("200", "error_code", "0.0", "reg_code", code, "reason", code);
    }

    /** Code for changing the phone: "300" when the number is taken, "301" when it is no number. */
    static JsonObject getPhoneUsed(Store st, JsonObject req) {
        String phone = s(req, "phone");
        if (!isPhone(phone)) {
            return reply("301");
        }
        if (st.userByPhone(phone) != null) {
            return reply("300");
        }
        return reply("200", "reg_code", st.newCode("phone", phone));
    }

    static JsonObject setUserPhone(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "user_id"));
        String phone = s(req, "phone");
        if (u == null) {
            return reply("301");
        }
        JsonObject other = st.userByPhone(phone);
        if (!isPhone(phone) || other != null && other != u || !st.codeHolds("phone", phone, s(req, "reg_code"))) {
            return reply("300");
        }
        u.addProperty("login_name", phone);
        return reply("200");
    }

    /** Code for a forgotten password: "301" number not registered, "302" account deleted. */
    static JsonObject getToResetPsw(Store st, JsonObject req) {
        String phone = s(req, "phone");
        if (!isPhone(phone)) {
            return reply("300");
        }
        JsonObject u = st.userByPhone(phone);
        if (u == null) {
            return reply("301");
        }
        if ("1".equals(s(u, "deleted"))) {
            return reply("302");
        }
        return reply("200", "code", st.newCode("reset", phone));
    }

    static JsonObject modifyResetPsw(Store st, JsonObject req) {
        JsonObject u = st.userByPhone(s(req, "phone"));
        if (u == null) {
            return reply("301");
        }
        if (!st.codeHolds("reset", s(req, "phone"), s(req, "code"))) {
            return reply("300");
        }
        return setPassword(u, s(req, "newPassword"));
    }

    static JsonObject modifypasswordInfo(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "userid"));
        return u == null ? reply("300") : setPassword(u, s(req, "new_password"));
    }

    private static JsonObject setPassword(JsonObject u, String pwd) {
        if (pwd.isEmpty()) {
            return reply("300");
        }
        u.addProperty("pwd", pwd);
        return reply("200");
    }

    static JsonObject setUserAddress(Store st, JsonObject req) {
        return setField(st, req, "address", s(req, "usedAddress"));
    }

    /** communitys is a region node id; the reply carries its name too. */
    static JsonObject setUserCommunitys(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "user_id"));
        JsonObject node = ColumnOps.dictNode(st, "id", s(req, "communitys"));
        if (u == null || node == null) {
            return reply("300");
        }
        u.addProperty("communitys", s(node, "id"));
        u.addProperty("communitysName", s(node, "name"));
        u.addProperty("community", s(node, "name"));
        return reply("200", "communitysName", s(node, "name"));
    }

    static JsonObject setHeadImg(Store st, JsonObject req) {
        JsonObject u = st.user(s(req, "user_id"));
        String path = u == null ? null : st.saveImage(s(req, "head_img"));
        if (path == null) {
            return reply("300");
        }
        u.addProperty("header_url", path);
        return reply("200", "imgUrl", path);
    }

    private static JsonObject setField(Store st, JsonObject req, String field, String value) {
        JsonObject u = st.user(s(req, "user_id"));
        if (u == null || value.isEmpty()) {
            return reply("300");
        }
        u.addProperty(field, value);
        return reply("200");
    }
}
