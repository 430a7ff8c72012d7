// Stand-in for the www.baoxuexi.cn API (it cannot be reached here): a loopback JDK HTTP server with a small catalogue.
// Run: java stubs/ApiServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class ApiServer {
    static final Map<String, List<String>> ALBUMS = Map.of(
            "53", List.of("英语听力 第一单元", "英语听力 第二单元", "英语听力 第三单元"),
            "54", List.of("语文朗读 第一课", "语文朗读 第二课"));
    static final Map<String, List<String>> COURSES = Map.of(
            "1446", List.of("第一章 第一节 集合的概念", "第一章 第二节 函数及其表示", "第二章 第一节 指数函数"),
            "1447", List.of("第一章 第一节 \"运动\"的描述", "第一章 第二节 速度与加速度"));

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/bxxApis/bxxalbumaudio/getaudiobyalbumId", ex -> {
            Map<String, String> form = form(ex);
            String id = form.getOrDefault("albumid", "");
            String list = list(ALBUMS.get(id), form.get("order"), (n, t) -> "{\"title\":" + quote(t)
                    + ",\"audiourl\":" + quote("http://www.baoxuexi.cn/audio/" + id + "/" + n + ".mp3") + "}");
            reply(ex, list == null ? "null" : "{\"audiolist\":" + list + "}");
        });
        server.createContext("/bxxApis/course/getChapterSectionInfo", ex -> {
            Map<String, String> form = form(ex);
            String list = list(COURSES.get(form.getOrDefault("courseId", "")), form.get("order"), (n, t) -> "{\"title\":" + quote(t) + "}");
            reply(ex, String.valueOf(list));
        });
        server.start();
        System.out.println("ApiServer listening on http://127.0.0.1:" + port);
    }

    static Map<String, String> form(HttpExchange ex) throws java.io.IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String list(List<String> titles, String order, BiFunction<Integer, String, String> item) {
        if (titles == null) {
            return null;
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            items.add(item.apply(i + 1, titles.get(i)));
        }
        if (!"1".equals(order)) {
            Collections.reverse(items);
        }
        return "[" + String.join(",", items) + "]";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void reply(HttpExchange ex, String data) throws java.io.IOException {
        byte[] out = ("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
