// Stand-in for the app's API server: answers the four calls of app.network.ApiService from data.json
// and serves the placeholder images that the data names, on 127.0.0.1 at a free port.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.imageio.ImageIO;

public class ApiServer {

    /** The served data; a test may change it to reach the server's other answers. */
    public static JsonObject data;
    public static HttpServer server;

    /** Starts the server once and returns the API's base URL, which ends in "/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            String text = new String(Files.readAllBytes(Paths.get("stubs/backend/backend/data.json")), StandardCharsets.UTF_8);
            // Each "{host}" in data.json becomes this server's address, so the image urls in the
            // served data lead back to /img/ here.
            data = new Gson().fromJson(text.replace("{host}", host), JsonObject.class);
            server.createContext("/api/api101/", ApiServer::api);
            server.createContext("/img/", ApiServer::image);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/api101/";
    }

    static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject details = new JsonObject();
        for (String pair : form.split("&")) {
            if (pair.startsWith("details=")) {
                // substring(8) drops the eight characters of "details="; a later details pair
                // replaces an earlier one, and with none the calls below get an empty object and
                // so look up "".
                details = new Gson().fromJson(URLDecoder.decode(pair.substring(8), "UTF-8"), JsonObject.class);
            }
        }
        JsonObject answer;
        // The answer is built under the same class lock that start() holds, since a test may swap
        // data between calls.
        synchronized (ApiServer.class) {
            answer = answer(call, details);
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "unknown call".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject answer(String call, JsonObject details) {
        switch (call) {
            case "HomeData":
                if (data.has("maintenance")) {
                    return failure(data.get("maintenance").getAsString());
                }
                JsonObject home = data.getAsJsonObject("home").deepCopy();
                home.addProperty("status", "1");
                home.add("homeSlider", data.get("homeSlider"));
                home.add("cricketList", data.get("matches"));
                return home;
            case "getNewsList":
                return newsPage(details.has("PAGE_NO") ? details.get("PAGE_NO").getAsString() : "");
            case "GetMatchDetails":
                return matchDetails(details.has("matchId") ? details.get("matchId").getAsString() : "");
            case "FantasyAppList":
                JsonArray apps = data.getAsJsonArray("apps");
                if (apps.size() == 0) {
                    return failure("No apps to show right now.");
                }
                JsonObject list = success();
                list.add("appList", apps);
                return list;
            default:
                return null;
        }
    }

    static JsonObject newsPage(String pageNo) {
        int page;
        try {
            page = Integer.parseInt(pageNo.trim());
        } catch (NumberFormatException e) {
            return failure("PAGE_NO must be a number.");
        }
        JsonArray news = data.getAsJsonArray("news");
        int size = data.get("newsPageSize").getAsInt();
        // With newsPageSize 10 and 15 stories, page 2 starts at 10 and gives stories 10 to 14,
        // while page 3 starts at 20 and gets the failure, as page 0 does.
        int from = (page - 1) * size;
        if (page < 1 || from >= news.size()) {
            return failure("No more news.");
        }
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(from + size, news.size()); i++) {
            items.add(news.get(i));
        }
        JsonObject answer = success();
        answer.add("newsList", items);
        answer.addProperty("currentPage", String.valueOf(page));
        answer.addProperty("totalIteam", String.valueOf(news.size()));
        return answer;
    }

    static JsonObject matchDetails(String matchId) {
        for (JsonElement element : data.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject();
            if (match.get("id").getAsString().equals(matchId)) {
                JsonObject answer = success();
                answer.add("teamName1", match.get("team1Name"));
                answer.add("teamName2", match.get("team2Name"));
                if (match.has("details")) {
                    JsonObject matchDetails = new JsonObject();
                    matchDetails.add("data", match.get("details"));
                    answer.add("matchDetails", matchDetails);
                }
                answer.add("teamList", match.get("teamList"));
                return answer;
            }
        }
        return failure("This match is not available.");
    }

    static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "");
        return answer;
    }

    static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("message", message);
        return answer;
    }

    /** Serves /img/NAME.png as a 64 x 64 PNG of the colour that data.json gives NAME. */
    static void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        JsonObject colours = data.getAsJsonObject("images");
        if (!colours.has(name)) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colours.get(name).getAsString()).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
