// Stand-in for the online sticker and GIF store (the service UnzipTask.serviceUrl names), on the JDK's HTTP server.
// Run: java stubs/server/src/stickerstore/StickerStoreServer.java <folder> <port>   (folder: <type>/<pack>.png + .zip)
package stickerstore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;

public class StickerStoreServer {

	/**
	 * GET /list?key=K&type=T answers a JSON array of {imageUrl, zipUrl}, one for each T/<pack>.zip,
	 * for a non-empty key and an existing type; any other path is a file under the folder.
	 */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				byte[] body = null;
				if (path.equals("/list")) {
					String key = param(ex, "key"), type = param(ex, "type");
					File[] zips = new File(folder, type).listFiles();
					if (!key.isEmpty() && type.matches("\\w+") && zips != null) {
						Arrays.sort(zips);
						String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + type + "/";
						StringBuilder json = new StringBuilder("[");
						for (File zip : zips) {
							String name = zip.getName();
							if (!name.endsWith(".zip"))
								continue;
							name = name.substring(0, name.length() - 4);
							json.append(json.length() > 1 ? "," : "").append("{\"imageUrl\":\"").append(base).append(name)
									.append(".png\",\"zipUrl\":\"").append(base).append(name).append(".zip\"}");
						}
						body = json.append("]").toString().getBytes("UTF-8");
					}
				} else {
					File file = new File(folder, path).getCanonicalFile();
					if (file.isFile() && file.getPath().startsWith(folder.getCanonicalPath() + File.separator))
						body = Files.readAllBytes(file.toPath());
				}
				ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				OutputStream out = ex.getResponseBody();
				if (body != null)
					out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	static String param(HttpExchange ex, String name) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(name + "="))
				return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
		}
		return "";
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Sticker store stand-in: http://127.0.0.1:" + server.getAddress().getPort() + "/list");
	}
}
