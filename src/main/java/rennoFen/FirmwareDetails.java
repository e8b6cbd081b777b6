package rennoFen;

/**
 * Request and answer of the firmware-download call: the Version request (where to ask, for which
 * device and with which credentials), and the checksum and path of the file once it is saved and
 * checked.
 */
public class FirmwareDetails extends Version {
	String checksum;
	String filename;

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
