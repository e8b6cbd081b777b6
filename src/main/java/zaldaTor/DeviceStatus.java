/*
 * Holds the reported state of one device: its connection flag, serial number, last connection
 * time, id, provisioning state, association code and a numeric status code. The class only stores
 * values through getters and setters and checks nothing. toString prints the serial, id,
 * provisioning state and association code, but not the connection flag, last connection time or
 * status code.
 */
package zaldaTor;

public class DeviceStatus{
	boolean connected;
	String serialNumber;
	String lastConnected;
	String id; 
	String provisioningState;
	String assosiation_code;
	/**
	 * Unlike the other fields, this name starts with a capital letter, which is why the setter
	 * assigns it without this.
	 */
	int    StatusCode;
	
	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getLastConnected() {
		return lastConnected;
	}

	public void setLastConnected(String lastConnected) {
		this.lastConnected = lastConnected;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProvisioningState() {
		return provisioningState;
	}

	public void setProvisioningState(String provisioningState) {
		this.provisioningState = provisioningState;
	}
	
	
	public String getAssosiation_code() {
		return assosiation_code;
	}

	public void setAssosiation_code(String assosiation_code) {
		this.assosiation_code = assosiation_code;
	}

	public int getStatusCode() {
		return StatusCode;
	}

	public void setStatusCode(int statusCode) {
		StatusCode = statusCode;
	}

	/**
	 * Fields that were never set print as the text null.
	 */
	@Override
	public String toString() {

		return "Serial No:" + serialNumber + "Device Id:" + id + "ProvisioningState:" + provisioningState + " Association_Code: "
				+ assosiation_code;
	}
	
}
