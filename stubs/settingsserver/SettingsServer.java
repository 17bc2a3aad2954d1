// Stand-in for the remote ad settings server, which can't be had here: a small HTTP server on this
// machine that answers the path of Utils.main_api_adver with a settings file, read anew for each
// request. Any other path gets 404.
package settingsserver;

import com.myads.app_advertise.Intertial.constant.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public class SettingsServer {
    private final HttpServer server;

    public SettingsServer(final Path settingsFile) throws IOException {
        URI uri = URI.create(Utils.main_api_adver);
        server = HttpServer.create(new InetSocketAddress(Utils.host, uri.getPort()), 0);
        server.createContext(uri.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(settingsFile);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
