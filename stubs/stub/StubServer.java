/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine (plain
 * JDK) that keeps writers, follows, posts, likes, comments, drafts, notifications, messages and
 * textures in memory, seeded with a few of each, and answers every endpoint of UrlList from that
 * state. POST /api/<name> takes the form fields the app sends and answers JSON in the shapes the app
 * parses; GET serves the pictures it holds (seeded ones are plain colour squares, uploaded ones are
 * kept as sent). Liking, commenting, following and messaging add a notification for the other writer.
 * The tagged-user lookup is sent the caption alone, so it matches the caption's last word, when it
 * starts with "@", against all writers.
 * Run on its own: java stubs/stub/StubServer.java [port]     (8080, where UrlList.BASE_URL points)
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class StubServer {

    public static class Writer {
        public final int id;
        public final String username, genId;
        public final Set<Integer> follows = new HashSet<>();

        Writer(int id, String username, String genId) {
            this.id = id;
            this.username = username;
            this.genId = genId;
        }

        String image() {
            return "images/profile_" + genId + ".png";
        }
    }

    public static class Post {
        public final int id, userId;
        public final String title, body, content, image, datetime;
        public final Set<Integer> likes = new HashSet<>();
        public final List<Line> comments = new ArrayList<>();

        Post(int id, int userId, String title, String body, String content, String image, String datetime) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.body = body;
            this.content = content;
            this.image = image;
            this.datetime = datetime;
        }
    }

    /** A comment (to is the post) or a chat message (to is the writer). */
    public record Line(int from, int to, String text) {
    }

    public record Note(int to, int from, int postId, String status, String text, String date, String time) {
    }

    public record Draft(int userId, String title, String body, String content) {
    }

    public final Map<Integer, Writer> writers = new TreeMap<>();
    public final Map<Integer, Post> posts = new TreeMap<>();
    public final List<Line> messages = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<Draft> drafts = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> textures = new ArrayList<>();
    private int nextPost;
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Forgets all changes and seeds the state again. */
    public synchronized void reset() {
        writers.clear();
        posts.clear();
        messages.clear();
        notes.clear();
        drafts.clear();
        files.clear();
        textures.clear();
        nextPost = 1;
        String[][] seed = {{"Asha Rao", "asha"}, {"Ben Cole", "ben"}, {"Chen Li", "chen"}, {"Dara Okafor", "dara"}};
        for (String[] w : seed) {
            Writer writer = new Writer(writers.size() + 1, w[0], w[1]);
            writers.put(writer.id, writer);
            files.put(writer.image(), png(0x5C6BC0 + writer.id * 0x203000));
        }
        writers.get(1).follows.add(2);
        writers.get(2).follows.add(1);
        writers.get(3).follows.add(1);
        addPost(2, "Morning", "The kettle sings before the birds do.", "#sunrise with @asha", "2026-12-01 08:00").likes.add(3);
        addPost(3, "Rain", "Every window is a drum tonight.", "#rain #poetry", "2026-12-02 21:30").likes.addAll(List.of(2, 4));
        addPost(1, "First words", "Ink remembers what the hand forgets.", "#poetry", "2026-12-03 10:15").likes.add(2);
        addPost(4, "Tea", "Steam writes on the cold air.", "#tea for @chen", "2026-12-04 16:45");
        posts.get(3).comments.add(new Line(2, 3, "Lovely, @chen should read this"));
        messages.add(new Line(2, 1, "Hello Asha"));
        notes.add(new Note(1, 2, 3, "like", "liked your post", "2026-12-05", "09:00"));
        notes.add(new Note(1, 2, 3, "comment", "commented on your post", "2026-12-05", "09:05"));
        notes.add(new Note(1, 2, 0, "chat", "sent you a message", "2026-12-05", "09:10"));
        notes.add(new Note(1, 3, 0, "follow", "started following you", "2026-12-05", "09:15"));
        drafts.add(new Draft(1, "Unfinished", "A line to keep", "#draft"));
        String[][] designs = {{"lobster", "#FFF3E0", "#80000000", "#FFFFFF"}, {"dancing", "#E3F2FD", "", "#0D47A1"},
                {"roboto", "#E8F5E9", "#FFFFFF", "#1B5E20"}};
        for (String[] d : designs) {
            String image = "images/texture_" + (textures.size() + 1) + ".png";
            files.put(image, png(Integer.parseInt(d[1].substring(1), 16)));
            textures.add(map("font_style", d[0], "bg_color", d[1], "text_bg_color", d[2], "image", image, "text_color", d[3]));
        }
    }

    /** A seeded post has a datetime and a drawn picture; an uploaded one (datetime null) is dated now. */
    private Post addPost(int userId, String title, String body, String content, String datetime) {
        int id = nextPost++;
        String image = "images/post_" + id + ".png";
        if (datetime != null) {
            files.put(image, png(0x8D6E63 + id * 0x101820));
        } else {
            image = "images/post_" + id + ".jpg";
            datetime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        }
        Post post = new Post(id, userId, title, body, content, image, datetime);
        posts.put(id, post);
        return post;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] out;
            if (path.startsWith("api/")) {
                Map<String, String> form = new HashMap<>();
                for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                    }
                }
                synchronized (this) {
                    out = json(answer(path.substring(4), form)).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                synchronized (this) {
                    out = files.get(path);
                }
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
            }
            if (out == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private Object answer(String name, Map<String, String> p) {
        int me = Integer.parseInt(p.getOrDefault("user_id", "0"));
        Post post = posts.get(Integer.parseInt(p.getOrDefault("post_id", "0")));
        Writer other = writerByGenId(p.getOrDefault("gen_id", p.get("other_user_gen_id")));
        switch (name) {
            case "post_draft":
                drafts.add(new Draft(me, p.get("title"), p.get("body"), p.get("content")));
                return map("error", false);
            case "draft_list":
                return list(drafts.stream().filter(d -> d.userId() == me)
                        .map(d -> map("title", d.title(), "body", d.body())));
            case "tagged_user_list": {
                String[] words = p.getOrDefault("username", "").trim().split("\\s+");
                String last = words[words.length - 1].toLowerCase();
                List<Object> found = writers.values().stream()
                        .filter(w -> last.startsWith("@") && (w.genId.startsWith(last.substring(1))
                                || w.username.toLowerCase().startsWith(last.substring(1))))
                        .map(this::writer).collect(Collectors.toList());
                return found.isEmpty() ? map("status", "false", "message", "Failed")
                        : map("status", "true", "message", "success", "data", found);
            }
            case "post_data":
                Post added = addPost(me, p.get("title"), p.get("body"), p.get("content"), null);
                files.put(added.image, Base64.getMimeDecoder().decode(p.get("image")));
                return map("error", false);
            case "show_notification":
                List<Object> shown = new ArrayList<>();
                for (int i = notes.size() - 1; i >= 0; i--) {
                    Note n = notes.get(i);
                    Writer from = writers.get(n.from());
                    if (n.to() == me) {
                        shown.add(map("username", from.username, "profile_image", from.image(), "sender_id", "" + from.id,
                                "notification", n.text(), "date", n.date(), "time", n.time(), "gen_id", from.genId,
                                "status", n.status(), "post_id", "" + n.postId()));
                    }
                }
                return map("error", false, "data", shown);
            case "like":
                if (!post.likes.remove(me)) {
                    post.likes.add(me);
                    notify(post.userId, me, post.id, "like", "liked your post");
                }
                return map("error", false);
            case "post_delete":
                boolean own = post != null && post.userId == me;
                if (own) {
                    posts.remove(post.id);
                }
                return map("status", "" + own);
            case "textures":
                return map("error", false, "data", textures);
            case "discover_posts":
                return posts(newest(), me);
            case "popular_posts":
                return posts(newest().sorted(Comparator.comparingInt((Post q) -> q.likes.size()).reversed()), me);
            case "timeline_posts":
                return posts(newest().filter(q -> writers.get(me).follows.contains(q.userId)), me);
            case "user_posts":
                return posts(newest().filter(q -> q.userId == other.id), me);
            case "tagged_posts":
                return posts(newest().filter(q -> q.content.contains("@" + other.genId)), me);
            case "post_detail":
                return map("error", false, "data", post(post, me));
            case "user_detail":
                return map("error", false, "data", writer(other));
            case "search":
                return search(p.get("search").trim().toLowerCase());
            case "follow":
                Set<Integer> follows = writers.get(me).follows;
                int followId = Integer.parseInt(p.get("follow_id"));
                boolean following = follows.add(followId);
                if (following) {
                    notify(followId, me, 0, "follow", "started following you");
                } else {
                    follows.remove(followId);
                }
                return map("error", false, "follow", following);
            case "show_comments":
                return lines(post.comments.stream());
            case "post_comment":
                post.comments.add(new Line(me, post.id, p.get("comment")));
                notify(post.userId, me, post.id, "comment", "commented on your post");
                return map("error", false);
            case "show_messages":
                return lines(messages.stream().filter(m -> m.from() == me && m.to() == other.id
                        || m.from() == other.id && m.to() == me));
            case "send_message":
                messages.add(new Line(me, other.id, p.get("comment")));
                notify(other.id, me, 0, "chat", "sent you a message");
                return map("error", false);
            default:
                return map("error", true);
        }
    }

    private Object search(String query) {
        List<Object> found = new ArrayList<>();
        if (query.startsWith("#")) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Post post : posts.values()) {
                Matcher tag = Pattern.compile("#\\w+").matcher(post.content.toLowerCase());
                while (tag.find()) {
                    if (tag.group().startsWith(query)) {
                        counts.merge(tag.group(), 1, Integer::sum);
                    }
                }
            }
            counts.forEach((tag, n) -> found.add(map("username", "", "content", tag, "count", "" + n, "profile_image", "")));
        } else {
            for (Writer w : writers.values()) {
                if (!query.isEmpty() && (w.username.toLowerCase().contains(query) || w.genId.contains(query))) {
                    found.add(writer(w));
                }
            }
        }
        return map("error", false, "data", found);
    }

    private void notify(int to, int from, int postId, String status, String text) {
        if (to != from) {
            LocalDateTime now = LocalDateTime.now();
            notes.add(new Note(to, from, postId, status, text, now.toLocalDate().toString(),
                    now.format(DateTimeFormatter.ofPattern("HH:mm"))));
        }
    }

    private Writer writerByGenId(String genId) {
        return writers.values().stream().filter(w -> w.genId.equals(genId)).findFirst().orElse(null);
    }

    private Map<String, Object> writer(Writer w) {
        return map("id", "" + w.id, "username", w.username, "gen_id", w.genId, "profile_image", w.image());
    }

    private Stream<Post> newest() {
        return posts.values().stream().sorted(Comparator.comparingInt((Post q) -> q.id).reversed());
    }

    private Object posts(Stream<Post> chosen, int me) {
        return list(chosen.map(q -> post(q, me)));
    }

    private Map<String, Object> post(Post q, int me) {
        Writer w = writers.get(q.userId);
        return map("id", "" + q.id, "user_id", "" + w.id, "username", w.username, "gen_id", w.genId,
                "profile_image", w.image(), "title", q.title, "body", q.body, "content", q.content, "image", q.image,
                "like_count", "" + q.likes.size(), "comment_count", "" + q.comments.size(),
                "like", q.likes.contains(me) ? "Liked" : "Unliked", "datetime", q.datetime);
    }

    private Object lines(Stream<Line> chosen) {
        return list(chosen.map(l -> map("gen_id", writers.get(l.from()).genId,
                "profile_image", writers.get(l.from()).image(), "comment", l.text())));
    }

    private static Object list(Stream<?> items) {
        return map("error", false, "data", items.collect(Collectors.toList()));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String json(Object value) {
        if (value instanceof Map<?, ?> map) {
            StringJoiner out = new StringJoiner(",", "{", "}");
            map.forEach((k, v) -> out.add(json(k) + ":" + json(v)));
            return out.toString();
        } else if (value instanceof Collection<?> items) {
            return items.stream().map(StubServer::json).collect(Collectors.joining(",", "[", "]"));
        } else if (value instanceof String text) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : text.toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return out.append('"').toString();
        }
        return String.valueOf(value);
    }

    /** A plain 120 x 120 square of one colour. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb & 0xFFFFFF));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
