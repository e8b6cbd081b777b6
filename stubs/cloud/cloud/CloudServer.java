/*
 * Cloud stand-in (stubs/cloud): one HTTPS server on 127.0.0.1:443 in place of the firmware
 * service, the maker's provisioning service, the sign-in service and the device functions. The
 * hosts file stubs/cloud/hosts points their host names here. Its key and certificate are made by
 * keytool at the first start, at the trust store path that the runs use. State is kept in memory
 * and every answer is computed from the requests, the firmware folder (system property
 * "cloud.firmware": <device id>/<device type>/<version>.dfu) and the service-account key file.
 */
package cloud;

import Declarations.Constants;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class CloudServer {
	static final long TOKEN_LIFE_MS = 3600 * 1000L;
	/** Issued id tokens and when they were issued. */
	final Map<String, Long> tokens = new ConcurrentHashMap<>();
	/** Sign-in codes issued and not yet traded. */
	final Map<String, Boolean> codes = new ConcurrentHashMap<>();
	/** Devices registered with the maker's service, by device id. */
	final Map<String, JSONObject> makerDevices = new ConcurrentHashMap<>();
	/** Devices provisioned through the device functions, by serial number. */
	final Map<String, JSONObject> devices = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Cloud stand-in listening on https://127.0.0.1:443");
	}

	public static HttpsServer start() throws Exception {
		String store = System.getProperty("javax.net.ssl.trustStore");
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		if (!new File(store).exists()) {
			new File(store).getAbsoluteFile().getParentFile().mkdirs();
			String names = Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file"))).stream()
					.filter(l -> l.startsWith("127.0.0.1")).flatMap(l -> Arrays.stream(l.split("\\s+")).skip(1))
					.map(h -> "dns:" + h).collect(Collectors.joining(","));
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-keystore", store, "-storetype", "PKCS12", "-storepass", new String(password), "-alias", "cloud",
					"-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
					"-ext", "SAN=" + names + ",ip:127.0.0.1").inheritIO().start();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(store)) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		CloudServer cloud = new CloudServer();
		server.createContext("/", exchange -> {
			try {
				cloud.handle(exchange);
			} catch (Exception e) {
				e.printStackTrace();
				send(exchange, 500, new JSONObject().put("error", e.toString()));
			}
		});
		server.start();
		return server;
	}

	void handle(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath();
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		String[] parts = path.split("/");

		if (path.startsWith("/rest/")) {
			// firmware service and maker's provisioning: Basic credentials as the callers send them
			String basic = "Basic " + Base64.getEncoder().encodeToString((Constants.GCT_DEVICE_PROVISION_USERNAME + ":"
					+ Constants.GCT_DEVICE_PROVISION_PASSWORD).getBytes(StandardCharsets.UTF_8));
			if (!basic.equals(auth)) {
				send(ex, 401, new JSONObject().put("error", "Unauthorized"));
			} else if (path.startsWith("/rest/fware/")) {
				firmware(ex, path, query.get("deviceid"));
			} else if (path.equals("/rest/device/check")) {
				send(ex, 200, new JSONObject().put("message",
						makerDevices.containsKey(String.valueOf(query.get("deviceid"))) ? "Device Exists" : "Device not Found"));
			} else if (path.equals("/rest/device/provision")) {
				JSONObject device = new JSONObject(body);
				if (makerDevices.putIfAbsent(device.getString("deviceid"), device) != null) {
					send(ex, 409, new JSONObject().put("message", "Device Exists"));
				} else {
					send(ex, 201, new JSONObject().put("message", "Device created"));
				}
			} else {
				send(ex, 404, new JSONObject().put("error", "Not found"));
			}
		} else if (path.equals("/auth")) {
			// sign-in page: sends the browser back to the local listener with a fresh code
			String code = UUID.randomUUID().toString().replace("-", "");
			codes.put("4/" + code, true);
			ex.getResponseHeaders().add("Location", query.get("redirect_uri") + "?code=4%2F" + code + "&scope=openid");
			ex.sendResponseHeaders(302, -1);
			ex.close();
		} else if (path.equals("/token")) {
			JSONObject request = new JSONObject(body);
			String grant = request.optString("grant_type");
			boolean granted = grant.equals("urn:ietf:params:oauth:grant-type:jwt-bearer") ? signedByServiceAccount(request.optString("assertion"))
					: grant.equals("authorization_code") && codes.remove(request.optString("code")) != null;
			if (!granted) {
				send(ex, 400, new JSONObject().put("error", "invalid_grant"));
			} else {
				String token = UUID.randomUUID().toString();
				tokens.put(token, System.currentTimeMillis());
				send(ex, 200, new JSONObject().put("id_token", token).put("token_type", "Bearer").put("expires_in", 3600));
			}
		} else if (path.equals("/tokeninfo")) {
			long left = secondsLeft(query.get("id_token"));
			send(ex, left > 0 ? 200 : 400, left > 0 ? new JSONObject().put("expires_in", left)
					: new JSONObject().put("error", "invalid_token"));
		} else if (auth == null || !auth.startsWith("Bearer ") || secondsLeft(auth.substring(7)) <= 0) {
			send(ex, 403, new JSONObject().put("error", "Forbidden"));
		} else {
			deviceFunction(ex, parts, body.isEmpty() ? new JSONObject() : new JSONObject(body));
		}
	}

	void firmware(HttpExchange ex, String path, String deviceId) throws Exception {
		File folder = new File(System.getProperty("cloud.firmware"), String.valueOf(deviceId));
		Pattern number = Pattern.compile("\\d+");
		Comparator<File> byVersion = Comparator.comparing(f -> number.matcher(f.getName())
				.replaceAll(m -> String.format("%012d", Long.parseLong(m.group()))));
		File newest = null;
		if (deviceId != null && folder.isDirectory()) {
			try (Stream<java.nio.file.Path> files = Files.walk(folder.toPath(), 2)) {
				newest = files.map(java.nio.file.Path::toFile).filter(f -> f.getName().endsWith(".dfu"))
						.max(byVersion).orElse(null);
			}
		}
		if (newest == null) {
			send(ex, 404, new JSONObject().put("error", "Unknown device " + deviceId));
		} else if (path.endsWith("/getVersion")) {
			send(ex, 200, new JSONObject().put("firmware-version", newest.getName().replaceAll("\\.dfu$", ""))
					.put("device-type", newest.getParentFile().getName()));
		} else if (path.endsWith("/download")) {
			byte[] file = Files.readAllBytes(newest.toPath());
			String checksum = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(file));
			ex.getResponseHeaders().add("Content-Disposition",
					"attachment; filename=\"" + newest.getName() + "\"; checksum=\"" + checksum + "\"");
			ex.sendResponseHeaders(200, file.length);
			ex.getResponseBody().write(file);
			ex.close();
		} else {
			send(ex, 404, new JSONObject().put("error", "Not found"));
		}
	}

	/** provisionDevice/<type>/<serial>, retrieveDeviceId/<serial>, regenerateDeviceCredentials/<serial>, getDeviceStatus/<serial>, getDeviceId/<serial> */
	void deviceFunction(HttpExchange ex, String[] parts, JSONObject request) throws IOException {
		String function = parts.length > 1 ? parts[1] : "";
		String serial = parts[parts.length - 1];
		JSONObject device = devices.get(serial);
		if (function.equals("provisionDevice") && parts.length == 4) {
			if (device != null) {
				send(ex, 500, new JSONObject().put("error", "Device " + serial + " is already provisioned"));
				return;
			}
			device = new JSONObject().put("id", UUID.randomUUID().toString()).put("deviceType", parts[2])
					.put("publicKey", request.optString("publicKey")).put("associationCode", associationCode());
			devices.put(serial, device);
			send(ex, 200, new JSONObject().put("id", device.get("id")).put("associationCode", device.get("associationCode")));
		} else if (device == null) {
			send(ex, 500, new JSONObject().put("error", "Device " + serial + " not found"));
		} else if (function.equals("retrieveDeviceId")) {
			boolean matches = device.getString("publicKey").equals(request.optString("publicKey"));
			send(ex, matches ? 200 : 500, matches ? new JSONObject().put("id", device.get("id"))
					: new JSONObject().put("error", "Public key does not match"));
		} else if (function.equals("regenerateDeviceCredentials")) {
			device.put("publicKey", request.optString("publicKey")).put("associationCode", associationCode());
			send(ex, 200, new JSONObject().put("id", device.get("id")).put("associationCode", device.get("associationCode")));
		} else if (function.equals("getDeviceStatus")) {
			send(ex, 200, new JSONObject().put("id", device.get("id")).put("serialNumber", serial)
					.put("provisioningState", "PROVISIONED"));
		} else if (function.equals("getDeviceId")) {
			send(ex, 200, new JSONObject().put("id", device.get("id")).put("deviceType", device.get("deviceType")));
		} else {
			send(ex, 404, new JSONObject().put("error", "Not found"));
		}
	}

	/** A JWT signed with the service-account key of the key file, by that account. */
	boolean signedByServiceAccount(String assertion) {
		try (InputStream in = new FileInputStream(System.getProperty("cloud.serviceAccount", Constants.SERVICE_ACCOUNT_KEY_FILE))) {
			ServiceAccountCredentials account = ServiceAccountCredentials.fromStream(in);
			RSAPrivateCrtKey key = (RSAPrivateCrtKey) account.getPrivateKey();
			RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
					.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
			JWT.require(Algorithm.RSA256(publicKey, null)).withIssuer(account.getClientEmail()).build().verify(assertion);
			return true;
		} catch (Exception e) {
			System.out.println("JWT refused: " + e);
			return false;
		}
	}

	long secondsLeft(String token) {
		Long issued = token == null ? null : tokens.get(token);
		return issued == null ? 0 : (issued + TOKEN_LIFE_MS - System.currentTimeMillis()) / 1000;
	}

	static String associationCode() {
		return UUID.randomUUID().toString().substring(0, 8).toUpperCase();
	}

	static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return values;
	}

	static void send(HttpExchange ex, int status, JSONObject body) throws IOException {
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", "application/json");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
