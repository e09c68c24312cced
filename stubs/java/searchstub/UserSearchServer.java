// Stand-in for the remote user-search endpoint the screens ask (/web/search/topsearch/ on the
// web). A loopback HTTP server answering that path from a local JSON file of invented users.
package searchstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Serves GET /web/search/topsearch/?query=Q with
 * {"users":[{"user":{"username","full_name","profile_pic_url","is_verified"}}]} for the users of
 * the data file (a JSON array of such user objects) whose username or full name holds Q, ignoring
 * case. An empty query gives an empty list; any other path gives 404.
 */
public class UserSearchServer {

    public static final String SEARCH_PATH = "/web/search/topsearch/";

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private UserSearchServer() {
    }

    /**
     * Reads the data file and starts the server on 127.0.0.1:port (0 picks a free port; see
     * getAddress().getPort()). Stop it with stop(0).
     */
    public static HttpServer start(int port, File usersFile) throws IOException {
        final JsonArray users;
        Reader reader = new InputStreamReader(new FileInputStream(usersFile), UTF_8);
        try {
            users = new Gson().fromJson(reader, JsonArray.class);
        } finally {
            reader.close();
        }
        if (users == null) {
            throw new IOException("No users in " + usersFile);
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    if (!SEARCH_PATH.equals(exchange.getRequestURI().getPath())) {
                        exchange.sendResponseHeaders(404, -1);
                    } else if (!"GET".equals(exchange.getRequestMethod())) {
                        exchange.sendResponseHeaders(405, -1);
                    } else {
                        String query = queryParameter(exchange.getRequestURI().getRawQuery());
                        byte[] body = search(users, query).toString().getBytes(UTF_8);
                        exchange.getResponseHeaders().set("Content-Type",
                                "application/json; charset=utf-8");
                        exchange.sendResponseHeaders(200, body.length);
                        OutputStream out = exchange.getResponseBody();
                        out.write(body);
                        out.close();
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    /**
     * The URL-decoded value of the "query" parameter, or "" when it is absent.
     */
    private static String queryParameter(String rawQuery) throws IOException {
        if (rawQuery == null) {
            return "";
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            if (URLDecoder.decode(name, "UTF-8").equals("query")) {
                return equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            }
        }
        return "";
    }

    private static JsonObject search(JsonArray users, String query) {
        JsonArray found = new JsonArray();
        if (!query.isEmpty()) {
            String needle = query.toLowerCase(Locale.ROOT);
            for (JsonElement element : users) {
                JsonObject user = element.getAsJsonObject();
                if (holds(user, "username", needle) || holds(user, "full_name", needle)) {
                    JsonObject entry = new JsonObject();
                    entry.add("user", user);
                    found.add(entry);
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("users", found);
        return response;
    }

    private static boolean holds(JsonObject user, String field, String needle) {
        JsonElement value = user.get(field);
        return value != null && !value.isJsonNull()
                && value.getAsString().toLowerCase(Locale.ROOT).contains(needle);
    }

    /**
     * args[0]: port (default 8080); args[1]: data file (default stubs/search-users.json). Prints
     * the URL prefix to set as the screens' searchUrl and keeps serving until stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File usersFile = new File(args.length > 1 ? args[1] : "stubs/search-users.json");
        HttpServer server = start(port, usersFile);
        System.out.println("User search server on port " + server.getAddress().getPort()
                + ", users from " + usersFile.getAbsolutePath());
        System.out.println("searchUrl: http://127.0.0.1:" + server.getAddress().getPort()
                + SEARCH_PATH + "?context=blended&query=");
        System.out.flush();
        // The server's own thread does the serving; this one just waits.
        Thread.currentThread().join();
    }
}
