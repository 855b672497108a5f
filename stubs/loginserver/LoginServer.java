/*
 * Stand-in for the game's login server, which can't be had here. A small HTTP server on this
 * machine, at the address that Config's AuthUrl names, answers the shell's second-auth POST from
 * what was posted: the game's user id, a token derived from the account and the session, and the
 * account's name, session and channel.
 */
package loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginServer implements HttpHandler {

    /** Starts the server at the host, port and path of authUrl. */
    public static HttpServer start(String authUrl) throws IOException {
        URI uri = URI.create(authUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), new LoginServer());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
            }
        }
        String uid = form.get("uid");
        String sessionId = form.get("sessionid");
        String channel = form.get("channel_id");
        int status = 400;
        String answer = "uid and sessionid are required";
        if (uid != null && !uid.isEmpty() && sessionId != null && !sessionId.isEmpty()) {
            try {
                answer = new JSONObject()
                        .put("userId", channel + "_" + uid)
                        .put("access_token", token(uid + ":" + sessionId + ":" + channel))
                        .put("userName", form.get("userName"))
                        .put("sessionid", sessionId)
                        .put("channelKey", channel)
                        .toString();
                status = 200;
            } catch (JSONException e) {
                status = 500;
                answer = e.getMessage();
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String token(String account) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(account.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
