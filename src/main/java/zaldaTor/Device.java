package zaldaTor;

/**
 * A device's id and type as the device functions report them; both stay null until set.
 */
public class Device {
	String id;
	String deviceType;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
}
