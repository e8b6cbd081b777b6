/*
 * Carries the inputs of one provisioning request, set field by field through the setters, together
 * with its boolean outcome. Nothing is checked or defaulted, so a String that was never set reads
 * back as null.
 */
package zaldaTor;

/**
 * One provisioning request to the maker's service: address, device, group, credentials and key
 * pair, and whether the request went through.
 */
public class ProvisionDetails {
	String restAPI;
	String deviceId;
	String devicetype;
	String groupname;
	String username;
	String password;
	String publickey;
	String privatekey;
	/**
	 * A new instance reports false, so a request that is never marked counts as not gone through.
	 */
	boolean status;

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
	public String getDevicetype() {
		return devicetype;
	}
	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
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
	public String getPublickey() {
		return publickey;
	}
	public void setPublickey(String publickey) {
		this.publickey = publickey;
	}
	public String getPrivatekey() {
		return privatekey;
	}
	public void setPrivatekey(String privatekey) {
		this.privatekey = privatekey;
	}
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
}
