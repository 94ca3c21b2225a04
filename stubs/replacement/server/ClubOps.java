// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static replacement.server.Store.inc;
import static replacement.server.Store.obj;
import static replacement.server.Store.page;
import static replacement.server.Store.pick;
import static replacement.server.Store.reply;
import static replacement.server.Store.s;

/**
 * Replacement server for the app's backend: community activities (lists by column name or by the
 * user's sign-ups), sign-up, cancelling it, and activity comments.
 */
final class ClubOps {

    private ClubOps() {
    }

    static void register(Map<String, ReplacementServer.Op> ops) {
        ops.put("getActivityList", ClubOps::getActivityList);
        ops.put("signUp", ClubOps::signUp);
        ops.put("checkSignUp", ClubOps::checkSignUp);
        ops.put("cancelSignUp", ClubOps::cancelSignUp);
        ops.put("activityCommentsList", ClubOps::activityCommentsList);
        ops.put("addComments", ClubOps::addComments);
    }

    private static JsonObject signUpOf(Store st, JsonObject req) {
        for (JsonObject su : st.where("signUps", "activityId", s(req, "activityId"))) {
            if (s(su, "userId").equals(s(req, "userId"))) {
                return su;
            }
        }
        return null;
    }

    /**
     * type: the column name ("" = all); userId: only that user's sign-ups ("" = all). Success is
     * "201", as the app expects for this list.
     */
    static JsonObject getActivityList(Store st, JsonObject req) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject a : st.where("activities", "type", s(req, "type"))) {
            JsonObject mine = obj("activityId", s(a, "id"), "userId", s(req, "userId"));
            if ((s(req, "userId").isEmpty() || signUpOf(st, mine) != null)
                    && (s(req, "sendStatus").isEmpty() || s(req, "sendStatus").equals(s(a, "sendStatus")))) {
                items.add(pick(a, "id", "title", "imgsDesc", "details", "commentsNum", "startTime", "endTime"));
            }
        }
        return page(reply("201"), req, "listmap", items);
    }

    /** "300" when the activity or user is unknown, the name or phone is empty, or already signed up. */
    static JsonObject signUp(Store st, JsonObject req) {
        if (st.find("activities", "id", s(req, "activityId")) == null || st.user(s(req, "userId")) == null
                || s(req, "name").isEmpty() || s(req, "phone").isEmpty() || signUpOf(st, req) != null) {
            return reply("300");
        }
        st.list("signUps").add(pick(req, "activityId", "userId", "name", "phone", "reason"));
        return reply("200");
    }

    /** "200" signed up, "300" not. */
    static JsonObject checkSignUp(Store st, JsonObject req) {
        return reply(signUpOf(st, req) != null ? "200" : "300");
    }

    static JsonObject cancelSignUp(Store st, JsonObject req) {
        JsonObject su = signUpOf(st, req);
        if (su == null) {
            return reply("300");
        }
        st.list("signUps").remove(su);
        return reply("200");
    }

    /** Newest first: the app numbers the floors down from the comment count. */
    static JsonObject activityCommentsList(Store st, JsonObject req) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject c : st.where("activityComments", "activityId", s(req, "activityId"))) {
            JsonObject u = st.user(s(c, "userId"));
            items.add(0, obj("nickname", s(u, "nickname"), "content", s(c, "content"),
                    "createTime", s(c, "createTime")));
        }
        return page(reply("200"), req, "listmap", items);
    }

    static JsonObject addComments(Store st, JsonObject req) {
        JsonObject a = st.find("activities", "id", s(req, "activityId"));
        if (a == null || st.user(s(req, "userId")) == null || s(req, "content").trim().isEmpty()) {
            return reply("300");
        }
        st.list("activityComments").add(obj("activityId", s(a, "id"), "userId", s(req, "userId"),
                "content", s(req, "content"), "createTime", Store.now()));
        inc(a, "commentsNum", 1);
        return reply("200", "commentsNum", s(a, "commentsNum"));
    }
}
