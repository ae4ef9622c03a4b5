/*
 * Stand-in for the dictionary REST service that the app reaches through RetrofitService, for the
 * tests and local runs. It serves https on localhost with the self-signed certificate in
 * stubs/localhost.p12, answers from the terms in stubs/terms.json, and hosts the sign-in
 * stand-in (SignInStub) in the same server. A call without a live access token from SignInStub
 * gets 401. Start it alone with: java ... stubs.DictionaryStub [port] (see the README).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DictionaryStub {

    private static final Gson GSON = new Gson();

    public final SignInStub signIn;
    /** The suggestions received, in order. */
    public final List<JsonObject> suggestions = new ArrayList<>();
    /** How many calls were refused for want of a live access token. */
    public final AtomicInteger refused = new AtomicInteger();

    private final JsonArray terms;
    private final HttpsServer server;
    private final Random random = new Random();

    /** Starts serving on the given port of localhost; 0 takes a free one. */
    public DictionaryStub(int port) throws Exception {
        try (FileReader reader = new FileReader("stubs/terms.json", StandardCharsets.UTF_8)) {
            terms = GSON.fromJson(reader, JsonArray.class);
        }
        char[] password = "changeit".toCharArray(); // the same as the trust store password in pom.xml
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        signIn = new SignInStub(baseUrl());
        server.createContext("/authorize", signIn::authorize);
        server.createContext("/token", signIn::token);
        server.createContext("/api/", this::api);
        server.start();
    }

    public String baseUrl() {
        return "https://localhost:" + server.getAddress().getPort() + "/";
    }

    private void api(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !signIn.isLive(auth.substring(7))) {
            refused.incrementAndGet();
            send(exchange, 401, "{}");
            return;
        }
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String query = params(exchange.getRequestURI().getRawQuery()).getOrDefault("q", "").toLowerCase();
        switch (path) {
            case "fjala/random":
                send(exchange, 200, terms.get(random.nextInt(terms.size())).toString());
                return;
            case "fjala/search":
                JsonArray found = new JsonArray();
                for (JsonElement term : terms) {
                    JsonObject t = term.getAsJsonObject();
                    // An empty text, as the SearchView's close button leaves, matches nothing.
                    if (!query.isEmpty()
                            && (eng(t).toLowerCase().contains(query) || alb(t).toLowerCase().contains(query))) {
                        JsonObject row = new JsonObject();
                        row.add("id", t.get("id"));
                        row.add("engTerm", t.get("engTerm"));
                        row.add("albTerm", t.get("albTerm"));
                        found.add(row);
                    }
                }
                send(exchange, 200, found.toString());
                return;
            case "fjala/exact":
                for (JsonElement term : terms) {
                    JsonObject t = term.getAsJsonObject();
                    if (eng(t).equalsIgnoreCase(query) || alb(t).equalsIgnoreCase(query)) {
                        send(exchange, 200, t.toString());
                        return;
                    }
                }
                break;
            case "sugjerim":
                JsonObject suggestion = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(),
                        StandardCharsets.UTF_8), JsonObject.class);
                boolean kept = suggestion.has("fjala") && !suggestion.get("fjala").getAsString().trim().isEmpty();
                if (kept) {
                    suggestions.add(suggestion);
                }
                send(exchange, 200, String.valueOf(kept));
                return;
            default:
                for (JsonElement term : terms) {
                    if (path.equals("fjala/" + term.getAsJsonObject().get("id").getAsString())) {
                        send(exchange, 200, term.toString());
                        return;
                    }
                }
        }
        send(exchange, 404, "{}");
    }

    private static String eng(JsonObject term) {
        return term.get("engTerm").getAsString();
    }

    private static String alb(JsonObject term) {
        return term.get("albTerm").getAsString();
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Decodes a query string or form body into its parameters. */
    static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    public static void main(String[] args) throws Exception {
        DictionaryStub stub = new DictionaryStub(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Dictionary and sign-in stand-in at " + stub.baseUrl());
    }
}
