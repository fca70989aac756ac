// Stands in for the lending platform's backend: a JDK HTTP server on this machine's loopback
// address that answers the app's calls from state kept in memory (see State and Api).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** Answers one path: a Map or List is sent as JSON, a Reply as it is. */
    interface Handler {
        Object handle(Request req) throws IOException;
    }

    static class Request {
        final String path;
        /** Query string and form-encoded body together. */
        final Map<String, String> params;
        /** The base URL the client used, ending in "/". */
        final String base;

        Request(String path, Map<String, String> params, String base) {
            this.path = path;
            this.params = params;
            this.base = base;
        }

        /** A parameter, "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    static class Reply {
        final String contentType;
        final byte[] body;

        Reply(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    final State state = new State();
    /** Exact paths ("App/tot"), and prefixes ending in "/" ("web/") for a first path segment. */
    final Map<String, Handler> routes = new HashMap<>();
    /** The requests being served at this moment. */
    private final AtomicInteger busy = new AtomicInteger();
    private HttpServer server;

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        new Api(s.state).register(s);
        new AccountApi(s.state).register(s);
        new PayGateway().register(s);
        new MineApi(s.state).register(s);
        new MoneyApi(s.state).register(s);
        new LoanApi(s.state).register(s);
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("Stub server running at " + s.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for this mobile, or null. */
    public String lastSmsCode(String mobile) {
        return state.smsCodes.get(mobile);
    }

    /** The last password sent by SMS to this mobile (a reset pay password), or null. */
    public String lastSmsPassword(String mobile) {
        return state.smsPasswords.get(mobile);
    }

    /** The last picture code made for this access token, or null. */
    public String lastCaptcha(String at) {
        return state.captchas.get(at);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** How many requests are being served at this moment. */
    public int busy() {
        return busy.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";

            Handler h = routes.get(path);
            if (h == null && path.indexOf('/') > 0) h = routes.get(path.substring(0, path.indexOf('/') + 1));
            Object answer;
            if (h == null) {
                System.out.println("[stub server] unknown path: " + ex.getRequestMethod() + " /" + path + " " + params);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("r", 0);
                m.put("msg", "unknown path");
                answer = m;
            } else {
                answer = h.handle(new Request(path, params, base));
            }
            Reply reply = answer instanceof Reply ? (Reply) answer
                    : new Reply("application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(200, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
            busy.decrementAndGet();
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
