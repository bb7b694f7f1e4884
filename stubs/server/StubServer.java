// Stand-in for the app's own server (not to be had): users and notice values from a settings
// file, points and waits kept in memory; form fields in, JSON out.
// Alone: java stubs/server/StubServer.java stubs/server/settings.properties
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StubServer {

    static final long HOUR = 60 * 60 * 1000;

    static class User {
        String password, name, status;
        long points, nextCheckIn, nextSpin;
    }

    public final Properties settings = new Properties();
    final Map<String, User> users = new HashMap<>();

    public StubServer(String settingsFile) throws IOException {
        settings.load(Files.newBufferedReader(Paths.get(settingsFile)));
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("user.")) {
                // email,password,name,points,status (1 active, 0 blocked)
                String[] fields = settings.getProperty(key).split(",");
                User user = new User();
                user.password = fields[1];
                user.name = fields[2];
                user.points = Long.parseLong(fields[3]);
                user.status = fields[4];
                users.put(fields[0], user);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? args[0] : "stubs/server/settings.properties");
        System.out.println("listening on port " + stub.start(Integer.parseInt(stub.settings.getProperty("port"))).getAddress().getPort());
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] body = answer(exchange.getRequestURI().getPath().substring(1), form).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    String answer(String path, Map<String, String> form) {
        if (path.equals("config")) {
            return json("country", settings.getProperty("country"));
        }
        if (path.equals("notice")) {
            List<Object> notice = new ArrayList<>();
            for (String key : settings.stringPropertyNames()) {
                if (key.startsWith("notice.")) {
                    notice.add(key.substring(7));
                    notice.add(settings.getProperty(key));
                }
            }
            return "{\"Notice\":[" + json(notice.toArray()) + "]}";
        }
        User user = users.get(form.get("email"));
        if (user == null || !user.password.equals(form.get("password"))) {
            return json("error", true, "message", "Wrong email or password");
        }
        long now = System.currentTimeMillis();
        String taka = String.format("%.2f", user.points * Double.parseDouble(settings.getProperty("taka_per_point")));
        switch (path) {
            case "profile":
                return json("error", false, "name", user.name, "email", form.get("email"), "poin", user.points, "equal", taka,
                        "checking", timeLeft(user.nextCheckIn, now), "User_Stat", user.status);
            case "spin_status":
                return json("error", false, "poin", user.points, "equal", taka, "last_sp_clm1", timeLeft(user.nextSpin, now));
            case "points":
                long points;
                try {
                    points = Long.parseLong(form.get("points"));
                } catch (NumberFormatException e) {
                    return json("error", true, "message", "Points must be a number");
                }
                if ("checking".equals(form.get("way"))) {
                    if (now < user.nextCheckIn) {
                        return json("error", true, "message", "Check-in is not due yet");
                    }
                    user.nextCheckIn = now + HOUR;
                } else if ("spinplayc".equals(form.get("way"))) {
                    user.nextSpin = now + Long.parseLong(settings.getProperty("spin_wait_minutes")) * 60 * 1000;
                }
                user.points += points;
                return json("error", false);
            default:
                return json("error", true, "message", "Unknown request");
        }
    }

    // "Claim" once the time has come, else the minutes and seconds left
    static String timeLeft(long due, long now) {
        long seconds = (due - now + 999) / 1000;
        return seconds <= 0 ? "Claim" : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    static String json(Object... pairs) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(i == 0 ? "{" : ",").append(quote(pairs[i])).append(':')
                    .append(pairs[i + 1] instanceof String ? quote(pairs[i + 1]) : pairs[i + 1]);
        }
        return json.append('}').toString();
    }

    static String quote(Object text) {
        return "\"" + text.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
