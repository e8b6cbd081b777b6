package rennoFen;

/**
 * Request and answer of the firmware-download call: where to ask, for which device and with which
 * credentials, and the checksum and path of the file once it is saved and checked.
 */
public class FirmwareDetails {
	String restAPI;
	String deviceId;
	String username;
	String password;
	String checksum;
	String filename;

	public String getRestAPI() {
		return restAPI;
	}
	public void setRestAPI(String restAPI) {
		this.restAPI = restAPI;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
}
