package dfu;

/**
 * One device in DFU mode as the native library lists it; the library fills the fields.
 */
public class DFUDeviceData {
	String productName;
	String serialNumber;
	String devicePath;

	public String get_productName() {
		return productName;
	}
	public void set_serialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String get_devicePath() {
		return devicePath;
	}
}
