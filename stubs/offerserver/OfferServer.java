// Stand-in for the offer server that MainActivity.serverUrl names: on loopback, answers a POST that
// carries the form field packagename with a JSON file of offers ({"data":[{"AppName","PkgName","AppIcon"}]}).
package offerserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class OfferServer {

    // Serves the offers file at the given port (0 = any free port) and returns the URL to post to.
    public static String start(Path offers, int port) throws IOException {
        byte[] body = Files.readAllBytes(offers);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean ok = exchange.getRequestMethod().equals("POST") && ("&" + form).contains("&packagename=");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(ok ? 200 : 400, ok ? body.length : -1);
            if (ok) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // java -cp target/classes offerserver.OfferServer <offers.json> [port]
    public static void main(String[] args) throws IOException {
        System.out.println(start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
