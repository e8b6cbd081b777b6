package zaldaTor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Declarations.Constants;
import cloud.CloudServer;

import com.sun.net.httpserver.HttpsServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Keys, provisioning and tokens against the cloud stand-in. */
class CloudTest {
	static final String DEVICE_FUNCTIONS = "https://device-functions.example/";
	static HttpsServer cloud;
	TokenHandler handler = new TokenHandler();

	@BeforeAll
	static void start() throws Exception {
		cloud = CloudServer.start();
		GCProvision.createOpenSSLKeys();
	}

	@AfterAll
	static void stop() {
		cloud.stop(0);
	}

	@Test
	void deviceKeysAreMadeAndReadBack() throws Exception {
		String publicKey = GCProvision.readPubFile();
		assertTrue(publicKey.startsWith("-----BEGIN PUBLIC KEY-----\n"));
		assertTrue(publicKey.endsWith("-----END PUBLIC KEY-----\n"));
		assertTrue(GCProvision.readPriFile().startsWith("-----BEGIN EC PRIVATE KEY-----"));
	}

	@Test
	void devicesAreProvisionedWithTheMakersService() {
		GCProvision provision = new GCProvision();
		String device = "HS2-" + System.nanoTime();

		assertEquals("NOTFOUND", provision.checkDevice(device));
		assertEquals("created", provision.deviceExists(device, "hotswap"));
		assertEquals("FOUND", provision.checkDevice(device));
		assertEquals("NOTFOUND", provision.checkDevice("HS2-other"));
	}

	@Test
	void serviceAccountJwtIsTradedForAnIdTokenThatOnlyThatAccountGets() throws Exception {
		String token = new JWTTokenHandler().getIDToken();
		assertTrue(handler.isTokenActive(token));

		Path otherAccount = Files.createTempFile("account", ".json");
		Files.writeString(otherAccount, Files.readString(Path.of(Constants.SERVICE_ACCOUNT_KEY_FILE))
				.replace(Constants.JWT_TOKEN_ISS, "other@your-project.iam.gserviceaccount.com"));
		System.setProperty("cloud.serviceAccount", otherAccount.toString());
		try {
			assertEquals("", new JWTTokenHandler().getIDToken());
		} finally {
			System.clearProperty("cloud.serviceAccount");
		}
	}

	@Test
	void createTokenKeepsTheCachedTokenWhileItIsActive() throws Exception {
		TokenHandler.tokenId = null;
		String first = handler.createToken().getTokenID();

		assertFalse(first.isEmpty());
		assertEquals(first, handler.createToken().getTokenID());
		TokenHandler.tokenId = "no-longer-active";
		String next = handler.createToken().getTokenID();
		assertNotEquals("no-longer-active", next);
		assertTrue(handler.isTokenActive(next));
	}

	@Test
	void signInCodeIsTradedOnceForABearerToken() throws Exception {
		String code = handler.createServerSocket("https://oauth2.googleapis.com/auth?response_type=code&redirect_uri=http://localhost:"
				+ Constants.SERVERSOCKET_PORT);
		assertTrue(code.startsWith("4/"));

		TokenDetails details = new TokenDetails();
		details.setApiURL(Constants.JWT_TOKEN_AUD_URL);
		details.setCode(code);
		details.setClient_id("client-id");
		details.setClient_secret("client-secret");
		details.setRedirect_uri("http://localhost:" + Constants.SERVERSOCKET_PORT);
		details.setGrant_type("authorization_code");
		Token token = handler.createIDToken(details);
		assertEquals("Bearer", token.getTokenType());
		assertTrue(handler.isTokenActive(token.getTokenID()));
		assertNull(handler.createIDToken(details).getTokenID());
	}

	@Test
	void signInOnTheSecondPortGivesUpWhenNoRedirectComes() throws Exception {
		try (ServerSocket busy = new ServerSocket(8081)) {
			assertEquals("TIMEOUT", assertTimeoutPreemptively(Duration.ofMinutes(3),
					() -> handler.createServerSocket("https://oauth2.googleapis.com/no-redirect")));
		} finally {
			Constants.SERVERSOCKET_PORT = 8081;
		}
	}

	@Test
	void deviceFunctionsProvisionAndDescribeTheDevice() throws Exception {
		RestAPI api = new RestAPI();
		api.setToken(handler.createToken().getTokenID());
		String serial = "SN" + System.nanoTime();

		DeviceStatus provisioned = handler.provisionDevice(api, serial, "hotswap");
		assertEquals(200, provisioned.getStatusCode());
		assertNotNull(provisioned.getId());
		assertNotNull(provisioned.getAssosiation_code());
		assertEquals(500, handler.provisionDevice(api, serial, "hotswap").getStatusCode());
		assertEquals(provisioned.getId(), handler.retriveDeviceId(api, serial).getId());
		DeviceStatus regenerated = handler.regenerateDeviceCredentials(api, serial);
		assertEquals(provisioned.getId(), regenerated.getId());
		assertNotEquals(provisioned.getAssosiation_code(), regenerated.getAssosiation_code());

		api.setRestAPI(DEVICE_FUNCTIONS + "getDeviceStatus/" + serial);
		DeviceStatus status = handler.getDeviceStatus(api);
		assertEquals(serial, status.getSerialNumber());
		assertEquals("PROVISIONED", status.getProvisioningState());
		api.setRestAPI(DEVICE_FUNCTIONS + "getDeviceId/" + serial);
		Device device = handler.getDeviceID(api);
		assertEquals(provisioned.getId(), device.getId());
		assertEquals("hotswap", device.getDeviceType());
	}

	@Test
	void deviceFunctionsRefuseOtherTokensAndUnknownDevices() throws Exception {
		RestAPI api = new RestAPI();
		api.setToken("not-issued");
		assertEquals(403, handler.provisionDevice(api, "SN-any", "hotswap").getStatusCode());

		api.setToken(handler.createToken().getTokenID());
		assertNull(handler.retriveDeviceId(api, "SN-unknown").getId());
		assertNull(handler.regenerateDeviceCredentials(api, "SN-unknown").getId());
		api.setRestAPI(DEVICE_FUNCTIONS + "getDeviceStatus/SN-unknown");
		assertEquals("Device SN-unknown not found", handler.getDeviceStatus(api).getProvisioningState());
		api.setRestAPI(DEVICE_FUNCTIONS + "getDeviceId/SN-unknown");
		assertNull(handler.getDeviceID(api).getId());
	}
}
