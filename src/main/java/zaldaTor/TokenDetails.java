/*
 * Plain getters and setters with no checks or defaults. Whatever the caller sets is read back
 * unchanged, null included.
 */
package zaldaTor;

/**
 * What the token endpoint needs to trade a sign-in code for tokens; every field stays null until
 * set.
 */
public class TokenDetails {
	String apiURL;
	String code;
	/**
	 * client_id, client_secret, redirect_uri and grant_type are spelled like the OAuth 2.0
	 * token-request parameters.
	 */
	String client_id;
	String client_secret;
	String redirect_uri;
	String grant_type;

	public String getApiURL() {
		return apiURL;
	}
	public void setApiURL(String apiURL) {
		this.apiURL = apiURL;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getClient_id() {
		return client_id;
	}
	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}
	public String getClient_secret() {
		return client_secret;
	}
	public void setClient_secret(String client_secret) {
		this.client_secret = client_secret;
	}
	public String getRedirect_uri() {
		return redirect_uri;
	}
	public void setRedirect_uri(String redirect_uri) {
		this.redirect_uri = redirect_uri;
	}
	public String getGrant_type() {
		return grant_type;
	}
	public void setGrant_type(String grant_type) {
		this.grant_type = grant_type;
	}
}
