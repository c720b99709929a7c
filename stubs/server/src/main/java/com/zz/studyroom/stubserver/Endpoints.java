/*
 * The endpoints of the stand-in API server (see StubServer), written from the app's callers:
 * paths from the *Api Retrofit interfaces, request fields from the Requ* beans and call sites,
 * reply shapes from the Resp* beans and the callbacks that read them. Every reply is computed
 * from the Store. A routing table maps each path to a generic operation (sync add / update /
 * pull) or to a hand-written handler (login, rooms and ranks, board feeds, likes, follows,
 * reminds, configuration, orders).
 */
package com.zz.studyroom.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zz.studyroom.stubserver.StubServer.ApiError;
import com.zz.studyroom.stubserver.StubServer.Call;
import com.zz.studyroom.stubserver.StubServer.Handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.zz.studyroom.stubserver.Store.blank;
import static com.zz.studyroom.stubserver.Store.deleted;
import static com.zz.studyroom.stubserver.Store.has;
import static com.zz.studyroom.stubserver.Store.num;
import static com.zz.studyroom.stubserver.Store.obj;
import static com.zz.studyroom.stubserver.Store.str;

/**
 * One instance serves every path that register puts in the map. The handlers share the Store db,
 * the server (only its strict-auth flag is read) and the system time zone, which is used to place
 * lock records on days. Handlers that write set c.changed, build their replies from deepCopy
 * copies so later edits to a reply never reach a stored row, and report failures by throwing
 * ApiError with a StubServer status and a message for the user.
 */
final class Endpoints {
    // table names
    static final String USERS = "users", FOLLOWS = "follows", CONFIGS = "configs", PAGES = "pages",
            ARTICLES = "articles", ARTICLE_COLLECTS = "articleCollects", COURSE_INFOS = "courseInfos",
            PLANS = "plans", COLLECTIONS = "planCollections", PRIORITIES = "planPriorities",
            TASKS = "tasks", GROUPS = "taskGroups", TASK_RECORDS = "taskRecords",
            LOCK_RECORDS = "lockRecords", LOCK_BGS = "lockBgs", BG_COLLECTS = "lockBgCollects",
            MATTERS = "matters", POSTS = "posts", REPLIES = "replies", POST_TAGS = "postTags",
            BBS_TAGS = "bbsTags", POST_COLLECTS = "postCollects", LIKES = "likes", REMINDS = "reminds",
            ROOMS = "rooms", ROOM_JOINS = "roomJoins", ROOM_KICKS = "roomKicks",
            PUBLIC_ROOMS = "publicRooms", PUBLIC_JOINS = "publicRoomJoins", INVITES = "invites",
            ORDERS = "orders", STATS = "activeStats", REPORTS = "lockReports";

    /**
     * One generator serves tokens, random lock backgrounds, the tag shuffle and order-number
     * suffixes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final StubServer server;
    private final Store db;
    /**
     * dayOf and rank both use this zone, so a record's day and "today" always move together if the
     * host zone changes.
     */
    private final ZoneId zone = ZoneId.systemDefault();

    Endpoints(StubServer server, Store db) {
        this.server = server;
        this.db = db;
        // Seeds only an empty configs table, so any config rows the store already holds are kept;
        // jsonStr takes the last row for a key, so rows added after the seed win.
        if (db.table(CONFIGS).isEmpty()) seedConfig();
    }

    /** Server-side settings the app reads (config/getJson, configAllVersion/getJson). */
    private void seedConfig() {
        // INIT_CONFIG turns the recommend and wallpaper-ad features off; these three keys are the
        // only ones jsonStr can answer on a fresh store.
        config("INIT_CONFIG", "{\"wallpaperADisShow\":false,\"wallpaperADNumber\":0,\"recommend\":{\"isOpen\":false,"
                + "\"needLockMinute\":60,\"androidSDKInt\":0,\"onlyVip\":false,\"onlyFreeUser\":false,\"random\":0,"
                + "\"hasXiaoHongShu\":false,\"hasZhiHu\":false,\"hasGaokao\":false}}");
        config("CONFIG_VIP_CHARGE", "{\"foreverFlag\":\"0\",\"foreverContent\":\"\"}");
        config("CONFIG_TRIAL_VIP", "{\"title\":\"\",\"url\":\"\",\"huawei\":false,\"oppo\":false,\"vivo\":false,"
                + "\"miui\":false,\"honor\":false,\"other\":false}");
    }

    /**
     * A config row keeps its settings as one JSON string in jsonStr, which is handed back verbatim
     * and never parsed here.
     */
    private void config(String keyID, String json) {
        JsonObject c = new JsonObject();
        c.addProperty("keyID", keyID);
        c.addProperty("jsonStr", json);
        db.insert(CONFIGS, c);
    }

    /**
     * Maps each request path to its handler; putting a path twice would keep only the later
     * handler. Lambdas adapt shared handlers with a flag, so both account paths reach setAccount
     * and differ only in whether a password is stored.
     */
    void register(Map<String, Handler> r) {
        // user
        r.put("user/createUser", this::createUser);
        r.put("user/updateUser", this::updateUser);
        r.put("user/getUser", this::getUser);
        r.put("user/getUserByUserID", this::getUserByUserID);
        r.put("user/updateAccount", c -> setAccount(c, false));
        r.put("user/setAccountAndPasswordEncrypt", c -> setAccount(c, true));
        r.put("user/updatePasswordEncrypt", this::updatePassword);
        r.put("user/updateIsPrivacy", this::updateIsPrivacy);
        r.put("user/deleteUser", this::deleteUser);
        // follows
        r.put("userFollow/updateFollow", this::updateFollow);
        r.put("userFollow/getIsFollowingsByUserID", this::isFollowing);
        r.put("userFollow/getPageFollowingByUserID", c -> followPage(c, true));
        r.put("userFollow/getPageBeFollowedByUserID", c -> followPage(c, false));
        // configuration, pages, articles
        r.put("config/getJson", c -> jsonStr("INIT_CONFIG"));
        r.put("config/statActive", this::statActive);
        // Other settings are chosen by keyID: a missing keyID is a 400 from need, an unknown one a
        // 404 from jsonStr.
        r.put("configAllVersion/getJson", c -> jsonStr(need(c.data, "keyID")));
        r.put("page/getPage", this::getPage);
        r.put("article/getArticleById", this::getArticle);
        r.put("article/getCollectList", this::articleCollectList);
        r.put("article/checkCollect", this::articleIsCollect);
        r.put("article/addCollect", c -> articleCollect(c, true));
        r.put("article/removeCollect", c -> articleCollect(c, false));
        r.put("course/getCourseInfoById", this::getCourseInfo);
        // plans
        r.put("plan/addPlan", add(PLANS, "uuid", null));
        r.put("plan/updateByPublishUser", update(PLANS));
        r.put("plan/getPlanAllWithUpdateTime", c -> pull(c, "planList", PLANS, "updateTimePlan",
                "planCollectionList", COLLECTIONS, "updateTimeCollection"));
        r.put("plan/updatePlanSortSelf", c -> sortSelf(c, PLANS, "planList"));
        r.put("plan/collection/addPlanCollection", add(COLLECTIONS, null, null));
        r.put("plan/collection/updateByEdit", update(COLLECTIONS));
        r.put("plan/collection/updateStatus", update(COLLECTIONS));
        // Unlike the other sortSelf paths, this one answers the bare array rather than the object
        // holding it.
        r.put("plan/collection/updatePlanCollectionSortSelf", c -> sortSelf(c, COLLECTIONS, "collectionList").get("collectionList"));
        r.put("plan/priority/getPriority", this::getPriority);
        r.put("plan/priority/updatePriority", this::updatePriority);
        // tasks
        r.put("task/addTask", add(TASKS, null, null));
        r.put("task/updateByEdit", update(TASKS));
        r.put("task/getAllWithUpdateTime", c -> pull(c, "taskList", TASKS, "updateTimeTask",
                "groupList", GROUPS, "updateTimeGroup"));
        r.put("task/updateTaskSortSelf", c -> sortSelf(c, TASKS, "taskList"));
        r.put("task/group/addGroup", add(GROUPS, null, null));
        r.put("task/group/updateByEdit", update(GROUPS));
        r.put("task/record/addRecord", add(TASK_RECORDS, null, null));
        r.put("task/record/updateByEdit", update(TASK_RECORDS));
        // Null names and tables make pull answer a single list.
        r.put("task/record/getAllWithUpdateTime", c -> pull(c, "taskRecordList", TASK_RECORDS, "updateTime", null, null, null));
        // lock records and backgrounds
        Handler addLockRecord = add(LOCK_RECORDS, null, null);
        r.put("lock/addRecord", c -> {
            // The app sends RecordAndDeviceInfo{record, deviceInfo}: the record is what is stored.
            Call inner = new Call(c.path, has(c.data, "record") ? c.data.getAsJsonObject("record") : c.data, c.key);
            JsonElement saved = addLockRecord.handle(inner);
            // The inner Call's changed flag is ORed back into the outer Call; without this a saved
            // record would not mark the outer call as changed.
            c.changed |= inner.changed;
            return saved;
        });
        r.put("lock/updateByPublishUser", update(LOCK_RECORDS));
        r.put("lock/getRecordAllWithUpdateTime", c -> pull(c, "recordList", LOCK_RECORDS, "updateTime", null, null, null));
        r.put("lock/getRecordsSomeDay", c -> recordsOf(c, false));
        r.put("lock/getRecordsByMonth", c -> recordsOf(c, true));
        r.put("lock/updateReport", this::report);
        r.put("lock/getRandomLockBg", this::randomLockBg);
        r.put("lock/bg/addCollect", this::addBgCollect);
        r.put("lock/bg/updateCollect", this::updateBgCollect);
        r.put("lock/bg/getCollectList", this::bgCollectList);
        // matters
        r.put("matter/addMatter", add(MATTERS, null, m -> {
            if (!has(m, "isDone")) m.addProperty("isDone", 0); // a new matter is not done, as it is not deleted
        }));
        r.put("matter/updateByEdit", update(MATTERS));
        r.put("matter/getAllByUserID", c -> pull(c, "matterList", MATTERS, "updateTime", null, null, null));
        r.put("matter/updateMatterSortSelf", c -> sortSelf(c, MATTERS, "matterList"));
        // posts board
        r.put("bbs/post/addPost", add(POSTS, null, p -> p.addProperty("postID", "P" + num(p, "id"))));
        r.put("bbs/post/updatePost", update(POSTS));
        // afterReply runs on the saved reply, so the counters and reminds are written in the same
        // call.
        r.put("bbs/reply/addReply", add(REPLIES, null, this::afterReply));
        r.put("bbs/reply/updateReply", update(REPLIES));
        r.put("bbs/tag/addTag", add(POST_TAGS, null, t -> t.addProperty("tagID", "T" + num(t, "id"))));
        r.put("bbs/tag/updateTag", update(POST_TAGS));
        r.put("bbs/post/getPostAllWithUpdateTime", this::pullPosts);
        r.put("bbs/post/getPageLastByUserID", c -> postPage(c, "user"));
        r.put("bbs/post/getPageLastNoSelfByUserID", c -> postPage(c, "noSelf"));
        r.put("bbs/post/getPageLastWithTagID", c -> postPage(c, "tag"));
        r.put("bbs/post/getPageRecommend", c -> postPage(c, "recommend"));
        r.put("bbs/post/getPageRecommendWithTagID", c -> postPage(c, "recommendTag"));
        r.put("bbs/post/getPageSearch", c -> postPage(c, "search"));
        r.put("bbs/post/collect/getPageLastByUserID", c -> postPage(c, "collected"));
        r.put("bbs/like/post/getPageLastByUserID", c -> postPage(c, "liked"));
        r.put("bbs/post/collect/updatePostCollect", this::updatePostCollect);
        r.put("bbs/like/updateLike", this::updateLike);
        r.put("bbs/reply/getPageLastByUserID", c -> replyPage(c, false));
        r.put("bbs/like/reply/getPageLastByUserID", c -> replyPage(c, true));
        r.put("bbs/remind/getPageLastByUserID", this::remindPage);
        r.put("bbs/remind/clearUnreadByUserID", this::clearUnread);
        r.put("bbs/tag/getPageTag", c -> tagPage(c, false));
        r.put("bbs/tag/getPageSearch", c -> tagPage(c, true));
        // rooms
        r.put("room/createRoom", this::createRoom);
        r.put("room/updateRoom", this::updateRoom);
        r.put("room/joinRoom", this::joinRoom);
        r.put("room/exitRoom", c -> leaveRoom(c, false));
        r.put("room/kickRoom", c -> leaveRoom(c, true));
        r.put("room/transferRoom", this::transferRoom);
        r.put("room/dissolveRoom", this::dissolveRoom);
        r.put("room/findRoomByUserID", this::findRooms);
        r.put("room/getRankByUserID", this::roomRank);
        r.put("room/getMultiRoomRankByUserID", this::multiRoomRank);
        r.put("room/getPageRecentRecord", this::recentRecords);
        r.put("room/getPageSearchRoomIDOrTitle", c -> roomPage(c, true));
        r.put("room/getPageLastIsCanJoin", c -> roomPage(c, false));
        // public rooms
        r.put("roomPublic/getRoomPage", this::publicRoomPage);
        r.put("roomPublic/findRoomByUserID", this::findPublicRoom);
        r.put("roomPublic/joinRoom", c -> publicJoin(c, true));
        r.put("roomPublic/exitRoom", c -> publicJoin(c, false));
        r.put("roomPublic/getRankByUserID", this::publicRank);
        r.put("roomPublic/getRoomDetailRecent", this::publicDetail);
        r.put("roomPublic/getRoomDetailThree", this::publicDetail);
        r.put("roomPublic/getRoomDetailSix", this::publicDetail);
        // invites, uploads, payment stand-in, one-key login
        r.put("invite/addInvite", this::addInvite);
        r.put("invite/countInvite", c -> inviteCount(need(c.data, "inviterUserID")));
        r.put("qiniu/getToken", this::qiniuToken);
        r.put("qiniu/upload", this::qiniuUpload);
        r.put("order/getHasPayOrder", this::paidOrders);
        r.put("wxpay/unifyOrder", c -> unifyOrder(c, "WX"));
        r.put("alipay/unifyOrder", c -> unifyOrder(c, "ALI"));
        r.put("flyVerify/getTokenReturnEncrypt", c -> {
            // One-key login always fails with UNAVAILABLE and a message asking for another login
            // method.
            throw new ApiError(StubServer.UNAVAILABLE, "本机一键登录不可用，请使用其他方式登录");
        });
    }

    // =========================================================================================
    // auth

    /** The user whose token the key header carries (the key itself, or "token:…"/"token.…"). */
    private JsonObject tokenUser(String key) {
        // A deleted user or one with a blank token never matches, so the token that deleteUser
        // empties stops working at once. The key may also carry a suffix after ':' or '.', e.g.
        // the key abc:123 matches the token abc.
        if (blank(key)) return null;
        return db.first(USERS, u -> !deleted(u) && !blank(str(u, "token"))
                && (key.equals(str(u, "token")) || key.startsWith(str(u, "token") + ":") || key.startsWith(str(u, "token") + ".")));
    }

    /**
     * The calling user. Missing key -> 401. A key carrying a token names the caller, who must be
     * the claimed user. Otherwise (unless strict) the claimed userID must name a live user.
     */
    private JsonObject auth(Call c, String claimed) {
        // Order matters: a missing key fails first, before any lookup.
        if (blank(c.key)) throw new ApiError(StubServer.TOKEN_INVALID, "缺少校验信息，请重新登录");
        // Token path: the key names the caller directly.
        JsonObject u = tokenUser(c.key);
        if (u == null) {
            // Lenient fallback: with no token match the claimed userID is taken as the caller, as
            // long as that user exists; strict mode or a blank claim ends with a 401 here.
            if (server.isStrictAuth() || blank(claimed)) throw new ApiError(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
            u = user(claimed);
            if (u == null) throw new ApiError(StubServer.TOKEN_INVALID, "用户不存在或登录已失效，请重新登录");
        }
        // Runs on both paths: a token for user A that claims user B is a 403, while a blank claim
        // accepts whoever the token names.
        if (!blank(claimed) && !claimed.equals(str(u, "userID"))) throw new ApiError(StubServer.FORBIDDEN, "无权操作其他用户的数据");
        // A blocked account is refused even when its token is valid.
        if (num(u, "isBlock") == 1) throw new ApiError(StubServer.FORBIDDEN, "账号已被封禁");
        return u;
    }

    /** Who is looking (for isLike/isCollect/isOwner): the token's user, else the data's userID. */
    private String viewer(Call c) {
        // Never throws. With no token match it falls back to userID, then invokeUserID, and may
        // return null; no stored mark then matches, so isLike and isCollect come out 0.
        JsonObject u = tokenUser(c.key);
        if (u != null) return str(u, "userID");
        String id = str(c.data, "userID");
        return id != null ? id : str(c.data, "invokeUserID");
    }

    private JsonObject user(String userID) {
        if (blank(userID)) return null;
        // Deleted users count as absent wherever this lookup is used, e.g. follow pages and ranks
        // skip them.
        return db.first(USERS, u -> !deleted(u) && userID.equals(str(u, "userID")));
    }

    // =========================================================================================
    // users

    /** The user as others see it: no token, no password, follow counts computed. */
    private JsonObject userView(JsonObject u, boolean self) {
        if (u == null) return null;
        // Works on a deep copy, so removing fields never touches the stored user.
        JsonObject v = u.deepCopy();
        v.remove("password");
        if (!self) {
            // Another user's view also loses the token and login identifiers; the password is
            // removed for everyone.
            for (String f : new String[]{"token", "phone", "qqOpenID", "wxOpenID", "wxUnionID", "account"}) v.remove(f);
        }
        String id = str(u, "userID");
        // Follow counts are computed from FOLLOWS on every call rather than stored, so they cannot
        // drift after follow changes or after deleteUser's cleanup.
        v.addProperty("followingNum", db.where(FOLLOWS, f -> id.equals(str(f, "userID"))).size());
        v.addProperty("beFollowedNum", db.where(FOLLOWS, f -> id.equals(str(f, "beFollowedUserID"))).size());
        return v;
    }

    /** Looks a user up by the first of phone, qqOpenID, wxOpenID, account that is given. */
    private JsonObject lookup(JsonObject d) {
        // The array order sets precedence: a request with both phone and qqOpenID is matched by
        // phone first, and falls back to qqOpenID only when no live user has that phone.
        for (String f : new String[]{"phone", "qqOpenID", "wxOpenID", "account"}) {
            String v = str(d, f);
            if (!blank(v)) {
                JsonObject u = db.first(USERS, x -> !deleted(x) && v.equals(str(x, f)));
                if (u != null) return u;
            }
        }
        return null;
    }

    /** The app sends a phone Base64-encoded (CommonUtils.encodePhone); the server keeps and answers the number. */
    private static void decodePhone(JsonObject d) {
        String phone = str(d, "phone");
        // Must run before lookup or storing, since rows hold the decoded number; a phone that is
        // not valid Base64 makes the decoder throw IllegalArgumentException.
        if (!blank(phone)) d.addProperty("phone", new String(Base64.getDecoder().decode(phone), StandardCharsets.UTF_8));
    }

    private static boolean hasLoginId(JsonObject d) {
        // An account alone does not count, so createUser and the login path of updateUser need a
        // phone or a third-party id even though lookup also matches on account.
        return !blank(str(d, "phone")) || !blank(str(d, "qqOpenID")) || !blank(str(d, "wxOpenID"));
    }

    private JsonElement createUser(Call c) {
        decodePhone(c.data);
        if (!hasLoginId(c.data)) throw new ApiError(StubServer.BAD_REQUEST, "需要手机号或第三方账号");
        JsonObject existing = lookup(c.data);
        // Creating an existing user is a login: the same phone or open id answers that user with a
        // fresh loginTime and its existing token.
        if (existing != null) return login(c, existing);
        JsonObject u = new JsonObject();
        // Only these fields are copied from the request; anything else sent, such as vipLevel, is
        // ignored and the defaults below apply.
        for (String f : new String[]{"phone", "qqOpenID", "wxOpenID", "wxUnionID", "nickName", "userPhoto", "graduateYear", "province"}) {
            if (!blank(str(c.data, f))) u.addProperty(f, str(c.data, f));
        }
        u = db.insert(USERS, u);
        // userID is the store id plus 10000000, e.g. id 7 gives 10000007, so it can only be set
        // after insert has assigned the id.
        u.addProperty("userID", String.valueOf(10000000 + num(u, "id")));
        if (blank(str(u, "nickName"))) u.addProperty("nickName", "自习生" + num(u, "id"));
        // The token is 32 hex characters (see newToken); only the user's own view in the reply
        // carries it.
        u.addProperty("token", newToken());
        // The first loginTime reuses the row's createTime.
        u.addProperty("loginTime", num(u, "createTime"));
        u.addProperty("state", 0);
        u.addProperty("isBlock", 0);
        u.addProperty("vipLevel", 0);
        u.addProperty("vipTime", 0L);
        u.addProperty("isPrivacy", 0);
        c.changed = true;
        return userView(u, true);
    }

    private JsonElement login(Call c, JsonObject u) {
        u.addProperty("loginTime", db.tick());
        c.changed = true;
        return userView(u, true);
    }

    /** With a userID: a profile update by that user. Without: the login lookup (null = no such user). */
    private JsonElement updateUser(Call c) {
        decodePhone(c.data);
        String id = str(c.data, "userID");
        // A blank userID means a login lookup: a miss answers JSON null rather than an error, and
        // a hit logs the user in.
        if (blank(id)) {
            if (!hasLoginId(c.data)) throw new ApiError(StubServer.BAD_REQUEST, "需要手机号或第三方账号");
            JsonObject u = lookup(c.data);
            return u == null ? JsonNull.INSTANCE : login(c, u);
        }
        JsonObject u = auth(c, id);
        // An identifier already held by another live user is a 409 before anything is merged, so a
        // rejected update changes nothing.
        for (String f : new String[]{"qqOpenID", "wxOpenID", "wxUnionID", "phone"}) {
            String v = str(c.data, f);
            if (!blank(v) && db.first(USERS, x -> x != u && !deleted(x) && v.equals(str(x, f))) != null)
                throw new ApiError(StubServer.CONFLICT, "该账号已绑定其他用户");
        }
        JsonObject changes = new JsonObject();
        // Only these fields are editable; token, VIP and block fields sent in the body are never
        // merged.
        for (String f : new String[]{"nickName", "userPhoto", "graduateYear", "province", "qqOpenID", "wxOpenID", "wxUnionID", "phone", "isPrivacy"}) {
            if (has(c.data, f)) changes.add(f, c.data.get(f));
        }
        db.merge(u, changes);
        c.changed = true;
        return userView(u, true);
    }

    private JsonElement getUser(Call c) {
        decodePhone(c.data);
        // With a userID it reads by id, otherwise by the login identifiers; it always answers the
        // public view, and JSON null on a miss.
        JsonObject u = blank(str(c.data, "userID")) ? lookup(c.data) : user(str(c.data, "userID"));
        return u == null ? JsonNull.INSTANCE : userView(u, false);
    }

    private JsonElement getUserByUserID(Call c) {
        JsonObject u = user(need(c.data, "userID"));
        if (u == null) throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
        // The owner reads back its own profile (phone, account, VIP) here; without a token in
        // the key (lenient mode) that is allowed whenever a key is sent. The token is never sent.
        JsonObject t = tokenUser(c.key);
        boolean self = t == u || (!server.isStrictAuth() && t == null && !blank(c.key));
        JsonObject v = userView(u, self);
        v.remove("token");
        return v;
    }

    private JsonElement setAccount(Call c, boolean withPassword) {
        JsonObject u = auth(c, need(c.data, "userID"));
        String account = need(c.data, "account");
        // Account names are unique among live users other than the caller, so re-sending one's own
        // current account is allowed.
        if (db.first(USERS, x -> x != u && !deleted(x) && account.equals(str(x, "account"))) != null)
            throw new ApiError(StubServer.CONFLICT, "该账号已被使用");
        JsonObject changes = new JsonObject();
        changes.addProperty("account", account);
        // The password is merged exactly as it was received.
        if (withPassword) changes.addProperty("password", need(c.data, "password"));
        db.merge(u, changes);
        c.changed = true;
        return userView(u, true);
    }

    private JsonElement updatePassword(Call c) {
        JsonObject u = auth(c, need(c.data, "userID"));
        // A password can only be set once an account exists (see setAccount); otherwise the answer
        // is a 400.
        if (blank(str(u, "account"))) throw new ApiError(StubServer.BAD_REQUEST, "请先设置账号");
        JsonObject changes = new JsonObject();
        changes.addProperty("password", need(c.data, "password"));
        db.merge(u, changes);
        c.changed = true;
        return userView(u, true);
    }

    private JsonElement updateIsPrivacy(Call c) {
        JsonObject u = auth(c, need(c.data, "userID"));
        JsonObject changes = new JsonObject();
        // isPrivacy 1 hides the user's lock records in recordsOf, rank and recentRecords.
        changes.addProperty("isPrivacy", num(c.data, "isPrivacy"));
        db.merge(u, changes);
        c.changed = true;
        return userView(u, true);
    }

    /** Soft delete: the user no longer logs in or shows; the token stops working. */
    private JsonElement deleteUser(Call c) {
        JsonObject u = auth(c, need(c.data, "userID"));
        // The view is taken before the delete, so the reply still shows the user and its follow
        // counts.
        JsonObject view = userView(u, false);
        u.addProperty("isDeleted", 1);
        // Blanking the token stops tokenUser from matching this user again.
        u.addProperty("token", "");
        db.touch(u);
        // Follow rows in both directions are removed outright, while the user row stays and is
        // only flagged deleted.
        db.table(FOLLOWS).removeIf(f -> Objects.equals(str(u, "userID"), str(f, "userID"))
                || Objects.equals(str(u, "userID"), str(f, "beFollowedUserID")));
        c.changed = true;
        return view;
    }

    // ---- follows

    private JsonElement updateFollow(Call c) {
        JsonObject me = auth(c, need(c.data, "userID"));
        String target = need(c.data, "beFollowedUserID");
        // The target must be a live user other than the caller.
        if (user(target) == null) throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
        if (target.equals(str(me, "userID"))) throw new ApiError(StubServer.BAD_REQUEST, "不能关注自己");
        boolean isAdd = num(c.data, "isAdd") == 1;
        JsonObject f = db.first(FOLLOWS, x -> Objects.equals(str(me, "userID"), str(x, "userID")) && target.equals(str(x, "beFollowedUserID")));
        // Add and remove are idempotent: following twice or unfollowing a stranger changes
        // nothing, yet changed is still set.
        if (isAdd && f == null) {
            JsonObject n = new JsonObject();
            n.addProperty("userID", str(me, "userID"));
            n.addProperty("beFollowedUserID", target);
            db.insert(FOLLOWS, n);
        } else if (!isAdd && f != null) {
            db.table(FOLLOWS).remove(f);
        }
        c.changed = true;
        return null;
    }

    private boolean follows(String a, String b) {
        // Directional: follows(a, b) asks whether a follows b.
        return db.first(FOLLOWS, x -> Objects.equals(a, str(x, "userID")) && Objects.equals(b, str(x, "beFollowedUserID"))) != null;
    }

    private JsonElement isFollowing(Call c) {
        JsonObject d = new JsonObject();
        // No auth: any pair can be asked about; a missing id on either side is a 400.
        d.addProperty("isFollowing", follows(need(c.data, "userID"), need(c.data, "beFollowedUserID")) ? 1 : 0);
        return d;
    }

    private JsonElement followPage(Call c, boolean following) {
        String who = need(c.data, "invokeUserID");
        // following=true lists whom invokeUserID follows (rows where it is the userID); false
        // lists its followers. Newest follow first.
        List<JsonObject> rows = db.where(FOLLOWS, f -> who.equals(str(f, following ? "userID" : "beFollowedUserID")));
        rows.sort(Comparator.comparingLong((JsonObject f) -> num(f, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject f : page(rows, c.data)) {
            String other = str(f, following ? "beFollowedUserID" : "userID");
            JsonObject u = user(other);
            // Entries for users no longer live are skipped after paging, so a page can come out
            // shorter than pageSize.
            if (u == null) continue;
            JsonObject e = new JsonObject();
            e.add("user", userView(u, false));
            // In the following list isFollowing is 1 by construction and mutual needs the reverse
            // edge; in the follower list the reverse edge is given and isFollowing needs a lookup.
            boolean iFollow = following || follows(who, other);
            boolean theyFollow = !following || follows(other, who);
            e.addProperty("isFollowing", iFollow ? 1 : 0);
            e.addProperty("isFollowEachOther", iFollow && theyFollow ? 1 : 0);
            list.add(e);
        }
        JsonObject d = new JsonObject();
        d.add("userList", list);
        return d;
    }

    // =========================================================================================
    // configuration, pages, articles

    private JsonElement jsonStr(String keyID) {
        List<JsonObject> cfgs = db.where(CONFIGS, x -> keyID.equals(str(x, "keyID")));
        JsonObject cfg = cfgs.isEmpty() ? null : cfgs.get(cfgs.size() - 1); // the latest put wins over the seed
        if (cfg == null) throw new ApiError(StubServer.NOT_FOUND, "没有配置 " + keyID);
        JsonObject d = new JsonObject();
        d.addProperty("jsonStr", str(cfg, "jsonStr"));
        return d;
    }

    private JsonElement statActive(Call c) {
        // The request body is stored as received, with no auth, and the answer is empty.
        db.insert(STATS, c.data);
        c.changed = true;
        return null;
    }

    private JsonElement getPage(Call c) {
        String id = need(c.data, "pageStrID");
        // Deleted pages are treated as missing and give a 404 naming the requested pageStrID.
        JsonObject p = db.first(PAGES, x -> id.equals(str(x, "pageStrID")) && !deleted(x));
        if (p == null) throw new ApiError(StubServer.NOT_FOUND, "页面不存在: " + id);
        return p.deepCopy();
    }

    private JsonElement getArticle(Call c) {
        JsonObject a = db.byId(ARTICLES, num(c.data, "id"));
        if (a == null || deleted(a)) throw new ApiError(StubServer.NOT_FOUND, "文章不存在");
        JsonObject v = a.deepCopy();
        String viewer = viewer(c);
        // isCollect depends on viewer(c): with no token and no userID it is 0.
        v.addProperty("isCollect", articleCollected(viewer, num(a, "id")) ? 1 : 0);
        return v;
    }

    private boolean articleCollected(String userID, long articleID) {
        return db.first(ARTICLE_COLLECTS, x -> Objects.equals(userID, str(x, "userID")) && num(x, "articleID") == articleID) != null;
    }

    private JsonElement articleIsCollect(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("isCollect", articleCollected(need(c.data, "userID"), num(c.data, "articleID")) ? 1 : 0);
        return d;
    }

    /** The article calls send no key header: the data's userID must name a live user. */
    private JsonElement articleCollect(Call c, boolean add) {
        JsonObject me = blank(c.key) ? user(need(c.data, "userID")) : auth(c, need(c.data, "userID"));
        if (me == null) throw new ApiError(StubServer.TOKEN_INVALID, "用户不存在，请先登录");
        long articleID = num(c.data, "articleID");
        if (db.byId(ARTICLES, articleID) == null) throw new ApiError(StubServer.NOT_FOUND, "文章不存在");
        // Existing marks are removed first, so adding again acts as an upsert (e.g. to change
        // isTop) and removing clears every copy.
        db.table(ARTICLE_COLLECTS).removeIf(x -> Objects.equals(str(me, "userID"), str(x, "userID")) && num(x, "articleID") == articleID);
        if (add) {
            JsonObject n = new JsonObject();
            n.addProperty("userID", str(me, "userID"));
            n.addProperty("articleID", articleID);
            n.addProperty("isTop", num(c.data, "isTop"));
            db.insert(ARTICLE_COLLECTS, n);
        }
        c.changed = true;
        return null;
    }

    private JsonElement articleCollectList(Call c) {
        String userID = need(c.data, "userID");
        List<JsonObject> rows = db.where(ARTICLE_COLLECTS, x -> userID.equals(str(x, "userID")));
        // reversed() applies to the combined comparator, so pinned (isTop) collects come first,
        // newest first within each group.
        rows.sort(Comparator.comparingLong((JsonObject x) -> num(x, "isTop")).thenComparingLong(x -> num(x, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject x : page(rows, c.data)) {
            JsonObject a = db.byId(ARTICLES, num(x, "articleID"));
            if (a != null && !deleted(a)) list.add(a.deepCopy());
        }
        int size = pageSize(c.data);
        JsonObject d = new JsonObject();
        // totalPage is a ceiling division, e.g. 45 collects with pageSize 20 give (45 + 19) / 20 =
        // 3; it counts collects whose article may since have been deleted.
        d.addProperty("totalPage", (rows.size() + size - 1) / size);
        d.add("acList", list);
        return d;
    }

    private JsonElement getCourseInfo(Call c) {
        long id = num(c.data, "courseInfoId");
        // Matches an explicit courseInfoId or, for rows without one, the store id.
        JsonObject ci = db.first(COURSE_INFOS, x -> num(x, "courseInfoId") == id || (!has(x, "courseInfoId") && num(x, "id") == id));
        if (ci == null) throw new ApiError(StubServer.NOT_FOUND, "资料不存在");
        return ci.deepCopy();
    }

    // =========================================================================================
    // generic sync operations

    /**
     * Saves a new row owned by the caller: server id, fresh updateTime. With dedupeField (e.g. a
     * plan's uuid) a repeated add of the same row updates it instead of storing it twice.
     */
    private Handler add(String table, String dedupeField, Consumer<JsonObject> afterInsert) {
        // Ownership comes from auth, not the body: a blank userID is accepted when the key's token
        // names a user, and the stored userID is always the caller's.
        return c -> {
            JsonObject owner = auth(c, str(c.data, "userID"));
            String userID = str(owner, "userID");
            String dedupe = dedupeField == null ? null : str(c.data, dedupeField);
            // The dedupe lookup is per user, so two users may hold rows with the same uuid.
            if (!blank(dedupe)) {
                JsonObject same = db.first(table, x -> userID.equals(str(x, "userID")) && dedupe.equals(str(x, dedupeField)));
                if (same != null) {
                    // A repeated add merges the new body into the earlier row and returns it,
                    // without running afterInsert a second time.
                    db.merge(same, c.data);
                    c.changed = true;
                    return same.deepCopy();
                }
            }
            JsonObject row = c.data.deepCopy();
            // The client's own id is dropped so the store assigns the server id.
            row.remove("id");
            row.addProperty("userID", userID);
            JsonObject saved = db.insert(table, row);
            // afterInsert runs on the stored row, so the fields it adds (postID, replyID, isDone
            // and so on) are kept and appear in the reply.
            if (afterInsert != null) afterInsert.accept(saved);
            c.changed = true;
            return saved.deepCopy();
        };
    }

    /**
     * Updates the caller's row named by id (a delete is an update with isDeleted=1). A row this
     * server does not have (e.g. after a restart in memory) is stored under the id it was sent with.
     */
    private Handler update(String table) {
        return c -> {
            // Rows are found by id or string id whoever owns them; ownership is checked below.
            JsonObject row = find(table, c.data);
            if (row == null) {
                // For an unknown row: with an id it is recreated under that id for the caller;
                // with only a string id (postID and so on) it is a 404.
                if (!has(c.data, "id")) throw new ApiError(StubServer.NOT_FOUND, "数据不存在");
                JsonObject owner = auth(c, str(c.data, "userID"));
                JsonObject copy = c.data.deepCopy();
                copy.addProperty("userID", str(owner, "userID"));
                c.changed = true;
                return db.insertWithId(table, copy).deepCopy();
            }
            String claimed = str(c.data, "userID");
            // A body claiming an owner other than the row's is a 403 before auth runs, and auth
            // then requires the caller to be the row's owner.
            if (!blank(claimed) && !claimed.equals(str(row, "userID"))) throw new ApiError(StubServer.FORBIDDEN, "无权修改其他用户的数据");
            auth(c, str(row, "userID"));
            // Every field in the body is merged, which is how a delete (isDeleted=1) arrives as
            // well.
            db.merge(row, c.data);
            c.changed = true;
            return row.deepCopy();
        };
    }

    /** By id, else by the table's string id (postID, replyID, tagID). */
    private JsonObject find(String table, JsonObject d) {
        if (has(d, "id")) return db.byId(table, num(d, "id"));
        // Only posts, replies and post tags have string ids; other tables must be addressed by id.
        String f = table.equals(POSTS) ? "postID" : table.equals(REPLIES) ? "replyID" : table.equals(POST_TAGS) ? "tagID" : null;
        String v = f == null ? null : str(d, f);
        return blank(v) ? null : db.first(table, x -> v.equals(str(x, f)));
    }

    /** One or two lists of the caller's rows changed after the given cursors. */
    private JsonElement pull(Call c, String name1, String table1, String cursor1, String name2, String table2, String cursor2) {
        // Auth requires the caller to be the named user. Each list comes from db.since for the
        // caller, using that table's cursor field from the body.
        String userID = str(auth(c, need(c.data, "userID")), "userID");
        JsonObject d = new JsonObject();
        d.add(name1, array(db.since(table1, userID, num(c.data, cursor1))));
        if (name2 != null) d.add(name2, array(db.since(table2, userID, num(c.data, cursor2))));
        return d;
    }

    /** Saves new sort positions of the caller's rows; returns the saved rows under listName. */
    private JsonObject sortSelf(Call c, String table, String listName) {
        String userID = str(auth(c, need(c.data, "userID")), "userID");
        JsonArray out = new JsonArray();
        if (c.data.has(listName) && c.data.get(listName).isJsonArray()) {
            for (JsonElement e : c.data.getAsJsonArray(listName)) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = find(table, item);
                // Unknown rows and rows owned by someone else are skipped silently instead of
                // failing the whole batch.
                if (row == null || !userID.equals(str(row, "userID"))) continue;
                JsonObject changes = new JsonObject();
                // Only ordering and grouping fields are taken from each item; other edits in the
                // list are ignored.
                for (String f : new String[]{"sortSelf", "sortInDate", "sortInGroup", "sortInFolder", "folderID", "groupID"}) {
                    if (has(item, f)) changes.add(f, item.get(f));
                }
                db.merge(row, changes);
                out.add(row.deepCopy());
            }
        }
        // changed is set even when nothing matched or the list was absent.
        c.changed = true;
        JsonObject d = new JsonObject();
        d.add(listName, out);
        return d;
    }

    private JsonElement getPriority(Call c) {
        String userID = str(auth(c, need(c.data, "userID")), "userID");
        JsonObject p = db.first(PRIORITIES, x -> userID.equals(str(x, "userID")));
        // Answers JSON null for a user who has never saved priorities.
        return p == null ? JsonNull.INSTANCE : p.deepCopy();
    }

    private JsonElement updatePriority(Call c) {
        String userID = str(auth(c, need(c.data, "userID")), "userID");
        JsonObject p = db.first(PRIORITIES, x -> userID.equals(str(x, "userID")));
        // One priority row per user: the first save inserts it with the client id dropped, and
        // later saves merge into it.
        if (p == null) {
            JsonObject row = c.data.deepCopy();
            row.remove("id");
            p = db.insert(PRIORITIES, row);
        } else {
            db.merge(p, c.data);
        }
        c.changed = true;
        return p.deepCopy();
    }

    // =========================================================================================
    // lock records and backgrounds

    /** The day a lock record belongs to: its startDate, else the day of its startTime. */
    private LocalDate dayOf(JsonObject r) {
        // startDate is read by its first ten characters as yyyy-MM-dd; a shorter or unparsable
        // value falls back to startTime, then createTime, placed on a day in the server zone.
        String s = str(r, "startDate");
        if (s != null && s.length() >= 10) {
            try {
                return LocalDate.parse(s.substring(0, 10));
            } catch (Exception ignored) {
                // fall through to startTime
            }
        }
        long t = num(r, "startTime") > 0 ? num(r, "startTime") : num(r, "createTime");
        return Instant.ofEpochMilli(t).atZone(zone).toLocalDate();
    }

    private List<JsonObject> liveRecords(String userID) {
        // Deleted or blocked records never count toward history, ranks or last lock times.
        return db.where(LOCK_RECORDS, r -> Objects.equals(userID, str(r, "userID")) && !deleted(r) && num(r, "isBlock") != 1);
    }

    private JsonElement recordsOf(Call c, boolean month) {
        String userID = need(c.data, "userID");
        JsonObject u = user(userID);
        if (u == null) throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
        // day must begin with yyyy-MM-dd; any other text makes LocalDate.parse throw, and a string
        // shorter than ten characters throws in substring.
        LocalDate day = LocalDate.parse(need(c.data, "day").substring(0, 10));
        // A private user's records are seen only by that user, and only through a token; a lenient
        // key without a token gets an empty list.
        boolean hidden = num(u, "isPrivacy") == 1 && !userID.equals(viewerByToken(c));
        // Month mode compares first-of-month dates, so any day inside the month selects the whole
        // month.
        List<JsonObject> rows = hidden ? List.of() : liveRecords(userID).stream()
                .filter(r -> month ? dayOf(r).withDayOfMonth(1).equals(day.withDayOfMonth(1)) : dayOf(r).equals(day))
                .sorted(Comparator.comparingLong(r -> num(r, "startTime")))
                .collect(Collectors.toList());
        if (month) {
            // The month view (LockRecordsFragment.showMonthStats) reads one row per day: startDate and the day's minutes.
            Map<LocalDate, JsonObject> days = new java.util.TreeMap<>();
            for (JsonObject r : rows) {
                JsonObject sum = days.computeIfAbsent(dayOf(r), k -> new JsonObject());
                sum.addProperty("startDate", dayOf(r).toString());
                sum.addProperty("lockMinute", num(sum, "lockMinute") + num(r, "lockMinute"));
            }
            rows = new ArrayList<>(days.values());
        }
        JsonObject d = new JsonObject();
        d.add("recordList", array(rows));
        return d;
    }

    private String viewerByToken(Call c) {
        JsonObject u = tokenUser(c.key);
        return u == null ? null : str(u, "userID");
    }

    private JsonElement report(Call c) {
        // One report per user per record: a second report is a 409.
        JsonObject me = auth(c, need(c.data, "userID"));
        JsonObject rec = db.byId(LOCK_RECORDS, num(c.data, "lockRecordID"));
        if (rec == null) throw new ApiError(StubServer.NOT_FOUND, "记录不存在");
        long id = num(rec, "id");
        if (db.first(REPORTS, x -> num(x, "lockRecordID") == id && Objects.equals(str(me, "userID"), str(x, "userID"))) != null)
            throw new ApiError(StubServer.CONFLICT, "已经举报过了");
        JsonObject n = new JsonObject();
        n.addProperty("lockRecordID", id);
        n.addProperty("userID", str(me, "userID"));
        db.insert(REPORTS, n);
        // The record's reportNum counter is raised by one and the record is touched.
        rec.addProperty("reportNum", num(rec, "reportNum") + 1);
        db.touch(rec);
        c.changed = true;
        return null;
    }

    private JsonElement randomLockBg(Call c) {
        List<JsonObject> bgs = db.where(LOCK_BGS, x -> !deleted(x));
        if (bgs.isEmpty()) throw new ApiError(StubServer.NOT_FOUND, "暂无背景图");
        // Picks uniformly among the non-deleted backgrounds; an empty table is a 404.
        return bgs.get(RANDOM.nextInt(bgs.size())).deepCopy();
    }

    private JsonObject bgCollect(String userID, JsonObject d) {
        // By id the lookup ignores userID, so callers check ownership; by url it is per user.
        if (has(d, "id")) return db.byId(BG_COLLECTS, num(d, "id"));
        String url = need(d, "url");
        return db.first(BG_COLLECTS, x -> userID.equals(str(x, "userID")) && url.equals(str(x, "url")));
    }

    private JsonElement addBgCollect(Call c) {
        String userID = str(auth(c, need(c.data, "userID")), "userID");
        JsonObject row = bgCollect(userID, c.data);
        // Collecting again revives a soft-deleted collect instead of adding a duplicate row.
        if (row != null) {
            row.addProperty("isDeleted", 0);
            db.touch(row);
        } else {
            JsonObject n = new JsonObject();
            n.addProperty("userID", userID);
            n.addProperty("url", need(c.data, "url"));
            row = db.insert(BG_COLLECTS, n);
        }
        c.changed = true;
        return row.deepCopy();
    }

    private JsonElement updateBgCollect(Call c) {
        String userID = str(auth(c, need(c.data, "userID")), "userID");
        JsonObject row = bgCollect(userID, c.data);
        // A missing collect and one owned by someone else give the same 404.
        if (row == null || !userID.equals(str(row, "userID"))) throw new ApiError(StubServer.NOT_FOUND, "收藏不存在");
        db.merge(row, c.data);
        c.changed = true;
        return row.deepCopy();
    }

    private JsonElement bgCollectList(Call c) {
        // No auth; deleted collects are hidden, newest updateTime first.
        String userID = need(c.data, "userID");
        List<JsonObject> rows = db.where(BG_COLLECTS, x -> userID.equals(str(x, "userID")) && !deleted(x));
        rows.sort(Comparator.comparingLong((JsonObject x) -> num(x, "updateTime")).reversed());
        JsonObject d = new JsonObject();
        d.add("collectList", array(page(rows, c.data)));
        return d;
    }

    // =========================================================================================
    // posts board

    private JsonObject post(String postID) {
        // Finds deleted posts too; callers filter with visible where it matters.
        return blank(postID) ? null : db.first(POSTS, p -> postID.equals(str(p, "postID")));
    }

    private JsonObject reply(String replyID) {
        return blank(replyID) ? null : db.first(REPLIES, p -> replyID.equals(str(p, "replyID")));
    }

    /** After a reply is saved: its replyID, the counters of its post and thread, and reminds. */
    private void afterReply(JsonObject r) {
        // add calls this after insert, so id and createTime exist; replyID follows the R<id>
        // scheme and a new reply starts with no sub-replies.
        r.addProperty("replyID", "R" + num(r, "id"));
        r.addProperty("replyNum", 0);
        String author = str(r, "userID");
        JsonObject p = post(str(r, "postID"));
        // A reply to a missing post is still saved; only the post counters are skipped.
        if (p != null) {
            p.addProperty("replyNum", num(p, "replyNum") + 1);
            p.addProperty("lastReplyTime", num(r, "createTime"));
            // Only top-level replies (no firstReplyID) raise countReplyFirst, while replyNum
            // counts every reply.
            if (blank(str(r, "firstReplyID"))) p.addProperty("countReplyFirst", num(p, "countReplyFirst") + 1);
            db.touch(p);
        }
        // A second-level reply also raises the replyNum of its thread's first reply.
        JsonObject first = reply(str(r, "firstReplyID"));
        if (first != null) {
            first.addProperty("replyNum", num(first, "replyNum") + 1);
            db.touch(first);
        }
        // The LinkedHashSet drops duplicate recipients, so a post author who is also the parent
        // gets one remind, of the parent kind; the replier never gets a remind.
        Set<String> told = new LinkedHashSet<>();
        String parentUser = str(r, "parentUserID");
        // parentUserID may be omitted; it is then taken from the parent reply.
        if (blank(parentUser)) {
            JsonObject parent = reply(str(r, "parentID"));
            parentUser = parent != null ? str(parent, "userID") : null;
        }
        if (!blank(parentUser)) told.add(parentUser);
        if (p != null) told.add(str(p, "userID"));
        told.remove(author);
        for (String to : told) {
            if (blank(to)) continue;
            JsonObject m = new JsonObject();
            boolean toParent = to.equals(parentUser);
            m.addProperty("postID", str(r, "postID"));
            // A remind to the parent points at the reply answered (parentID, else firstReplyID)
            // and has type 2; a remind to the post author has no replyID and type 1.
            m.addProperty("replyID", toParent ? (blank(str(r, "parentID")) ? str(r, "firstReplyID") : str(r, "parentID")) : null);
            m.addProperty("newAddReplyID", str(r, "replyID"));
            m.addProperty("remindUserID", to);
            m.addProperty("remindType", toParent ? 2 : 1);
            m.addProperty("hasRead", 0);
            // userID on a remind is the replier, whom remindPage shows as the remind's user.
            m.addProperty("userID", author);
            db.insert(REMINDS, m);
        }
    }

    private JsonElement pullPosts(Call c) {
        // Three cursors, one per list, handled as in pull.
        String userID = str(auth(c, need(c.data, "userID")), "userID");
        JsonObject d = new JsonObject();
        d.add("postList", array(db.since(POSTS, userID, num(c.data, "updateTimePost"))));
        d.add("replyList", array(db.since(REPLIES, userID, num(c.data, "updateTimeReply"))));
        d.add("tagList", array(db.since(POST_TAGS, userID, num(c.data, "updateTimeTag"))));
        return d;
    }

    private boolean visible(JsonObject p) {
        return !deleted(p) && num(p, "isBlock") != 1;
    }

    private boolean hasTag(JsonObject p, long tag) {
        // A post has up to three tag slots.
        return num(p, "tagID1") == tag || num(p, "tagID2") == tag || num(p, "tagID3") == tag;
    }

    private long tagOf(JsonObject d) {
        // Takes tagID1, then tagID, then topicID, whichever is present first.
        return has(d, "tagID1") ? num(d, "tagID1") : has(d, "tagID") ? num(d, "tagID") : num(d, "topicID");
    }

    private int likeCount(String postID) {
        // Counts likes on the post itself only, not likes on its replies.
        return db.where(LIKES, l -> postID.equals(str(l, "postID")) && blank(str(l, "replyID"))).size();
    }

    private JsonElement postPage(Call c, String kind) {
        // userID may be null here. The user, collected and liked kinds call need inside their row
        // filters, so a missing userID fails only once a row reaches that test.
        String userID = str(c.data, "userID");
        String viewer = viewer(c);
        List<JsonObject> rows;
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject p) -> num(p, "createTime")).reversed();
        // Pinned first, then by engagement (replyNum plus post likes), then newest; likeCount
        // scans the likes on every comparison.
        Comparator<JsonObject> recommended = Comparator.comparingLong((JsonObject p) -> num(p, "isTop")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject p) -> num(p, "replyNum") + likeCount(str(p, "postID"))).reversed())
                .thenComparing(newest);
        switch (kind) {
            case "user":
                rows = db.where(POSTS, p -> visible(p) && Objects.equals(need(c.data, "userID"), str(p, "userID")));
                rows.sort(newest);
                break;
            case "noSelf":
                // A null userID excludes no post, so the feed is then every visible post.
                rows = db.where(POSTS, p -> visible(p) && !Objects.equals(userID, str(p, "userID")));
                rows.sort(newest);
                break;
            case "tag":
            case "recommendTag": {
                long tag = tagOf(c.data);
                rows = db.where(POSTS, p -> visible(p) && hasTag(p, tag));
                rows.sort(kind.equals("tag") ? newest : recommended);
                break;
            }
            case "recommend":
                rows = db.where(POSTS, this::visible);
                rows.sort(recommended);
                break;
            case "search": {
                // Case-insensitive substring over title and content; a blank key matches nothing
                // rather than everything.
                String key = str(c.data, "searchKey") == null ? "" : str(c.data, "searchKey").trim().toLowerCase();
                rows = db.where(POSTS, p -> visible(p) && !key.isEmpty()
                        && ((str(p, "title") + " " + str(p, "content")).toLowerCase().contains(key)));
                rows.sort(newest);
                break;
            }
            default: { // collected / liked: newest mark first
                String table = kind.equals("collected") ? POST_COLLECTS : LIKES;
                // Marks with a replyID are reply likes and are left out; marks on posts since
                // deleted or blocked are dropped.
                List<JsonObject> marks = db.where(table, m -> Objects.equals(need(c.data, "userID"), str(m, "userID")) && blank(str(m, "replyID")));
                marks.sort(Comparator.comparingLong((JsonObject m) -> num(m, "createTime")).reversed());
                rows = new ArrayList<>();
                for (JsonObject m : marks) {
                    JsonObject p = post(str(m, "postID"));
                    if (p != null && visible(p)) rows.add(p);
                }
            }
        }
        JsonArray list = new JsonArray();
        // Paging comes after filtering and sorting, so pageNum counts visible posts only.
        for (JsonObject p : page(rows, c.data)) list.add(postAndUser(p, viewer));
        JsonObject d = new JsonObject();
        d.add("puList", list);
        return d;
    }

    private boolean marked(String table, String userID, String postID, String replyID) {
        // Blank and absent replyIDs compare equal (both null), so a post mark is one without a
        // replyID.
        return db.first(table, m -> Objects.equals(userID, str(m, "userID")) && Objects.equals(postID, str(m, "postID"))
                && Objects.equals(blank(replyID) ? null : replyID, blank(str(m, "replyID")) ? null : str(m, "replyID"))) != null;
    }

    private JsonObject postAndUser(JsonObject p, String viewer) {
        JsonObject e = new JsonObject();
        JsonObject pv = p.deepCopy();
        // isCollect is written both inside the post copy and beside it in the entry.
        pv.addProperty("isCollect", marked(POST_COLLECTS, viewer, str(p, "postID"), null) ? 1 : 0);
        e.add("post", pv);
        e.add("user", userView(user(str(p, "userID")), false));
        e.addProperty("isLike", marked(LIKES, viewer, str(p, "postID"), null) ? 1 : 0);
        e.addProperty("isCollect", marked(POST_COLLECTS, viewer, str(p, "postID"), null) ? 1 : 0);
        long tag = num(p, "tagID1");
        // Only the first tag slot is resolved to a BBS_TAGS row; 0 means untagged.
        JsonObject t = tag == 0 ? null : db.first(BBS_TAGS, x -> num(x, "tagID") == tag);
        if (t != null) e.add("bbsTag", t.deepCopy());
        return e;
    }

    /** Adds (isAdd=1) or removes a mark of the caller on a post or reply. */
    private void mark(Call c, String table) {
        JsonObject me = auth(c, need(c.data, "userID"));
        String postID = str(c.data, "postID");
        String replyID = blank(str(c.data, "replyID")) ? null : str(c.data, "replyID");
        // The target must exist; deleted posts and replies pass, since post and reply do not
        // filter them.
        if (replyID != null ? reply(replyID) == null : post(postID) == null)
            throw new ApiError(StubServer.NOT_FOUND, "内容不存在或已删除");
        String userID = str(me, "userID");
        // Remove-then-insert keeps at most one mark per user and target; any isAdd other than 1
        // only removes.
        db.table(table).removeIf(m -> userID.equals(str(m, "userID")) && Objects.equals(postID, str(m, "postID"))
                && Objects.equals(replyID, blank(str(m, "replyID")) ? null : str(m, "replyID")));
        if (num(c.data, "isAdd") == 1) {
            JsonObject n = new JsonObject();
            n.addProperty("userID", userID);
            n.addProperty("postID", postID);
            if (replyID != null) n.addProperty("replyID", replyID);
            db.insert(table, n);
        }
        c.changed = true;
    }

    private JsonElement updatePostCollect(Call c) {
        mark(c, POST_COLLECTS);
        return null;
    }

    private JsonElement updateLike(Call c) {
        mark(c, LIKES);
        return null;
    }

    private JsonObject replyAndUser(JsonObject r, String viewer) {
        JsonObject e = new JsonObject();
        e.add("reply", r.deepCopy());
        e.add("user", userView(user(str(r, "userID")), false));
        e.addProperty("isLike", marked(LIKES, viewer, str(r, "postID"), str(r, "replyID")) ? 1 : 0);
        // isCollect is always 0 for replies.
        e.addProperty("isCollect", 0);
        JsonArray second = new JsonArray();
        String id = str(r, "replyID");
        // Second-level replies are those whose firstReplyID is this reply, unsorted; deleted or
        // blocked ones are left out.
        for (JsonObject s : db.where(REPLIES, x -> visible(x) && id.equals(str(x, "firstReplyID")))) {
            JsonObject se = new JsonObject();
            se.add("reply", s.deepCopy());
            se.add("user", userView(user(str(s, "userID")), false));
            JsonObject pu = user(str(s, "parentUserID"));
            if (pu != null) se.add("parentUser", userView(pu, false));
            se.addProperty("isLike", marked(LIKES, viewer, str(s, "postID"), str(s, "replyID")) ? 1 : 0);
            se.addProperty("isCollect", 0);
            second.add(se);
        }
        e.add("secondReplyAndUserArrayList", second);
        return e;
    }

    private JsonElement replyPage(Call c, boolean liked) {
        String userID = need(c.data, "userID");
        List<JsonObject> rows;
        if (liked) {
            // Reply likes are the like marks that carry a replyID, newest like first; replies
            // since hidden are dropped.
            List<JsonObject> marks = db.where(LIKES, m -> userID.equals(str(m, "userID")) && !blank(str(m, "replyID")));
            marks.sort(Comparator.comparingLong((JsonObject m) -> num(m, "createTime")).reversed());
            rows = new ArrayList<>();
            for (JsonObject m : marks) {
                JsonObject r = reply(str(m, "replyID"));
                if (r != null && visible(r)) rows.add(r);
            }
        } else {
            rows = db.where(REPLIES, r -> visible(r) && userID.equals(str(r, "userID")));
            rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, "createTime")).reversed());
        }
        String viewer = viewer(c);
        JsonArray list = new JsonArray();
        for (JsonObject r : page(rows, c.data)) list.add(replyAndUser(r, viewer));
        JsonObject d = new JsonObject();
        d.add("ruList", list);
        return d;
    }

    private String remindUser(Call c) {
        String id = str(c.data, "remindUserID");
        // remindUserID, when given, names the caller; auth requires it to match the key's user.
        return str(auth(c, blank(id) ? need(c.data, "userID") : id), "userID");
    }

    private JsonElement remindPage(Call c) {
        String me = remindUser(c);
        List<JsonObject> rows = db.where(REMINDS, m -> me.equals(str(m, "remindUserID")));
        rows.sort(Comparator.comparingLong((JsonObject m) -> num(m, "createTime")).reversed());
        JsonArray list = new JsonArray();
        // post, reply and newAddReply are attached only when found, so a missing target just
        // leaves its field out.
        for (JsonObject m : page(rows, c.data)) {
            JsonObject e = new JsonObject();
            e.add("remind", m.deepCopy());
            e.add("user", userView(user(str(m, "userID")), false));
            JsonObject p = post(str(m, "postID"));
            if (p != null) e.add("post", p.deepCopy());
            JsonObject r = reply(str(m, "replyID"));
            if (r != null) e.add("reply", r.deepCopy());
            JsonObject n = reply(str(m, "newAddReplyID"));
            if (n != null) e.add("newAddReply", n.deepCopy());
            list.add(e);
        }
        JsonObject d = new JsonObject();
        d.add("remindPRUList", list);
        return d;
    }

    /** Marks the caller's reminds read; answers the unread count left (0). */
    private JsonElement clearUnread(Call c) {
        String me = remindUser(c);
        for (JsonObject m : db.where(REMINDS, x -> me.equals(str(x, "remindUserID")) && num(x, "hasRead") == 0)) {
            m.addProperty("hasRead", 1);
            db.touch(m);
        }
        c.changed = true;
        JsonObject d = new JsonObject();
        // Counted again after marking, so the answer is the unread count that remains, normally 0.
        d.addProperty("unReadCount", db.where(REMINDS, x -> me.equals(str(x, "remindUserID")) && num(x, "hasRead") == 0).size());
        return d;
    }

    private JsonElement tagPage(Call c, boolean search) {
        List<JsonObject> all = db.where(BBS_TAGS, t -> num(t, "isHide") != 1 && !deleted(t));
        String key = str(c.data, "searchKey") == null ? "" : str(c.data, "searchKey").trim().toLowerCase();
        // Search matches tagName case-insensitively; a blank key matches nothing.
        List<JsonObject> tags = search ? all.stream().filter(t -> !key.isEmpty() && String.valueOf(str(t, "tagName")).toLowerCase().contains(key))
                .collect(Collectors.toList()) : all;
        JsonObject d = new JsonObject();
        d.add("tagList", array(page(tags, c.data)));
        if (!search) {
            // The recommend and hot lists are ordered by their order fields, ascending, and are
            // not paged.
            d.add("recommendList", array(all.stream().filter(t -> num(t, "isRecommend") == 1)
                    .sorted(Comparator.comparingLong(t -> num(t, "recommendOrder"))).collect(Collectors.toList())));
            d.add("hotList", array(all.stream().filter(t -> num(t, "isHot") == 1)
                    .sorted(Comparator.comparingLong(t -> num(t, "hotOrder"))).collect(Collectors.toList())));
            List<JsonObject> shuffled = new ArrayList<>(all);
            Collections.shuffle(shuffled, RANDOM);
            // randomList is a fresh shuffle on every call, capped at pageSize (default 20).
            d.add("randomList", array(shuffled.subList(0, Math.min(shuffled.size(), pageSize(c.data)))));
        }
        return d;
    }

    // =========================================================================================
    // rooms and ranks

    private JsonObject room(String roomID) {
        return blank(roomID) ? null : db.first(ROOMS, r -> roomID.equals(str(r, "roomID")) && !deleted(r));
    }

    /** The roomID of a request: data.roomID, data.roomJoin.roomID or data.room.roomID. */
    private static String roomIdOf(JsonObject d) {
        // Throws a 400 rather than returning null, so room handlers never look up a blank id.
        if (!blank(str(d, "roomID"))) return str(d, "roomID");
        if (!blank(str(obj(d, "roomJoin"), "roomID"))) return str(obj(d, "roomJoin"), "roomID");
        if (!blank(str(obj(d, "room"), "roomID"))) return str(obj(d, "room"), "roomID");
        throw new ApiError(StubServer.BAD_REQUEST, "缺少 roomID");
    }

    /** The acting user of a room call: invokeUserID, else userID, else roomJoin.userID. */
    private JsonObject actor(Call c) {
        // With none of the three ids set, auth gets a blank claim and succeeds only through a
        // token.
        String id = str(c.data, "invokeUserID");
        if (blank(id)) id = str(c.data, "userID");
        if (blank(id)) id = str(obj(c.data, "roomJoin"), "userID");
        return auth(c, id);
    }

    private List<JsonObject> joins(String table, String roomID) {
        List<JsonObject> j = db.where(table, x -> roomID.equals(str(x, "roomID")));
        // Oldest join first; leaveRoom relies on this to choose the earliest member as the new
        // owner.
        j.sort(Comparator.comparingLong(x -> num(x, "createTime")));
        return j;
    }

    private JsonObject joinOf(String table, String roomID, String userID) {
        return db.first(table, x -> Objects.equals(roomID, str(x, "roomID")) && Objects.equals(userID, str(x, "userID")));
    }

    private String ownerOf(String roomID) {
        // Ownership lives on the join row (isOwner=1), not on the room.
        JsonObject j = db.first(ROOM_JOINS, x -> roomID.equals(str(x, "roomID")) && num(x, "isOwner") == 1);
        return j == null ? null : str(j, "userID");
    }

    /** A room as the viewer sees it: member count, isOwner, last lock time; password masked for non-owners. */
    private JsonObject roomView(JsonObject r, String viewer) {
        JsonObject v = r.deepCopy();
        String roomID = str(r, "roomID");
        List<JsonObject> members = joins(ROOM_JOINS, roomID);
        v.addProperty("joinedNumNow", members.size());
        boolean owner = Objects.equals(viewer, ownerOf(roomID));
        v.addProperty("isOwner", owner ? 1 : 0);
        long last = 0;
        // lastLockTime is the latest endTime over every member's live records, which scans each
        // member's full history.
        for (JsonObject m : members) for (JsonObject rec : liveRecords(str(m, "userID"))) last = Math.max(last, num(rec, "endTime"));
        if (last > 0) v.addProperty("lastLockTime", last);
        // Non-owners see a masked password, never its value; an empty password is shown as it is.
        if (!owner && !blank(str(r, "password"))) v.addProperty("password", "******");
        return v;
    }

    private JsonElement createRoom(Call c) {
        JsonObject me = auth(c, str(c.data, "userID"));
        JsonObject spec = obj(c.data, "room");
        if (spec == null || blank(str(spec, "title"))) throw new ApiError(StubServer.BAD_REQUEST, "请填写自习室名称");
        String userID = str(me, "userID");
        // At most three owned rooms per user, counted by owner joins.
        if (db.where(ROOM_JOINS, j -> userID.equals(str(j, "userID")) && num(j, "isOwner") == 1).size() >= 3)
            throw new ApiError(StubServer.FORBIDDEN, "最多创建3个自习室");
        JsonObject room = new JsonObject();
        for (String f : new String[]{"title", "content", "imgList", "password", "isPublic", "joinNumLimit"}) {
            if (has(spec, f)) room.add(f, spec.get(f));
        }
        // joinNumLimit defaults to 50 when absent or not positive; rooms are public unless told
        // otherwise.
        if (!has(room, "joinNumLimit") || num(room, "joinNumLimit") <= 0) room.addProperty("joinNumLimit", 50);
        if (!has(room, "isPublic")) room.addProperty("isPublic", 1);
        room.addProperty("isBlock", 0);
        room = db.insert(ROOMS, room);
        // roomID is the store id plus 100000, e.g. id 3 gives 100003.
        room.addProperty("roomID", String.valueOf(100000 + num(room, "id")));
        // The creator becomes the first member and the owner.
        addJoin(ROOM_JOINS, str(room, "roomID"), userID, true);
        c.changed = true;
        return roomView(room, userID);
    }

    private void addJoin(String table, String roomID, String userID, boolean owner) {
        JsonObject j = new JsonObject();
        j.addProperty("roomID", roomID);
        j.addProperty("userID", userID);
        j.addProperty("isOwner", owner ? 1 : 0);
        db.insert(table, j);
    }

    private JsonObject ownedRoom(Call c, JsonObject me) {
        JsonObject room = room(roomIdOf(c.data));
        if (room == null) throw new ApiError(StubServer.NOT_FOUND, "自习室不存在或已解散");
        if (!Objects.equals(str(me, "userID"), ownerOf(str(room, "roomID")))) throw new ApiError(StubServer.FORBIDDEN, "只有室长可以操作");
        return room;
    }

    private JsonElement updateRoom(Call c) {
        JsonObject me = actor(c);
        JsonObject room = ownedRoom(c, me);
        // Fields may come inside room or at the top level of the body.
        JsonObject spec = obj(c.data, "room") != null ? obj(c.data, "room") : c.data;
        JsonObject changes = new JsonObject();
        for (String f : new String[]{"title", "content", "imgList", "password", "isPublic", "joinNumLimit"}) {
            // A JSON null password clears it to an empty string; other nulls are merged as sent.
            if (spec.has(f)) changes.add(f, spec.get(f).isJsonNull() && f.equals("password") ? new JsonPrimitive("") : spec.get(f));
        }
        // The limit cannot drop below the current member count, e.g. a room with 12 members
        // rejects a limit of 10.
        if (has(changes, "joinNumLimit") && num(changes, "joinNumLimit") < joins(ROOM_JOINS, str(room, "roomID")).size())
            throw new ApiError(StubServer.BAD_REQUEST, "人数上限不能少于当前人数");
        db.merge(room, changes);
        c.changed = true;
        return roomView(room, str(me, "userID"));
    }

    private JsonElement joinRoom(Call c) {
        JsonObject me = actor(c);
        String userID = str(me, "userID");
        String roomID = roomIdOf(c.data);
        JsonObject room = room(roomID);
        if (room == null) throw new ApiError(StubServer.NOT_FOUND, "自习室不存在或已解散");
        // An existing member gets the room back with no further checks, and changed stays unset.
        if (joinOf(ROOM_JOINS, roomID, userID) != null) return roomView(room, userID);
        // Kicked users stay barred, since no handler here removes ROOM_KICKS rows; the checks then
        // run as password, room full, five-room cap.
        if (db.first(ROOM_KICKS, k -> roomID.equals(str(k, "roomID")) && userID.equals(str(k, "userID"))) != null)
            throw new ApiError(StubServer.FORBIDDEN, "你已被移出该自习室，无法再次加入");
        String pw = str(room, "password");
        if (!blank(pw) && !pw.equals(str(c.data, "password"))) throw new ApiError(StubServer.FORBIDDEN, "密码错误");
        if (joins(ROOM_JOINS, roomID).size() >= num(room, "joinNumLimit")) throw new ApiError(StubServer.FORBIDDEN, "自习室人数已满");
        if (db.where(ROOM_JOINS, j -> userID.equals(str(j, "userID"))).size() >= 5) throw new ApiError(StubServer.FORBIDDEN, "最多加入5个自习室");
        addJoin(ROOM_JOINS, roomID, userID, false);
        c.changed = true;
        return roomView(room, userID);
    }

    /** exit (the caller leaves; an owner hands over to the earliest member or the room ends) or kick. */
    private JsonElement leaveRoom(Call c, boolean kick) {
        JsonObject me = actor(c);
        String roomID = roomIdOf(c.data);
        JsonObject room = room(roomID);
        if (room == null) throw new ApiError(StubServer.NOT_FOUND, "自习室不存在或已解散");
        // A kick targets roomJoin.userID; an exit targets the caller.
        String target = kick ? str(obj(c.data, "roomJoin"), "userID") : str(me, "userID");
        if (kick) {
            // Only the owner may kick, and never themself.
            ownedRoom(c, me);
            if (blank(target) || target.equals(str(me, "userID"))) throw new ApiError(StubServer.BAD_REQUEST, "不能移出自己");
        }
        JsonObject j = joinOf(ROOM_JOINS, roomID, target);
        if (j == null) throw new ApiError(StubServer.NOT_FOUND, "不在该自习室中");
        db.table(ROOM_JOINS).remove(j);
        if (kick) {
            JsonObject k = new JsonObject();
            k.addProperty("roomID", roomID);
            k.addProperty("userID", target);
            db.insert(ROOM_KICKS, k);
        } else if (num(j, "isOwner") == 1) {
            List<JsonObject> rest = joins(ROOM_JOINS, roomID);
            if (rest.isEmpty()) room.addProperty("isDeleted", 1);
            else rest.get(0).addProperty("isOwner", 1);
        }
        db.touch(room);
        c.changed = true;
        return roomView(room, str(me, "userID"));
    }

    private JsonElement transferRoom(Call c) {
        JsonObject me = actor(c);
        JsonObject room = ownedRoom(c, me);
        String roomID = str(room, "roomID");
        JsonObject to = joinOf(ROOM_JOINS, roomID, need(c.data, "newOwnerUserID"));
        if (to == null) throw new ApiError(StubServer.NOT_FOUND, "新室长不在该自习室中");
        // The caller's join must exist because ownedRoom just found the caller as owner; the old
        // flag is cleared before the new one is set.
        joinOf(ROOM_JOINS, roomID, str(me, "userID")).addProperty("isOwner", 0);
        to.addProperty("isOwner", 1);
        db.touch(to);
        db.touch(room);
        c.changed = true;
        return roomView(room, str(me, "userID"));
    }

    private JsonElement dissolveRoom(Call c) {
        JsonObject me = actor(c);
        JsonObject room = ownedRoom(c, me);
        // The view is taken first, while the members still exist; the flag is then set on the copy
        // by hand, since the copy no longer follows the row.
        JsonObject view = roomView(room, str(me, "userID"));
        room.addProperty("isDeleted", 1);
        db.touch(room);
        db.table(ROOM_JOINS).removeIf(j -> Objects.equals(str(room, "roomID"), str(j, "roomID")));
        c.changed = true;
        view.addProperty("isDeleted", 1);
        return view;
    }

    private List<JsonObject> myRooms(String userID) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : db.where(ROOM_JOINS, x -> userID.equals(str(x, "userID")))) {
            JsonObject r = room(str(j, "roomID"));
            // Joins to deleted rooms are skipped.
            if (r != null) out.add(r);
        }
        return out;
    }

    private JsonElement findRooms(Call c) {
        String userID = need(c.data, "userID");
        JsonArray rooms = new JsonArray();
        JsonArray joins = new JsonArray();
        for (JsonObject r : myRooms(userID)) {
            rooms.add(roomView(r, userID));
            joins.add(joinOf(ROOM_JOINS, str(r, "roomID"), userID).deepCopy());
        }
        String wanted = str(c.data, "roomID");
        JsonObject d = new JsonObject();
        // Without roomID the first joined room is the current one; with it, the matching room. No
        // match leaves room and roomJoin out of the answer.
        for (int i = 0; i < rooms.size(); i++) {
            if (blank(wanted) ? i == 0 : wanted.equals(str(rooms.get(i).getAsJsonObject(), "roomID"))) {
                d.add("room", rooms.get(i));
                d.add("roomJoin", joins.get(i));
            }
        }
        d.add("roomList", rooms);
        d.add("roomJoinList", joins);
        return d;
    }

    /** A member's study minutes today and this week (Monday first) and latest lock record. */
    private JsonObject rank(String userID, String roomID) {
        JsonObject e = new JsonObject();
        JsonObject u = user(userID);
        e.add("user", userView(u, false));
        LocalDate today = LocalDate.now(zone);
        // The week runs from Monday to today inclusive, in the server zone; records dated after
        // today count in neither sum.
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long day = 0, week = 0;
        JsonObject latest = null;
        for (JsonObject r : liveRecords(userID)) {
            LocalDate d = dayOf(r);
            if (d.equals(today)) day += num(r, "lockMinute");
            if (!d.isBefore(monday) && !d.isAfter(today)) week += num(r, "lockMinute");
            if (latest == null || num(r, "startTime") > num(latest, "startTime")) latest = r;
        }
        e.addProperty("todayLockMinuteSum", day);
        e.addProperty("weekLockMinuteSum", week);
        // The latest record (by startTime) is withheld for private users, while their sums are
        // still given.
        if (latest != null && (u == null || num(u, "isPrivacy") != 1)) e.add("lockRecord", latest.deepCopy());
        // hasKicked applies only when a room is given; recentRecords passes null.
        boolean kicked = roomID != null && db.first(ROOM_KICKS, k -> roomID.equals(str(k, "roomID")) && userID.equals(str(k, "userID"))) != null;
        e.addProperty("hasKicked", kicked ? 1 : 0);
        return e;
    }

    /**
     * Descending; ties keep their earlier order because List.sort is stable.
     */
    private static final Comparator<JsonObject> BY_TODAY = Comparator.comparingLong((JsonObject e) -> num(e, "todayLockMinuteSum")).reversed();
    private static final Comparator<JsonObject> BY_WEEK = Comparator.comparingLong((JsonObject e) -> num(e, "weekLockMinuteSum")).reversed();

    private List<JsonObject> ranks(String table, String roomID) {
        List<JsonObject> out = new ArrayList<>();
        // Joins of users no longer live are skipped; the list is ordered by today's minutes.
        for (JsonObject j : joins(table, roomID)) if (user(str(j, "userID")) != null) out.add(rank(str(j, "userID"), roomID));
        out.sort(BY_TODAY);
        return out;
    }

    /**
     * Gives the 1-based place of userID under the order, or 0 when the user is absent; e.g.
     * minutes 90, 60, 30 with the user at 60 give 2.
     */
    private static int position(List<JsonObject> ranks, Comparator<JsonObject> order, String userID) {
        List<JsonObject> sorted = new ArrayList<>(ranks);
        sorted.sort(order);
        for (int i = 0; i < sorted.size(); i++) if (userID.equals(str(obj(sorted.get(i), "user"), "userID"))) return i + 1;
        return 0;
    }

    private JsonElement roomRank(Call c) {
        String roomID = roomIdOf(c.data);
        if (room(roomID) == null) throw new ApiError(StubServer.NOT_FOUND, "自习室不存在或已解散");
        JsonObject d = new JsonObject();
        d.add("roomUserRankList", array(ranks(ROOM_JOINS, roomID)));
        return d;
    }

    private JsonElement multiRoomRank(Call c) {
        String userID = need(c.data, "userID");
        JsonArray list = new JsonArray();
        JsonArray now = new JsonArray();
        // list and roomNowInfoList run in parallel: entry i of each belongs to the caller's i-th
        // room.
        for (JsonObject r : myRooms(userID)) {
            List<JsonObject> ranks = ranks(ROOM_JOINS, str(r, "roomID"));
            list.add(array(ranks));
            now.add(nowInfo(str(r, "roomID"), ranks, userID));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.add("roomNowInfoList", now);
        return d;
    }

    private static JsonObject nowInfo(String roomID, List<JsonObject> ranks, String userID) {
        JsonObject n = new JsonObject();
        n.addProperty("roomID", roomID);
        n.addProperty("myRankToday", position(ranks, BY_TODAY, userID));
        n.addProperty("myRankWeek", position(ranks, BY_WEEK, userID));
        return n;
    }

    /** Everyone's most recent lock record, newest first, with each one's sums. */
    private JsonElement recentRecords(Call c) {
        Map<String, Long> lastByUser = new java.util.HashMap<>();
        for (JsonObject r : db.where(LOCK_RECORDS, r -> !deleted(r) && num(r, "isBlock") != 1)) {
            String u = str(r, "userID");
            JsonObject owner = user(u);
            if (owner == null || num(owner, "isPrivacy") == 1) continue;
            // A user's activity time is the larger of endTime and startTime over their live
            // records; private users are left out.
            lastByUser.merge(u, Math.max(num(r, "endTime"), num(r, "startTime")), Math::max);
        }
        List<String> users = new ArrayList<>(lastByUser.keySet());
        users.sort(Comparator.comparingLong((String u) -> lastByUser.get(u)).reversed());
        List<JsonObject> ranks = new ArrayList<>();
        // Paging is over users; each user on the page then gets a full rank with no room.
        for (String u : page(users, c.data)) ranks.add(rank(u, null));
        JsonObject d = new JsonObject();
        d.add("roomUserRankList", array(ranks));
        return d;
    }

    private JsonElement roomPage(Call c, boolean search) {
        String viewer = viewer(c);
        String key = search ? (str(c.data, "searchKey") == null ? "" : str(c.data, "searchKey").trim()) : null;
        // Search matches the exact roomID or a case-sensitive title substring, including private
        // and full rooms; browsing shows public rooms with space that the viewer has not joined.
        List<JsonObject> rows = db.where(ROOMS, r -> !deleted(r) && num(r, "isBlock") != 1 && (search
                ? !key.isEmpty() && (key.equals(str(r, "roomID")) || String.valueOf(str(r, "title")).contains(key))
                : num(r, "isPublic") != 0 && joins(ROOM_JOINS, str(r, "roomID")).size() < num(r, "joinNumLimit")
                  && (viewer == null || joinOf(ROOM_JOINS, str(r, "roomID"), viewer) == null)));
        List<JsonObject> views = rows.stream().map(r -> roomView(r, viewer)).collect(Collectors.toList());
        // Ordered by the later of last lock activity and creation time, newest first.
        views.sort(Comparator.comparingLong((JsonObject r) -> Math.max(num(r, "lastLockTime"), num(r, "createTime"))).reversed());
        JsonObject d = new JsonObject();
        d.add("roomList", array(page(views, c.data)));
        return d;
    }

    // ---- public rooms

    private JsonObject publicRoom(String roomID) {
        return blank(roomID) ? null : db.first(PUBLIC_ROOMS, r -> roomID.equals(str(r, "roomID")) && !deleted(r) && num(r, "isBlock") != 1);
    }

    private JsonElement publicRoomPage(Call c) {
        List<JsonObject> rows = db.where(PUBLIC_ROOMS, r -> !deleted(r) && num(r, "isBlock") != 1);
        // Ordered by sortSelf ascending, with the live join count added.
        rows.sort(Comparator.comparingLong(r -> num(r, "sortSelf")));
        JsonArray list = new JsonArray();
        for (JsonObject r : page(rows, c.data)) {
            JsonObject v = r.deepCopy();
            v.addProperty("joinedNumNow", joins(PUBLIC_JOINS, str(r, "roomID")).size());
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("roomList", list);
        return d;
    }

    private JsonElement findPublicRoom(Call c) {
        String userID = need(c.data, "userID");
        JsonObject d = new JsonObject();
        // The first join pointing at a live public room is taken as the current one.
        JsonObject j = db.first(PUBLIC_JOINS, x -> userID.equals(str(x, "userID")) && publicRoom(str(x, "roomID")) != null);
        // The app reads a success as a joined room and falls back to the public list on a failure.
        if (j == null) throw new ApiError(StubServer.NOT_FOUND, "未加入公共自习室");
        d.add("room", publicRoom(str(j, "roomID")).deepCopy());
        d.add("roomJoin", j.deepCopy());
        return d;
    }

    /** Joining a public room leaves the one joined before (one public room at a time). */
    private JsonElement publicJoin(Call c, boolean join) {
        JsonObject me = actor(c);
        String userID = str(me, "userID");
        JsonObject room = publicRoom(roomIdOf(c.data));
        if (room == null) throw new ApiError(StubServer.NOT_FOUND, "自习室不存在");
        String roomID = str(room, "roomID");
        // Exit needs a join in this room. Every public join of the user is then removed and a join
        // adds the new one, so through this path a user holds at most one public join.
        if (!join && joinOf(PUBLIC_JOINS, roomID, userID) == null) throw new ApiError(StubServer.NOT_FOUND, "不在该自习室中");
        db.table(PUBLIC_JOINS).removeIf(x -> userID.equals(str(x, "userID")));
        if (join) addJoin(PUBLIC_JOINS, roomID, userID, false);
        c.changed = true;
        JsonObject v = room.deepCopy();
        v.addProperty("joinedNumNow", joins(PUBLIC_JOINS, roomID).size());
        return v;
    }

    /**
     * Minutes today, so 180 and 360 are three and six hours.
     */
    private static boolean atLeast(JsonObject rank, long minutes) {
        return num(rank, "todayLockMinuteSum") >= minutes;
    }

    private static long lastStart(JsonObject rank) {
        return num(obj(rank, "lockRecord"), "startTime");
    }

    private JsonObject publicLists(String roomID) {
        List<JsonObject> ranks = ranks(PUBLIC_JOINS, roomID);
        // Members with a visible latest record, newest start first.
        List<JsonObject> recent = ranks.stream().filter(r -> obj(r, "lockRecord") != null)
                .sorted(Comparator.comparingLong(Endpoints::lastStart).reversed()).collect(Collectors.toList());
        List<JsonObject> three = ranks.stream().filter(r -> atLeast(r, 180)).collect(Collectors.toList());
        List<JsonObject> six = ranks.stream().filter(r -> atLeast(r, 360)).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.add("recentList", array(recent));
        d.add("threeList", array(three));
        d.add("sixList", array(six));
        d.addProperty("threeNum", three.size());
        d.addProperty("sixNum", six.size());
        // The full ranking by today, used by publicRank and dropped again by publicDetail.
        d.add("all", array(ranks));
        return d;
    }

    private JsonElement publicRank(Call c) {
        String userID = need(c.data, "userID");
        JsonObject room = publicRoom(roomIdOf(c.data));
        if (room == null) throw new ApiError(StubServer.NOT_FOUND, "自习室不存在");
        JsonObject lists = publicLists(str(room, "roomID"));
        List<JsonObject> all = new ArrayList<>();
        lists.getAsJsonArray("all").forEach(e -> all.add(e.getAsJsonObject()));
        int mine = position(all, BY_TODAY, userID);
        JsonObject d = new JsonObject();
        d.add("recentList", lists.get("recentList"));
        // up to three members just ahead of the caller today, and the minutes to the next one up
        int from = Math.max(0, (mine == 0 ? all.size() : mine - 1) - 3);
        d.add("beforeList", array(all.subList(from, mine == 0 ? all.size() : mine - 1)));
        long myMinutes = mine == 0 ? 0 : num(all.get(mine - 1), "todayLockMinuteSum");
        // The distance is to the member one place ahead (index mine − 2), e.g. 150 minutes ahead
        // against 120 gives 30; first place and unranked give 0.
        d.addProperty("beforeDistanceMinute", mine > 1 ? num(all.get(mine - 2), "todayLockMinuteSum") - myMinutes : 0);
        d.add("roomNowInfo", nowInfo(str(room, "roomID"), all, userID));
        d.add("threeNum", lists.get("threeNum"));
        d.add("sixNum", lists.get("sixNum"));
        return d;
    }

    private JsonElement publicDetail(Call c) {
        JsonObject room = publicRoom(roomIdOf(c.data));
        if (room == null) throw new ApiError(StubServer.NOT_FOUND, "自习室不存在");
        JsonObject d = publicLists(str(room, "roomID"));
        d.remove("all");
        JsonObject v = room.deepCopy();
        v.addProperty("joinedNumNow", joins(PUBLIC_JOINS, str(room, "roomID")).size());
        d.add("roomPublic", v);
        return d;
    }

    // =========================================================================================
    // invites, uploads, orders

    private JsonElement addInvite(Call c) {
        JsonObject me = auth(c, need(c.data, "userID"));
        String userID = str(me, "userID");
        String inviter = need(c.data, "inviterUserID");
        if (inviter.equals(userID)) throw new ApiError(StubServer.BAD_REQUEST, "不能填写自己的邀请码");
        if (user(inviter) == null) throw new ApiError(StubServer.NOT_FOUND, "邀请码不存在");
        // A user can be invited only once; the checks run as self, unknown inviter, already
        // invited.
        if (db.first(INVITES, x -> userID.equals(str(x, "userID"))) != null) throw new ApiError(StubServer.CONFLICT, "已经填写过邀请码");
        JsonObject n = new JsonObject();
        n.addProperty("userID", userID);
        n.addProperty("inviterUserID", inviter);
        JsonObject saved = db.insert(INVITES, n).deepCopy();
        // The reply carries the inviter's new total.
        saved.addProperty("inviteCount", db.where(INVITES, x -> inviter.equals(str(x, "inviterUserID"))).size());
        c.changed = true;
        return saved;
    }

    private JsonElement inviteCount(String inviter) {
        JsonObject d = new JsonObject();
        d.addProperty("inviterUserID", inviter);
        d.addProperty("inviteCount", db.where(INVITES, x -> inviter.equals(str(x, "inviterUserID"))).size());
        return d;
    }

    /** An upload token made here, taken by the image upload below. */
    private JsonElement qiniuToken(Call c) {
        // validKey must equal the literal studyRoom, checked before auth.
        if (!"studyRoom".equals(str(c.data, "validKey"))) throw new ApiError(StubServer.FORBIDDEN, "校验失败");
        JsonObject me = auth(c, need(c.data, "userID"));
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        // Token layout: stub:<27 hex chars>:<Base64url JSON policy>. The policy holds a deadline
        // one hour ahead in seconds and the user; qiniuUpload reads back only the policy, and the
        // middle part is random.
        String policy = "{\"scope\":\"studyroom\",\"deadline\":" + deadline + ",\"user\":\"" + str(me, "userID") + "\"}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        JsonObject d = new JsonObject();
        d.addProperty("token", "stub:" + sha256(encoded + newToken()).substring(0, 27) + ":" + encoded);
        return d;
    }

    /** A picture sent to the image host with a token made above: stored as key, answered as Qiniu does. */
    private JsonElement qiniuUpload(Call c) {
        String[] parts = need(c.data, "token").split(":");
        // Anything other than three ':'-separated parts starting with stub is rejected; a policy
        // part that is not valid Base64 or JSON throws out of this handler instead.
        JsonObject policy = parts.length == 3 && parts[0].equals("stub")
                ? JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        // An expired deadline (seconds before now) or a user no longer live gives a 401.
        if (policy == null || num(policy, "deadline") < System.currentTimeMillis() / 1000 || user(str(policy, "user")) == null)
            throw new ApiError(StubServer.TOKEN_INVALID, "bad token");
        JsonObject up = new JsonObject();
        up.addProperty("key", need(c.data, "key"));
        up.addProperty("userID", str(policy, "user"));
        up.addProperty("size", num(c.data, "size"));
        // The hash comes from key and size only, so the same upload always gets the same hash.
        up.addProperty("hash", sha256(need(c.data, "key") + num(c.data, "size")).substring(0, 28));
        db.insert("uploads", up);
        c.changed = true;
        JsonObject d = new JsonObject();
        d.addProperty("key", str(up, "key"));
        d.addProperty("hash", str(up, "hash"));
        return d;
    }

    /** Only orders marked paid count; the payment stand-in never pays, so this stays empty. */
    private JsonElement paidOrders(Call c) {
        // Accepts userId or userID; orders store their owner under userId.
        String userId = str(c.data, "userId") != null ? str(c.data, "userId") : need(c.data, "userID");
        auth(c, userId);
        JsonObject d = new JsonObject();
        d.add("orderInfoList", array(db.where(ORDERS, o -> userId.equals(str(o, "userId")) && num(o, "payState") == 1)));
        return d;
    }

    /** Records an unpaid order and answers what the pay SDK stand-in needs to start (and fail). */
    private JsonElement unifyOrder(Call c, String channel) {
        JsonObject me = auth(c, need(c.data, "userID"));
        JsonObject o = new JsonObject();
        // orderId is the channel, the current millis and a number below 1000, joined as text.
        String orderId = channel + System.currentTimeMillis() + RANDOM.nextInt(1000);
        o.addProperty("orderId", orderId);
        o.addProperty("orderType", str(c.data, "orderType"));
        o.addProperty("userId", str(me, "userID"));
        o.addProperty("phone", str(c.data, "phone"));
        o.addProperty("userQQOpenId", str(c.data, "userQQOpenId"));
        o.addProperty("userWxOpenId", str(c.data, "userWxOpenId"));
        if (has(c.data, "monthType")) o.add("monthType", c.data.get("monthType"));
        if (has(c.data, "discountType")) o.add("discountType", c.data.get("discountType"));
        o.addProperty("remark", str(c.data, "remark"));
        o.addProperty("payState", 0);
        o = db.insert(ORDERS, o);
        c.changed = true;
        long ts = System.currentTimeMillis() / 1000;
        JsonObject d = new JsonObject();
        if (channel.equals("WX")) {
            // The WX answer's app and partner fields are fixed texts; sign is 32 upper-case hex
            // characters derived from orderId, nonce and timestamp.
            String nonce = newToken().substring(0, 16);
            d.addProperty("appId", "stub-app");
            d.addProperty("partnerid", "stub-partner");
            d.addProperty("prepayid", orderId);
            d.addProperty("packageStr", "Sign=WXPay");
            d.addProperty("nonceStr", nonce);
            d.addProperty("timestamp", String.valueOf(ts));
            d.addProperty("sign", sha256(orderId + nonce + ts).substring(0, 32).toUpperCase());
        } else {
            d.addProperty("orderId", orderId);
            // The ALI answer is a query-string style orderStr holding out_trade_no, subject and
            // timestamp.
            d.addProperty("orderStr", "out_trade_no=" + orderId + "&subject=" + str(o, "orderType") + "&timestamp=" + ts);
            d.addProperty("timeStamp", ts);
        }
        return d;
    }

    // =========================================================================================
    // helpers

    static String need(JsonObject d, String field) {
        // A missing or blank field is a 400 that names it.
        String v = str(d, field);
        if (blank(v)) throw new ApiError(StubServer.BAD_REQUEST, "缺少参数 " + field);
        return v;
    }

    private static int pageSize(JsonObject d) {
        long s = num(d, "pageSize");
        // Defaults to 20 when absent or not positive, and is capped at 500.
        return s <= 0 ? 20 : (int) Math.min(s, 500);
    }

    /** One page (pageNum from 1, pageSize default 20) of a list; no paging fields = all (max 500). */
    private static <T> List<T> page(List<T> rows, JsonObject d) {
        // When neither pageNum nor pageSize is positive, the first 500 rows are returned.
        // Otherwise a pageNum below 1 reads as 1; e.g. pageNum 3 with pageSize 20 gives rows 40 to
        // 59, and a page past the end is empty.
        if (num(d, "pageNum") <= 0 && num(d, "pageSize") <= 0) return rows.subList(0, Math.min(rows.size(), 500));
        int size = pageSize(d);
        long n = Math.max(1, num(d, "pageNum"));
        long from = (n - 1) * size;
        if (from >= rows.size()) return List.of();
        return rows.subList((int) from, (int) Math.min(rows.size(), from + size));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        // Copies each row, so the reply never aliases stored rows.
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    private static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        // 16 random bytes as 32 lower-case hex characters.
        return HexFormat.of().formatHex(b);
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Every Java platform must provide SHA-256, so this wrap is not expected to fire.
            throw new IllegalStateException(e);
        }
    }
}
