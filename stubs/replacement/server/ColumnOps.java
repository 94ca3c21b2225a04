// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static replacement.server.Store.inc;
import static replacement.server.Store.n;
import static replacement.server.Store.obj;
import static replacement.server.Store.objects;
import static replacement.server.Store.page;
import static replacement.server.Store.pick;
import static replacement.server.Store.reply;
import static replacement.server.Store.s;

/**
 * Replacement server for the app's backend: dictionaries, the column tree, the articles of columns
 * and dictionary nodes ("picMan" items: lists, detail, likes, shares, comments) and the safety quiz.
 */
final class ColumnOps {

    private ColumnOps() {
    }

    static void register(Map<String, ReplacementServer.Op> ops) {
        ops.put("getDictionsOne", ColumnOps::getDictionsOne);
        ops.put("getColumnsAll", ColumnOps::getColumnsAll);
        ops.put("getPicManLists", ColumnOps::getPicManLists);
        ops.put("getPicManInfo", ColumnOps::getPicManInfo);
        ops.put("addPicManThumb", ColumnOps::addPicManThumb);
        ops.put("toPicManShare", ColumnOps::toPicManShare);
        ops.put("getPicManCommentLists", ColumnOps::getPicManCommentLists);
        ops.put("addPicManComment", ColumnOps::addPicManComment);
        ops.put("isAnswer", ColumnOps::isAnswer);
        ops.put("getQuestionLists", ColumnOps::getQuestionLists);
        ops.put("checkAnswer", ColumnOps::checkAnswer);
    }

    /** The dictionary node (at any depth of any dictionary) whose key equals value. */
    static JsonObject dictNode(Store st, String key, String value) {
        return value.isEmpty() ? null : findNode(st.list("dictionaries"), key, value);
    }

    private static JsonObject findNode(JsonArray nodes, String key, String value) {
        for (JsonObject node : objects(nodes)) {
            if (value.equals(s(node, key))) {
                return node;
            }
            JsonObject found = node.has("childs") ? findNode(node.getAsJsonArray("childs"), key, value) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** value: a dictionary code; the reply's "node" is that node with its whole subtree. */
    static JsonObject getDictionsOne(Store st, JsonObject req) {
        JsonObject node = dictNode(st, "value", s(req, "value"));
        return node == null ? reply("300") : reply("200", "node", node);
    }

    /** areaId: the user's community; columns with an empty communityid belong to every community. */
    static JsonObject getColumnsAll(Store st, JsonObject req) {
        JsonArray columns = new JsonArray();
        for (JsonObject c : objects(st.list("columns"))) {
            if (s(c, "communityid").isEmpty() || s(c, "communityid").equals(s(req, "areaId"))) {
                columns.add(withChilds(c));
            }
        }
        return reply("200", "column_list", columns);
    }

    /** Every column carries a childs list (empty for a leaf), as the app reads it unchecked. */
    private static JsonObject withChilds(JsonObject c) {
        if (!c.has("childs")) {
            c.add("childs", new JsonArray());
        }
        for (JsonObject child : objects(c.getAsJsonArray("childs"))) {
            withChilds(child);
        }
        return c;
    }

    /** The id and every id below it, in the column tree or the dictionaries. */
    private static Set<String> subtree(Store st, String id) {
        Set<String> ids = new HashSet<String>();
        JsonObject node = findNode(st.list("columns"), "id", id);
        collect(node != null ? node : dictNode(st, "id", id), ids);
        ids.add(id);
        return ids;
    }

    private static void collect(JsonObject node, Set<String> ids) {
        if (node != null) {
            ids.add(s(node, "id"));
            if (node.has("childs")) {
                for (JsonObject child : objects(node.getAsJsonArray("childs"))) {
                    collect(child, ids);
                }
            }
        }
    }

    private static boolean liked(Store st, String picManId, String userId) {
        for (JsonObject t : st.where("picManThumbs", "picManId", picManId)) {
            if (s(t, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * commonDictionarieId: a column or dictionary node. setNode "1" gives the node's banner items,
     * "2" its list items, "3" the items of the node and every node below it.
     */
    static JsonObject getPicManLists(Store st, JsonObject req) {
        String id = s(req, "commonDictionarieId");
        String setNode = s(req, "setNode");
        Set<String> ids = "3".equals(setNode) ? subtree(st, id) : null;
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject a : objects(st.list("articles"))) {
            boolean match = ids != null ? ids.contains(s(a, "nodeId"))
                    : s(a, "nodeId").equals(id) && (setNode.isEmpty() || setNode.equals(s(a, "setNode")));
            if (match) {
                JsonObject item = pick(a, "id", "title", "iconurl", "content", "releaseTime", "address",
                        "shareCounts", "commentCounts", "thumbCounts");
                item.addProperty("thumbFlag", liked(st, s(a, "id"), s(req, "userId")) ? "1" : "0");
                items.add(item);
            }
        }
        return page(reply("200"), req, "listmap", items);
    }

    static JsonObject getPicManInfo(Store st, JsonObject req) {
        JsonObject a = st.find("articles", "id", s(req, "picManId"));
        if (a == null) {
            return reply("300");
        }
        JsonObject res = reply("200");
        for (Map.Entry<String, JsonElement> e : pick(a, "id", "title", "shareUrl", "content", "shareCounts",
                "commentCounts", "thumbCounts").entrySet()) {
            res.add(e.getKey(), e.getValue());
        }
        res.addProperty("thumbFlag", liked(st, s(a, "id"), s(req, "userId")) ? "1" : "0");
        return res;
    }

    /** "302" when this user already liked the article. */
    static JsonObject addPicManThumb(Store st, JsonObject req) {
        JsonObject a = st.find("articles", "id", s(req, "picManId"));
        if (a == null || st.user(s(req, "userId")) == null) {
            return reply("300");
        }
        if (liked(st, s(a, "id"), s(req, "userId"))) {
            return reply("302");
        }
        st.list("picManThumbs").add(obj("picManId", s(a, "id"), "userId", s(req, "userId")));
        inc(a, "thumbCounts", 1);
        return reply("200", "thumbCounts", s(a, "thumbCounts"));
    }

    static JsonObject toPicManShare(Store st, JsonObject req) {
        JsonObject a = st.find("articles", "id", s(req, "picManId"));
        if (a == null) {
            return reply("300");
        }
        inc(a, "shareCounts", 1);
        return reply("200", "shareCounts", s(a, "shareCounts"));
    }

    /** Newest first: the app numbers the floors down from the comment count. */
    static JsonObject getPicManCommentLists(Store st, JsonObject req) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        List<JsonObject> comments = st.where("picManComments", "picManId", s(req, "picManId"));
        Collections.reverse(comments);
        for (JsonObject c : comments) {
            JsonObject u = st.user(s(c, "userId"));
            items.add(obj("nickname", s(u, "nickname"), "commentTime", s(c, "commentTime"),
                    "commentContent", s(c, "commentContent")));
        }
        return page(reply("200"), req, "listmap", items);
    }

    /** "201" with getScore (the points awarded) for a user's first comment on an article, else "200". */
    static JsonObject addPicManComment(Store st, JsonObject req) {
        JsonObject a = st.find("articles", "id", s(req, "picManId"));
        JsonObject u = st.user(s(req, "userId"));
        if (a == null || u == null || s(req, "commentContent").trim().isEmpty()) {
            return reply("300");
        }
        boolean first = true;
        for (JsonObject c : st.where("picManComments", "picManId", s(a, "id"))) {
            first &= !s(c, "userId").equals(s(u, "userid"));
        }
        st.list("picManComments").add(obj("picManId", s(a, "id"), "userId", s(u, "userid"),
                "commentContent", s(req, "commentContent"), "commentTime", Store.now()));
        inc(a, "commentCounts", 1);
        if (!first) {
            return reply("200");
        }
        int score = n(st.db.getAsJsonObject("awards"), "firstComment");
        st.points(u, score, "1", "4");
        return reply("201", "getScore", String.valueOf(score));
    }

    private static JsonObject questionType(Store st, String typeId) {
        return st.find("questionTypes", "typeId", typeId);
    }

    /** "300" no questions for the type, "301" no question count set. */
    static JsonObject isAnswer(Store st, JsonObject req) {
        String typeId = s(req, "commonTypeId");
        if (st.where("questions", "typeId", typeId).isEmpty() || typeId.isEmpty()) {
            return reply("300");
        }
        JsonObject type = questionType(st, typeId);
        return n(type, "count") <= 0 ? reply("301") : reply("200");
    }

    static JsonObject getQuestionLists(Store st, JsonObject req) {
        String typeId = s(req, "commonTypeId");
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject q : typeId.isEmpty() ? new ArrayList<JsonObject>() : st.where("questions", "typeId", typeId)) {
            if (items.size() < n(questionType(st, typeId), "count")) {
                items.add(pick(q, "id", "title"));
            }
        }
        return reply("200", "listmap", Store.array(items));
    }

    private static final Pattern ANSWER = Pattern.compile("'id':'([^']*)','answer':'([^']*)'");

    /**
     * answers: "[{'id':'q1','answer':'1'},...,]". All right: "200" with getScore (the article's
     * points), "201" when this user already earned them today, "204" when the article gives none;
     * otherwise "203" with right and error.
     */
    static JsonObject checkAnswer(Store st, JsonObject req) {
        int right = 0;
        int error = 0;
        Matcher m = ANSWER.matcher(s(req, "answers"));
        while (m.find()) {
            JsonObject q = st.find("questions", "id", m.group(1));
            if (q != null && s(q, "correct").equals(m.group(2))) {
                right++;
            } else {
                error++;
            }
        }
        if (error > 0 || right == 0) {
            return reply("203", "right", String.valueOf(right), "error", String.valueOf(error));
        }
        JsonObject a = st.find("articles", "id", s(req, "picManId"));
        JsonObject u = st.user(s(req, "userId"));
        int score = n(a, "score");
        if (a == null || u == null || score <= 0) {
            return reply("204", "right", String.valueOf(right));
        }
        for (JsonObject award : st.where("quizAwards", "userId", s(u, "userid"))) {
            if (s(award, "picManId").equals(s(a, "id")) && s(award, "date").equals(Store.today())) {
                return reply("201");
            }
        }
        st.list("quizAwards").add(obj("userId", s(u, "userid"), "picManId", s(a, "id"), "date", Store.today()));
        st.points(u, score, "1", "2");
        return reply("200", "getScore", String.valueOf(score));
    }
}
