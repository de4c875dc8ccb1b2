// Stands in for the OpenWeatherMap current-weather API (GET /data/2.5/weather?lat=&lon=&lang=&APPID=) and its
// widget icons (/themes/openweathermap/assets/vendor/owm/img/widgets/<icon>.png), which the home screen's weather
// block calls. It answers from the places in openweathermap/places.csv: the weather at a point is interpolated
// from the three nearest places (weighted by inverse square distance); its condition is the nearest place's.
// Temperatures are in Kelvin, as OpenWeatherMap sends them when no units are asked for. Start it with main
// (port argument, default 8091) and point the app's "weather.server" setting at it.
package org.openweathermap.server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class WeatherServer {
    public static final String WEATHER_PATH = "/data/2.5/weather";
    public static final String ICON_PATH = "/themes/openweathermap/assets/vendor/owm/img/widgets/";
    public static final int DEFAULT_PORT = 8091;

    /** condition id -> main, English description, Chinese description, icon */
    private static final Map<Integer, String[]> CONDITIONS = new HashMap<>();

    static {
        CONDITIONS.put(800, new String[]{"Clear", "clear sky", "晴", "01d"});
        CONDITIONS.put(801, new String[]{"Clouds", "few clouds", "少云", "02d"});
        CONDITIONS.put(803, new String[]{"Clouds", "broken clouds", "多云", "04d"});
        CONDITIONS.put(804, new String[]{"Clouds", "overcast clouds", "阴，多云", "04d"});
        CONDITIONS.put(500, new String[]{"Rain", "light rain", "小雨", "10d"});
        CONDITIONS.put(600, new String[]{"Snow", "light snow", "小雪", "13d"});
        CONDITIONS.put(701, new String[]{"Mist", "mist", "薄雾", "50d"});
    }

    private final List<Place> places;
    private final HttpServer server;

    /** @param port 0 picks a free port */
    public WeatherServer(int port) throws IOException {
        places = loadPlaces();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(WEATHER_PATH, this::handleWeather);
        server.createContext(ICON_PATH, this::handleIcon);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base address the app's "weather.server" setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = new WeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("Weather server on " + server.getUrl() + WEATHER_PATH);
    }

    private void handleWeather(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String appId = query.get("APPID") != null ? query.get("APPID") : query.get("appid");
        // Any non-empty key is accepted here, unlike OpenWeatherMap, which answers 401 "Invalid
        // API key." for a key that belongs to no account.
        if (appId == null || appId.isEmpty()) {
            sendJson(exchange, 401, error(401, "Invalid API key."));
            return;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error(400, "Nothing to geocode"));
            return;
        }
        if (lat < -90 || lat > 90) {
            sendJson(exchange, 400, error(400, "wrong latitude"));
            return;
        }
        if (lon < -180 || lon > 180) {
            sendJson(exchange, 400, error(400, "wrong longitude"));
            return;
        }
        sendJson(exchange, 200, answer(lat, lon, query.get("lang")));
    }

    /** The current weather at lat, lon as OpenWeatherMap's JSON; lang "zh_cn" gives Chinese descriptions. */
    public String answer(double lat, double lon, String lang) {
        List<Place> nearest = new ArrayList<>(places);
        Collections.sort(nearest, (a, b) -> Double.compare(distanceKm(lat, lon, a.lat, a.lon), distanceKm(lat, lon, b.lat, b.lon)));
        nearest = nearest.subList(0, Math.min(3, nearest.size()));

        double weightSum = 0, temp = 0, humidity = 0, speed = 0, windX = 0, windY = 0;
        for (Place place : nearest) {
            // Weights fall with the square of the distance; a place closer than 1 km counts as the point itself.
            double distance = Math.max(distanceKm(lat, lon, place.lat, place.lon), 1.0);
            double weight = 1 / (distance * distance);
            weightSum += weight;
            temp += weight * place.tempC;
            humidity += weight * place.humidity;
            speed += weight * place.windSpeed;
            windX += weight * place.windSpeed * Math.sin(Math.toRadians(place.windDeg));
            windY += weight * place.windSpeed * Math.cos(Math.toRadians(place.windDeg));
        }
        temp /= weightSum;
        humidity = Math.round(humidity / weightSum);
        speed /= weightSum;
        double deg = (Math.toDegrees(Math.atan2(windX, windY)) + 360) % 360;
        // Dry air swings more between night and day.
        double spread = 2 + (100 - humidity) / 20;

        Place nearestPlace = nearest.get(0);
        String[] condition = CONDITIONS.get(nearestPlace.condition);
        // Only Chinese is translated, and any "zh" code, "zh_tw" included, gets the simplified
        // text. OpenWeatherMap translates descriptions into many languages and gives "zh_tw"
        // traditional characters; every other lang value falls back to English here.
        boolean chinese = lang != null && lang.toLowerCase().startsWith("zh");

        Map<String, Object> weather = new LinkedHashMap<>();
        weather.put("id", nearestPlace.condition);
        weather.put("main", condition[0]);
        weather.put("description", chinese ? condition[2] : condition[1]);
        // The icon is always the day variant from the table, and only the seven condition ids in
        // CONDITIONS can come out. OpenWeatherMap switches to "n" icons at night and uses many
        // more condition ids.
        weather.put("icon", condition[3]);
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("temp", kelvin(temp));
        main.put("temp_min", kelvin(temp - spread));
        main.put("temp_max", kelvin(temp + spread));
        main.put("humidity", Math.round(humidity));
        Map<String, Object> wind = new LinkedHashMap<>();
        wind.put("speed", round2(speed));
        wind.put("deg", round2(deg));
        Map<String, Object> coord = new LinkedHashMap<>();
        coord.put("lon", lon);
        coord.put("lat", lat);
        // The answer carries only coord, weather, main, wind, name and cod. OpenWeatherMap's
        // answer also has fields such as base, visibility, clouds, dt, sys, timezone and id, so a
        // client reading those gets nothing from this server.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("coord", coord);
        answer.put("weather", Collections.singletonList(weather));
        answer.put("main", main);
        answer.put("wind", wind);
        answer.put("name", nearestPlace.name);
        answer.put("cod", 200);
        return JSON.toJSONString(answer);
    }

    private void handleIcon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(ICON_PATH.length());
        String icon = name.endsWith(".png") ? name.substring(0, name.length() - 4) : "";
        int color = -1;
        for (String[] condition : CONDITIONS.values()) {
            if (condition[3].equals(icon)) {
                color = icon.hashCode() & 0xFFFFFF;
            }
        }
        if (color == -1) {
            sendJson(exchange, 404, error(404, "Not found"));
            return;
        }
        // Every known icon is served as a flat 32-pixel square of one colour, where OpenWeatherMap
        // serves a drawn weather symbol. The colour comes from the icon code's hash.
        byte[] png = solidPng(32, color);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static String error(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("cod", String.valueOf(code));
        error.put("message", message);
        return JSON.toJSONString(error);
    }

    private static void sendJson(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static double kelvin(double celsius) {
        return round2(celsius + 273.15);
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<Place> loadPlaces() throws IOException {
        List<Place> places = new ArrayList<>();
        InputStream in = WeatherServer.class.getClassLoader().getResourceAsStream("openweathermap/places.csv");
        if (in == null) {
            throw new IOException("openweathermap/places.csv is not on the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",");
                Place place = new Place();
                place.name = f[0];
                place.lat = Double.parseDouble(f[1]);
                place.lon = Double.parseDouble(f[2]);
                place.tempC = Double.parseDouble(f[3]);
                place.humidity = Double.parseDouble(f[4]);
                place.windSpeed = Double.parseDouble(f[5]);
                place.windDeg = Double.parseDouble(f[6]);
                place.condition = Integer.parseInt(f[7]);
                places.add(place);
            }
        }
        return places;
    }

    /** A square PNG of one colour, for an icon. */
    private static byte[] solidPng(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, size);
        writeInt(header, size);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xFF);
        out.write(value >>> 8 & 0xFF);
        out.write(value & 0xFF);
    }

    private static class Place {
        String name;
        double lat;
        double lon;
        double tempC;
        double humidity;
        double windSpeed;
        double windDeg;
        int condition;
    }
}
