// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static replacement.server.Store.obj;
import static replacement.server.Store.page;
import static replacement.server.Store.pick;
import static replacement.server.Store.reply;
import static replacement.server.Store.s;

/**
 * Replacement server for the app's backend: community services: job positions, patrol reports,
 * declarations with their types, and complaints/suggestions.
 */
final class ServiceOps {

    private ServiceOps() {
    }

    static void register(Map<String, ReplacementServer.Op> ops) {
        ops.put("getCommunityPosition", ServiceOps::getCommunityPosition);
        ops.put("getCommunityPositionDetail", ServiceOps::getCommunityPositionDetail);
        ops.put("queryPatrolList", (st, req) -> page(reply("200"), req, "listmap", Store.objects(st.list("patrols"))));
        ops.put("getDeclareType", (st, req) -> reply("200", "declareType_list", st.list("declareTypes")));
        ops.put("addDeclare", ServiceOps::addDeclare);
        ops.put("getDeclareList", ServiceOps::getDeclareList);
        ops.put("blankComAndSug", ServiceOps::blankComAndSug);
        ops.put("userComAndSugList", ServiceOps::userComAndSugList);
        ops.put("getComAndSugDetail", ServiceOps::getComAndSugDetail);
    }

    /** position_type_id "" = all types; serchValue filters the job name. */
    static JsonObject getCommunityPosition(Store st, JsonObject req) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject p : st.where("positions", "position_type_id", s(req, "position_type_id"))) {
            if (s(p, "position_jobname").contains(s(req, "serchValue"))) {
                items.add(pick(p, "position_id", "position_jobname", "position_salary", "position_number",
                        "position_workExperience", "publish_time", "position_recruitmentCompany", "position_address",
                        "position_descript", "position_type", "position_education"));
            }
        }
        return page(reply("200"), req, "listmap", items);
    }

    /** The detail names some list fields differently (number, education_background, work_age, createTime). */
    static JsonObject getCommunityPositionDetail(Store st, JsonObject req) {
        JsonObject p = st.find("positions", "position_id", s(req, "position_id"));
        if (p == null) {
            return reply("300", "descript_url", "");
        }
        return reply("200", "position_jobname", s(p, "position_jobname"), "createTime", s(p, "publish_time"),
                "position_salary", s(p, "position_salary"),
                "position_recruitmentCompany", s(p, "position_recruitmentCompany"),
                "position_address", s(p, "position_address"), "number", s(p, "position_number"),
                "education_background", s(p, "position_education"), "work_age", s(p, "position_workExperience"),
                "phone", s(p, "phone"), "company_scale", s(p, "company_scale"),
                "company_nature", s(p, "company_nature"), "industry_types", s(p, "industry_types"),
                "descript_url", s(p, "descript_url"));
    }

    /** type is the declare type's name. */
    static JsonObject addDeclare(Store st, JsonObject req) {
        if (st.find("declareTypes", "name", s(req, "type")) == null || s(req, "title").isEmpty()
                || s(req, "name").isEmpty() || s(req, "phone").isEmpty()) {
            return reply("300");
        }
        st.list("declarations").add(obj("name", s(req, "name"), "title", s(req, "title"), "type", s(req, "type"),
                "status", "unsent", "communityId", s(req, "communityId"), "createTime", Store.now(),
                "phone", s(req, "phone"), "loginId", s(req, "loginId")));
        return reply("200");
    }

    /** The user's declarations, newest first, unpaged. */
    static JsonObject getDeclareList(Store st, JsonObject req) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject d : st.where("declarations", "loginId", s(req, "userId"))) {
            if (!s(req, "userId").isEmpty()) {
                items.add(pick(d, "name", "title", "type", "status", "communityId", "createTime", "phone"));
            }
        }
        Collections.reverse(items);
        return reply("200", "listmap", Store.array(items));
    }

    /** img_info: [{img_url: Base64 JPEG}], optional; a new item waits ("1"). */
    static JsonObject blankComAndSug(Store st, JsonObject req) {
        List<String> pictures = st.saveImages(req);
        if (pictures == null || st.user(s(req, "userid")) == null || s(req, "title").isEmpty()
                || s(req, "content").isEmpty()) {
            return reply("300");
        }
        st.list("suggestions").add(obj("id", st.newId(), "userid", s(req, "userid"), "title", s(req, "title"),
                "content", s(req, "content"), "imgInfo", String.join("\t", pictures), "createTime", Store.now(),
                "progress", "1", "processingresults", "", "who", ""));
        return reply("200");
    }

    /** progress "1" waiting, "2" in progress, "0" handled; newest first. */
    static JsonObject userComAndSugList(Store st, JsonObject req) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject c : st.where("suggestions", "progress", s(req, "progress"))) {
            if (s(c, "userid").equals(s(req, "userid")) && s(c, "title").contains(s(req, "title"))) {
                items.add(pick(c, "id", "title", "createTime", "imgInfo"));
            }
        }
        Collections.reverse(items);
        return page(reply("200"), req, "listmap", items);
    }

    static JsonObject getComAndSugDetail(Store st, JsonObject req) {
        JsonObject c = st.find("suggestions", "id", s(req, "id"));
        if (c == null) {
            return reply("300", "progression", "untreated", "imgInfo", "");
        }
        String progress = s(c, "progress");
        return reply("200", "title", s(c, "title"), "contentFile", s(c, "content"), "createTime", s(c, "createTime"),
                "progression", "0".equals(progress) ? "finished" : "2".equals(progress) ? "ongoing" : "untreated",
                "processingresults", s(c, "processingresults"), "who", s(c, "who"), "imgInfo", s(c, "imgInfo"));
    }
}
