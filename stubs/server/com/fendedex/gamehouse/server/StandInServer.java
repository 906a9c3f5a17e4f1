/*
 * Stand-in for the app's API server (DataAssembly.NEW_URL, api.php?act=...) and for the barcode
 * lookup host named in DataAssembly.getgoodname (/jhbar/bar), neither of which can be had here.
 * It listens on 127.0.0.1:80 inside the test or start JVM (stubs/hosts maps the barcode host to
 * this machine) and works out each answer from the request and stubs/server/data.json.
 */
package com.fendedex.gamehouse.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

	/** What DataAssembly.NEW_URL is set to, so that the app asks this server. */
	public static final String API_URL = "http://127.0.0.1/api.php?";

	static final int PAGE_SIZE = 4;

	static HttpServer server;

	final JSONObject data;

	StandInServer(JSONObject data) {
		this.data = data;
	}

	/** Starts the server once per JVM; a later call finds the port taken and leaves it running. */
	public static synchronized void start() throws IOException, JSONException {
		if (server != null) {
			return;
		}
		String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
				StandardCharsets.UTF_8);
		final StandInServer standIn = new StandInServer(new JSONObject(json));
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", exchange -> standIn.handle(exchange));
		server.start();
	}

	void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		JSONObject body = null;
		try {
			if (path.equals("/api.php")) {
				body = api(query);
			} else if (path.equals("/jhbar/bar")) {
				body = barcode(query.get("barcode"));
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The answer to one api.php request, or null for an act this server does not know. */
	JSONObject api(Map<String, String> query) throws JSONException {
		String act = String.valueOf(query.get("act"));
		switch (act) {
			case "hot":
				return products(page(goods("hot", query.get("type")), query.get("p")));
			case "sea_shop":
				return products(page(goods("sea", query.get("type")), query.get("p")));
			case "search_category":
				return products(page(goods("cat_id", query.get("cat_id")), query.get("p")));
			case "c_price":
				return products(otherMalls(query.get("product_id")));
			case "search":
				return products(page(search(String.valueOf(query.get("q"))), query.get("p")));
			case "activity":
				JSONArray groups = data.getJSONObject("activity").optJSONArray(String.valueOf(query.get("type")));
				return products(groups == null ? new JSONArray() : groups);
			case "category":
				return new JSONObject().put("list",
						new JSONObject().put("second", data.getJSONArray("categories")));
			case "keywork":
				JSONArray list = new JSONArray();
				JSONArray keywords = data.getJSONArray("keywords");
				for (int i = 0; i < keywords.length(); i++) {
					list.put(new JSONObject().put("name", keywords.getString(i)));
				}
				return new JSONObject().put("suggest", new JSONObject().put("list", list));
			default:
				return null;
		}
	}

	/** The goods whose field equals the value, or whose array field holds it. */
	List<JSONObject> goods(String field, String value) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray goods = data.getJSONArray("goods");
		for (int i = 0; i < goods.length(); i++) {
			JSONObject good = goods.getJSONObject(i);
			Object held = good.opt(field);
			if (held instanceof JSONArray) {
				JSONArray array = (JSONArray) held;
				for (int j = 0; j < array.length(); j++) {
					if (array.get(j).toString().equals(value)) {
						found.add(good);
					}
				}
			} else if (held != null && held.toString().equals(value)) {
				found.add(good);
			}
		}
		return found;
	}

	/** The same goods as product_id, sold in the other malls. */
	List<JSONObject> otherMalls(String productId) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject good : goods("product_id", productId)) {
			for (JSONObject same : goods("group", good.getString("group"))) {
				if (!same.getString("product_id").equals(productId)) {
					found.add(same);
				}
			}
		}
		return found;
	}

	/** Goods whose title holds the keyword, the dearest first. */
	List<JSONObject> search(String keyword) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray goods = data.getJSONArray("goods");
		for (int i = 0; i < goods.length(); i++) {
			if (goods.getJSONObject(i).getString("itemTitle").contains(keyword)) {
				found.add(goods.getJSONObject(i));
			}
		}
		found.sort((a, b) -> Double.compare(b.optDouble("price"), a.optDouble("price")));
		return found;
	}

	/** Page p (from 1) of the list, PAGE_SIZE goods at the most; empty past the end. */
	static JSONArray page(List<JSONObject> goods, String p) {
		int page = p == null ? 1 : Integer.parseInt(p);
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < goods.size() && i < page * PAGE_SIZE; i++) {
			items.put(goods.get(i));
		}
		return items;
	}

	static JSONObject products(Object items) throws JSONException {
		if (items instanceof List) {
			items = new JSONArray((List<?>) items);
		}
		return new JSONObject().put("products", new JSONObject().put("items", items));
	}

	/** The goods name for a barcode, or a nonzero error_code when the data does not know it. */
	JSONObject barcode(String code) throws JSONException {
		String name = data.getJSONObject("barcodes").optString(String.valueOf(code), null);
		if (name == null) {
			return new JSONObject().put("error_code", 1).put("reason", "未查询到该条码");
		}
		return new JSONObject().put("error_code", 0).put("result",
				new JSONObject().put("summary", new JSONObject().put("barcode", code).put("name", name)));
	}

	static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}
}
