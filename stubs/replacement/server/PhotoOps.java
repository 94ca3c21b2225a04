// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static replacement.server.Store.array;
import static replacement.server.Store.inc;
import static replacement.server.Store.obj;
import static replacement.server.Store.page;
import static replacement.server.Store.pick;
import static replacement.server.Store.reply;
import static replacement.server.Store.s;

/**
 * Replacement server for the app's backend: photo posts ("readily shoot") with their types,
 * detail, likes, shares and comments. New posts wait for review (postStatus "0"): their author sees
 * them in "mine", others do not.
 */
final class PhotoOps {

    private PhotoOps() {
    }

    static void register(Map<String, ReplacementServer.Op> ops) {
        ops.put("getTakePhotoType", (st, req) -> reply("200", "takePhotoTypeList", st.list("photoTypes")));
        ops.put("queryTakePhoto", PhotoOps::queryTakePhoto);
        ops.put("takePhotoDetail", PhotoOps::takePhotoDetail);
        ops.put("toPhotoThumb", PhotoOps::toPhotoThumb);
        ops.put("toPhotoShare", PhotoOps::toPhotoShare);
        ops.put("addPhotoComment", PhotoOps::addPhotoComment);
        ops.put("addTakePhoto", PhotoOps::addTakePhoto);
    }

    /** queryType "1": the user's own posts (any status); otherwise every released post. typeId "" = all. */
    static JsonObject queryTakePhoto(Store st, JsonObject req) {
        boolean mine = "1".equals(s(req, "queryType"));
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject p : st.where("photos", "typeId", s(req, "typeId"))) {
            if (mine ? s(p, "userId").equals(s(req, "userId")) : "1".equals(s(p, "postStatus"))) {
                items.add(pick(p, "takePhotoId", "picture", "postStatus", "createTime", "title", "description"));
            }
        }
        Collections.reverse(items);
        return page(reply("200"), req, "listmap", items);
    }

    private static boolean liked(Store st, String photoId, String userId) {
        for (JsonObject t : st.where("photoThumbs", "takePhotoId", photoId)) {
            if (s(t, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** photoId, userId: the post, its author, and its comments under listmap. */
    static JsonObject takePhotoDetail(Store st, JsonObject req) {
        JsonObject p = st.find("photos", "takePhotoId", s(req, "photoId"));
        if (p == null) {
            return reply("300", "listmap", new JsonArray());
        }
        JsonObject owner = st.user(s(p, "userId"));
        JsonObject res = reply("200", "ownerPortrait", s(owner, "header_url"), "nickName", s(owner, "nickname"),
                "ownerName", s(owner, "nickname"),
                "thumbUpStatus", liked(st, s(p, "takePhotoId"), s(req, "userId")) ? "1" : "0");
        for (Map.Entry<String, JsonElement> e : pick(p, "takePhotoId", "typeName", "createTime",
                "title", "description", "picture", "details", "forwardNumber", "thumbUpNumber", "commentNumber",
                "postStatus").entrySet()) {
            res.add(e.getKey(), e.getValue());
        }
        List<JsonObject> comments = new ArrayList<JsonObject>();
        for (JsonObject c : st.where("photoComments", "takePhotoId", s(p, "takePhotoId"))) {
            JsonObject u = st.user(s(c, "userId"));
            comments.add(obj("isAdmin", s(c, "isAdmin").isEmpty() ? "0" : s(c, "isAdmin"),
                    "headPortrait", s(u, "header_url"),
                    "commentNickName", u == null ? s(c, "commentNickName") : s(u, "nickname"),
                    "commentTime", s(c, "commentTime"), "commentContent", s(c, "commentContent")));
        }
        res.add("listmap", array(comments));
        return res;
    }

    /** "301" when this user already liked the post. */
    static JsonObject toPhotoThumb(Store st, JsonObject req) {
        JsonObject p = st.find("photos", "takePhotoId", s(req, "takePhotoId"));
        if (p == null || st.user(s(req, "userId")) == null) {
            return reply("300");
        }
        if (liked(st, s(p, "takePhotoId"), s(req, "userId"))) {
            return reply("301", "thumbUpNumber", s(p, "thumbUpNumber"));
        }
        st.list("photoThumbs").add(obj("takePhotoId", s(p, "takePhotoId"), "userId", s(req, "userId")));
        inc(p, "thumbUpNumber", 1);
        return reply("200", "thumbUpNumber", s(p, "thumbUpNumber"));
    }

    static JsonObject toPhotoShare(Store st, JsonObject req) {
        JsonObject p = st.find("photos", "takePhotoId", s(req, "takePhotoId"));
        if (p == null) {
            return reply("300");
        }
        inc(p, "forwardNumber", 1);
        return reply("200", "forwardNumber", s(p, "forwardNumber"));
    }

    static JsonObject addPhotoComment(Store st, JsonObject req) {
        JsonObject p = st.find("photos", "takePhotoId", s(req, "takePhotoId"));
        if (p == null || st.user(s(req, "userId")) == null || s(req, "commentContent").trim().isEmpty()) {
            return reply("300");
        }
        st.list("photoComments").add(obj("takePhotoId", s(p, "takePhotoId"), "userId", s(req, "userId"),
                "isAdmin", "0", "commentTime", Store.now(), "commentContent", s(req, "commentContent")));
        inc(p, "commentNumber", 1);
        return reply("200");
    }

    /** img_info: [{img_url: Base64 JPEG}], at least one; the post waits for review. */
    static JsonObject addTakePhoto(Store st, JsonObject req) {
        List<String> pictures = st.saveImages(req);
        JsonObject type = st.find("photoTypes", "typeId", s(req, "typeId"));
        if (pictures == null || pictures.isEmpty() || type == null || st.user(s(req, "userId")) == null
                || s(req, "title").isEmpty() || s(req, "description").isEmpty()) {
            return reply("300");
        }
        String id = st.newId();
        StringBuilder picture = new StringBuilder();
        for (String path : pictures) {
            picture.append(picture.length() == 0 ? "" : ";").append(path);
        }
        st.list("photos").add(obj("takePhotoId", id, "userId", s(req, "userId"), "typeId", s(type, "typeId"),
                "typeName", s(type, "typeName"), "title", s(req, "title"), "description", s(req, "description"),
                "picture", picture.toString(), "postStatus", "0", "createTime", Store.now(),
                "details", "/public/html/photo.html", "forwardNumber", "0", "thumbUpNumber", "0",
                "commentNumber", "0", "community", s(req, "community")));
        return reply("200", "takePhotoId", id);
    }
}
