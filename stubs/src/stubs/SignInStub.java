/*
 * Stand-in for the OpenID Connect sign-in service, served by DictionaryStub's server: the
 * authorize and token endpoints that LoginActivity and HomeFragment reach through AppAuth. It
 * signs in one user, checks the client secret, and issues random access tokens that expire after
 * accessTokenSeconds, refresh tokens, and unsigned id tokens with the user's name and email.
 */
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignInStub {

    public static final String CLIENT_SECRET = "myClientSecret";
    public static final String USER_NAME = "Arta Krasniqi";
    public static final String USER_EMAIL = "arta@example.com";

    /** How long an access token issued from now on stays live. */
    public volatile long accessTokenSeconds = 3600;

    private final String issuer;
    /** Authorization code to the authorize request's parameters; each code is used once. */
    private final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();
    /** Refresh token to the client id it was issued to. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Access token to the time it expires, in milliseconds. */
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    SignInStub(String issuer) {
        this.issuer = issuer;
    }

    public boolean isLive(String accessToken) {
        Long expiry = accessTokens.get(accessToken);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    /**
     * Unlike a real OpenID Connect provider, no sign-in page is shown and neither the client id
     * nor the redirect URI is checked; each request is redirected at once with a new code, and
     * state is added, empty, even when none was sent.
     */
    void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> request = DictionaryStub.params(exchange.getRequestURI().getRawQuery());
        String code = newToken();
        codes.put(code, request);
        exchange.getResponseHeaders().set("Location", request.get("redirect_uri") + "?code=" + code
                + "&state=" + URLEncoder.encode(request.getOrDefault("state", ""), StandardCharsets.UTF_8));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = DictionaryStub.params(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String clientId = form.get("client_id");
        if (!CLIENT_SECRET.equals(form.get("client_secret"))) {
            DictionaryStub.send(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        String grant = form.get("grant_type");
        if ("authorization_code".equals(grant)) {
            // Unlike a provider that uses PKCE, any code_challenge from the authorize request is
            // never checked against a code_verifier, and codes never expire.
            Map<String, String> request = codes.remove(form.getOrDefault("code", ""));
            if (request == null || !request.get("client_id").equals(clientId)) {
                DictionaryStub.send(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            String refreshToken = newToken();
            refreshTokens.put(refreshToken, clientId);
            answer.addProperty("refresh_token", refreshToken);
            answer.addProperty("id_token", idToken(clientId, request.get("nonce")));
        } else if ("refresh_token".equals(grant) && clientId != null
                && clientId.equals(refreshTokens.get(form.getOrDefault("refresh_token", "")))) {
            answer.addProperty("id_token", idToken(clientId, null));
        } else {
            DictionaryStub.send(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        String accessToken = newToken();
        accessTokens.put(accessToken, System.currentTimeMillis() + accessTokenSeconds * 1000);
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", accessTokenSeconds);
        DictionaryStub.send(exchange, 200, answer.toString());
    }

    private String idToken(String clientId, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", USER_EMAIL);
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        if (nonce != null) {
            claims.addProperty("nonce", nonce);
        }
        claims.addProperty("name", USER_NAME);
        claims.addProperty("email", USER_EMAIL);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // The id token is unsigned (alg none and an empty signature part), where a real provider
        // signs it.
        return base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
