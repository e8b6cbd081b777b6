/*
 * The library jobs called as the main window called them, against the stand-ins:
 *   stubs/run cloud.CloudServer &      (once, in the background; wait for its "listening" line)
 *   xvfb-run -a stubs/run Example HS2-0001
 * The argument is the device id, also used as its serial number in the cloud.
 */
import Declarations.Logparameters;
import Declarations.PROTOCOL_COMMAND;
import Hid.DeviceProtocol;
import Hida.Hidaprocess;
import Persistance.Sqllitedb.SqlLiteProcess;
import dfu.dfuUpgrade;
import frames.HyenaguiClient;
import zaldaTor.GCProvision;
import zaldaTor.RestAPI;
import zaldaTor.TokenHandler;

import com.codeminders.hidapi.HIDDevice;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Example {
	public static void main(String[] args) throws Exception {
		// The first argument is both the device id for the cloud calls and the serial number
		// stored with the readings; it falls back to "HS2-0001".
		String deviceId = args.length > 0 ? args[0] : "HS2-0001";

		Hidaprocess hidaprocess = new Hidaprocess();
		// Passing null asks for no particular serial. Connecting fills the static Hidaprocess
		// fields that the next line prints, and later steps read fos_Path from them, so this call
		// must come first.
		HIDDevice device = hidaprocess.sendConnectCommand(null);
		System.out.println("Device: " + Hidaprocess.devType + " " + Hidaprocess.sysType + ", firmware " + Hidaprocess.firmVersion
				+ " / " + Hidaprocess.firmVersionSub + ", hardware " + Hidaprocess.hardVersion + " / " + Hidaprocess.hardVersionSub);
		// Only the first 12 bytes of the reply buffer are printed.
		byte[] reply = hidaprocess.sendCommand(device, PROTOCOL_COMMAND.PC_CMD_READ_SYSTEM_INFO, (byte) 0, (byte) 0).uiBuffer;
		System.out.println("System info reply: " + Arrays.toString(Arrays.copyOf(reply, 12)));

		Logparameters readings = new Logparameters();
		// Every public String field starts as "0" so that no column is left null. The SQLite
		// writer also rejects numeric fields that do not parse, so the values must be valid
		// numbers.
		for (Field f : Logparameters.class.getFields()) {
			if (f.getType() == String.class) {
				f.set(readings, "0");
			}
		}
		readings.serialNumberString = deviceId;
		// The SQLite writer parses dateTime and rejects other formats, so it must use this
		// dd-MM-yyyy HH:mm:ss pattern.
		readings.dateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
		readings.soc = "87";
		readings.inputPower = "120.5";
		// The third argument true selects the Cart day file under fos_Path.
		hidaprocess.writeCsvLog(true, readings, true);
		System.out.println("Readings CSV row written: " + hidaprocess.writeCsvLog(false, readings, true) + " (" + Hidaprocess.fos_Path + ")");
		// The database goes in the DB folder under fos_Path, one file per day.
		new SqlLiteProcess().WriteData(readings, Hidaprocess.fos_Path);
		System.out.println("Readings SQLite row written to " + Hidaprocess.fos_Path + "\\DB");

		// version[0] is the firmware version the cloud reports and version[1] the device type;
		// both feed the download, upgrade and provisioning calls below.
		String[] version = dfuUpgrade.getDFUVersion(deviceId);
		System.out.println("Cloud firmware: " + version[0] + " for " + version[1]);
		String file = dfuUpgrade.getDFUfile(version[0], version[1], deviceId, "wifi");
		System.out.println("Firmware file: " + file);
		// This returns 0 when a device is connected and 0xF2 when none is.
		System.out.println("Switch to DFU mode: " + new DeviceProtocol().changeDevicetoDFUMode());
		new dfuUpgrade().dfu_Upgrade_Logic(file, new HyenaguiClient(), version[1], "wifi");
		System.out.println("DFU upgrade done");

		GCProvision.createOpenSSLKeys();
		System.out.println("Maker's provisioning: " + new GCProvision().deviceExists(deviceId, version[1]));

		TokenHandler tokens = new TokenHandler();
		RestAPI api = new RestAPI();
		// The token must be set on the RestAPI before any call that uses it.
		api.setToken(tokens.createToken().getTokenID());
		System.out.println("Device functions provisioning: " + tokens.provisionDevice(api, deviceId, version[1]));
		api.setRestAPI("https://device-functions.example/getDeviceStatus/" + deviceId);
		System.out.println("Device status: " + tokens.getDeviceStatus(api));
		System.exit(0);
	}
}
