/*
 * Stand-in for the merchant's API server, which can't be had here: one small HTTP server on
 * loopback that answers every call ApiHelper makes from the data file merchant-api.json beside
 * this file. It does the server's work on that data: it filters by merchant, category, product,
 * district and language, checks logins and member tokens, keeps wish lists and location traces in
 * memory, answers the error codes the data calls for, flags every answer while the data says the
 * service is in maintenance, and serves the pages and images the data names. It is the push and
 * user-setting servers of com.obmemex.android.notification too: it keeps push mechanisms, user
 * settings and which device read which outbox message in memory. "${base}" in the data stands for
 * this server's own address.
 */
package merchant;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class MerchantApiServer {
    public static final String DATA = "stubs/merchant/merchant-api.json";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final HttpServer server;
    private final JsonObject data;
    private final String base;

    /**
     * Loads the data file and listens on 127.0.0.1 at the port given.
     */
    public MerchantApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        data = JsonParser.parseString(new String(readAll(new java.io.FileInputStream(new File(DATA))), UTF8).replace("${base}", base))
                .getAsJsonObject();
        server.createContext("/", this::handle);
    }

    public MerchantApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getBase() {
        return base;
    }

    /**
     * While on, every answer but the maintenance notice carries checkServerMaintenance.
     */
    public void setMaintenance(boolean maintenance) {
        data.addProperty("maintenance", maintenance);
    }

    /**
     * The location event traces received, in order.
     */
    public JsonArray getLocationTraces() {
        return data.getAsJsonArray("locationTraces");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), UTF8);
            Map<String, String> params = new HashMap<String, String>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json")) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.put(entry.getKey(), entry.getValue().isJsonArray() ? entry.getValue().toString() : entry.getValue().getAsString());
                }
            } else {
                parseForm(body, params);
            }
            File image = new File(new File(DATA).getParentFile(), path);
            if (path.startsWith("/images/") && image.isFile()) {
                reply(exchange, 200, "image/png", readAll(new java.io.FileInputStream(image)));
            } else if (data.getAsJsonObject("pages").has(path)) {
                reply(exchange, 200, "text/html; charset=UTF-8", data.getAsJsonObject("pages").get(path).getAsString().getBytes(UTF8));
            } else if (path.startsWith("/push/") || path.startsWith("/usersetting/")) {
                String answer = pushAnswer(path.substring(path.lastIndexOf('/') + 1), params);
                reply(exchange, answer != null ? 200 : 404, "application/json; charset=UTF-8", String.valueOf(answer).getBytes(UTF8));
            } else {
                JsonObject answer = answer(path, params);
                if (answer == null) {
                    reply(exchange, 404, "text/plain", "Not found".getBytes(UTF8));
                    return;
                }
                if (data.get("maintenance").getAsBoolean() && !path.endsWith("/GetMaintenanceInfo")) {
                    answer.addProperty("checkServerMaintenance", true);
                }
                reply(exchange, 200, "application/json; charset=UTF-8", new Gson().toJson(answer).getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", e.toString().getBytes(UTF8));
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.length() == 0) {
            return;
        }
        for (String pair : form.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                params.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonObject answer(String path, Map<String, String> p) {
        String call = path.substring(path.lastIndexOf('/') + 1);
        String merchant = p.get("merchantId");
        JsonObject member = null;
        for (JsonElement m : data.getAsJsonArray("members")) {
            JsonObject candidate = m.getAsJsonObject();
            if (candidate.get("merchantId").getAsString().equals(merchant) && (candidate.get("userId").getAsString().equals(p.get("memberId"))
                    && (p.get("token") == null || candidate.get("token").getAsString().equals(p.get("token"))))) {
                member = candidate;
            }
        }
        if (call.equals("GetPortalConfigByIndustry")) {
            return detail("merchantCardType", select("merchants", "industry", p.get("industry"), p));
        } else if (call.equals("GetUserCheckLogin")) {
            for (JsonElement m : data.getAsJsonArray("members")) {
                JsonObject candidate = m.getAsJsonObject();
                if (candidate.get("merchantId").getAsString().equals(merchant) && candidate.get("userEmail").getAsString().equals(p.get("userEmail"))) {
                    if (!candidate.get("password").getAsString().equals(p.get("password"))) {
                        return status("02");
                    }
                    JsonObject answer = status("00");
                    for (String key : new String[] { "userId", "membershipId", "token" }) {
                        answer.add(key, candidate.get(key));
                    }
                    return answer;
                }
            }
            return status("01");
        } else if (call.equals("GenerateNewPassword")) {
            return status(select("members", "userEmail", p.get("email"), p).size() > 0 ? "00" : "01");
        } else if (call.equals("GetProductCategory")) {
            String parent = p.containsKey("categoryId") ? p.get("categoryId") : "0";
            JsonObject answer = detail("listing", select("categories", "parentId", parent, p));
            JsonArray self = select("categories", "categoryId", parent, p);
            if (self.size() > 0) {
                answer.add("parentCategory", self.get(0));
            }
            return answer;
        } else if (call.equals("GetProductByCategoryId")) {
            JsonArray category = select("categories", "categoryId", p.get("categoryId"), p);
            if (member == null && category.size() > 0 && category.get(0).getAsJsonObject().has("membersOnly")) {
                return status("13");
            }
            return detail("listing", select("products", "categoryId", p.get("categoryId"), p));
        } else if (call.equals("GetProductById")) {
            JsonArray products = select("products", "productId", p.get("productId"), p);
            if (products.size() == 0) {
                return status("83");
            }
            JsonObject product = products.get(0).getAsJsonObject().deepCopy();
            if (member == null && product.has("membersOnly")) {
                return status("13");
            }
            product.addProperty("isWishList", member != null && member.getAsJsonArray("wishList").contains(product.get("productId")) ? 1 : 0);
            JsonObject answer = status("00");
            answer.add("detail", product);
            return answer;
        } else if (call.equals("GetNews")) {
            return detail("newsArr", select("news", null, null, p));
        } else if (call.equals("GetNewsById")) {
            return detail("newsArr", select("news", "newsId", p.get("newsId"), p));
        } else if (call.equals("GetTravelInfo")) {
            return detail("travelInformations", select("travelInformations", null, null, p));
        } else if (call.equals("GetDirectLink")) {
            return detail("directlinks", select("directlinks", null, null, p));
        } else if (call.equals("GetBranchList")) {
            JsonObject answer = status("00");
            answer.add("listing", select("geoBranches", "locationId", p.get("locationId"), p));
            return answer;
        } else if (call.equals("GetPopupMessage")) {
            JsonObject answer = status("00");
            answer.add("popupInfo", data.get("popupInfo"));
            return answer;
        } else if (call.equals("GetMaintenanceInfo")) {
            JsonObject answer = status("00");
            answer.add("detail", data.get("maintenanceInfo"));
            return answer;
        } else if (call.equals("CheckAppVersion")) {
            return status(p.get("version") != null && p.get("version").compareTo(data.get("minimumVersion").getAsString()) >= 0 ? "00" : "92");
        } else if (call.equals("UpdateLocationEventTrace")) {
            JsonObject trace = new JsonObject();
            for (String key : new String[] { "name", "event", "uuid" }) {
                trace.addProperty(key, p.get(key));
            }
            data.getAsJsonArray("locationTraces").add(trace);
            return status("00");
        } else if (call.equals("GetBranchDistrict") || call.equals("GetBranchesByDistrictId")) {
            JsonArray found = call.equals("GetBranchDistrict") ? select("districts", null, null, p) : new JsonArray();
            if (call.equals("GetBranchesByDistrictId")) {
                for (JsonElement id : JsonParser.parseString(p.get("districtId")).getAsJsonArray()) {
                    found.addAll(select("branches", "districtId", id.getAsString(), p));
                }
            }
            JsonObject result = status(found.size() > 0 ? "00" : "83");
            result.add("result", found);
            JsonObject answer = status(found.size() > 0 ? "00" : "83");
            answer.add("APIResult", result);
            return answer;
        } else if (path.startsWith("/api/")) {
            // the calls below are a member's own
            if (member == null) {
                return status("13");
            } else if (call.equals("GetMemberInfoById")) {
                return detail("memberships", member.getAsJsonArray("memberships"));
            } else if (call.equals("GetMemberWallet")) {
                JsonObject answer = status("00");
                answer.add("memberWalletList", member.get("wallet"));
                return answer;
            } else if (call.equals("GetMemberCoupon")) {
                return status(member.getAsJsonArray("coupons").size() > 0 ? "00" : "83");
            } else if (call.equals("ResetPassword")) {
                if (!member.get("password").getAsString().equals(p.get("currentPwd"))) {
                    return status("02");
                }
                member.addProperty("password", p.get("newPwd"));
                return status("00");
            } else if (call.equals("GetWishList")) {
                JsonArray listing = new JsonArray();
                for (JsonElement id : member.getAsJsonArray("wishList")) {
                    listing.addAll(select("products", "productId", id.getAsString(), p));
                }
                return detail("listing", listing);
            } else if (call.equals("UpdateWishList")) {
                JsonArray wishList = member.getAsJsonArray("wishList");
                JsonElement id = JsonParser.parseString(p.get("productId"));
                if (select("products", "productId", p.get("productId"), p).size() == 0) {
                    return status("83");
                } else if ("add".equals(p.get("action")) && !wishList.contains(id)) {
                    wishList.add(id);
                } else if ("remove".equals(p.get("action"))) {
                    wishList.remove(id);
                }
                return status("00");
            }
        }
        return null;
    }

    /**
     * The push server (app push settings, outbox) and the user-setting server (push mechanisms,
     * user settings): the answer's JSON, or null for a 404.
     */
    private String pushAnswer(String call, Map<String, String> p) {
        JsonObject push = data.getAsJsonObject("push");
        if (call.equals("GetAppPushSetting")) {
            return push.get("appPushSetting").toString();
        } else if (call.equals("ReadOutbox")) {
            // each device reads a message once
            JsonArray unread = new JsonArray();
            for (JsonElement element : push.getAsJsonArray("outbox")) {
                JsonObject message = element.getAsJsonObject();
                JsonArray readBy = message.getAsJsonArray("readBy");
                JsonElement device = JsonParser.parseString(new Gson().toJson(p.get("deviceToken")));
                if (message.get("packageName").getAsString().equals(p.get("packageName")) && !readBy.contains(device)) {
                    readBy.add(device);
                    JsonObject copy = message.deepCopy();
                    copy.remove("packageName");
                    copy.remove("readBy");
                    unread.add(copy);
                }
            }
            return unread.toString();
        } else if (call.equals("UpdatePushMechanism")) {
            JsonObject mechanism = JsonParser.parseString(p.get("pushMechanism")).getAsJsonObject();
            push.getAsJsonObject("pushMechanisms").add(p.get("appToken") + "/" + mechanism.get("deviceID").getAsString(), mechanism);
            return "{}";
        } else if (call.equals("SaveSetting")) {
            JsonObject setting = JsonParser.parseString(p.get("userSettingJson")).getAsJsonObject();
            push.getAsJsonObject("userSettings").add(p.get("appToken") + "/" + setting.get("deviceId").getAsString(), setting);
            return "{}";
        } else if (call.equals("GetSetting")) {
            JsonElement setting = push.getAsJsonObject("userSettings").get(p.get("appToken") + "/" + p.get("deviceID"));
            return setting != null ? setting.toString() : null;
        }
        return null;
    }

    /**
     * The items of a data list that are the merchant's (when the request names one), are in the
     * request's language (when an item has one) and whose key holds the value (when a key is
     * given).
     */
    private JsonArray select(String list, String key, String value, Map<String, String> p) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if ((p.get("merchantId") == null || !item.has("merchantId") || item.get("merchantId").getAsString().equals(p.get("merchantId")))
                    && (!item.has("languageId") || item.get("languageId").getAsString().equals(p.get("languageId")))
                    && (key == null || (item.has(key) && item.get(key).getAsString().equals(value)))) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonObject status(String code) {
        JsonObject summary = new JsonObject();
        summary.addProperty("returnCode", code);
        JsonObject answer = new JsonObject();
        answer.add("summary", summary);
        answer.addProperty("returnCode", code);
        return answer;
    }

    /**
     * A list in the answer's detail, or the no-result code when it is empty.
     */
    private static JsonObject detail(String key, JsonArray list) {
        JsonObject answer = status(list.size() > 0 ? "00" : "83");
        JsonObject detail = new JsonObject();
        detail.add(key, list);
        answer.add("detail", detail);
        return answer;
    }
}
