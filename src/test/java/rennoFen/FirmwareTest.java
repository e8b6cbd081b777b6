package rennoFen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import cloud.CloudServer;
import dfu.dfuUpgrade;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Firmware version and file from the cloud stand-in, through dfuUpgrade and FirmwareVersion. */
class FirmwareTest {
	static final Path IMAGE = Path.of(System.getProperty("basedir"), "stubs/cloud/firmware/HS2-0001/hotswap/05.01.05.dfu");
	static final Path FOLDER = Path.of(System.getProperty("user.home"), "Documents/LiFeKinnex/W/hotswap");
	static HttpsServer cloud;

	@BeforeAll
	static void start() throws Exception {
		cloud = CloudServer.start();
	}

	@AfterAll
	static void stop() {
		cloud.stop(0);
	}

	@Test
	void versionIsThatOfTheNewestFirmwareFile() throws Exception {
		assertArrayEquals(new String[] { "05.01.05", "hotswap" }, dfuUpgrade.getDFUVersion("HS2-0001"));

		Path folder = Files.createTempDirectory("firmware");
		Path charger = Files.createDirectories(folder.resolve("HS2-0002/charger"));
		Files.copy(IMAGE, charger.resolve("05.01.9.dfu"));
		Files.copy(IMAGE, charger.resolve("05.01.10.dfu"));
		String firmware = System.getProperty("cloud.firmware");
		System.setProperty("cloud.firmware", folder.toString());
		try {
			assertArrayEquals(new String[] { "05.01.10", "charger" }, dfuUpgrade.getDFUVersion("HS2-0002"));
		} finally {
			System.setProperty("cloud.firmware", firmware);
		}
	}

	@Test
	void firmwareFileIsDownloadedCheckedAndThenFoundWithoutARequest() throws Exception {
		Files.deleteIfExists(FOLDER.resolve("05.01.05.dfu"));

		String file = dfuUpgrade.getDFUfile("05.01.05", "hotswap", "HS2-0001", "W");

		assertEquals(FOLDER.resolve("05.01.05.dfu"), Path.of(file));
		assertArrayEquals(Files.readAllBytes(IMAGE), Files.readAllBytes(Path.of(file)));
		// the service knows no such device: the file is found without asking it
		assertEquals(file, dfuUpgrade.getDFUfile("05.01.05", "hotswap", "NO-SUCH-DEVICE", "W"));
	}

	@Test
	void aBadChecksumOrAFileNameOutsideTheFolderGivesNoFile() throws Exception {
		String[] disposition = new String[1];
		HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		service.createContext("/", ex -> {
			byte[] body = Files.readAllBytes(IMAGE);
			ex.getResponseHeaders().add("Content-Disposition", disposition[0]);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		service.start();
		FirmwareDetails request = new FirmwareDetails();
		request.setRestAPI("http://127.0.0.1:" + service.getAddress().getPort() + "/download");
		request.setDeviceId("HS2-0001");
		try {
			disposition[0] = "attachment; filename=\"06.00.00.dfu\"; checksum=\"bm90IHRoZSBjaGVja3N1bQ==\"";
			assertNull(new FirmwareVersion().getFirmwareDownload(request, "06.00.00", "hotswap", "W").getFilename());
			assertFalse(Files.exists(FOLDER.resolve("06.00.00.dfu")));

			disposition[0] = "attachment; filename=\"../outside.dfu\"; checksum=\"\"";
			assertNull(new FirmwareVersion().getFirmwareDownload(request, "06.00.01", "hotswap", "W").getFilename());
			assertFalse(Files.exists(FOLDER.resolveSibling("outside.dfu")));
		} finally {
			service.stop(0);
		}
	}
}
