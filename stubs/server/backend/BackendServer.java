/*
 * Runs a local HTTP server on a free loopback port and answers the app's API paths with JSON built
 * from catalogue.json and from in-memory state; test code constructs it, points the app at
 * getAddress() and calls stop() at the end. Every request goes through handle, which switches on
 * the path; any path under "/api/en/content/" is collapsed to one case, with its last segment kept
 * as the content id. A token from "/api/login_check" must be sent as a Bearer header for the
 * international routes, or they answer 401. Views, payment transactions and the paid map are kept
 * per number, with a leading "88" dropped from numbers that start "8801", and they decide the
 * history, subscription and payment-status answers. The Wi-Fi code is printed to standard output
 * rather than sent.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend servers (portal and content API, subscription check, bKash
 * payments, watch and subscription history, user profile, and the international API), all on one
 * local address. The app's requests reach it through the "welvania.api" setting of ApiClient,
 * which keeps their paths and queries. It serves catalogue.json beside this file.
 *
 * It is a billing stand-in: no number is subscribed or charged unless test code puts it in
 * {@link #paid}.
 */
public class BackendServer {

    /** Paid numbers (without the country code "88") and the keyword of their pack. */
    public final Map<String, String> paid = new ConcurrentHashMap<>();

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject catalogue;
    private final String mobileNumber;
    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonArray> views = new ConcurrentHashMap<>();
    private final Map<String, String> payments = new ConcurrentHashMap<>();

    /**
     * Starts on a free port of this machine. mobileNumber is the number of the SIM that reaches it
     * over the mobile network, or null on Wi-Fi.
     */
    public BackendServer(String mobileNumber) throws IOException {
        this.mobileNumber = mobileNumber;
        catalogue = gson.fromJson(new InputStreamReader(
                BackendServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value of the "welvania.api" setting that points the app here. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String bongoId = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/api/en/content/")) {
            path = "/api/en/content/";
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = "POST".equals(exchange.getRequestMethod()) ? gson.fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        boolean signedIn = tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"))
                .replaceFirst("^Bearer ", ""));
        JsonObject answer = new JsonObject();
        int status = 200;
        switch (path) {
            case "/api/Portal/GetPortalCategory":
                answer.add("data_", catalogue.get("categories"));
                break;
            case "/api/Content/GetContentGroup":
                // Category "0" is the home slider: the contents that have a slider image.
                String category = query.get("wap_category");
                answer.add("data_", page("0".equals(category) ? contents("content_slider", null) : contents("category_id", category),
                        Integer.parseInt(query.get("contentSelectCount")), Integer.parseInt(query.get("pullContentCount"))));
                break;
            case "/api/Content/GetContentDownloadGroup":
                answer.add("data_", gson.toJsonTree(contents("content_group_id", query.get("content_group_id"))));
                break;
            case "/api/Content/GetContentDownload":
                JsonObject content = content(query.get("content_id"));
                if (content == null) {
                    status = 404;
                } else {
                    answer = content.deepCopy();
                    answer.add("wapcat", content.get("category_id"));
                }
                break;
            case "/api/Content/GetTeaser/":
                JsonObject teased = content(query.get("cid"));
                JsonArray teasers = new JsonArray();
                if (teased != null && teased.has("teaser")) {
                    JsonObject teaser = new JsonObject();
                    teaser.addProperty("cid", query.get("cid"));
                    teaser.add("streaming_url", teased.get("teaser"));
                    teasers.add(teaser);
                } else {
                    status = 404;
                }
                answer.addProperty("status_code", String.valueOf(status));
                answer.add("data", teasers);
                break;
            case "/api/Portal/PortalBanner/":
                answer = catalogue.getAsJsonObject("banner");
                break;
            case "/api/Content/ContentDownloadInsert":
                JsonObject viewed = content(query.get("contentID"));
                if (viewed == null) {
                    status = 404;
                } else {
                    JsonObject view = new JsonObject();
                    view.add("ContentName", viewed.get("name_en"));
                    view.addProperty("ConsumeType", "2".equals(query.get("consumeID")) ? "Streaming" : "Download");
                    view.addProperty("charge", "0");
                    view.addProperty("download_date", today());
                    views.computeIfAbsent(number(query.get("msisdn")), k -> new JsonArray()).add(view);
                    answer.addProperty("reply", "success");
                }
                break;
            case "/api/History/GetDownloadHistory":
                answer.add("data", views.getOrDefault(number(query.get("msisdn")), new JsonArray()));
                break;
            case "/api/History/GetSubscriptionHistory":
                answer.add("data", subscriptionsOf(number(query.get("msisdn"))));
                break;
            case "/api/UserProfileTrack/GetUserProfile":
                answer.addProperty("msisdn", mobileNumber == null ? "na" : mobileNumber);
                break;
            case "/api/SubscriptionCheck/CheckSubscription":
                String pack = paid.get(number(query.get("msisdn")));
                boolean subscribed = pack != null && catalogue.getAsJsonObject("packs").has(pack);
                answer.addProperty("reply", subscribed ? "subscribed" : "unsubscribed");
                answer.addProperty("keyword", subscribed ? pack : "");
                break;
            case "/api/GhooriBongo/CheckUserIdentity":
                boolean identified = body.has("msisdn")
                        && body.get("keyword").getAsString().equals(paid.get(number(body.get("msisdn").getAsString())));
                answer.addProperty("statusCode", identified ? "200" : "404");
                answer.addProperty("statusDesc", identified ? "Subscribed" : "No subscription found");
                break;
            case "/api/GhooriNew/PaymentRequest":
                String spTransID = UUID.randomUUID().toString().replace("-", "");
                payments.put(spTransID, number(body.get("msisdn").getAsString()));
                answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host")
                        + "/api/GhooriNew/Checkout/" + spTransID);
                break;
            case "/api/GhooriNew/CheckPaymentStatus":
                String payer = payments.get(body.get("spTransID").getAsString());
                boolean charged = payer != null && paid.containsKey(payer)
                        && catalogue.getAsJsonObject("bkash").has(paid.get(payer));
                answer.addProperty("reply", "success");
                answer.addProperty("status", charged ? "CHARGED" : "FAILED");
                answer.addProperty("errorMessage", charged ? "" : "Payment not completed");
                break;
            case "/api/Wifi/GetWifiCode":
                String code = String.valueOf(1000 + random.nextInt(9000));
                System.out.println("SMS to " + query.get("msisdn") + ": " + code);
                answer.addProperty("reply", "success");
                answer.addProperty("wifiCode", code);
                break;
            case "/api/login_check":
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                answer.addProperty("token", token);
                break;
            case "/api/en/kuuk-tv/home":
                if (signedIn) {
                    answer.add("_embedded", catalogue.get("international"));
                } else {
                    status = 401;
                }
                break;
            case "/api/en/content/":
                JsonObject free = freeContent(bongoId);
                if (!signedIn) {
                    status = 401;
                } else if (free == null) {
                    status = 404;
                } else {
                    JsonObject sources = new JsonObject();
                    sources.add("urls", new JsonObject());
                    sources.getAsJsonObject("urls").add("hls", free.get("hls"));
                    JsonObject embedded = new JsonObject();
                    embedded.add("content", free);
                    embedded.add("sources", sources);
                    answer.add("_embedded", embedded);
                }
                break;
            default:
                status = 404;
        }
        if (status == 401) {
            answer.addProperty("message", "Invalid token");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The catalogue's contents whose field has the value, or that have the field when value is null. */
    private List<JsonObject> contents(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement content : catalogue.getAsJsonArray("contents")) {
            JsonObject item = content.getAsJsonObject();
            if (item.has(field) && (value == null || item.get(field).getAsString().equals(value))) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonArray page(List<JsonObject> items, int skip, int count) {
        JsonArray page = new JsonArray();
        for (int i = skip; i < Math.min(items.size(), skip + count); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private JsonObject content(String id) {
        List<JsonObject> found = contents("content_id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject freeContent(String bongoId) {
        for (JsonElement selector : catalogue.getAsJsonObject("international").getAsJsonArray("contentSelectors")) {
            for (JsonElement content : selector.getAsJsonObject().getAsJsonArray("contents")) {
                if (content.getAsJsonObject().get("bongoId").getAsString().equals(bongoId)) {
                    return content.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray subscriptionsOf(String number) {
        JsonArray found = new JsonArray();
        String pack = paid.get(number);
        if (pack != null) {
            JsonObject rates = catalogue.getAsJsonObject(catalogue.getAsJsonObject("packs").has(pack) ? "packs" : "bkash");
            JsonObject subscription = new JsonObject();
            subscription.addProperty("RegStatus", "1");
            subscription.addProperty("RegStatusStr", "Subscribed");
            subscription.addProperty("keyword", pack);
            subscription.add("RateFee", rates.get(pack));
            subscription.addProperty("RegDate", today());
            found.add(subscription);
        }
        return found;
    }

    /** A number without its country code: "8801711000000" and "01711000000" are one number. */
    private static String number(String msisdn) {
        return msisdn != null && msisdn.startsWith("8801") ? msisdn.substring(2) : msisdn;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameAndValue[0], "UTF-8"),
                        nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
