package zaldaTor;

/**
 * An address of the device functions and the bearer token to call it with.
 */
public class RestAPI {
	String restAPI;
	String token;

	public String getRestAPI() {
		return restAPI;
	}
	public void setRestAPI(String restAPI) {
		this.restAPI = restAPI;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
