// Stand-in for the app's API server: see README.
package apiserver;

import com.example.newmidou.bean.AdmissionsList.DataDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;

public class ApiServer {

	private final Map<String, List<DataDTO>> mLists;
	private final String mToken;
	private final HttpServer mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

	public ApiServer(String token, String listsByPathJson) throws IOException {
		mToken = token;
		mLists = new Gson().fromJson(listsByPathJson, new TypeToken<Map<String, List<DataDTO>>>() { }.getType());
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	public String url() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
	}

	public void stop() {
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath().substring(1);
		Map<String, Integer> query = new HashMap<>();
		for (String pair : uri.getQuery().split("&")) {
			query.put(pair.split("=")[0], Integer.valueOf(pair.split("=")[1]));
		}
		Map<String, Object> body = new HashMap<>();
		int status = 200;
		if (!path.endsWith("record") && !mToken.equals(exchange.getRequestHeaders().getFirst("authentication"))) {
			status = 401;
		} else if (path.equals("praise")) {
			mLists.values().forEach(list -> list.stream().filter(item -> item.getId() == query.get("id"))
					.forEach(item -> item.setPraise(query.get("praised"))));
			body.put("message", query.get("praised") == 1 ? "praised" : "praise taken back");
		} else {
			int pageSize = query.get("pageSize");
			body.put("data", mLists.getOrDefault(path, new ArrayList<>()).stream()
					.filter(item -> !query.containsKey("type") || item.getType() == query.get("type"))
					.skip((query.get("pageNum") - 1L) * pageSize).limit(pageSize).collect(Collectors.toList()));
		}
		byte[] bytes = new Gson().toJson(body).getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
