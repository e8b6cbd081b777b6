package rennoFen;

/**
 * Request and answer of the firmware-version call: where to ask, for which device and with which
 * credentials, and the version number and device type that the cloud reports.
 */
public class Version {
	String restAPI;
	String deviceId;
	String username;
	String password;
	String versionNumber;
	String devType;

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
	public String getVersionNumber() {
		return versionNumber;
	}
	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}
	public String getdevType() {
		return devType;
	}
	public void setdevType(String devType) {
		this.devType = devType;
	}
}
